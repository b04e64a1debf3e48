package fr.pcsoft.wdjava.print.pdf;

/**
 * Peintre d'une page PDF : ecrit dans le contenu de la page courante.
 */
public class PdfPainter
{
	/**
	 * Page dont le contenu recoit les operateurs de dessin
	 */
	PageContent output;

	/**
	 * Niveau courant de sauvegarde de l'etat graphique
	 */
	private int level = 0;

	public PdfPainter(PageContent page)
	{
		output = page;
	}

	public void setPage(PageContent page)
	{
		output = page;
		level = 0;
	}

	/**
	 * Ramene l'etat graphique au niveau demande : restaure (Q) les niveaux en trop et,
	 * si bSave, sauvegarde (q) les niveaux manquants.
	 */
	void applyLevel(int nLevel, boolean bSave)
	{
		while (level > nLevel)
		{
			output.getContent().append('Q').append('\n');
			level--;
		}
		while (bSave && level < nLevel)
		{
			output.getContent().append('q').append('\n');
			level++;
		}
	}

	public void release()
	{
		output = null;
	}
}
