/*
 * Receives text to be output, one string per call.
 */
package fr.pcsoft.wdjava.ui.svg;

interface TextSink
{
   void writeText(String chars);
}
