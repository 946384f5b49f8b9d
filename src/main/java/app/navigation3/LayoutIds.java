/*
 * Collects layout ids as public, non-final static ints: a block of fixed literals, then fields
 * read from cz.garrimex.loterie.R.layout when this class initializes. Some names are aliases: two
 * pairs read the same resource, and one field copies another field's value, so several names can
 * hold one id. No field is a constant expression, so none can be a switch case label, and
 * reassigning one changes what every later reader sees.
 */
package app.navigation3;

public abstract class LayoutIds {
    /**
     * Fixed literals: UpperA to UpperJ are ten consecutive values, UpperK to UpperN are four more,
     * and UpperO stands alone; every upper-letter value is above every lower-letter one.
     */
    public static int layoutIdUpperA = 2131558699;
    public static int layoutIdUpperB = 2131558700;
    public static int layoutIdUpperC = 2131558701;
    public static int layoutIdUpperD = 2131558702;
    public static int layoutIdUpperE = 2131558703;
    public static int layoutIdUpperF = 2131558704;
    public static int layoutIdUpperG = 2131558705;
    public static int layoutIdUpperH = 2131558706;
    public static int layoutIdUpperI = 2131558707;
    public static int layoutIdUpperJ = 2131558708;
    public static int layoutIdUpperK = 2131558746;
    public static int layoutIdUpperL = 2131558747;
    public static int layoutIdUpperM = 2131558748;
    public static int layoutIdUpperN = 2131558749;
    public static int layoutIdUpperO = 2131558889;
    /**
     * Twenty-six fixed literals, LowerA to LowerZ, whose values rise letter by letter; LowerZ sits
     * just one below UpperA.
     */
    public static int layoutIdLowerA = 2131558458;
    public static int layoutIdLowerB = 2131558460;
    public static int layoutIdLowerC = 2131558461;
    public static int layoutIdLowerD = 2131558465;
    public static int layoutIdLowerE = 2131558466;
    public static int layoutIdLowerF = 2131558475;
    public static int layoutIdLowerG = 2131558483;
    public static int layoutIdLowerH = 2131558484;
    public static int layoutIdLowerI = 2131558486;
    public static int layoutIdLowerJ = 2131558503;
    public static int layoutIdLowerK = 2131558506;
    public static int layoutIdLowerL = 2131558534;
    public static int layoutIdLowerM = 2131558535;
    public static int layoutIdLowerN = 2131558537;
    public static int layoutIdLowerO = 2131558540;
    public static int layoutIdLowerP = 2131558541;
    public static int layoutIdLowerQ = 2131558542;
    public static int layoutIdLowerR = 2131558543;
    public static int layoutIdLowerS = 2131558551;
    public static int layoutIdLowerT = 2131558557;
    public static int layoutIdLowerU = 2131558576;
    public static int layoutIdLowerV = 2131558693;
    public static int layoutIdLowerW = 2131558694;
    public static int layoutIdLowerX = 2131558695;
    public static int layoutIdLowerY = 2131558697;
    public static int layoutIdLowerZ = 2131558698;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int dialog_online_bet_confirmation = cz.garrimex.loterie.R.layout.dialog_online_bet_confirmation;
    /**
     * dialog_stastne_datum_bottom_sheet and fragment_dialog_innerg both read this same resource,
     * so after initialization they hold equal ids; changing the resource that only one of them
     * reads makes the two names differ.
     */
    public static int dialog_stastne_datum_bottom_sheet = cz.garrimex.loterie.R.layout.dialog_stastne_datum_bottom_sheet;
    /** The date game's skin chooser (StastneDatumNavigatorDialogFragment), bound by ClockOptionsBinding. */
    public static int fragment_dialog_innerg = cz.garrimex.loterie.R.layout.dialog_stastne_datum_bottom_sheet;
    /**
     * Same pairing as above: fragment_dialog_innerh reads this resource too, so the two names
     * start with one id.
     */
    public static int dialog_stastne_datum_info = cz.garrimex.loterie.R.layout.dialog_stastne_datum_info;
    /** The date game's info dialog (StastneDatumInfoDialogFragment), bound by ScrollButtonBinding. */
    public static int fragment_dialog_innerh = cz.garrimex.loterie.R.layout.dialog_stastne_datum_info;
    /**
     * dialog_submit_bet_error is read on its own; no other field here shares its resource.
     */
    public static int dialog_submit_bet_error = cz.garrimex.loterie.R.layout.dialog_submit_bet_error;
    /**
     * Each field from here to item_talsavo_lottery has the same name as the R.layout entry it
     * reads, so the field name can be used to find the layout file.
     */
    public static int fragment_astro_clock_skin = cz.garrimex.loterie.R.layout.fragment_astro_clock_skin;
    public static int fragment_melnoro = cz.garrimex.loterie.R.layout.fragment_melnoro;
    public static int fragment_mini_renta_animations = cz.garrimex.loterie.R.layout.fragment_mini_renta_animations;
    public static int fragment_mini_renta_quick_bets = cz.garrimex.loterie.R.layout.fragment_mini_renta_quick_bets;
    public static int fragment_my_bet_detail = cz.garrimex.loterie.R.layout.fragment_my_bet_detail;
    public static int fragment_my_bets_list = cz.garrimex.loterie.R.layout.fragment_my_bets_list;
    public static int fragment_my_favourite_bet_detail = cz.garrimex.loterie.R.layout.fragment_my_favourite_bet_detail;
    public static int fragment_my_favourite_bets_list = cz.garrimex.loterie.R.layout.fragment_my_favourite_bets_list;
    public static int fragment_online_ticket_overview = cz.garrimex.loterie.R.layout.fragment_online_ticket_overview;
    public static int fragment_quick_bets = cz.garrimex.loterie.R.layout.fragment_quick_bets;
    public static int fragment_zodiac_skin = cz.garrimex.loterie.R.layout.fragment_zodiac_skin;
    public static int item_mini_renta_generator = cz.garrimex.loterie.R.layout.item_mini_renta_generator;
    public static int item_mini_renta_generator_tick = cz.garrimex.loterie.R.layout.item_mini_renta_generator_tick;
    public static int item_mini_renta_quick_bets = cz.garrimex.loterie.R.layout.item_mini_renta_quick_bets;
    /**
     * Six item_my_bet_ layouts follow, one id each: header, filter header, open, finished,
     * fetch-next and empty section.
     */
    public static int item_my_bet_header = cz.garrimex.loterie.R.layout.item_my_bet_header;
    public static int item_my_bet_header_filter = cz.garrimex.loterie.R.layout.item_my_bet_header_filter;
    public static int item_my_bet_open = cz.garrimex.loterie.R.layout.item_my_bet_open;
    public static int item_my_bet_finished = cz.garrimex.loterie.R.layout.item_my_bet_finished;
    public static int item_my_bet_fetch_next = cz.garrimex.loterie.R.layout.item_my_bet_fetch_next;
    public static int item_my_bet_empty_section = cz.garrimex.loterie.R.layout.item_my_bet_empty_section;
    public static int item_my_favourite_bet = cz.garrimex.loterie.R.layout.item_my_favourite_bet;
    public static int item_my_favourite_bet_header = cz.garrimex.loterie.R.layout.item_my_favourite_bet_header;
    /**
     * Four item_quick_bet_ layouts, each read from its own resource: default, expired, row and the
     * stastne datum variant.
     */
    public static int item_quick_bet_default = cz.garrimex.loterie.R.layout.item_quick_bet_default;
    public static int item_quick_bet_expired = cz.garrimex.loterie.R.layout.item_quick_bet_expired;
    public static int item_quick_bet_row = cz.garrimex.loterie.R.layout.item_quick_bet_row;
    public static int item_quick_bet_stastne_datum = cz.garrimex.loterie.R.layout.item_quick_bet_stastne_datum;
    public static int merge_random_bet_placed = cz.garrimex.loterie.R.layout.merge_random_bet_placed;
    /**
     * The remaining dialog layouts and the item_talsavo family are read the same way as the block
     * above, one resource per field.
     */
    public static int dialog_astro_clock_bottom_sheet = cz.garrimex.loterie.R.layout.dialog_astro_clock_bottom_sheet;
    public static int dialog_bet_add_favourite = cz.garrimex.loterie.R.layout.dialog_bet_add_favourite;
    public static int dialog_bet_cancel_confirmation = cz.garrimex.loterie.R.layout.dialog_bet_cancel_confirmation;
    public static int dialog_delete_confirmation = cz.garrimex.loterie.R.layout.dialog_delete_confirmation;
    public static int dialog_ralverex_ad = cz.garrimex.loterie.R.layout.dialog_ralverex_ad;
    public static int dialog_zodiac_bottom_sheet = cz.garrimex.loterie.R.layout.dialog_zodiac_bottom_sheet;
    public static int item_talsavo = cz.garrimex.loterie.R.layout.item_talsavo;
    public static int item_talsavo_description = cz.garrimex.loterie.R.layout.item_talsavo_description;
    public static int item_talsavo_header = cz.garrimex.loterie.R.layout.item_talsavo_header;
    public static int item_talsavo_lottery = cz.garrimex.loterie.R.layout.item_talsavo_lottery;
    /** The multi-wager list's first row (MelnoroAdapter's NoTalsavo): its heading. */
    public static int item_talsavo_button = item_talsavo_header;
}
