/*
 * Builds lookup arrays that turn SvgUnit and Attribute ordinals into fixed small integer codes, so
 * that switches elsewhere, such as the one in the ellipse's setLengthAttribute, branch on stable
 * numbers. Each array is sized to its enum's values() and filled once by a static initializer when
 * the class loads. Any constant not listed keeps the default 0, which no case label uses. Each
 * store sits in its own try block, so a NoSuchFieldError for one constant still leaves the others
 * filled.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Classe utilitaire inversant un tableau de valeurs d'énumération afin de les indexer.
 */
class EnumIndexMaps {

	/**
	 * Gives codes 1 to 9 to in, cm, mm, pt, pc, px, em, ex and percent, read as
	 * unitIndex[unit.ordinal()].
	 */
	final static int[] unitIndex;
	static {
		// Sizing by values().length makes every ordinal a valid index, and the array is never
		// resized afterwards.
		unitIndex = new int[SvgUnit.values().length];
		try {
			unitIndex[SvgUnit.in.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.cm.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.mm.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.pt.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.pc.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.px.ordinal()] = 6;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.em.ordinal()] = 7;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.ex.ordinal()] = 8;
		} catch (NoSuchFieldError ex) {
		}
		try {
			unitIndex[SvgUnit.percent.ordinal()] = 9;
		} catch (NoSuchFieldError ex) {
		}
	}

	/**
	 * Gives codes 1 to 20 to the geometric and gradient attributes; for example, Attribute.rx
	 * yields 7 and Attribute.r yields 11, matching the case labels in the shape classes.
	 */
	final static int[] attributeIndex;
	static {
		// Attributes missing from the list below, such as points or d, map to 0 and fall into the
		// default branch of those switches.
		attributeIndex = new int[Attribute.values().length];
		try {
			attributeIndex[Attribute.x.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.y.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.dx.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.dy.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.width.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.height.ordinal()] = 6;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.rx.ordinal()] = 7;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.ry.ordinal()] = 8;
		} catch (NoSuchFieldError ex) {
		}
		try {
			// Both the circle and the ellipse switch on codes 9 and 10, so renumbering them means
			// updating both switches.
			attributeIndex[Attribute.cx.ordinal()] = 9;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.cy.ordinal()] = 10;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.r.ordinal()] = 11;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.x1.ordinal()] = 12;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.y1.ordinal()] = 13;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.x2.ordinal()] = 14;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.y2.ordinal()] = 15;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.gradientUnits.ordinal()] = 16;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.spreadMethod.ordinal()] = 17;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.href.ordinal()] = 18;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.fx.ordinal()] = 19;
		} catch (NoSuchFieldError ex) {
		}
		try {
			attributeIndex[Attribute.fy.ordinal()] = 20;
		} catch (NoSuchFieldError ex) {
		}
	}
}
