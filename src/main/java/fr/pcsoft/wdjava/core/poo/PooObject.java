package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Objet WL du framework dont les ressources se liberent explicitement.
 */
public abstract class PooObject extends WDObjet
{
	/**
	 * Libere les ressources de l'objet.
	 */
	public void release()
	{
	}
}
