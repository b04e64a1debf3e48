/*
 * Exception for this session package, built from a message and, optionally, a code passed to
 * BaseException.
 */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class HfException extends BaseException {
    public HfException(String message) {
        super(message);
    }

    public HfException(String message, String code) {
        super(message, code);
    }
}
