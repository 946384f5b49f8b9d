/*
 * Holds one public, mutable static route string with the same initial value as MarketplaceRoutes.
 */
package app.cylalix.viewmodel;

public abstract class SyndicateRoutes {

    public static String route = "ai.E";
}
