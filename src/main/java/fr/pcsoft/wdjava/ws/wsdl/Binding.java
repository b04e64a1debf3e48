package fr.pcsoft.wdjava.ws.wsdl;

public class Binding implements DocumentPart {
    
    private String name = "";
    private String namespace = "";
    private Port parent = null;

    @Override
    public void clear(){
        parent = null;
        name = null;
    }
    
    /**
     * Constructor with name
     */
    public Binding(String name){
        this.name = name!=null ? name : "";
    }
    
    final void setNamespace(String namespace){
        this.namespace = namespace;
    }
    @Override
    public ServiceDescription getDocument() {
        Port tempParent = parent;
        return tempParent!=null ? tempParent.getDocument() : null;
    }

    public final Port getParent() {
        return parent;
    }

    public final String getName(){
        return name;
    }

    public final String getNamespace() {
        return namespace;
    }
    
    final void setParent(Port parent) {
        this.parent=parent;
    }

}
