package fr.pcsoft.wdjava.database.hf.dialect; public abstract class AbstractJdbcDialect {}
