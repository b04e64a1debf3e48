package fr.pcsoft.wdjava.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Détecte un changement d'orientation de l'appareil (capteur d'orientation, type 3) : quand l'orientation
 * s'écarte de plus de threshold degrés (sur un des trois axes) de la dernière orientation signalée
 * pendant au moins startDelay ms, la procédure reçoit l'azimut, le tangage et le roulis (selon ses
 * paramètres) ; un autre changement n'est signalé qu'après endDelay ms.
 */
final class OrientationDetector implements SensorEventListener
{
	private boolean listening = false;
	private WDCallback callback = null;
	private int threshold = 10;
	private int startDelay = 100;
	private int endDelay = 100;
	private float[] reference = null;
	private long changeStart = 0;
	private long lastReport = 0;

	OrientationDetector(AppStartListener appStartListener)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent)
	{
		if (sensorEvent.sensor.getType() != 3 || callback == null)
		{
			return;
		}
		final long millis = sensorEvent.timestamp / 1000000L;
		if (reference == null)
		{
			reference = sensorEvent.values.clone();
			return;
		}
		boolean changed = false;
		for (int i = 0; i < 3; i++)
		{
			changed |= ecart(sensorEvent.values[i], reference[i]) > threshold;
		}
		if (!changed)
		{
			changeStart = 0;
			return;
		}
		if (changeStart == 0)
		{
			changeStart = millis;
		}
		if (millis - changeStart >= startDelay && (lastReport == 0 || millis - lastReport >= endDelay))
		{
			reference = sensorEvent.values.clone();
			changeStart = 0;
			lastReport = millis;
			final WDObjet[] parameters = new WDObjet[Math.min(callback.getParameterCount(), 3)];
			for (int i = 0; i < parameters.length; i++)
			{
				parameters[i] = WDCallback.toReel(sensorEvent.values[i]);
			}
			callback.execute(parameters);
		}
	}

	// Ecart entre deux angles en degrés, par le plus court chemin.
	private static float ecart(float a, float b)
	{
		final float d = Math.abs(a - b) % 360f;
		return d > 180f ? 360f - d : d;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	public void start(SensorManager sensorManager)
	{
		if (listening)
		{
			if (callback == null)
			{
				sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(3));
				listening = false;
			}
			else
			{
				reference = null;
				changeStart = 0;
			}
		}
		else if (callback != null)
		{
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(3), SensorManager.SENSOR_DELAY_UI);
			listening = true;
		}
	}

	public void stop() throws SensorException
	{
		SensorManager sensorManager = SensorFacade.getProximityManager();
		sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(3));
		listening = false;
		if (callback != null)
		{
			callback.release();
			callback = null;
		}
	}

	public final boolean isListening()
	{
		return listening;
	}

	public void setCallback(WDCallback callback)
	{
		this.callback = callback;
	}

	public void setThreshold(int threshold)
	{
		this.threshold = Math.max(0, threshold);
	}

	public void setStartDelay(int startDelay)
	{
		this.startDelay = startDelay;
	}

	public void setEndDelay(int endDelay)
	{
		this.endDelay = endDelay;
	}
}
