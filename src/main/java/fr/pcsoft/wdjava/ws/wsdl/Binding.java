/*
 * Models one binding of a WSDL description: its name and namespace, the port type and SOAP version
 * it uses, a style string, and its operations in declaration order. Package-private setters let
 * same-package code fill it in. getDocument reaches the owning ServiceDescription through the
 * parent Port, so it returns null until setParent has been called. clear drops the parent and the
 * name but leaves every other field in place.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.soap.SoapVersion;

import java.util.LinkedList;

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
        // A null name is stored as an empty string, so getName does not return null before clear
        // runs.
        this.name = name!=null ? name : "";
    }
    
    final void setNamespace(String namespace){
        this.namespace = namespace;
    }
    @Override
    public ServiceDescription getDocument() {
        // Copied to a local so the null check and the call use the same reference.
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

    private WsdlDefinition definition = null;
    private boolean placeholder = false;
    private PortType portType = null;
    /**
     * Stays at SOAP 1.1 unless setSoapVersion is called.
     */
    private SoapVersion soapVersion = SoapVersion.VERSION_11;
    private String style = null;
    private final LinkedList<Operation> operations = new LinkedList<Operation>();

    final void setDefinition(WsdlDefinition definition) {
        this.definition = definition;
    }

    public final WsdlDefinition getDefinition() {
        return definition;
    }

    final void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    final void setPortType(PortType portType) {
        this.portType = portType;
    }

    final PortType getPortType() {
        return portType;
    }

    final void setSoapVersion(SoapVersion soapVersion) {
        this.soapVersion = soapVersion;
    }

    /**
     * Version du protocole SOAP de la liaison.
     */
    public final SoapVersion getVersion() {
        return soapVersion;
    }

    final void setStyle(String style) {
        this.style = style;
    }

    public final BindingStyle getStyle() {
        // Converted on every call; style stays null unless setStyle ran, and in that case the
        // result is whatever BindingStyle.fromString gives for null.
        return BindingStyle.fromString(style);
    }

    final Operation addOperation(String name) {
        // Each new operation gets this binding as its owner and is appended, so list order follows
        // the order of addOperation calls.
        Operation operation = new Operation(name, this);
        operations.add(operation);
        return operation;
    }

    /**
     * Linear search returning the first match, so with duplicate names the later operations are
     * never found; a null argument matches nothing.
     */
    final Operation findOperation(String name) {
        for (Operation operation : operations) {
            if (operation.getName().equals(name)) {
                return operation;
            }
        }
        return null;
    }

}
