/*
 * Renders one row of a lazy list from a shared item list. Mode 0 treats the items as AppInfo and
 * draws the icon for that app's package; any other mode treats them as log lines and draws them in
 * small monospace text colored by their content. Both modes run the same skip check before
 * drawing, comparing the item scope and the index against the caller's change flags.
 */
package app.ui.rules;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.brivetia.ralsavo.model.AppInfo;

import java.util.List;

import font.FontFamilies;
import functions.Function4;
import graphics.BorderDefaults;
import intrinsics.FunctionBase;
import material.ColorScheme;
import material.LocalColorScheme;
import material.MaterialText;
import runtime.Composer;
import stdlib.Unit;
import strings.HtmlParser;
import support.LayoutHelpers;
import ui.ModifierCompanion;

public final class ListItemContent extends FunctionBase implements Function4 {
    public final int mode;

    /**
     * Must hold Strings when mode is non-zero and AppInfo when mode is 0; a mismatch fails the
     * cast in invoke.
     */
    public final List items;

    public ListItemContent(int mode, List items) {
        super(4);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int mode = this.mode;

        if (mode != 0) {
            LazyItemScope itemScope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();

            int dirty;
            // When the caller has left the scope bits (2 and 4) clear, composer.changed decides: 4
            // means the scope changed, 2 means it is the same.
            if ((changed & 6) == 0) {
                dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }

            // Skips only when the scope and index are both unchanged and bit 128 of changed is
            // set. For example, changed 128 with the same scope and index gives 128 | 2 | 16 =
            // 146, and 146 & 0x93 = 146.
            if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String line = (String) items.get(index);
                composer.startReplaceGroup(1246221400);
                // Color log lines by severity and source
                long color;
                // Checks run in order and the first match wins. A line with both ERROR and WARN
                // gets the full error color, and a WARN line that also contains dns: keeps the
                // 0.8-alpha error color.
                if (!HtmlParser.contains(line, "ERROR", true) && !HtmlParser.contains(line, "[ERR]", false)) {
                    if (HtmlParser.contains(line, "WARN", true)) {
                        composer.startReplaceGroup(871496676);
                        color = BorderDefaults.withAlpha(0.8f, ((ColorScheme) composer.consume(LocalColorScheme.local)).error);
                        composer.endGroup(false);
                    } else if (HtmlParser.contains(line, "dns:", true)) {
                        composer.startReplaceGroup(871501434);
                        color = ((ColorScheme) composer.consume(LocalColorScheme.local)).tertiary;
                        composer.endGroup(false);
                    } else if (!HtmlParser.contains(line, "[CONN]", false) && !HtmlParser.contains(line, "outbound/", false)
                            && !HtmlParser.contains(line, "inbound/", false)) {
                        // Lines without [CONN], outbound/ or inbound/ get onSurface here; lines
                        // containing any of them fall to the primary branch below.
                        composer.startReplaceGroup(871511483);
                        color = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(871509209);
                        color = ((ColorScheme) composer.consume(LocalColorScheme.local)).primary;
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(871492119);
                    color = ((ColorScheme) composer.consume(LocalColorScheme.local)).error;
                    composer.endGroup(false);
                }

                // Text is 11sp on 15sp lines, in the monospace family passed below.
                long fontSize = LayoutHelpers.sp(11);
                long lineHeight = LayoutHelpers.sp(15);
                MaterialText.text(line, androidx.compose.foundation.layout.a_2.l(ModifierCompanion.instance, 0.0F, 1, 1), color, fontSize, null,
                        FontFamilies.monospace, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3120, 6, 129968);
                composer.endGroup(false);
            }
        } else {
            LazyItemScope itemScope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();

            int dirty;
            if ((changed & 6) == 0) {
                dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }

            // Same skip rule as the log branch: 146 after masking means the scope and index are
            // unchanged.
            if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                AppInfo info = (AppInfo) items.get(index);
                composer.startReplaceGroup(1254654607);

                String packageName = info.getPackageName();
                // Only the package name is passed to PackageIcon; no other AppInfo field is read
                // here.
                AppRulesKt.PackageIcon(packageName, composer, 0);
                composer.endGroup(false);
            }
        }

        return Unit.instance;
    }
}
