package fr.pcsoft.wdjava.database.hf; public abstract class ElementHF extends fr.pcsoft.wdjava.core.types.database.ElementRubrique {}
