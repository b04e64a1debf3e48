package fr.pcsoft.wdjava.core.types;

import java.time.LocalTime;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Heure WL, "HHMMSSCC" en chaîne (CC : centièmes) ; une nouvelle heure vaut l'heure courante.
 * Un texte plus court est complété de zéros : "2359" est 23:59:00.00.
 */
public class WDHeure extends WDObjet
{
	private static final int CENTIEMES_JOUR = 24 * 3600 * 100;

	private int m_nCentiemes;

	public WDHeure()
	{
		m_nCentiemes = (int) (LocalTime.now().toNanoOfDay() / 10000000L);
	}

	public WDHeure(String strValeur)
	{
		setValeur(strValeur);
	}

	static int versCentiemes(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDHeure)
		{
			return ((WDHeure) v).m_nCentiemes;
		}
		String s;
		if (v instanceof WDDateHeure)
		{
			s = v.getString().substring(8);
		}
		else if (v.isValeurNull())
		{
			s = "";
		}
		else
		{
			s = v.getString().trim();
			// Forme HH:MM:SS(.mmm) : les séparateurs sont retirés.
			s = s.replace(":", "").replace(".", "");
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++)
		{
			sb.append(s.charAt(i));
		}
		while (sb.length() < 8)
		{
			sb.append('0');
		}
		int h = Integer.parseInt(sb.substring(0, 2));
		int m = Integer.parseInt(sb.substring(2, 4));
		int sec = Integer.parseInt(sb.substring(4, 6));
		int c = Integer.parseInt(sb.substring(6, 8));
		return ((h * 60 + m) * 60 + sec) * 100 + c;
	}

	private static WDHeure depuis(long nCentiemes)
	{
		WDHeure h = new WDHeure("");
		h.m_nCentiemes = (int) (((nCentiemes % CENTIEMES_JOUR) + CENTIEMES_JOUR) % CENTIEMES_JOUR);
		return h;
	}

	@Override
	public String getString()
	{
		int c = m_nCentiemes % 100;
		int s = (m_nCentiemes / 100) % 60;
		int m = (m_nCentiemes / 6000) % 60;
		int h = m_nCentiemes / 360000;
		return String.format("%02d%02d%02d%02d", h, m, s, c);
	}

	/**
	 * HHMMSSCC lu comme un nombre : l'ordre des nombres est celui des heures.
	 */
	@Override
	public long getLong()
	{
		return Long.parseLong(getString());
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public Object getJSONValue()
	{
		String s = getString();
		return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_nCentiemes = versCentiemes(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(new WDChaineA(valeur));
	}

	/**
	 * Heure + durée (un nombre est compté en centièmes), modulo 24 heures.
	 */
	@Override
	public WDObjet opPlus(WDObjet x)
	{
		return depuis(m_nCentiemes + centiemes(x));
	}

	/**
	 * Heure - heure donne une durée ; heure - durée donne une heure.
	 */
	@Override
	public WDObjet opMoins(WDObjet x)
	{
		WDObjet v = x.getValeur();
		if (v instanceof WDHeure)
		{
			return new WDDuree((long) (m_nCentiemes - ((WDHeure) v).m_nCentiemes) * 10);
		}
		return depuis(m_nCentiemes - centiemes(v));
	}

	private static long centiemes(WDObjet x)
	{
		WDObjet v = x.getValeur();
		if (v instanceof WDDuree)
		{
			return ((WDDuree) v).getLong() / 10;
		}
		return v.getLong();
	}
}
