/*
 * Watches sensor type 1 (the accelerometer) and turns its readings into motion-start and
 * motion-end events. start registers this listener only while at least one callback is set.
 * onSensorChanged compares each event with the previous one to decide when sustained motion has
 * begun or ended, firing the start callback and later the end callback with the motion's duration.
 * The timing state in timestamps, active, lastValues and lastTime carries over from event to
 * event, and stop releases both callbacks after unregistering.
 */
package fr.pcsoft.wdjava.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

final class MotionDetector implements SensorEventListener {
    /**
     * Index 0 holds the time in ms when over-threshold readings began, and later when motion was
     * declared started; index 1 holds when quiet readings began after motion; 0 means unset.
     */
    private final long[] timestamps;
    private boolean listening;
    private WDCallback startCallback;
    private int startDelay;
    private WDCallback endCallback;
    private int endDelay;
    private int threshold;
    private boolean active;
    private float[] lastValues;
    private long lastTime;

    /**
     * Throws SensorException from getAccelerometerManager before anything is released when no
     * sensor of type 1 exists; once released, the callbacks must be set again before start can
     * register.
     */
    public void stop() throws SensorException {
        SensorManager accelerometerManager = SensorFacade.getAccelerometerManager();
        if (accelerometerManager != null) {
            accelerometerManager.unregisterListener(this, accelerometerManager.getDefaultSensor(1));
            this.listening = false;
            if (this.startCallback != null) {
                this.startCallback.release();
                this.startCallback = null;
            }
            if (this.endCallback != null) {
                this.endCallback.release();
                this.endCallback = null;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 1) {
            // Event timestamps are in nanoseconds; dividing by 1000000 gives ms, the unit of both
            // delays and of the duration passed to the end callback.
            long millis = sensorEvent.timestamp / 1000000L;
            // After construction or reset, lastTime is 0 and lastValues are -1, so the first event
            // divides by its whole timestamp, which keeps that ratio small. Example: sums 10.0
            // then 11.2 with 20 ms between give 1.2 / 20 * 10000 = 600, above the default 500. If
            // two events share a millisecond, elapsed is 0 and the float division gives Infinity
            // (over) or NaN for an unchanged sum (quiet).
            long elapsed = millis - this.lastTime;
            // Change of the summed acceleration per elapsed time, compared with the threshold
            if (Math.abs((sensorEvent.values[0] + sensorEvent.values[1] + sensorEvent.values[2]) - this.lastValues[0] - this.lastValues[1] - this.lastValues[2]) / elapsed * 10000.0f > this.threshold) {
                if (this.timestamps[0] == 0) {
                    this.timestamps[0] = millis;
                }
                // Motion starts only after strong readings continue for startDelay ms, since any
                // quiet reading while inactive resets index 0; with startDelay 0 the first strong
                // reading fires at once. Index 0 is then restarted so the duration counts from the
                // start callback.
                if (!this.active && (millis - this.timestamps[0]) >= this.startDelay) {
                    this.timestamps[0] = millis;
                    if (this.startCallback != null) {
                        this.startCallback.execute();
                    }
                    this.active = true;
                }
                // Any strong reading cancels a pending end.
                this.timestamps[1] = 0;
            } else if (this.active) {
                if (this.timestamps[1] == 0) {
                    this.timestamps[1] = millis;
                }
                // Example: quiet from 5000 ms with endDelay 100 ends at the first quiet event at
                // or after 5100 ms, passing e.g. 5100 - 3000 = 2100 ms, so the duration includes
                // the quiet delay.
                if ((millis - this.timestamps[1]) >= this.endDelay) {
                    if (this.endCallback != null) {
                        int parameterCount = this.endCallback.getParameterCount();
                        WDObjet[] parameters = new WDObjet[parameterCount];
                        // The duration is filled only when the callback declares at least one
                        // parameter; any further slots stay null.
                        if (parameterCount >= 1) {
                            parameters[0] = WDCallback.toWDObjet(millis - this.timestamps[0]);
                        }
                        this.endCallback.execute(parameters);
                    }
                    this.active = false;
                    this.timestamps[0] = 0;
                    this.timestamps[1] = 0;
                }
            } else {
                this.timestamps[0] = 0;
            }
            // Kept as the baseline for the next event's comparison.
            this.lastValues[0] = sensorEvent.values[0];
            this.lastValues[1] = sensorEvent.values[1];
            this.lastValues[2] = sensorEvent.values[2];
            this.lastTime = millis;
        }
    }

    public void start(SensorManager sensorManager) {
        // A repeat call while listening unregisters if both callbacks are cleared; otherwise it
        // keeps the registration and only resets the state, leaving timestamps as they are.
        if (this.listening) {
            if (this.startCallback == null && this.endCallback == null) {
                sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(1));
                this.listening = false;
                return;
            }
            reset();
            return;
        }
        // Registers only when a callback exists, so a detector without callbacks stays
        // unregistered and isListening returns false.
        if (this.startCallback != null || this.endCallback != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 2);
            this.listening = true;
        }
    }

    private MotionDetector() {
        this.listening = false;
        this.startCallback = null;
        this.endCallback = null;
        this.threshold = 500;
        this.timestamps = new long[]{0, 0};
        this.startDelay = 100;
        this.endDelay = 100;
        this.active = false;
        this.lastValues = new float[]{-1.0f, -1.0f, -1.0f};
        this.lastTime = 0;
    }

    public final boolean isListening() {
        return this.listening;
    }

    public void setEndCallback(WDCallback callback) {
        this.endCallback = callback;
    }

    private void reset() {
        this.active = false;
        this.lastTime = 0;
        this.lastValues = new float[]{-1.0f, -1.0f, -1.0f};
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setEndDelay(int endDelay) {
        this.endDelay = endDelay;
    }

    public void setStartCallback(WDCallback callback) {
        this.startCallback = callback;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public void setThreshold(int threshold) {
        // Clamped to 0..2000: 2500 becomes 2000 and -5 becomes 0.
        this.threshold = Math.max(0, Math.min(2000, threshold));
    }

    /**
     * The argument is ignored; the defaults come from the private constructor.
     */
    MotionDetector(AppStartListener appStartListener) {
        this();
    }
}
