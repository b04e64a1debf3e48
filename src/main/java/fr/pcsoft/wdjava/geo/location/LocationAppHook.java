/*
 * On application release, calls stopAllUpdates on GeoLocator.instance when it is set, logging a
 * LocationException instead of letting it escape.
 */
package fr.pcsoft.wdjava.geo.location;

import fr.pcsoft.wdjava.core.application.ApplicationListener;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.geo.LocationException;

final class LocationAppHook extends ApplicationListener {
    /**
     * Log tag for errors raised while stopping updates.
     */
    private static final String tag = decrypt(prepareKey(""));

    @Override
    public void onRelease() {
        // A LocationException is logged, not rethrown, so the release continues.
        try {
            if (GeoLocator.instance != null) {
                GeoLocator.instance.stopAllUpdates();
            }
        } catch (LocationException e) {
            DebugLog.logError(tag, e);
        }
    }

    // Decodes an obfuscated string constant
    private static String decrypt(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 10 : 114 : 118 : 49 : 56));
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 10);
        }
        return chars;
    }
}
