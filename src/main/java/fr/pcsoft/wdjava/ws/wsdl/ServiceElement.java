/*
 * Represents one message element of a port type, such as an input or output, with its node
 * definition, type reference and attributes. Two results are computed lazily and cached:
 * getParamTable builds name and type pairs from the definition's child elements, and getValue
 * picks a type from the first child of the type reference. Both send type names that are not built
 * in to the owning ServiceDescription, which getDocument reaches through the parent PortType, so
 * setParent must be called before either of them. The suffixes added by getQualifiedName and
 * getAliasName depend on the element's kind.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.schema.AnyType;
import fr.pcsoft.wdjava.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class ServiceElement implements DocumentPart {

    /**
     * The owning port type; getDocument and every lookup of a type that is not built in depend on
     * it.
     */
    private PortType parent = null;
    private String name = "";
    private String alias = null;
    private ElementKind kind = ElementKind.NONE;
    private ElementNode definition = null;
    private ValueNode typeRef = null;
    /**
     * Read only through isResolved and written only through setResolved.
     */
    private boolean resolved = false;
    private LinkedList<Attribute> attributes = null;
    private ParamTable paramTable = null;
    /**
     * Holds getValue's result; once it is non-null it is never recomputed, even if typeRef changes
     * later.
     */
    private Object cachedValue = null;
    
    private static final String suffixFirst;
    private static final String suffixSecond;
    private static final String suffixThird;
    private static final String keys;
    /**
     * XORs each char in place with one of five constants cycled by index modulo 5, then interns
     * the string.
     */
    private static String decodeChars(char[] chars)
    {int j = chars.length;
      for (int i = 0; j > i; i++)
      {char c = chars[i];
        switch (i % 5)
        {case 0: 
          chars[i] = ((char)(c ^ 0x67));
          break;
        case 1: 
          chars[i] = ((char)(c ^ 0x71));
          break;
        case 2: 
          chars[i] = ((char)(c ^ 0x16));
          break;
        case 3: 
          chars[i] = ((char)(c ^ 0x42));
          break;
        default: 
          chars[i] = ((char)(c ^ 0x33));
        }
      }
      return new String(chars)
    .intern();
    }

    private static char[] prepareChars(String value)
    {char[] chars = value.toCharArray();
      if (chars.length == 1)
      {chars[0] = ((char)(chars[0] ^ 0x33));
      }
      return chars;
    }
    
    /**
     * keys is passed as the second argument to DebugLog.assertNotNull, and the three suffixes feed
     * getQualifiedName and getAliasName.
     */
    static
    {keys = decodeChars(prepareChars(""));
      suffixSecond = decodeChars(prepareChars(""));
      suffixFirst = decodeChars(prepareChars(""));
      suffixThird = decodeChars(prepareChars(""));
    }
    
    /**
     * Shared by all elements that yield no parameters; built with a count of 0, its arrays are
     * null and size() is 0.
     */
    private final static ParamTable emptyTable = new ParamTable(0);

    /**
     * Releases the definition, the type reference and the attributes and drops the parent and the
     * name; paramTable and cachedValue are kept, so their cached results are still returned after
     * clear.
     */
    @Override
    public void clear(){
        parent = null;
        name = null;
        if(definition!=null){
            definition.clear();
            definition = null;
        }
        if(typeRef!=null){
            typeRef.clear();
            typeRef = null;
        }
        if(attributes!=null){
            for (Attribute attribute : attributes) {
                attribute.clear();
            }
            attributes.clear();
            attributes = null;
        }
    }
    
    final void setAttributes(Collection<Attribute> attributes){
        // Takes a copy, so later changes to the caller's collection do not reach this element.
        this.attributes = new LinkedList<Attribute>(attributes);
    }
    
    /**
     * Retrieve the parameter table for this element
     * @return The parameter table
     */
    public final ParamTable getParamTable(){
        // The table is built on the first call only, and later calls return that same table even
        // if the definition changes afterwards.
        if(paramTable==null){
            ElementNode typeElement = getDefinition();
            if (typeElement!=null) {
                ElementDefinition contentDef = typeElement.getContent();
                if ((contentDef!=null) && (contentDef.getChildCount()>0)) {            
                    // Sized by the child count, but i advances only when a slot is filled, so
                    // children whose types cannot be resolved leave null slots at the end while
                    // size() still counts every child. For example, three children with the second
                    // one unresolved fill slots 0 and 1 and leave slot 2 null.
                    paramTable = new ParamTable(contentDef.getChildCount());
                    int i=0;
                    ServiceDescription doc = getDocument();
                    Iterator<ChildElement> spt = contentDef.getChildren();
                    while(spt.hasNext()){
                        ChildElement elem = spt.next();
                        XmlQName name = elem.getTypeName();
                        // Built-in simple types map straight to a SimpleType by their local name,
                        // with no document lookup.
                        if (SimpleType.isKnownTypeName(name)) {
                            paramTable.names[i] = elem.getName();
                            paramTable.types[i++] = SimpleType.fromName(name.getLocalName());
                        } else {
                            // Other type names are resolved through the owning document, so
                            // getDocument must not return null at this point.
                            SchemaNode info = doc.resolveBinding(name);
                            DebugLog.assertNotNull(info,keys);
                            if(info!=null){
                                // For an element declaration, the declared local name replaces the
                                // child's own name.
                                paramTable.names[i] = (info instanceof ElementDecl) ? info.getLocalName() : elem.getName();
                                paramTable.types[i++] = info.resolve();
                            }
                        }
                    }
                }
            }
            // Covers a missing definition, missing content and zero children in the same way.
            if(paramTable==null){
                paramTable = emptyTable;
            }
        }
        return paramTable;
    }

    public final boolean isResolved() {
        return resolved;
    }

    public ServiceElement(String name) {
        // A null name becomes empty, so the suffix concatenations never produce the text "null".
        this.name = name!=null ? name : "";
    }
    
    public final ElementNode getDefinition() {
        return definition;
    }

    @Override
    public ServiceDescription getDocument() {
        PortType operation = parent;
        return operation != null ? operation.getDocument() : null;
    }

    final void setAlias(String alias) {
        this.alias = alias;        
    }

    final void setKind(ElementKind kind) {
        this.kind = kind;        
    }

    public final String getName() {
        return name;
    }

    final String getQualifiedName() {
        // INPUT appends suffixFirst and OUTPUT appends suffixSecond; any other kind uses the bare
        // name.
        switch (kind) {
        case INPUT:
            return name + suffixFirst;
        case OUTPUT:
            return name + suffixSecond;
        default:
            return name;
        }
    }

    public final Object getValue() {
        // A non-null cache returns at once. Because the fallback is AnyType.INSTANCE, only a null
        // from resolveBinding leaves the cache empty and causes a new computation on the next
        // call.
        if(cachedValue!=null){
            return cachedValue;
        }
        ValueNode def = getTypeRef();
        if(def!=null){
            // Only the first child element is used
            ElementDefinition params = def.getContent();
            if(params!=null){
                ChildElement info = params.getChild(0);
                if(info!=null){
                    XmlQName name = info.getTypeName();
                    if(SimpleType.isKnownTypeName(name)){
                        cachedValue = SimpleType.fromName(name.getLocalName());
                    } else {
                        ServiceDescription doc = getDocument();
                        // The result is stored even when it is null, and in that case the debug
                        // assertion reports it with the keys message.
                        cachedValue = doc.resolveBinding(name);
                        DebugLog.assertNotNull(cachedValue,keys);
                    }
                    return cachedValue;
                }
            }
        }
        // Reached when there is no type reference, no content or no first child.
        cachedValue = AnyType.INSTANCE;
        return cachedValue;
    }
    
    final String getAliasName() {
        // INPUT and OUTPUT share suffixThird here, while getQualifiedName gives each of them its
        // own suffix.
        switch (kind) {
        case INPUT:
        case OUTPUT:
            return name + suffixThird;
        default:
            return name;
        }
    }

    final void setParent(PortType parent) {
        this.parent=parent;        
    }

    public final ValueNode getTypeRef() {
        return typeRef;
    }

    public final PortType getParent() {
        return parent;
    }

    final void setDefinition(ElementNode definition) {
        this.definition=definition;        
    }

    public final ElementKind getKind() {
        return kind;
    }

    final void setTypeRef(ValueNode typeRef) {
        this.typeRef=typeRef;        
    }

    final void setResolved(boolean ok) {
        this.resolved=ok;        
    }

    private boolean placeholder = false;
    private OperationType type = OperationType.NONE;
    private String parameterOrder = null;
    private LinkedList<FaultNode> faults = null;

    final void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    final void setType(OperationType type) {
        this.type = type;
    }

    final void setParameterOrder(String parameterOrder) {
        this.parameterOrder = parameterOrder;
    }

    final void setFaults(LinkedList<FaultNode> faults) {
        this.faults = faults;
    }
}
