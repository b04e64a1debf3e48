package fr.pcsoft.wdjava.core.application;

/**
 * Ecouteur de l'application qui n'attend que sa libération (onRelease).
 */
public class ReleaseListener extends ApplicationListener
{
}
