package fr.pcsoft.wdjava.notification;

import java.util.EnumMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * WL type Notification: a notification shown in the status bar (..Titre, ..Message, ..ActionClic,
 * ..Format), or the one a push message delivers (..Titre, ..Message, ..Contenu).
 */
public class WDNotification extends WDObjet
{
	protected Map<EWDPropriete, WDObjet> m_mapProprietes = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);
	protected Format m_format = new Format();

	public WDNotification()
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_FORMAT)
			return m_format;
		WDObjet valeur = m_mapProprietes.get(propriete);
		return (valeur != null) ? valeur : new WDChaineA("");
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		m_mapProprietes.put(propriete, valeur.getValeur().getClone());
	}

	/**
	 * ..Format of a notification: ..Type and ..Contenu of its expanded text.
	 */
	public static class Format extends WDObjet
	{
		protected Map<EWDPropriete, WDObjet> m_mapProprietes = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			WDObjet valeur = m_mapProprietes.get(propriete);
			return (valeur != null) ? valeur : new WDChaineA("");
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			m_mapProprietes.put(propriete, valeur.getValeur().getClone());
		}
	}
}
