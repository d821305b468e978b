package app.ui.rules;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import app.dispatch.ComposeNodeLinker;
import app.ui2.FilterSelectionHandler;
import app.ui2.ItemRowHelper;
import app.ui2.ResetAndInvokeAction;
import app.ui2.ScreenContentLambda;
import app.ui2.ScreenLambda;
import app.ui2.ScreenLambda2;
import app.ui2.StateSetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AppRulesKt {
    public static final a1.c_2 RoutingLocalA;
    public static final a1.c_2 RoutingLocalB;
    public static final a1.c_2 RoutingLocalC;
    public static final a1.c_2 tagX;
    public static final a1.c_2 RoutingLocalL;

    public static final void RuleEditorForm(CustomRule customRule, List nodes, List filteredNodes, List profiles,
            l8.a_2 onDismiss, l8.c_2 onSave, l8.a_2 actionCallback, s0.o_2 composer, int changed, int defaults) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(-1497545709);
        int ruleDefault = defaults & 1;
        int flags;
        CustomRule currentRule;
        if (ruleDefault != 0) {
            // Bits 1 and 2 (value 6) are set when customRule was left to its default, so that
            // group never reads 4 ("changed") for a defaulted rule.
            flags = changed | 6;
            currentRule = customRule;
        } else {
            currentRule = customRule;
            flags = changed | (composer.f(customRule) ? 4 : 2);
        }
        int argFlags = flags | (composer.h(nodes) ? 32 : 16) | (composer.h(filteredNodes) ? 256 : 128)
                | (composer.h(profiles) ? 2048 : 1024) | (composer.h(onSave) ? 131072 : 65536);
        int deleteDefault = defaults & 0x40;
        l8.a_2 onDelete;
        int dirty;
        if (deleteDefault != 0) {
            // 0x180000 sets both low bits of the actionCallback group (bits 19 and 20), the same
            // way as 6 does for the rule group.
            dirty = argFlags | 0x180000;
            onDelete = actionCallback;
        } else {
            onDelete = actionCallback;
            dirty = argFlags | (composer.h(actionCallback) ? 1048576 : 524288);
        }
        // Skip recomposition when none of the inputs changed
        if ((0x92493 & dirty) == 599186 && composer.C()) {
            composer.P();
        } else {
            if (ruleDefault != 0) {
                currentRule = null;
            }
            if (deleteDefault != 0) {
                onDelete = null;
            }
            // The keys hold the rule's current value, so editing a rule whose value differs hands
            // different keys to the call below.
            Object[] valueKeys = {currentRule != null ? currentRule.getValue() : null};
            int ruleBits = dirty & 0xe;
            // A group value of 4 means the caller passed a different rule, so each supplier below
            // is rebuilt to read its field from the new rule rather than the old one.
            int ruleChanged = ruleBits == 4 ? 1 : 0;
            Object valueInit = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (ruleChanged != 0 || valueInit == empty) {
                valueInit = new RuleFieldSupplier(currentRule, 6);
                composer.d0(valueInit);
            }
            s0.s0_2 valueState = (s0.s0_2) o8.a_2.L(valueKeys, null, (l8.a_2) valueInit, composer, 0, 6);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object[] outboundKeys = {currentRule != null ? currentRule.getOutboundMode() : null,
                    currentRule != null ? currentRule.getOutbound() : null};
            int outboundChanged = ruleBits == 4 ? 1 : 0;
            Object outboundInit = composer.L();
            if (outboundChanged != 0 || outboundInit == empty) {
                outboundInit = new RuleFieldSupplier(currentRule, 4);
                composer.d0(outboundInit);
            }
            s0.s0_2 outboundModeState = (s0.s0_2) o8.a_2.L(outboundKeys, null, (l8.a_2) outboundInit, composer, 0, 6);
            Object[] outboundValueKeys = {currentRule != null ? currentRule.getOutboundValue() : null};
            int outboundValueChanged = ruleBits == 4 ? 1 : 0;
            Object outboundValueInit = composer.L();
            if (outboundValueChanged != 0 || outboundValueInit == empty) {
                outboundValueInit = new RuleFieldSupplier(currentRule, 5);
                composer.d0(outboundValueInit);
            }
            s0.s0_2 outboundValueState = (s0.s0_2) o8.a_2.L(outboundValueKeys, null, (l8.a_2) outboundValueInit,
                    composer, 0, 6);
            // All four picker and dialog flags start false, so the form opens with nothing shown
            // on top.
            Object modePickerValue = composer.L();
            if (modePickerValue == empty) {
                modePickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(modePickerValue);
            }
            s0.s0_2 showModePicker = (s0.s0_2) modePickerValue;
            Object optionPickerValue = composer.L();
            if (optionPickerValue == empty) {
                optionPickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(optionPickerValue);
            }
            s0.s0_2 showOptionPicker = (s0.s0_2) optionPickerValue;
            Object nodePickerValue = composer.L();
            if (nodePickerValue == empty) {
                nodePickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(nodePickerValue);
            }
            s0.s0_2 showNodePicker = (s0.s0_2) nodePickerValue;
            Object deleteConfirmValue = composer.L();
            if (deleteConfirmValue == empty) {
                deleteConfirmValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(deleteConfirmValue);
            }
            s0.s0_2 showDeleteConfirm = (s0.s0_2) deleteConfirmValue;
            Object optionTitleValue = composer.L();
            if (optionTitleValue == empty) {
                optionTitleValue = s0.d_2.M("", policy);
                composer.d0(optionTitleValue);
            }
            s0.s0_2 optionTitle = (s0.s0_2) optionTitleValue;
            Object optionItemsValue = composer.L();
            if (optionItemsValue == empty) {
                optionItemsValue = s0.d_2.M(y7.r_2.d, policy);
                composer.d0(optionItemsValue);
            }
            s0.s0_2 optionItems = (s0.s0_2) optionItemsValue;
            // The node picker shows the filtered list when one is given, otherwise every node.
            List pickerNodes = filteredNodes == null ? nodes : filteredNodes;
            if ((Boolean) showModePicker.getValue()) {
                composer.U(-1555416806);
                composer.U(-327269188);
                Iterable entries = RuleSetOutboundMode.getEntries();
                ArrayList modeNames = new ArrayList<>(y7.l_2.T(entries, 10));
                // modeNames is built in getEntries order, so selectedIndex, taken from the same
                // entries, points at the matching label.
                for (RuleSetOutboundMode mode : (Iterable<RuleSetOutboundMode>) entries) {
                    modeNames.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.common_outbound, composer);
                e8.a_2 modes = RuleSetOutboundMode.getEntries();
                RuleSetOutboundMode selectedMode = (RuleSetOutboundMode) outboundModeState.getValue();
                int selectedIndex = ((e8.b_2) modes).indexOf(selectedMode);
                // onSelect captures the rule, the context, the profiles and these states, so it is
                // rebuilt when any of them changes.
                boolean keysChanged = composer.f(outboundModeState) | ruleBits == 4 | composer.f(outboundValueState)
                        | composer.h(context) | composer.h(profiles);
                Object onSelect = composer.L();
                if (keysChanged || onSelect == empty) {
                    onSelect = new RuleEditorLambda(currentRule, context, profiles, outboundModeState,
                            outboundValueState, showModePicker, showNodePicker, optionTitle, optionItems,
                            showOptionPicker);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    // Close handlers capture only their own flag state, which is created once, so
                    // they are built only when the slot is empty.
                    onClose = new BooleanStateSetter(showModePicker, 15);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderDropdown(title, modeNames, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onClose,
                        composer, 196608, 8);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showNodePicker.getValue()) {
                composer.U(-1553933053);
                NodeUi node = findNodeUi((String) outboundValueState.getValue(), nodes);
                // The selection key uses the same "profileId::name" form that findNodeUi resolves
                // first. When no node matches, the raw stored value is used as is.
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValueState.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValueState);
                Object onSelect = composer.L();
                if (valueChanged || onSelect == empty) {
                    onSelect = new StateSetter(outboundValueState, 18);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showNodePicker, 17);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderNodePicker(title, profiles, pickerNodes, selected, (l8.c_2) onSelect,
                        (l8.a_2) onClose, composer, dirty >> 6 & 0x70 | 0x30000);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showOptionPicker.getValue()) {
                composer.U(-1553436681);
                NodeUi node = findNodeUi((String) outboundValueState.getValue(), nodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValueState.getValue();
                String title = (String) optionTitle.getValue();
                Iterable items = (List) optionItems.getValue();
                ArrayList labels = new ArrayList<>(y7.l_2.T(items, 10));
                // Labels come from each item's d field, while matching below compares the e field
                // with selected.
                for (x7.f_2 item : (Iterable<x7.f_2>) items) {
                    labels.add((String) item.d);
                }
                Iterator iterator = ((List) optionItems.getValue()).iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selected)) {
                        break;
                    }
                    index++;
                }
                // A miss leaves index at -1, so the first entry is highlighted instead. An empty
                // item list still passes 0.
                int selectedIndex = index < 0 ? 0 : index;
                boolean valueChanged = composer.f(outboundValueState);
                Object onSelect = composer.L();
                if (valueChanged || onSelect == empty) {
                    onSelect = new FilterSelectionHandler(optionItems, outboundValueState, showOptionPicker, 4);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showOptionPicker, 18);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderDropdown(title, labels, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onClose,
                        composer, 196608, 8);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showDeleteConfirm.getValue()) {
                composer.U(-1552845108);
                String name;
                // The dialog names the rule by its name unless the name is null or h0 rejects it.
                // In that case it uses the first line of the rule value.
                if (currentRule != null) {
                    name = currentRule.getName();
                    if (name != null) {
                        if (u8.j.h0(name)) {
                            name = null;
                        }
                        if (name == null) {
                            name = firstLineLabel((String) valueState.getValue());
                        }
                    } else {
                        name = firstLineLabel((String) valueState.getValue());
                    }
                } else {
                    name = firstLineLabel((String) valueState.getValue());
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.domain_rules_delete_title, composer);
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.domain_rules_delete_confirm, new Object[]{name},
                        composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                // Only a group value of 4 (1048576 in bits 19 to 21) means a new delete callback
                // arrived, and then the confirm action is rebuilt around it.
                boolean deleteChanged = (dirty & 0x380000) == 1048576;
                Object onConfirm = composer.L();
                if (deleteChanged || onConfirm == empty) {
                    onConfirm = new ResetAndInvokeAction(onDelete, showDeleteConfirm, 9);
                    composer.d0(onConfirm);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showDeleteConfirm, 14);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onClose,
                        composer, 196608);
                composer.p(false);
            } else {
                composer.U(-1569831217);
                composer.p(false);
            }
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            a1.c_2 confirmButton = a1.h_2.b(-839536437,
                    new ScreenLambda(valueState, outboundModeState, outboundValueState, currentRule, onSave, 10),
                    composer);
            a1.c_2 dismissButton = a1.h_2.b(1730822537, new ScreenContentLambda(onDismiss, 7, (byte) 0), composer);
            a1.c_2 titleContent = a1.h_2.b(6214215, new ServiceLifecycle(currentRule, 1), composer);
            RuleSetEditorContent bodyContent = new RuleSetEditorContent(valueState, profiles, outboundModeState,
                    context, onDelete, showModePicker, outboundValueState, nodes, showNodePicker, optionTitle,
                    optionItems, showOptionPicker, showDeleteConfirm);
            p0.w3_2.a(onDismiss, confirmButton, null, dismissButton, titleContent,
                    a1.h_2.b(-856089946, bodyContent, composer), null, containerColor, 0L, 0L, 0L, 0.0F, null,
                    composer, 1772598, 16020);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The caller's changed and defaults are kept here rather than dirty, so a rerun works
            // out its flags and defaults from scratch.
            scope.d = new ServiceConstants(currentRule, nodes, filteredNodes, profiles, onDismiss, onSave, onDelete,
                    changed, defaults);
        }
    }

    /**
     * Parts are split on newlines, carriage returns, commas and semicolons. The first non-empty
     * entry that addLine leaves in lines is used, otherwise the whole text.
     */
    public static final String firstLineLabel(String text) {
        String[] separators = {"\n", "\r", ",", ";"};
        int index = 0;
        Iterable parts = u8.j.s0(text, separators, 0, 6);
        ArrayList lines = new ArrayList<>(y7.l_2.T(parts, 10));
        for (String part : (Iterable<String>) parts) {
            ComposeNodeLinker.addLine(part, lines);
        }
        int size = lines.size();
        Object found;
        // First non-empty line
        do {
            if (index >= size) {
                found = null;
                break;
            }
            found = lines.get(index);
            // Empty parts, such as the gap between "\r" and "\n", are skipped. If every part is
            // empty, found ends as null.
            index++;
        } while (((String) found).length() <= 0);
        String first = (String) found;
        // first is null only when no non-empty line was found, and then the whole text is used
        // instead.
        return u8.j.B0(120, u8.j.C0(first == null ? u8.j.C0(text).toString() : first).toString());
    }

    // Resolves "profileId::name" keys first, then falls back to matching the id, then the name
    public static final NodeUi findNodeUi(String key, List nodes) {
        Object found = null;
        // A null key, or one that h0 rejects, never matches any node.
        if (key != null && !u8.j.h0(key)) {
            List parts = u8.j.s0(key, new String[]{"::"}, 2, 2);
            // A key that splits into exactly two parts is matched only on profile id and name. If
            // that fails, it returns null and never falls back to the id or name lookup.
            if (parts.size() == 2) {
                String profileId = (String) parts.get(0);
                String name = (String) parts.get(1);
                Iterator iterator = nodes.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    NodeUi node = (NodeUi) candidate;
                    if (m8.k_2.a(node.getSourceProfileId(), profileId) && m8.k_2.a(node.getName(), name)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            Iterator iterator = nodes.iterator();
            Object byId;
            do {
                if (!iterator.hasNext()) {
                    byId = null;
                    break;
                }
                byId = iterator.next();
            } while (!m8.k_2.a(((NodeUi) byId).getId(), key));
            NodeUi node = (NodeUi) byId;
            // Only a key with no id match falls through to matching by display name.
            if (node == null) {
                Iterator byNameIterator = nodes.iterator();
                while (byNameIterator.hasNext()) {
                    Object candidate = byNameIterator.next();
                    if (m8.k_2.a(((NodeUi) candidate).getName(), key)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            return node;
        }
        return null;
    }

    public static final void RuleSummary(CustomRule rule, String location, l8.a_2 onClick, s0.o_2 composer,
            int changed) {
        composer.W(645877755);
        // 0x93 keeps bit 0 and the second bit of the three argument groups; 146 is 0x92, so rule,
        // location and onClick must all read "unchanged" and bit 0 must be clear.
        if ((((composer.f(rule) ? 4 : 2) | changed | (composer.f(location) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128)) & 0x93) == 146 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.renderDialogHost(null, null,
                    a1.h_2.b(803557127, new RuleSummaryContent(onClick, rule, location, 2), composer), composer, 384,
                    3);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The caller's changed is stored unmodified, so a rerun recomputes the flags itself.
            scope.d = new ScreenLambda2(rule, location, onClick, changed, 7);
        }
    }
}
