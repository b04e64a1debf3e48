package fr.pcsoft.wdjava.ui.svg;

/**
 * Noeud de l'arbre d'un document SVG : le document lui-même ou l'un de ses éléments.<br>
 */
interface Marker
{
	void setParent(SvgContainer parent) throws SvgParseException;

	Marker getParent();

	SvgDocument getDocument();

	void detach();
}
