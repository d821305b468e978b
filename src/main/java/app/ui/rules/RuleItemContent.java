/*
 * Renders one list entry by index, either as an app group or as an app rule. kind 0 treats items
 * as AppGroup and draws AppGroupCard; any other kind treats them as AppRule and draws AppRuleItem.
 * Both branches build a subtitle from the item's outbound mode and the current values of
 * proxyNames and ruleSetNames. They then supply three callbacks (click, view-model action, long
 * click) that are reused across calls and rebuilt only when the item or view model is reported
 * changed. The list, view model and state holders are shared by every index, and both name lists
 * are read on each call, so a change in either shows up on the next call.
 */
package app.ui.rules;

import app.ui.actions.ViewModelItemAction;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.List;

public final class RuleItemContent extends m8.l_2 implements l8.g_2 {
    /**
     * 0 selects the AppGroup branch and every other value the AppRule branch. items must hold the
     * matching type, or the cast in m throws ClassCastException.
     */
    public final int kind;
    /**
     * Indexed directly by the index given to m, so an index outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public final List items;
    public final RuleSetViewModel viewModel;
    public final s0.z1_2 proxyNames;
    public final s0.z1_2 ruleSetNames;
    public final s0.s0_2 onItemClick;
    public final s0.s0_2 onItemLongClick;

    /**
     * kind comes from the last argument even though it is stored first.
     */
    public RuleItemContent(List list, RuleSetViewModel ruleSetViewModel, s0.z1_2 proxyNamesState, s0.z1_2 ruleSetNamesState, s0.s0_2 clickState, s0.s0_2 longClickState, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.viewModel = ruleSetViewModel;
        this.proxyNames = proxyNamesState;
        this.ruleSetNames = ruleSetNamesState;
        this.onItemClick = clickState;
        this.onItemLongClick = longClickState;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0: {
                z.c_2 itemScope = (z.c_2) obj;
                int index = ((Number) obj2).intValue();
                s0.o_2 $composer = (s0.o_2) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty = $changed;
                // Bits 2/4 of $dirty describe itemScope and bits 16/32 describe index. They are
                // filled from $composer.f and $composer.d only when the caller left those bits
                // zero.
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.f(itemScope) ? 4 : 2);
                }
                // 147 keeps bits 1, 2, 16 and 128, and 146 needs 2, 16 and 128. With $changed 128
                // and both checks false, $dirty is 146, so the skip can happen. With $changed 0,
                // $dirty is 18, so the item is always drawn.
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.d(index) ? 32 : 16);
                }
                // Nothing changed: skip this item
                if (($dirty & 147) == 146 && $composer.C()) {
                    $composer.P();
                } else {
                    // The get and the cast happen before U(101510718), so a bad index or type
                    // fails before the group is entered.
                    AppGroup group = (AppGroup) this.items.get(index);
                    $composer.U(101510718);
                    RuleSetOutboundMode outboundMode = group.getOutboundMode();
                    // An unset outbound mode is shown as proxy
                    if (outboundMode == null) {
                        outboundMode = RuleSetOutboundMode.PROXY;
                    }
                    // getOutboundLabel receives the defaulted mode, the raw getOutboundValue(),
                    // and the current values of both name lists.
                    String outboundLabel = AppRulesKt.getOutboundLabel(outboundMode, group.getOutboundValue(), (List) this.proxyNames.getValue(), (List) this.ruleSetNames.getValue(), (runtime.Composer) $composer);
                    // Example: a group with a null mode gets PROXY, so the subtitle is the PROXY
                    // display-name string, then " -> ", then the label returned above.
                    String subtitle = n9.l_2.J(outboundMode.getDisplayNameRes(), $composer) + " -> " + outboundLabel;
                    // The click callback is read back with $composer.L(). It is replaced and
                    // stored with d0 only when h(group) is true or the value read is the marker
                    // s0.l_2.a; otherwise the earlier object is reused.
                    boolean groupChanged = $composer.h(group);
                    Object onClickAction = $composer.L();
                    s0.n0_2 empty = s0.l_2.a;
                    if (groupChanged || onClickAction == empty) {
                        onClickAction = new AppGroupSetter(group, onItemClick, 0);
                        $composer.d0(onClickAction);
                    }
                    l8.a_2 onClickCallback = (l8.a_2) onClickAction;
                    RuleSetViewModel ruleSetViewModel = this.viewModel;
                    // The action depends on both the view model and the group. A single | is used,
                    // so both h calls run on every pass.
                    boolean actionChanged = $composer.h(ruleSetViewModel) | $composer.h(group);
                    Object viewModelAction = $composer.L();
                    if (actionChanged || viewModelAction == empty) {
                        // The integer 3 here is 4 in the rule branch. That value, with the item
                        // passed, is all that differs between the two ViewModelItemAction
                        // constructions.
                        viewModelAction = new ViewModelItemAction(ruleSetViewModel, 3, group);
                        $composer.d0(viewModelAction);
                    }
                    l8.a_2 viewModelCallback = (l8.a_2) viewModelAction;
                    boolean groupChangedAgain = $composer.h(group);
                    Object onLongClickAction = $composer.L();
                    if (groupChangedAgain || onLongClickAction == empty) {
                        // The long-click object is built like the click one, but with
                        // onItemLongClick and 1 instead of onItemClick and 0.
                        onLongClickAction = new AppGroupSetter(group, onItemLongClick, 1);
                        $composer.d0(onLongClickAction);
                    }
                    AppRulesKt.AppGroupCard(group, subtitle, (functions.ActionCallback) onClickCallback, (functions.ActionCallback) viewModelCallback, (functions.ActionCallback) onLongClickAction, (runtime.Composer) $composer, 0);
                    $composer.p(false);
                }
                return x7.m_2.a;
            }
            default: {
                z.c_2 itemScope = (z.c_2) obj;
                int index = ((Number) obj2).intValue();
                s0.o_2 $composer = (s0.o_2) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.f(itemScope) ? 4 : 2);
                }
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.d(index) ? 32 : 16);
                }
                // Nothing changed: skip this item
                if (($dirty & 147) == 146 && $composer.C()) {
                    $composer.P();
                } else {
                    AppRule rule = (AppRule) this.items.get(index);
                    $composer.U(-457166055);
                    RuleSetOutboundMode outboundMode = rule.getOutboundMode();
                    // An unset outbound mode is shown as proxy
                    if (outboundMode == null) {
                        outboundMode = RuleSetOutboundMode.PROXY;
                    }
                    String outboundLabel = AppRulesKt.getOutboundLabel(outboundMode, rule.getOutboundValue(), (List) this.proxyNames.getValue(), (List) this.ruleSetNames.getValue(), (runtime.Composer) $composer);
                    String subtitle = n9.l_2.J(outboundMode.getDisplayNameRes(), $composer) + " -> " + outboundLabel;
                    // The rule branch tests the item with $composer.f, where the group branch uses
                    // h. The reuse pattern is otherwise the same.
                    boolean ruleChanged = $composer.f(rule);
                    Object onClickAction = $composer.L();
                    s0.n0_2 empty = s0.l_2.a;
                    if (ruleChanged || onClickAction == empty) {
                        onClickAction = new AppRuleSetter(rule, onItemClick, 0);
                        $composer.d0(onClickAction);
                    }
                    l8.a_2 onClickCallback = (l8.a_2) onClickAction;
                    RuleSetViewModel ruleSetViewModel = this.viewModel;
                    boolean actionChanged = $composer.h(ruleSetViewModel) | $composer.f(rule);
                    Object viewModelAction = $composer.L();
                    if (actionChanged || viewModelAction == empty) {
                        viewModelAction = new ViewModelItemAction(ruleSetViewModel, 4, rule);
                        $composer.d0(viewModelAction);
                    }
                    l8.a_2 viewModelCallback = (l8.a_2) viewModelAction;
                    boolean ruleChangedAgain = $composer.f(rule);
                    Object onLongClickAction = $composer.L();
                    if (ruleChangedAgain || onLongClickAction == empty) {
                        onLongClickAction = new AppRuleSetter(rule, onItemLongClick, 1);
                        $composer.d0(onLongClickAction);
                    }
                    // AppRuleItem takes the callbacks as l8.a_2, unlike AppGroupCard, which
                    // receives them cast to functions.ActionCallback.
                    AppRulesKt.AppRuleItem(rule, subtitle, onClickCallback, viewModelCallback, (l8.a_2) onLongClickAction, $composer, 0);
                    $composer.p(false);
                }
                return x7.m_2.a;
            }
        }
    }
}
