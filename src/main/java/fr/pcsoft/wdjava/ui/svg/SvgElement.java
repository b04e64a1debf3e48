package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Cette classe représente un élément SVG complet sans prendre en compte les contenaires.<br>
 */
public abstract class SvgElement extends SvgChild
{
	/**
	 * Messages issues de l'exécution du moteur de rendu SVG.<br>
	 */
	private static final String[] messages = {
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars(""))};
	/**
	 * Id de l'élément.<br>
	 */
	private String elementId = null;
	/**
	 * Données de style du rendu pour l'élément, <code>null</code> si aucune méta données ne sont définies.<br>
	 */
	private PaintState style = null;
	/**
	 * Les limites du rectangle de l'élément, <code>null</code> si aucune limitre n'est définie.<br>
	 */
	private RectF bounds = null;

	/**
	 * Methode permettant d'appliquer une <b>longeur</b> à l'attribut property de l'élément.<br>
	 * La class dérivée peut appeler la méthode particulière
	 * afin de gérer certains attributs si peu probables qu'elle n'étende pas la méthode générale.<br>
	 * @param property Le nom de l'attribut
	 * @param value La valeur de la longeur
	 * @throws SvgParseException
	 */
	public void setLengthAttribute(final Attribute property, final Length value) throws SvgParseException {
		DebugLog.warning(messages[1]+property.name()+messages[0]+getClass().getName());
	}

	/**
	 * Methode permettant de récuperer les informations de rendu associées à l'élément.<br>
	 * @return les informations de rendu ou <code>null</code> si aucune informations de rendu ne sont définies.
	 */
	public final PaintState getStyle() {
		return style;
	}

	/**
	 * Methode permettant d'appliquer une <b>valeur</b> à l'attribut property de l'élément.<br>
	 * La class dérivée peut appeler la méthode particulière
	 * afin de gérer certains attributs si peu probables qu'elle n'étende pas la méthode générale.<br>
	 * @param property Le nom de l'attribut
	 * @param value La valeur du chemin SVG
	 * @throws SvgParseException
	 */
	public void setPathAttribute(final Attribute property, final Path value) throws SvgParseException {
		DebugLog.warning(messages[1]+property.name()+messages[0]+getClass().getName());
	}

	@Override
	public void detach() {
		super.detach();
		elementId = null;
		if (style!=null) {
			style.release();
			style = null;
		}
	}

	/**
	 * Methode permettant d'initialiser les limites de du rectangle englobant associé à l'élément.<br>
	 * @param rectf Le rectangle comprenant l'élément.
	 */
	public final void setBounds(final RectF rectf) {
		bounds=rectf;
	}

	/**
	 * Methode permettant d'appliquer l'id de l'élément.<br>
	 * @param id le nouvelle valeur de l'id de l'élément.
	 */
	public final void setElementId(final String id) {
		elementId = id;
	}

	/**
	 * Methode permettant de <b><i>récuperer</i></b> de manière optimisée les informations de rendu associées à l'élément.<br>
	 * c'est à dire lors de la première invocation les informations sont créées.<br>
	 * Elles ne sont ensuite retournées par les appels suivants.
	 * @return les informations de rendu associées à l'élément, créée si le besoin est.
	 */
	public final PaintState getOrCreateStyle() {
		PaintState ps;
		if ((ps=style) == null) {
			style = ps = new PaintState();
		}
		return ps;
	}

	/**
	 * Methode permettant d'obtenir l'id de l'élément.<br>
	 * @return l'id de l'élément.
	 */
	public final String getElementId() {
		return elementId;
	}

	/**
	 * Methode permettant d'appliquer une <b>chaine de caractères</b> à l'attribut property de l'élément.<br>
	 * La class dérivée peut appeler la méthode particulière
	 * afin de gérer certains attributs si peu probables qu'elle n'étende pas la méthode générale.<br>
	 * @param property Le nom de l'attribut
	 * @param value La valeur de la chaine de caractères
	 * @throws SvgParseException
	 */
	public void setStringAttribute(final Attribute property, final String value) throws SvgParseException {
		DebugLog.warning(messages[1]+property.name()+messages[0]+getClass().getName());
	}

	/**
	 * Methode permettant d'appliquer une <b>valeur décimal</b> à l'attribut property de l'élément.<br>
	 * La class dérivée peut appeler la méthode particulière
	 * afin de gérer certains attributs si peu probables qu'elle n'étende pas la méthode générale.<br>
	 * @param property Le nom de l'attribut
	 * @param value La valeur du flottant
	 * @throws SvgParseException
	 */
	public void setFloatAttribute(final Attribute property, final float value) throws SvgParseException {
		DebugLog.warning(messages[1]+property.name()+messages[0]+getClass().getName());
	}

	/**
	 * Methode permettant d'appliquer une <b>valeur rectangulaire</b> à l'attribut property de l'élément.<br>
	 * La class dérivée peut appeler la méthode particulière
	 * afin de gérer certains attributs si peu probables qu'elle n'étende pas la méthode générale.<br>
	 * @param property Le nom de l'attribut
	 * @param value La valeur de la valeur rectangulaire
	 * @throws SvgParseException
	 */
	public void setRectAttribute(final Attribute property, final RectF value) throws SvgParseException {
		DebugLog.warning(messages[1]+property.name()+messages[0]+getClass().getName());
	}

	/**
	 * Methode permettant de récuperer les limites du rectangle.<br>
	 * @return les limites du rectangle ou <code>null</code> si aucune limité n'a été définie.
	 */
	public final RectF getBounds() {
		return bounds;
	}

	private static String decodeString(final char[] s) {
		int len;
	
		for(int i = 0,j;(len=s.length)>i;i++) {
			s[i]=(char)(s[i]^((j=i%5)!=0?(j!=1?(j!=2?(j!=3?'n':'F'):'$'):'\u001A'):'x'));
		}
	
		return new String(s).intern();
	}

	private static char[] toKeyedChars(final String s) {
		final char[] cs;
	
		if ((cs=s.toCharArray()).length==1) {
			cs[0]^=0x6e;
		}
	
		return cs;
	}
}
