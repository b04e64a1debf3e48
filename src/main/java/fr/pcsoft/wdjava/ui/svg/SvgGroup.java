package fr.pcsoft.wdjava.ui.svg;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe repésentant un groupe d'éléments SVG.<br>
 */
abstract class SvgGroup extends SvgElement implements SvgContainer
{
	/**
	 * Message d'erreur retourné lors de l'appel à la méthode {@link #setChildren(List)} alors que les enfants ont déjà été défini.<br>
	 */
	private static final String message = decodeString(toKeyedChars(""));

	/**
	 * referencement des enfants de ce noeud, <code>null</code> si aucun enfants.<br>
	 */
	private LinkedList<SvgChild> children = null;

	@Override
	public void detach() {
		super.detach();
		LinkedList<SvgChild> list;
		if ((list=children)!=null) {
			for (SvgChild svgChild : list) {
				svgChild.detach();
			}
			list.clear();
			children = null;
		}
	}

	/**
	 * Methode permettant d'initialiser le liste des enfants.<br>
	 * @param list La liste à utiliser.
	 */
	public final void setChildren(final List<SvgChild> list) {
		LinkedList<SvgChild> ll;
		DebugLog.assertTrue((ll=children)==null || ll.size()==0, message);
		children = list instanceof LinkedList<?>?(LinkedList<SvgChild>)list:new LinkedList<SvgChild>(list);
	}

	@Override
	public void addChild(SvgChild child) throws SvgParseException {
		LinkedList<SvgChild> ll;
		if ((ll=children)==null) {
			children = ll=new LinkedList<SvgChild>();
		}
		ll.add(child);
	}

	public final int getChildCount() {
		LinkedList<SvgChild> ll;
		return (ll=children)!=null?ll.size():0;
	}

	@Override
	public List<SvgChild> getChildren() {
		return children!=null?children:Collections.emptyList();
	}

	/**
	 * Methode permettant d'obtenir le dernier noeud enfant de la liste des noeuds enfants.
	 */
	public final SvgChild getLastChild() {
		LinkedList<SvgChild> ll;
		return (ll=children)!=null?ll.getLast():null;
	}

	private static String decodeString(final char[] s) {
		int len;
	
		for(int i = 0,j;(len=s.length)>i;i++) {
			s[i]=(char)(s[i]^((j=i%5)!=0?(j!=1?(j!=2?(j!=3?'$':'f'):'\"'):'\u0018'):'z'));
		}
	
		return new String(s).intern();
	}

	private static char[] toKeyedChars(final String s) {
		final char[] cs;
	
		if ((cs=s.toCharArray()).length==1) {
			cs[0]^=0x24;
		}
	
		return cs;
	}
}
