/*
 * Decrypts AES/CBC/PKCS5Padding bytes into a String, using the fixed IV from CipherKeys and a key
 * derived by hashing the given key twice.
 */
package app.hybrid;

import com.lt.app.HashUtils;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(byte[] data, String key) {
        byte[] iv = CipherKeys.getIv();
        AlgorithmParameterSpec ps = new IvParameterSpec(iv);
        try {
            // the AES key is the given key hashed twice
            String realKey = HashUtils.hash(HashUtils.hash(key));
            SecretKeySpec skeySpec = new SecretKeySpec(realKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ps);
            byte[] plain = cipher.doFinal(data);
            return new String(plain);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Any failure, such as a bad key length or bad padding, returns an empty string instead of
        // throwing.
        return "";
    }
}
