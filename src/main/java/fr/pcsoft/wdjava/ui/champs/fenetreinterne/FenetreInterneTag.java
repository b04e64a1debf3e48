package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

/**
 * Interface de marquage.
 */
interface FenetreInterneTag
{
}
