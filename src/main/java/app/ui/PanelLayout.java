/*
 * Builds a panel around an editable text value. renderPanel computes per-parameter change bits in
 * two masks, then either skips its body or fills in defaulted parameters. The field value is kept
 * in remembered state seeded from title, input options are derived from valueFont and token, and
 * everything is handed to ConnectionStatus.renderContent. At the end the resolved arguments are
 * stored in a PanelContentLambda on the scope returned by u(), so that the same call can be made
 * again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class PanelLayout {
    static {
        // Static setup passes 40 as both arguments to n0.d_2.a and discards the result.
        float size = 40;
        n0.d_2.a(size, size);
    }

    public static final void renderPanel(String title, Function1 onClick, e1.q_2 modifier, boolean enabled,
            boolean checked, m2.i0_2 labelFont, KeyboardOptions valueFont, SettingsItems ruleset, boolean token,
            int lines, int header, m1.n_2 configModel, Function1 configSummary, x.l_2 ruleSetList,
            l1.t0_2 onTokenChanged, Function3 colors, s0.o_2 $composer, int $changed, int $changed1, int $default) {
        s0.n0_2 policy = s0.n0_2.i;
        $composer.W(945255183);
        // Each parameter owns a group of bits in $dirty / $dirty1 telling whether it changed or was defaulted
        int $dirty;
        // Example for title: when neither bit of mask 6 is set in $changed, f(title) decides,
        // giving 4 on a change and 2 otherwise. When the caller already set those bits, they are
        // kept as given.
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.f(modifier) ? 256 : 128;
        }
        int enabledDefault = $default & 8;
        // A defaulted enabled sets both bits of its group, 0xc00, and skips the g(enabled)
        // comparison; the later parameters with default bits follow the same scheme.
        if (enabledDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(enabled) ? 2048 : 1024;
        }
        int checkedDefault = $default & 0x10;
        // 8192 and 65536 are the values that the else branches below pick when the comparison
        // reports no change. The same numbers are reused for onTokenChanged and colors in $dirty1.
        int unchanged4 = 8192;
        if (checkedDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.g(checked) ? 16384 : 8192;
        }
        int unchanged5 = 65536;
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer.f(labelFont) ? 131072 : 65536;
        }
        int valueFontDefault = $default & 0x40;
        KeyboardOptions valueFont2;
        if (valueFontDefault != 0) {
            $dirty |= 0x180000;
            // valueFont2 starts as the caller's value in both branches. It becomes
            // KeyboardOptions.DEFAULT further down only when defaults are applied and bit 0x40 of
            // $default is set.
            valueFont2 = valueFont;
        } else {
            valueFont2 = valueFont;
            if (($changed & 0x180000) == 0) {
                $dirty |= $composer.f(valueFont) ? 1048576 : 524288;
            }
        }
        int rulesetDefault = $default & 0x80;
        SettingsItems ruleset2;
        if (rulesetDefault != 0) {
            $dirty |= 0xc00000;
            ruleset2 = ruleset;
        } else {
            ruleset2 = ruleset;
            if (($changed & 0xc00000) == 0) {
                $dirty |= $composer.f(ruleset) ? 8388608 : 4194304;
            }
        }
        int tokenDefault = $default & 0x100;
        if (tokenDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.g(token) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            // lines has no branch of its own for defaulting. When bit 0x200 of $default is set,
            // the comparison is skipped and 268435456 is used; those bits are cleared with
            // 0x8fffffff after lines has been resolved.
            $dirty |= ($default & 0x200) == 0 && $composer.d(lines) ? 536870912 : 268435456;
        }
        int headerDefault = $default & 0x400;
        int dirtyHeader;
        if (headerDefault != 0) {
            // The second mask starts from $changed1. For header and configModel, the default bit
            // or the d/f comparison is ORed in directly.
            dirtyHeader = $changed1 | 6;
        } else {
            dirtyHeader = $changed1 | ($composer.d(header) ? 4 : 2);
        }
        int configModelDefault = $default & 0x800;
        int dirtyConfigModel;
        if (configModelDefault != 0) {
            dirtyConfigModel = dirtyHeader | 0x30;
        } else {
            dirtyConfigModel = dirtyHeader | ($composer.f(configModel) ? 32 : 16);
        }
        // configSummary has no comparison; its group 0x180 is always set, and whenever defaults
        // are applied it is replaced with EmptyComposable.INSTANCE.
        int dirtyRuleSetList = dirtyConfigModel | 0x180;
        int ruleSetListDefault = $default & 0x2000;
        if (ruleSetListDefault != 0) {
            // A defaulted ruleSetList ORs 0xd80, which is 0x180 plus its own group 0xc00.
            dirtyRuleSetList = dirtyConfigModel | 0xd80;
        } else if (($changed1 & 0xc00) == 0) {
            dirtyRuleSetList |= $composer.f(ruleSetList) ? 2048 : 1024;
        }
        // onTokenChanged is compared on every call, without looking at $changed1 or $default.
        int $dirty1 = dirtyRuleSetList | ($composer.f(onTokenChanged) ? 16384 : unchanged4);
        int colorsDefault = $default & 0x8000;
        if (colorsDefault != 0) {
            $dirty1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty1 |= $composer.h(colors) ? 131072 : unchanged5;
        }
        m1.n_2 configModel2;
        Function1 configSummary2;
        x.l_2 ruleSetList2;
        Function3 colors2;
        // The body is skipped only when every group in both masks matches the pattern tested by
        // these constants and composer.C() is true. In that case the values passed in are kept for
        // the replay object.
        if (($dirty & 0x12492493) == 306783378 && ($dirty1 & 0x12493) == 74898 && $composer.C()) {
            $composer.P();
            configModel2 = configModel;
            configSummary2 = configSummary;
            ruleSetList2 = ruleSetList;
            colors2 = colors;
        } else {
            $composer.R();
            boolean onClickChanged = false;
            // When bit 0 of $changed is set and A() is false, defaults are not applied again. The
            // incoming values are kept, and the lines bits are cleared only if lines was
            // defaulted.
            if (($changed & 1) != 0 && !$composer.A()) {
                $composer.P();
                if (($default & 0x200) != 0) {
                    $dirty &= 0x8fffffff;
                    configModel2 = configModel;
                    configSummary2 = configSummary;
                    ruleSetList2 = ruleSetList;
                    colors2 = colors;
                } else {
                    configModel2 = configModel;
                    ruleSetList2 = ruleSetList;
                    colors2 = colors;
                    configSummary2 = configSummary;
                }
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (checkedDefault != 0) {
                    checked = false;
                }
                if (valueFontDefault != 0) {
                    valueFont2 = KeyboardOptions.DEFAULT;
                }
                if (rulesetDefault != 0) {
                    ruleset2 = SettingsItems.DEFAULT;
                }
                if (tokenDefault != 0) {
                    token = false;
                }
                // A defaulted lines depends on token: it is 1 when token is true and
                // Integer.MAX_VALUE otherwise. For this reason token is resolved just above, where
                // its default is false.
                if (($default & 0x200) != 0) {
                    if (token) {
                        lines = 1;
                    } else {
                        lines = Integer.MAX_VALUE;
                    }
                    $dirty &= 0x8fffffff;
                }
                if (headerDefault != 0) {
                    header = 1;
                }
                if (configModelDefault != 0) {
                    configModel2 = s2.f0_2.a;
                } else {
                    configModel2 = configModel;
                }
                // configSummary is replaced with EmptyComposable.INSTANCE whether or not its
                // default bit is set. colors falls back to EmptyDrawing.decoration only when bit
                // 0x8000 of $default is set.
                EmptyComposable emptySummary = EmptyComposable.INSTANCE;
                if (ruleSetListDefault != 0) {
                    ruleSetList2 = null;
                } else {
                    ruleSetList2 = ruleSetList;
                }
                if (colorsDefault != 0) {
                    a1.c_2 decoration = EmptyDrawing.decoration;
                    configSummary2 = emptySummary;
                    colors2 = decoration;
                } else {
                    configSummary2 = emptySummary;
                    colors2 = colors;
                }
            }
            $composer.q();
            Object remembered = $composer.L();
            s0.n0_2 empty = s0.l_2.a;
            // The field state is created once and seeded with title. Later title changes reach it
            // through the sync effect below rather than by creating a new state.
            if (remembered == empty) {
                remembered = s0.d_2.M(new s2.y_2(0L, title, 6), policy);
                $composer.d0(remembered);
            }
            s0.z1_2 fieldState = (s0.s0_2) remembered;
            s2.y_2 value = (s2.y_2) fieldState.getValue();
            long selection = value.b;
            m2.h0_2 composition = value.c;
            s2.l_2 actionOption = null;
            m2.f_2 text = new m2.f_2(title, null, 6);
            // fieldValue takes its text from the current title but keeps the selection and
            // composition held in the stored state.
            s2.y_2 fieldValue = new s2.y_2(text, selection, composition);
            boolean fieldValueChanged = $composer.f(fieldValue);
            Object sync = $composer.L();
            // sync is rebuilt when f(fieldValue) reports a change, and it is passed to s0.d_2.i on
            // every call that runs the body.
            if (fieldValueChanged || sync == empty) {
                sync = new a0.p_2(fieldValue, 8, fieldState);
                $composer.d0(sync);
            }
            s0.d_2.i((Function0) sync, $composer);
            // titleChanged is 1 when the title group in $dirty equals 4, the value that f(title)
            // gives for a change; titleState is then recreated with the new title.
            int titleChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedTitle = $composer.L();
            if (titleChanged != 0 || rememberedTitle == empty) {
                rememberedTitle = s0.d_2.M(title, policy);
                $composer.d0(rememberedTitle);
            }
            s0.s0_2 titleState = (s0.s0_2) rememberedTitle;
            Object optionsDefault = s2.m_2.g;
            int modeValue = valueFont2.modeValue;
            s2.n_2 modeOption = new s2.n_2(modeValue);
            // A modeValue of 0 yields no option, so mode falls back to 1; for example, a modeValue
            // of 3 gives a mode of 3.
            if (modeValue == 0) {
                modeOption = null;
            }
            int mode = modeOption != null ? modeOption.a : 1;
            int actionValue = valueFont2.actionValue;
            s2.l_2 action = new s2.l_2(actionValue);
            // In the same way, an actionValue of -1 leaves actionOption null, so imeAction becomes
            // 1.
            if (actionValue != -1) {
                actionOption = action;
            }
            int imeAction = actionOption != null ? actionOption.a : 1;
            t2.b_2 locale = t2.b_2.f;
            s2.m_2 imeOptions = new s2.m_2(token, 0, true, mode, imeAction, locale);
            boolean notSingleLine = !token;
            // When token is true, both line limits are 1 and notSingleLine is false. Otherwise
            // minLines comes from header and maxLines from lines.
            int minLines = token ? 1 : header;
            int maxLines = token ? 1 : lines;
            // onClickChanged is always false, so the callback is rebuilt only when titleState
            // changed, when the onClick group in $dirty equals 32, or when nothing was stored.
            boolean callbackChanged = $composer.f(titleState) | (($dirty & 0x70) == 32 ? true : onClickChanged);
            Object callback = $composer.L();
            if (callbackChanged || callback == empty) {
                callback = new b1.h_2(onClick, fieldState, titleState, 4);
                $composer.d0(callback);
            }
            Function1 onValueChange = (Function1) callback;
            // Shifting $dirty1 left by 9 moves its groups into the positions of renderContent's
            // first mask. For example, the onTokenChanged bit 16384 becomes 0x800000, which lies
            // inside the 0x1c00000 group. The constant 0x30000 is ORed in as well.
            int shifted = $dirty1 << 9;
            ConnectionStatus.renderContent(fieldValue, onValueChange, modifier, labelFont, configModel2, configSummary2,
                    ruleSetList2, onTokenChanged, notSingleLine, maxLines, minLines, imeOptions, ruleset2, enabled,
                    checked, colors2, $composer,
                    $dirty & 0x380 | $dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted
                            | shifted & 0x1c00000,
                    $dirty >> 15 & 0x380 | $dirty & 0x1c00 | $dirty & 0xe000 | $dirty1 & 0x70000);
        }
        // When u() returns null, no replay object is stored. Otherwise its d field gets a
        // PanelContentLambda that holds the resolved values together with the original $changed,
        // $changed1 and $default.
        s0.f1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new PanelContentLambda(title, onClick, modifier, enabled, checked, labelFont, valueFont2,
                    ruleset2, token, lines, header, configModel2, configSummary2, ruleSetList2, onTokenChanged, colors2,
                    $changed, $changed1, $default);
        }
    }
}
