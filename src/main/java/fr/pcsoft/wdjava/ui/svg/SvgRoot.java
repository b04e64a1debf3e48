package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * L'élément racine du document contient toute la structure du document SVG
 * ainsi que ses feuilles.<br>
 */
public final class SvgRoot extends SvgGroup
{
	/**
	 * Messages associés à l'analyse du document SVG.<br>
	 */
	private static final String[] messages = {
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars(""))};
	/**
	 * LArgeur du SVG.<br>
	 */
	Length width = null;

	/**
	 * Hauteur du SVG
	 */
	Length height = null;
	/**
	 * Le viewBox du SVG.<br>
	 */
	private RectF viewBox = null;

	Length xOffset = null;
	Length yOffset = null;

	@Override
	public void setLengthAttribute(final Attribute property, final Length value) throws SvgParseException {
		switch(EnumIndexMaps.attributeIndex[property.ordinal()]) {
		case 1:	//x
			xOffset = value;
			break;

		case 2:	//y
			yOffset = value;
			break;

		case 5:	// width
			width = value;
			if (value.getValue() < 0f) {
				throw new SvgParseException(messages[4]);
			}
			break;

		case 6:	// height
			height = value;
			if (value.getValue() < 0f) {
				throw new SvgParseException(messages[3]);
			}
			break;

		default:
			DebugLog.fail(messages[0]+property.name());
			break;
		}
	}



	public final RectF getViewBox() {
		return viewBox;
	}



	@Override
	public void setStringAttribute(final Attribute property, final String value) throws SvgParseException {
		DebugLog.assertTrue(property==Attribute.version, messages[0]+property.name());
		if (property==Attribute.version) {
			SvgDocument d = getDocument();
			DebugLog.assertNotNull(d, messages[2]);
			if (d!=null) {
				SvgRoot r = d.getRoot();
				DebugLog.assertSame(r, this, messages[1]);
				if (r==this) {
					d.setSourceName(value);
				}
			}
		}
	}



	@Override
	public void detach() {
		super.detach();
		viewBox = null;
		Length l;
		if ((l=xOffset)!=null) {
			l.release();
			xOffset = null;
		}
		if ((l=yOffset)!=null) {
			l.release();
			yOffset = null;
		}
		if ((l=width)!=null) {
			l.release();
			width = null;
		}
		if ((l=height)!=null) {
			l.release();
			height = null;
		}
	}



	@Override
	public void setRectAttribute(final Attribute property, final RectF value) throws SvgParseException {
		DebugLog.assertTrue(property==Attribute.viewBox, messages[0]+property.name());
		if (property==Attribute.viewBox) {
			viewBox = value;
		} 
	}



	private static String decodeString(final char[] s) {
		int len;
	
		for(int i = 0,j;(len=s.length)>i;i++) {
			s[i]=(char)(s[i]^((j=i%5)!=0?(j!=1?(j!=2?(j!=3?'n':25):15):'\u0003'):'f'));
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
