/*
 * Declares a single release operation for objects that free what they hold.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface Releasable {
    
    void release();
}
