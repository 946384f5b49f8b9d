package app.ids;

/**
 * Drawables read under these names. Non-final static ints, read at run time.
 */
public abstract class AppDrawables {
    public static int fingerprintIconRes = R.drawable.ic_biometric_fingerprint;
    public static int faceIconRes = R.drawable.ic_biometric_face;
    public static int fingerprintButtonIconRes = R.drawable.ic_biometric_fingerprint;
    public static int faceButtonIconRes = R.drawable.ic_biometric_face;
}
