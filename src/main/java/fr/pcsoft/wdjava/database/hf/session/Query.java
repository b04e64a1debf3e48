/*
 * Contract for a named SQL query bound to a session. QueryManager numbers each new query with
 * setId, registers it with its session, and calls release before the query is replaced under the
 * same name or removed.
 */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Query {
    WDObjet getValue(int fieldIndex);
    String getText(boolean resolved);
    void setValue(int index, String value);
    void bindParams(WDObjet... params);
    boolean isReady();

    void setId(int id);
    boolean hasResult();
    void execute();

    boolean moveTo(int recordIndex);

    boolean isEof();
    Session getSession();
    boolean isOpen();
    boolean isValid();
    void reset();

    int getId();
    String getSqlTextOriginal();
    String getName();
    void release();
}
