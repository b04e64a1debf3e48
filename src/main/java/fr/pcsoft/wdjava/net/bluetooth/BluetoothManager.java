package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothSocket;

/**
 * Accès au Bluetooth de l'appareil.
 */
public final class BluetoothManager
{
	private static final BluetoothManager ms_instance = new BluetoothManager();

	private BluetoothManager()
	{
	}

	public static BluetoothManager getInstance()
	{
		return ms_instance;
	}

	/**
	 * Une socket connectée à l'appareil de cette adresse, sur ce port.
	 */
	public BluetoothSocket openSocket(String strAdresse, String strPort)
	{
		throw new UnsupportedOperationException();
	}
}
