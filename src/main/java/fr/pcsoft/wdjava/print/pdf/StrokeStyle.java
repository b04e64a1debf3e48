/*
 * Holds a PDF painter's pen settings (width, cap, dash style and join) and turns them into
 * content-stream operators. applyPen maps the cap and join enums through the StyleMaps tables to
 * numeric codes. It builds a dash array scaled by the width and appends one operator line to the
 * owner's output content. Alpha is fixed at 255, and setPenAlpha and releasePen do nothing.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.statistics.DoubleChecks;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.peintre.PenAttribute;

class StrokeStyle implements PenAttribute {
    private static final String	dashOperator	= decrypt(toChars(""));
    final PdfPainter	owner;
    /**
     * These base dash lengths apply at width 1; applyPen scales both by the pen width for any
     * other width.
     */
    private final float										shortDash		= 0.85f;
    private final float										longDash		= 2.88f;

    private double											width			= 1d;
    private LineCap										cap				= LineCap.BUTT;
    private LineStyle								dashStyle		= LineStyle.CONTINUOUS;
    private LineJoin								joinStyle		= LineJoin.MITER;

    /**
     * This constructor keeps the defaults: butt cap, continuous line and miter join.
     */
    public StrokeStyle(final PdfPainter painter, final double pWidth) {
        super();
        owner = painter;
        this.width = pWidth;
    }


    public StrokeStyle(final PdfPainter painter, final double pWidth, final LineStyle dashTypeParam, final LineCap capPen, final LineJoin joinPen) {
        super();
        owner = painter;
        this.width = pWidth;
        this.cap = capPen;
        this.dashStyle = dashTypeParam;
        this.joinStyle = joinPen;
    }

    @Override
    public PenAttribute copyPen() {
        try {
            // If cloning is refused, the exception is logged and this same instance is returned,
            // so later changes would be shared.
            return (PenAttribute) super.clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logException(e);
        }
        return this;
    }


    @Override
    public void setPenAlpha(int pAlpha) {
    }

    @Override
    public void releasePen() {
    }

    @Override
    public int getPenAlpha() {
        return 255;
    }

    @Override
    public LineStyle getDashStyle() {
        return this.dashStyle;
    }

    @Override
    public LineJoin getJoinStyle() {
        return this.joinStyle;
    }

    @Override
    public double getWidth() {
        return this.width;
    }

    @Override
    public LineCap getCapStyle() {
        return this.cap;
    }

    @SuppressWarnings("boxing")
    @Override
    public void applyPen() {
        int capType = 0;
        // StyleMaps.cap turns the enum ordinal into a code: code 2 gives cap 1, code 3 gives cap
        // 2, and any other code leaves 0.
        switch (StyleMaps.cap[cap.ordinal()]) {
            case 2:
                capType = 1;
                break;

            case 3:
                capType = 2;
                break;
        }
        double shortDashTemp	= shortDash;
        double longDashTemp		= longDash;

        // For any other width both lengths are multiplied by it and passed through
        // DoubleChecks.round with 2. Width 2 gives the products 1.7 and 5.76.
        if (width != 1d) {
            shortDashTemp = DoubleChecks.round(shortDash * width, 2);
            longDashTemp = DoubleChecks.round(longDash * width, 2);
        }

        String dashCode = "";
        // Code 2 gives equal long dashes and gaps, code 3 short dashes with long gaps, and code 4
        // a long dash, long gap, short dash and long gap. Any other code leaves dashCode empty.
        switch (StyleMaps.dash[dashStyle.ordinal()]) {
            case 2:
                dashCode = longDashTemp + " " + longDashTemp;
                break;

            case 3:
                dashCode = shortDashTemp + " " + longDashTemp + " " + shortDashTemp + " " + longDashTemp;
                break;

            case 4:
                dashCode = longDashTemp + " " + longDashTemp + " " + shortDashTemp + " " + longDashTemp;
                break;
        }

        int joinType = 0;
        // Same mapping as the cap: code 2 gives join 1, code 3 gives join 2, and any other code
        // gives 0.
        switch (StyleMaps.join[joinStyle.ordinal()]) {
            case 2:
                joinType = 1;
                break;

            case 3:
                joinType = 2;
                break;
        }

        // Appends one line: width and 'w', then the dash text followed by dashOperator, then cap
        // and 'J', then join and 'j'. Width 1.0 with an empty dash, cap 0 and join 0 gives "1.0 w
        // " + dashOperator + " 0 J 0 j" and a newline.
        owner.output.getContent().append(width).append(' ').append('w').append(' ').append("").append(dashCode).append(dashOperator).append(' ')
            .append(capType).append(' ').append('J').append(' ').append(joinType).append(' ').append('j').append('\n');
    }


    /**
     * Décode une chaîne obfusquée.
     */
    private static String decrypt(char[] chars) {
        final int			max		= chars.length;
        char[]	widerChars	= chars;

        for (int i = 0; max > i; i++) {
            // Each character is XORed in place with one of five keys chosen by its index modulo 5,
            // and the resulting string is interned.
            widerChars[i] = (char) (widerChars[i] ^ switch (i % 5) {
                case 0:
                    yield 91;
                case 1:
                    yield 57;
                case 2:
                    yield 13;
                case 3:
                    yield 98;
                default:
                    yield 99;
            });
        }
        return new String(widerChars).intern();
    }


    /**
     * @param string
     * @return the String in char[] format
     */
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= (char) 0x63;
        }
        return chars;
    }
}
