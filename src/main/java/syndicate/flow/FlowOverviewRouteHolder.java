/*
 * Holds a route string in a public static field that is not final, so any code can replace it.
 */
package syndicate.flow;

public abstract class FlowOverviewRouteHolder {

    public static String route = "Gh.s";
}
