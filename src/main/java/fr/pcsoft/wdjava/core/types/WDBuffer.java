package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Buffer : une suite d'octets ; lu comme une chaîne, un caractère par octet.
 */
public class WDBuffer extends WDObjet
{
	private byte[] m_tabOctets;

	public WDBuffer()
	{
		m_tabOctets = new byte[0];
	}

	public WDBuffer(byte[] tabOctets)
	{
		m_tabOctets = (tabOctets == null) ? new byte[0] : tabOctets.clone();
	}

	@Override
	public String getString()
	{
		return new String(m_tabOctets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return m_tabOctets.clone();
	}

	@Override
	public boolean isMemoBinaire()
	{
		return true;
	}

	/**
	 * L'octet à la position donnée (à partir de 1), buffer vide hors du buffer.
	 */
	@Override
	public WDObjet extraireChaine(int nPosition)
	{
		if (nPosition < 1 || nPosition > m_tabOctets.length)
		{
			return new WDBuffer();
		}
		return new WDBuffer(new byte[] { m_tabOctets[nPosition - 1] });
	}

	@Override
	public WDObjet extraireDebutChaine(int nFin)
	{
		return new WDBuffer(Arrays.copyOfRange(m_tabOctets, 0, Math.max(0, Math.min(nFin, m_tabOctets.length))));
	}

	@Override
	public WDObjet extraireFinChaine(int nDebut)
	{
		return new WDBuffer(Arrays.copyOfRange(m_tabOctets, Math.min(Math.max(nDebut, 1) - 1, m_tabOctets.length), m_tabOctets.length));
	}

	/**
	 * Une série de valeurs donne un octet par valeur ; toute autre valeur donne ses octets.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDSerie serie = valeur.checkType(WDSerie.class);
		if (serie != null)
		{
			int n = serie.getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
			byte[] t = new byte[n];
			for (int i = 0; i < n; i++)
			{
				t[i] = (byte) serie.get(i + 1).getInt();
			}
			m_tabOctets = t;
		}
		else
		{
			m_tabOctets = valeur.getDonneeBinaire();
		}
	}
}
