package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.HFSqlUtils;
import fr.pcsoft.wdjava.database.hf.requete.parsing.RequeteWDR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class QueryManager {
    private static final String[] messages = {
        decrypt(toXorChars("")),
        decrypt(toXorChars("")),
        decrypt(toXorChars("")),
        decrypt(toXorChars("")),
        decrypt(toXorChars("")),
        decrypt(toXorChars("")),
        decrypt(toXorChars(""))
    };

    private static LinkedList<Session> sessions = null;
    private static HashMap<String, Query> queries = null;

    private static Session currentSession = null;
    private static int sessionCounter = 0;
    private static int queryCounter = 0;

    static {
        Application.getInstance().addListener(new CleanupHook());
    }

    public static final void addSession(Session session) {
        if (sessions == null) {
            sessions = new LinkedList();
        }
        sessionCounter += 1;
        session.setId(sessionCounter);
        sessions.add(session);
        currentSession = session;
    }

    public static final boolean executeQuery(Session session, String name, WDObjet... params) {
        RequeteWDR requeteWDR = WDAppelContexte.getContexte().getProjet().getRequeteWDR(name);
        if (requeteWDR == null) {
            WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[0], name));
        }

        String codeSQLOriginal = requeteWDR.getCodeSQLOriginal();
        String[] aDeclarations = HFSqlUtils.extractDeclarations(codeSQLOriginal);
        int count = 0;
        if (aDeclarations != null) {
            count = aDeclarations.length;
        }
        if (count > 0) {
            if (params == null || params.length < count) {
                session.setError(0, Messages.formatLegacyMessage(messages[6], new String[0]));
                count = params == null ? 0 : params.length;
            } else {
                count = Math.min(params.length, aDeclarations.length);
            }
        }
        // Replace each declared parameter of the SQL code with the value passed for it
        for (int i = 0; i < count; i++) {
            if (aDeclarations[i] != null && params != null && params[i] != null) {
                String paramName = aDeclarations[i];
                String placeholder = "" + paramName + "" + i + "";
                String value = params[i].isNumerique() ? params[i].getString() : params[i].getString().replace("'", "''");
                String candidate = messages[3] + paramName + "" + i + messages[5];
                if (codeSQLOriginal.indexOf(candidate) != -1) {
                    value = messages[4] + value + messages[2];
                    placeholder = candidate;
                } else {
                    candidate = messages[3] + paramName + "" + i + "";
                    if (codeSQLOriginal.indexOf(candidate) != -1) {
                        value = messages[4] + value + "";
                        placeholder = candidate;
                    } else {
                        candidate = "" + paramName + "" + i + messages[5];
                        if (codeSQLOriginal.indexOf(candidate) != -1) {
                            value = "" + value + messages[2];
                            placeholder = candidate;
                        } else if (!params[i].isNumerique()) {
                            value = "" + value + "";
                        }
                    }
                }
                codeSQLOriginal = StringFormat.replace(codeSQLOriginal, placeholder, value, 0);
            }
        }
        return executeSql(session, name, codeSQLOriginal);
    }

    public static final boolean executeSql(Session session, String name, String sql) {
        Query query = getQuery(name, false);
        if (query != null) {
            query.release();
        }
        Query newQuery = session.createQuery(name, sql);
        if (queries == null) {
            queries = new HashMap();
        }
        queries.put(name.toLowerCase(), newQuery);
        queryCounter += 1;
        newQuery.setId(queryCounter);
        return session.registerQuery(newQuery);
    }

    public static final Query getQuery(String name, boolean mustExist) {
        Query query = null;
        if (queries != null) {
            query = queries.get(name.toLowerCase());
        }
        if (query == null && mustExist) {
            WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[0], name));
        }
        return query;
    }

    public static final Session getCurrentSession(boolean mustExist) {
        if (currentSession == null && mustExist) {
            WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[1], new String[0]));
        }
        return currentSession;
    }

    public static final Session getSession(int i) {
        if (sessions != null) {
            for (Session session : sessions) {
                if (session.getId() == i) {
                    return session;
                }
            }
        }
        return null;
    }

    public static final void removeQuery(String query) {
        Query removed = null;
        if (queries != null) {
            removed = queries.remove(query.toLowerCase());
        }
        if (removed != null) {
            removed.release();
        }
    }

    public static final boolean activateSession(int i) {
        Session session = getSession(i);
        if (session == null || !session.isOpen()) {
            return false;
        }
        currentSession = session;
        return true;
    }

    public static final void closeSession() {
        Session currentSession = getCurrentSession(false);
        if (currentSession != null) {
            if (queries != null) {
                // Iterate over a copy: removeQuery modifies the map
                for (Query query : new ArrayList<>(queries.values())) {
                    if (query.getSession() == currentSession) {
                        removeQuery(query.getName());
                    }
                }
            }
            currentSession.close();
            sessions.remove(currentSession);
            if (!sessions.isEmpty()) {
                QueryManager.currentSession = sessions.getLast();
            } else {
                QueryManager.currentSession = null;
            }
        }
    }

    public static final void closeAllSessions() {
        if (sessions != null) {
            Iterator<Session> it = sessions.iterator();
            while (it.hasNext()) {
                it.next().close();
            }
        }
    }

    private static String decrypt(char[] data) {
        for (int i = 0; data.length > i; i++) {
            char c;
            switch (i % 5) {
                case 0:
                    c = '7';
                    break;
                case 1:
                    c = '\u000C';
                    break;
                case 2:
                    c = '.';
                    break;
                case 3:
                    c = 'Y';
                    break;
                default:
                    c = '>';
                    break;
            }
            data[i] = (char) (data[i] ^ c);
        }
        return new String(data).intern();
    }

    private static char[] toXorChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ '>');
        }
        return charArray;
    }
}
