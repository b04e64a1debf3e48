package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Requête décrite par un fichier WDR du projet.
 */
public abstract class RequeteWDR extends DescriptionRequete
{
}
