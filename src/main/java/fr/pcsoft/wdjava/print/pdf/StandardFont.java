package fr.pcsoft.wdjava.print.pdf;

/**
 * Police standard PDF dont les metriques sont connues (boite englobante et chasse).
 */
public abstract class StandardFont extends FontMetrics
{
	protected float bboxLeft = 0;
	protected float bboxBottom = 0;
	protected float bboxRight = 0;
	protected float bboxTop = 0;
	protected float underlinePosition = 0;
	protected float underlineThickness = 0;
	protected float fixedWidth = 0;

	protected StandardFont()
	{
		initMetrics();
		ascent = bboxTop;
	}

	protected abstract void initMetrics();

	public abstract FontFamily getFamily();

	@Override
	public float getCharWidth(char c)
	{
		return fixedWidth;
	}

	@Override
	public float getDescent()
	{
		return -bboxBottom;
	}

	@Override
	public float getLineHeight()
	{
		return bboxTop - bboxBottom;
	}

	/**
	 * Retourne les metriques de la police standard de la famille et du style demandes.
	 *
	 * @param family le nom de la police (famille seule ou nom PDF complet)
	 * @param bold gras
	 * @param italic italique
	 * @param fallback famille utilisee si le nom n'est pas celui d'une police standard (peut etre null)
	 * @return les metriques, null si elles ne sont pas disponibles
	 */
	public static StandardFont getFont(String family, boolean bold, boolean italic, FontFamily fallback)
	{
		String base = family != null ? getBaseName(family) : "";
		for (FontFamily candidate : FontFamily.values())
		{
			int code = FontCodes.fontCodes[candidate.ordinal()];
			boolean candidateBold = code >= 1 && code <= 6;
			boolean candidateItalic = code >= 4;
			if (candidateBold == bold && candidateItalic == italic && getBaseName(candidate.getName()).equalsIgnoreCase(base))
			{
				switch (FontMap.fontIndex[candidate.ordinal()])
				{
				case 4:
					return new CourierBoldFont(null);
				case 5:
					return new CourierObliqueFont(null);
				case 6:
					return new CourierBoldObliqueFont(null);
				default:
					return null;
				}
			}
		}
		return fallback != null ? getFont(fallback.getName(), bold, italic, null) : null;
	}

	private static String getBaseName(String name)
	{
		int separator = name.indexOf('-');
		return separator > 0 ? name.substring(0, separator) : name;
	}
}
