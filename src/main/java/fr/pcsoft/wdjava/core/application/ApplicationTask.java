package fr.pcsoft.wdjava.core.application;

/**
 * Travail que l'application confie à un module (à sa libération, par exemple) : son run().
 */
public abstract class ApplicationTask implements Runnable
{
}
