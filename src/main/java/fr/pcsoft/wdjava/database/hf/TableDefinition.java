package fr.pcsoft.wdjava.database.hf; public class TableDefinition extends fr.pcsoft.wdjava.core.WDObjet implements DataSource {}
