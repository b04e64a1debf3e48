package fr.pcsoft.wdjava.database.hf.session.state; public class WSQuery {}
