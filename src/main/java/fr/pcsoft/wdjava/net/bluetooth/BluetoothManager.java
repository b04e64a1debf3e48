package fr.pcsoft.wdjava.net.bluetooth;

import java.io.IOException;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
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
	 * Une socket connectée à l'appareil de cette adresse (MAC), sur ce port : l'identifiant (UUID)
	 * du service. Sans Bluetooth sur l'appareil, BluetoothException.
	 */
	public BluetoothSocket openSocket(String strAdresse, String strPort) throws BluetoothException, IOException
	{
		BluetoothAdapter adaptateur = BluetoothAdapter.getDefaultAdapter();
		if (adaptateur == null)
		{
			throw new BluetoothException();
		}
		BluetoothSocket socket = adaptateur.getRemoteDevice(strAdresse).createRfcommSocketToServiceRecord(UUID.fromString(strPort));
		// la recherche d'appareils ralentit la connexion
		adaptateur.cancelDiscovery();
		try
		{
			socket.connect();
		}
		catch (IOException e)
		{
			try
			{
				socket.close();
			}
			catch (IOException eFermeture)
			{
			}
			throw e;
		}
		return socket;
	}
}
