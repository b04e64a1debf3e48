package fr.pcsoft.wdjava.database.hf; public class RowFetcher {}
