package fr.pcsoft.wdjava.ui.svg;

/**
 * Longueur SVG : une valeur et son unité (px par défaut).<br>
 */
final class Length implements Value
{
	private final float value;
	private final SvgUnit unit;

	Length(float value)
	{
		this(value,SvgUnit.px);
	}

	Length(float value,SvgUnit unit)
	{
		this.value=value;
		this.unit=unit;
	}

	final float getValue()
	{
		return value;
	}

	final SvgUnit getUnit()
	{
		return unit;
	}

	/**
	 * Longueur en pixels pour la résolution donnée (points par pouce) ; un pourcentage rend sa valeur.<br>
	 * em et ex se rapportent à la taille de police initiale de 12pt.<br>
	 */
	final float resolve(float dpi)
	{
		switch(unit)
		{
			case in:
				return value*dpi;
			case cm:
				return value*dpi/2.54f;
			case mm:
				return value*dpi/25.4f;
			case pt:
				return value*dpi/72f;
			case pc:
				return value*dpi/6f;
			case em:
				return value*dpi/6f;
			case ex:
				return value*dpi/12f;
			default:
				return value;
		}
	}

	@Override
	public void dispose()
	{
	}
}
