/*
 * A named schema element node that also acts as a parameter source.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class ElementNode extends BaseNode implements ParameterSource {
    
    public ElementNode(String name){
        super(name);
    }
    
    public ElementNode(){
        this("");
    }
}
