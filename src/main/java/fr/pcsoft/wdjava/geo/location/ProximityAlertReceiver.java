/*
 * Delivers the broadcasts of one proximity alert to a WDCallback. Each receiver takes a distinct
 * id from the shared GeoLocator.instanceCount, and its action string ends with that id, so its
 * PendingIntent and IntentFilter match only its own broadcasts. onReceive passes the boolean extra
 * and the id to the callback. A false return unregisters the receiver, removes the alert and drops
 * the receiver from the locator's list.
 */
package fr.pcsoft.wdjava.geo.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;

class ProximityAlertReceiver extends BroadcastReceiver {
    private static final String extraKey = decrypt(prepareKey(""));
    private static final String action = decrypt(prepareKey(""));
    final GeoLocator locator;
    private PendingIntent pendingIntent = null;
    private WDCallback callback = null;
    private int id = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored while no callback is set.
        if (this.callback != null) {
            boolean extraValue = intent.getExtras().getBoolean(extraKey);
            int parameterCount = this.callback.getParameterCount();
            WDObjet[] parameters = new WDObjet[parameterCount];
            // Arguments are filled only up to the callback's declared parameter count: the boolean
            // extra first, the id second.
            if (parameterCount >= 1) {
                parameters[0] = WDCallback.toWDObjet(extraValue);
            }
            if (parameterCount >= 2) {
                parameters[1] = WDCallback.toWDObjet(this.id);
            }
            WDObjet result = this.callback.execute(parameters);
            // Only an explicit false stops the alert; a null or void result, or true, keeps it
            // active.
            if (result != null && !(result instanceof WDVoid) && !result.getBoolean()) {
                unregister(context, this.locator.locationManager);
            }
        }
    }

    IntentFilter getIntentFilter() {
        return new IntentFilter(getAction());
    }

    public ProximityAlertReceiver(GeoLocator geoLocator, Context context, WDCallback callback) {
        this.locator = geoLocator;
        // Post-increment, so the first receiver gets 0 and the next 1. Request code 0 is shared by
        // every receiver, so the id-suffixed action is what keeps their PendingIntents apart.
        this.id = GeoLocator.instanceCount++;
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; mutable (the location service adds its extra), so explicit (Android 14)
        this.pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(getAction()).setPackage(context.getPackageName()), 134217728 | PendingIntent.FLAG_MUTABLE);
        this.callback = callback;
    }

    /**
     * The receiver must be registered with this context, as unregisterReceiver throws otherwise;
     * the alert is removed only when both the intent and the manager exist.
     */
    void unregister(Context context, LocationManager locationManager) {
        if (this.pendingIntent != null && locationManager != null) {
            locationManager.removeProximityAlert(this.pendingIntent);
        }
        context.unregisterReceiver(this);
        // When proximityAlerts is null there is nothing to remove.
        if (this.locator.proximityAlerts != null) {
            this.locator.proximityAlerts.remove(this);
        }
    }

    /**
     * The receiver with id 2, for example, uses the shared prefix followed by 2.
     */
    private final String getAction() {
        return action + this.id;
    }

    PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public int getId() {
        return this.id;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 87 : 16 : 9 : 81 : 119));
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 87);
        }
        return chars;
    }
}
