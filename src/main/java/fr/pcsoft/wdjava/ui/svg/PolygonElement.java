package fr.pcsoft.wdjava.ui.svg;

/**
 * Représente un élément SVG de type polygone.
 */
final class PolygonElement extends PolylineElement {}
