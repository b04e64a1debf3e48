package fr.pcsoft.wdjava.core.application;

/**
 * Plateforme d'exécution du framework.
 */
public enum Platform
{
	ANDROID
}
