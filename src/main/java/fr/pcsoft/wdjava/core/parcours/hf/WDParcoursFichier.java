package fr.pcsoft.wdjava.core.parcours.hf; public class WDParcoursFichier {}
