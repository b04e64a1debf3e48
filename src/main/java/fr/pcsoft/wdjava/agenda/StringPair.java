/*
 * Holds two mutable strings, first and second, which are read and replaced through plain getters
 * and setters. Nothing is checked or copied, and either may be null.
 */
package fr.pcsoft.wdjava.agenda;

final class StringPair {
	private String first;
	private String second;
 
    public StringPair(final String a, final String b) {
        this.first = a;
        this.second = b;
    }
 
    public final String getFirst() {
        return this.first;
    }
    
    public final void setSecond(final String v) {
    	this.second = v;
    }
 
    public final String getSecond() {
        return this.second;
    }
    
    public final void setFirst(final String v) {
    	this.first = v;
    }
}
