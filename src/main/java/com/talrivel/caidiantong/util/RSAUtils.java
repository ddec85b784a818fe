/*
 * Holds a single helper that turns a password into a ciphertext string using a supplied public
 * key.
 */
package com.talrivel.caidiantong.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * Encrypts the password with the server's public key (Base64 X.509), RSA/ECB/PKCS1Padding, Base64 out.
     */
    public static String encodePwd(String pwd, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(pwd.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is rethrown unchecked. This includes a key that does not decode, or a
            // password longer than PKCS#1 padding allows (key bytes minus 11, so 245 bytes for a
            // 2048-bit key).
            throw new IllegalStateException(e);
        }
    }
}
