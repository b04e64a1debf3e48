package fr.pcsoft.wdjava.core.poo;

/**
 * Objet alloué à la demande : la désérialisation l'alloue avant de le remplir.
 */
public interface ObjectInstance
{
	boolean isAllloue();

	void allocate();
}
