package fr.pcsoft.wdjava.database.hf.requete.parsing; public class RequeteWDR {}
