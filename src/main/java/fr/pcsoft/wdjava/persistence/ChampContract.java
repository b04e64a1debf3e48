/*
 * Declares what a persistence store must provide to the UI layer. One part covers string
 * parameters under keys that splitKey divides, alongside getSeparator, with readString,
 * writeString, removeValue and clearAll. The other saves window, field and root state, either as
 * strings through the write*Values methods or as WDEntier4 arrays through the read*Entiers
 * methods. applyState, reset and attachWindow tie a store to fields and windows. The interface
 * itself fixes no call order.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.UiContext;
import fr.pcsoft.wdjava.ui.champs.ChampElement;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Support de persistance : les paramètres nommés "section/clé" (readString, writeString,
 * removeValue) et l'état des fenêtres et des champs persistants.
 */
public interface ChampContract
{
	int getStorageType();

	String getSeparator();

	String[] splitKey(String clef);

	String readString(String clef);

	void writeString(String clef, String valeur);

	boolean removeValue(String nomClef);

	boolean clearAll();

	String buildNodeName(UIElement descripteur);

	String resolvePath(String path, ChampElement champ, String delimiter);

	String getText(UiContext context);

	String readValue(PersistentField champ, String cle);

	void writeValue(PersistentField champ, String cle, String valeur);

	String readDefaultValue(PersistentField champ);

	void writeDefaultValue(PersistentField champ, String valeur);

	WDEntier4 readEntier(PersistentField champ);

	WDEntier4[] readWindowEntiers(WDFenetre fenetre);

	WDEntier4[] readNodeEntiers(UIElement champ);

	WDEntier4[] readRootEntiers();

	void writeWindowValues(String nom, String x, String y, String h, String valChecksum);

	/**
	 * Every position, size, focus and checksum value is passed as a string; resize is the only
	 * boolean.
	 */
	void writeFieldValues(String nom, String valeur, String x, String y, String w, String h, String focus, String valChecksum, boolean resize);

	void writeRootEntiers(String x, String y, boolean known, boolean full, boolean focus, boolean keep);

	void applyState(ChampElement champ, boolean forceVisible);

	void reset();

	void attachWindow(WDFenetre window);
}
