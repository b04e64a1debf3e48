package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Masque de saisie defini en WL : l'objet est initialise par la procedure du fournisseur de masques
 * qui le recoit.
 */
public class WDMasqueSaisieWL extends WDObjet
{
}
