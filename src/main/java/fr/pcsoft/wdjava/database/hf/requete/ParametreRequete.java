package fr.pcsoft.wdjava.database.hf.requete; public class ParametreRequete extends fr.pcsoft.wdjava.core.types.database.ElementRubrique {}
