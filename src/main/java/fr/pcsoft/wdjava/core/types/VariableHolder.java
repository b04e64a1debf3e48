package fr.pcsoft.wdjava.core.types;

/**
 * Variable qui se remet à vide (null JSON) au lieu de recevoir la valeur Null.
 */
public interface VariableHolder
{
	void razVariable();
}
