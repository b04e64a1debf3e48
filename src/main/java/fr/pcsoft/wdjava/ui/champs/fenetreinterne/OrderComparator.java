/*
 * Sorts ItemState values in ascending order of their order field by integer subtraction.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.Comparator;

final class OrderComparator
  implements Comparator<ItemState>
{
  public int compare(ItemState itemstate1, ItemState itemstate2)
  {
    return itemstate1.order - itemstate2.order;
  }
}
