package fr.pcsoft.wdjava.ui.svg;

/**
 * Attributs des éléments SVG transmis aux éléments, sous leur nom SVG.<br>
 */
enum Attribute
{
	x,
	y,
	dx,
	dy,
	width,
	height,
	rx,
	ry,
	cx,
	cy,
	r,
	x1,
	y1,
	x2,
	y2,
	gradientUnits,
	spreadMethod,
	href,
	fx,
	fy,
	d,
	pathLength,
	points,
	version,
	viewBox
}
