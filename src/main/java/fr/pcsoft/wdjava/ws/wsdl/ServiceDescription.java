package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ws.WebServiceException;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.SchemaType;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.Iterator;
import java.util.LinkedList;

public class ServiceDescription {
    
    private String name = "";
    private LinkedList<WsdlDefinition> definitions = new LinkedList<WsdlDefinition>();
    
    private static final String errorKey;
    private static String decodeString(char[] chars)
    {int j = chars.length;
      for (int i = 0; j > i; i++)
      {char c = chars[i];
        switch (i % 5)
        {case 0: 
          chars[i] = ((char)(c ^ 0x1F));
          break;
        case 1: 
          chars[i] = ((char)(c ^ 0x1C));
          break;
        case 2: 
          chars[i] = ((char)(c ^ 0x63));
          break;
        case 3: 
          chars[i] = ((char)(c ^ 0x14));
          break;
        default: 
          chars[i] = ((char)(c ^ 0x6B));
        }
      }
      return new String(chars)
    .intern();
    }

    private static char[] toKeyChars(String value)
    {char[] chars = value.toCharArray();
      if (chars.length == 1)
      {chars[0] = ((char)(chars[0] ^ 0x6B));
      }
      return chars;
    }
    
    static
    {errorKey = decodeString(toKeyChars(""));
    }
    
    /**
     * Default constructor
     */
    ServiceDescription(){
    }

    public void clear(){
        name = null;
        if(definitions!=null){
            for (WsdlDefinition wsdlDefinition : definitions) {
                wsdlDefinition.clear();
            }
            definitions.clear();
            definitions = null;
        }
    }
    
    final WsdlDefinition newDefinition(){
        WsdlDefinition definition = new WsdlDefinition();
        definition.setDescription(this);
        addDefinition(definition);
        return definition;
    }
    
    /**
     * Retrieve a {@link ElementDefinition} from a {@link XmlQName}
     * @param name The XmlQName of an element to resolve
     * @return The {@link ElementDefinition} or null
     */
    final ElementDefinition findElement(XmlQName name){
        ElementDefinition found;
        for (WsdlDefinition definition : definitions) {
            if((found = definition.findElement(name))!=null){
                return found;
            }
        }
        return null;
    }
    
    final ElementDefinition findElementByName(String name){
        ElementDefinition found;
        WsdlDefinition definition;
        for (Iterator<WsdlDefinition> iterator = definitions.iterator(); iterator.hasNext();) {
            definition = iterator.next();
            XmlQName qn = new XmlQName(definition.getNamespace(),name);
            if((found = definition.findElement(qn))!=null){
                return found;
            }
        }
        return null;
    }
    
    /**
     * Retrieve a {@link PortType} from the specified name
     * @param key The name of the {@link PortType} to find
     * @return The {@link PortType} or null
     */
    final PortType findType(Object key){
        PortType found = null;
        WsdlDefinition definition = null;
        for (Iterator<WsdlDefinition> iterator = definitions.iterator(); iterator.hasNext();) {
            definition = iterator.next();
            if((found = definition.findType(key instanceof XmlQName ? (XmlQName)key : new XmlQName(definition.getNamespace(),key.toString())))!=null){
                return found;
            }
        }
        return null;
    }
    
    /**
     * Retrieve a {@link Port} from the specified name
     * @param key The name of the {@link Port} to find
     * @return The {@link Port} or null
     */
    final Port findPort(Object key){
        Port found = null;
        WsdlDefinition definition = null;
        for (Iterator<WsdlDefinition> iterator = definitions.iterator(); iterator.hasNext();) {
            definition = iterator.next();
            if((found = definition.findPort(key instanceof XmlQName ? (XmlQName)key : new XmlQName(definition.getNamespace(),key.toString())))!=null){
                return found;
            }
        }
        return null;
    }
    
    /**
     * Retrieve a {@link ResultEntry} from the specified name
     * @param name The name of the {@link ResultEntry} to find
     * @return The {@link ResultEntry} or null
     */
    public final ResultEntry findResult(String name){
        ResultEntry found = null;
        WsdlDefinition definition = null;
        for (Iterator<WsdlDefinition> iterator = definitions.iterator(); iterator.hasNext();) {
            definition = iterator.next();
            if((found = definition.findResult(new XmlQName(definition.getNamespace(),name)))!=null){
                return found;
            }
        }
        return null;
    }
    
    /**
     * Add a WsdlDefinition to this service model
     * @param definition The WsdlDefinition to add
     */
    private final void addDefinition(WsdlDefinition definition){
        definitions.add(definition);
    }
    
    /**
     * Retrieve a {@link SchemaNode} for the specified key
     * @param key The key to resolve
     * @return The {@link SchemaNode} or null if not found
     */
    public final SchemaNode resolveBinding(Object key){
        SchemaNode bnd;
        for (WsdlDefinition definition : definitions) {
            SchemaTypes operations = definition.getOperations();
            if((bnd = operations.findNode(key))!=null){
                return bnd;
            }
        }
        return null;
    }
    
    /**
     * Retrieves detailed information for the specified {@link XmlQName}
     * @param name The qualified name of the searched type
     */
    public final SchemaType resolveInfo(XmlQName name){
        SchemaType resolved;
        if(SimpleType.isKnownTypeName(name)){
            return SimpleType.fromName(name.getLocalName());
        } else {
            for (WsdlDefinition definition : definitions) {
                SchemaTypes operations = definition.getOperations();
                if((resolved = operations.findType(name))!=null){
                    return resolved;
                }
            }
        }
        return null;
    }
    
    public final String getName(){
        return name;
    }
    
    public String toString(){
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    private String location = "";

    final void setLocation(String location) {
        this.location = location;
    }

    final String getLocation() {
        return location;
    }

    /**
     * The definition the parsed documents fill (created on first use)
     */
    public final WsdlDefinition getDefinition() {
        return definitions.isEmpty() ? newDefinition() : definitions.getFirst();
    }

    final Binding findBinding(Object key) {
        Binding found;
        for (WsdlDefinition definition : definitions) {
            if((found = definition.findBinding(key instanceof XmlQName ? (XmlQName)key : new XmlQName(definition.getNamespace(),key.toString())))!=null){
                return found;
            }
        }
        return null;
    }
    
    public static final ServiceDescription parse(String xml){
        ServiceDescription def = null;
        WsdlParser parser = new WsdlParser();
        try{
            def = parser.parse(xml);
        } catch(WebServiceException fault){
            WDErreurManager.raiseError(fault.getErrorCode(),new String[]{Messages.format(errorKey,xml),fault.getMessage()});
        }
        return def;
    }
    
}
