/*
 * Re-exports two colour resource ids from the app's R class under shorter names; the private
 * constructor blocks instances.
 */
package scannerres;

/** The scanner overlay's colours. */
public final class ScannerColors {
    public static final int overlayBackground = cz.garrimex.loterie.R.color.scanner_overlay_background;
    public static final int frameBorder = cz.garrimex.loterie.R.color.scanner_frame_border;

    private ScannerColors() {
    }
}
