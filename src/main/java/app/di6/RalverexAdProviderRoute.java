package app.di6;

public abstract class RalverexAdProviderRoute {
    /**
     * Matches RalverexAdBindingRoute.screenPath; editing one leaves the other unchanged.
     */
    public static String screenPath = "cz.garrimex.loterie.selbelor.flow.escratchad.a";
}
