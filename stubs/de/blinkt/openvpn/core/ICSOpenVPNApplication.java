package de.blinkt.openvpn.core;

import java.util.regex.Pattern;

/**
 * Stand-in for the OpenVPN engine: the state fields that the app reads and writes, a start that
 * takes a client config and refuses one with no remote line, and a stop. It opens no tunnel.
 */
public class ICSOpenVPNApplication {

    /** A connection is being started. */
    public static boolean connecting;
    /** The engine's connection level; 2 stops the connect countdown. */
    public static int connectionState;
    /** Seconds left on the connect countdown. */
    public static long secondsLeft;
    /** Connected. */
    public static boolean connected;
    /** This device's id. */
    public static String deviceId;
    /** The config that the engine runs, or null when stopped. */
    public static String config;

    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+\\S+");

    public static void start(String configText) {
        if (configText == null || !REMOTE.matcher(configText).find()) {
            throw new IllegalArgumentException("The config names no remote server");
        }
        config = configText;
    }

    public static void stop() {
        config = null;
    }
}
