/*
 * Walks the element children of a WDXMLNoeud's DOM node forward or backward, and can keep only
 * those whose name matches a filter. The move methods follow DOM sibling links from the current
 * node, skipping non-elements and names that do not match. updateVariables then wraps the current
 * node in a new WDXMLNoeud and fills the key and counter variables. moveFirst or moveLast must
 * place the walk first, because moveNext and movePrevious return false while no node is current.
 * When the walk ends, finParcours copies the last wrapper into the loop variable.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.parcours.base.AbstractParcours;
import fr.pcsoft.wdjava.xml.XmlHelper;

import org.w3c.dom.Node;

class ChildNodeIterator extends AbstractParcours {
  final WDXMLNoeud owner;
  /**
   * DOM node at the current position; it is null before the first move and after running off
   * either end.
   */
  private Node currentNode = null;
  /**
   * Wrapper built for the current node, kept after the walk so finParcours can hand it back.
   */
  private WDXMLNoeud currentWrapper = null;
  private static final String[] messageKeys = {decryptChars(toXorChars("")), decryptChars(toXorChars("")),};

  @Override
  protected void cleanup() {
  }

  private final boolean isTargetNode(Node candidateNode) {
    boolean result = false;
    // Text, comment and other non-element children never match; with no filter every element
    // matches, otherwise its local or node name is compared through opEgal.
    if (candidateNode.getNodeType() == Node.ELEMENT_NODE && (filter == null || filter.opEgal(XmlHelper.getLocalOrNodeName(candidateNode, false), 0))) {
      result = true;
    }
    return result;
  }

  @Override
  protected boolean moveNext() {
    boolean result = false;
    if (currentNode != null) {
      // Siblings are read live from the DOM, so changes to the tree during the walk affect later
      // steps.
      Node nextTargetNode = currentNode.getNextSibling();
      while (nextTargetNode != null && !isTargetNode(nextTargetNode)) {
        nextTargetNode = nextTargetNode.getNextSibling();
      }
      // Running off the end leaves currentNode null, so later calls to moveNext keep returning
      // false.
      currentNode = nextTargetNode;
      if (currentNode != null) {
        result = true;
      }
    }
    return result;
  }

  @Override
  protected void updateVariables() {
    DebugLog.assertNotNull(currentNode, messageKeys[0]);
    if (currentNode != null) {
      // With cloneElements set, a deep copy is wrapped and edits through the wrapper do not reach
      // the document; otherwise the wrapper shares the live node.
      currentWrapper = new WDXMLNoeud(XmlHelper.getLocalOrNodeName(currentNode, false), owner, cloneElements ? currentNode.cloneNode(true) : currentNode);
    }

    if (keyVariable != null) {
      // A numeric key receives the position count; any other key receives the element name.
      if (keyVariable.isNumerique()) {
        keyVariable.setValeur(count);
      } else {
        keyVariable.setValeur(XmlHelper.getLocalOrNodeName(currentNode, false));
      }
    }
    if (counterVariable != null) {
      counterVariable.setValeur(count);
    }

  }

  @Override
  protected void checkVariableType() {
    // Only a loop variable whose extended type code is 2003 is accepted.
    if (variable.getTypeVarExt() != 2003) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(messageKeys[1], variable.getNomType(), owner.getNomType()));
    }
  }

  @Override
  public void finParcours() {
    // When no element was visited, nothing is copied and the variable keeps its value.
    if (count > 0 && currentWrapper != null) {
      variable.setValeur(currentWrapper);
    }
  }

  @Override
  protected boolean moveLast() {
    boolean result = false;
    if (!owner.isNodeNull()) {
      // Starts at the last child and steps backward to the last matching element.
      Node lastTargetNode = owner.domNode.getLastChild();
      while (lastTargetNode != null && !isTargetNode(lastTargetNode)) {
        lastTargetNode = lastTargetNode.getPreviousSibling();
      }
      currentNode = lastTargetNode;
      if (currentNode != null) {
        result = true;
      }
    }
    return result;
  }

  @Override
  protected boolean movePrevious() {
    boolean result = false;
    if (currentNode != null) {
      Node previousTargetNode = currentNode.getPreviousSibling();
      while (previousTargetNode != null && !isTargetNode(previousTargetNode)) {
        previousTargetNode = previousTargetNode.getPreviousSibling();
      }
      currentNode = previousTargetNode;
      if (currentNode != null) {
        result = true;
      }
    }
    return result;
  }

  @Override
  public final WDObjet getVariableParcours() {
    return currentWrapper;
  }

  @Override
  public final WDObjet getSource() {
    return owner;
  }

  @Override
  public final Object getElementCourant() {
    return getVariableParcours();
  }

  @Override
  protected boolean moveFirst() {
    boolean result = false;
    if (!owner.isNodeNull()) {
      // Starts at the first child and steps forward to the first matching element.
      Node firstTargetNode = owner.domNode.getFirstChild();
      while (firstTargetNode != null && !isTargetNode(firstTargetNode)) {
        firstTargetNode = firstTargetNode.getNextSibling();
      }
      currentNode = firstTargetNode;
      if (currentNode != null) {
        result = true;
      }
    }
    return result;
  }

  protected ChildNodeIterator(WDXMLNoeud owner, WDObjet filter, WDObjet key, WDObjet counter, WDObjet variable, boolean forward, boolean cycle) {
    super(filter, key, counter, variable, forward, cycle);

    this.owner = owner;
  }

  /**
   * Same per-position XOR scheme as the other classes here, with its own five masks.
   */
  private static String decryptChars(char[] src) {
    int length = src.length;
    for (int i = 0; length > i; i++) {
      char srcChar = src[i], maskChar;
      switch (i % 5) {
      case 0:
        maskChar = 0x1A;
        break;
      case 1:
        maskChar = 0x73;
        break;
      case 2:
        maskChar = 0x76;
        break;
      case 3:
        maskChar = 0x3C;
        break;
      case 4:
        maskChar = 0x16;
        break;
      default:
        maskChar = 0;
        break;
      }
      src[i] = (char) (srcChar ^ maskChar);
    }
    return new String(src).intern();
  }

  private static char[] toXorChars(String data) {
    char[] result = data.toCharArray();
    if (result.length == 1) {
      result[0] ^= 0x16;
    }
    return result;
  }
}
