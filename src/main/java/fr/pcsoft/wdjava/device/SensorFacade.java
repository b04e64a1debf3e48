/*
 * Static entry points that keep at most one motion detector, one MotionSensorListener and one
 * orientation detector for the app. Each start method fetches a SensorManager first, so a missing
 * sensor throws SensorException before any state changes. A non-empty procedure then creates or
 * reuses the detector, applies its settings and builds a callback, while an empty procedure leaves
 * the callback null to clear it. After starting, a detector that is not listening is dropped.
 * stopAll and release stop and drop all three, and readSensorValue performs a blocking one-off
 * read.
 */
package fr.pcsoft.wdjava.device;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.localization.Messages;

public class SensorFacade {
    /**
     * Entry 2 names the system service used by both manager lookups; entries 0, 1 and 3 are
     * message identifiers for the errors thrown below.
     */
    private static final String[] strings = new String[]{decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey("")), decrypt(prepareKey(""))};
    private static MotionDetector motionDetector = null;
    private static MotionSensorListener proximityDetector = null;
    private static OrientationDetector orientationDetector = null;
    /**
     * Package-visible; readSensorValue unregisters it from sensor type 3 and clears it after every
     * read, whether the read succeeded or failed.
     */
    static SensorEventListener listener = null;

    public static final void startMotion(ProcedureReference procedure, int threshold, int startDelay, int endDelay, boolean forStart) throws SensorException {
        SensorManager accelerometerManager = getAccelerometerManager();
        WDCallback callback = null;
        if (!procedure.toString().equals("")) {
            if (motionDetector == null) {
                motionDetector = new MotionDetector(null);
            }
            motionDetector.setStartDelay(startDelay);
            motionDetector.setEndDelay(endDelay);
            motionDetector.setThreshold(threshold);
            callback = WDCallback.create(procedure, -1, true);
        }
        // Also reached with an empty procedure when a detector exists: the chosen slot gets null,
        // and start unregisters once neither callback is left, so the field is then cleared.
        if (motionDetector != null) {
            // forStart selects the slot, so motion start and motion end are bound to procedures
            // through separate calls.
            if (forStart) {
                motionDetector.setStartCallback(callback);
            } else {
                motionDetector.setEndCallback(callback);
            }
            motionDetector.start(accelerometerManager);
            if (!motionDetector.isListening()) {
                motionDetector = null;
            }
        }
    }

    public static final void startProximity(ProcedureReference procedure, int axisMask, int sensorDelay, double threshold) throws SensorException {
        // Uses the manager checked for sensor type 1, as startMotion does.
        SensorManager accelerometerManager = getAccelerometerManager();
        WDCallback callback = null;
        if (!procedure.toString().equals("")) {
            if (proximityDetector == null) {
                proximityDetector = new MotionSensorListener(null);
            }
            proximityDetector.setAxisMask(axisMask);
            proximityDetector.setSensorDelay(sensorDelay);
            proximityDetector.setThreshold(threshold);
            callback = WDCallback.create(procedure, -1, true);
        }
        // Same flow as startMotion with a single callback: null from an empty procedure clears it,
        // and a listener left unregistered is dropped.
        if (proximityDetector != null) {
            proximityDetector.setCallback(callback);
            proximityDetector.register(accelerometerManager);
            if (!proximityDetector.isRegistered()) {
                proximityDetector = null;
            }
        }
    }

    public static final void startOrientation(ProcedureReference procedure, int threshold, int startDelay, int endDelay) throws SensorException {
        // Requires sensor type 3 rather than type 1.
        SensorManager proximityManager = getProximityManager();
        WDCallback callback = null;
        if (!procedure.toString().equals("")) {
            if (orientationDetector == null) {
                orientationDetector = new OrientationDetector(null);
            }
            orientationDetector.setThreshold(threshold);
            orientationDetector.setStartDelay(startDelay);
            orientationDetector.setEndDelay(endDelay);
            callback = WDCallback.create(procedure, -1, true);
        }
        if (orientationDetector != null) {
            orientationDetector.setCallback(callback);
            orientationDetector.start(proximityManager);
            if (!orientationDetector.isListening()) {
                orientationDetector = null;
            }
        }
    }

    static final void release() throws SensorException {
        stopAll();
    }

    public static final int readSensorValue(int option) throws SensorException {
        SensorManager proximityManager = getProximityManager();
        SensorTask sensorTask = new SensorTask(option, proximityManager);
        try {
            // Blocks until the task finishes; any exception is rethrown as SensorException
            // carrying the original message.
            sensorTask.runAndWait();
        } catch (Exception e) {
            throw new SensorException(Messages.formatLegacyMessage(strings[0], new String[0]), e.getMessage());
        } finally {
            // finally runs on success and on failure, so the static listener never outlives one
            // read.
            if (listener != null) {
                proximityManager.unregisterListener(listener, proximityManager.getDefaultSensor(3));
                listener = null;
            }
        }
        Integer result = (Integer) sensorTask.getResult();
        // A null result reads as 0.
        return result != null ? result.intValue() : 0;
    }

    public static final void stopAll() throws SensorException {
        // Each detector is stopped before its field is cleared; if a stop throws, that field stays
        // set and later detectors are not touched.
        if (motionDetector != null) {
            motionDetector.stop();
            motionDetector = null;
        }
        if (proximityDetector != null) {
            proximityDetector.unregister();
            proximityDetector = null;
        }
        if (orientationDetector != null) {
            orientationDetector.stop();
            orientationDetector = null;
        }
    }

    static SensorManager getAccelerometerManager() throws SensorException {
        SensorManager sensorManager = (SensorManager) Application.getInstance().getSystemService(strings[2]);
        // Returns the manager only if it has a default sensor of type 1; otherwise throws with
        // message entry 1.
        if (sensorManager.getDefaultSensor(1) != null) {
            return sensorManager;
        }
        throw new SensorException(Messages.formatLegacyMessage(strings[1], new String[0]));
    }

    static SensorManager getProximityManager() throws SensorException {
        SensorManager sensorManager = (SensorManager) Application.getInstance().getSystemService(strings[2]);
        // Same check for sensor type 3, failing with message entry 3.
        if (sensorManager.getDefaultSensor(3) != null) {
            return sensorManager;
        }
        throw new SensorException(Messages.formatLegacyMessage(strings[3], new String[0]));
    }

    static {
        // Runs once when the class loads, adding an AppStartListener to the application.
        Application.getInstance().addListener(new AppStartListener());
    }

    // Decodes an obfuscated string constant
    private static String decrypt(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 110 : 58 : 11 : 122 : 84));
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 110);
        }
        return chars;
    }
}
