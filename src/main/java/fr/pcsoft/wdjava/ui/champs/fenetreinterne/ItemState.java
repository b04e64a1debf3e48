/*
 * Plain holder of one item's state fields, with no behaviour of its own.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class ItemState
{
  boolean active;
  Object value;

  int id;
  int order;
  float offset;
  float ratio;

}
