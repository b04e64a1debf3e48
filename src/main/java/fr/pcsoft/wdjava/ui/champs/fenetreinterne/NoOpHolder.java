/*
 * An empty package-private class with no fields or methods.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class NoOpHolder {
}
