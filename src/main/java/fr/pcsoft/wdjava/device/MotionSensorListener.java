/*
 * Receives accelerometer events and passes the selected axis values to a WDCallback when any
 * selected axis moved more than the threshold since the last call. The setters fill in the
 * callback, axis mask, threshold and delay. register() is then called with a SensorManager to
 * register, unregister or reset depending on whether a callback is set. unregister() detaches from
 * the facade's manager and releases the callback.
 */
package fr.pcsoft.wdjava.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.types.WDReel;

final class MotionSensorListener implements SensorEventListener
{
	private boolean registered=false;
	private WDCallback callback=null;
	/**
	 * Bit 1 selects values[2], bit 2 values[1], bit 4 values[0]; the default 7 selects all three.
	 */
	private int axisMask=7;
	/**
	 * Values from the last event that triggered the callback; -1 at start, so the first event is
	 * compared against -1.
	 */
	private float lastValue[]=new float[]{-1,-1,-1};
	private double threshold=0;
	private int sensorDelay=SensorManager.SENSOR_DELAY_GAME;

	@Override
	public void onSensorChanged(SensorEvent sensorEvent)
	{
		if(sensorEvent.sensor.getType()==Sensor.TYPE_ACCELEROMETER&&callback!=null)
		{
			// Arguments are sized to the callback's parameter count, so only declared parameters
			// are filled, and unselected axes get 0.0.
			final int count=callback.getParameterCount();
			final WDReel input[]=new WDReel[count];
			boolean invoke=false;
			if((axisMask&1)==1)
			{
				if(count>=1)
					input[0]=WDCallback.toReel(sensorEvent.values[2]);
				// Plain assignment because this is the first check; the later axes OR into it.
				// Example: threshold 0.5, last -1, new 0.2 gives a difference of 1.2 > 0.5, so the
				// callback runs.
				invoke=Math.abs(lastValue[2]-sensorEvent.values[2])>threshold;
			}
			else if(count>=1)
				input[0]=WDCallback.toReel(0.0);
		
			if((axisMask&2)==2)
			{
				if(count>=2)
					input[1]=WDCallback.toReel(sensorEvent.values[1]);
				invoke|=Math.abs(lastValue[1]-sensorEvent.values[1])>threshold;
			}
			else if(count>=2)
				input[1]=WDCallback.toReel(0.0);

			if((axisMask&4)==4)
			{
				if(count>=3)
					input[2]=WDCallback.toReel(sensorEvent.values[0]);
				invoke|=Math.abs(lastValue[0]-sensorEvent.values[0])>threshold;
			}
			else if(count>=3)
				input[2]=WDCallback.toReel(0.0);

			// lastValue changes only when the callback runs, so small drifts add up until they
			// pass the threshold.
			if(invoke)
			{
				callback.execute(input);
				lastValue[0]=sensorEvent.values[0];
				lastValue[1]=sensorEvent.values[1];
				lastValue[2]=sensorEvent.values[2];
			}
		}
	} //onSensorChanged(SensorEvent sensorEvent)
		
	@Override
	public void onAccuracyChanged(Sensor sensor,int accuracy)
	{ //Ne fait rien
	}

	/**
	 * While registered, clearing the callback unregisters; with a callback still set, only the
	 * baseline is reset. A new sensorDelay therefore takes effect only on a fresh registration.
	 */
	public void register(SensorManager accelerometerManager)
	{
		if(registered)
		{
			if(callback==null)
			{
				accelerometerManager.unregisterListener(this,accelerometerManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
				registered=false;
			}
			else
				lastValue=new float[]{-1,-1,-1};
		}
		else if(callback!=null)
		{
			accelerometerManager.registerListener(this,accelerometerManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),sensorDelay);
			registered=true;
		}
	}

	/**
	 * If the facade returns no manager, nothing changes and registered stays true.
	 */
	public void unregister() throws SensorException
	{
		SensorManager mgr=SensorFacade.getAccelerometerManager();
		if(mgr!=null)
		{
			mgr.unregisterListener(this,mgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
			registered=false;
			if(callback!=null)
			{
				callback.release();
				callback=null;
			}
		}
	}

	public final boolean isRegistered()
	{
		return registered;
	}

	public void setCallback(WDCallback callback)
	{
		this.callback=callback;
	}

	public void setThreshold(double threshold)
	{
		this.threshold=threshold;
	}

	public void setAxisMask(int axisMask)
	{
		this.axisMask=axisMask;
	}

	/**
	 * Example: 2 gives FASTEST, 3 gives GAME, and 1 or any other value gives NORMAL, although the
	 * field's initial value is GAME.
	 */
	public void setSensorDelay(int sensorDelay)
	{
		switch(sensorDelay)
		{
			case 2:
				this.sensorDelay=SensorManager.SENSOR_DELAY_FASTEST;
				break;
			case 3:
				this.sensorDelay=SensorManager.SENSOR_DELAY_GAME;
				break;
			default:
				this.sensorDelay=SensorManager.SENSOR_DELAY_NORMAL;
				break;
		}
	}

	private MotionSensorListener()
	{
		super();
	}

	MotionSensorListener(AppStartListener appStartListener)
	{
		this();
	}
}
