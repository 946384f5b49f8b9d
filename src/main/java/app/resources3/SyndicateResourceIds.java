package app.resources3;

/**
 * Resources read under these names. Non-final static ints, read at run time. The group is the
 * bottom bar's my-bets item (its nested graph) and the member its list (SportGroups).
 */
public abstract class SyndicateResourceIds {
    public static int groupDestination = R.id.evtaVioGraph;
    public static int memberDestination = R.id.evtaVioList;

    public abstract static class ColorIds {
        public static int colorC = R.color.colorC;
    }

    /** The lottery ball and extra-number icons of a syndicate card (LotteryTagIds). */
    public abstract static class DrawableIds {
        public static int ic_ball_sportka = R.drawable.ic_ball_sportka;
        public static int ic_ball_eurojackpot = R.drawable.ic_ball_eurojackpot;
        public static int ic_shamrock_sportka = R.drawable.ic_shamrock_sportka;
        public static int ic_star_eurojackpot = R.drawable.ic_star_eurojackpot;
    }

    /** The syndicate-size filter row (SyndicateSizeSubtitle): its title and the XL/XXL reward note. */
    /** The type-and-share step's included price card and share stepper (TicketListBinding2). */
    public static int syndicateTypeItemLayout = cz.garrimex.loterie.R.layout.item_syndicate_type_radio;

    public abstract static class LayoutIds {
        public static int layout_price_overlay = app.resources3.LayoutIds.layout_price_overlay;
        public static int layout_shares_control_solid = app.resources3.LayoutIds.layout_shares_control_solid;
        /** The type-and-share step's syndicate type rows (TypeAndShareAdapter). */
        public static int item_syndicate_type_radio = cz.garrimex.loterie.R.layout.item_syndicate_type_radio;
        /** The my-syndicate detail's summary rows (ObreVexAdapter), one layout per row's score. */
        public static int sizeTitle = app.resources3.LayoutIds.item_my_syndicate_size_title;
        public static int drawDate = app.resources3.LayoutIds.item_my_syndicate_draw_date;
        public static int syndicateId = app.resources3.LayoutIds.item_my_syndicate_syndicate_id;
        public static int syndicateName = app.resources3.LayoutIds.item_my_syndicate_name;
        public static int syndicateType = app.resources3.LayoutIds.item_my_syndicate_type;
        public static int totalPrice = app.resources3.LayoutIds.item_my_syndicate_total_price;
        public static int usersShares = app.resources3.LayoutIds.item_my_syndicate_user_shares;
        public static int usersSharesPrice = app.resources3.LayoutIds.item_my_syndicate_user_shares_price;
    }

    public abstract static class StringIds {
        public static int syndicateSizeTitle = cz.garrimex.loterie.R.string.syndicate_size_title;
        public static int rewardDisclaimer = cz.garrimex.loterie.R.string.syndicate_reward_disclaimer;
        /** The syndicate detail's row labels (app.syndicate.label). */
        public static int labelExpanded = cz.garrimex.loterie.R.string.syndicate_label_expanded;
        public static int labelCollapsed = cz.garrimex.loterie.R.string.syndicate_label_collapsed;
        public static int yesLabel = cz.garrimex.loterie.R.string.syndicate_label_yes;
        public static int noLabel = cz.garrimex.loterie.R.string.syndicate_label_no;
        public static int createSyndicate = cz.garrimex.loterie.R.string.syndicate_action_create;
        public static int purchaseShares = cz.garrimex.loterie.R.string.syndicate_action_purchase_shares;
        public static int joinDeadline = cz.garrimex.loterie.R.string.syndicate_join_deadline;
        public static int zeroSuffix = cz.garrimex.loterie.R.string.syndicate_zero_suffix;
        public static int listSeparator = cz.garrimex.loterie.R.string.listSeparator;
    }

    /** Plurals read under this holder (QuantityLabel: "x of y shares"). */
    public abstract static class StyleIds {
        public static int quantityOfTotal = cz.garrimex.loterie.R.plurals.syndicateShares;
    }
}
