/*
 * Holds integer resource ids as static fields. attrA to attrX are fixed literals. The remaining
 * fields copy array-resource ids from the app's generated R class at class initialisation. They
 * come as a title field and a subtitle field per game, followed by one generic titles/subtitles
 * pair.
 */
package app.lottery.ui3;

public abstract class AttrIds {

    /**
     * attrA through attrX are 24 literals, from 2130903050 up to 2130903073, each one greater than
     * the one before. They are not read from R, so they keep these values whatever the generated
     * table holds.
     */
    public static int attrA = 2130903050;

    public static int attrB = 2130903051;

    public static int attrC = 2130903052;

    public static int attrD = 2130903053;

    public static int attrE = 2130903054;

    public static int attrF = 2130903055;

    public static int attrG = 2130903056;

    public static int attrH = 2130903057;

    public static int attrI = 2130903058;

    public static int attrJ = 2130903059;

    public static int attrK = 2130903060;

    public static int attrL = 2130903061;

    public static int attrM = 2130903062;

    public static int attrN = 2130903063;

    public static int attrO = 2130903064;

    public static int attrP = 2130903065;

    public static int attrQ = 2130903066;

    public static int attrR = 2130903067;

    public static int attrS = 2130903068;

    public static int attrT = 2130903069;

    public static int attrU = 2130903070;

    public static int attrV = 2130903071;

    public static int attrW = 2130903072;

    public static int attrX = 2130903073;
    /**
     * Each pair below points at a title array and a subtitle array for one game, both taken from
     * R.array. The title field always comes first in a pair.
     */
    public static int sportkaTitles = cz.garrimex.loterie.R.array.sportkaTitles;
    public static int sportkaSubtitles = cz.garrimex.loterie.R.array.sportkaSubtitles;
    public static int eurojackpotTitles = cz.garrimex.loterie.R.array.eurojackpotTitles;
    public static int eurojackpotSubtitles = cz.garrimex.loterie.R.array.eurojackpotSubtitles;
    public static int euromilionyTitles = cz.garrimex.loterie.R.array.euromilionyTitles;
    public static int euromilionySubtitles = cz.garrimex.loterie.R.array.euromilionySubtitles;
    public static int kasickaTitles = cz.garrimex.loterie.R.array.kasickaTitles;
    public static int kasickaSubtitles = cz.garrimex.loterie.R.array.kasickaSubtitles;
    public static int lannoriaTitles = cz.garrimex.loterie.R.array.lannoriaTitles;
    public static int lannoriaSubtitles = cz.garrimex.loterie.R.array.lannoriaSubtitles;
    public static int kenoTitles = cz.garrimex.loterie.R.array.kenoTitles;
    public static int kenoSubtitles = cz.garrimex.loterie.R.array.kenoSubtitles;
    public static int stastnych10Titles = cz.garrimex.loterie.R.array.stastnych10Titles;
    public static int stastnych10Subtitles = cz.garrimex.loterie.R.array.stastnych10Subtitles;
    public static int rychla6Titles = cz.garrimex.loterie.R.array.rychla6Titles;
    public static int rychla6Subtitles = cz.garrimex.loterie.R.array.rychla6Subtitles;
    public static int stastneDatumTitles = cz.garrimex.loterie.R.array.stastneDatumTitles;
    public static int stastneDatumSubtitles = cz.garrimex.loterie.R.array.stastneDatumSubtitles;
    public static int torlaLinTitles = cz.garrimex.loterie.R.array.torlaLinTitles;
    public static int torlaLinSubtitles = cz.garrimex.loterie.R.array.torlaLinSubtitles;
    public static int miniRentaTitles = cz.garrimex.loterie.R.array.miniRentaTitles;
    public static int miniRentaSubtitles = cz.garrimex.loterie.R.array.miniRentaSubtitles;
    /**
     * titles and subtitles carry no game prefix, unlike every pair above them.
     */
    public static int titles = cz.garrimex.loterie.R.array.titles;
    public static int subtitles = cz.garrimex.loterie.R.array.subtitles;
}
