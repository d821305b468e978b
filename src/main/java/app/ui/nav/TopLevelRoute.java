/*
 * Holds the route strings of the four tab destinations as shared constants; AppNavGraph registers
 * the same strings with the tab transition set.
 */
package app.ui.nav;

public final class TopLevelRoute {
    public static final TopLevelRoute DASHBOARD = new TopLevelRoute("dashboard");
    public static final TopLevelRoute NODES = new TopLevelRoute("nodes");
    public static final TopLevelRoute PROFILES = new TopLevelRoute("profiles");
    public static final TopLevelRoute SETTINGS = new TopLevelRoute("settings");

    public final String route;

    public TopLevelRoute(String route) {
        this.route = route;
    }
}
