/*
 * Keeps a named schema scope with an owner, a string value and two maps keyed by XmlQName, each
 * created on first insert. newElement and newGroup bind a declaration to this scope and store it
 * in the element map. newAttribute stores its declaration in the attribute map. findNode searches
 * both maps, and release tears everything down.
 */
package fr.pcsoft.wdjava.ws.schema;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.ws.service.SchemaOwner;
import fr.pcsoft.wdjava.xml.XmlQName;

public class XmlScope {
   /**
    * Computed once at class load by the two helpers below, and setMarked compares its argument
    * against it.
    */
   private static final String expectedFlag = decodeString(splitChars(""));
   private String name = "";
   private SchemaOwner owner = null;
   private String value = "";
   private boolean marked = false;
   private Map<XmlQName,TypeDecl> elements = null;
   private Map<XmlQName,ElementDecl> attributes = null;
   
   public final void setOwner(SchemaOwner owner) {
      this.owner = owner;
   }
   
   public final String getName() {
      return name;
   }
   
   public final SchemaOwner getOwner() {
      return owner;
   }

   /**
    * Resets each registered declaration before clearing the maps. Afterwards getName and getValue
    * return null, and lookups return null until something is added again.
    */
   public void release() {
      owner = null;
      name = null;
      value = null;
      if(elements!=null) {
         for (TypeDecl t : elements.values()) {
            t.reset();
         }
         elements.clear();
         elements = null;
      }
      if (attributes!=null) {
         for (ElementDecl o : attributes.values()) {
            o.reset();
         }
         attributes.clear();
         attributes = null;
      }
   }
   
   /**
    * The parameter shadows the static field, so the class-qualified name is needed. marked becomes
    * true only on an exact match and is set back to false otherwise.
    */
   public final void setMarked(String expectedFlag) {
      this.marked = XmlScope.expectedFlag.equals(expectedFlag);
   }
   
   public XmlScope(String name) {
      this.name = name;
   }

   public String getValue() {
      return value;
   }
   
   public final void setValue(String value) {
      this.value = value == null ? "" : value;
   }
   
   public final boolean isMarked() {
      return marked;
   }

   /**
    * When empty is true the node is still bound to this scope but not registered, so getElement
    * and findNode will not find it.
    */
   public final TextDecl newElement(String name,boolean empty) {
      TextDecl n = new TextDecl(name,this);
      if(!empty) {
         addElement(n);
      }
      return n;
   }
   
   /**
    * Unlike newElement and newGroup, the flag here has positive sense: true registers the node.
    */
   public final ElementDecl newAttribute(String name,boolean register) {
      ElementDecl n  = new ElementDecl(name,this);
      if(register) {
         addAttribute(n);
      }
      return n;
   }
   
   public final TypeDecl getElement(XmlQName name) {
      return elements!=null?elements.get(name):null;
   }

   public final ComplexType newGroup(String name,boolean empty) {
      ComplexType n = new ComplexType(name,this);
      if(!empty) {
         addElement(n);
      }
      return n;
   }
   
   private final void addElement(TypeDecl node) {
      if(elements == null) {
         elements = new HashMap<XmlQName,TypeDecl>();
      }
      // A later node with an equal name replaces the earlier one, and XmlQName equality ignores
      // case and prefix.
      elements.put(node.getName(),node);
   }
   
   private final void addAttribute(ElementDecl node) {
      if(attributes == null) {
         attributes = new HashMap<XmlQName,ElementDecl>();
      }
      attributes.put(node.getName(),node);
   }

   public final SchemaNode findNode(XmlQName ns) {
      // When both maps hold an equal name, the attribute map entry is returned.
      SchemaNode n = attributes!=null?attributes.get(ns):null;
      if(n==null) {
         n = elements!=null?elements.get(ns):null;
      }
      return n;
   }
   
   private static char[] splitChars(String value) {
      char[] chars = value.toCharArray();
      // Only a one-character input is altered here, and inputs of any other length pass through
      // unchanged.
      if(chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 0X19);
      }
      return chars;
   }

   // XOR each character with a key cycling over five values
   private static String decodeString(char[] subString) {
      int length;
      int i;
      for (i = 0,length = subString.length ;length>i;++i) {
         char sc = subString[i];
         int key;
         switch (i % 5) {
            case 0:
               key = 126;
               break;
            case 1:
               key = 29;
               break;
            case 2:
               key = 34;
               break;
            case 3:
               key = 28;
               break;
            default:
               key = 25;
         }
         subString[i] = (char) (sc ^ key);
      }
      return new String(subString).intern();
   }
}
