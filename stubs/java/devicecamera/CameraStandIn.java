package devicecamera;

import android.graphics.Bitmap;

/**
 * Stand-in for the device's camera, which this machine lacks: it holds the picture that the lens sees (set by whoever
 * holds the ticket up to it, here a test) and the torch's state. scanner.BarcodeScanner reads its frames from here and
 * decodes them itself.
 */
public final class CameraStandIn {
    private static volatile Bitmap picture;
    private static volatile boolean torch;

    private CameraStandIn() {
    }

    /** What the lens sees from now on; null: nothing. */
    public static void show(Bitmap seen) {
        picture = seen;
    }

    /** The current frame, or null when the lens sees nothing. */
    public static Bitmap frame() {
        return picture;
    }

    public static void setTorch(boolean on) {
        torch = on;
    }

    public static boolean isTorchOn() {
        return torch;
    }
}
