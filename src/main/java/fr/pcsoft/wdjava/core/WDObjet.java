package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDNull;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;

/**
 * Base de toutes les valeurs WL.
 * Les conversions et les opérateurs suivent les règles du WL : une chaîne lue comme un nombre
 * prend son nombre de tête, les positions commencent à 1, la comparaison est celle de l'opérateur =.
 * Une valeur qui en enveloppe une autre (variant, instance, indirection) le dit par getValeur().
 */
public abstract class WDObjet implements Cloneable
{
	public static final WDObjet NULL = WDNull.getInstance();

	/**
	 * Vrai quand la dernière fonction WL appelée a échoué sans déclencher d'exception.
	 */
	public static final WDObjet ErreurDetectee = new WDBooleen(false);

	// Catégories de valeurs pour les opérateurs.
	private static final int CAT_NULL = 0;
	private static final int CAT_BOOLEEN = 1;
	private static final int CAT_ENTIER = 2;
	private static final int CAT_REEL = 3;
	private static final int CAT_CHAINE = 4;
	private static final int CAT_BUFFER = 5;
	private static final int CAT_TEMPS = 6;
	private static final int CAT_AUTRE = 7;

	// Types WL des variables créées par le framework (paramètres, éléments de tableaux).
	private static final int TYPE_BOOLEEN = 1;
	private static final int TYPE_ENTIER = 8;
	private static final int TYPE_CHAINE = 19;
	private static final int TYPE_DATEHEURE = 26;
	private static final int TYPE_BUFFER = 28;
	private static final int TYPE_VARIANT = 31;

	/**
	 * Crée une variable du type WL donné, à sa valeur par défaut.
	 */
	public static WDObjet creerValeur(int nTypeWL)
	{
		switch (nTypeWL)
		{
			case TYPE_BOOLEEN:
				return new WDBooleen();
			case TYPE_ENTIER:
				return new WDEntier4();
			case TYPE_CHAINE:
				return new WDChaineA();
			case TYPE_DATEHEURE:
				return new WDDateHeure();
			case TYPE_BUFFER:
				return new WDBuffer();
			case TYPE_VARIANT:
				return new WDVariant();
			default:
				throw new WDException("Type WL " + nTypeWL + " non géré");
		}
	}

	/**
	 * Nom WL sans casse ni accents : "stDonnéesLSTA" donne "stdonneeslsta".
	 */
	public static String normaliserNom(String strNom)
	{
		String s = Normalizer.normalize(strNom, Normalizer.Form.NFD);
		s = s.replaceAll("\\p{M}", "");
		return s.toLowerCase(Locale.ROOT);
	}

	// ---------------------------------------------------------------- Valeur

	/**
	 * La valeur portée : l'objet lui-même, ou ce qu'il enveloppe.
	 */
	public WDObjet getValeur()
	{
		return this;
	}

	public String getString()
	{
		return "";
	}

	public long getLong()
	{
		return lireNombre(this).longValue();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public double getDouble()
	{
		return lireNombre(this).doubleValue();
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public BigDecimal getBigDecimal()
	{
		Number n = lireNombre(this);
		return (n instanceof Long) ? BigDecimal.valueOf(n.longValue()) : BigDecimal.valueOf(n.doubleValue());
	}

	/**
	 * Les octets de la valeur : une chaîne y est écrite un octet par caractère (ANSI).
	 */
	public byte[] getDonneeBinaire()
	{
		return getString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * La valeur telle que l'écrit un JSONStringer.
	 */
	public Object getJSONValue()
	{
		return getString();
	}

	/**
	 * Affecte la valeur lue dans un texte JSON (le texte d'un scalaire JSON).
	 */
	public void setJSONValue(String strValeur)
	{
		setValeur(strValeur);
	}

	public String getNomType()
	{
		String strNom = getClass().getSimpleName();
		return strNom.startsWith("WD") ? strNom.substring(2) : strNom;
	}

	public boolean isNumerique()
	{
		return false;
	}

	public boolean isUnicode()
	{
		return false;
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isValeurNull()
	{
		return false;
	}

	public boolean isNotNull()
	{
		return !isValeurNull();
	}

	public boolean isAllloue()
	{
		return true;
	}

	/**
	 * Type WL étendu des objets du framework (noeud XML, attribut XML...) ; 0 pour une valeur simple.
	 */
	public int getTypeVarExt()
	{
		return 0;
	}

	/**
	 * Copie de la valeur : les types composés recopient leur contenu.
	 */
	public WDObjet getClone()
	{
		try
		{
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	/**
	 * Remet la variable à sa valeur par défaut.
	 */
	public void razVariable()
	{
		setValeur(NULL);
	}

	/**
	 * Renvoie la valeur si elle est du type demandé, sinon null.
	 */
	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	// ---------------------------------------------------------------- Affectation

	public void setValeur(WDObjet valeur)
	{
		throw new WDException("Affectation impossible dans une variable de type " + getNomType());
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineA(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier4(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	// ---------------------------------------------------------------- Éléments, membres, propriétés

	public WDObjet get(int nIndice)
	{
		throw new WDException("Une variable de type " + getNomType() + " n'a pas d'éléments");
	}

	public WDObjet get(String strNom)
	{
		throw new WDException("Une variable de type " + getNomType() + " n'a pas de membre " + strNom);
	}

	/**
	 * Élément par indice (valeur numérique) ou par nom.
	 */
	public WDObjet get(WDObjet indice)
	{
		WDObjet v = indice.getValeur();
		return categorie(v) == CAT_CHAINE ? get(v.getString()) : get(v.getInt());
	}

	/**
	 * Le caractère à la position donnée (à partir de 1), "" hors de la chaîne.
	 */
	public WDObjet extraireChaine(int nPosition)
	{
		String s = getString();
		return new WDChaineA((nPosition >= 1 && nPosition <= s.length()) ? s.substring(nPosition - 1, nPosition) : "");
	}

	/**
	 * s[[ À n]] : les n premiers caractères.
	 */
	public WDObjet extraireDebutChaine(int nFin)
	{
		String s = getString();
		return new WDChaineA(s.substring(0, Math.max(0, Math.min(nFin, s.length()))));
	}

	/**
	 * s[[n À]] : la fin à partir de la position n (à partir de 1).
	 */
	public WDObjet extraireFinChaine(int nDebut)
	{
		String s = getString();
		return new WDChaineA(s.substring(Math.min(Math.max(nDebut, 1) - 1, s.length())));
	}

	/**
	 * Dimension d'un tableau dynamique.
	 */
	public void allouerTableau(int nDimension, int[] tabTailles, int nOption, int nTypeElement)
	{
		throw new WDException("Une variable de type " + getNomType() + " n'est pas un tableau dynamique");
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		throw new WDException("Propriété " + propriete + " non disponible sur le type " + getNomType());
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		throw new WDException("Propriété " + propriete + " non modifiable sur le type " + getNomType());
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaineA(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier4(valeur));
	}

	public void setProp(EWDPropriete propriete, long valeur)
	{
		setProp(propriete, new WDEntier8(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	/**
	 * objet..Propriété++
	 */
	public void opIncProp(EWDPropriete propriete, WDObjet indice)
	{
		setProp(propriete, getProp(propriete).opPlus(1));
	}

	/**
	 * objet..Propriété--
	 */
	public void opDecProp(EWDPropriete propriete, WDObjet indice)
	{
		setProp(propriete, getProp(propriete).opMoins(1));
	}

	// ---------------------------------------------------------------- Opérateurs arithmétiques

	public WDObjet opPlus(WDObjet x)
	{
		WDObjet a = getValeur();
		if (a != this)
		{
			return a.opPlus(x);
		}
		WDObjet b = x.getValeur();
		switch (categorie(a))
		{
			case CAT_CHAINE:
				return new WDChaineA(a.getString() + b.getString());
			case CAT_BUFFER:
				byte[] t1 = a.getDonneeBinaire();
				byte[] t2 = b.getDonneeBinaire();
				byte[] t = new byte[t1.length + t2.length];
				System.arraycopy(t1, 0, t, 0, t1.length);
				System.arraycopy(t2, 0, t, t1.length, t2.length);
				return new WDBuffer(t);
			case CAT_NULL:
				return b.getClone();
			default:
				// Un nombre suivi d'un texte qui n'est pas un nombre : concaténation (n + " L").
				if (categorie(b) == CAT_CHAINE && !b.getString().trim().matches("[-+]?[0-9]+(\\.[0-9]+)?"))
				{
					return new WDChaineA(a.getString() + b.getString());
				}
				return calculer('+', a, b);
		}
	}

	public WDObjet opMoins(WDObjet x)
	{
		WDObjet a = getValeur();
		return (a != this) ? a.opMoins(x) : calculer('-', a, x.getValeur());
	}

	public WDObjet opMult(WDObjet x)
	{
		WDObjet a = getValeur();
		return (a != this) ? a.opMult(x) : calculer('*', a, x.getValeur());
	}

	public WDObjet opDiv(WDObjet x)
	{
		WDObjet a = getValeur();
		return (a != this) ? a.opDiv(x) : calculer('/', a, x.getValeur());
	}

	public WDObjet opPlus(String x)
	{
		return opPlus(new WDChaineA(x));
	}

	public WDObjet opPlus(int x)
	{
		return opPlus(new WDEntier4(x));
	}

	public WDObjet opPlus(long x)
	{
		return opPlus(new WDEntier8(x));
	}

	public WDObjet opPlus(double x)
	{
		return opPlus(new WDReel(x));
	}

	public WDObjet opMoins(int x)
	{
		return opMoins(new WDEntier4(x));
	}

	public WDObjet opMoins(long x)
	{
		return opMoins(new WDEntier8(x));
	}

	public WDObjet opMoins(double x)
	{
		return opMoins(new WDReel(x));
	}

	public WDObjet opMult(int x)
	{
		return opMult(new WDEntier4(x));
	}

	public WDObjet opMult(double x)
	{
		return opMult(new WDReel(x));
	}

	public WDObjet opDiv(int x)
	{
		return opDiv(new WDEntier4(x));
	}

	public WDObjet opDiv(double x)
	{
		return opDiv(new WDReel(x));
	}

	/**
	 * x++
	 */
	public void opInc()
	{
		setValeur(opPlus(1));
	}

	/**
	 * x--
	 */
	public void opDec()
	{
		setValeur(opMoins(1));
	}

	// ---------------------------------------------------------------- Comparaisons

	/**
	 * Opérateur = ; l'option 1 est l'opérateur ~= (sans casse ni espaces autour).
	 */
	public boolean opEgal(WDObjet x, int nOption)
	{
		return comparer(this, x, nOption) == 0;
	}

	public boolean opEgal(WDObjet x)
	{
		return opEgal(x, 0);
	}

	public boolean opEgal(String x, int nOption)
	{
		return opEgal(new WDChaineA(x), nOption);
	}

	public boolean opEgal(int x, int nOption)
	{
		return opEgal(new WDEntier4(x), nOption);
	}

	public boolean opEgal(long x, int nOption)
	{
		return opEgal(new WDEntier8(x), nOption);
	}

	public boolean opEgal(double x, int nOption)
	{
		return opEgal(new WDReel(x), nOption);
	}

	public boolean opEgal(boolean x, int nOption)
	{
		return opEgal(new WDBooleen(x), nOption);
	}

	public boolean opDiff(WDObjet x)
	{
		return !opEgal(x, 0);
	}

	public boolean opDiff(String x)
	{
		return !opEgal(x, 0);
	}

	public boolean opDiff(int x)
	{
		return !opEgal(x, 0);
	}

	public boolean opDiff(long x)
	{
		return !opEgal(x, 0);
	}

	public boolean opDiff(double x)
	{
		return !opEgal(x, 0);
	}

	public boolean opDiff(boolean x)
	{
		return !opEgal(x, 0);
	}

	public boolean opInf(WDObjet x)
	{
		return comparer(this, x, 0) < 0;
	}

	public boolean opInf(int x)
	{
		return opInf(new WDEntier4(x));
	}

	public boolean opInf(double x)
	{
		return opInf(new WDReel(x));
	}

	public boolean opInf(String x)
	{
		return opInf(new WDChaineA(x));
	}

	public boolean opInfEgal(WDObjet x)
	{
		return comparer(this, x, 0) <= 0;
	}

	public boolean opInfEgal(int x)
	{
		return opInfEgal(new WDEntier4(x));
	}

	public boolean opInfEgal(double x)
	{
		return opInfEgal(new WDReel(x));
	}

	public boolean opInfEgal(String x)
	{
		return opInfEgal(new WDChaineA(x));
	}

	public boolean opSup(WDObjet x)
	{
		return comparer(this, x, 0) > 0;
	}

	public boolean opSup(int x)
	{
		return opSup(new WDEntier4(x));
	}

	public boolean opSup(double x)
	{
		return opSup(new WDReel(x));
	}

	public boolean opSup(String x)
	{
		return opSup(new WDChaineA(x));
	}

	public boolean opSupEgal(WDObjet x)
	{
		return comparer(this, x, 0) >= 0;
	}

	public boolean opSupEgal(int x)
	{
		return opSupEgal(new WDEntier4(x));
	}

	public boolean opSupEgal(double x)
	{
		return opSupEgal(new WDReel(x));
	}

	public boolean opSupEgal(String x)
	{
		return opSupEgal(new WDChaineA(x));
	}

	/**
	 * Compare deux valeurs comme le WL : une chaîne face à un nombre est lue comme un nombre ;
	 * une date, une heure ou une durée face à une autre valeur la convertit dans son type.
	 * Null n'est égal qu'à Null.
	 */
	public static int comparer(WDObjet x1, WDObjet x2, int nOption)
	{
		WDObjet a = x1.getValeur();
		WDObjet b = x2.getValeur();
		int c1 = categorie(a);
		int c2 = categorie(b);
		if (c1 == CAT_NULL || c2 == CAT_NULL)
		{
			return (c1 == c2) ? 0 : (c1 == CAT_NULL ? -1 : 1);
		}
		if (c1 == CAT_TEMPS || c2 == CAT_TEMPS)
		{
			if (c1 == CAT_TEMPS)
			{
				WDObjet bConverti = a.getClone();
				bConverti.setValeur(b);
				return Long.compare(a.getLong(), bConverti.getLong());
			}
			WDObjet aConverti = b.getClone();
			aConverti.setValeur(a);
			return Long.compare(aConverti.getLong(), b.getLong());
		}
		boolean bTexte1 = (c1 == CAT_CHAINE || c1 == CAT_BUFFER);
		boolean bTexte2 = (c2 == CAT_CHAINE || c2 == CAT_BUFFER);
		if ((bTexte1 && bTexte2) || (bTexte1 && c2 == CAT_AUTRE) || (bTexte2 && c1 == CAT_AUTRE))
		{
			String s1 = a.getString();
			String s2 = b.getString();
			if (nOption == 1)
			{
				return normaliserNom(s1.trim()).compareTo(normaliserNom(s2.trim()));
			}
			return s1.compareTo(s2);
		}
		if (c1 == CAT_AUTRE && c2 == CAT_AUTRE)
		{
			if (a == b)
			{
				return 0;
			}
			int n = a.getString().compareTo(b.getString());
			return (n != 0) ? n : 1;
		}
		Number n1 = lireNombre(a);
		Number n2 = lireNombre(b);
		if (n1 instanceof Long && n2 instanceof Long)
		{
			return Long.compare(n1.longValue(), n2.longValue());
		}
		return Double.compare(n1.doubleValue(), n2.doubleValue());
	}

	// ---------------------------------------------------------------- Interne

	private static int categorie(WDObjet v)
	{
		if (v instanceof WDNull || v.isValeurNull())
		{
			return CAT_NULL;
		}
		if (v instanceof WDBooleen)
		{
			return CAT_BOOLEEN;
		}
		if (v instanceof WDEntier4 || v instanceof WDEntier8)
		{
			return CAT_ENTIER;
		}
		if (v instanceof WDReel)
		{
			return CAT_REEL;
		}
		if (v instanceof WDChaine)
		{
			return CAT_CHAINE;
		}
		if (v instanceof WDBuffer)
		{
			return CAT_BUFFER;
		}
		if (v instanceof WDDate || v instanceof WDHeure || v instanceof WDDateHeure || v instanceof WDDuree)
		{
			return CAT_TEMPS;
		}
		return v.isNumerique() ? CAT_REEL : CAT_AUTRE;
	}

	/**
	 * Le nombre porté par une valeur : Long pour un entier, Double sinon.
	 */
	private static Number lireNombre(WDObjet v)
	{
		switch (categorie(v))
		{
			case CAT_NULL:
				return Long.valueOf(0);
			case CAT_BOOLEEN:
				return Long.valueOf(v.getBoolean() ? 1 : 0);
			case CAT_ENTIER:
			case CAT_TEMPS:
				return Long.valueOf(v.getLong());
			case CAT_REEL:
				return Double.valueOf(v.getDouble());
			default:
				return WDChaine.lireNombre(v.getString());
		}
	}

	private static WDObjet calculer(char cOperateur, WDObjet a, WDObjet b)
	{
		int c1 = categorie(a);
		if (c1 == CAT_AUTRE || categorie(b) == CAT_AUTRE)
		{
			throw new WDException("Opération " + cOperateur + " impossible entre " + a.getNomType() + " et " + b.getNomType());
		}
		Number n1 = lireNombre(a);
		Number n2 = lireNombre(b);
		if (cOperateur == '/')
		{
			if (n2.doubleValue() == 0)
			{
				throw new WDException("Division par 0");
			}
			return new WDReel(n1.doubleValue() / n2.doubleValue());
		}
		if (n1 instanceof Long && n2 instanceof Long)
		{
			long l1 = n1.longValue();
			long l2 = n2.longValue();
			long r = (cOperateur == '+') ? l1 + l2 : (cOperateur == '-') ? l1 - l2 : l1 * l2;
			if (a instanceof WDEntier8 || b.getValeur() instanceof WDEntier8 || r != (int) r)
			{
				return new WDEntier8(r);
			}
			return new WDEntier4((int) r);
		}
		double d1 = n1.doubleValue();
		double d2 = n2.doubleValue();
		return new WDReel((cOperateur == '+') ? d1 + d2 : (cOperateur == '-') ? d1 - d2 : d1 * d2);
	}
}
