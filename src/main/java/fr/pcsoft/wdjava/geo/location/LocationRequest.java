/*
 * Fetches a single location as a waitable task and reports it through an optional callback.
 * onStart creates a LocationUpdateListener, records it in the locator's extraListeners and
 * requests updates from the locator's provider. onLocation stores the fix and finishes the task.
 * onFinished then removes the listener from both places and runs the callback with the position
 * and a status code.
 */
package fr.pcsoft.wdjava.geo.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.exception.BaseException;
import fr.pcsoft.wdjava.core.poo.WDErrorInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.WaitableTask;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

class LocationRequest extends WaitableTask<Location> {
    final GeoLocator locator;
    final LocationManager manager;
    private LocationListener listener = null;

    @Override
    protected void onFinished() {
        super.onFinished();
        // The listener is null if the task finishes without onStart having run.
        if (this.listener != null) {
            this.manager.removeUpdates(this.listener);
            this.locator.extraListeners.remove(this.listener);
        }
        // Status is 0 on success; on error it is 3 when the error is a BaseException with code
        // 100000, else 2, and the error instance wraps an empty WDGeoPosition.
        WDCallback callback = hasCallback() ? getCallback() : null;
        if (callback != null) {
            WDInstance instance;
            int status;
            if (!hasError()) {
                instance = new WDInstance(new WDGeoPosition(getResult()));
                status = 0;
            } else {
                Exception error = getError();
                status = ((error instanceof BaseException) && ((BaseException) error).getCode() == 100000) ? 3 : 2;
                instance = new WDErrorInstance(new WDGeoPosition(), getError());
            }
            callback.execute(instance, new WDEntier4(status));
        }
    }

    LocationRequest(GeoLocator geoLocator, LocationManager locationManager) {
        this.locator = geoLocator;
        this.manager = locationManager;
    }

    @Override
    protected void onStart() {
        this.listener = new LocationUpdateListener(this);
        this.locator.extraListeners.add(this.listener);
        // A minimum time and distance of 0 ask for updates as soon as the provider has them; the
        // first one finishes the task.
        this.manager.requestLocationUpdates(this.locator.getProviderName(), 0, 0.0f, this.listener);
    }

    void onLocation(Location location) {
        setResult(location);
        finish();
    }
}
