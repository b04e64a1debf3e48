/*
 * Represents an SQL query as a table definition: it keeps the query text, works out the files it
 * reads (alias to file name), the selected columns and the ORDER BY text, fills in parameter
 * values and runs the query on a connection. initialiserCode, called by both constructors and by
 * creerCopie, sets codeSQLOriginal and creates one ParametreRequete per sub-query. executer then
 * rebuilds codeSQL from that original and classifies it with getTypeRequete. It then analyses
 * files, expressions and fields by regular expressions or from descriptionRequete, fills in values
 * and executes through the native driver or the connection's SQL executor. The compiled patterns,
 * the string table and lastMatcher are static, so all instances share them.
 */
package fr.pcsoft.wdjava.database.hf.requete;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.WDAPIBinding;
import fr.pcsoft.wdjava.core.application.ConfigKey;
import fr.pcsoft.wdjava.core.application.ConfigStore;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.database.ElementRubrique;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.ContexteSQL;
import fr.pcsoft.wdjava.database.hf.DbEntry;
import fr.pcsoft.wdjava.database.hf.DecoupageRequete;
import fr.pcsoft.wdjava.database.hf.ElementHF;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DescriptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Représentation d'une requête SQL.
 * 
 */
@WDAPIBinding(api = WDAPIHF.class)
public class RequeteHF extends TableDefinition {

	/**
	 * Query kind codes returned by getTypeRequete; TYPE_CODE_1 is the default, and it is the only
	 * kind for which executer runs initialiserDepuisCode and native execution reloads the columns.
	 */
	private static final int	TYPE_CODE_2									= 2;

	private static final int	TYPE_CODE_4									= 4;

	private static final int	TYPE_CODE_7									= 7;

	/**
	 * Matcher from the last remaining-parameter check in injecterValeurs; being static it is
	 * shared by every instance.
	 */
	private static Matcher lastMatcher = null;

	/**
	 * Placeholder texts: supprimerChainesLitterales puts the literal one in place of quoted
	 * strings and initialiserDepuisCode puts the sub-query one in place of sub-queries.
	 * analyserJointures and analyserFichiers compare expressions against them to recognise what
	 * was replaced.
	 */
	private static final String	remplacementLitteral						= decoder(versTableau(""));
	private static final String	remplacementSousRequete						= decoder(versTableau(""));

	/**
	 * Set to the outcome of executer or executerDirect; verifierOuvert and marquerModifiee check
	 * it, and executer uses it to decide whether to reset state first.
	 */
	private boolean				executee									= false;

	/**
	 * Maps each normalised (lower-case, accent-free) alias to its normalised file name, in
	 * insertion order; filled by analyserFichiers or from descriptionRequete, and
	 * getNomFichierPrincipal expects exactly one entry.
	 */
	private LinkedHashMap<String, String>	fichiers									= new LinkedHashMap<>();
	
	/**
	 * True once analyserChamps matched a SELECT list; it switches getChamps and formaterParametres
	 * away from the superclass behaviour.
	 */
	private boolean				parsee										= false;
	/**
	 * Set from contientFiltre(codeSQL) after analysis; when false, genererCodeFiltre cuts the
	 * ORDER BY clause out of the code it returns.
	 */
	private boolean				avecFiltre									= false;

	/**
	 * Built by analyserChamps from a prefix in the string table plus the raw matched SELECT text;
	 * supprimerClauseOrdre finds it with indexOf, so it must match codeSQL character for
	 * character.
	 */
	private String clauseOrdre									= "";
	/**
	 * Number of SELECT entries resolved to a column; with native access, more than one makes
	 * getChampParDefaut return a synthetic column.
	 */
	private int nbChamps										= 0;
	/**
	 * First SELECT entry that resolved to a column; it is the argument for the superclass column
	 * list in analyserChamps and the fallback default column.
	 */
	private ColumnDefinition			champPrincipal								= null;

	/**
	 * Raised by genererCodeFiltre and lowered by the next formaterParametres call; while raised,
	 * getChamps uses the superclass list unless asked for champPrincipal.
	 */
	private boolean				enCoursRubrique								= false;

	/**
	 * champsSupplementaires holds the superclass columns for champPrincipal that are not in the
	 * SELECT list. colonnes holds every name getChamps returns: SELECT entries first, then those
	 * extra names, all normalised.
	 */
	private ArrayList<String>			champsSupplementaires						= new ArrayList<>();
	private ArrayList<String>			colonnes									= new ArrayList<>();

	/**
	 * Read once when the class loads; when true, genererCodeSQL2 traces each generated SQL text.
	 */
	private static boolean		modeDebug									= ConfigStore.lireBooleen(
			ConfigKey.DEBUG, decoder(versTableau("")), false);

	/**
	 * codeSQLOriginal is the text stored by initialiserCode. codeSQL is the working copy, reset
	 * from it at each executer and then replaced by generated SQL or rewritten by injecterValeurs.
	 */
	private String				codeSQLOriginal;
	private String				codeSQL;

	/**
	 * codeSQL with quoted literals replaced, so patterns run on it cannot match text inside
	 * strings.
	 */
	private String				codeSQLSansChaines;
	/**
	 * Parsed description of the query; when present it supplies the file list, the generated SQL
	 * and the ORDER BY positions, and it is cast to WDDescRequeteWDR wherever the SQL tree is
	 * read.
	 */
	private DescriptionRequete			descriptionRequete;

	/**
	 * Set by marquerModifiee only while executed, and cleared at the start of each executer.
	 */
	private boolean				modifiee									= false;

	/**
	 * Sub-query parameters keyed by normalised name; the map order is the position order that
	 * executer uses to pair them with its param array, and it is null when the code has no
	 * sub-queries.
	 */
	private LinkedHashMap<String, ParametreRequete>			sousRequetes								= null;

	/**
	 * Shared table of patterns, keywords and message keys read by index throughout the class; each
	 * entry is built at class load by versTableau and decoder.
	 */
	private static final String[] chaines				= new String[] {
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")),
		decoder(versTableau("")) };


	/**
	 * More kind codes; getTypeRequete returns TYPE_CODE_3, _6 and _8, and trouverContexte picks
	 * its search keyword from them.
	 */
	private static final int	TYPE_CODE_3									= 3;
	private static final int	TYPE_CODE_8									= 8;
	private static final int	TYPE_CODE_6									= 6;

	/**
	 * Patterns are compiled on first use by their getters and then kept for the life of the class.
	 * Note that getPatternListeChamps caches in patternPrefixe and getPatternPrefixe caches in
	 * patternFiltre.
	 */
	private static Pattern		patternParametreRestant						= null;
	private static Pattern		patternListeFichiers						= null;
	private static Pattern		patternListeExpressions						= null;
	private static Pattern		patternPrefixe								= null;
	private static Pattern		patternFiltre								= null;
	private static Pattern		patternSplitAlias							= null;
	private static Pattern		patternTableAlias							= null;
	private static Pattern		patternChamp								= null;
	private static Pattern		patternParam								= null;

	private static Pattern		patternPertinenceAuto						= null;

	private static Pattern		patternSousRequete							= null;

	private static final int	TYPE_CODE_1									= 1;

	private static final int	TYPE_CODE_5									= 5;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getNullSupporte() {
		// True as soon as one referenced file supports null values; with no files the loop is
		// skipped and the answer is false.
		for (Object objetAliasFichier : fichiers.values()) {
			TableDefinition context = WDHF_Contexte.getInstance().getFichier(objetAliasFichier.toString());
			if (context.getNullSupporte().getBoolean()) {
				return new WDBooleen(true);
			}
		}
		return new WDBooleen(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChamps(ColumnDefinition rubNotInc) {
		// After a successful SELECT analysis, returns the columns named in colonnes, in that
		// order, looked up with rechercherRubrique. The array length always equals
		// colonnes.size().
		if (parsee && (!enCoursRubrique || rubNotInc == champPrincipal)) {
			Object[] listeChamps = new ColumnDefinition[colonnes.size()];
			int i = 0;
			for (Object element : colonnes) {
				listeChamps[i] = (ColumnDefinition) rechercherRubrique(element.toString());
				i++;
			}
			return listeChamps;
		}

		return super.getChamps(rubNotInc);
	}

	/**
	 * Injection des valeurs dans le code SQL de la requête.
	 * 
	 * @param context
	 * @param param
	 */
	private void injecterValeurs(ContexteSQL context, Map<String, WDObjet> param) {
		// For each parameter, in map order, the placeholder key is built from the name and its
		// position i. Four forms are tried in turn: with both the leading and trailing
		// string-table markers, leading only, trailing only, then bare. The found form is replaced
		// by the value, wrapped to match. For non-numeric values, single quotes are doubled, e.g.
		// O'Brien becomes O''Brien. i advances even for null values, so positions stay tied to map
		// order.
		String exp;
		String cle;

		int i = 0;
		for (String nomAlias : param.keySet()) {
			WDObjet valeurParam = param.get(nomAlias);
			if (valeurParam != null) {
				String valeur = valeurParam.isNumerique() ? valeurParam.getString() : valeurParam.getString().replace("'", "''");

				cle = nomAlias + "" + i + "";
				String param1 = chaines[12] + nomAlias + "" + i
						+ chaines[15];
				if (codeSQL.contains(param1)) {
					valeur = chaines[13]
							+ valeur + chaines[11];
					cle = param1;
				} else {
					param1 = chaines[12] + nomAlias + "" + i + "";
					if (codeSQL.contains(param1)) {
						valeur = chaines[13]
								+ valeur + "";

						cle = param1;
					} else {
						param1 = nomAlias + "" + i
								+ chaines[15];
						if (codeSQL.contains(param1)) {
							valeur = valeur
									+ chaines[11];
							cle = param1;
						} else {
							param1 = nomAlias + "" + i + "";

							// les valeurs numériques sont injectées telles quelles
							if (!(valeurParam.isNumerique())) {
								// Bare key, text value, non-native access: pattern chaines[10]
								// searches the literal-free code for an expression next to the
								// key. If WDIndirection resolves it to a column that needs
								// conversion, the value is formatted by the SQL context and the
								// default wrapping is skipped.
								if (!estAccesNatif()) {
									String nomRubrique = chaines[10];
									boolean isColumnDefinition = true;
									Pattern p = Pattern.compile(StringFormat.formater(nomRubrique,
											new String[] { StringFormat.echapper(cle, false) }),
											Pattern.CASE_INSENSITIVE
													| Pattern.DOTALL);
									Matcher m = p
											.matcher(codeSQLSansChaines);
									if (m.find() && m.groupCount() > 1) {
										exp = m.group(1);
										if (exp != null) {
											ColumnDefinition filtre = (ColumnDefinition) WDIndirection.get2(exp,
													6);
											if (filtre != null && filtre.necessiteConversion()) {
												valeur = context.formaterValeur(filtre, filtre.convertirValeur(valeurParam), 0);
												isColumnDefinition = false;
											}
										}
									}
									if (!isColumnDefinition) {
										;
									} else {
										valeur = "" + valeur + "";
									}
								} else {
									valeur = "" + valeur
											+ "";
								}
							}
						}
					}
				}
				// Substitution happens on codeSQL only; codeSQLSansChaines keeps the pre-injection
				// text used by the column lookup above.
				codeSQL = StringFormat.remplacer(codeSQL, cle, valeur);
			}
			i++;
		}

		// Any text still matching the remaining-parameter pattern after substitution raises an
		// error.
		Matcher ord = getPatternParametreRestant().matcher(codeSQL);
		lastMatcher = ord;

		if (ord.find()) {
			WDErreurManager.declencherErreur(Messages.formatLegacyMessage(chaines[14],
					new String[0]));
		}

	}

	/**
	 * Three behaviours: with parseur and a parsed ORDER BY, the clause is cut out by its recorded
	 * positions. Otherwise the clauseOrdre text is located; if absent the code is returned
	 * unchanged. With parseur the text is removed; without it, each extra column's expression is
	 * appended after it. Example: clauseOrdre X with extras a and b gives X,exprA,exprB.
	 */
	private String supprimerClauseOrdre(String code, boolean parseur, boolean inclure) {
		if (parseur && descriptionRequete != null) {
			WDDescRequeteWDR.Requete requete = ((WDDescRequeteWDR) descriptionRequete).getRacineArbreSQL();
			if (requete != null) {
				WDDescRequeteWDR.OrderBy orderBy = requete.getClause(WDDescRequeteWDR.OrderBy.class);
				if (orderBy != null) {
					int posDebut = orderBy.getPositionDebut();
					int posFin = orderBy.getPositionFin();

					// The tree's start and end positions are used as offsets into code, so code
					// must be the text those positions were computed on.
					return code.substring(0, posDebut) + code.substring(posFin);
				}
			}
		}

		int posOrder = code.indexOf(clauseOrdre);
		if (posOrder < 0) {
			return code;
		}

		if (parseur) {
			return code.substring(0, posOrder) + code.substring(posOrder + clauseOrdre.length());
		}

		if (champsSupplementaires.size() > 0) {
			StringBuffer orderby = new StringBuffer(clauseOrdre);

			for (Object scOrder : champsSupplementaires) {
				ColumnDefinition filtre = (ColumnDefinition) rechercherRubrique(scOrder.toString());
				orderby.append(',');
				orderby.append(filtre.getExpression(inclure));
			}

			code = code.substring(0, posOrder) + orderby.toString()
					+ code.substring(posOrder + clauseOrdre.length());
		}

		return code;
	}

	/**
	 * Analyse des champs présents dans le SELECT.
	 * 
	 * @param code
	 * @return null
	 * @throws WDException
	 */
	private ColumnDefinition analyserChamps(String code) throws WDException {
		// Rebuilds the SELECT-derived state from scratch; every value it fills is a field, and it
		// always returns null. Each entry matched by chaines[4] takes group 3 over group 1, and
		// text after its first space becomes the alias. A column is looked up by name, then
		// through the named sub-query's value (up to its first space), then by comparing full
		// names with StringFormat.comparer mode 20.
		int iNbTrouve = 0;
		champPrincipal = null;
		nbChamps = 0;
		parsee = false;

		colonnes.clear();
		champsSupplementaires.clear();
		ArrayList<String> champsTrouves = new ArrayList<>();

		Matcher m = getPatternListeChamps()
				.matcher(code);

		if (m.find()) {
			if (m.groupCount() > 1) {
				parsee = true;

				String textSelect = m.group(1);

				clauseOrdre = chaines[28]
						+ textSelect;

				textSelect = textSelect.trim();
				String[] listeChampsSelect = textSelect.split("");
				for (int i = 0; i < listeChampsSelect.length; i++) {
					String textField = listeChampsSelect[i];
					Matcher mField = getPatternChamp().matcher(textField);
					if (mField.find() && mField.groupCount() >= 4) {
						String field = mField.group(1).trim();
						if (mField.group(3) != null) {
							field = mField.group(3).trim();
						}
						String alias = "";
						int posAlias = field.indexOf(' ');
						if (posAlias > 0) {
							alias = field.substring(posAlias).trim();
							field = field.substring(0, posAlias);
						}

						ColumnDefinition filtre = (ColumnDefinition) getRubrique(field);

						if (filtre == null) {
							if (sousRequetes != null && field.startsWith("")
									&& field.endsWith("") && field.contains("")) {
								// The sub-query name is the text between the first character and
								// the first '#'.
								ParametreRequete sousRequete = getSousRequete(field.substring(1, field.indexOf('#')));
								if (sousRequete != null) {
									String champSousRequete = sousRequete.getValeur().getString();
									if (champSousRequete.indexOf(' ') > 0) {
										champSousRequete = champSousRequete.substring(0, champSousRequete.indexOf(' '));
									}
									filtre = (ColumnDefinition) getRubrique(champSousRequete);
								}
							}

							if (filtre == null) {
								for (ColumnDefinition rub : rubriques.values()) {
									String nom = rub.getNomComplet(false, null);
									if (StringFormat.comparer(nom, field, 20) == 0) {
										filtre = rub;
										break;
									}
								}
							}
						}
						if (filtre != null) {
							// An alias equal to chaines[27] turns off the column's indicator flag.
							if (alias.equalsIgnoreCase(chaines[27])) {
								filtre.setIndicateur(false);
							}

							if (champPrincipal == null) {
								champPrincipal = filtre;
							}
							nbChamps++;

							champsTrouves.add(filtre.getNom());
							colonnes.add(StringFormat.sansAccent(filtre.getNom()
									.toLowerCase()));
						}
					}
				}
				// The local array shadows the colonnes field, which is why the field is written as
				// this.colonnes; only columns whose names were not found in the SELECT list are
				// appended.
				if (champPrincipal != null) {
					// ajout des filtres additionnels
					Object[] colonnes = super.getChamps(champPrincipal);
					for (; iNbTrouve < colonnes.length; iNbTrouve++) {
						ColumnDefinition filtre = (ColumnDefinition) colonnes[iNbTrouve];
						if (!champsTrouves.contains(filtre.getNom())) {
							String name = StringFormat.sansAccent(filtre.getNom().toLowerCase());
							champsSupplementaires.add(name);
							this.colonnes.add(name);
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Without a description, each sub-query match (group 1) is replaced by the placeholder until
	 * none remains, so the FROM analysis sees a single token. Files are then read from that text.
	 * With a description, files come from indexes 0, 1 and so on until an empty name. Non-native
	 * access then forces success on each file before analysing expressions and fields.
	 */
	private void initialiserDepuisCode(String codeSQLInit, int nAction, WDObjet[] param) {
		WDHF_Contexte ctx = WDHF_Contexte.getInstance();

		String alias;
		if (descriptionRequete == null) {
			while (true) {
				Matcher mSousRequete = getPatternSousRequete().matcher(codeSQLInit);
				if (mSousRequete.find() && mSousRequete.groupCount() > 1) {
					codeSQLInit = codeSQLInit.substring(0, mSousRequete.start(1)) + remplacementSousRequete
							+ codeSQLInit.substring(mSousRequete.end(1));
				} else {
					break;
				}
			}

			analyserFichiers(codeSQLInit);
		} else {
			int hit = 0;
			for (String nomFichier = descriptionRequete.getNomFichier(hit); !StringFormat
					.estVide(nomFichier);) {
				alias = descriptionRequete.getAliasFichier(hit);

				DebugLog.verifier(alias, chaines[32]);

				nomFichier = StringFormat.sansAccent(nomFichier.toLowerCase());
				alias = StringFormat.sansAccent(alias.toLowerCase());
				fichiers.put(alias, nomFichier);

				// The index advances only here, and the loop stops on the first empty file name.
				nomFichier = descriptionRequete.getNomFichier(++hit);
			}
		}

		if (!estAccesNatif()) {
			for (Object objetAliasFichier : fichiers.values()) {
				TableDefinition context = ctx.getFichier(objetAliasFichier.toString());
				context.forcerSucces((String) null, 3);
			}

			analyserJointures(codeSQLInit);
			analyserChamps(codeSQLInit);

			// avecFiltre is computed on codeSQL, not on the sub-query-stripped text used just
			// above.
			avecFiltre = contientFiltre(codeSQL);

		}
	}

	/**
	 * When term matches chaines[29], group 2 names a column, optionally prefixed by a name and
	 * '.'. The first file holding that column (and, with a prefix, whose getNom equals it ignoring
	 * case) gives its pertinence. Otherwise it returns 100 if chaines[30] matches, else 2.
	 */
	private int determinerPertinence(String term) {
		if (patternParam == null) {
			patternParam = Pattern.compile(chaines[29], Pattern.CASE_INSENSITIVE
					| Pattern.DOTALL);
		}

		Matcher mParam = patternParam.matcher(term.trim());

		if (mParam.find() && mParam.groupCount() > 1) {
			String alias = null;
			String champ = mParam.group(2);

			int indexSeparateur = champ.indexOf('.');
			if (indexSeparateur >= 0) {
				alias = champ.substring(0, indexSeparateur);
				champ = champ.substring(indexSeparateur + 1);
			}

			for (Object nomAlias : fichiers.values()) {
				TableDefinition ctFichier = WDHF_Contexte.getInstance().getFichier(nomAlias.toString());
				if (ctFichier.getRubrique(champ) != null) {
					if (alias != null) {
						if (!ctFichier.getNom().equalsIgnoreCase(alias)) {
							continue;
						}
					}
					return ((ColumnDefinition) ctFichier.getRubrique(champ)).getPertinence();
				}
			}
		}

		if (patternPertinenceAuto == null) {
			patternPertinenceAuto = Pattern.compile(chaines[30], Pattern.CASE_INSENSITIVE
					| Pattern.DOTALL);

		}

		Matcher mFonctionSQL = patternPertinenceAuto.matcher(term.trim());
		if (mFonctionSQL.find()) {
			return 100;
		}

		return 2;
	}

	private final static Pattern getPatternSplitAlias() {
		if (patternSplitAlias == null) {
			patternSplitAlias = Pattern.compile(chaines[43],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}

		return patternSplitAlias;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reinitialiser(boolean cache) {
		// Restores codeSQL from the original and clears all derived analysis; sousRequetes and
		// descriptionRequete are kept. The null checks allow a call after release, which sets
		// these collections to null.
		super.reinitialiser(cache);

		codeSQL = codeSQLOriginal;
		codeSQLSansChaines = null;

		executee = false;
		parsee = false;
		avecFiltre = false;
		clauseOrdre = "";
		modifiee = false;

		champPrincipal = null;
		nbChamps = 0;
		enCoursRubrique = false;

		if (fichiers != null)
			fichiers.clear();

		if (champsSupplementaires != null) {
			champsSupplementaires.clear();
		}
		if (colonnes != null) {
			colonnes.clear();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		// Releases every sub-query parameter and drops the collections; afterwards only
		// reinitialiser and dupliquer check those fields for null.
		super.release();

		codeSQLOriginal = null;
		codeSQL = null;

		if (sousRequetes != null) {
			for (ParametreRequete parametre : sousRequetes.values()) {
				if (parametre != null) {
					parametre.release();
				}
			}
			sousRequetes.clear();
			sousRequetes = null;
		}

		fichiers = null;
		champsSupplementaires = null;
		colonnes = null;
		descriptionRequete = null;
	}

	/**
	 * The trimmed, upper-cased codeSQL is tested in a fixed order: four prefix checks
	 * (chaines[22], [23], [19], [18]), then four full-text regex matches (chaines[21], [17], [16],
	 * [20]). The first hit wins and anything else is TYPE_CODE_1. codeSQL must be set first, as
	 * executer does just before calling.
	 */
	private int getTypeRequete() {
		int nAction = TYPE_CODE_1;
		String codeMaj = codeSQL.trim().toUpperCase();

		if (codeMaj.startsWith(chaines[22])) {
			nAction = TYPE_CODE_1;
		} else {
			if (codeMaj.startsWith(chaines[23])) {
				nAction = TYPE_CODE_3;
			} else if (codeMaj.startsWith(chaines[19])) {
				nAction = TYPE_CODE_4;
			} else if (codeMaj.startsWith(chaines[18])) {
				nAction = TYPE_CODE_2;
			} else if (codeMaj.matches(chaines[21])) {
				nAction = TYPE_CODE_5;
			} else if (codeMaj.matches(chaines[17])) {
				nAction = TYPE_CODE_7;
			} else if (codeMaj.matches(chaines[16])) {
				nAction = TYPE_CODE_6;
			} else if (codeMaj.matches(chaines[20])) {
				nAction = TYPE_CODE_8;
			}
		}
		return nAction;
	}

	private final static Pattern getPatternListeFichiers() {
		if (patternListeFichiers == null) {
			patternListeFichiers = Pattern.compile(chaines[41], Pattern.CASE_INSENSITIVE
					| Pattern.DOTALL);
		}
		return patternListeFichiers;
	}

	/**
	 * Exécution de la requête.
	 * 
	 * @param code
	 * @param nAction
	 * @param param
	 * @param forceExec
	 * @throws WDException
	 */
	public boolean executer(String code, int nAction, WDObjet[] param, boolean forceExec) throws WDException {
		codeSQL = codeSQLOriginal;

		int typeRequete = getTypeRequete();
		modifiee = false;

		boolean registreCourant = code.equals("");

		Map<String, WDObjet> mapParam = null;

		rubriqueParDefaut = null;
		// Preparation is skipped only when forceExec is set and the query already ran, reusing the
		// earlier analysis.
		if (!forceExec || !executee) {
			if (executee) {
				reinitialiser(false);
			}

			codeSQLSansChaines = supprimerChainesLitterales();

			if (registreCourant) {
				TableDefinition context = trouverContexte(typeRequete,
						(String) null);
				setNomConnexionParDefaut(context != null ? context.getConnexion().getString() : "");
			} else {
				setNomConnexion(code);
			}
			if (typeRequete == TYPE_CODE_1) {
				initialiserDepuisCode(codeSQL, nAction, param);
			}
		}

		ContexteSQL codeConvert = getContexteSQL();

		// Each sub-query takes the argument at its position if present and non-null, else its own
		// value if defined; SQL NULL becomes null so injecterValeurs leaves it out. Example:
		// sub-queries a, b and param [x] give a=x, b=b's value or null.
		if (sousRequetes != null && sousRequetes.size() > 0) {
			mapParam = new LinkedHashMap<>(sousRequetes.size());
			int iRangSousRequete = 0;
			for (ParametreRequete parametre : sousRequetes.values()) {
				WDObjet valeurParam = null;
				if (param != null && iRangSousRequete < param.length
						&& param[iRangSousRequete] != null) {
					valeurParam = param[iRangSousRequete];
				} else {
					if (parametre.estDefini()) {
						valeurParam = parametre.getValeur();
					}
				}

				if (valeurParam != null && valeurParam.isValeurNull()) {
					valeurParam = null;
				}
				mapParam.put(parametre.getNom(), valeurParam);
				iRangSousRequete++;
			}
		}

		boolean hf2 = estAccesNatif();

		String fichierWDR = descriptionRequete != null ? descriptionRequete.getNomFichierWDR() : null;
		// sous Android, une requête WDR en accès natif reçoit ses paramètres à l'exécution
		if (!hf2 || StringFormat.estVide(fichierWDR)
				|| DirectoryUtils.getPlatform() != Platform.ANDROID) {
			String sql = null;
			if (descriptionRequete != null) {
				sql = genererCodeSQL2(codeConvert, descriptionRequete,
						mapParam);
			}

			if (!StringFormat.estVide(sql)) {
				codeSQL = sql;
			} else {
				if (mapParam != null) {
					injecterValeurs(codeConvert, mapParam);
				}
			}
		}

		WDHF_Connexion ctAPI = trouverConnexion("", true, false);

		boolean ok;
		// Native path: id stays 0 for the default connection, and only a TYPE_CODE_1 query has its
		// columns rebuilt from the driver.
		if (hf2) {
			long id = 0L;
			if (!registreCourant) {
				id = ctAPI.getId();
			}
			ok = executerSurConnexion(
					id,
					nAction,
					typeRequete == TYPE_CODE_1,
					mapParam != null ? mapParam.values().toArray(new WDObjet[0]) : null);
		} else {
			// Non-native path: a failed SQL run reports an error, then position flags are set.
			// Columns are synchronised only when this query is registered in the context.
			ok = ctAPI.getExecuteur().executerSQL(codeSQL, false);
			if (!ok) {
				signalerErreurExecution(ctAPI, getNom());
			}

			setEnDehors(false);

			setTrouve(true);

			if (WDHF_Contexte.getInstance().getRequete(getNom()) != null) {
				synchroniserRubriques();
			}
		}

		// Parameters are replaced by fresh ones after every run, so values set beforehand apply to
		// one execution only.
		reinitialiserSousRequetes();

		executee = ok;
		return executee;
	}

	/**
	 * Reads the SELECT expression list (group 4 of chaines[9]) and splits it on top-level commas.
	 * A numeric expression, a prefix not in fichiers, or a column found in no file becomes a
	 * computed column named by its alias or text. A known prefix or unqualified name yields a copy
	 * of the file's column, renamed to the alias.
	 */
	private void analyserJointures(String code) throws WDException {
		code = code.trim();
		Matcher mFrom = getPatternListeExpressions().matcher(code);

		if (mFrom.find() && mFrom.groupCount() > 4) {
			String join = mFrom.group(4).trim();
			Object[] arrJoins = decouperArguments(join);
			int j = 1;
			for (int i = 0; i < arrJoins.length; i++) {
				String expJoin = arrJoins[i].toString().trim();
				String aliasJoin;
				Matcher mWhere = getPatternTableAlias().matcher(expJoin);
				boolean found = mWhere.find();
				if (!found || mWhere.groupCount() < 5
						|| mWhere.group(4) == null) {
					aliasJoin = "";
				} else {
					expJoin = mWhere.group(1).trim();
					aliasJoin = mWhere.group(4).trim();
				}

				Matcher mExpJoin = getPatternChamp().matcher(expJoin);
				Object objRub = null;

				if (!estNumerique(expJoin)) {
					if (mExpJoin.find() && mExpJoin.groupCount() >= 4
							&& mExpJoin.group(3) != null) {
						String alias = mExpJoin.group(1).trim();

						String nomFichier = fichiers.get(StringFormat.sansAccent(alias.toLowerCase()));
						if (nomFichier != null) {
							alias = mExpJoin.group(3).trim();
							TableDefinition table = WDHF_Contexte.getInstance().getFichier(nomFichier);
							expJoin = mExpJoin.group(3).trim();
							ElementHF filtreTmp = table.getRubrique(expJoin);
							if (filtreTmp != null) {
								filtreTmp = ((ColumnDefinition) filtreTmp).copier();

								((ColumnDefinition) filtreTmp).setNomFichier(table.getNom());
							}
							objRub = filtreTmp;
						} else {
							// A prefix that is not a known alias marks the expression as computed
							// rather than a file column.
							objRub = remplacementLitteral;
						}

					} else {
						int maxFichier = fichiers.size();
						int k = 0;
						for (Object objNomFichier : fichiers.values()) {
							String nomFichier = objNomFichier.toString();
							TableDefinition context = WDHF_Contexte.getInstance().getFichier(nomFichier);

							if (expJoin.equals("")) {
								for (ColumnDefinition filtreX : context.getRubriques().values()) {
									ColumnDefinition filtre = filtreX.copier();
									filtre.setNomFichier(context.getNom());
									ajouterChamp(filtre);
								}
							} else if (context.getRubrique(expJoin) != null) {
								ColumnDefinition filtre = ((ColumnDefinition) context.getRubrique(expJoin)).copier();
								filtre.setNomFichier(context.getNom());
								objRub = filtre;
								break;
							}
							k++;
						}
						// k equals the file count only when no file matched, because the break
						// leaves before k is incremented; e.g. two files with a match in the
						// second stop at k=1.
						if (k == maxFichier) {
							if (expJoin.equals("")) {
								continue;
							} else {
								objRub = remplacementLitteral;
							}
						}
					}
				} else {
					objRub = remplacementLitteral;
				}
				// A null objRub (known prefix, unknown column) enters this branch but fails the
				// instanceof test, so nothing is added for it.
				if (objRub == null || !objRub.equals(remplacementLitteral)) {
					if (objRub instanceof ColumnDefinition) {
						if (aliasJoin.equals("")) {
							((ColumnDefinition) objRub).setNom(expJoin);
							((ColumnDefinition) objRub).setNomRubrique(expJoin);
							ajouterChamp((ColumnDefinition) objRub);
						} else {
							((ColumnDefinition) objRub).setNom(aliasJoin);
							((ColumnDefinition) objRub).setNomRubrique(expJoin);

							ajouterChamp((ColumnDefinition) objRub);
						}
					}
				} else {
					String nomSousRequete;
					if (!aliasJoin.equals("")) {

						ajouterChamp(new ColumnDefinition(aliasJoin,
								determinerPertinence(expJoin)));
					} else {
						nomSousRequete = chaines[2] + j;
						ajouterChamp(new ColumnDefinition(expJoin,
								determinerPertinence(expJoin)));
					}
					j++;
				}
			}
		} else {
			// No match of the expression pattern raises an error built from two messages.
			WDErreurManager.declencherErreur(Messages.formatLegacyMessage(chaines[1], getNom())
					+ "\n"
					+ Messages.formatLegacyMessage(chaines[3],
							new String[0]));
		}
	}

	/**
	 * Chargement des champs de la table.
	 */
	public final void chargerChamps() {
		// For a registered query the current columns are cleared first. Each driver column reuses
		// a copy of the same-named column of its physical file when there is one, else a new
		// column of the driver type. The SELECT analysis is then redone on codeSQL.
		WDHF_Contexte ctx = WDHF_Contexte.getInstance();
		try {
			if (ctx.getRequete(getNom()) != null) {
				rubriques.clear();
			}
			DbEntry[] aColInfos = getDriver().getColonnes(idRequete);
			TableDefinition context;
			for (int i = 0; i < aColInfos.length; i++) {
				DbEntry colInfos = aColInfos[i];
				String nomFichier = colInfos.getNomFichier();
				String nomChamp = colInfos.getNom();
				String alias = nomChamp;
				context = ctx.getFichierPhysique(nomFichier);
				ColumnDefinition rub = null;
				if (context != null) {
					if ((rub = (ColumnDefinition) context.getRubrique(alias)) != null) {

						ColumnDefinition colonne = rub.copier();
						colonne.setNomFichier(context.getNom());

						ajouterChamp(colonne);

						continue;
					}
				}
				ajouterChamp(new ColumnDefinition(alias, colInfos.getType()));
			}

			if (!StringFormat.estVide(codeSQL)) {
				analyserChamps(codeSQL);
			}
		} catch (WDJNIException e) {
			WDHF_Manager.traiterException(e, getDriver());
		}
	}

	/**
	 * Initialisation du code de la requête.
	 * 
	 * @param code
	 */
	public void initialiserCode(String code) {
		// A description whose original text differs from code is dropped. Lines whose trimmed text
		// starts with chaines[7] are removed and the rest rejoined with chaines[8]. Sub-queries
		// are extracted from code as passed, before that filtering.
		if (descriptionRequete != null && !descriptionRequete.getCodeSQLOriginal().equals(code)) {
			descriptionRequete = null;
		}

		if (code.indexOf(chaines[7]) >= 0) {
			StringBuilder builder = new StringBuilder(code.length());
			String[] lignes = StringFormat.decouperLignes(code);
			for (int i = 0; i < lignes.length; i++) {
				if (!(lignes[i].trim().startsWith(
						chaines[7]))) {
					if (builder.length() > 0) {
						builder.append(chaines[8]);
					}
					builder.append(lignes[i]);
				}
			}
			codeSQLOriginal = builder.toString();
		} else {
			codeSQLOriginal = code;
		}

		String[] aSousRequetes = DecoupageRequete.extraireSousRequetes(code);
		ParametreRequete sr;

		if (aSousRequetes != null && aSousRequetes.length > 0) {
			sousRequetes = new LinkedHashMap<>();
			for (int i = 0; i < aSousRequetes.length; i++) {
				sr = new ParametreRequete(aSousRequetes[i], this);
				// Keys are normalised so getSousRequete finds a parameter regardless of case and
				// accents.
				sousRequetes.put(StringFormat.sansAccent(aSousRequetes[i].toLowerCase()), sr);
			}
		}

	}

	private final static Pattern getPatternListeExpressions() {
		if (patternListeExpressions == null) {
			patternListeExpressions = Pattern.compile(chaines[9],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return patternListeExpressions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomFichier() {
		return getNomFichierPrincipal();
	}

	/**
	 * Constructeur.
	 * 
	 * @param nom
	 */
	public RequeteHF(String nom) {
		super(nom);
		descriptionRequete = null;
		executee = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomFichierPrincipal() {
		// Raises an error unless the query reads exactly one file, then returns that file's SQL
		// name.
		if (fichiers.size() == 0 || fichiers.size() > 1) {
			WDErreurManager.declencherErreur(Messages.formatLegacyMessage(
					chaines[35], new String[] {}));
		}

		String alias = (String) fichiers.values().iterator().next().toString();
		TableDefinition context = WDHF_Contexte.getInstance().getFichier(alias);

		return context.getNomSQL(true, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected TableDefinition creerCopie(String nomLogique) {
		// The copy shares the same description object and re-runs initialiserCode, so its
		// sub-query parameters are new instances.
		RequeteHF requete = new RequeteHF(nomLogique);
		requete.setNomConnexion(nomConnexion);
		requete.setOptions(options);
		if (descriptionRequete != null) {
			requete.descriptionRequete = descriptionRequete;
			requete.initialiserCode(descriptionRequete.getCodeSQLOriginal());
		} else {
			requete.initialiserCode(codeSQLOriginal);
		}

		return requete;
	}

	/**
	 * Récupération du paramètre de requête associé à une sous-requête.
	 * 
	 * @param nomParam
	 * @return une instance de paramètre
	 */
	public ParametreRequete getSousRequete(String nomParam) {
		// Returns null when there are no sub-queries; otherwise looks up the normalised name.
		if (sousRequetes == null || sousRequetes.size() <= 0) {
			return null;
		}
		String cle = StringFormat.sansAccent(nomParam.toLowerCase());

		return sousRequetes.get(cle);
	}

	/**
	 * Walks codeSQL once: a quote not preceded by a backslash toggles literal mode, characters
	 * inside a literal are dropped, and a closing quote emits the placeholder. Example: a='x'
	 * becomes a= plus the placeholder. A quote at index 0 is not a delimiter, and after an
	 * unclosed quote the rest is dropped.
	 */
	private String supprimerChainesLitterales() {
		StringBuffer b = new StringBuffer();

		int longueur = codeSQL.length();
		boolean inLitteral = false;
		for (int i = 0; i < longueur; i++) {
			char c = codeSQL.charAt(i);
			if (c == '\'' && i > 0 && codeSQL.charAt(i - 1) != '\\') {

				if (inLitteral) {
					b.append(remplacementLitteral);
					inLitteral = false;
				} else {
					inLitteral = true;
				}
				continue;
			}
			if (!inLitteral) {
				b.append(c);
			}
		}

		return b.toString();
	}

	/**
	 * Constructeur.
	 * 
	 * @param descriptionRequete L'objet de description.
	 */
	public RequeteHF(DescriptionRequete descriptionRequete) {
		this(descriptionRequete.getNomLogique());
		this.descriptionRequete = descriptionRequete;
		initialiserCode(descriptionRequete.getCodeSQLOriginal());
	}

	/**
	 * Takes group 1 of chaines[41] as the FROM text; the sub-query placeholder alone means no file
	 * is recorded. Pieces after the first are cut at keyword chaines[6]. An alias comes from group
	 * 4 of the table-alias pattern, or else from the text after the first space. Each file is
	 * looked up as primary then secondary, and an unknown one raises an error.
	 */
	private void analyserFichiers(String codePasse1) throws WDException {
		codePasse1 = codePasse1.trim();

		Matcher mSelect = getPatternListeFichiers().matcher(codePasse1);

		if (mSelect.find()) {
			if (mSelect.groupCount() > 1) {
				String from = mSelect.group(1).trim();
				if (from.equals(remplacementSousRequete)) {
					return;
				}
				String[] arrFroms = from.split("");
				for (int i = 0; i < arrFroms.length; i++) {
					String[] arrAlias = getPatternSplitAlias().split(
							arrFroms[i]);

					for (int j = 0; j < arrAlias.length; j++) {
						String nomFichier = arrAlias[j];

						if (j > 0) {
							int posJoin = nomFichier.toUpperCase().indexOf(
									chaines[6]);
							if (posJoin >= 0) {
								nomFichier = nomFichier.substring(0, posJoin);
							}
						}
						nomFichier = nomFichier.trim();
						String alias = null;

						Matcher mLeft = getPatternTableAlias().matcher(
								nomFichier);
						if (mLeft.find() && mLeft.groupCount() >= 5) {
							if (mLeft.group(4) != null) {
								String table = mLeft.group(1).trim();
								table = StringFormat.sansAccent(table.toLowerCase())
										;
								if (table.equals(remplacementSousRequete)) {
									continue;
								}

								TableDefinition context = WDHF_Contexte.getInstance().rechercherFichier(table);
								if (context == null) {
									context = WDHF_Contexte.getInstance().rechercherFichierSecondaire(table);
								}
								if (context != null) {
									fichiers.put(StringFormat.sansAccent(mLeft.group(4)
											.trim().toLowerCase())
											, table);
								} else {
									WDErreurManager.declencherErreur(Messages.formatLegacyMessage(
											chaines[1], getNom())
											+ "\n"
											+ Messages
													.formatLegacyMessage(chaines[5],
															nomFichier));
								}

								continue;
							}
						}

						int nPos = nomFichier.indexOf(' ');
						if (nPos > 0) {
							if (nomFichier.length() > nPos + 1) {
								alias = nomFichier.substring(nPos + 1).trim();
							}
							nomFichier = nomFichier.substring(0, nPos);
						}
						String nomNormalise = StringFormat.sansAccent(nomFichier.toLowerCase())
								;
						TableDefinition context = WDHF_Contexte.getInstance().rechercherFichier(nomNormalise);
						if (context == null) {
							context = WDHF_Contexte.getInstance().rechercherFichierSecondaire(nomNormalise);
						}
						if (context != null) {
							// The key is the alias when present, else the file name; e.g. "Client
							// C" split on its space gives key c mapped to client.
							fichiers.put(alias != null ? StringFormat.sansAccent(alias
									.toLowerCase())
									: nomNormalise
									, nomNormalise);
						} else {
							WDErreurManager.declencherErreur(Messages.formatLegacyMessage(
									chaines[1], getNom())
									+ "\n"
									+ Messages
											.formatLegacyMessage(chaines[5],
													nomFichier));
						}
					}
				}

			}
		}
	}

	/**
	 * Exécution réelle de la requête.
	 * Passage par le driver.
	 * 
	 * @param id
	 * @param nAction
	 * @param recoIfSelect
	 * @param valeurs
	 * @return
	 */
	private boolean executerSurConnexion(long id, int nAction, boolean recoIfSelect, WDObjet[] valeurs) {
		try {
			boolean bExec = false;
			if ((idRequete = getDriver().ouvrirRequete(getNom())) != -1) {
				try {
					bExec = DirectoryUtils.getPlatform() == Platform.ANDROID
							&& null != descriptionRequete && !StringFormat.estVide(descriptionRequete.getNomFichierWDR())
									? getDriver().executerRequete(getHandle(),
											id, nAction, valeurs)
									: getDriver().executerCode(getHandle(),
											id, nAction, codeSQL);
				} catch (WDJNIException e) {
					WDHF_Manager.traiterException(e, getDriver());
				}

				if (!bExec) {
					WDHF_Manager.traiterErreur(getDriver());
				} else if (recoIfSelect) {
					if (WDHF_Contexte.getInstance().getRequete(getNom()) != null) {
						rubriques
								.clear();
					}
					DbEntry[] aColInfos = getDriver().getColonnes(idRequete);

					for (int i = 0; i < aColInfos.length; i++) {
						DbEntry colInfos = aColInfos[i];
						String nomFichier = colInfos.getNomFichier();
						String alias = colInfos.getNom();
						String nomRub = colInfos.getNomRubrique();
						TableDefinition context = WDHF_Contexte.getInstance().getFichierPhysique(nomFichier);
						ColumnDefinition rub = null;
						if (context != null) {
							ColumnDefinition rubFichier = (ColumnDefinition) context.getRubrique(StringFormat.estVide(nomRub) ? alias : nomRub);
							// Computed file columns are not reused; such columns, and those
							// without a file, are built from the driver type instead.
							if (rubFichier != null && !rubFichier.estCalculee()) {
								rub = rubFichier.copier();
								rub.setNom(alias);
								rub.setNomFichier(context.getNom());
							}
						}
						if (rub == null) {
							rub = new ColumnDefinition(alias,
									colInfos.getType());
						}

						// The underlying column name is recorded only when it differs from the
						// alias, ignoring case.
						if (StringFormat.estVide(nomRub)
								|| alias.equalsIgnoreCase(nomRub)) {
						} else {
							rub.setNomRubrique(nomRub);
						}
						rub.setIdentifiant(colInfos.getIdentifiant());

						ajouterChamp(rub);
					}
					analyserChamps(codeSQL);
				}
				return bExec;
			}
		} catch (WDJNIException e) {
			WDHF_Manager.traiterException(e, getDriver());
		}
		return false;
	}

	/**
	 * The file name comes from the description's first file, or else is read from the code after a
	 * keyword chosen by the query kind. Characters in fins end the name once it is non-empty. If
	 * no file matches, each sub-query is searched recursively. Failure raises an error except for
	 * TYPE_CODE_8, which returns null.
	 */
	private TableDefinition trouverContexte(int nAction, String code) throws WDException {
		if (code == null) {
			code = codeSQLSansChaines;
		}
		String fichier = descriptionRequete != null ? descriptionRequete
				.getNomFichier(0) : "";

		if (StringFormat.estVide(fichier)) {
			String mot = chaines[36];
			switch (nAction) {
			case TYPE_CODE_2:
				mot = chaines[18];
				break;
			case TYPE_CODE_3:
				mot = chaines[38];
				break;
			case TYPE_CODE_5:
			case TYPE_CODE_6:
			case TYPE_CODE_8:
				mot = chaines[39];
				break;
			case TYPE_CODE_7:
				mot = chaines[37];
				break;
			case TYPE_CODE_4:
				mot = chaines[36];
				break;
			}
			StringBuffer nomFichier = new StringBuffer();
			char[] fins = new char[] {};
			int fin = -1;
			int j = 0;
			fin = code.toUpperCase().indexOf(mot);
			j = code.length();
			for (int i = fin + mot.length(); i < j; i++) {
				char c = code.charAt(i);

				if (Arrays.binarySearch(fins, c) >= 0) {
					if (nomFichier.length() != 0) {
						break;
					}
				} else {
					nomFichier.append(c);
				}
			}
			fichier = nomFichier.toString();
		}

		fichier = fichier.trim();

		TableDefinition context = WDHF_Contexte.getInstance().trouverFichier(fichier, false);

		if (context == null) {
			Matcher mSousRequete;
			while ((mSousRequete = getPatternSousRequete().matcher(
					code)).find()) {
				if (mSousRequete.groupCount() <= 1) {
					break;
				}
				context = trouverContexte(TYPE_CODE_1, mSousRequete.group(1));
				if (context != null) {
					return context;
				}
			}
			if (nAction != TYPE_CODE_8) {
					WDErreurManager.declencherErreur(Messages
						.formatLegacyMessage(chaines[5], fichier));
			}
		}
		return context;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet dupliquer(boolean recurse) {
		// Gives the duplicate its own collections and re-resolves champPrincipal by name.
		// Sub-query parameters are copied with copierPour so they refer to the duplicate, in a map
		// sized for a 0.75 load factor.
		RequeteHF requete = (RequeteHF) super.dupliquer(recurse);
		if (fichiers != null) {
			requete.fichiers = (LinkedHashMap) fichiers.clone();
		}
		if (champPrincipal != null) {
			requete.champPrincipal = (ColumnDefinition) getRubrique(champPrincipal.getNom());
		}
		if (champsSupplementaires != null) {
			requete.champsSupplementaires = (ArrayList<String>) champsSupplementaires.clone();
		}
		if (colonnes != null) {
			requete.colonnes = (ArrayList<String>) colonnes.clone();
		}

		if (sousRequetes != null) {
			requete.sousRequetes = new LinkedHashMap<>(
					(int) (sousRequetes.size() / 0.75),
					0.75f);
			for (String o : sousRequetes.keySet()) {
				requete.sousRequetes.put(o, ((ParametreRequete) sousRequetes
						.get(o)).copierPour(requete));
			}
		}

		return requete;
	}

	/**
	 * Runs codeSQL as it stands, with no parameter injection or SQL generation; on success it
	 * reloads the columns with chargerChamps, then records the result and renews the sub-query
	 * parameters.
	 */
	public boolean executerDirect(long id, int nAction, WDObjet[] parametres) {
		try {
			boolean bExec = false;
			if ((idRequete = getDriver().ouvrirRequete(getNom())) != -1) {
				try {
					bExec = getDriver().executerCode(getHandle(), id, nAction,
							codeSQL);
				} catch (WDJNIException e) {
					WDHF_Manager.traiterException(e, getDriver());
				}

				if (!bExec) {
					WDHF_Manager.traiterErreur(getDriver());
				} else {
					chargerChamps();
				}
				executee = bExec;
				reinitialiserSousRequetes();
				return bExec;
			}
		} catch (WDJNIException e) {
			WDHF_Manager.traiterException(e, getDriver());
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ColumnDefinition getChampParDefaut() {
		// Cached until executer clears rubriqueParDefaut; it requires a prior execution and at
		// least one column. A name from the parsed ORDER BY wins and also becomes champPrincipal;
		// otherwise champPrincipal is used. Native access with several sort items or SELECT fields
		// gives a synthetic column with identifier 0. With none of these, the highest-priority
		// column is used, the first one winning ties.
		verifierOuvert();
		if (rubriqueParDefaut != null) {
			return rubriqueParDefaut;
		}
		if (rubriques.size() == 0) {
			WDErreurManager
					.declencherErreur(Messages
							.formatLegacyMessage(
									chaines[34],
									this
											.getNom()));
		}
		ColumnDefinition rp = null;
		WDDescRequeteWDR.OrderBy ro = null;
		WDDescRequeteWDR.Requete requete = null;

		if (descriptionRequete != null) {
			requete = ((WDDescRequeteWDR) descriptionRequete).getRacineArbreSQL();
			if (requete != null) {
				ro = requete.getClause(WDDescRequeteWDR.OrderBy.class);

				if (ro != null) {
					String chadFichier = ro.getNomOuAliasPremierFichier();
					if (!StringFormat.estVide(chadFichier)) {
						rp = (ColumnDefinition) getRubrique(chadFichier);
					}
				}
			}

			if (rp != null) {
				champPrincipal = rp;
			} else {
				rp = champPrincipal;
			}
		} else {
			rp = champPrincipal;
		}

		if (estAccesNatif()) {
			if (ro != null && ro.getNbElement() > 1
					|| champsSupplementaires != null && nbChamps > 1) {
				rp = new ColumnDefinition(chaines[33]);
				rp.setIdentifiant(0L);
				rp.setTable(this);
			}
		}
		if (rp == null) {
			for (ColumnDefinition rubElt : rubriques.values()) {
				if (rp == null || rubElt.getPriorite() > rp.getPriorite()) {
					rp = rubElt;
				}
			}
		}
		rubriqueParDefaut = rp;
		return rubriqueParDefaut;
	}

	private final static Pattern getPatternTableAlias() {
		if (patternTableAlias == null) {
			patternTableAlias = Pattern.compile(chaines[44], Pattern.CASE_INSENSITIVE
					| Pattern.DOTALL);
		}
		return patternTableAlias;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ElementRubrique getRubriqueSansCasseNiAccent(String nomRub) {
		// Looks for a column first, then a sub-query parameter with that name, and raises an error
		// if neither exists.
		ElementRubrique filtre = (ColumnDefinition) rechercherRubrique(nomRub);
		if (filtre == null) {
			filtre = getSousRequete(nomRub);
			if (filtre == null) {
				WDErreurManager.declencherErreur(Messages
							.formatLegacyMessage(chaines[26],
									nomRub, getNom()));
			}
		}
		return filtre;
	}

	/**
	 * Splits on commas outside parentheses without trimming: "a, f(b,c)" gives "a" and " f(b,c)".
	 * A trailing empty piece is dropped, so "a," gives just "a". An extra ')' makes the depth
	 * negative, and later commas no longer split.
	 */
	private Object[] decouperArguments(String chargs) {
		ArrayList<String> paramsDecoupes = new ArrayList<>();
		StringBuffer param = new StringBuffer();
		int niveauParentheses = 0;
		for (int i = 0; i < chargs.length(); i++) {
			char c = chargs.charAt(i);
			switch (c) {
			case '(':
				niveauParentheses++;
				param.append(c);
				break;
			case ')':
				niveauParentheses--;
				param.append(c);
				break;
			case ',':
				if (niveauParentheses == 0) {
					paramsDecoupes.add(param.toString());
					param = new StringBuffer();
				} else {
					param.append(c);
				}
				break;
			default:
				param.append(c);
			}
		}
		if (!param.toString().equals("")) {
			paramsDecoupes.add(param.toString());
		}
		Object[] o = paramsDecoupes.toArray();
		paramsDecoupes = null;
		return o;
	}

	private final static Pattern getPatternListeChamps() {
		if (patternPrefixe == null) {
			patternPrefixe = Pattern.compile(chaines[24],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return patternPrefixe;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genererCodeFiltre(ColumnDefinition rub, boolean pivot) {
		// Raises enCoursRubrique so the following getChamps and formaterParametres calls use the
		// superclass behaviour. Without a filter, the ORDER BY is cut from the code. It then
		// appends chaines[31] and the query's SQL name.
		enCoursRubrique = true;

		String codeRequete = this.codeSQL;

		StringBuffer r = new StringBuffer();

		if (!avecFiltre) {

			codeRequete = supprimerClauseOrdre(codeRequete, true, true);
		}

		return r.append(codeRequete).append(chaines[31])
				.append(getNomSQL(false, null)).toString();
	}

	private final static Pattern getPatternPrefixe() {
		if (patternFiltre == null) {
			patternFiltre = Pattern.compile(chaines[40],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return patternFiltre;
	}

	/**
	 * Replaces each parameter by a fresh one with the same name and releases the old one. Putting
	 * a value under an existing key is not a structural change, so iterating keySet meanwhile is
	 * allowed.
	 */
	private final void reinitialiserSousRequetes() {
		if (sousRequetes != null) {
			ParametreRequete st = null;
			for (Object nom : sousRequetes.keySet()) {
				String cle = nom.toString();
				st = (ParametreRequete) sousRequetes.get(cle);
				sousRequetes.put(cle, new ParametreRequete(st.getNom(), this));
				if (st != null) {
					st.release();
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean validerEtReinitialiser() {
		// With native access the result comes from terminer, otherwise it is true; the query is
		// then reset with its cache.
		boolean resultat = estAccesNatif() ? terminer() : true;
		reinitialiserSousRequetes();
		reinitialiser(true);
		return resultat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String formaterParametres(Object[] listRubs, boolean inclureNom) {
		// After a SELECT analysis it returns an empty string, except once right after
		// genererCodeFiltre, when it defers to the superclass and lowers the flag.
		if (!parsee) {
			return super.formaterParametres(listRubs, inclureNom);
		} else if (enCoursRubrique) {
			enCoursRubrique = false;
			return super.formaterParametres(listRubs, inclureNom);
		}
		return "";
	}

	/**
	 * An empty generated text becomes null, so executer falls back to injecterValeurs.
	 */
	private String genererCodeSQL2(ContexteSQL codeConvert, DescriptionRequete descriptionRequete,
			Map<String, WDObjet> params) {
		String codeSQL = null;
		if (descriptionRequete != null) {
			codeSQL = ((WDDescRequeteWDR) descriptionRequete).genererCodeSQL(codeConvert, params);

			if (StringFormat.estVide(codeSQL)) {

				codeSQL = null;
			} else if (modeDebug) {
				DirectoryUtils.tracer(codeSQL);
			}
		}
		return codeSQL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void ajouterChamp(ColumnDefinition rubrique) {
		// A column whose name already exists is ignored, so the first definition added under a
		// name is kept.
		ElementHF rubTmp = (ElementHF) getRubrique(rubrique.getNom());
		if (rubTmp != null) {
			return;
		}
		super.ajouterChamp(rubrique);
	}

	/**
	 * Only takes effect while executed; executer clears the flag on each run.
	 */
	final void marquerModifiee() {
		if (estExecutee()) {
			modifiee = true;
		}
	}

	/**
	 * Double.parseDouble trims surrounding whitespace and also accepts forms such as 1e3, NaN and
	 * Infinity, which all count as numeric here.
	 */
	private boolean estNumerique(String exp) {
		try {
			Double.parseDouble(exp);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean forcerSucces(String codeRequete, int nAction) {
		// Records forced success and always returns true; both arguments are ignored.
		return succesForce = true;
	}

	/**
	 * Raises an error naming the query when it has not been executed successfully.
	 */
	public void verifierOuvert() {
		if (!executee) {
			WDErreurManager.declencherErreur(Messages
					.formatLegacyMessage(chaines[42], getNom()));
		}
	}

	private final static Pattern getPatternParametreRestant() {
		if (patternParametreRestant == null) {
			patternParametreRestant = Pattern.compile(chaines[25],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return patternParametreRestant;
	}

	private final static Pattern getPatternChamp() {
		if (patternChamp == null) {
			patternChamp = Pattern.compile(chaines[4], Pattern.CASE_INSENSITIVE
					| Pattern.DOTALL);
		}
		return patternChamp;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet chercherSousElement(String lookRub) {
		// A column or other sub-element from the superclass takes precedence over a sub-query
		// parameter with the same name.
		WDObjet result = super.chercherSousElement(lookRub);
		if (result != null) {
			return result;
		}
		result = getSousRequete(lookRub);
		if (result != null) {
			return result;
		}
		return null;
	}

	public final boolean estExecutee() {
		return executee;
	}

	/**
	 * groupCount depends only on the pattern, so the result hinges on find matching codeSQL.
	 */
	private static boolean contientFiltre(String code) {
		Matcher mPrefixe = getPatternPrefixe().matcher(
				code);
		return mPrefixe.find() && mPrefixe.groupCount() > 1;
	}

	/**
	 * Retourne le nom interne de la requete.
	 */
	@Override
	public WDChaine getNomPhysique() {
		return new WDChaine(super.getNomSQL(false, null));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNomPhysique(String s) {
		// Non supporte pour une requete
	}

	private final static Pattern getPatternSousRequete() {
		if (patternSousRequete == null) {
			patternSousRequete = Pattern.compile(chaines[0],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return patternSousRequete;
	}

	public final boolean estModifiee() {
		return modifiee;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isRequete() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomSQL(boolean alias, ContexteSQL context) {
		// Both arguments are ignored; the name is always formatted from getNom.
		return ResourceNames
				.formaterNom(getNom(), (String) null);
	}

	/**
	 * Retourne le code SQL original de la requête.
	 */
	public final String getCodeSQLOriginal() {
		return codeSQLOriginal;
	}

	/**
	 * Accès à la liste des sous-requêtes.
	 * 
	 * @return {@link #sousRequetes}
	 */
	public LinkedHashMap getSousRequetes() {
		return sousRequetes;
	}

	/**
	 * XORs each character in place with one of five fixed constants chosen by i % 5, then returns
	 * the interned string, so equal texts share one instance.
	 */
	private static String decoder(char[] chars) {
		int d = chars.length;
		for (int i = 0; d > i; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 0x5a;
					break;
				case 1:
					c ^= 0x55;
					break;
				case 2:
					c ^= 0x21;
					break;
				case 3:
					c ^= 0x3e;
					break;
				default:
					c ^= 0x7a;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	private static char[] versTableau(String value) {
		char[] chars = value.toCharArray();
		// A one-character input gets an extra XOR before decoder applies its own at position 0.
		if (chars.length == 1)
			chars[0] ^= 0x7a;
		return chars;
	}
}
