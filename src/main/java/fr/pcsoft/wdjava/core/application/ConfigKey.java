package fr.pcsoft.wdjava.core.application;

/**
 * Sections de la configuration de l'application lue par ConfigStore.
 */
public enum ConfigKey
{
	BUILD,
	DEBUG
}
