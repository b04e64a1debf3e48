/*
 * Print error for the PDF output, carrying a message and optionally a detail, both passed
 * unchanged to BasePrintException.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.print.BasePrintException;

public class PrintException extends BasePrintException {

    /**
     * Constructeur standard
     * @param pMessage Message affiché
     */
    public PrintException(final String pMessage) {
        super(pMessage);
    }

    public PrintException(final String pMessage, final String pDetail) {
        super(pMessage, pDetail);
    }

}
