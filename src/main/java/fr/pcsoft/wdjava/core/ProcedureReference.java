package fr.pcsoft.wdjava.core;

/**
 * Procédure WL passée en paramètre à une fonction qui la rappellera : son nom ("COL_X.prG_Y",
 * "FEN_X.prL_Y"...) ou la valeur WL qui le donne. Un nom vide veut dire "aucune procédure".
 * WDCallback.create la retrouve par son nom (toString).
 */
public class ProcedureReference
{
	private final Object m_procedure;

	public ProcedureReference(Object procedure)
	{
		m_procedure = procedure;
	}

	@Override
	public String toString()
	{
		if (m_procedure == null)
		{
			return "";
		}
		return (m_procedure instanceof WDObjet) ? ((WDObjet) m_procedure).getString() : m_procedure.toString();
	}
}
