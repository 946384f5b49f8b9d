/*
 * Names lottery header drawables as static int constants. For a game, a ...Name field holds its
 * lottery_ background drawable and a ...Description field holds its logo_ drawable. It has no
 * state, and the private constructor keeps it from being instantiated.
 */
package app.di4;

/**
 * The lottery detail's header images (app.detail.LotteryTagMapper): the picture behind the header ("name") and the
 * lottery's logo on it ("description").
 */
public final class LotteryResources {
    private LotteryResources() {
    }

    /**
     * Where a game has both fields, they sit next to each other, and their drawable names share
     * the game's suffix.
     */
    public static final int sportkaName = R.drawable.lottery_sportka;
    public static final int sportkaDescription = R.drawable.logo_sportka;
    public static final int eurojackpotName = R.drawable.lottery_eurojackpot;
    public static final int eurojackpotDescription = R.drawable.logo_eurojackpot;
    public static final int euromilionyName = R.drawable.lottery_euromiliony;
    public static final int euromilionyDescription = R.drawable.logo_euromiliony;
    public static final int stastnych10Name = R.drawable.lottery_stastnych_10;
    public static final int stastnych10Description = R.drawable.logo_stastnych_10;
    public static final int kasickaName = R.drawable.lottery_kasicka;
    public static final int kasickaDescription = R.drawable.logo_kasicka;
    public static final int lannoriaName = R.drawable.lottery_lannoria;
    public static final int lannoriaDescription = R.drawable.logo_lannoria;
    public static final int kenoName = R.drawable.lottery_keno;
    public static final int kenoDescription = R.drawable.logo_keno;
    public static final int stastneDatumName = R.drawable.lottery_stastne_datum;
    public static final int stastneDatumDescription = R.drawable.logo_stastne_datum;
    public static final int rychla6Name = R.drawable.lottery_rychla_6;
    public static final int rychla6Description = R.drawable.logo_rychla_6;
    public static final int torlaLinName = R.drawable.lottery_torla_lin;
}
