package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Gradient background (of the splash screen).
 */
public interface IWDDegrade
{
}
