// Stand-in of the KangChi app's server (tests and the start command): the DES form of the phone number that get_smscode.rm receives.
package com.evnorix.kangchi.server;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

/**
 * Contract of get_smscode.rm's "mobile" param (the app side is kc.DesUtils: DESUtil.encode(JiaMiUtils.getkey(t), mobile)
 * with JiaMiUtils.DESIV = JiaMiUtils.getiv(t), t = the "time" param, the current millis as text):
 * <ul>
 * <li>an 11-digit value is the phone number itself;</li>
 * <li>anything else is Base64 (line breaks allowed) of DES/CBC/PKCS5Padding over the UTF-8 phone number, with
 * key = the first 8 chars (t is ASCII digits, so bytes) of t + "kangchi", padded with '0' to 8, and
 * IV = the last 8 chars of t (t padded on the right with '0' to at least 8 chars).</li>
 * </ul>
 */
public final class MobileCipher {
    private MobileCipher() {
    }

    public static String key(String t) {
        return pad(t + "kangchi").substring(0, 8);
    }

    public static String iv(String t) {
        String p = pad(t);
        return p.substring(p.length() - 8);
    }

    private static String pad(String s) {
        StringBuilder sb = new StringBuilder(s == null ? "" : s);
        while (sb.length() < 8) sb.append('0');
        return sb.toString();
    }

    /** The phone number the param stands for, or null when it cannot be decoded. */
    public static String decode(String mobileParam, String t) {
        if (mobileParam.matches("\\d{11}")) return mobileParam;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, t).doFinal(Base64.getMimeDecoder().decode(mobileParam)),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The encrypted form the app sends (for tests of the app side). */
    public static String encode(String mobile, String t) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, t).doFinal(mobile.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String t) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(key(t).getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv(t).getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
