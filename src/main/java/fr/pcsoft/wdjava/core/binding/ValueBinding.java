package fr.pcsoft.wdjava.core.binding; public interface ValueBinding {}
