/*
 * Wraps a LocalDateTime and converts it to and from compact text in the 17-digit pattern held by
 * FORMAT. The numeric getters read that text back as a number. setValeur accepts another
 * DateHeure, a WDDate, ISO text carrying an offset, or digits with separators. Each setter stores
 * a new LocalDateTime, because LocalDateTime is immutable.
 */
package fr.pcsoft.wdjava.core.types;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * DateHeure WL, "AAAAMMJJHHMMSSmmm" en chaîne ; une nouvelle DateHeure vaut l'instant courant.
 */
public class WDDateHeure extends WDObjet
{
	/**
	 * The same 17-character pattern is used both to format and to parse, so getString output can
	 * always be read back by setValeur.
	 */
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuuMMddHHmmssSSS");

	private LocalDateTime m_dateHeure;

	public WDDateHeure()
	{
		m_dateHeure = LocalDateTime.now();
	}

	public WDDateHeure(String strValeur)
	{
		setValeur(strValeur);
	}

	public int getYear()
	{
		return m_dateHeure.getYear();
	}

	public int getMonth()
	{
		return m_dateHeure.getMonthValue();
	}

	public int getDay()
	{
		return m_dateHeure.getDayOfMonth();
	}

	public int getHour()
	{
		return m_dateHeure.getHour();
	}

	public int getMinute()
	{
		return m_dateHeure.getMinute();
	}

	public int getSecond()
	{
		return m_dateHeure.getSecond();
	}

	public void setMinute(int nMinute)
	{
		m_dateHeure = m_dateHeure.withMinute(nMinute);
	}

	public void setSeconde(int nSeconde)
	{
		m_dateHeure = m_dateHeure.withSecond(nSeconde);
	}

	public void setMilliSeconde(int nMilliSeconde)
	{
		// Only 0 to 999 fit: 1000 gives 1,000,000,000 nanoseconds, which withNano rejects with a
		// DateTimeException.
		m_dateHeure = m_dateHeure.withNano(nMilliSeconde * 1000000);
	}

	public void addHours(int nHeures)
	{
		m_dateHeure = m_dateHeure.plusHours(nHeures);
	}

	/**
	 * Millisecondes depuis le 1er janvier 1970 UTC, la DateHeure étant dans le fuseau local.
	 */
	public long getTimeInMillis()
	{
		// The result depends on the machine's time zone; for a local time inside a daylight-saving
		// gap or overlap, atZone picks the offset.
		return m_dateHeure.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	public long getTimestamp()
	{
		return getTimeInMillis();
	}

	@Override
	public String getString()
	{
		return m_dateHeure.format(FORMAT);
	}

	@Override
	public long getLong()
	{
		// The 17 digits fit easily in a long, so numeric order matches chronological order.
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
		return m_dateHeure.format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS"));
	}

	/**
	 * Depuis une DateHeure, une date (à minuit), ou un texte AAAAMMJJ[HHMMSS[mmm]] ou ISO.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDDateHeure)
		{
			// Sharing the object is harmless because LocalDateTime is immutable.
			m_dateHeure = ((WDDateHeure) v).m_dateHeure;
			return;
		}
		// A WDDate's text is kept as is; other text loses "-", ":", "T", "." and spaces, so
		// "AAAA-MM-JJ HH:MM" becomes 12 digits.
		String s = (v instanceof WDDate) ? v.getString() : v.getString().trim().replaceAll("[-:T. ]", "");
		// Only text with a 'T' and a trailing Z or ±hh:mm goes here; it is shifted to the same
		// instant in the system zone.
		if (!(v instanceof WDDate) && v.getString().trim().matches(".+T.+(Z|[+-]\\d{2}:\\d{2})"))
		{
			try
			{
				m_dateHeure = OffsetDateTime.parse(v.getString().trim()).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
				return;
			}
			catch (DateTimeException e)
			{
				throw new WDException("DateHeure invalide : \"" + s + "\"");
			}
		}
		StringBuilder sb = new StringBuilder(s);
		// Padding fills missing fields with zeros, so 8 digits give midnight; input longer than 17
		// digits is cut at 17.
		while (sb.length() < 17)
		{
			sb.append('0');
		}
		try
		{
			// A non-digit character or a month such as 13 fails here and becomes a WL error
			// showing the separator-free text.
			m_dateHeure = LocalDateTime.parse(sb.substring(0, 17), FORMAT);
		}
		catch (DateTimeException e)
		{
			throw new WDException("DateHeure invalide : \"" + s + "\"");
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(new WDChaineA(valeur));
	}
}
