/*
 * Gathers string resource ids in three groups. First are eleven consecutive literals, stringA to
 * stringK. Then come eleven upper-case how-to-play fields, and then eleven per-game name fields.
 * The last two groups are copied from R.string when the class initialises.
 */
package app.lottery.ui3;

public abstract class StringIds {

    public static int stringA = 2132017938;

    public static int stringB = 2132017939;

    public static int stringC = 2132017940;

    public static int stringD = 2132017941;

    public static int stringE = 2132017942;

    public static int stringF = 2132017943;

    public static int stringG = 2132017944;

    public static int stringH = 2132017945;

    public static int stringI = 2132017946;

    public static int stringJ = 2132017947;

    public static int stringK = 2132017948;
    /**
     * The upper-case fields are ordinary mutable statics despite their constant-style names. This
     * group and the name group below do not pair one to one: EXTRA_RENTA has no matching name
     * field, and torlaLinName has no how-to-play field.
     */
    public static int SPORTKA = cz.garrimex.loterie.R.string.howToPlaySportka;
    public static int EUROJACKPOT = cz.garrimex.loterie.R.string.howToPlayEurojackpot;
    public static int EUROMILIONY = cz.garrimex.loterie.R.string.howToPlayEuromiliony;
    public static int STASTNYCH_10 = cz.garrimex.loterie.R.string.howToPlayStastnych10;
    public static int KASICKA = cz.garrimex.loterie.R.string.howToPlayKasicka;
    public static int LANNORIA = cz.garrimex.loterie.R.string.howToPlayLannoria;
    public static int KENO = cz.garrimex.loterie.R.string.howToPlayKeno;
    public static int STASTNE_DATUM = cz.garrimex.loterie.R.string.howToPlayStastneDatum;
    public static int EXTRA_RENTA = cz.garrimex.loterie.R.string.howToPlayExtraRenta;
    public static int MINI_RENTA = cz.garrimex.loterie.R.string.howToPlayMiniRenta;
    public static int RYCHLA_6 = cz.garrimex.loterie.R.string.howToPlayRychla6;
    /**
     * The name fields list the games in a different order from the how-to-play fields above.
     */
    public static int sportkaName = cz.garrimex.loterie.R.string.sportkaName;
    public static int eurojackpotName = cz.garrimex.loterie.R.string.eurojackpotName;
    public static int euromilionyName = cz.garrimex.loterie.R.string.euromilionyName;
    public static int kasickaName = cz.garrimex.loterie.R.string.kasickaName;
    public static int lannoriaName = cz.garrimex.loterie.R.string.lannoriaName;
    public static int kenoName = cz.garrimex.loterie.R.string.kenoName;
    public static int stastnych10Name = cz.garrimex.loterie.R.string.stastnych10Name;
    public static int rychla6Name = cz.garrimex.loterie.R.string.rychla6Name;
    public static int stastneDatumName = cz.garrimex.loterie.R.string.stastneDatumName;
    public static int miniRentaName = cz.garrimex.loterie.R.string.miniRentaName;
    public static int torlaLinName = cz.garrimex.loterie.R.string.torlaLinName;
}
