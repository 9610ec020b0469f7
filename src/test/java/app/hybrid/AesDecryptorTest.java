/*
 * Encrypts JSON text in the test with AES/CBC/PKCS5 and then passes it to AesDecryptor.decrypt.
 * The right passphrase must give the text back and a wrong one an empty string.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;

import com.lt.app.HashUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesDecryptorTest {

    @Test
    public void decryptsWithItsKeyAndAnswersEmptyOnAWrongOne() throws Exception {
        String text = "{\"url\":\"https://example.org/\"}";
        // encrypted the same way: the key hashed twice, the app's IV
        byte[] key = HashUtils.hash(HashUtils.hash("config key")).getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(CipherKeys.getIv()));
        byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

        assertEquals(text, AesDecryptor.decrypt(data, "config key"));
        // Another passphrase derives a different key, and decrypt is expected to answer an empty
        // string rather than throw.
        assertEquals("", AesDecryptor.decrypt(data, "another key"));
    }
}
