package app.di6;

public abstract class RalverexAdBindingRoute {
    /**
     * Same string as RalverexAdProviderRoute.screenPath; each field is separate and can be
     * reassigned.
     */
    public static String screenPath = "cz.garrimex.loterie.selbelor.flow.escratchad.a";
}
