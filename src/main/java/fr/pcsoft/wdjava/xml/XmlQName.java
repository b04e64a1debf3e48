/*
 * Immutable qualified XML name whose null parts become empty strings. Equality and hashing compare
 * only namespace and local name, ignoring case, so the prefix plays no part as a map key.
 */
package fr.pcsoft.wdjava.xml;

public class XmlQName {
   private final String localName;
   private final String namespace;
   private final String prefix;
   private static final String DEFAULT_NAMESPACE = "";
   private static final boolean DEFAULT_FLAG = false;
   private static final String DEFAULT_PREFIX = "";
   
   public XmlQName(String namespace, String localName, String prefix) {
      this.namespace = namespace==null?DEFAULT_NAMESPACE:namespace;
      this.localName = localName==null?DEFAULT_NAMESPACE:localName;
      this.prefix = prefix==null?DEFAULT_PREFIX:prefix;
   }
   
   public XmlQName(String namespace, String localName) {
      this(namespace,localName,DEFAULT_PREFIX);
   }
   
   public XmlQName(String name) {
      this(DEFAULT_NAMESPACE,name,DEFAULT_PREFIX);
   }

   public final String getNamespace() {
      return namespace;
   }
   
   public final String getLocalName() {
      return localName;
   }
   
   public final String getPrefix() {
      return prefix;
   }

   @Override
   public int hashCode() {
      // Both parts are lowercased before hashing, so names that equals treats as equal, such as
      // "Item" and "item", get the same hash.
      return (namespace.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode());
   }
   
   @Override
   public boolean equals(Object obj) {
      boolean bEquals = obj instanceof XmlQName;
      if(bEquals) {
         final XmlQName q = (XmlQName)obj;
         // The prefix is not compared: ("urn:a","Item","x") equals ("URN:A","item","").
         bEquals = namespace.equalsIgnoreCase(q.namespace) && (localName.equalsIgnoreCase(q.localName));
      }
      return bEquals;
   }
}
