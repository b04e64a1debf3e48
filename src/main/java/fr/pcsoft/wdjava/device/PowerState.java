/*
 * Controls application standby per power source and reads the battery state. Two static flags hold
 * whether standby is wanted while charging and while on battery. applyStandby updates them,
 * applies the one matching the current plugged state to every window, and keeps a broadcast
 * receiver registered only while the two flags differ. Battery level and charging state are read
 * from the sticky battery broadcast.
 */
package fr.pcsoft.wdjava.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.Iterator;

public class PowerState
{
	/**
	 * Public flags tested bit by bit in applyStandby.
	 */
	public static final int FLAG_STANDBY=0x02;
	public static final int FLAG_DIM=0x03;
	public static final int FLAG_KEEP_ON=0x04;
	public static final int FLAG_DEFAULT=0x01;

	private static final int FLAG_PLUGGED=0x01;
	private static final int FLAG_WAKE_LOCK=0x02;

	private static final String keys[]={
						decrypt(stringToChars("")),
						decrypt(stringToChars("")),
						decrypt(stringToChars("")),
						decrypt(stringToChars("")),
						decrypt(stringToChars("")),
						decrypt(stringToChars(""))
	};

	/**
	 * Both default to true; applyStandby chooses between them with isPluggedIn.
	 */
	static boolean chargingStandby=true;
	static boolean batteryStandby=true;

	/**
	 * Examples: flag 0x03 sets both values; 0x01 sets only batteryStandby; 0x04 matches neither
	 * bit, so nothing changes but the current state is still reapplied.
	 */
	public static final void applyStandby(boolean standby,int flag)
	{
		if((flag&FLAG_STANDBY)>0)
			chargingStandby=standby;
		if((flag&FLAG_PLUGGED)>0)
			batteryStandby=standby;

		Application app=Application.getInstance();
		Context context=app.getContext();
		setStandby(isPluggedIn(context)?chargingStandby:batteryStandby);

		// Only when the two values differ can a change of power source change the standby state,
		// so the receiver is kept just for that case.
		if(chargingStandby!=batteryStandby)
			registerChargeReceiver(context);
		else
			unregisterChargeReceiver(context);

	}

	/**
	 * Windows are touched only when the requested state differs from the application's current
	 * one.
	 */
	private static final void setStandby(boolean standby)
	{
		Application motherApp=Application.getInstance();
		if(standby!=motherApp.isStandbyActive())
		{
			// On applique la veille à toutes les fenêtres de l'application
			Iterator<WDFenetre> it=motherApp.getWindows();
			while(it.hasNext())
			{
				((WDFenetre)it.next()).setVeilleActive(standby);
			}
			motherApp.setStandbyActive(standby);
		}
	}

	/**
	 * On Marshmallow and later, BatteryManager.isCharging answers, with false when the service is
	 * missing. Earlier versions read the sticky intent returned by registerReceiver with a null
	 * receiver, which registers nothing.
	 */
	public static boolean isPluggedIn(Context context)
	{
		if (DirectoryUtils.isSdkAtLeast(AndroidVersion.MARSHMALLOW))
		{
			BatteryManager bm = context.getSystemService(BatteryManager.class);
			if(bm!=null)
				return bm.isCharging();
			else
				return false;
		}
		else
		{
			Intent batteryStatus = context.registerReceiver(null,new IntentFilter(keys[3]));
			int status = batteryStatus.getIntExtra(keys[5],-1);
			// When the extra equals BATTERY_STATUS_CHARGING, a second read of the same extra
			// decides, giving false only for 3 or 4; otherwise the result is true only for 1.
			if(status==BatteryManager.BATTERY_STATUS_CHARGING){
				int isPlugged = batteryStatus.getIntExtra(keys[5],BatteryManager.BATTERY_PLUGGED_AC);
				return isPlugged!=3&&isPlugged!=4;
			}
			return status==1;
		}
	}

	/**
	 * The null guard prevents a second registration. One receiver object is registered for two
	 * filters, so a single unregisterReceiver removes both.
	 */
	private static final void registerChargeReceiver(Context context)
	{
		if(chargeReceiver==null)
		{
			chargeReceiver=new ChargeStateReceiver();
			context.registerReceiver(chargeReceiver,new IntentFilter(keys[1]));
			context.registerReceiver(chargeReceiver,new IntentFilter(keys[0]));
		}
	}

	private static final void unregisterChargeReceiver(Context context)
	{
		if(chargeReceiver!=null)
		{
			context.unregisterReceiver(chargeReceiver);
			chargeReceiver=null;
		}
	}

	/**
	 * Rounds the percentage up: level 1 and scale 3 give 33.33, so 34; level 37 and scale 50 give
	 * 74. A missing extra (-1) or a zero scale throws SensorException.
	 */
	public static final int getBatteryLevel() throws SensorException
	{
		Intent intent = Application.getInstance().getContext().registerReceiver(null , new IntentFilter(keys[3]));
		int level = intent.getIntExtra(keys[4],-1);
		int scale = intent.getIntExtra(keys[2],-1);
		if(level>=0&&scale>0)//l'infini ne doit pas exister
			return (int)Math.ceil((float)level / scale * 100f);
		throw new SensorException("");
	}

	/**
	 * True only when the extra equals 1; a missing extra gives -1 and returns false.
	 */
	public static final boolean isCharging()
	{
		Intent intent =Application.getInstance().getContext().registerReceiver(null , new IntentFilter(keys[3]));
		return intent.getIntExtra(keys[5],-1)==1;
	}

	private static BroadcastReceiver chargeReceiver=null;

	/**
	 * XORs each char with one of five values picked by index modulo 5; index 0 uses 123. The
	 * result is interned.
	 */
	private static String decrypt(char chars[])
	{
		final int len=chars.length;
		char c1;
		int complement;
		for(int i=0;len>i;++i)
		{
			c1=chars[i];
			switch (i%5)
			{
				case 0:
					complement=123;
					break;
				case 1:
					complement=73;
					break;
				case 2:
					complement=5;
					break;
				case 3:
					complement=81;
					break;
				default:
					complement=12;
					break;
			}
			chars[i]=(char)(c1^complement);
		}
		return new String(chars).intern();
	}

	/**
	 * A single-char input is XORed once more with the index-4 value before decrypt runs.
	 */
	private static char[] stringToChars(String str)
	{
		final char chars[]=str.toCharArray();
		if(chars.length<2)
			chars[0]^=12;
		return chars;
	}
}
