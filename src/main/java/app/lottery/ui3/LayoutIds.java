/*
 * Maps layout resource ids to static fields in three groups. First come six fixed literals, then
 * fields copied from the generated R.layout class, then aliases that read those copied fields. The
 * aliases get their values during class initialisation, after the fields they name. Placing an
 * alias above its source would be rejected by the compiler as an illegal forward reference.
 */
package app.lottery.ui3;

public abstract class LayoutIds {

    /**
     * layoutB to layoutF are consecutive literals, while layoutA stands apart from them.
     */
    public static int layoutA = 2131558529;

    public static int layoutB = 2131558653;

    public static int layoutC = 2131558654;

    public static int layoutD = 2131558655;

    public static int layoutE = 2131558656;

    public static int layoutF = 2131558657;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int fragment_how_to_play = cz.garrimex.loterie.R.layout.fragment_how_to_play;
    public static int item_how_to_play_game_plans = cz.garrimex.loterie.R.layout.item_how_to_play_game_plans;
    public static int item_how_to_play_prize_expanded = cz.garrimex.loterie.R.layout.item_how_to_play_prize_expanded;
    public static int item_how_to_play_prize_tab = cz.garrimex.loterie.R.layout.item_how_to_play_prize_tab;
    public static int item_how_to_play_prize_title = cz.garrimex.loterie.R.layout.item_how_to_play_prize_title;
    public static int item_how_to_play_step = cz.garrimex.loterie.R.layout.item_how_to_play_step;

    /**
     * The how-to-play screen and the row types its SectionSpacingDecoration spaces.
     */
    public static int fragmentHowToPlay = fragment_how_to_play;
    /**
     * The aliases map to the game plans, prize title, prize tab and prize expanded rows. Only the
     * right-hand field decides which layout each role means.
     */
    public static int topSpacedLayout = item_how_to_play_game_plans;
    public static int sectionLayout = item_how_to_play_prize_title;
    public static int itemLayout = item_how_to_play_prize_tab;
    public static int overlappingLayout = item_how_to_play_prize_expanded;

    /** The info module's data-binding layouts. */
    public static final int dialog_contact_support = cz.garrimex.loterie.R.layout.dialog_contact_support;
    public static final int fragment_about_app = cz.garrimex.loterie.R.layout.fragment_about_app;
    public static final int fragment_claim_form_web_view = cz.garrimex.loterie.R.layout.fragment_claim_form_web_view;
}
