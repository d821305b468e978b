/*
 * Packs three composable call sites into one Function2. Each constructor fixes kind and stores its
 * arguments in shared generic fields. invoke casts them back and forwards them, with the Composer,
 * to settingItem, ThemeStyleSelector.render or ruleSetItem.
 */
package unnamed;

import com.brivetia.ralsavo.model.AppThemeStyle;
import com.brivetia.ralsavo.model.RuleSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable lambda that re-invokes one of three composables with the captured arguments,
 * selected by {@code kind}. */
public final class LambdaFunction2 implements Function2 {

  /**
   * 0 selects the settingItem form, 1 the theme style form and 2 the rule set form; invoke treats
   * any value other than 0 and 1 like 2.
   */
  public final int kind;
  /**
   * Holds a Function3 for kind 0, a StyleOptionState for kind 1 and a RuleSet for kind 2; text and
   * handler likewise hold a different type per kind.
   */
  public final Object target;
  public final boolean flag;
  public final Object text;
  public final Object handler;
  public final Modifier modifier;
  public final int flags;

  public LambdaFunction2(RuleSet target, boolean flag, String text, Function0 handler, Modifier modifier, int flags) {
    this.kind = 2;
    this.target = target;
    this.flag = flag;
    this.text = text;
    this.handler = handler;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        String label = (String) text;
        Function0 onClick = (Function0) handler;
        Function3 content = (Function3) target;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The captured flags, with bit 0 set, go through bitSpread before being passed on.
        int updatedFlags = ComposeHelpers2.bitSpread(flags | 1);
        ChartFactory.settingItem(
            label,
            onClick,
            modifier,
            content,
            flag,
            composer,
            updatedFlags
        );
        return Unit.INSTANCE;
      }
      case 1: {
        ComposeBox box = (ComposeBox) text;
        AppThemeStyle style = (AppThemeStyle) handler;
        StyleOptionState state = (StyleOptionState) target;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Here bitSpread gets only 1, and the captured flags are passed separately as the last
        // argument.
        int updatedFlags = ComposeHelpers2.bitSpread(1);
        ThemeStyleSelector.render(
            flag,
            box,
            style,
            state,
            modifier,
            composer,
            updatedFlags,
            flags
        );
        return Unit.INSTANCE;
      }
      default: {
        RuleSet ruleSet = (RuleSet) target;
        String label = (String) text;
        Function0 onClick = (Function0) handler;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags = ComposeHelpers2.bitSpread(flags | 1);
        ComposeFunctions.ruleSetItem(
            ruleSet,
            flag,
            label,
            onClick,
            modifier,
            composer,
            updatedFlags
        );
        return Unit.INSTANCE;
      }
    }
  }

  public LambdaFunction2(String text, Function0 handler, Modifier modifier, Function3 target, boolean flag, int flags) {
    this.kind = 0;
    this.text = text;
    this.handler = handler;
    this.modifier = modifier;
    this.target = target;
    this.flag = flag;
    this.flags = flags;
  }

  public LambdaFunction2(boolean flag, ComposeBox text, AppThemeStyle handler, StyleOptionState target, Modifier modifier, int unusedFlags, int flags) {
    this.kind = 1;
    this.flag = flag;
    this.text = text;
    this.handler = handler;
    this.target = target;
    this.modifier = modifier;
    this.flags = flags;
  }
}
