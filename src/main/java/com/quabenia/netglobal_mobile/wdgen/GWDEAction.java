/*
 * Defines an enumeration of six action values, each with a fixed ordinal from 1 to 6 and two
 * names, and holds one chosen value per instance.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.types.WDEnumeration;

public class GWDEAction extends WDEnumeration {

    public static final EnumValue ActionAcq = new EnumValue<>(GWDEAction.class, null, 1, "ActionAcq", "ActionACQ");

    public static final EnumValue ActionSuppr = new EnumValue<>(GWDEAction.class, null, 2, "ActionSuppr", "ActionSUPPR");

    public static final EnumValue ActionArr = new EnumValue<>(GWDEAction.class, null, 3, "ActionArr", "ActionArret");

    public static final EnumValue ActionDem = new EnumValue<>(GWDEAction.class, null, 4, "ActionDem", "ActionDemarre");

    public static final EnumValue ActionPause = new EnumValue<>(GWDEAction.class, null, 5, "ActionPause", "ActionPause");

    public static final EnumValue ActionRelance = new EnumValue<>(GWDEAction.class, null, 6, "ActionRelance", "ActionRelance");

    /**
     * A null argument falls back to ActionAcq, the same default the no-argument constructor uses,
     * so construction never hands null to the superclass.
     */
    public GWDEAction(EnumValue enumValue) {
        super(enumValue == null ? ActionAcq : enumValue);
    }

    public GWDEAction() {
        super(ActionAcq);
    }
}
