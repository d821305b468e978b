/*
 * Stores all nineteen arguments of a PanelLayout.renderPanel call and replays it. invoke casts its
 * first argument to the composer, unboxes and discards the second, and passes the stored values
 * back to renderPanel; only the two change masks are adjusted first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PanelContentLambda extends Lambda implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final e1.q_2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final m2.i0_2 labelFont;
    public final KeyboardOptions valueFont;
    public final SettingsItems ruleset;
    public final boolean token;
    public final int lines;
    public final int header;
    public final m1.n_2 configModel;
    public final Function1 configSummary;
    public final x.l_2 ruleSetList;
    public final l1.t0_2 onTokenChanged;
    public final Function3 colors;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * renderPanel builds this object with values that already have any defaults applied, such as
     * enabled, checked, valueFont, ruleset, token and lines. defaults still carries the caller's
     * original default bits, so renderPanel can take its skip and default decisions again on
     * replay.
     */
    public PanelContentLambda(String title, Function1 onClick, e1.q_2 modifier, boolean enabled, boolean checked,
            m2.i0_2 labelFont, KeyboardOptions valueFont, SettingsItems ruleset, boolean token, int lines, int header,
            m1.n_2 configModel, Function1 configSummary, x.l_2 ruleSetList, l1.t0_2 onTokenChanged, Function3 colors,
            int changed, int changed1, int defaults) {
        super(2);
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.labelFont = labelFont;
        this.valueFont = valueFont;
        this.ruleset = ruleset;
        this.token = token;
        this.lines = lines;
        this.header = header;
        this.configModel = configModel;
        this.configSummary = configSummary;
        this.ruleSetList = ruleSetList;
        this.onTokenChanged = onTokenChanged;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Number) obj2).intValue();
        // Only changed has bit 0 forced on before s0.d_2.X; changed1 goes through s0.d_2.X as
        // stored.
        int updatedChanged = s0.d_2.X(this.changed | 1);
        int updatedChanged1 = s0.d_2.X(this.changed1);
        int defaults = this.defaults;
        PanelLayout.renderPanel(this.title, this.onClick, this.modifier, this.enabled, this.checked, this.labelFont,
                this.valueFont, this.ruleset, this.token, this.lines, this.header, this.configModel, this.configSummary,
                this.ruleSetList, this.onTokenChanged, this.colors, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
