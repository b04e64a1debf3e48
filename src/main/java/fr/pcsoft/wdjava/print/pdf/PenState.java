/*
 * State attribute for a PdfPainter that carries only a level. applyState hands that level to the
 * owner's applyLevel with true. Alpha is fixed at 255, setAlpha and releaseState do nothing, and
 * isModified always returns false.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.peintre.PaintAttribute;
import fr.pcsoft.wdjava.ui.dessin.peintre.StateAttribute;

class PenState implements StateAttribute {
    final PdfPainter	owner;
    int	level	= 0;

    public PenState(final PdfPainter painter, final int level) {
        super();
        owner = painter;
        this.level = level;
    }

    @Override
    public int getAlpha() {
        return 255;
    }

    @Override
    public PaintAttribute copyState() {
        try {
            // If cloning is refused, the exception is logged and this same instance is returned,
            // so the copy then shares its level and owner with the original.
            return (PaintAttribute) super.clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logException(e);
        }
        return this;
    }

    @Override
    public void setAlpha(int pAlpha) {
    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public void releaseState() {
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void applyState() {
        owner.applyLevel(level, true);
    }
}
