/*
 * Composable item lambda that draws one log line, picked from lines by index, as small monospace
 * text. The color comes from the line's content: error markers first, then WARN, then dns:, then
 * connection markers, then a default color. The changed flags from the caller are folded into a
 * dirty mask before the skip check.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class LogLineContent implements Function4 {
   public final List lines;

   public LogLineContent(List lines) {
      this.lines = lines;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      CornerShapeHolder scope = (CornerShapeHolder)scopeArg;
      int index = ((Number)indexArg).intValue();
      f31 composer = (f31)composerArg;
      int changed = ((Number)changedArg).intValue();
      int dirty = changed;
      // Bits 1–2 (mask 6) carry the caller's knowledge about scope. If they are clear, the
      // composer is asked and the mask gets 4 or 2.
      if ((changed & 6) == 0) {
         if (composer.f(scope)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      }

      // The same idea applies to index in bits 4–5 (mask 48), giving 32 or 16.
      if ((changed & 48) == 0) {
         if (composer.d(index)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // 147 is binary 10010011 and 146 is 10010010. For example, dirty = 2|16 = 18 gives 18 & 147
      // = 18, which is not 146, so true is passed.
      if (composer.S(dirty & 1, (dirty & 147) != 146)) {
         String line = (String)this.lines.get(index);
         composer.a0(2095578227);
         // The line's color depends on its severity or category prefix.
         long color;
         // ERROR and [ERR] are tested first. A line that also contains dns: or a connection marker
         // still gets errorColor.
         if (!StringsKt.o(line, "ERROR") && !StringsKt.q(line, "[ERR]")) {
            if (StringsKt.o(line, "WARN")) {
               composer.a0(-1594956695);
               // WARN lines reuse errorColor at 80% alpha.
               color = Color2.withAlpha(0.8F, ((AppTheme)composer.j(AppThemeLocal.theme)).errorColor);
               composer.p(false);
            } else if (StringsKt.o(line, "dns:")) {
               composer.a0(-1594951937);
               color = ((AppTheme)composer.j(AppThemeLocal.theme)).dnsColor;
               composer.p(false);
            } else if (!StringsKt.q(line, "[CONN]") && !StringsKt.q(line, "outbound/") && !StringsKt.q(line, "inbound/")) {
               composer.a0(-1594941888);
               color = ((AppTheme)composer.j(AppThemeLocal.theme)).defaultColor;
               composer.p(false);
            } else {
               composer.a0(-1594944162);
               color = ((AppTheme)composer.j(AppThemeLocal.theme)).connectionColor;
               composer.p(false);
            }
         } else {
            composer.a0(-1594961252);
            color = ((AppTheme)composer.j(AppThemeLocal.theme)).errorColor;
            composer.p(false);
         }

         // Text is 11sp, and the 15sp line height leaves steady spacing between rows.
         long fontSize = AppIcons.sp(11);
         long lineHeight = AppIcons.sp(15);
         ComposeText.show(line, BackgroundTransparent.padding(xv1.a, 0.0F, 1.0F, 1), color, fontSize, null, FontDefaults.monospace, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24624, 48, 259944);
         composer.p(false);
      } else {
         composer.V();
      }

      return Unit.INSTANCE;
   }
}
