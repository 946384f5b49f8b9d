/*
 * Holds the same literal as FlowOverviewRouteHolder in a separate field. Reassigning either one
 * leaves the other unchanged.
 */
package syndicate.flow;

public abstract class FlowOverviewRoutes {

    public static String route = "Gh.s";
}
