package fr.pcsoft.wdjava.net.bluetooth;

/**
 * Echec d'une opération Bluetooth.
 */
public class BluetoothException extends Exception
{
}
