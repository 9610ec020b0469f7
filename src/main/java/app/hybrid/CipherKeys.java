/*
 * Supplies the fixed AES IV by Base64-decoding a constant after turning its backticks into '='
 * padding.
 */
package app.hybrid;

import android.util.Base64;

public class CipherKeys {
    public static byte[] getIv() {
        byte[] iv = Base64.decode("VHf9krzin6mfknctnhJ3zQ``"
                .replaceAll("`", "="), Base64.DEFAULT);
        return iv;
    }
}
