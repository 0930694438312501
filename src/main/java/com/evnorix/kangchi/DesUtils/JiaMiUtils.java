package com.evnorix.kangchi.DesUtils;

/**
 * Derives the DES key and IV of an SMS-code request from its time stamp, as the server does: the key is the first 8
 * characters of time + "kangchi", the IV the last 8 characters of the time, each padded with '0' to 8.
 */
public class JiaMiUtils {

    /** The IV DESUtil.encode uses; callers set it from getiv before encoding. */
    public static String DESIV = "00000000";

    public static String getkey(String time) {
        return eight(time + "kangchi", false);
    }

    public static String getiv(String time) {
        return eight(time, true);
    }

    private static String eight(String s, boolean tail) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 8) {
            sb.append('0');
        }
        return tail ? sb.substring(sb.length() - 8) : sb.substring(0, 8);
    }
}
