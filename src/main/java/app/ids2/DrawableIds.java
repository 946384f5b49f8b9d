/*
 * Holds eight numeric drawable ids and a set of raw resource ids for the lazy brain's animation
 * steps. The raw ids are read from the R class during class initialisation, so their values follow
 * the built resources rather than numbers set by hand.
 */
package app.ids2;

public abstract class DrawableIds {
    public static int drawableA = 2131951625;
    public static int drawableB = 2131951646;
    public static int drawableC = 2131951647;
    public static int drawableD = 2131951648;
    public static int drawableE = 2131951649;
    public static int drawableF = 2131951650;
    public static int drawableG = 2131951651;
    public static int drawableH = 2131951652;
    // The lazy brain's sounds, one a step of its animation (app.vibration.VibrationIconMap).
    public static int sleepIcon = cz.garrimex.loterie.R.raw.lazy_brain_sleep;
    /**
     * Each of these fields holds a different raw resource, named after the raw file step by step,
     * so adding a step means adding a field here.
     */
    public static int shake1FlyOn1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake1_fly_on1;
    public static int shake2Loop1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake2_loop1;
    public static int shake4Light1FlyOn1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake4_light1_fly_on1;
    public static int shake5Light1Loop1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake5_light1_loop1;
    public static int shake6Light1FlyOff1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake6_light1_fly_off1;
    public static int shake7Medium1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake7_medium1;
    public static int shake8Heavy1Icon = cz.garrimex.loterie.R.raw.lazy_brain_shake8_heavy1;
}
