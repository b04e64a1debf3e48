package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée en millisecondes. Un nombre affecté à une durée est compté en millisecondes.
 * ..Jour, ..Heure, ..Minute, ..Seconde sont les composantes ; ..EnMinutes la durée totale.
 */
public class WDDuree extends WDObjet
{
	static final long MS_SECONDE = 1000;
	static final long MS_MINUTE = 60 * MS_SECONDE;
	static final long MS_HEURE = 60 * MS_MINUTE;
	static final long MS_JOUR = 24 * MS_HEURE;

	private long m_nMillisecondes;

	public WDDuree()
	{
		m_nMillisecondes = 0;
	}

	public WDDuree(long nMillisecondes)
	{
		m_nMillisecondes = nMillisecondes;
	}

	/**
	 * Durée de nSigne (1 ou -1) fois les composantes données.
	 */
	public WDDuree(int nJours, int nHeures, int nMinutes, int nSecondes, int nMillisecondes, int nSigne)
	{
		m_nMillisecondes = nSigne * (nJours * MS_JOUR + nHeures * MS_HEURE + nMinutes * MS_MINUTE + nSecondes * MS_SECONDE + nMillisecondes);
	}

	private long composante(long nUnite, long nModulo)
	{
		return (Math.abs(m_nMillisecondes) / nUnite) % nModulo;
	}

	public boolean isNegative()
	{
		return m_nMillisecondes < 0;
	}

	public int getDays()
	{
		return (int) (Math.abs(m_nMillisecondes) / MS_JOUR);
	}

	public int getHours()
	{
		return (int) composante(MS_HEURE, 24);
	}

	public int getMinutes()
	{
		return (int) composante(MS_MINUTE, 60);
	}

	public int getSeconds()
	{
		return (int) composante(MS_SECONDE, 60);
	}

	public int getMilliseconds()
	{
		return (int) composante(1, 1000);
	}

	@Override
	public String getString()
	{
		return Long.toString(m_nMillisecondes);
	}

	@Override
	public long getLong()
	{
		return m_nMillisecondes;
	}

	@Override
	public double getDouble()
	{
		return m_nMillisecondes;
	}

	@Override
	public Object getJSONValue()
	{
		return Long.valueOf(m_nMillisecondes);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_nMillisecondes = valeur.getValeur().isValeurNull() ? 0 : valeur.getLong();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_JOUR:
				return new WDEntier4(getDays());
			case PROP_HEURE:
				return new WDEntier4(getHours());
			case PROP_MINUTE:
				return new WDEntier4(getMinutes());
			case PROP_SECONDE:
				return new WDEntier4(getSeconds());
			case PROP_ENMINUTES:
				return new WDEntier8(m_nMillisecondes / MS_MINUTE);
			default:
				return super.getProp(propriete);
		}
	}

	/**
	 * ..EnMinutes fixe la durée totale ; une composante remplace la sienne, un dépassement
	 * reporté sur les autres (..Seconde = 3725 d'une durée nulle donne 1 h 2 min 5 s).
	 */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_ENMINUTES:
				m_nMillisecondes = Math.round(valeur.getDouble() * MS_MINUTE);
				break;
			case PROP_JOUR:
				remplacerComposante(getDays(), MS_JOUR, valeur);
				break;
			case PROP_HEURE:
				remplacerComposante(getHours(), MS_HEURE, valeur);
				break;
			case PROP_MINUTE:
				remplacerComposante(getMinutes(), MS_MINUTE, valeur);
				break;
			case PROP_SECONDE:
				remplacerComposante(getSeconds(), MS_SECONDE, valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	private void remplacerComposante(long nAncienne, long nUnite, WDObjet valeur)
	{
		long nSigne = isNegative() ? -1 : 1;
		long nAbsolue = Math.abs(m_nMillisecondes) - nAncienne * nUnite + valeur.getLong() * nUnite;
		m_nMillisecondes = nSigne * nAbsolue;
	}

	/**
	 * Durée + durée (ou + un nombre de millisecondes) ; durée + heure ou date donne l'heure ou la date.
	 */
	@Override
	public WDObjet opPlus(WDObjet x)
	{
		WDObjet v = x.getValeur();
		if (v instanceof WDHeure || v instanceof WDDate)
		{
			return v.opPlus(this);
		}
		return new WDDuree(m_nMillisecondes + v.getLong());
	}

	@Override
	public WDObjet opMoins(WDObjet x)
	{
		return new WDDuree(m_nMillisecondes - x.getLong());
	}
}
