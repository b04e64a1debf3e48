package fr.pcsoft.wdjava.print.pdf;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Wrapper au dessus d'une FontMetrics avec ajout de certaines informations de
 * positionnement.
 *
 */
public class PrintFont implements FontDescriptor {
    /**
     * Échelle des métriques de la police
     */
    private static final int FONT_UNITS = 1000;

    /**
     * Chaînes obfusquées
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars(""))};

    /**
     * Styles typographiques
     */
    protected int	styleFlags	= 0;

    /**
     * Point size de la font (12pt par défaut)
     */
    protected int	fontSize	= 12;

    /**
     * Interligne supplémentaire
     */
    private double	leading		= 0;

    /**
     * Source data
     */
    private FontMetrics source;


    PrintFont(final FontMetrics source) {
        this.source = source;
        if (this.source instanceof StandardFont) {
            switch (FontCodes.fontCodes[((StandardFont) this.source).getFamily().ordinal()]) {
                case 1:
                case 2:
                case 3:
                    styleFlags |= 1;
                    break;

                case 4:
                case 5:
                case 6:
                    styleFlags |= 1;
                    styleFlags |= 2;
                    break;

                case 7:
                case 8:
                case 9:
                    styleFlags |= 2;
                    break;
            }
        }
    }


    PrintFont(final String family, final float size, final boolean bold, final boolean italic, final boolean underline, final boolean strikeThrough, final int lineSpacing) {
        this(StandardFont.getFont(family, bold, italic, FontFamily.HELVETICA));
        if (underline) {
            styleFlags |= 4;
        }
        if (strikeThrough) {
            styleFlags |= 8;
        }
        this.fontSize = (int) size;
        this.leading = lineSpacing;
    }


    /**
     * Break a text in multiple lines according to current style and size
     *
     * @param text Text
     * @param maxWidth Max allowed width
     * @return the isolated lines
     */
    public List<String> wrapText(final String text, final double maxWidth) {
        final var lines = new LinkedList<String>();
        if (StringFormat.isEmpty(text)) {
            return lines;
        }
        var buf = new StringBuilder((int) (maxWidth / Math.max(1d, measureWidth(""))));
        var tokenizer = new StringTokenizer(text, strings[0], true);

        double lineWidth = 0d;


        boolean firstLine = true;
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();

            // Cas d'un Carriage Return
            if (token.length() == 1 && token.charAt(0) == '\n') {
                lines.add(trimLeadingSpace(buf.toString(), firstLine));
                buf.setLength(0);
                firstLine = true;
                lineWidth = 0d;
                continue;
            }

            // On ajoute et continue si on n'a pas dépassé la longueur du paragraphe
            final double tokenWidth = measureWidth(token);

            if (lineWidth + tokenWidth <= maxWidth) {
                buf.append(token);
                lineWidth += tokenWidth;
                continue;
            } else if (tokenWidth > maxWidth) {
                if (buf.length() > 0) {
                    lines.add(trimLeadingSpace(buf.toString(), firstLine));
                    buf.setLength(0);
                    firstLine = false;
                    lineWidth = 0d;
                }
                final int max = token.length();
                for (int i = 0; i < max; i++) {
                    char charAt = token.charAt(i);
                    final double charWidth = measureWidth(String.valueOf(charAt));
                    lineWidth += charWidth;
                    if (lineWidth <= maxWidth) {
                        buf.append(charAt);
                    } else {
                        lines.add(trimLeadingSpace(buf.toString(), firstLine));
                        buf.setLength(0);
                        buf.append(charAt);
                        firstLine = false;
                        lineWidth = charWidth;
                    }
                }
            } else {
                // L'espace en début de la ligne suivante (s'il existe) sera ignoré
                if (buf.length() > 0) {
                    lines.add(trimLeadingSpace(buf.toString(), firstLine));
                    buf.setLength(0);
                    firstLine = false;
                }
                buf.append(token);
                lineWidth = tokenWidth;
                continue;
            }
        }
        if (buf.length() > 0) {
            lines.add(trimLeadingSpace(buf.toString(), firstLine));
        }

        return lines;
    }


    /**
     * Mesure la longeur réelle occupée par une string donnée en fonction de la
     * fontSize.
     *
     * @param text Texte à mesurer
     */
    @SuppressWarnings("boxing")
    public double measureWidth(final String text) {
        if (StringFormat.isEmpty(text)) {
            return 0d;
        }
        double width = 0d;
        final boolean hasFontData = hasFontData();
        for (int i = 0, max = text.length(); i < max; i++) {
            final char c = text.charAt(i);
            if (hasFontData) {
                width += source.getCharWidth(c);
            }
        }
        return width * fontSize / 1000f;
    }


    /**
     * @return the ascent in points
     */
    public final double getAscent() {
        return source.ascent * fontSize / 1000f;
    }


    /**
     * @return the line height in points
     */
    public final double getLineHeight() {
        return source.getLineHeight() * (float) fontSize / 1000.0;
    }


    /**
     * @return the descent in points
     */
    public final double getDescent() {
        return source.getDescent() * (float) fontSize / 1000.0;
    }


    /**
     * @return the line height minus the descent
     */
    public final double getExtent() {
        return this.getLineHeight() - this.getDescent();
    }


    /**
     * @return the vertical offset to the center of the text
     */
    public final double getCenterOffset() {
        return getAscent() / 2d + source.baselineOffset * fontSize / -1000f;
    }


    public void reset() {
    }


    /**
     * @return the leading
     */
    public final double getLeading() {
        return leading;
    }


    @Override
    public boolean equals(final Object obj) {
        if (null != obj && obj instanceof PrintFont) {
            return getName().equalsIgnoreCase(((PrintFont) obj).getName());
        }
        return false;
    }


    @Override
    public String getName() {
        return source.getFontName();
    }


    /**
     * @see FontDescriptor#getStyle()
     */
    @Override
    public final int getStyle() {
        return styleFlags;
    }


    /**
     * @see FontDescriptor#isBold()
     */
    @Override
    public boolean isBold() {
        return (styleFlags & 1) == 1;
    }


    /**
     * @see FontDescriptor#isItalic()
     */
    @Override
    public boolean isItalic() {
        return (styleFlags & 2) == 2;
    }


    /**
     * @see FontDescriptor#isStrikeThrough()
     */
    @Override
    public boolean isStrikeThrough() {
        return (styleFlags & 8) == 8;
    }


    /**
     * @see FontDescriptor#isUnderline()
     */
    @Override
    public boolean isUnderline() {
        return (styleFlags & 4) == 4;
    }


    @Override
    public int hashCode() {
        return getName().toLowerCase().hashCode();
    }


    public final void setStyle(final int pStyle) {
        if (styleFlags == pStyle) {
            return;
        }
        if (source instanceof StandardFont) {
            source = StandardFont.getFont(getName(), (pStyle & 1) == 1, (pStyle & 2) == 2, null);
        }
        styleFlags = pStyle;
    }


    /**
     * Retire l'espace de tête, sauf pour la première ligne d'un paragraphe.
     */
    private final String trimLeadingSpace(final String string, final boolean trimLeadingSpace) {
        return (!trimLeadingSpace && string.length() > 0 && string.charAt(0) == ' ') ? string.substring(1) : string;
    }


    private final boolean hasFontData() {
        return source instanceof StandardFont;
    }


    public final void setSize(final float pSize) {
        this.fontSize = (int) pSize;
    }


    /**
     * Décode une chaîne obfusquée.
     */
    private static String decrypt(char[] chars) {
        final int			max		= chars.length;
        char[]	widerChars	= chars;

        for (int i = 0; max > i; i++) {
            widerChars[i] = (char) (widerChars[i] ^ switch (i % 5) {
                case 0:
                    yield 28;
                case 1:
                    yield 20;
                case 2:
                    yield 45;
                case 3:
                    yield 37;
                default:
                    yield 117;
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
            chars[0] ^= (char) 0x75;
        }
        return chars;
    }


    @Override
    public int getSize() {
        return fontSize;
    }


    /**
     * @return la source des métriques
     */
    public FontMetrics getSource() {
        return source;
    }


    /**
     * Cette font est-elle dynamique ? Toujours faux pour l'impression.
     */
    @Override
    public boolean isDynamic() {
        return false;
    }


    @Override
    public String toString() {
        return strings[1] + getName() + "";
    }
}
