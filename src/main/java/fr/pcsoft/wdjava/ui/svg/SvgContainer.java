package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * Noeud SVG pouvant contenir des noeuds enfants.<br>
 */
interface SvgContainer extends Marker
{
	/**
	 * Methode permettant d'ajouter le child spécifié au noeud en cours<br>
	 * @param child la feuille SVG à ajouter
	 * @throws SvgParseException
	 */
	void addChild(final SvgChild child) throws SvgParseException;

	/**
	 * Methode permettant d'obtenir la liste des noeuds enfant géré par le noeud en cours.<br>
	 * @return la liste des noeuds enfant géré par le noeud en cours.
	 */
	List<SvgChild> getChildren();
}
