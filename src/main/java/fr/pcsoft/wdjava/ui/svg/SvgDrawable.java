/*
 * Sub-interface of Marker that declares no methods of its own.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgDrawable extends Marker {
}
