package app.resources3;

public abstract class StyleIds {
    public static int styleA = 2131886086;
    public static int styleB = 2131886087;
    public static int styleC = 2131886088;
    public static int styleD = 2131886089;
    public static int styleE = 2131886090;
    public static int styleF = 2131886091;
    public static int styleG = 2131886094;
    public static int styleH = 2131886095;
    public static int styleI = 2131886096;
    public static int styleJ = 2131886103;
    public static int styleK = 2131886104;
    public static int styleL = 2131886105;
    public static int styleM = 2131886106;
    public static int styleN = 2131886112;
    public static int styleO = 2131886113;

    /** Plurals read under this holder (SyndicateTicketText). */
    public static int sharesWithPrice = cz.garrimex.loterie.R.plurals.sharesWithPrice;
    /** The size step's rows: a size's shares and the price of one (SyndicateSizeAdapter). */
    public static int sharesSubtitle = sharesWithPrice;
    /** The marketplace's count of syndicates found (QuantityTextBinding). */
    public static int syndicateCount = cz.garrimex.loterie.R.plurals.marketplace_syndicate_count;
    /** The syndicate's shares with their per cent (QuantityCardBinding, QuantityLabelBinding). */
    public static int sharesWithPercentage = cz.garrimex.loterie.R.plurals.sharesWithPercentage;
    public static int usersSharesWithPercentage = cz.garrimex.loterie.R.plurals.usersSharesWithPercentage;
}
