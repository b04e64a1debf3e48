package fr.pcsoft.wdjava.core.binding;

/**
 * Expression faite de chemins de membres (Variable.Membre.SousMembre).
 */
public class MemberExpression extends BindingExpression
{
	private final ExpressionPart[] parts;

	public MemberExpression(ExpressionPart... parts)
	{
		this.parts = parts;
	}

	/**
	 * Le chemin de ce rang, null s'il n'y en a pas.
	 */
	public ExpressionPart getPart(int index)
	{
		return index >= 0 && index < parts.length ? parts[index] : null;
	}
}
