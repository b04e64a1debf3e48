package fr.pcsoft.wdjava.core.annotations; public @interface WDAPIBinding { Class<?> api(); }
