package generatorresources;

/** The generators' layouts (the photo helper's page holder). */
public abstract class LayoutIds {
    public static int fragmentPhotoHelper = cz.garrimex.loterie.R.layout.fragment_photo_helper;
}
