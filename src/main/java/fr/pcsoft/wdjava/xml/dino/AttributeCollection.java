/*
 * Exposes the attributes of one XML DOM node to the WD runtime as a collection with 1-based
 * indexes. The constructor copies the node's NamedNodeMap into attributeList and skips names that
 * start with a given prefix. Reads wrap list entries through the owning WDXMLNoeud's getAttribut.
 * insert and removeAt change both the DOM element and attributeList, which keeps the two in step.
 * swap, move, shuffle and reverse reorder only attributeList, and after release the list is null
 * and the collection reads as empty.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;
import fr.pcsoft.wdjava.core.utils.InvalidIndexException;
import fr.pcsoft.wdjava.core.utils.ListUtils;
import fr.pcsoft.wdjava.core.utils.RandomUtils;
import fr.pcsoft.wdjava.xml.XmlHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class AttributeCollection extends BaseCollection {
  /**
   * Node wrapper that holds the attributes; it wraps Attr objects for callers and gives access to
   * the DOM node that gets edited.
   */
  final WDXMLNoeud owner;
  /**
   * Ordered copy of the node's attributes; positions in this list, not the DOM map order, define
   * the collection indexes. It is null only after release.
   */
  private ArrayList<Attr> attributeList = null;
  /**
   * Strings built once at class load by decryptChars; most are error message formats, and entry 3
   * is the name prefix the constructor filters out.
   */
  private static final String[] messageKeys = {decryptChars(toXorChars("")), decryptChars(toXorChars("")),
      decryptChars(toXorChars("")), decryptChars(toXorChars(""))
      , decryptChars(toXorChars("")), decryptChars(toXorChars(""))
      , decryptChars(toXorChars("")), decryptChars(toXorChars(""))};

  @Override
  public void razVariable() {
  }

  @Override
  public int getTypeElement() {
    // Fixed element-type code reported to the runtime for this collection.
    return 111;
  }

  @Override
  public WDObjet createElement() {
    return new WDXMLAttribut();
  }

  @Override
  public WDObjet getElementByName(String nomElement, boolean ignoreCase) {

    // Linear scan comparing each attribute's local or node name with equals; the first match wins.
    if (attributeList != null && getNbElementTotal() > 0) {
      for (Attr attr : attributeList) {
        if (XmlHelper.getLocalOrNodeName(attr, false).equals(nomElement)) {
          return owner.getAttribut(attr, true);
        }
      }
    }

    // When nothing matches, a new wrapper for that name bound to the owner is returned instead of
    // null.
    return new WDXMLAttribut(nomElement, owner, true);
  }

  @Override
  public int removeAt(WDObjet indice) {
    // The runtime index is 1-based, so indice 1 becomes list position 0.
    int position = indice.getInt() - 1;
    long nbElement = getNbElementTotal();
    if (position < 0 || position > nbElement) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[5], ((position + 1)) + "", nbElement + ""));
    }
    Node owner = this.owner.getDomNode();
    int executionResult = 0;

    Attr attr = attributeList.get(position);
    DebugLog.assertNotNull(attr, messageKeys[6]);
    // Only an element node can drop an attribute node; for any other node type nothing is changed
    // and 0 is returned.
    if (attr != null && owner.getNodeType() == Node.ELEMENT_NODE) {
      Attr removedAttr = ((Element) owner).removeAttributeNode(attr);
      // Any wrapper already handed out for this Attr is detached, so it no longer points at the
      // element.
      WDXMLAttribut removedAttribut = this.owner.getAttribut(removedAttr, false);
      if (removedAttribut != null) {
        removedAttribut.detach();
      }
      // 1 is returned only when the list entry is removed as well as the DOM attribute.
      if (attributeList.remove(removedAttr)) {
        executionResult = 1;
      }
    }

    return executionResult;
  }

  @Override
  public WDObjet getElementByIndice(long pos) {

    // pos is 0-based here, unlike get and insert; an out-of-range position or a non-attribute
    // entry gives null.
    if (attributeList != null && getNbElementTotal() > 0 && pos >= 0 && pos < getNbElementTotal()) {
      Node att = attributeList.get((int) pos);
      if (att != null && att.getNodeType() == Node.ATTRIBUTE_NODE) {
        return owner.getAttribut((Attr) att, true);
      }
    }
    return null;
  }

  @Override
  public long getNbElementTotal() {
    return attributeList != null ? attributeList.size() : 0;
  }

  @Override
  public boolean isAllocated() {
    return true;
  }

  @Override
  public Class getElementClass() {
    return WDXMLAttribut.class;
  }

  AttributeCollection(WDXMLNoeud owner, Node ownerNode) {
    super();
    this.owner = owner;
    // DOM returns no attribute map for node types other than elements, which leaves the list
    // empty.
    NamedNodeMap nm = ownerNode.getAttributes();
    int length = nm != null ? nm.getLength() : 0;
    attributeList = new ArrayList<>(length);
    for (int i = 0; i < length; i++) {
      Node item = nm.item(i);
      // Les attributs dont le nom commence par ce préfixe ne sont pas retenus.
      if (!item.getNodeName().startsWith(messageKeys[3])) {
        attributeList.add((Attr) item);
      }
    }
  }

  @Override
  public void swap(int fromInclusive, int toInclusive) {
    try {
      // ResourceNames.toIndex converts the runtime indexes before ListUtils swaps the list
      // entries; an InvalidIndexException becomes a runtime error carrying the count and the bad
      // index.
      ListUtils.swap(attributeList, ResourceNames.toIndex(fromInclusive), ResourceNames.toIndex(toInclusive));
    } catch (InvalidIndexException e) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[0], "", getNbElementTotal() + "", e.getIndex() + ""));
    }
  }

  @Override
  public int add(WDObjet element, int fromInclusive) {
    // Appends by inserting at runtime index count+1: with 3 attributes the target is 4, which is
    // list position 3. The result is 0 in every case.
    insert(element, new WDEntier4(getNbElementTotal() + 1), fromInclusive);
    return 0;
  }

  @Override
  public WDObjet get(int indice) {
    // indice is 1-based; 0 passes this check but maps to position -1, which getElementByIndice
    // rejects with null, so the second error is raised.
    if (indice < 0) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[2]));
    }
    WDObjet retour = getElementByIndice(indice - 1);
    if (retour == null) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[1], indice + ""));
    }
    return retour;
  }

  @Override
  public void insert(WDObjet wdObjetFrom, WDObjet objectTo, int fromInclusive) {
    // checkType yields null when the object is not an attribute wrapper, which leads to the type
    // error in the else branch.
    WDXMLAttribut attributWd = wdObjetFrom.checkType(WDXMLAttribut.class);
    if (attributWd != null) {
      Node owner = this.owner.getDomNode();
      if (owner.getNodeType() != Node.ELEMENT_NODE) {
        WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[7]));
      }
      // Accepted runtime indexes run from 1 to count+1; count+1 appends at the end.
      int indice = objectTo.getInt() - 1;
      long nbElement = getNbElementTotal();
      if (indice < 0 || indice > nbElement) {
        WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[1], ((indice + 1)) + ""));
      }
      // A clone made for the owner's document is attached, not the caller's own node.
      WDXMLAttribut attributWdClone = (WDXMLAttribut) attributWd.cloneFor(owner.getOwnerDocument());
      Attr oldAttr = ((Element) owner).setAttributeNode((Attr) attributWdClone.getNode());
      // setAttributeNode returns the node it replaced when an attribute of the same name already
      // existed. In that case the clone takes the old entry's list position and the requested
      // index is ignored; otherwise the clone is inserted at the requested index.
      if (oldAttr == null) {
        attributeList.add(indice, (Attr) attributWdClone.getNode());
      } else {
        attributeList.set(attributeList.indexOf(oldAttr), (Attr) attributWdClone.getNode());
        WDXMLAttribut replacedAttribut = this.owner.getAttribut(oldAttr, false);
        if (replacedAttribut != null) {
          replacedAttribut.detach();
        }
      }
      // The clone is bound to this node only after it is in both the DOM and the list.
      attributWdClone.setOwner(this.owner);
    } else {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[4], wdObjetFrom.getNomType()));
    }

  }

  @Override
  public void sort(int i, Criterion otherVar) {
    WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[4], getNomType()));
  }

  @Override
  public void move(int fromInclusive, int toSwallow) {
    try {
      // Same index conversion and error reporting as swap; only list order changes, not the DOM.
      ListUtils.move(attributeList, ResourceNames.toIndex(fromInclusive), ResourceNames.toIndex(toSwallow));
    } catch (InvalidIndexException e) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[0], "", getNbElementTotal() + "", e.getIndex() + ""));
    }
  }

  @Override
  public void removeAll() {
    // Clearing is delegated to the owner and skipped when the owner has no DOM node.
    if (!owner.isNodeNull()) {
      owner.clearAttributes(owner.getDomNode());
    }
  }

  @Override
  public void release() {
    // After this the list is null, so the count reads 0 and every lookup misses.
    if (attributeList != null) {
      attributeList.clear();
      attributeList = null;
    }

  }

  @Override
  public int search(Criterion otherVar, int i, int e, WDObjet[] args) {
    WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[4], getNomType()));
    return 0;
  }

  @Override
  public IWDParcours createParcours(WDObjet filter, WDObjet key, WDObjet counter, WDObjet variable, boolean forward, boolean cycle) {

    // This collection is passed both as the typed source and as the operational collection the
    // iteration runs over.
    return new AttributeTypeIterator(this, this, filter, key, counter, forward, cycle);
  }

  @Override
  public void shuffle() {
    // Reorders only the list, using the runtime's shared random source; the DOM map keeps its
    // order.
    Collections.shuffle(attributeList, RandomUtils.random);
  }

  @Override
  public int insertValues(int startInclusive, WDObjet[] params) {
    WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[4], getNomType()));
    return 0;
  }

  @Override
  public void reverse() {

    Collections.reverse(attributeList);
  }

  /**
   * XORs each character in place with one of five masks chosen by index mod 5, then returns the
   * interned string.
   */
  private static String decryptChars(char[] src) {
    int length = src.length;
    for (int i = 0; length > i; i++) {
      char srcChar = src[i], maskChar;
      switch (i % 5) {
      case 0:
        maskChar = 0x76;
        break;
      case 1:
        maskChar = 0x4B;
        break;
      case 2:
        maskChar = 0x6;
        break;
      case 3:
        maskChar = 0x57;
        break;
      case 4:
        maskChar = 0x78;
        break;
      default:
        maskChar = 0;
        break;
      }
      src[i] = (char) (srcChar ^ maskChar);
    }
    return new String(src).intern();
  }

  /**
   * Turns the string into a char array; a one-character input first has that character XORed with
   * 0x78.
   */
  private static char[] toXorChars(String data) {
    char[] result = data.toCharArray();
    if (result.length == 1) {
      result[0] ^= 0x78;
    }
    return result;
  }
}
