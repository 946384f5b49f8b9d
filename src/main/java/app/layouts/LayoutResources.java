package app.layouts;

/**
 * Layouts that the statistics list binding includes, read under their resource names.
 */
public abstract class LayoutResources {
    public static int merge_error_layout = cz.garrimex.loterie.R.layout.merge_error_layout;
}
