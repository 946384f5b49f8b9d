package app.di4;

/**
 * Strings that the lottery detail's adapters read under these names.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int drawPreviewLabel = R.string.draw_preview_label;
    /** The Referer that banner images are fetched with, as the other image loaders send it. */
    public static final int imageReferrer = R.string.api_gateway_referer;
}
