package fr.pcsoft.wdjava.database.hf; public class WDHF_Contexte {}
