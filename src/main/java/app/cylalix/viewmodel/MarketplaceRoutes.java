/*
 * Holds one public, mutable static route string that any code may reassign.
 */
package app.cylalix.viewmodel;

public abstract class MarketplaceRoutes {

    public static String route = "ai.E";
}
