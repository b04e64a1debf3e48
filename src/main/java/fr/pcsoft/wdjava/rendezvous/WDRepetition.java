package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.EDateRepetition;

import java.text.ParseException;

/**
 * Type WL Repetition d'un rendez-vous : type, fin (date ou nombre d'occurrences) et, pour
 * une repetition personnalisee, les minutes, heures, jours du mois, mois et jours de la semaine.
 */
public class WDRepetition extends WDObjet
{
	private int type = 0;
	private int typeFin = 0;
	private WDDateHeure dateFin = new WDDateHeure();
	private int nbOccurrence = 0;
	private String minute = "";
	private String heure = "";
	private String jourDuMois = "";
	private String mois = "";
	private String jourDeLaSemaine = "";

	public WDRepetition()
	{
	}

	/**
	 * @param dateReference date a partir de laquelle la repetition s'applique
	 * @return les valeurs de la repetition personnalisee
	 * @throws ParseException si une des listes de valeurs est invalide
	 */
	public EDateRepetition getDateRepetition(WDDateHeure dateReference) throws ParseException
	{
		return new EDateRepetition(minute, heure, jourDuMois, mois, jourDeLaSemaine);
	}

	public String getMinutes()
	{
		return minute;
	}

	public String getHours()
	{
		return heure;
	}

	public String getDaysOfMonth()
	{
		return jourDuMois;
	}

	public String getMonths()
	{
		return mois;
	}

	public String getDaysOfWeek()
	{
		return jourDeLaSemaine;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (PropertyOrdinalMap.ordinals[propriete.ordinal()])
		{
		case 1:
			return dateFin;
		case 2:
			return new WDChaine(heure);
		case 3:
			return new WDChaine(jourDeLaSemaine);
		case 4:
			return new WDChaine(jourDuMois);
		case 5:
			return new WDChaine(minute);
		case 6:
			return new WDChaine(mois);
		case 7:
			return new WDEntier4(nbOccurrence);
		case 8:
			return new WDEntier4(type);
		case 9:
			return new WDEntier4(typeFin);
		default:
			return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (PropertyOrdinalMap.ordinals[propriete.ordinal()])
		{
		case 1:
			dateFin.setValeur(valeur);
			break;
		case 2:
			heure = valeur.getString();
			break;
		case 3:
			jourDeLaSemaine = valeur.getString();
			break;
		case 4:
			jourDuMois = valeur.getString();
			break;
		case 5:
			minute = valeur.getString();
			break;
		case 6:
			mois = valeur.getString();
			break;
		case 7:
			nbOccurrence = valeur.getInt();
			break;
		case 8:
			type = valeur.getInt();
			break;
		case 9:
			typeFin = valeur.getInt();
			break;
		default:
			super.setProp(propriete, valeur);
			break;
		}
	}
}
