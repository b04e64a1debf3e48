package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Collection WL lue par indice (à partir de 0).
 */
public interface IWDCollection
{
	WDObjet getElementByIndice(long nIndice);

	long getNbElementTotal();
}
