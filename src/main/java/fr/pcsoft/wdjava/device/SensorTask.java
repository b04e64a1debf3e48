package fr.pcsoft.wdjava.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.core.utils.WaitingTask;

/**
 * Lit une fois le capteur d'orientation (type 3) : la tâche se termine à la première mesure, dont
 * la valeur d'indice nOption (0 azimut, 1 tangage, 2 roulis, en degrés) est son résultat.
 * L'écouteur est posé dans SensorFacade.listener, que SensorFacade retire après l'attente.
 */
final class SensorTask extends WaitingTask
{
	private final int m_nOption;
	private final SensorManager m_manager;

	SensorTask(int nOption, SensorManager manager)
	{
		m_nOption = nOption;
		m_manager = manager;
	}

	@Override
	protected void launch()
	{
		final SensorEventListener ecouteur = new SensorEventListener()
		{
			@Override
			public void onSensorChanged(SensorEvent event)
			{
				if (event.values.length <= m_nOption || m_nOption < 0)
				{
					setError(new IndexOutOfBoundsException(String.valueOf(m_nOption)));
					return;
				}
				setResult(Integer.valueOf(Math.round(event.values[m_nOption])));
				release();
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy)
			{
			}
		};
		SensorFacade.listener = ecouteur;
		m_manager.registerListener(ecouteur, m_manager.getDefaultSensor(3), SensorManager.SENSOR_DELAY_NORMAL);
	}
}
