/*
 * Presents the repeated occurrences of one schema element inside an XSD entity as a list. The
 * occurrences are same-named child values in the owning entity's complex XML value, and the list
 * builds entity wrappers over them only when they are accessed. Counting, lookup and adding all
 * match on the element's local name, so every node is renamed to it before it is stored.
 * findElementByIndice scans the store and keeps wrappers in soft references; reset,
 * fillFromCollection and release drop that cache because they replace or detach the nodes it
 * points to. Insert, move, swap, search, seek, remove, filter, append and clear raise an error.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.soap.XmlComplexValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.ws.wsdl.ServiceDescription;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;

import java.lang.ref.SoftReference;

/**
 * Collection des occurrences multiples d'un élément d'une entité XSD.
 *
 */
class XsdElementList extends ElementCollectionBase
{
   /**
    * Messages used below: index 0 for a position past the end, 1 for a negative position, 2 for an
    * unsupported operation, 3 for the debug check in addElement and 4 for a type mismatch.
    */
   private static final String[] STRINGS = {decodeString(toKeyChars("")),
         decodeString(toKeyChars("")),
         decodeString(toKeyChars("")),
         decodeString(toKeyChars("")),
         decodeString(toKeyChars(""))};
   /**
    * Entité propriétaire.
    */
   final WDWSEntiteXSD entity;
   /**
    * Description de l'élément contenu.
    */
   final SchemaNode elementType;
   /**
    * Conteneur de ce type de noeud.
    */
   private XmlComplexValue store;
   /**
    * Cache des éléments instanciés.
    */
   @SuppressWarnings("unchecked")
   private SoftReference<WDWSEntiteXSD>[] cache = null;
   
   /**
    * The store is the owning entity's node cast to XmlComplexValue, so a node of another class
    * throws ClassCastException here. A null node gives a null store, which getNbElementTotal
    * counts as zero occurrences.
    */
   XsdElementList(WDWSEntiteXSD xsdEntity,ServiceDescription description,SchemaNode entity,SchemaNode element)
   {
      super(description,entity);
      this.entity = xsdEntity;
      this.elementType = element;
      store = (XmlComplexValue)xsdEntity.node;
   }

   @Override
   public void clearAll() {
      // Each unsupported operation raises the same error, with the type name as detail.
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public void filterUnsupported(int nbMax,Criterion test) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public boolean isList() {
      return true;
   }
   
   @Override
   public void removeUnsupported(WDObjet valeur) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public int getTypeElement() {
      return 2009;
   }
   
   @Override
   public long getNbElementTotal()
   {
      long ret=0;
      if(store!=null)
      {
         // Only children named with the element's local name are counted.
         ret=store.countValues(elementType.getLocalName(),true);
      }
         
      return ret;
   }
   
   @Override
   public Class getElementClass() {
      return SchemaNode.class;
   }
   
   @Override
   public WDObjet createElement() {
      // The new entity gets its own node, but that node is not added to the store; only addElement
      // or findElementByIndice attach nodes.
      WDWSEntiteXSD xsdEntity=new WDWSEntiteXSD(entity.service,elementType);
      xsdEntity.createNode();
      return xsdEntity;
   }
   
   @Override
   public void release() {
      super.release();
      // After release the list counts zero occurrences, because getNbElementTotal checks for a
      // null store.
      store=null;
      cache=null;
   }
   
   @Override
   public void swapUnsupported(int indexSrc,int indexDest) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public void reset() {
      // The cache goes first, since its wrappers point at the nodes removed next. The list then
      // holds one fresh default value built from the resolved type and named after the element.
      cache=null;
      store.removeValues(elementType.getLocalName());
      
      XmlValue ret=elementType.resolve().toUiType();
      ret.setName(elementType.getLocalName());
      store.addValue(ret);
   }
   
   @Override
   public WDEntier4 getOccurrence() {
      // The occurrence count is the number of same-named children, as computed by
      // getNbElementTotal.
      return new WDEntier4(getNbElementTotal());
   }
   
   @Override
   public void clearUnsupported() {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public int searchUnsupported(int nbMax,WDObjet[] critere) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
      return 0;
   }
   
   @Override
   public int addElement(WDObjet param,int pos) {
      // The pos argument is not used; a node is always appended, or merged into an existing empty
      // placeholder when the list is empty.
      WDWSEntiteXSD ret;
      XmlValue node=null,orig;
      if(param==null)
      {
         ret=new WDWSEntiteXSD(entity.service,elementType);
      }
      else
      {
         //Vérification du type
         ret=param.checkType(WDWSEntiteXSD.class);
         // A non-null argument must be an XSD entity whose schema type is equivalent to the
         // resolved element type. The error names the entity's XSD type, or the argument's own
         // type name when it is not an XSD entity.
         if(ret==null||!ret.getSchemaType().isEquivalent(elementType.resolve()))
         {
            String sType=ret!=null?ret.getXsdTypeName():param.getNomType() ;
            WDErreurManager.throwError(Messages.formatLegacyMessage(STRINGS[4],
                  sType
                  ,elementType.getLocalName()));
         }
      }
      // An entity without a node gets a new one, which is stored directly. An existing node is
      // copied, so the caller's entity and the store do not share it.
      orig=ret.getNode();
      if(orig==null)
      {
         ret.createNode();
         node=ret.getNode();
      }
      else
      {
         node=orig.copy();
      }
      //Positionnement sur le bon nom
      node.setName(elementType.getLocalName());
      //Juste à l'ajouter dans le noeud
      if(getNbElementTotal()==0)
      {
         // With no counted occurrence, a same-named value found by findValue is treated as an
         // empty placeholder: it is debug-checked as empty and matched against the new node rather
         // than duplicated.
         orig=store.findValue(elementType.getLocalName(),false);
         if(orig!=null)
         {
            DebugLog.check(orig.isEmpty(),STRINGS[3]);
            orig.matches(node);
         }
         else
         {
            store.addValue(node);
         }
      }
      else
      {
         store.addValue(node);
      }
      // The new count is the 1-based position of the added element: with 2 occurrences it returns
      // 3.
      return (int)getNbElementTotal();
   }
   
   @Override
   public int insertElement(WDObjet param) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
      return 0;
   }
   
   @Override
   public int addElements(WDObjet... params) {
      // Only the first argument is added; an empty argument list adds nothing and returns -1.
      if(params.length>0)
      {
         return addElement(params[0],0);
      }
      return -1;
   }

   @Override
   public WDObjet get(int pos) {
      // Positions here are 1-based; they are shifted by one before the 0-based lookup.
      if(pos<0) {
         WDErreurManager.throwError(Messages.formatLegacyMessage(STRINGS[1],new String[0]));
      }
      
      // Auto-creation is on, so with 3 occurrences get(4) looks up index 3, which equals the
      // count, and a fourth occurrence is appended. get(5) finds nothing and raises the error.
      WDObjet ret=findElementByIndice(pos-1,true);
      
      if(ret==null) {
         // The error shows the requested position and the current count.
         WDErreurManager.throwError(Messages.formatLegacyMessage(STRINGS[0],
               String.valueOf(pos)
               ,String.valueOf(getNbElementTotal())));
      }
      return ret;
   }
   
   @Override
   public void insertUnsupported(WDObjet impossible,WDObjet elem,int pos)
   {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public void moveUnsupported(int cptDest,int ecart) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public WDObjet findElement(String path,boolean bExpression) {
      // The path lookup is passed on to getElement.
      return getElement(path, bExpression);
   }
   
   @Override
   public void appendUnsupported(WDObjet param,WDObjet... valeur) {
      WDErreurManager.throwErrorWithDetails(new String[]{Messages.formatLegacyMessage(STRINGS[2],new String[0]),getNomType()});
   }
   
   @Override
   public IWDParcours createTraversal(WDObjet p1,WDObjet p2,WDObjet debut,WDObjet fin,boolean bParcoursOptions,boolean bRequeteurSQL) {
      // The traversal walks this list, which serves as both the collection and the source of its
      // elements.
      return new CollectionTraversal(this,this,p1,p2,debut,bParcoursOptions,bRequeteurSQL);
   }
   
   /**
    * Renvoie l'élément situé à la place indiquée.
    * @param pos Indice de l'élément à renvoyer.
    * @return Elément situé à la place indiquée.
    */
   @Override
   public WDObjet getElementByIndice(long pos)
   {
      // Zero-based access that never creates an occurrence: an index past the end returns null.
      return findElementByIndice(pos,false);
   }
   
   /**
    * Renvoie l'élément situé à la place indiquée.
    * @param pos Indice de l'élément à renvoyer.
    * @param bAutoDimension S'il y a création automatique de l'élément s'il n'existe pas au préalable.
    * @return l'élément situé à la place indiquée.
    */
   @SuppressWarnings("unchecked")
   private WDObjet findElementByIndice(long pos,boolean bAutoDimension)
   {
      WDWSEntiteXSD obj;
      // A live cached wrapper is returned without scanning the store.
      if(cache!=null&&pos>=0&&pos<cache.length)
      {
         int posCache=(int)pos;
         SoftReference<WDWSEntiteXSD> ref=cache[posCache];
         if(ref!=null)
         {
            obj=ref.get();
            if(obj!=null)
            {
               return obj;
            }
            // The soft reference was cleared by the garbage collector, so the slot is emptied and
            // the wrapper is rebuilt from the store below.
            cache[posCache]=null;
         }
      }
      obj=null;
      
      String nomF=elementType.getLocalName();
      // The store holds children of other names too, so the scan steps through same-named children
      // by their store index and counts matches in occ.
      int nbChamps=(int)getNbElementTotal(),occ=0;
      int pt=0;
      if(pos>=0&&pos<nbChamps)
      {
         pt=store.indexOf(nomF,pt,false);
         while(pt>=0)
         {
            // Example: pos 1 returns the second same-named child, even if other-named children lie
            // between the matches. The wrapper reuses the stored node itself, so changes made
            // through it go to the store.
            if(occ==pos)
            {
               obj=new WDWSEntiteXSD(entity.service,elementType);
               obj.node=store.getValue(pt);
               break;
            }
            occ++;
            pt=store.indexOf(nomF,pt+1,false);
         } 
      }
      else if(bAutoDimension&&pos==nbChamps)
      {
         //On va créer une nouvelle occurrence
         obj=new WDWSEntiteXSD(entity.service,elementType);
         // Only an index exactly one past the end creates an occurrence; the new node is named and
         // appended to the store.
         obj.createNode();
         
         XmlValue node=obj.getNode();
         node.setName(elementType.getLocalName());
         store.addValue(node);
      }
      if(obj!=null)
      {
         //Et on ajoute au cache l'objet
         if(cache==null)
            cache=new SoftReference[(int)getNbElementTotal()];
         
         // The cache is first sized to the current count. It grows to pos+1 when a later index is
         // cached: a cache of length 3 grows to 4 when index 3 is stored.
         if(cache.length-1<pos)
         {
            //Et on agrandit le cache
            SoftReference[] old=cache;
            cache=new SoftReference[((int)pos)+1];
            System.arraycopy(old,0,cache,0,old.length);
         }
         cache[(int)pos]=new SoftReference<>(obj);
      }
      return obj;
   }
   
   /**
    * Remplir la liste à partir d'une autre collection.
    * @param list Collection contenant les valeurs à reprendre.
    */
   @Override
   public void fillFromCollection(IWDCollection list) {
      // Whether or not the store changes, the cache is dropped because the stored values are
      // replaced.
      int end=(int)list.getNbElementTotal();
      //On remet à jour le cache
      cache=null;
      
      if(end>0)
      {
         String nomF=elementType.getLocalName();
         int pt=store.indexOf(nomF,0,false);
         // Nothing is filled when the store has no same-named child or when the source collection
         // is empty.
         if(pt>=0)
         {
            //On remplace le premier élément existant
            store.getValue(pt).setObject(list.getElementByIndice(0));

            //Puis on insère ensuite les autres
            for (int i = 1; i < end; i++) {
               //Création du noeud
               XmlValue ret=elementType.resolve().toUiType();
               ret.setObject(list.getElementByIndice(i));
               ret.setName(nomF);
               // The remaining values go right after the first occurrence. Example: first
               // occurrence at store index 2 and 3 source values: the first replaces the object at
               // 2, and the new nodes are inserted at 3 and 4, ahead of any later occurrences.
               store.insertValue(ret,i+pt);
            }
         }
      }
   }
   
   @Override
   public int seekUnsupported(Criterion critere, int sens, int region,WDObjet[] constante) {
      // Unlike the other unsupported operations, this one passes the type name as a message
      // argument instead of as a separate detail.
      WDErreurManager.throwError(Messages.formatLegacyMessage(STRINGS[2],getNomType()));
      return 0;
   }

   private static String decodeString(char[] buf) {
      int n=buf.length;
      for (int i = 0; n > i; i++) {
         char c = buf[i];
         int k = i % 5;
         buf[i] = (char) (c ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 80 : 47 : 12 : 65 : 42));
      }
      return new String(buf).intern();
   }
   
   private static char[] toKeyChars(String pString) {
      char[] cache = pString.toCharArray();
      if (cache.length == 1)
         cache[0] ^= 0x50;
      return cache;
   }
}
