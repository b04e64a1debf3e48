/*
 * Adapts a WDXMLNoeud to the BaseCollection contract by forwarding each collection operation to
 * the owner node, so the node's own methods supply both the behaviour and the state.
 * getElementClass is the one method answered locally. Apart from the owner reference the delegate
 * holds nothing, so calls through it and direct calls on the node act on the same data.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

class NoeudCollectionDelegate extends BaseCollection {
  /**
   * Node that receives every forwarded call; it is fixed at construction.
   */
  final WDXMLNoeud owner;

  @Override
  public int removeAt(WDObjet value) {
    return owner.removeAt(value);
  }

  @Override
  public Class getElementClass() {
    // Answered here rather than by the owner: the elements are reported as WDXMLNoeud.
    return WDXMLNoeud.class;
  }

  @Override
  public void sort(int fromInclusive, Criterion otherVar) {
    owner.sort(fromInclusive, otherVar);
  }

  @Override
  public int search(Criterion otherVar, int minLimit, int maxLimit, WDObjet[] args) {
    return owner.search(otherVar, minLimit, maxLimit, args);
  }

  NoeudCollectionDelegate(WDXMLNoeud owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void razVariable() {
    owner.razVariable();
  }

  @Override
  public void release() {
    owner.release();
  }

  @Override
  public void insert(WDObjet wdObjetFrom, WDObjet objectTo, int fromInclusive) {
    owner.insert(wdObjetFrom, objectTo, fromInclusive);
  }

  @Override
  public void shuffle() {
    owner.shuffle();
  }

  @Override
  public void move(int fromInclusive, int toSwallow) {
    owner.move(fromInclusive, toSwallow);
  }

  @Override
  public int getTypeElement() {
    return owner.getTypeElement();
  }

  @Override
  public void reverse() {
    owner.reverse();
  }

  @Override
  public void swap(int fromInclusive, int toInclusive) {
    owner.swap(fromInclusive, toInclusive);
  }

  @Override
  public int insertValues(int fromInclusive, WDObjet[] values) {
    return owner.insertValues(fromInclusive, values);
  }

  @Override
  public IWDParcours createParcours(WDObjet filter, WDObjet key, WDObjet counter, WDObjet variable, boolean forward, boolean cycle) {
    // The owner builds the iteration from its own state; this delegate is not passed in as the
    // source.
    return owner.createParcours(filter, key, counter, variable, forward, cycle);
  }

  @Override
  public void removeAll() {
    owner.removeAll();
  }

  @Override
  public boolean isAllocated() {
    // Forwards to the owner's allocation check, which has a different method name.
    return owner.isAllloue();
  }

  @Override
  public WDObjet createElement() {
    return owner.createElement();
  }

  @Override
  public long getNbElementTotal() {
    return owner.getNbElementTotal();
  }

  @Override
  public WDObjet getElementByIndice(long pos) {
    return owner.getElementByIndice(pos);
  }

  @Override
  public WDObjet getElementByName(String nomElement, boolean ignoreCase) {
    return owner.getElementByName(nomElement, ignoreCase);
  }

  @Override
  public int add(WDObjet element, int fromInclusive) {
    return owner.add(element, fromInclusive);
  }
}
