package fr.pcsoft.wdjava.core;

/**
 * Procédure WL de rappel sous le nom que lui donnent les appelants de intent : c'est une ProcedureReference.
 */
public class CallbackReference extends ProcedureReference
{
	public CallbackReference(Object procedure)
	{
		super(procedure);
	}
}
