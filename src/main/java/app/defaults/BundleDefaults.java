package app.defaults;

import android.os.Bundle;

public abstract class BundleDefaults {
    /**
     * Returns the given bundle, or the bundle from x1.d_2.a() when it is null.
     */
    public static final Bundle orDefault(Bundle bundle) {
        return bundle == null ? x1.d_2.a() : bundle;
    }
}
