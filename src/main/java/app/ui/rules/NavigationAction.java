/*
 * Maps an integer index, fixed at construction, to a single navigation call on the navigator.
 * Indices 3, 4, 12 to 14 and 16 to 23 navigate to a named route. Indices 0 to 2, 5 to 11, 15 and
 * 24, and any other value, call navigateBack. Both kinds of branch end by returning x7.m_2.a.
 */
package app.ui.rules;

import app.function.ActionCallback;
import app.navigation.ComposeOwner;

public final class NavigationAction implements ActionCallback {
    public final int index;
    public final ComposeOwner navigator;

    public NavigationAction(ComposeOwner navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    @Override // app.function.ActionCallback
    public final Object invoke() {
        // Several indices share a target: 3 and 20 both open "logs", and 4 and 21 both open
        // "diagnostics". Changing one of them does not change its twin.
        switch (this.index) {
            case 0:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 1:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 2:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 3:
                // Route calls pass null and 6 in the same positions every time; only the route
                // string differs between branches.
                ComposeOwner.navigate$default(this.navigator, "logs", null, 6);
                // The route branches break out of the switch and reach the shared return at the
                // end, while the back branches return directly; both paths give the same value.
                break;
            case 4:
                ComposeOwner.navigate$default(this.navigator, "diagnostics", null, 6);
                break;
            case 5:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 6:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 7:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 8:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 9:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 10:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 11:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 12:
                ComposeOwner.navigate$default(this.navigator, "app_rules", null, 6);
                break;
            case 13:
                ComposeOwner.navigate$default(this.navigator, "domain_rules", null, 6);
                break;
            case 14:
                ComposeOwner.navigate$default(this.navigator, "rule_sets", null, 6);
                break;
            case 15:
                this.navigator.navigateBack();
                return x7.m_2.a;
            case 16:
                ComposeOwner.navigate$default(this.navigator, "rule_set_hub", null, 6);
                break;
            case 17:
                ComposeOwner.navigate$default(this.navigator, "routing_settings", null, 6);
                break;
            case 18:
                ComposeOwner.navigate$default(this.navigator, "dns_settings", null, 6);
                break;
            case 19:
                ComposeOwner.navigate$default(this.navigator, "tun_settings", null, 6);
                break;
            case 20:
                ComposeOwner.navigate$default(this.navigator, "logs", null, 6);
                break;
            case 21:
                ComposeOwner.navigate$default(this.navigator, "diagnostics", null, 6);
                break;
            case 22:
                ComposeOwner.navigate$default(this.navigator, "traffic_stats", null, 6);
                break;
            case 23:
                ComposeOwner.navigate$default(this.navigator, "connection_settings", null, 6);
                break;
            case 24:
                this.navigator.navigateBack();
                return x7.m_2.a;
            // Any index above 24, or any negative index, falls here and navigates back rather than
            // failing.
            default:
                this.navigator.navigateBack();
                return x7.m_2.a;
        }
        return x7.m_2.a;
    }
}
