package fr.pcsoft.wdjava.print;

/**
 * Peripherique de sortie d'une impression.
 */
public interface PrintDevice
{
}
