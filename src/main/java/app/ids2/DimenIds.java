/*
 * Holds three numeric ids and, under camelCase names, three layout ids read from the R class when
 * the holder is first initialised, so it holds more than its Dimen name suggests.
 */
package app.ids2;

public abstract class DimenIds {
    public static int dimenA = 2131558530;
    public static int dimenB = 2131558555;
    public static int dimenC = 2131558888;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int fragmentLazyBrain = cz.garrimex.loterie.R.layout.fragment_lazy_brain;
    public static int fragmentPhotoHelper = cz.garrimex.loterie.R.layout.fragment_photo_helper;
    public static int mergeLazyBrainErrorLayout = cz.garrimex.loterie.R.layout.merge_lazy_brain_error_layout;
}
