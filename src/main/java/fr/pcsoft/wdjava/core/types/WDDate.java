package fr.pcsoft.wdjava.core.types;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Date WL, "AAAAMMJJ" en chaîne ; une nouvelle date vaut la date du jour.
 * En JSON une date s'écrit "AAAA-MM-JJ" ; elle se lit sous cette forme ou sous la forme AAAAMMJJ.
 */
public class WDDate extends WDObjet
{
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuuMMdd");

	private String m_strValeur;

	public WDDate()
	{
		m_strValeur = LocalDate.now().format(FORMAT);
	}

	public WDDate(String strValeur)
	{
		setValeur(strValeur);
	}

	/**
	 * "AAAAMMJJ" depuis une date, un nombre AAAAMMJJ ou un texte AAAAMMJJ, AAAA-MM-JJ (suivi ou non
	 * d'une heure). Un autre texte est gardé tel quel (date invalide).
	 */
	static String versAAAAMMJJ(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDDate)
		{
			return v.getString();
		}
		if (v instanceof WDDateHeure)
		{
			return v.getString().substring(0, 8);
		}
		if (v.isValeurNull())
		{
			return "";
		}
		if (v.isNumerique())
		{
			return String.format("%08d", v.getLong());
		}
		String s = v.getString().trim();
		if (s.matches("\\d{4}-\\d{2}-\\d{2}([T ].*)?"))
		{
			return s.substring(0, 4) + s.substring(5, 7) + s.substring(8, 10);
		}
		if (s.matches("\\d{8}(\\d*)"))
		{
			return s.substring(0, 8);
		}
		return s;
	}

	private LocalDate getLocalDate()
	{
		try
		{
			return LocalDate.parse(m_strValeur, FORMAT);
		}
		catch (DateTimeException e)
		{
			throw new WDException("Date invalide : \"" + m_strValeur + "\"");
		}
	}

	private static WDDate depuis(LocalDate date)
	{
		return new WDDate(date.format(FORMAT));
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public long getLong()
	{
		return WDChaine.lireNombre(m_strValeur).longValue();
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public Object getJSONValue()
	{
		if (m_strValeur.matches("\\d{8}"))
		{
			return m_strValeur.substring(0, 4) + "-" + m_strValeur.substring(4, 6) + "-" + m_strValeur.substring(6, 8);
		}
		return m_strValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strValeur = versAAAAMMJJ(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(new WDChaineA(valeur));
	}

	/**
	 * Date + n jours (ou + une durée).
	 */
	@Override
	public WDObjet opPlus(WDObjet x)
	{
		return depuis(getLocalDate().plusDays(nombreDeJours(x)));
	}

	/**
	 * Date - date donne un nombre de jours ; date - n donne une date.
	 */
	@Override
	public WDObjet opMoins(WDObjet x)
	{
		WDObjet v = x.getValeur();
		if (v instanceof WDDate)
		{
			return new WDEntier4((int) ChronoUnit.DAYS.between(((WDDate) v).getLocalDate(), getLocalDate()));
		}
		return depuis(getLocalDate().minusDays(nombreDeJours(v)));
	}

	private static long nombreDeJours(WDObjet x)
	{
		WDObjet v = x.getValeur();
		if (v instanceof WDDuree)
		{
			return ((WDDuree) v).getLong() / WDDuree.MS_JOUR;
		}
		return v.getLong();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_JOUR:
				return new WDEntier4(getLocalDate().getDayOfMonth());
			case PROP_MOIS:
				return new WDEntier4(getLocalDate().getMonthValue());
			default:
				return super.getProp(propriete);
		}
	}

	/**
	 * ..Jour++ passe au lendemain (en changeant de mois si besoin).
	 */
	@Override
	public void opIncProp(EWDPropriete propriete, WDObjet indice)
	{
		if (propriete == EWDPropriete.PROP_JOUR)
		{
			m_strValeur = getLocalDate().plusDays(1).format(FORMAT);
		}
		else if (propriete == EWDPropriete.PROP_MOIS)
		{
			m_strValeur = getLocalDate().plusMonths(1).format(FORMAT);
		}
		else
		{
			super.opIncProp(propriete, indice);
		}
	}

	@Override
	public void opDecProp(EWDPropriete propriete, WDObjet indice)
	{
		if (propriete == EWDPropriete.PROP_JOUR)
		{
			m_strValeur = getLocalDate().minusDays(1).format(FORMAT);
		}
		else if (propriete == EWDPropriete.PROP_MOIS)
		{
			m_strValeur = getLocalDate().minusMonths(1).format(FORMAT);
		}
		else
		{
			super.opDecProp(propriete, indice);
		}
	}
}
