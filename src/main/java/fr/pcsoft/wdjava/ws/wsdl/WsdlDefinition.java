/*
 * Holds the contents of one WSDL definition inside a ServiceDescription: its namespace, its schema
 * types, and registries of element definitions, port types, ports, result entries, bindings and
 * binding sets. Each newX factory builds an object, links it back to this definition and registers
 * it under its qualified name, and the matching findX looks it up by that same key. A lookup
 * therefore matches only when it builds its name with the same namespace. The four registry maps
 * are created on first registration and are released by clear, which first clears every object
 * they hold.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class WsdlDefinition implements DocumentPart {

    /**
     * Namespace used by the ByName factories and by the names that ServiceDescription builds from
     * plain strings; setNamespace turns null into an empty string.
     */
    private String namespace = "";
    private ServiceDescription description = null;
    /**
     * Stored by newOperations, normally through getTypes, and kept once stored; getOperations
     * returns null until then.
     */
    private SchemaTypes operations = null;
    private Map<XmlQName,ElementDefinition> elementMap = null;
    private Map<XmlQName,PortType> typeMap = null;
    private Map<XmlQName,Port> portMap = null;
    /**
     * Keyed by qualified name, filled by newResult and read by findResult.
     */
    private Map<XmlQName,ResultEntry> bindingMap = null;
    
    /**
     * Passed as messages to the debug assertions, index 0 in setOperations and index 1 in
     * setDescription.
     */
    private static final String[] messageKeys;
    /**
     * In-place XOR of each char with one of five constants chosen by its index modulo 5; the
     * string is interned.
     */
    private static String decodeString(char[] chars)
    {int j = chars.length;
      for (int i = 0; j > i; i++)
      {char c = chars[i];
        switch (i % 5)
        {case 0: 
          chars[i] = ((char)(c ^ 0x1A));
          break;
        case 1: 
          chars[i] = ((char)(c ^ 0x6A));
          break;
        case 2: 
          chars[i] = ((char)(c ^ 0x32));
          break;
        case 3: 
          chars[i] = ((char)(c ^ 0x70));
          break;
        default: 
          chars[i] = ((char)(c ^ 0x26));
        }
      }
      return new String(chars)
    .intern();
    }

    private static char[] toKeyChars(String value)
    {char[] chars = value.toCharArray();
      if (chars.length == 1)
      {chars[0] = ((char)(chars[0] ^ 0x26));
      }
      return chars;
    }
    
    static
    {messageKeys = new String []{
          decodeString(toKeyChars("")),
          decodeString(toKeyChars(""))
    };
    }

    /**
     * Clears every registered element, port type, port and result entry before dropping their
     * maps, and drops the owner and the namespace; bindings and bindingSets are left untouched.
     */
    @Override
    public void clear(){
        description = null;
        namespace = null;
        if(operations!=null){
            operations.clear();
            operations = null;
        }
        if(elementMap!=null){
            for (ElementDefinition elem : elementMap.values()) {
                elem.clear();
            }
            elementMap.clear();
            elementMap = null;
        }
        if(typeMap!=null){
            for (PortType type : typeMap.values()) {
                type.clear();
            }
            typeMap.clear();
            typeMap = null;
        }
        if(portMap!=null){
            for (Port op : portMap.values()) {
                op.clear();
            }
            portMap.clear();
            portMap = null;
        }
        if(bindingMap!=null){
            for (ResultEntry op : bindingMap.values()) {
                op.clear();
            }
            bindingMap.clear();
            bindingMap = null;
        }
    }
    
    final ResultEntry newResult(String name) {
        // The name is qualified with this definition's current namespace, so setNamespace must run
        // first for ServiceDescription.findResult, which builds keys the same way, to match.
        XmlQName qn = new XmlQName(namespace,name);
        // Every factory follows the same steps of constructing, linking the parent and
        // registering; a second object with the same qualified name replaces the first in its map.
        ResultEntry act = new ResultEntry(qn);
        act.setParent(this);
        registerResult(act);
        return act;
    }
    
    final PortType newType(XmlQName name) {
        PortType entry = new PortType(name);
        entry.setParent(this);
        registerType(entry);
        return entry;
    }

    final Port newPort(XmlQName name) {
        Port entry = new Port(name);
        entry.setParent(this);
        registerPort(entry);
        return entry;
    }
    
    final void setNamespace(String namespace){
        this.namespace = namespace!=null ? namespace : "";
    }

    /**
     * Retrieve a {@link ElementDefinition} object from a qualified name
     * @param name The name to search for
     * @return The {@link ElementDefinition} object or null
     */
    final ElementDefinition findElement(XmlQName name) {
        // A missing map means nothing has been registered yet, so the method returns null without
        // creating the map.
        return elementMap==null ? null : elementMap.get(name);
    }

    private final void registerElement(ElementDefinition element) {
        if(elementMap==null){
            elementMap = new HashMap<XmlQName,ElementDefinition>();
        }
        // put overwrites, so the last element registered under a qualified name is the one that
        // findElement returns.
        elementMap.put(element.getQName(), element);
    }

    /**
     * Retrieve a {@link PortType} object from a qualified name
     * @param name The name to search for
     * @return The {@link PortType} object or null
     */
    final PortType findType(XmlQName name) {
        return typeMap==null ? null : typeMap.get(name);
    }

    private final void registerType(PortType type) {
        if(typeMap==null){
            this.typeMap = new HashMap<XmlQName,PortType>();
        }
        typeMap.put(type.getQName(), type);
    }

    /**
     * Retrieve a {@link Port} object from a qualified name
     * @param name The name to search for
     * @return The {@link Port} object or null
     */
    final Port findPort(XmlQName name) {
        return portMap==null ? null : portMap.get(name);
    }

    private final void registerPort(Port port) {
        if(portMap==null){
            this.portMap = new HashMap<XmlQName,Port>();
        }
        portMap.put(port.getQName(), port);
    }

    /**
     * Retrieve a {@link ResultEntry} object from a qualified name
     * @param name The name to search for
     * @return The {@link ResultEntry} object or null
     */
    final ResultEntry findResult(XmlQName name) {
        return bindingMap==null ? null : bindingMap.get(name);
    }

    private final void registerResult(ResultEntry result) {
        if(bindingMap==null){
            this.bindingMap = new HashMap<XmlQName,ResultEntry>();
        }
        bindingMap.put(result.getQName(), result);
    }

    /**
     * Create, register and return a new {@link ElementDefinition}
     * @param localName The name to use
     * @return The freshly created {@link ElementDefinition}
     */
    final ElementDefinition newElement(XmlQName localName) {
        ElementDefinition element = new ElementDefinition(localName);
        element.setParent(this);
        registerElement(element);
        return element;
    }
    
    final ElementDefinition newElementByName(String name) {
        // A null name becomes empty, so the key is the namespace plus an empty local name;
        // newTypeByName and newPortByName pass their name on unchanged.
        return newElement(new XmlQName(namespace,name!=null ? name : ""));
    }

    final PortType newTypeByName(String name) {
        return newType(new XmlQName(namespace,name));
    }

    final Port newPortByName(String name) {
        return newPort(new XmlQName(namespace,name));
    }

    final void setDescription(ServiceDescription wsdl){
        // The assertion flags a second assignment, but unlike setOperations the new owner is
        // stored anyway.
        DebugLog.assertNull(description,messageKeys[1]);
        this.description = wsdl;
    }
    
    @Override
    public final ServiceDescription getDocument(){
        return description;
    }
    
    public String getNamespace(){
        return namespace;
    }
    
    private final void setOperations(SchemaTypes operations) {
        DebugLog.assertNull(this.operations,messageKeys[0]);
        // The guard keeps the first SchemaTypes; a second call only triggers the debug assertion
        // and leaves the stored value as it was.
        if(this.operations==null){
            this.operations = operations;
        }        
    }

    public final SchemaTypes getOperations() {
        return operations;
    }

    final SchemaTypes getTypes() {
        // Creates and stores the schema types on first use, so this never returns null, unlike
        // getOperations.
        return operations != null ? operations : newOperations();
    }

    /**
     * Created with the object, unlike the registry maps above, and not emptied by clear.
     */
    private final Map<XmlQName,Binding> bindings = new HashMap<XmlQName,Binding>();
    final LinkedList<BindingSet> bindingSets = new LinkedList<BindingSet>();

    final Binding addBindingReference(XmlQName name) {
        // The binding stores the local part and the namespace separately, while the map uses the
        // full qualified name as its key.
        Binding binding = new Binding(name.getLocalName());
        binding.setNamespace(name.getNamespace());
        binding.setDefinition(this);
        bindings.put(name, binding);
        return binding;
    }

    final Binding addBinding(String name) {
        // Uses this definition's namespace, while addBindingReference keeps whatever namespace the
        // given name carries.
        return addBindingReference(new XmlQName(namespace,name));
    }

    final Binding findBinding(XmlQName name) {
        return bindings.get(name);
    }

    final BindingSet addBindingSet(String name) {
        BindingSet set = new BindingSet(name);
        set.setDefinition(this);
        bindingSets.add(set);
        return set;
    }

    final SchemaTypes newOperations() {
        SchemaTypes operations = new SchemaTypes();
        // The parent link is set before setOperations, so the types already point here when they
        // are stored; if types already exist, this new instance is still returned but is not
        // stored.
        operations.setParent(this);
        setOperations(operations);
        return operations;
    }
}
