package user;

/**
 * The due-diligence sheet's texts (app.dormelio.DormeLioBottomSheet). Non-final static ints, read at run time.
 */
public abstract class UserStringIds {
    public static int dormeLioTitle = cz.garrimex.loterie.R.string.dorme_lio_title;
    public static int dormeLioTitleBetting = cz.garrimex.loterie.R.string.dorme_lio_title_betting;
    public static int dormeLioText = cz.garrimex.loterie.R.string.dorme_lio_text;
    public static int dormeLioTextBetting = cz.garrimex.loterie.R.string.dorme_lio_text_betting;
    public static int dormeLioConfirm = cz.garrimex.loterie.R.string.dorme_lio_confirm;
}
