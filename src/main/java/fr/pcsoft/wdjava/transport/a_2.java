package fr.pcsoft.wdjava.transport;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.lb;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class a_2 {
    private static final String[] z = {z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")), z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z(""))};
    private static HashMap b_2 = null;
    public static boolean a = true;
    public static boolean c = true;

    static {
        fr.pcsoft.wdjava.core.application.b.Ab().b(new i());
    }

    public static final void a(String idConnection, int mode, String delimiter) {
        b connection = a(idConnection, true);
        if (mode < 0 || mode > 3)
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[13], new String[0]));
        synchronized (connection) {
            connection.b(mode);
            connection.a(delimiter);
        }
    }

    public static final synchronized boolean a(String idConnection, String host, int port, boolean isUdp) throws h {
        if (idConnection == null || idConnection.equals(""))
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[8], new String[0]));
        if (port < 1 || port > 65535)
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[10], String.valueOf(port)));
        if (c(idConnection))
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[9], idConnection));
        try {
            a(idConnection, isUdp ? new g(port, host) : new e(port, host));
            return true;
        } catch (IOException e) {
            String msg = fr.pcsoft.wdjava.core.b.a.b.c(z[11], idConnection);
            if (e instanceof UnknownHostException)
                msg += "\n" + fr.pcsoft.wdjava.core.b.a.b.c(z[12], String.valueOf(port), host);
            throw new h(msg, e.getMessage());
        }
    }

    public static final boolean a(String idConnection, int port, String host, int type) throws h {
        if (idConnection == null || idConnection.equals(""))
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[8], new String[0]));
        if (port < 1 || port > 65535)
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[10], String.valueOf(port)));
        if (c(idConnection))
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[9], idConnection));
        try {
            a(idConnection, new d(port, host, type));
            return true;
        } catch (IOException e) {
            String msg = fr.pcsoft.wdjava.core.b.a.b.c(z[6], new String[0]);
            if (e instanceof UnknownHostException)
                msg = fr.pcsoft.wdjava.core.b.a.b.c(z[7], new String[0]);
            throw new h(msg, e.getMessage());
        }
    }

    public static final synchronized void a(String idConnection, b connection) {
        if (b_2 == null)
            b_2 = new HashMap();
        b_2.put(idConnection, connection);
    }

    public static final void b(String idConnection) throws h {
        b connection = a(idConnection, true);
        try {
            connection.h();
            d(idConnection);
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[1], idConnection), e.getMessage());
        }
    }

    static final synchronized void a() {
        if (b_2 == null)
            return;
        for (Object connection : b_2.values()) {
            try {
                ((b) connection).h();
            } catch (Exception e) {
            }
        }
    }

    private static final synchronized b a(String idConnection, boolean required) {
        if (b_2 != null) {
            b obj = (b) b_2.get(idConnection);
            if (obj != null)
                return obj;
        }
        if (required)
            WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[5], idConnection));
        return null;
    }

    public static final String b(String idConnection, int infoType) {
        b connection = a(idConnection, true);
        synchronized (connection) {
            if (infoType == 1)
                return connection.b();
            if (infoType == 2) {
                int port = connection.i();
                if (port >= 0)
                    return String.valueOf(port);
            } else {
                WDErreurManager.a(fr.pcsoft.wdjava.core.b.a.b.c(z[4], new String[0]));
            }
            return "";
        }
    }

    public static final void a(String idConnection, byte[] data) throws h {
        b connection = a(idConnection, true);
        try {
            connection.a(data);
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[2], new String[0]), e.getMessage());
        }
    }

    public static final synchronized void d(String idConnection) {
        if (b_2 != null) {
            b connection = (b) b_2.remove(idConnection);
            if (connection != null)
                connection.g();
        }
    }

    public static final byte[] a(String idConnection, boolean isUdp, int timeoutSecs, int maxlength) throws h {
        int timeout;
        if (isUdp) {
            timeout = 0;
        } else {
            timeout = Math.abs(timeoutSecs);
        }
        b connection = a(idConnection, true);
        try {
            return connection.a(timeout, maxlength);
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[3], new String[0]), e.getMessage());
        }
    }

    public static final String a(String idConnection) throws h {
        b connection = a(idConnection, true);
        try {
            d serverConnection = connection.j();
            if (serverConnection == null)
                throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[0], idConnection));
            String id = lb.a(16);
            a(id, serverConnection);
            return id;
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[1], idConnection), e.getMessage());
        }
    }

    public static final void a(String idConnection, byte[] data, String toAddress, int toPort) throws h {
        b connection = a(idConnection, true);
        try {
            connection.a(data, toAddress, toPort);
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[2], idConnection), e.getMessage());
        }
    }

    public static final boolean a(String idConnection, int timoutSecs) throws h {
        b connection = a(idConnection, true);
        try {
            return connection.c(Math.max(0, timoutSecs));
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[1], idConnection), e.getMessage());
        }
    }

    public static final synchronized boolean c(String idConnection) {
        return (b_2 == null) ? false : b_2.containsKey(idConnection);
    }

    public static final boolean e(String idConnection) throws h {
        b connection = a(idConnection, true);
        try {
            return connection.e();
        } catch (IOException e) {
            throw new h(fr.pcsoft.wdjava.core.b.a.b.c(z[1], idConnection), e.getMessage());
        }
    }

    // XOR-decodes a message with a rotating five-character key.
    private static String z(char[] cs) {
        int i = 0;
        for (int len = cs.length; len > i; i++) {
            cs[i] = (char) (cs[i] ^ (int) ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? ']' : ' ') : '\017') : '\'') : 'S'));
        }
        return new String(cs).intern();
    }

    private static char[] z(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ ']');
        }
        return cs;
    }
}
