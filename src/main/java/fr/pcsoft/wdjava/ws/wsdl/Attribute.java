package fr.pcsoft.wdjava.ws.wsdl;

public class Attribute extends BaseNode {
    
    /**
     * Default constructor
     */
    public Attribute(){
        this("");
    }
    
    /**
     * Constructor with node name
     * @param name The node's name
     */
    public Attribute(String name){
        super(name);
    }
}
