package fr.pcsoft.wdjava.ws.wsdl;

public interface Valued {
    
    /**
     * Returns a string-representation of the node's value
     * @return String-representation of the node's value
     */
    String getValue();
}
