package fr.pcsoft.wdjava.core;

/**
 * Valeur qu'un appel rend en plus de son résultat (ex : l'encodage d'un fichier lu).
 */
public class ExecutionContext<T>
{
	private T m_valeur = null;

	public T getValue()
	{
		return m_valeur;
	}

	public void setValue(T valeur)
	{
		m_valeur = valeur;
	}
}
