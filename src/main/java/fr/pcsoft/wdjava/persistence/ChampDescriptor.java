package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ui.UiContext;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.ChampElement;
import fr.pcsoft.wdjava.ui.champs.ContainerChamp;

public abstract class ChampDescriptor
		implements ChampContract
{
	private static final String ERROR_MESSAGE = decrypt(prepareKey(""));

	public static ChampContract create(int type, Object input)
	{
		switch (type)
		{
			case 1:
				return new NamedChampDescriptor(input.toString());
			case 2:
				return new ExpressionChampDescriptor(input.toString());
			case 3:
				return new ObjectChampDescriptor(input, 0);
			case 4:
				return new ObjectChampDescriptor(input, 1);
			default:
				WDErreurManager.reportError(Messages.formatLegacyMessage(ERROR_MESSAGE,
						new String[] {}));
				return null;
		}
	}

	@Override
	public String resolvePath(String path, ChampElement champ, String delimiter)
	{
		final ContainerChamp superChamp = champ.getSuperChamp();
		if (superChamp != null)
		{
			return resolvePath(delimiter + superChamp.getName() + path, superChamp, delimiter);
		}
		return path;
	}
	protected ChampDescriptor()
	{}

	private static String decrypt(final char[] chars)
	{
		final int len = chars.length;
		for (int c = 0; len > c; c++)
		{
			final char		ch = chars[c];
			final int       slot = c % 5;
			final char      key3 = '\u0003';
			final char       key0 = '\f';
			final char       key1 = '\u000b';
			final char       key2 = 'c';
			final char       key4 = '\u001e';

			switch (slot)
			{
				case 0:
					chars[c] = (char) (ch ^ key0);
					break;
				case 1:
					chars[c] = (char) (ch ^ key1);

					break;
				case 2:
					chars[c] = (char) (ch ^ key2);
					break;
				case 3:
					chars[c] = (char) (ch ^ key3);
					break;
				default:
					chars[c] = (char) (ch ^ key4);
					break;
			}
		}

		return new String(chars).intern();
	}

	private static char[] prepareKey(String input)
	{
		final char[] chars = input.toCharArray();
		if (chars.length == 1)
		{
			int c = 0;
			chars[c] ^= (30);
		}

		return chars;
	}

	@Override
	public String getText(UiContext context)
	{
		return "";
	}
	@Override
	public void		applyState(ChampElement champ, boolean forceVisible) {}
	@Override
	public void		reset() 
	{}
	@Override
	public void attachWindow(WDFenetre window) {}
}
