/*
 * Data source that feeds a pager of internal windows from a file. The pager adapter holds up to
 * three pages (previous, current, next), each tied to a record number. A page is built by loading
 * the source window and copying the current record onto it. nextWindow and previousWindow shift
 * those pages by one record in read order, first copying the current page's screen values back to
 * the file. They reread the file's original current record in a finally block. loadFirst and
 * moveTo set the current page, and reset clears all three.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.access.AccessMode;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.datasource.file.FileDataSource;

public class FenetreInterneNavigator
extends FileDataSource
{
	final FenetreInternePagerAdapter pagerAdapter;

	/**
	 * Builds a page for the file's current record; if the window fails to load, the page is still
	 * returned without a window.
	 */
	private FenetreInternePage createWindow()
	{
		if(!isValid())
			return null;
		FenetreInternePage page = new FenetreInternePage(pagerAdapter.fichier.getNomFenetreSource(), getCurrentRecord());
		WDFenetreInterne fi = pagerAdapter.fichier.chargerFenetreInterne(page.getName(),null);
		if(fi!=null)
		{
			fi.sourceToScreen(getSource());
			page.setFenetre(fi);
		}
		return page;
	}

	public final boolean canNavigateTo(int recno)
	{
		if(!isValid())
			return false;
		return table.lit(recno)?true:false;
	}

	public final boolean canShow(FenetreInternePage page)
	{
		if(!isValid())
			return false;
		return table.lit(page.getRecordNumber())?true:false;
	}

	/**
	 * Rereads the page's record, copies its window's screen values into the source and calls
	 * modifie; pages without a window, or whose record cannot be read, are skipped.
	 */
	public final void syncScroll(FenetreInternePage page)
	{
		if(!isValid())
			return;
		WDFenetreInterne fi = page.getFenetre();
		if(fi!=null&&table.lit(page.getRecordNumber()))
		{
			fi.screenToSource(getSource());
			table.modifie();
		}
	}

	public final void registerRecord(FenetreInternePage page)
	{
		int recno = page.getRecordNumber();
		// Record numbers of 0 or below are not registered.
		if(recno>0)
			pagerAdapter.registeredRecords.add(Integer.valueOf(recno));
	}

	final FenetreInternePage nextWindow()
	{
		if(!isValid())
			return null;
		FenetreInternePage window = null;
		if(pagerAdapter.pageCourante!=null)
			try
			{
				// The current record is saved so the finally block can reread it after the
				// lookahead reads.
				int i = getCurrentRecord();
				try
				{
					// With a next page built, the pages rotate: the old previous page is dropped,
					// current becomes previous, next becomes current, and a new next page is built
					// from the record after the old next page.
					if(pagerAdapter.pageSuivante!=null)
					{
						syncScroll(pagerAdapter.pageCourante);
						int fs = pagerAdapter.pageSuivante.getRecordNumber();
						// A page is built only if the anchor record reads, a following record
						// exists in the sort order, and the result is not out of range.
						if(table.lit(fs)&&
								table.litSuivant(column,descending,1)&&
								!table.isEnDehors())
						{
							pagerAdapter.pagePrecedente=pagerAdapter.pageCourante;
							pagerAdapter.pageCourante=pagerAdapter.pageSuivante;
							pagerAdapter.pageSuivante=createWindow();
							window=pagerAdapter.pageSuivante;
						}
					}
					else
					{
						// Without a next page, the record after the current page is read and only
						// the next page is built, with no rotation.
						int fs = pagerAdapter.pageCourante.getRecordNumber();
						if(table.lit(fs)&&
								table.litSuivant(column,descending,1)&&
								!table.isEnDehors())
						{
							pagerAdapter.pageSuivante=createWindow();
							window=pagerAdapter.pageSuivante;
						}
					}
				}
				finally
				{
					if(0<=i)
						table.lit(i);
				}
			}
			catch(Throwable e)
			{
				throw e;
			}
		return window;
	}

	final FenetreInternePage previousWindow()
	{
		if(!isValid())
			return null;
		FenetreInternePage window = null;
		if(pagerAdapter.pageCourante!=null)
			try
			{
				int i = getCurrentRecord();
				try
				{
					// Mirrors nextWindow: the old next page is dropped, previous becomes current,
					// and a new previous page is built from the record before it.
					if(pagerAdapter.pagePrecedente!=null)
					{
						syncScroll(pagerAdapter.pageCourante);
						// Lecture dans l'ordre inverse pour atteindre l'enregistrement précédent
						if(table.lit(pagerAdapter.pagePrecedente.getRecordNumber())
								&&table.litSuivant(column,!descending,1)
								&&!table.isEnDehors())
						{
							pagerAdapter.pageSuivante=pagerAdapter.pageCourante;
							pagerAdapter.pageCourante=pagerAdapter.pagePrecedente;
							pagerAdapter.pagePrecedente=createWindow();
							window=pagerAdapter.pagePrecedente;
						}
					}
					else
					{
						if(table.lit(pagerAdapter.pageCourante.getRecordNumber())
								&&table.litSuivant(column,!descending,1)
								&&!table.isEnDehors())
						{
							pagerAdapter.pagePrecedente=createWindow();
							window=pagerAdapter.pagePrecedente;
						}
					}
				}
				finally
				{
					if(0<=i)
						table.lit(i);
				}
			}
			catch(Throwable e)
			{
				throw e;
			}
		return window;
	}

	/**
	 * The display and search hooks below do nothing; search always returns 0 and getValue returns
	 * null.
	 */
	@Override
	public void updateDisplay()
	{
	}

	@Override
	public void clearDisplay()
	{
	}

	@Override
	public AccessMode getAccessMode()
	{
		return AccessMode.DIRECT_ACCESS;
	}

	@Override
	public void setSearchText(final String texte)
	{
	}

	@Override
	public int search(final WDFichierHF source, final String texte, int rechercheDepuis, int valeurNonTrouvee)
	{
		return 0;
	}

	@Override
	public int getPosition(boolean descendant)
	{
		return getPosition();
	}

	@Override
	public void reset() throws WDException
	{
		// The three pages and the first-page flag are cleared before the base reset.
		pagerAdapter.pageCourante=pagerAdapter.pagePrecedente=pagerAdapter.pageSuivante=null;
		pagerAdapter.firstPageShown=false;
		super.reset();
	}

	@Override
	public void loadFirst()
	{
		if(!isValid())
			return;
		// Only the current page is built here; its neighbours come later from nextWindow and
		// previousWindow.
		if(table.litPremier(column,descending)
				&&!table.isEnDehors())
			pagerAdapter.pageCourante=createWindow();
	}

	@Override
	public Object getValue(final int index)
	{
		return null;
	}

	@Override
	public void moveTo(int nbLignes)
	{
		if(!isValid())
			return;
		// Places the current page nbLignes records after the first in sort order, so 0 gives the
		// first and 2 the third. Negative values, or values at or above the record count, return
		// after the refresh without touching the pages.
		final int SV=getCurrentRecord();
		try
		{
			refresh();
			if(nbLignes<0)
				return;
			int count = getRecordCount();
			if(nbLignes>=count)
				return;
			// The current page's screen values are copied to the file before all three pages are
			// cleared.
			if(pagerAdapter.pageCourante!=null)
				syncScroll(pagerAdapter.pageCourante);
			pagerAdapter.pageSuivante=pagerAdapter.pageCourante=pagerAdapter.pagePrecedente=null;
			if(table.litPremier(column,descending)
					&&!table.isEnDehors())
			{
				// If the target record cannot be reached, returning here leaves all three pages
				// null.
				if(nbLignes!=0)
					if(!table.litSuivant(column,descending,nbLignes)
							||table.isEnDehors())
						return;
				pagerAdapter.pageCourante=createWindow();
			}
		}
		catch(Throwable e)
		{
			throw e;
		}
		finally
		{
			// The original record is reread on every exit, including the early returns.
			if(0<=SV)
				table.lit(SV);
		}
	}

	public FenetreInterneNavigator(FenetreInternePagerAdapter parent)
	{
		super();
		pagerAdapter=parent;
	}
}
