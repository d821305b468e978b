/*
 * Compose UI for listing, adding, editing and deleting custom routing rules. RuleScreen takes the
 * given RuleSetViewModel on some paths and otherwise obtains one for the current
 * ViewModelStoreOwner. It reads the view model's rules and remembers two values: a boolean for the
 * add dialog and the rule being edited. Either value opens EditRuleDialog, with no rule and no
 * delete action for adding, or with the chosen rule and a DeleteRuleAction for editing.
 * EditRuleDialog keeps one state per rule field, keyed on that field of the incoming rule, plus
 * three boolean flags for the type picker, the outbound picker and the delete confirmation. Each
 * function ends by giving any non-null scope from composer.u() a lambda built from its own
 * arguments.
 */
package rules;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleType;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import app.ui.rules.DeleteRuleAction;
import app.ui.rules.HeaderContent;
import app.ui.rules.RuleEditTitle;
import app.ui.rules.RuleSelectionSetter;
import app.ui.rules.ToolbarActionsLambda;
import app.ui.rules.ViewModelActionHandler;

import java.util.ArrayList;

/**
 * Only static members are declared here, so nothing needs an instance of this abstract class.
 */
public abstract class AppRuleContent {

    /**
     * All six constants are final and set to null by the static initializer below, so they stay
     * null.
     */
    public static final a1.c_2 ruleTypeKeyLabels;
    public static final a1.c_2 ruleOutboundKey;
    public static final a1.c_2 RoutingLocalB;
    public static final a1.c_2 RoutingLocalC;
    public static final a1.c_2 RoutingLocalL;
    public static final a1.c_2 LabelStyle;

    static {
        // No code reads these fields.
        ruleTypeKeyLabels = ruleOutboundKey = RoutingLocalB = RoutingLocalC = RoutingLocalL = LabelStyle = null;
    }

    /**
     * Bit 1 of defaults makes rule null and bit 8 makes actionCallback null. RuleScreen passes
     * defaults 9 to add a rule and 0 to edit one. callback and composeFunction1 are handed on only
     * through the lambdas built at the end.
     */
    public static final void EditRuleDialog(CustomRule rule, l8.a_2 callback, l8.c_2 composeFunction1, l8.a_2 actionCallback, s0.o_2 composer, int changed, int defaults) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(-1858134541);
        // The low bits of dirty describe rule: 6 when it is defaulted, otherwise 4 or 2 from
        // composer.f(rule); later only the value 4 counts as a rule change.
        int ruleDefault = defaults & 1;
        int dirty;
        if (ruleDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composer.f(rule) ? 4 : 2);
        }
        // callback adds no bits of its own, so only rule, composeFunction1 (128 or 256) and
        // actionCallback (1024, 2048, or 0xc00 when defaulted) are tracked here.
        dirty |= composer.h(composeFunction1) ? 256 : 128;
        int deleteDefault = defaults & 8;
        if (deleteDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.h(actionCallback) ? 2048 : 1024;
        }
        // Skip recomposition when no tracked argument changed
        if ((dirty & 0x493) == 1170 && composer.C()) {
            // The mask 0x493 keeps the bit values 1, 2, 16, 128 and 1024. For example
            // 2|16|128|1024 = 1170 passes. Bit 16 has to come from changed, and bit 1 of changed
            // must be clear. A defaulted rule (6) and a defaulted actionCallback (0xc00) also
            // pass, because their extra bits 4 and 0x800 are masked off.
            composer.P();
        } else {
            // Defaulted arguments are nulled only on this path; RuleScreen already passes null for
            // them.
            if (ruleDefault != 0) {
                rule = null;
            }
            if (deleteDefault != 0) {
                actionCallback = null;
            }
            // This is true only when the rule bits are exactly 4. A defaulted rule gives 6, so it
            // never forces the four field holders to be rebuilt.
            boolean ruleChanged = (dirty & 0xe) == 4;
            s0.n0_2 empty = s0.l_2.a;

            // Each field state follows the same steps. A key array holds that field of the rule,
            // or null when there is no rule. A ConnectionHolder with selector 3, 0, 1 or 2 is
            // cached in the composer slot. o8.a_2.L then combines the keys and the holder. The
            // holder is rebuilt when ruleChanged is true or the slot still holds s0.l_2.a.
            Object[] nameKeys = {rule != null ? rule.getName() : null};
            Object nameInit = composer.L();
            if (ruleChanged || nameInit == empty) {
                nameInit = new ConnectionHolder(rule, 3);
                composer.d0(nameInit);
            }
            s0.s0_2 nameState = (s0.s0_2) o8.a_2.L(nameKeys, null, (l8.a_2) nameInit, composer, 0, 6);

            Object[] typeKeys = {rule != null ? rule.getType() : null};
            Object typeInit = composer.L();
            if (ruleChanged || typeInit == empty) {
                typeInit = new ConnectionHolder(rule, 0);
                composer.d0(typeInit);
            }
            s0.s0_2 typeState = (s0.s0_2) o8.a_2.L(typeKeys, null, (l8.a_2) typeInit, composer, 0, 6);

            Object[] valueKeys = {rule != null ? rule.getValue() : null};
            Object valueInit = composer.L();
            if (ruleChanged || valueInit == empty) {
                valueInit = new ConnectionHolder(rule, 1);
                composer.d0(valueInit);
            }
            s0.s0_2 valueState = (s0.s0_2) o8.a_2.L(valueKeys, null, (l8.a_2) valueInit, composer, 0, 6);

            Object[] outboundKeys = {rule != null ? rule.getOutbound() : null};
            Object outboundInit = composer.L();
            if (ruleChanged || outboundInit == empty) {
                outboundInit = new ConnectionHolder(rule, 2);
                composer.d0(outboundInit);
            }
            s0.s0_2 outboundState = (s0.s0_2) o8.a_2.L(outboundKeys, null, (l8.a_2) outboundInit, composer, 0, 6);

            // The three visibility flags start as Boolean.FALSE under policy s0.n0_2.i. They are
            // created only while the slot holds s0.l_2.a, and unlike the field states they are not
            // tied to any rule key.
            Object typePickerInit = composer.L();
            if (typePickerInit == empty) {
                typePickerInit = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(typePickerInit);
            }
            s0.s0_2 typePickerVisible = (s0.s0_2) typePickerInit;
            Object outboundPickerInit = composer.L();
            if (outboundPickerInit == empty) {
                outboundPickerInit = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(outboundPickerInit);
            }
            s0.s0_2 outboundPickerVisible = (s0.s0_2) outboundPickerInit;
            Object deleteConfirmInit = composer.L();
            if (deleteConfirmInit == empty) {
                deleteConfirmInit = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(deleteConfirmInit);
            }
            s0.s0_2 deleteConfirmVisible = (s0.s0_2) deleteConfirmInit;

            // Labels come from each entry's getDisplayNameRes in getEntries() order. selectedIndex
            // is indexOf on the same entries, so it lines up with the label of the current type
            // state.
            if ((Boolean) typePickerVisible.getValue()) {
                composer.U(-2146714628);
                composer.U(1039130684);
                Iterable entries = RuleType.getEntries();
                ArrayList<String> labels = new ArrayList<>(y7.l_2.T(entries, 10));
                for (RuleType type : (Iterable<RuleType>) entries) {
                    labels.add(n9.l_2.J(type.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.custom_rules_type, composer);
                e8.a_2 typeEntries = (e8.a_2) RuleType.getEntries();
                RuleType selectedType = (RuleType) typeState.getValue();
                int selectedIndex = ((e8.b_2) typeEntries).indexOf(selectedType);
                // The selection setter captures both typeState and the picker flag, so it is
                // rebuilt when composer.f(typeState) is true. The dismiss action captures only the
                // flag and is built once.
                boolean typeStateChanged = composer.f(typeState);
                Object onSelect = composer.L();
                if (typeStateChanged || onSelect == empty) {
                    onSelect = new RuleSelectionSetter(typeState, typePickerVisible, 1);
                    composer.d0(onSelect);
                }
                l8.c_2 selectAction = (l8.c_2) onSelect;
                Object onDismissPicker = composer.L();
                if (onDismissPicker == empty) {
                    onDismissPicker = new OutboundSelectAction(typePickerVisible, 12);
                    composer.d0(onDismissPicker);
                }
                app.ui2.ItemRowHelper.D(title, labels, selectedIndex, selectAction, (l8.a_2) onDismissPicker, composer, 196608, 8);
            } else {
                composer.U(2140771407);
            }
            composer.p(false);

            // The outbound picker takes the same steps as the type picker, using OutboundTag
            // entries, outboundState, outboundPickerVisible and the title
            // R.string.common_outbound.
            if ((Boolean) outboundPickerVisible.getValue()) {
                composer.U(-2146220891);
                composer.U(1039146684);
                Iterable entries = OutboundTag.getEntries();
                ArrayList<String> labels = new ArrayList<>(y7.l_2.T(entries, 10));
                for (OutboundTag tag : (Iterable<OutboundTag>) entries) {
                    labels.add(n9.l_2.J(tag.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.common_outbound, composer);
                e8.a_2 outboundEntries = (e8.a_2) OutboundTag.getEntries();
                OutboundTag selectedTag = (OutboundTag) outboundState.getValue();
                int selectedIndex = ((e8.b_2) outboundEntries).indexOf(selectedTag);
                boolean outboundStateChanged = composer.f(outboundState);
                Object onSelect = composer.L();
                if (outboundStateChanged || onSelect == empty) {
                    onSelect = new RuleSelectionSetter(outboundState, outboundPickerVisible, 2);
                    composer.d0(onSelect);
                }
                l8.c_2 selectAction = (l8.c_2) onSelect;
                Object onDismissPicker = composer.L();
                if (onDismissPicker == empty) {
                    onDismissPicker = new OutboundSelectAction(outboundPickerVisible, 13);
                    composer.d0(onDismissPicker);
                }
                app.ui2.ItemRowHelper.D(title, labels, selectedIndex, selectAction, (l8.a_2) onDismissPicker, composer, 196608, 8);
            } else {
                composer.U(2140771407);
            }
            composer.p(false);

            if ((Boolean) deleteConfirmVisible.getValue()) {
                composer.U(-2145707841);
                String title = n9.l_2.J(R.string.custom_rules_delete_title, composer);
                // The prompt is formatted with the current name state rather than the incoming
                // rule's name, so an edited name is what the prompt shows.
                String message = n9.l_2.K(R.string.custom_rules_delete_confirm,
                        new Object[]{(String) nameState.getValue()}, composer);
                String confirmText = n9.l_2.J(R.string.common_delete, composer);
                // This is true only when actionCallback's bits are 2048. A defaulted callback
                // gives 0xc00 & 0x1c00 = 3072, and an unchanged one gives 1024; in those cases a
                // cached confirm action is kept.
                boolean deleteChanged = (dirty & 0x1c00) == 2048;
                Object onConfirm = composer.L();
                if (deleteChanged || onConfirm == empty) {
                    onConfirm = new app.ui2.ResetAndInvokeAction(actionCallback, deleteConfirmVisible, 8);
                    composer.d0(onConfirm);
                }
                l8.a_2 confirmAction = (l8.a_2) onConfirm;
                Object onDismissConfirm = composer.L();
                if (onDismissConfirm == empty) {
                    onDismissConfirm = new OutboundSelectAction(deleteConfirmVisible, 14);
                    composer.d0(onDismissConfirm);
                }
                app.ui2.ItemRowHelper.g(title, message, confirmText, confirmAction, (l8.a_2) onDismissConfirm, composer, 196608);
            } else {
                composer.U(2140771407);
            }
            composer.p(false);

            e0.d_2 spacing = e0.e_2.a(24);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            // callback is the first argument and is also captured by the ComposeLambda. The first
            // CustomRuleScreenLambda gets the rule, composeFunction1 and the four field states.
            // The second gets the field states together with both picker flags. That is how
            // composeFunction1 and the pickers share the same state objects.
            p0.w3_2.a(callback, a1.h_2.b(-100542405, new CustomRuleScreenLambda(rule, composeFunction1, nameState, typeState, valueState, outboundState), composer), null,
                    a1.h_2.b(285319997, new app.config.ComposeLambda(rule, actionCallback, callback, deleteConfirmVisible, 4), composer),
                    a1.h_2.b(671182399, new RuleEditTitle(rule, 0), composer),
                    a1.h_2.b(864113600, new CustomRuleScreenLambda(nameState, valueState, typeState, typePickerVisible, outboundState, outboundPickerVisible), composer),
                    spacing, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 15892);
        }
        // This runs on both paths. The lambda receives rule and actionCallback as they stand now,
        // which is null when defaulted, together with the original changed and defaults.
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new components.RecomposeLambda(rule, callback, composeFunction1, actionCallback, changed, defaults, 1);
        }
    }

    public static final void RuleActionSheet(CustomRule rule, l8.a_2 callback, s0.o_2 composer, int changed) {
        composer.W(-2027877014);
        // The mask 0x13 keeps the bit values 1, 2 and 16, so 18 means rule bits 2 and callback
        // bits 16 with bit 1 of changed clear. For example 2|16 = 18 takes the skip branch.
        if ((((composer.f(rule) ? 4 : 2) | changed | (composer.h(callback) ? 32 : 16)) & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            app.ui2.ItemRowHelper.E(null, null, a1.h_2.b(-9526306, new app.ui2.ComposableLambdaHolder(callback, 4, rule), composer), composer, 384, 3);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new app.ui2.ScreenLambda3(changed, 4, rule, callback);
        }
    }

    public static final void RuleScreen(i4.a0_2 navController, RuleSetViewModel routingViewModel, s0.o_2 composer, int changed) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(1724320557);
        RuleSetViewModel viewModel;
        // 0x10 is always ORed in, so the viewModel parameter never prevents skipping. The test
        // equals 18 when bit value 2 is present, either from a false composer.h(navController) or
        // from changed, and bit value 1 of changed is clear.
        if (((changed | (composer.h(navController) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            viewModel = routingViewModel;
        } else {
            composer.R();
            // routingViewModel is kept only when bit 1 of changed is set and composer.A() is
            // false; otherwise a RuleSetViewModel is obtained below.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                viewModel = routingViewModel;
            } else {
                // Resolve the view model from the current ViewModelStoreOwner
                composer.V(1729797275);
                ViewModelStoreOwner owner = f4.b_2.a(composer);
                // A null owner goes to m1.n_2.s and returns, so neither the screen nor the restart
                // lambda is set up.
                if (owner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; every other owner falls back to e4.a_2.b.
                e4.b_2 defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? (e4.b_2) ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                ViewModel created = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), owner, null, defaultViewModelCreationExtras,
                        composer);
                composer.p(false);
                viewModel = (RuleSetViewModel) created;
            }
            composer.q();
            // rulesState comes from viewModel.rules through s0.d_2.w. It is used only by the
            // content lambda below, alongside editingRule.
            s0.s0_2 rulesState = s0.d_2.w(viewModel.rules, composer);
            Object addDialogInit = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (addDialogInit == empty) {
                addDialogInit = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(addDialogInit);
            }
            s0.s0_2 showAddDialog = (s0.s0_2) addDialogInit;
            // editingRule starts as null. A non-null value opens the edit dialog, so it also
            // serves as that dialog's visibility flag.
            Object editingInit = composer.L();
            if (editingInit == empty) {
                editingInit = s0.d_2.M(null, policy);
                composer.d0(editingInit);
            }
            s0.s0_2 editingRule = (s0.s0_2) editingInit;

            if ((Boolean) showAddDialog.getValue()) {
                composer.U(1425243781);
                Object onDismissInit = composer.L();
                if (onDismissInit == empty) {
                    onDismissInit = new OutboundSelectAction(showAddDialog, 11);
                    composer.d0(onDismissInit);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissInit;
                boolean viewModelChanged = composer.h(viewModel);
                Object onSaveInit = composer.L();
                if (viewModelChanged || onSaveInit == empty) {
                    onSaveInit = new ViewModelActionHandler(viewModel, showAddDialog, 5);
                    composer.d0(onSaveInit);
                }
                // changed 48 includes bit 16, which the dialog's skip test needs. defaults 9
                // leaves rule and actionCallback null, so this dialog has no rule and no delete
                // action. Saving goes through ViewModelActionHandler selector 5, which captures
                // showAddDialog.
                EditRuleDialog(null, onDismiss, (l8.c_2) onSaveInit, null, composer, 48, 9);
            } else {
                composer.U(1423324757);
            }
            composer.p(false);

            if ((CustomRule) editingRule.getValue() != null) {
                composer.U(1425519743);
                CustomRule customRule = (CustomRule) editingRule.getValue();
                // editingRule is read a second time, and a null at that read goes to m1.n_2.s and
                // returns before the restart lambda is set.
                if (customRule == null) {
                    m1.n_2.s("Required value was null.");
                    return;
                }
                Object onDismissInit = composer.L();
                if (onDismissInit == empty) {
                    onDismissInit = new OutboundSelectAction(editingRule, 16);
                    composer.d0(onDismissInit);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissInit;
                boolean viewModelChanged = composer.h(viewModel);
                Object onSaveInit = composer.L();
                if (viewModelChanged || onSaveInit == empty) {
                    onSaveInit = new ViewModelActionHandler(viewModel, editingRule, 6);
                    composer.d0(onSaveInit);
                }
                l8.c_2 onSave = (l8.c_2) onSaveInit;
                // The delete action captures the view model, the rule and editingRule, so it is
                // rebuilt when either the view model or the rule reports a change.
                boolean deleteChanged = composer.h(viewModel) | composer.f(customRule);
                Object onDeleteInit = composer.L();
                if (deleteChanged || onDeleteInit == empty) {
                    onDeleteInit = new DeleteRuleAction(viewModel, customRule, editingRule, 0);
                    composer.d0(onDeleteInit);
                }
                // defaults 0 keeps both the rule and the delete action, so only the edit path can
                // reach the delete confirmation.
                EditRuleDialog(customRule, onDismiss, onSave, (l8.a_2) onDeleteInit, composer, 48, 0);
            } else {
                composer.U(1423324757);
            }
            composer.p(false);

            y.y_2 contentInsets = new y.y_2();
            long background = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // HeaderContent gets navController and showAddDialog, and the content lambda gets
            // rulesState and editingRule. Those two lambdas reach the two states that open the
            // dialogs above.
            p0.c4_2.a(null, a1.h_2.b(-954316823, new HeaderContent(navController, showAddDialog, 0), composer), null, null, null, 0, background, 0L, contentInsets,
                    a1.h_2.b(1937390398, new app.ui2.ComposableLambdaHolder(rulesState, 5, editingRule), composer), composer, 805306416, 189);
        }
        // viewModel holds whichever instance this call used, so the restart lambda carries that
        // instance along with navController and changed.
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ToolbarActionsLambda(navController, viewModel, changed, 1);
        }
    }
}
