package app.defaults;

import android.os.Bundle;

public abstract class BundleDefaults {
    /**
     * Returns the given bundle, or the bundle from androidx.core.os.BundleKt.bundleOf() when it is null.
     */
    public static final Bundle orDefault(Bundle bundle) {
        return bundle == null ? androidx.core.os.BundleKt.bundleOf() : bundle;
    }
}
