package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ini.IniFile;

/**
 * Fonctions WL des fichiers INI.
 */
public class WDAPIReg
{
	/**
	 * INILit(section, clé, défaut, fichier) : la valeur de la clé (fichier UTF-8, section et clé sans
	 * casse), sinon la valeur par défaut.
	 */
	public static WDObjet iniLit(String strSection, String strCle, String strValeurDefaut, String strFichier)
	{
		return new WDChaineA(IniFile.read(strSection, strCle, strValeurDefaut, strFichier));
	}
}
