package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * Exception utilisée afin de gérer les erreurs d'analyse de la construction de l'arbre des noeuds SVG.<br>
 */
public final class SvgParseException extends SAXException
{
	/**
	 * Constructeur par défaut autorisant la création d'une erreur à partir d'un message.<br>
	 * @param msg Le message associé à la création de l'exception.
	 */
	public SvgParseException(final String msg) {
		super(msg);
	}
}
