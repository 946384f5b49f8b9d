package cz.garrimex.loterie.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps a single Base64 string under the key "bytes" in the "bytes" file, and each setBytes
 * overwrites it.
 */
public class BarcodeTempPref {

    /**
     * Store the barcode bytes. They're converted into a Base64 {@link String}.
     *
     * @param c     Context
     * @param bytes the barcode bytes
     */
    public static void setBytes(Context c, byte[] bytes) {
        SharedPreferences pref = c.getSharedPreferences("bytes", Context.MODE_PRIVATE);
        // Decoding must use the same Base64 flags as this encoding.
        pref.edit().putString("bytes", Base64.encodeToString(bytes, Base64.DEFAULT)).commit();
    }

    /**
     * @param c Context
     * @return bytes, null if none are stored
     */
    public static byte[] getBytes(Context c) {

        SharedPreferences pref = c.getSharedPreferences("bytes", Context.MODE_PRIVATE);
        byte[] bytes;
        // When nothing is stored this returns null, not an empty array.
        if(pref.getString("bytes", null) != null) {

            bytes = Base64.decode(pref.getString("bytes", null), Base64.DEFAULT);

        } else {
            bytes = null;
        }

        return bytes;
    }
}
