package cz.garrimex.loterie.services;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Loads bitmaps through Glide. The size defaults live in load$default.
 */
public abstract class BitmapLoader {

    /*
     * Loads a bitmap of the given size from the given source.
     * In case an error occurs during loading, null is returned.
     */
    static final Bitmap load(Context context, String url, int width, int height) {
        try {
            // The blocking get() can throw. Any Throwable is caught below, so a failure never
            // escapes and becomes a null return.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(width, height)
                    .get();
        } catch (Throwable throwable) {
            return null;
        }
    }

    // Uses the default size 2048x1024 for the arguments flagged in mask.
    static Bitmap load$default(Context context, String url, int width, int height, int mask, Object marker) {
        // Bit 4 stands for width and bit 8 for height. For example, mask 12 gives 2048x1024, and
        // mask 4 with height 500 gives 2048x500.
        return load(context, url, (mask & 4) != 0 ? 2048 : width, (mask & 8) != 0 ? 1024 : height);
    }
}
