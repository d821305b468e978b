/*
 * Holds the app-list filter state that ComposeContentLambda kind 4 reads: text starting empty, a
 * system-apps flag starting true and a disabled-apps flag starting false.
 */
package app.ui.rules;

public final class AppFilterViewModel extends androidx.lifecycle.ViewModel {
    public final s0.z0_2 filterText = s0.d_2.M("", s0.n0_2.i);
    public final s0.z0_2 showSystemApps;
    public final s0.z0_2 showDisabledApps;
    public String lastQuery;
    public AppFilterViewModel() {
        Boolean bool = Boolean.TRUE;
        s0.n0_2 emptyValue = s0.n0_2.i;
        this.showSystemApps = s0.d_2.M(bool, emptyValue);
        Boolean bool2 = Boolean.FALSE;
        this.showDisabledApps = s0.d_2.M(bool2, emptyValue);
    }
}
