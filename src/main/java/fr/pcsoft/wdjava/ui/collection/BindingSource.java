/*
 * Declares, with no implementation here, what a row source generic in T offers a bound list
 * control: moving, exchanging, removing and deleting items, each with a matching permission check,
 * item and element counts, filling and refreshing the control, and evaluating a binding
 * expression.
 */
package fr.pcsoft.wdjava.ui.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingExpression;
import fr.pcsoft.wdjava.core.binding.SourceType;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Source des lignes d'un champ liste lié à une variable (source) : elle remplit le champ et donne la
 * valeur d'une expression pour l'élément en cours.
 */
public interface BindingSource<T>
{
	void moveItem(int indexSource, int indexCible, boolean voiciIndex);

	void exchangeItems(int indexSource, int indexCible);

	boolean canEditItem(int index);

	boolean canMoveItem(int indexSource, int indexDestination);

	void removeItem(int indexSource, boolean isSameControl, boolean selectChange);

	boolean isFiltered();

	void deleteItem(int indexSource, boolean selectChange);

	void setActive(boolean active);

	SourceType getSourceType();

	void initialize() throws WDException;

	void refreshControl(String mode);

	WDObjet getValue(BindingExpression expression);

	Object getItem(int index);

	boolean acceptsItem(WDObjet wo);

	String getSourceName();

	boolean isBound();

	void resetIndex();

	void release();

	int getItemCount();

	/**
	 * The type parameter of the interface fixes what this returns, so each implementation chooses
	 * the kind of source it wraps.
	 */
	T getSource();

	void updateTotal();

	void linkSource(String key);

	int getElementCount();

	boolean isLoaded();

	boolean isSortable();

	boolean canDeleteItem(int index);

	void resetSelection();

	void liaisonVersControle(int position);

	void fillItems();

	void refreshItems();

	boolean isFlagSet();
}
