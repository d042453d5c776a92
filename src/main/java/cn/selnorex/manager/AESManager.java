package cn.selnorex.manager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a key given as text of 16, 24 or 32 bytes.
 */
public enum AESManager {
    INSTANCE;

    /**
     * @return the decrypted text, or null when the key or data do not decrypt
     */
    public String decrypt(byte[] data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The UTF-8 bytes of the key become the AES key, so its byte length, not character
            // count, must be 16, 24 or 32. Other lengths fail init and return null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
