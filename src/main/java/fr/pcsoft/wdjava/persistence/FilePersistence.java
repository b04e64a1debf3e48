/*
 * Saves and restores UI element state in an INI file whose absolute path is fixed at construction.
 * buildNodeName turns a window, column or field into a section name and caches it on the element.
 * Entry names come from the static keys table. The write methods store values together with the
 * element's checksum (and, for generic values, its QUID). The matching read methods discard data
 * when those markers no longer match the element. Newline and carriage return are replaced by
 * table entries on write, and table entries are turned back into them on read.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.BaseField;

import java.io.File;

public class FilePersistence extends ChampDescriptor
{
	private static final String rootNode;
	private static final String defaultParent;
	private static final String[] keys;
	private String path = "";

	/**
	 * Runs once at class load, so every method sees the decoded section and entry names. Indices
	 * matter: for example, keys[8] is the checksum entry, which several write methods store and
	 * several read methods check.
	 */
	static
	{
		String[] values = new String[20];
		rootNode = decrypt(prepareKey(""));
		defaultParent = decrypt(prepareKey(""));
		values[0] = decrypt(prepareKey(""));
		values[1] = decrypt(prepareKey(""));
		values[2] = decrypt(prepareKey(""));
		values[3] = decrypt(prepareKey(""));
		values[4] = decrypt(prepareKey(""));
		values[5] = decrypt(prepareKey(""));
		values[6] = decrypt(prepareKey(""));
		values[7] = decrypt(prepareKey(""));
		values[8] = decrypt(prepareKey(""));
		values[9] = decrypt(prepareKey(""));
		values[10] = decrypt(prepareKey(""));
		values[11] = decrypt(prepareKey(""));
		values[12] = decrypt(prepareKey(""));
		values[13] = decrypt(prepareKey(""));
		values[14] = decrypt(prepareKey(""));
		values[15] = decrypt(prepareKey(""));
		values[16] = decrypt(prepareKey(""));
		values[17] = decrypt(prepareKey(""));
		values[18] = decrypt(prepareKey(""));
		values[19] = decrypt(prepareKey(""));
		keys = values;
	}

	protected FilePersistence(String cheminFile)
	{
		super();
		path=FileUtils.getAbsolutePath(cheminFile);
	}
	/**
	 * Returned value 3 identifies this backend; writeValue compares it with the storage type
	 * cached on a field to decide whether the field's cached node name can be reused.
	 */
	@Override
	public int getStorageType()
	{
		return 3;
	}
	/**
	 * Windows use their own name. Columns prefix their parent's node name recursively. Fields
	 * prefix the parent window's name and the resolvePath result. The normalized result is stored
	 * on the element along with this backend's storage type, so later writes can skip rebuilding
	 * it.
	 */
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
			tmp.append(buildNodeName((UIElement)descripteur.getPere()));
			tmp.append("");
			tmp.append(descripteur.getName());
		}
		else if (descripteur.isChamp())
		{
			tmp.append(descripteur.getFenetreMere().getNomFenetre());
			tmp.append(resolvePath("",(BaseField) descripteur,""));
			tmp.append("");
			tmp.append(descripteur.getName());
		}
		String resultat=StringFormat.normalize(tmp.toString());
		descripteur.setNomNoeudPersistance(resultat,getStorageType());
		return resultat;
	}
	/**
	 * The resize flag picks one of two disjoint entry groups in section nom. When it is false,
	 * only the value and checksum are written. When it is true, only geometry and focus are
	 * written, with no checksum.
	 */
	@Override
	public void writeFieldValues(String nom,String valeur,String x,String y,String w,String h,String focus,String valChecksum,boolean resize)
	{
		if (!resize)
		{
			IniFile.write(nom,new WDChaine(keys[9]),new WDChaine(valeur),path);
			IniFile.write(nom,new WDChaine(keys[8]),new WDChaine(valChecksum),path);
		}
		else
		{
			IniFile.write(nom,new WDChaine(keys[14]),new WDChaine(x),path);
			IniFile.write(nom,new WDChaine(keys[18]),new WDChaine(y),path);
			IniFile.write(nom,new WDChaine(keys[17]),new WDChaine(w),path);
			IniFile.write(nom,new WDChaine(keys[16]),new WDChaine(h),path);
			IniFile.write(nom,new WDChaine(keys[15]),new WDChaine(focus),path);
		}
	}
	/**
	 * Position entries are written only when keep is true, while the three flags are always
	 * written. As a result, a later read can still see a position stored by an earlier call that
	 * had keep set.
	 */
	@Override
	public void writeRootEntiers(String x,String y,boolean known,boolean full,boolean focus,boolean keep)
	{
		if (keep)
		{
			IniFile.write(rootNode,new WDChaine(keys[2]),new WDChaine(x),path);
			IniFile.write(rootNode,new WDChaine(keys[7]),new WDChaine(y),path);
			IniFile.write(rootNode,new WDChaine(keys[6]),new WDChaine(known),path);
		}
		IniFile.write(rootNode,new WDChaine(keys[5]),new WDChaine(full),path);
		IniFile.write(rootNode,new WDChaine(keys[4]),new WDChaine(focus),path);
		IniFile.write(rootNode,new WDChaine(keys[3]),new WDChaine(keep),path);
	}
	@Override
	public void writeWindowValues(String nom,String x,String y,String h,String valChecksum)
	{
		IniFile.write(nom,new WDChaine(keys[2]),new WDChaine(x),path);
		IniFile.write(nom,new WDChaine(keys[2]),new WDChaine(x),path);
		IniFile.write(nom,new WDChaine(keys[7]),new WDChaine(y),path);
		IniFile.write(nom,new WDChaine(keys[6]),new WDChaine(h),path);
		IniFile.write(nom,new WDChaine(keys[8]),new WDChaine(valChecksum),path);
	}
	/**
	 * Reads the same five entries that the resize branch of writeFieldValues writes, in the order
	 * x, y, w, h, focus, into slots 0 to 4. An entry that is absent leaves its slot null rather
	 * than zero.
	 */
	@Override
	public WDEntier4[] readNodeEntiers(UIElement champ)
	{
		String nom=buildNodeName(champ);
		WDEntier4[] tab=new WDEntier4[5];
		String temp=IniFile.read(nom,keys[14],null,path);
		if (temp!=null)
			tab[0]=new WDEntier4(temp);
		temp=IniFile.read(nom,keys[18],null,path);
		if (temp!=null)
			tab[1]=new WDEntier4(temp);
		temp=IniFile.read(nom,keys[17],null,path);
		if (temp!=null)
			tab[2]=new WDEntier4(temp);
		temp=IniFile.read(nom,keys[16],null,path);
		if (temp!=null)
			tab[3]=new WDEntier4(temp);
		temp=IniFile.read(nom,keys[15],null,path);
		if (temp!=null)
			tab[4]=new WDEntier4(temp);
		return tab;
	}
	/**
	 * The two position entries each hold a pair that is split into two integers (slots 0-1 and
	 * 2-3). A pair with fewer than two parts leaves both slots null. Slots 4 to 7 take the
	 * single-value entries in order.
	 */
	@Override
	public WDEntier4[] readRootEntiers()
	{
		WDEntier4[] tab=new WDEntier4[8];
		String tmp=IniFile.read(rootNode,keys[2],null,path);
		if (tmp!=null)
		{
			String[] tabPos=tmp.split("");
			if (tabPos.length>=2)
			{
				tab[0]=new WDEntier4(tabPos[0]);
				tab[1]=new WDEntier4(tabPos[1]);
			}
		}
		tmp=IniFile.read(rootNode,keys[7],null,path);
		if (tmp!=null)
		{
			String[] tabPos=tmp.split("");
			if (tabPos.length>=2)
			{
				tab[2]=new WDEntier4(tabPos[0]);
				tab[3]=new WDEntier4(tabPos[1]);
			}
		}
		tmp=IniFile.read(rootNode,keys[6],null,path);
		if (tmp!=null)
			tab[4]=new WDEntier4(tmp);
		tmp=IniFile.read(rootNode,keys[5],null,path);
		if (tmp!=null)
			tab[5]=new WDEntier4(tmp);
		tmp=IniFile.read(rootNode,keys[4],null,path);
		if (tmp!=null)
			tab[6]=new WDEntier4(tmp);
		tmp=IniFile.read(rootNode,keys[3],null,path);
		if (tmp!=null)
			tab[7]=new WDEntier4(tmp);
		return tab;
	}
	@Override
	public WDEntier4[] readWindowEntiers(WDFenetre fenetre)
	{
		// A checksum mismatch returns null instead of an array. Callers must therefore tell a
		// stale window record apart from one that only has some slots missing.
		String nom=buildNodeName(fenetre);
		WDEntier4[] tab=new WDEntier4[5];
		String valChecksum=IniFile.read(nom,keys[8],"",path);
		if (!valChecksum.equals(fenetre.getChecksum()))
			return null;
		String tmp=IniFile.read(nom,keys[2],null,path);
		if (tmp!=null)
		{
			String[] tabPos=tmp.split("");
			if (tabPos.length>=2)
			{
				tab[0]=new WDEntier4(tabPos[0]);
				tab[1]=new WDEntier4(tabPos[1]);
			}
		}
		tmp=IniFile.read(nom,keys[7],null,path);
		if (tmp!=null)
		{
			String[] tabPos=tmp.split("");
			if (tabPos.length>=2)
			{
				tab[2]=new WDEntier4(tabPos[0]);
				tab[3]=new WDEntier4(tabPos[1]);
			}
		}
		tmp=IniFile.read(nom,keys[6],null,path);
		if (tmp!=null)
			tab[4]=new WDEntier4(tmp);
		return tab;
	}
	@Override
	public WDEntier4 readEntier(PersistentField champ)
	{
		// Reads the value entry written by the non-resize branch of writeFieldValues, but only
		// after the stored checksum matches the field.
		String nom=buildNodeName(champ);
		String valChecksum=IniFile.read(nom,keys[8],"",path);
		if (!valChecksum.equals(champ.getChecksum()))
			return null;
		String tmp=IniFile.read(nom,keys[9],null,path);
		WDEntier4 retour=new WDEntier4(new WDChaine(tmp).getString());
		return retour;
	}
	@Override
	public String readString(String clef)
	{
		String[] tabNom=splitKey(clef);
		String tmp=IniFile.read(tabNom[0],tabNom[1],null,path);
		// replaceAll treats each keys entry as a regular expression, so special characters in it
		// act as pattern syntax.
		if (tmp!=null)
			return tmp.replaceAll(keys[1],"\n").replaceAll(keys[0],"\r");
		return null;
	}
	@Override
	public String readValue(PersistentField champ,String cle)
	{
		String nom=buildNodeName(champ);
		String clegrist=IniFile.read(nom,keys[11],"",path);
		String valChecksum=IniFile.read(nom,keys[8],"",path);
		// Both markers written by writeValue must match. The QUID is compared as its decimal
		// string, and a missing entry reads as the default.
		if (clegrist.equals(champ.getQUID()+"")&&valChecksum.equals(champ.getChecksum()))
		{
			String tmp=IniFile.read(nom,cle,null,path);
			if (tmp!=null)
				return tmp.replaceAll(keys[1],"\n").replaceAll(keys[0],"\r");
		}
		return null;
	}
	@Override
	public void writeValue(PersistentField champ,String cle,String valeur)
	{
		// A cached name is trusted only if it was built by this same storage type; otherwise it is
		// rebuilt and re-cached.
		String nom=champ.getNomNoeudPersistance();
		if (nom.equals("")||champ.getTypeSupportPersistance()!=getStorageType())
		{
			nom=buildNodeName(champ);
			champ.setNomNoeudPersistance(nom,getStorageType());
		}
		valeur=valeur.replaceAll("\n",keys[12]).replaceAll("\r",keys[10]);
		IniFile.write(nom,new WDChaine(cle),new WDChaine(valeur),path);
		// The QUID and checksum go into the same section as the value, so readValue can validate
		// any key in that section.
		IniFile.write(nom,new WDChaine(keys[11]),new WDChaine(champ.getQUID()+""),path);
		IniFile.write(nom,new WDChaine(keys[8]),new WDChaine(champ.getChecksum()),path);
	}
	@Override
	public boolean removeValue(String nomClef)
	{
		String[] tabNom=splitKey(nomClef);
		// First try the whole section, then the single key inside its section
		boolean result=IniFile.write(tabNom[0]+""+tabNom[1],WDObjet.NULL,WDObjet.NULL,path);
		if (!result)
		{
			result=IniFile.write(tabNom[0],new WDChaine(tabNom[1]),WDObjet.NULL,path);
		}
		return result;
	}
	@Override
	public void writeString(String clef,String valeur)
	{
		String[] tabNom=splitKey(clef);
		valeur=valeur.replaceAll("\n",keys[12]).replaceAll("\r",keys[10]);
		IniFile.write(tabNom[0],new WDChaine(tabNom[1]),new WDChaine(valeur),path);
	}
	@Override
	public String[] splitKey(String clef)
	{
		// A null key is treated as empty. keys[19] is removed before splitting at the last
		// occurrence of the separator. When no separator is found, the whole text becomes the
		// entry name under defaultParent.
		if (clef==null)
			clef="";
		clef=clef.replaceAll(keys[19],"");
		int index=clef.lastIndexOf("");
		String nom=null,cle=null;
		if (index>-1)
		{
			nom=clef.substring(0,index);
			cle=clef.substring(index+1,clef.length());
		}
		else
		{
			nom=defaultParent;
			cle=clef;
		}
		return new String[]{nom,cle};
	}
	@Override
	public boolean clearAll()
	{
		File fichier=new File(path);
		if (fichier.exists())
			return fichier.delete();
		return false;
	}
	@Override
	public String getSeparator()
	{
		return "";
	}
	@Override
	public void writeDefaultValue(PersistentField champ,String valeur)
	{
		// Default values go through writeValue, so they get the same QUID and checksum validation
		// as other values.
		writeValue(champ,keys[13],valeur);
	}
	@Override
	public String readDefaultValue(PersistentField champ)
	{
		return readValue(champ,keys[13]);
	}
	/**
	 * Produces the array that decrypt then overwrites in place. Only single-character input gets
	 * the extra XOR.
	 */
	private static char[] prepareKey(String in)
	{
		char[] key=in.toCharArray();
		if(key.length==1)
			key[0]^=0x46;
		return key;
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
					t^=0x55;
					break;
				case 1:
					t^=0x1b;
					break;
				case 2:
					t^=0xa;
					break;
				case 3:
					t^=0x64;
					break;
				default:
					t^=0x46;
			}
			c[i]=t;
		}
		// intern makes equal decoded strings share one instance.
		return new String(c).intern();
	}
}
