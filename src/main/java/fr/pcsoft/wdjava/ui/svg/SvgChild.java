package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Cette classe représente un élément plus petit qu'un élément conteneur.<br>
 */
public abstract class SvgChild implements Marker
{
	private static final String message = decodeString(toKeyedChars(""));

	/**
	 * parent structurel de cette feuille SVG dans le document.<br>
	 */
	private SvgContainer parent;

	@Override
	public void setParent(final SvgContainer cname) throws SvgParseException {
		DebugLog.assertNull(parent, message);
		parent = cname;
	}

	/**
	 * Methode permettant de <b><i>récuperer</i></b> le parent de l'élément.<br>
	 * @return le parent de l'élément ou <code>null</code> si aucun parent n'est défini.
	 * @see #setParent(SvgContainer)
	 */
	@Override
	public final SvgContainer getParent() {
		return parent;
	}

	@Override
	public SvgDocument getDocument() {
		SvgContainer wc;
		return (wc = parent) != null?wc.getDocument():null;
	}

	@Override
	public void detach() {
		parent = null;
	}

	private static String decodeString(final char[] s) {
		int len;
	
		for(int i = 0,j;(len=s.length)>i;i++) {
			s[i]=(char)(s[i]^((j=i%5)!=0?(j!=1?(j!=2?(j!=3?'c':'p'):'Q'):'\u0006'):'['));
		}
	
		return new String(s).intern();
	}

	private static char[] toKeyedChars(final String s) {
		final char[] cs;
	
		if ((cs=s.toCharArray()).length==1) {
			cs[0]^=0x63;
		}
	
		return cs;
	}
}
