package fr.pcsoft.wdjava.ui;

/**
 * Elément d'interface nommé qui peut prendre le focus.
 */
public interface UIComponent
{
	String getName();

	/**
	 * L'élément lui-même s'il est de la classe donnée, sinon le premier de ses parents qui l'est (null si aucun).
	 */
	<T> T getObjOrParentOfType(Class<T> classe);

	void prendreFocus();
}
