package fr.pcsoft.wdjava.ui.cadre;

/**
 * Cadre qui dessine lui-même le bouton du champ qu'il entoure (bouton de déroulement d'une combo).
 */
public abstract class FrameWithButton extends DrawableFrame
{
}
