/*
 * Composes the semi-bold title text for adding or editing a rule: a null rule picks the add
 * string, and a non-null rule picks the edit string. A non-zero mode uses the domain rule strings
 * and mode 0 uses the custom rule strings. Both paths draw the text in the theme's onSurface
 * color.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.CustomRule;

import font.TextWeight;
import functions.SuspendFunction2;
import helpers.StyleFields;
import material.ColorScheme;
import material.LocalColorScheme;
import material.MaterialText;
import runtime.Composer;
import stdlib.Unit;

public final class RuleEditTitle implements SuspendFunction2 {
    public final int mode;

    public final CustomRule rule;

    /**
     * rule may be null; null selects the add title.
     */
    public RuleEditTitle(CustomRule rule, int mode) {
        this.mode = mode;
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.instance;
        CustomRule rule = this.rule;
        if (mode != 0) {
            Composer composer = (Composer) composerArg;
            // Skips when the low two change bits equal 2 and the composer allows skipping. changed
            // 2 skips; changed 0 or 3 recomposes.
            if (((((Integer) changedArg).intValue() & 3) == 2) && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                int titleRes;
                int groupKey;
                if (rule == null) {
                    titleRes = R.string.domain_rules_add;
                    // Each branch has its own group key, so the add and edit strings stay in
                    // separate composer groups when the rule switches between null and set.
                    groupKey = 1676895536;
                } else {
                    titleRes = R.string.domain_rules_edit;
                    groupKey = 1676897041;
                }

                String title = StyleFields.groupedString(composer, groupKey, titleRes, composer, false);
                androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.semiBold;
                MaterialText.text(title, null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131034);
            }

            return unit;
        }

        // Mode 0 path: same skip rule and text styling, but with the custom rule strings and their
        // own group keys.
        Composer composer = (Composer) composerArg;
        if (((((Integer) changedArg).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int titleRes;
            int groupKey;
            if (rule == null) {
                titleRes = R.string.custom_rules_add;
                groupKey = 761193256;
            } else {
                titleRes = R.string.custom_rules_edit;
                groupKey = 761194761;
            }

            String title = StyleFields.groupedString(composer, groupKey, titleRes, composer, false);
            androidx.compose.ui.text.font.FontWeight semiBold = TextWeight.semiBold;
            MaterialText.text(title, null, ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 196608, 0, 131034);
        }

        return unit;
    }
}
