package fr.pcsoft.wdjava.core.utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Valeurs d'une repetition WL, par champ : 1 minutes, 2 heures, 3 jours du mois, 4 mois,
 * 5 jours de la semaine. Chaque champ est une liste "a,b,c-d" ; un element qui commence par "*" (toute
 * valeur, ou toutes les n unites) donne la valeur INTERVALLE.
 */
public class EDateRepetition
{
	/**
	 * Valeur d'un champ qui se repete a intervalle regulier
	 */
	public static final int INTERVALLE = 99;

	private final List<Set<Integer>> valeursParChamp = new ArrayList<>();

	/**
	 * @throws ParseException si un champ n'est pas une liste de nombres
	 */
	public EDateRepetition(String minutes, String heures, String joursDuMois, String mois, String joursDeLaSemaine) throws ParseException
	{
		for (String champ : new String[] { minutes, heures, joursDuMois, mois, joursDeLaSemaine })
		{
			valeursParChamp.add(lireChamp(champ));
		}
	}

	/**
	 * @param index le champ (1 a 5)
	 * @return les valeurs du champ, null si le champ est vide
	 */
	public Set<Integer> getValues(int index)
	{
		return valeursParChamp.get(index - 1);
	}

	private static Set<Integer> lireChamp(String champ) throws ParseException
	{
		if (champ == null || champ.trim().length() == 0)
		{
			return null;
		}
		Set<Integer> valeurs = new TreeSet<>();
		for (String element : champ.split(","))
		{
			element = element.trim();
			if (element.startsWith("*"))
			{
				valeurs.add(INTERVALLE);
				continue;
			}
			int tiret = element.indexOf('-', 1);
			try
			{
				if (tiret > 0)
				{
					int fin = Integer.parseInt(element.substring(tiret + 1).trim());
					for (int valeur = Integer.parseInt(element.substring(0, tiret).trim()); valeur <= fin; valeur++)
					{
						valeurs.add(valeur);
					}
				}
				else
				{
					valeurs.add(Integer.parseInt(element));
				}
			}
			catch (NumberFormatException e)
			{
				throw new ParseException(champ, 0);
			}
		}
		return valeurs;
	}
}
