package fr.pcsoft.wdjava.database.hf; public abstract class DatabaseAccess implements SqlDialect {}
