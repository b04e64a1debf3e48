/*
 * Declares no methods, so it serves only as a type.
 */
package fr.pcsoft.wdjava.ui.imagecache;

public interface CacheListener
{
}
