package fr.pcsoft.wdjava.ws.wsdl;

public class ValueNode extends BaseNode implements Valued {

    /**
     * Default constructor
     */
    public ValueNode(){
        this("");
    }
    
    /**
     * Constructor with node name
     * @param name The node's name
     */
    public ValueNode(String name){
        super(name);
    }
}
