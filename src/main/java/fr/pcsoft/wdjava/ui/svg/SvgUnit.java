package fr.pcsoft.wdjava.ui.svg;

/**
 * Unités de longueur SVG.<br>
 */
enum SvgUnit
{
	px,
	in,
	cm,
	mm,
	pt,
	pc,
	em,
	ex,
	percent;

	/**
	 * Unité désignée par son nom de deux lettres, ou <code>null</code> si le nom n'en désigne aucune.<br>
	 */
	static SvgUnit getUnitFromName(String nom)
	{
		for(SvgUnit unite : values())
		{
			if(unite!=percent && unite.name().equals(nom))
				return unite;
		}
		return null;
	}
}
