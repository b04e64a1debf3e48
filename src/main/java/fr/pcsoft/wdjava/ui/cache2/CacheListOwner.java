package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.champs.ListControl;

/**
 * Le cache d'un champ liste qui parcourt un fichier de données dans l'ordre d'une rubrique
 * (croissant si forward) : cachedCount est le nombre d'enregistrements compté jusqu'ici.
 */
abstract class CacheListOwner extends RequestQueue
{
	protected WDFichierHF tableDefinition = null;
	protected ColumnDefinition columnDefinition = null;
	protected boolean forward = true;
	protected int cachedCount = 0;
	private boolean m_bFinAtteinte = false;

	CacheListOwner(ListControl listControl) {
		super(listControl);
	}

	public abstract void selectItem(int iPosition);

	/**
	 * La ligne chargée de l'enregistrement en cours du fichier, -1 si aucune.
	 */
	public abstract int getCurrentIndex();

	/**
	 * Le numéro de l'enregistrement en cours du fichier, -1 s'il n'y en a pas.
	 */
	public int getCurrentRecord() {
		return tableDefinition!=null ? (int) tableDefinition.getNumEnr() : -1;
	}

	/**
	 * Relit l'enregistrement de ce numéro, d'où la lecture suivante repart (bReprise : une lecture
	 * reprend là, sinon l'enregistrement en cours est seulement rétabli ; la table SQLite relit de
	 * même dans les deux cas).
	 */
	public void goToRecord(int iRecord, boolean bReprise) {
		tableDefinition.lit(iRecord);
	}

	/**
	 * Une position gardée est un numéro d'enregistrement : la table SQLite ne retient rien pour
	 * elle, il n'y a rien à libérer.
	 */
	public void releasePosition(int iRecord) {
	}

	/**
	 * La lecture a atteint la fin du fichier : cachedCount est le nombre exact.
	 */
	public void onEndReached() {
		m_bFinAtteinte = true;
	}

	/**
	 * Le nombre de lignes : les enregistrements comptés jusqu'à la fin du fichier, sinon au moins
	 * les lignes chargées.
	 */
	public int getEstimatedCount() {
		return m_bFinAtteinte ? cachedCount : Math.max(cachedCount, listControl.getModelItemCount());
	}

	/**
	 * Le nombre de lignes que le champ peut charger : les enregistrements comptés (estimés si
	 * demandé).
	 */
	public int getLimit(boolean bEstime) {
		return bEstime ? getEstimatedCount() : cachedCount;
	}

	/**
	 * Le nombre d'enregistrements devient celui-ci ; le champ se réaffiche sur le thread principal.
	 */
	public void updateCount(int iCount) {
		cachedCount = iCount;
		ThreadUtils.post(new DataChangeNotifier(this));
	}

	/**
	 * Le fichier a pu changer : le nombre d'enregistrements sera recompté.
	 */
	protected void refreshCache() {
		cachedCount = 0;
		m_bFinAtteinte = false;
		dirty = false;
	}
}
