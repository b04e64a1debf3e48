package fr.pcsoft.wdjava.database.hf; public class ColumnDefinition extends ElementHF implements DataField {}
