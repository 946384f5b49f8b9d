package generatorresources;

/** The photo helper's texts: its error, and the dialog that asks where the photo comes from. */
public abstract class StringIds {
    public static int photoHelperError = cz.garrimex.loterie.R.string.photo_helper_error;
    public static int photoSourceTitle = cz.garrimex.loterie.R.string.photo_source_title;
    public static int photoSourceMessage = cz.garrimex.loterie.R.string.photo_source_message;
    public static int photoSourceCamera = cz.garrimex.loterie.R.string.photo_source_camera;
    public static int photoSourceGallery = cz.garrimex.loterie.R.string.photo_source_gallery;
    public static int photoSourceCancel = cz.garrimex.loterie.R.string.photo_source_cancel;
}
