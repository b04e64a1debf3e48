/*
 * Saves field values and free-form strings in the Android SharedPreferences file named after the
 * project's APK. Each entry is stored under a lower-cased node name plus separator plus entry
 * name. writeValue stores a field's QUID and checksum beside the value in one commit, and
 * readValue returns the value only while both still match. Window, geometry and root-setting
 * methods store nothing and read back null.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;

import java.util.StringTokenizer;

public class PreferencesPersistence extends ChampDescriptor
{
	private static final String[] keys;
	public PreferencesPersistence(String id)
	{
		super();
	}
	@Override
	public int getStorageType()
	{
		// Returned value 0 is the storage type cached with node names; writeValue rebuilds a name
		// cached by another backend.
		return 0;
	}
	@Override
	public String buildNodeName(UIElement descripteur)
	{
		StringBuffer tmp=new StringBuffer("");
		if (descripteur.isFenetre())
		{
			tmp.append(descripteur.getName());
		}
		else if (descripteur.isColonne())
		{
			// Unlike the file backend, a column is named by getText rather than by its parent's
			// node name.
			tmp.append(getText(descripteur));
		}
		else if (descripteur.isChamp())
		{
			tmp.append(descripteur.getFenetreMere().getNomFenetre());
			tmp.append(resolvePath("",(PersistentField)descripteur,""));
			tmp.append("");
			tmp.append(descripteur.getName());
		}
		// Lower-casing makes names that differ only in case share the same preference entries.
		String resultat=StringFormat.normalize(tmp.toString()).toLowerCase();
		descripteur.setNomNoeudPersistance(resultat,getStorageType());
		return resultat;
	}
	@Override
	public String readValue(PersistentField champ,String cle)
	{
		String nom=buildNodeName(champ);
		SharedPreferences preferences=getPreferences();
		if (preferences!=null)
		{
			// The QUID is stored as a long with default 0 and the checksum as a string. Both must
			// match the field before the value is returned.
			long q=preferences.getLong(nom+getSeparator()+keys[1],0);
			String sign=preferences.getString(nom+getSeparator()+keys[0],"");
			if (q==champ.getQUID()&&sign.equals(champ.getChecksum()))
				return preferences.getString(nom+getSeparator()+cle,null);
		}
		return null;
	}
	@Override
	public void writeValue(PersistentField champ,String cle,String valeur)
	{
		String nom=champ.getNomNoeudPersistance();
		if (nom.equals("")||champ.getTypeSupportPersistance()!=getStorageType())
		{
			nom=buildNodeName(champ);
			champ.setNomNoeudPersistance(nom,getStorageType());
		}
		// A null value is stored as an empty string, because putString is always given a value
		// here.
		if (valeur==null)
			valeur="";
		SharedPreferences preferences=getPreferences();
		if (preferences!=null)
		{
			SharedPreferences.Editor editeur=preferences.edit();
			editeur.putString(nom+getSeparator()+cle,valeur);
			editeur.putLong(nom+getSeparator()+keys[1],champ.getQUID());
			editeur.putString(nom+getSeparator()+keys[0],champ.getChecksum());
			// The value, QUID and checksum are committed together in one synchronous commit, so
			// readValue sees them as a set.
			editeur.commit();
		}
	}
	@Override
	public String readString(String clef)
	{
		String[] tabNom=splitKey(clef);
		SharedPreferences preferences=getPreferences();
		if (preferences!=null)
		{
			// No QUID or checksum check is made here; strings written by writeString carry no
			// markers.
			return preferences.getString(tabNom[0]+getSeparator()+tabNom[1],null);
		}
		return null;
	}
	@Override
	public boolean clearAll()
	{
		SharedPreferences preferences=getPreferences();
		if (preferences!=null)
		{
			SharedPreferences.Editor editeur=preferences.edit();
			// Clears every entry in this preferences file, including those from writeString.
			// Returns true even if nothing was stored.
			editeur.clear();
			editeur.commit();
			return true;
		}
		return false;
	}
	@Override
	public String[] splitKey(String clef)
	{
		if (clef==null)
			clef="";
		// The last token becomes the entry name, and all earlier tokens joined form the section.
		// Both parts are normalized and lower-cased to match buildNodeName.
		clef=clef.replaceAll(keys[2],"");
		StringTokenizer tmp=new StringTokenizer(clef,"");
		StringBuffer resteAfter=new StringBuffer("");
		String derniere="";
		while (tmp.hasMoreElements())
		{
			String t=tmp.nextToken();
			if (tmp.countTokens()==0)
				derniere=t;
			else
			{
				if (resteAfter.length()>0)
					resteAfter.append("");
				resteAfter.append(t);
			}
		}
		return new String[]{StringFormat.normalize(resteAfter.toString()).toLowerCase(),StringFormat.normalize(derniere.toString()).toLowerCase()};
	}
	@Override
	public boolean removeValue(String nomClef)
	{
		String[] tabNom=splitKey(nomClef);
		SharedPreferences preferences=getPreferences();
		boolean result=false;
		if (preferences!=null)
		{
			SharedPreferences.Editor editeur=preferences.edit();
			String nom=tabNom[0]+getSeparator()+tabNom[1];
			// Commits only when the entry exists. Returns false when it is absent or the
			// preferences are unavailable.
			if (preferences.contains(nom))
			{
				editeur.remove(nom);
				result=true;
			}
			if (result)
				editeur.commit();
		}
		return result;
	}
	@Override
	public void writeString(String clef,String valeur)
	{
		String[] tabNom=splitKey(clef);
		SharedPreferences preferences=getPreferences();
		if (preferences!=null)
		{
			SharedPreferences.Editor editeur=preferences.edit();
			// Unlike writeValue, there is no null substitution and no QUID or checksum.
			editeur.putString(tabNom[0]+getSeparator()+tabNom[1],valeur);
			editeur.commit();
		}
	}
	@Override
	public String getSeparator()
	{
		return "";
	}
	/**
	 * Looked up on every call; every caller in this class checks the result for null.
	 */
	public static SharedPreferences getPreferences()
	{
		return Application.getInstance().getPreferences(Application.getInstance().getProject().getNomAPK());
	}
	@Override
	public String readDefaultValue(PersistentField champ)
	{
		return readValue(champ,keys[3]);
	}
	@Override
	public void writeDefaultValue(PersistentField champ,String valeur)
	{
		writeValue(champ,keys[3],valeur);
	}
	@Override
	public WDEntier4 readEntier(PersistentField champ)
	{
		return null;
	}
	@Override
	public void writeWindowValues(String nom,String x,String y,String h,String valChecksum)
	{
	}
	@Override
	public void writeFieldValues(String nom,String valeur,String x,String y,String w,String h,String focus,String valChecksum,boolean resize)
	{
	}
	@Override
	public void writeRootEntiers(String x,String y,boolean known,boolean full,boolean focus,boolean keep)
	{
	}
	@Override
	public WDEntier4[] readWindowEntiers(WDFenetre fenetre)
	{
		return null;
	}
	@Override
	public WDEntier4[] readNodeEntiers(UIElement champ)
	{
		return null;
	}
	@Override
	public WDEntier4[] readRootEntiers()
	{
		return null;
	}
	// Decodes an obfuscated string with a rotating XOR key
	private static String decrypt(char[] c)
	{
		int m=c.length;
		for(int i=0; m>i; i++)
		{
			char t=c[i];
			switch(i%5)
			{
				case 0:
					t^=99;
					break;
				case 1:
					t^=0x6a;
					break;
				case 2:
					t^=0x22;
					break;
				case 3:
					t^=8;
					break;
				default:
					t^=0x74;
			}
			c[i]=t;
		}
		return new String(c).intern();
	}
	private static char[] prepareKey(String in)
	{
		char[] key=in.toCharArray();
		if(key.length==1)
			key[0]^=0x74;
		return key;
	}
	/**
	 * Index use: keys[0] is the checksum entry, keys[1] the QUID entry, keys[2] is removed by
	 * splitKey, and keys[3] names the default-value entry.
	 */
	static
	{
		keys=new String[]{decrypt(prepareKey("")),decrypt(prepareKey("")),decrypt(prepareKey("")),
				decrypt(prepareKey(""))};
	}
}
