/*
 * Re-exports three dimension resource ids from the app's R class; each must be resolved through
 * Resources to get a size.
 */
package scannerres;

/** The scanner overlay's frame sizes. */
public final class ScannerDimens {
    public static final int frameStrokeWidth = cz.garrimex.loterie.R.dimen.scanner_frame_stroke_width;
    public static final int cornerRadius = cz.garrimex.loterie.R.dimen.scanner_corner_radius;
    public static final int cornerLength = cz.garrimex.loterie.R.dimen.scanner_corner_length;

    private ScannerDimens() {
    }
}
