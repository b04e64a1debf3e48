package fr.pcsoft.wdjava.ui.cache2;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.cache.CacheType;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.ui.champs.DisplayableListControl;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.datasource.file.FileDataSource;

/**
 * Champ liste rempli par les enregistrements d'un fichier de données : le cache garde le numéro
 * d'enregistrement de chaque ligne chargée.
 */
public abstract class BaseListControl extends CacheListOwner
{
	private final List<Integer> records = new ArrayList<Integer>();
	private final PositionManager positionManager = new PositionManager();

	public BaseListControl(ListControl listControl) {
		super(listControl);
	}

	public boolean isReady() {
		return tableDefinition!=null && columnDefinition!=null;
	}

	/**
	 * Le nombre de lignes lues d'un coup : le dixième des enregistrements comptés.
	 */
	protected int computeChunk() {
		return cachedCount/10;
	}

	/**
	 * Le numéro d'enregistrement de la ligne chargée de cet indice, -1 si elle ne l'est pas.
	 */
	public int getRecordAt(int iRow) {
		return (iRow>=0 && iRow<records.size()) ? records.get(iRow) : -1;
	}

	@Override
	public int getCurrentIndex() {
		return records.indexOf(getCurrentRecord());
	}

	/**
	 * La ligne sélectionnée du champ (à partir de 0), -1 si aucune ; goToIt : son enregistrement
	 * devient l'enregistrement en cours.
	 */
	public int getSelectedIndex(boolean goToIt) {
		int iRow = listControl.getValeur().getInt()-1;
		if (getRecordAt(iRow)<0) {
			return -1;
		}
		if (goToIt) {
			goToRecord(getRecordAt(iRow), false);
		}
		return iRow;
	}

	/**
	 * Ajoute au champ, à cet indice, la ligne de l'enregistrement en cours (de ce numéro).
	 */
	protected void appendRecord(int iRow, int iRecord) {
		records.add(iRow, iRecord);
		listControl.ajouterLigneEnregistrement(iRow, tableDefinition);
	}

	/**
	 * Les lignes à partir de cet indice seront relues ; bReload : la lecture commence.
	 */
	protected void fillFrom(int iRow, boolean bReload) {
		int iFrom = Math.max(0, Math.min(iRow, records.size()));
		records.subList(iFrom, records.size()).clear();
		listControl.supprimerLignesDepuis(iFrom);
		if (bReload) {
			reload();
		}
	}

	public PositionManager getPositionManager() {
		return positionManager;
	}

	/**
	 * Le fichier n'a pas de filtre : seul le filtre vide s'applique.
	 */
	public boolean applyFilter(String filter) {
		return filter==null || filter.length()==0;
	}

	/**
	 * Trie sur la rubrique nommée ("-" devant : décroissant) : les lignes sont relues dans cet
	 * ordre. Faux si le fichier n'a pas cette rubrique.
	 */
	public boolean applySort(String sortExpression) {
		boolean bDescending = sortExpression.startsWith("-");
		String strColumn = sortExpression.replaceFirst("^[+-]", "").trim();
		if (tableDefinition==null || !tableDefinition.isRubrique(strColumn)) {
			return false;
		}
		columnDefinition = new ColumnDefinition(strColumn);
		forward = !bDescending;
		fillFrom(0, true);
		return true;
	}

	/**
	 * Le champ n'a plus de ligne sélectionnée.
	 */
	public void clearSelection(String what) {
		if (listControl instanceof DisplayableListControl) {
			((DisplayableListControl)listControl).getPosition(-1);
		}
	}

	/**
	 * Le champ est détruit : le cache oublie ses lignes et le fichier.
	 */
	public void onDestroy() {
		records.clear();
		tableDefinition = null;
		columnDefinition = null;
	}

	public abstract void reload();

	public abstract void runLoop();

	public abstract void onRowChanged(int positionInTable, boolean fromDatabase, boolean refeshView);

	protected abstract void fillCache(boolean forceFill, boolean refreshView);

	public abstract Object getRow(int iIndex);

	public abstract int showSelectedItem(boolean goToIt, boolean firstOccurrence);

	public abstract void onRangeChanged(int firstRow, int count);

	public abstract void reset();

	protected abstract void onReset();

	public abstract boolean isIdle();

	public abstract void onPause();

	public abstract CacheType getCacheType();

	public abstract int findRow(FileDataSource _hf, String columnName, int header, int searchType);

	public abstract boolean acceptsObject(WDObjet source);

	/**
	 * Garde et rétablit l'enregistrement en cours du fichier par son numéro.
	 */
	public class PositionManager
	{
		/**
		 * @return le numéro de l'enregistrement en cours (-1 : aucun) ; l'ordre de parcours est celui
		 * de la rubrique que la lecture donne.
		 */
		public int savePosition(ColumnDefinition column, int iOptions) {
			return getCurrentRecord();
		}

		/**
		 * Relit l'enregistrement de ce numéro ; faux s'il n'existe plus.
		 */
		public boolean goTo(int iRecord, int iOptions) {
			return iRecord>=0 && tableDefinition.lit(iRecord);
		}
	}
}
