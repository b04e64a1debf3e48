package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Le résultat d'une procédure qui ne renvoie rien : "" en chaîne, 0 en nombre.
 */
public class WDVoid extends WDObjet
{
	private final String m_strNomProcedure;

	/**
	 * @param strNomProcedure la procédure qui n'a rien renvoyé
	 */
	public WDVoid(String strNomProcedure)
	{
		m_strNomProcedure = strNomProcedure;
	}

	@Override
	public String getNomType()
	{
		return "Void (" + m_strNomProcedure + ")";
	}
}
