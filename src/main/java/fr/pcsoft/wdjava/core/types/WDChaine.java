package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne WL.
 */
public class WDChaine extends WDObjet
{
	private String m_strValeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String strValeur)
	{
		m_strValeur = (strValeur == null) ? "" : strValeur;
	}

	/**
	 * Les octets lus un par caractère (ANSI).
	 */
	public WDChaine(byte[] tabOctets)
	{
		this(new String(tabOctets, StandardCharsets.ISO_8859_1));
	}

	/**
	 * "1" ou "0", comme un booléen lu en chaîne.
	 */
	public WDChaine(boolean bValeur)
	{
		this(bValeur ? "1" : "0");
	}

	/**
	 * Le nombre de tête d'une chaîne, comme Val() : espaces de tête ignorés, signe, chiffres,
	 * partie décimale après un point, exposant ; "44\r" donne 44, "abc" donne 0.
	 * Renvoie un Long pour un entier, un Double s'il y a une partie décimale.
	 */
	public static Number lireNombre(String s)
	{
		int n = s.length();
		int i = 0;
		while (i < n && (s.charAt(i) == ' ' || s.charAt(i) == '\t'))
		{
			i++;
		}
		int nDebut = i;
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
		{
			i++;
		}
		int nChiffres = i;
		while (i < n && Character.isDigit(s.charAt(i)) && s.charAt(i) < 128)
		{
			i++;
		}
		boolean bEntier = true;
		if (i < n && s.charAt(i) == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)) && s.charAt(i + 1) < 128)
		{
			bEntier = false;
			i++;
			while (i < n && Character.isDigit(s.charAt(i)) && s.charAt(i) < 128)
			{
				i++;
			}
		}
		if (i == nChiffres)
		{
			return Long.valueOf(0);
		}
		// Exposant (1.5e3), tel que l'écrit un nombre JSON.
		int j = i + 1;
		if (j < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E') && (s.charAt(j) == '-' || s.charAt(j) == '+'))
		{
			j++;
		}
		if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E') && j < n && Character.isDigit(s.charAt(j)) && s.charAt(j) < 128)
		{
			bEntier = false;
			i = j;
			while (i < n && Character.isDigit(s.charAt(i)) && s.charAt(i) < 128)
			{
				i++;
			}
		}
		String strNombre = s.substring(nDebut, i);
		if (bEntier)
		{
			try
			{
				return Long.valueOf(Long.parseLong(strNombre));
			}
			catch (NumberFormatException e)
			{
				// Trop grand pour un entier : lu comme un réel.
			}
		}
		return Double.valueOf(Double.parseDouble(strNombre));
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_strValeur.equalsIgnoreCase("vrai") || m_strValeur.equalsIgnoreCase("true") || getDouble() != 0;
	}

	/**
	 * Taille en caractères.
	 */
	public int getSize()
	{
		return m_strValeur.length();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strValeur = valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_strValeur = (valeur == null) ? "" : valeur;
	}
}
