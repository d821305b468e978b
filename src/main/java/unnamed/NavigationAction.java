/*
 * Function0 that runs one navigation-related action on a ComposeBox, picked by the kind fixed at
 * construction. Most kinds call either reset or navigateTo with a route name, and return Unit.
 * Kind 10 instead recomputes whether the ProxyOnlySwitch is enabled from the holder's entries.
 * Kind 11 returns a new Object. The same object can be invoked repeatedly, and each
 * call reads the navigator's current state.
 */
package unnamed;

import androidx.navigation.NavGraph;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Selects the branch in invoke; kinds 28 and above, and negative kinds, fall into the default
     * branch.
     */
    public final int kind;
    public final ComposeBox navigator;

    public NavigationAction(ComposeBox navigatorController, int i) {
        this.kind = i;
        this.navigator = navigatorController;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComposeBox navigator = this.navigator;
        // Several kinds share a behaviour: 4 and 27 both open logs, 5 and the default both open
        // diagnostics, and many kinds only call reset.
        switch (kind) {
            case 0:
                navigator.reset();
                return Unit.INSTANCE;
            case 1:
                navigator.reset();
                return Unit.INSTANCE;
            case 2:
                navigator.reset();
                return Unit.INSTANCE;
            case 3:
                navigator.reset();
                return Unit.INSTANCE;
            case 4:
                ComposeBox.navigateTo(navigator, "logs");
                return Unit.INSTANCE;
            case 5:
                ComposeBox.navigateTo(navigator, "diagnostics");
                return Unit.INSTANCE;
            case 6:
                navigator.reset();
                return Unit.INSTANCE;
            case 7:
                navigator.reset();
                return Unit.INSTANCE;
            case 8:
                navigator.reset();
                return Unit.INSTANCE;
            case 9:
                navigator.reset();
                return Unit.INSTANCE;
            case 10: {
                // The switch stays disabled unless the navigator is enabled and holds more than
                // one non-log entry.
                ProxyOnlySwitch proxyOnlySwitch = navigator.switchHolder;
                boolean enabled = false;
                if (navigator.enabled) {
                    ArrayDeque entries = navigator.holder.entries;
                    int count;
                    // An empty deque short-circuits to a count of zero without iterating.
                    if (entries != null && entries.isEmpty()) {
                        count = 0;
                    } else {
                        // Count entries that are not log entries
                        Iterator it = entries.iterator();
                        count = 0;
                        while (it.hasNext()) {
                            // The pre-increment doubles as an overflow guard: if count wraps past
                            // Integer.MAX_VALUE to a negative value, throwCountOverflow is called
                            // instead of going on with a wrong count.
                            if (!(((ConnectionEntry) it.next()).e instanceof NavGraph) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    // Worked example: three log entries and two other entries give count 2, so the
                    // switch is enabled; a single non-log entry leaves it disabled.
                    if (count > 1) {
                        enabled = true;
                    }
                }
                proxyOnlySwitch.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 11:
                // The getClass calls only force a NullPointerException if context or settings is
                // null; their results are unused, and this branch returns an Object
                // rather than Unit.
                navigator.context.getClass();
                navigator.holder.settings.getClass();
                return new Object();
            case 12:
                navigator.reset();
                return Unit.INSTANCE;
            case 13:
                navigator.reset();
                return Unit.INSTANCE;
            case 14:
                ComposeBox.navigateTo(navigator, "custom_profile_node_protocol_select");
                return Unit.INSTANCE;
            case 15:
                ComposeBox.navigateTo(navigator, "domain_rules");
                return Unit.INSTANCE;
            case 16:
                ComposeBox.navigateTo(navigator, "rule_sets");
                return Unit.INSTANCE;
            case 17:
                navigator.reset();
                return Unit.INSTANCE;
            case 18:
                ComposeBox.navigateTo(navigator, "app_rules");
                return Unit.INSTANCE;
            case 19:
                navigator.reset();
                return Unit.INSTANCE;
            case 20:
                ComposeBox.navigateTo(navigator, "rule_set_hub");
                return Unit.INSTANCE;
            case 21:
                ComposeBox.navigateTo(navigator, "traffic_stats");
                return Unit.INSTANCE;
            case 22:
                ComposeBox.navigateTo(navigator, "routing_settings");
                return Unit.INSTANCE;
            case 23:
                ComposeBox.navigateTo(navigator, "dns_settings");
                return Unit.INSTANCE;
            case 24:
                ComposeBox.navigateTo(navigator, "tun_settings");
                return Unit.INSTANCE;
            case 25:
                ComposeBox.navigateTo(navigator, "connection_info");
                return Unit.INSTANCE;
            case 26:
                ComposeBox.navigateTo(navigator, "connection_settings");
                return Unit.INSTANCE;
            case 27:
                ComposeBox.navigateTo(navigator, "logs");
                return Unit.INSTANCE;
            default:
                // Reached for every kind not listed above, so an unexpected kind still navigates
                // to diagnostics rather than failing.
                ComposeBox.navigateTo(navigator, "diagnostics");
                return Unit.INSTANCE;
        }
    }
}
