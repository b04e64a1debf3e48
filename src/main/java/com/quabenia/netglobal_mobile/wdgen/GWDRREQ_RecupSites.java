/*
 * Describes a stored query that reads the connection identifier, name and password columns from
 * the single file DB_Sites. It gives the runtime the query's file name, logical name and raw
 * resource id, plus a parse tree built node by node in initArbre. That tree mirrors the SQL text
 * returned by getCodeSQLOriginal, so a change to one must be repeated in the other.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_RecupSites
	extends WDDescRequeteWDR
{
	public String getNomFichierWDR()
	{
		return "req_recupsites";
	}
	
	public String getNomLogique()
	{
		return "REQ_RecupSites";
	}
	
	/**
	 * Only index 0 maps to a file; any other index, negative or past the end, returns null.
	 */
	public String getAliasFichier(int P_indice)
	{
		switch(P_indice)
		{
			case 0 : return "DB_Sites";
		}
		return null;
	}
	
	public int getIdWDR()
	{
		return com.quabenia.netglobal_mobile.R.raw.req_recupsites;
	}
	
	/**
	 * Same single-entry mapping as getAliasFichier, with name and alias both DB_Sites, so the two
	 * methods must stay in step.
	 */
	public String getNomFichier(int P_indice)
	{
		switch(P_indice)
		{
			case 0 : return "DB_Sites";
		}
		return null;
	}
	
	public WDDescRequeteWDR.Requete initArbre()
		throws WDInvalidSQLException
	{
		// The SELECT clause gets three columns, each tied to DB_Sites and renamed to the alias
		// used in the SQL text, in that text's order.
		final Select NOEUD_INDEX_3_SELECT5 = new Select();
		NOEUD_INDEX_3_SELECT5.setType(1);
		final Rubrique NOEUD_INDEX_3_RUBRIQUE6 = new Rubrique();
		NOEUD_INDEX_3_RUBRIQUE6.setNom("SIT_IDConnexion");
		NOEUD_INDEX_3_RUBRIQUE6.setAlias("IdentifiantConnexion");
		NOEUD_INDEX_3_RUBRIQUE6.setNomFichier("DB_Sites");
		NOEUD_INDEX_3_RUBRIQUE6.setAliasFichier("DB_Sites");
		NOEUD_INDEX_3_SELECT5.ajouterElement(NOEUD_INDEX_3_RUBRIQUE6);
		final Rubrique NOEUD_INDEX_4_RUBRIQUE7 = new Rubrique();
		NOEUD_INDEX_4_RUBRIQUE7.setNom("SIT_Nom");
		NOEUD_INDEX_4_RUBRIQUE7.setAlias("Nom");
		NOEUD_INDEX_4_RUBRIQUE7.setNomFichier("DB_Sites");
		NOEUD_INDEX_4_RUBRIQUE7.setAliasFichier("DB_Sites");
		NOEUD_INDEX_3_SELECT5.ajouterElement(NOEUD_INDEX_4_RUBRIQUE7);
		final Rubrique NOEUD_INDEX_7_RUBRIQUE9 = new Rubrique();
		NOEUD_INDEX_7_RUBRIQUE9.setNom("SIT_MotdePasse");
		NOEUD_INDEX_7_RUBRIQUE9.setAlias("MotdePasse");
		NOEUD_INDEX_7_RUBRIQUE9.setNomFichier("DB_Sites");
		NOEUD_INDEX_7_RUBRIQUE9.setAliasFichier("DB_Sites");
		NOEUD_INDEX_3_SELECT5.ajouterElement(NOEUD_INDEX_7_RUBRIQUE9);
		final From NOEUD_INDEX_8_FROM8 = new From();
		final Fichier NOEUD_INDEX_8_FICHIER10 = new Fichier();
		NOEUD_INDEX_8_FICHIER10.setNom("DB_Sites");
		NOEUD_INDEX_8_FICHIER10.setAlias("DB_Sites");
		NOEUD_INDEX_8_FROM8.ajouterElement(NOEUD_INDEX_8_FICHIER10);
		// Clauses are attached in SQL order: SELECT, then FROM, then LIMIT.
		final Requete NOEUD_INDEX_0_REQUETE1 = new Requete(1);
		NOEUD_INDEX_0_REQUETE1.ajouterClause(NOEUD_INDEX_3_SELECT5);
		NOEUD_INDEX_0_REQUETE1.ajouterClause(NOEUD_INDEX_8_FROM8);
		// The SQL text has no LIMIT, yet a limit node is still attached, with type, record count
		// and offset all zero.
		final Limit NOEUD_INDEX_13_LIMIT12 = new Limit();
		NOEUD_INDEX_13_LIMIT12.setType(0);
		NOEUD_INDEX_13_LIMIT12.setNbEnregs(0);
		NOEUD_INDEX_13_LIMIT12.setOffset(0);
		NOEUD_INDEX_0_REQUETE1.ajouterClause(NOEUD_INDEX_13_LIMIT12);
		return NOEUD_INDEX_0_REQUETE1;
	}
	
	public String getCodeSQLOriginal()
	{
		return " SELECT  DB_Sites.SIT_IDConnexion AS IdentifiantConnexion,\t DB_Sites.SIT_Nom AS Nom,\t DB_Sites.SIT_MotdePasse AS MotdePasse  FROM  DB_Sites";
	}
}
