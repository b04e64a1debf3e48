/*
 * Keeps a static registry of socket connections under caller-chosen string ids. create and connect
 * check the id and port, refuse an id already present, then register a UdpConnection,
 * ServerConnection or ClientConnection, while accept registers each incoming connection under a
 * random id. The other operations look the id up with get, delegate to the connection and turn an
 * IOException into a TransportException carrying the cause's message. The map is touched only
 * inside synchronized static methods.
 */
package fr.pcsoft.wdjava.transport;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.RandomUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class SocketManager {
    /**
     * Message templates for Messages.formatLegacyMessage; the index picks one, for instance z[5]
     * for an id that get cannot find.
     */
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
    /**
     * Created by the first register and null until then, which is why every reader tests it for
     * null.
     */
    private static HashMap connections = null;
    public static boolean a = true;
    public static boolean c = true;

    static {
        // Registered once when the class loads, so closeAll runs when the application is released.
        Application.getInstance().addListener(new SocketReleaseListener());
    }

    /**
     * Modes outside 0 to 3 are reported; mode and delimiter are set under the connection's lock so
     * another setMode on the same connection cannot interleave between the two calls.
     */
    public static final void setMode(String idConnection, int mode, String delimiter) {
        ManagedConnection connection = get(idConnection, true);
        if (mode < 0 || mode > 3)
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[13], new String[0]));
        synchronized (connection) {
            connection.setMode(mode);
            connection.setDelimiter(delimiter);
        }
    }

    /**
     * Binds UDP when isUdp, a TCP server otherwise; an empty host binds the port on every local
     * address. The class lock covers both the exists check and the register.
     */
    public static final synchronized boolean create(String idConnection, String host, int port, boolean isUdp) throws TransportException {
        if (idConnection == null || idConnection.equals(""))
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[8], new String[0]));
        if (port < 1 || port > 65535)
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[10], String.valueOf(port)));
        if (exists(idConnection))
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[9], idConnection));
        try {
            register(idConnection, isUdp ? new UdpConnection(port, host) : new ServerConnection(port, host));
            return true;
        } catch (IOException e) {
            String msg = Messages.formatLegacyMessage(z[11], idConnection);
            if (e instanceof UnknownHostException)
                msg += "\n" + Messages.formatLegacyMessage(z[12], String.valueOf(port), host);
            throw new TransportException(msg, e.getMessage());
        }
    }

    /**
     * Opens a TCP client connection; type is passed to ClientConnection as its delay argument.
     */
    public static final boolean connect(String idConnection, int port, String host, int type) throws TransportException {
        if (idConnection == null || idConnection.equals(""))
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[8], new String[0]));
        if (port < 1 || port > 65535)
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[10], String.valueOf(port)));
        if (exists(idConnection))
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[9], idConnection));
        try {
            register(idConnection, new ClientConnection(port, host, type));
            return true;
        } catch (IOException e) {
            // Unlike create, an unresolvable host replaces the general message instead of being
            // appended to it.
            String msg = Messages.formatLegacyMessage(z[6], new String[0]);
            if (e instanceof UnknownHostException)
                msg = Messages.formatLegacyMessage(z[7], new String[0]);
            throw new TransportException(msg, e.getMessage());
        }
    }

    /**
     * put replaces any entry already under that id without closing it; callers check exists first
     * or use a fresh random id.
     */
    public static final synchronized void register(String idConnection, ManagedConnection connection) {
        if (connections == null)
            connections = new HashMap();
        connections.put(idConnection, connection);
    }

    /**
     * close runs before remove, so a connection whose close fails stays registered and can be
     * closed again.
     */
    public static final void close(String idConnection) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            connection.close();
            remove(idConnection);
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[1], idConnection), e.getMessage());
        }
    }

    /**
     * Ignores each failure so one bad socket does not stop the rest; the entries stay in the map.
     */
    static final synchronized void closeAll() {
        if (connections == null)
            return;
        for (Object connection : connections.values()) {
            try {
                ((ManagedConnection) connection).close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the id is absent and required is set, the missing id is reported through z[5]; the
     * result is then null.
     */
    private static final synchronized ManagedConnection get(String idConnection, boolean required) {
        if (connections != null) {
            ManagedConnection obj = (ManagedConnection) connections.get(idConnection);
            if (obj != null)
                return obj;
        }
        if (required)
            WDErreurManager.raiseError(Messages.formatLegacyMessage(z[5], idConnection));
        return null;
    }

    /**
     * infoType 1 gives the remote address, 2 the port as decimal text, any other value is
     * reported; a negative port, like a UDP socket's -1 before its first datagram, gives "".
     */
    public static final String getInfo(String idConnection, int infoType) {
        ManagedConnection connection = get(idConnection, true);
        synchronized (connection) {
            if (infoType == 1)
                return connection.getRemoteAddress();
            if (infoType == 2) {
                int port = connection.getPort();
                if (port >= 0)
                    return String.valueOf(port);
            } else {
                WDErreurManager.raiseError(Messages.formatLegacyMessage(z[4], new String[0]));
            }
            return "";
        }
    }

    public static final void write(String idConnection, byte[] data) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            connection.send(data);
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[2], new String[0]), e.getMessage());
        }
    }

    public static final synchronized void remove(String idConnection) {
        if (connections != null) {
            ManagedConnection connection = (ManagedConnection) connections.remove(idConnection);
            if (connection != null)
                connection.reset();
        }
    }

    public static final byte[] read(String idConnection, boolean isUdp, int timeoutSecs, int maxlength) throws TransportException {
        int timeout;
        // UDP reads use 0, which UdpConnection treats as no limit; TCP reads take the magnitude,
        // so -5 becomes 5.
        if (isUdp) {
            timeout = 0;
        } else {
            timeout = Math.abs(timeoutSecs);
        }
        ManagedConnection connection = get(idConnection, true);
        try {
            return connection.receive(timeout, maxlength);
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[3], new String[0]), e.getMessage());
        }
    }

    /**
     * Waits for the next incoming connection, registers it under a random 16-character id and
     * returns that id for later calls; a null from accept becomes a TransportException.
     */
    public static final String accept(String idConnection) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            ClientConnection serverConnection = connection.accept();
            if (serverConnection == null)
                throw new TransportException(Messages.formatLegacyMessage(z[0], idConnection));
            String id = RandomUtils.identifiant(16);
            register(id, serverConnection);
            return id;
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[1], idConnection), e.getMessage());
        }
    }

    /**
     * Delegates to onPacket, which UdpConnection implements as sending one datagram.
     */
    public static final void writeTo(String idConnection, byte[] data, String toAddress, int toPort) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            connection.sendTo(data, toAddress, toPort);
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[2], idConnection), e.getMessage());
        }
    }

    public static final boolean waitForData(String idConnection, int timoutSecs) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            // A negative timeout is clamped to 0; ServerConnection and UdpConnection throw from
            // isReadable, which surfaces here as a TransportException.
            return connection.isReadable(Math.max(0, timoutSecs));
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[1], idConnection), e.getMessage());
        }
    }

    public static final synchronized boolean exists(String idConnection) {
        return (connections == null) ? false : connections.containsKey(idConnection);
    }

    public static final boolean isConnected(String idConnection) throws TransportException {
        ManagedConnection connection = get(idConnection, true);
        try {
            return connection.isConnected();
        } catch (IOException e) {
            throw new TransportException(Messages.formatLegacyMessage(z[1], idConnection), e.getMessage());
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
