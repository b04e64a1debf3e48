/*
 * Contract for a database session that creates and registers queries. QueryManager numbers each
 * added session with setId, makes it current, and calls close when it closes the session.
 */
package fr.pcsoft.wdjava.database.hf.session;

public interface Session {
    int getId();

    Query createQuery(String queryName, String sqlCode);
    String getSqlText(String queryName, boolean resolved);

    String getStatus(boolean onlyCurrentQuery, boolean resolved);

    void setId(int id);

    /**
     * QueryManager.executeQuery calls this with code 0 when fewer parameters are passed than the
     * SQL declares, then carries on with those given.
     */
    void setError(int code, String message);
    boolean registerQuery(Query query);
    boolean isOpen();
    void flush();
    void close();
    void rollback();

    String getLastError();
}
