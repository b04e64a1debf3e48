package fr.pcsoft.wdjava.core.types.database; public abstract class ElementRubrique extends fr.pcsoft.wdjava.core.WDObjet {}
