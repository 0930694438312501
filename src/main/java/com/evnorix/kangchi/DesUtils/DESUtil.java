/*
 * Encrypts UTF-8 text with DES in CBC mode and returns Base64. The IV is read from the shared
 * JiaMiUtils.DESIV at call time, so that field must be set before encode is called. On any
 * exception the input text comes back unencrypted.
 */
package com.evnorix.kangchi.DesUtils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/CBC/PKCS5Padding with the IV of JiaMiUtils.DESIV, Base64 text out.
 */
public class DESUtil {

    public static String encode(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DES"),
                    new IvParameterSpec(JiaMiUtils.DESIV.getBytes("UTF-8")));
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return data;
        }
    }
}
