/*
 * Supplies small lambdas picked by caseId. Cases 0 and 3 draw a back icon, case 1 a clear icon and
 * case 2 a title text; case 6 draws a traffic placeholder, and case 7 and the default branch draw
 * the main screen. Case 4 turns an Outbound held in state into a JSON string, and case 5 returns a
 * NodeUi's id. Cases 0 to 3 and case 7 skip their body when the changed flags and the composer
 * allow it.
 */
package app.ui.rules;

import androidx.compose.runtime.saveable.SaverScope;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.Outbound;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Fixed at construction; it alone decides what invoke does.
     */
    public final int caseId;

    /**
     * The group argument is dropped, so both constructors behave the same for the same caseId.
     */
    public ScreenContentLambda2(int group, int caseId) {
        this.caseId = caseId;
    }

    public ScreenContentLambda2(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int val = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (val) {
            case 0: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                // The low two bits of the changed flags decide skipping. Flags 2 with a skipping
                // composer jump to the group end, while flags 3 (3 & 3 = 3) or 0 always draw.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon's tint is the foreground colour from the palette composition local.
                    material.IconComponent.icon(icons.AppIcons.back(), resources.StringResources.resolve(R.string.common_back, composer), null,
                            ((material.Palette) composer.consume(material.PaletteKeys.palette)).foregroundColor, composer, 0, 4);
                }
                return unit;
            }
            case 1: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.IconComponent.icon(icons.AppIcons.clear(), resources.StringResources.resolve(R.string.traffic_stats_clear_title, composer), null,
                            ((material.Palette) composer.consume(material.PaletteKeys.palette)).foregroundColor, composer, 0, 4);
                }
                return unit;
            }
            case 2: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.TextComponent.text(resources.StringResources.resolve(R.string.tun_settings_title, composer), null,
                            ((material.Palette) composer.consume(material.PaletteKeys.palette)).foregroundColor, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 3: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.IconComponent.icon(icons.AppIcons.back(), resources.StringResources.resolve(R.string.common_back, composer), null,
                            ((material.Palette) composer.consume(material.PaletteKeys.palette)).foregroundColor, composer, 0, 4);
                }
                return unit;
            }
            case 4: {
                SaverScope scope = (SaverScope) obj;
                runtime.ValueState state = (runtime.MutableValueState) obj2;
                scope.getClass();
                state.getClass();
                // A null Outbound yields "" and any other value yields its Gson JSON text, so the
                // result is never null.
                Outbound value = (Outbound) state.getValue();
                String string = value != null ? NodeScreens.gson.toJson(value) : null;
                return string == null ? "" : string;
            }
            case 5: {
                ((Integer) obj).intValue();
                // The Integer argument is only unboxed and does not affect the result; the node's
                // id is returned alone.
                NodeUi nodeUi = (NodeUi) obj2;
                nodeUi.getClass();
                return nodeUi.getId();
            }
            case 6: {
                s0.o_2 composer = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                // Passes flags merged from 1 instead of the incoming value, which is only
                // null-checked.
                TrafficComponents.placeholder(runtime.ComposeSupport.mergeChangedFlags(1), composer);
                return unit;
            }
            case 7: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 7 passes 0 as flags after its skip check, while the default branch
                    // never skips and passes flags merged from 1.
                    app.ui.main.MainScreenKt.MainScreen(0, composer);
                }
                return unit;
            }
            default: {
                runtime.ComposeContext composer = (runtime.ComposeContext) obj;
                ((Integer) obj2).getClass();
                app.ui.main.MainScreenKt.MainScreen(runtime.ComposeSupport.mergeChangedFlags(1), composer);
                return unit;
            }
        }
    }
}
