/*
 * Draws one of two Compose screens from a single callable, chosen by kind. Kind 0 builds a
 * domain-rules column: a rule input, a detected-type line, an outbound mode row and, for two
 * modes, a target row. Any other kind builds a profile dialog: two text fields, three switches
 * with animated extra content, a profile picker, and save and cancel buttons. Both constructors
 * fill the same thirteen fields but give several of them different types and roles, and j casts
 * them back by kind. User edits flow into the s0.s0_2 holders through setter objects kept in
 * composer slots, and the click actions are built from those same holders.
 */
package app.ui.rules;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.ItemRowHelper;
import app.ui2.ScreenLambda2;
import app.ui2.ScreenContentLambda3;
import app.ui2.StateSetter;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.Iterator;
import java.util.List;

/**
 * Composable body shared by two screens: kind 0 draws the custom domain rules editor with its
 * outbound selection, kind 1 draws the profile edit dialog.
 */
public final class RuleSetEditorContent implements l8.e_2 {
    /**
     * 0 selects the rules editor; every other value runs the dialog branch. Only the constructors
     * set it: 1 from the title-first one, 0 from the state-first one.
     */
    public final int kind;
    /**
     * A String title when kind is not 0, and a List of NodeUi searched by id when kind is 0. j
     * casts without a check, so a value of the wrong type throws ClassCastException.
     */
    public final Object titleOrNodes;
    /**
     * Holds a String in both branches: the rules text for kind 0 and the first text field for the
     * dialog.
     */
    public final s0.s0_2 textState;
    /**
     * Holds a RuleSetOutboundMode for kind 0 but a String for the dialog, because getValue is cast
     * to each. Whoever calls a constructor must supply the matching type.
     */
    public final s0.s0_2 optionState;
    /**
     * Kind 0 only flips it from the outbound row click. The dialog reads it as the auto update
     * Boolean and keys its animated content on it.
     */
    public final s0.s0_2 firstToggle;
    /**
     * Kind 0 reads it as the id of the chosen node or profile. The dialog hands it to the content
     * revealed under the auto update switch and to SaveProfileAction.
     */
    public final s0.s0_2 firstValue;
    /**
     * Passed to RuleSetFormAction in kind 0. In the dialog it is the DNS override switch Boolean.
     */
    public final s0.s0_2 secondToggle;
    /**
     * Passed to RuleSetFormAction in kind 0. In the dialog it backs the content revealed under the
     * DNS override switch and goes to SaveProfileAction.
     */
    public final s0.s0_2 secondValue;
    /**
     * A Context for kind 0, used for the rule type strings and the target click action. An l8.i_2
     * save callback for the dialog, passed to SaveProfileAction.
     */
    public final Object contextOrOnSave;
    /**
     * A RuleSetFormAction argument in kind 0. In the dialog it is the DNS preresolve switch
     * Boolean.
     */
    public final s0.s0_2 thirdToggle;
    /**
     * A RuleSetFormAction argument in kind 0. In the dialog it is the selected-profile state
     * shared by the preresolve content, the picker and SaveProfileAction.
     */
    public final s0.s0_2 thirdValue;
    /**
     * For kind 0 only its null test matters: a non-null value shows the info button. For the
     * dialog it is the cancel button's click handler.
     */
    public final l8.a_2 onDismiss;
    /**
     * ProfileUi entries, searched by id to name the target in kind 0 and handed to the picker
     * content in the dialog.
     */
    public final List profiles;
    /**
     * A Boolean flag. Kind 0 sets it through the info button. The dialog passes it to
     * ProfileListContent and opens the picker while it holds true.
     */
    public final s0.s0_2 dialogState;

    /**
     * Builds the dialog variant with kind 1. The title lands in titleOrNodes and onSave in
     * contextOrOnSave, which j later casts back to String and l8.i_2.
     */
    public RuleSetEditorContent(String title, s0.s0_2 textState, s0.s0_2 optionState, s0.s0_2 firstToggle,
            s0.s0_2 firstValue, s0.s0_2 secondToggle, s0.s0_2 secondValue, l8.i_2 onSave, s0.s0_2 thirdToggle,
            s0.s0_2 thirdValue, l8.a_2 onDismiss, List profiles, s0.s0_2 dialogState) {
        kind = 1;
        this.titleOrNodes = title;
        this.textState = textState;
        this.optionState = optionState;
        this.firstToggle = firstToggle;
        this.firstValue = firstValue;
        this.secondToggle = secondToggle;
        this.secondValue = secondValue;
        this.contextOrOnSave = onSave;
        this.thirdToggle = thirdToggle;
        this.thirdValue = thirdValue;
        this.onDismiss = onDismiss;
        this.profiles = profiles;
        this.dialogState = dialogState;
    }

    /**
     * Draws the content for the stored kind and returns x7.m_2.a. The one exception is the
     * dialog's weight check path, which returns null. composerArg must be an s0.o_2 and changedArg
     * an Integer. In both branches, when the low two bits of changedArg equal 2 and composer.C()
     * is true, only composer.P() runs and nothing is drawn.
     */
    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int currentKind = kind;
        x7.m_2 unit = x7.m_2.a;
        e1.n_2 modifier = e1.n_2.a;
        // Marker compared with each slot value read through composer.L(). Matching it means no
        // callback has been stored in that slot yet.
        s0.n0_2 empty = s0.l_2.a;
        s0.s0_2 dialog = this.dialogState;
        Object contextOrCallback = this.contextOrOnSave;
        Object titleOrList = this.titleOrNodes;
        // Only 0 is a case; default handles every other kind, so the dialog is drawn for any value
        // other than 0.
        switch (currentKind) {
            case 0:
                {
                    // These casts rely on the state-first constructor having stored a Context and
                    // a node List.
                    Context context = (Context) contextOrCallback;
                    List nodes = (List) titleOrList;
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = (Integer) changedArg;
                    e1.h_2 centerVertically = e1.b_2.n;
                    if ((changed & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        y.b_2 startArrangement = y.j.a;
                        // Column spaced by y.g_2(16) with start alignment e1.b_2.p. It is the
                        // parent of every element in this branch up to the composer.p(true) at the
                        // end.
                        y.s_2 columnPolicy = y.q_2.a(new y.g_2(16), e1.b_2.p, composer, 6);
                        int keyHash = composer.P;
                        a1.f_2 localMap = composer.m();
                        e1.q_2 columnModifier = e1.a_2.c(modifier, composer);
                        d2.n_2 nodeFactory = d2.i_2.b;
                        // Node emission block: composer.Y, then composer.l with the factory or
                        // composer.g0 depending on composer.O, then the measure policy, local map,
                        // key hash and modifier setters in that order. Every row and column below
                        // repeats this order, and each block is paired with a later
                        // composer.p(true).
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        d2.h_2 setMeasurePolicy = d2.i_2.e;
                        s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
                        d2.h_2 setLocalMap = d2.i_2.d;
                        s0.d_2.U(localMap, setLocalMap, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        // The key hash setter is applied when composer.O is true or the slot value
                        // differs from keyHash under m8.k_2.a. Otherwise that step is left out.
                        if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                            a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        d2.h_2 setModifier = d2.i_2.c;
                        s0.d_2.U(columnModifier, setModifier, composer);
                        String rulesLabel = n9.l_2.J(R.string.custom_rules_content, composer);
                        s0.s0_2 rulesState = textState;
                        String rules = (String) rulesState.getValue();
                        // The StateSetter is rebuilt only when composer.f reports rulesState or
                        // the slot is still empty. While the state reference stays the same, one
                        // setter object is reused on every pass.
                        boolean rulesChanged = composer.f(rulesState);
                        Object onRulesChange = composer.L();
                        if (rulesChanged || onRulesChange == empty) {
                            onRulesChange = new StateSetter(rulesState, 19);
                            composer.d0(onRulesChange);
                        }
                        // Label and placeholder come from string resources. Each edit goes through
                        // the StateSetter into rulesState, which the type detection below reads on
                        // the next pass.
                        ItemRowHelper.InputField(rulesLabel, rules, (l8.c_2) onRulesChange, null,
                                n9.l_2.J(R.string.domain_rules_placeholder, composer), false, composer, 0);
                        // The type check uses the state's current value after u8.j.C0 and
                        // toString, not the raw field text.
                        String trimmed = u8.j.C0((String) rulesState.getValue()).toString();
                        // Rule type follows the prefix/wildcard syntax of the entered text
                        String ruleType;
                        // The tests run in this order, so text passing the '=' test never reaches
                        // the '*' test and keeps the exact label. Non-empty text passing neither
                        // gets the suffix label. Empty text yields "", which the length check
                        // below turns into no line at all.
                        if (u8.q_2.U(trimmed, "=", false)) {
                            ruleType = context.getString(R.string.domain_rules_type_exact);
                        } else if (u8.j.X(trimmed, "*", false)) {
                            ruleType = context.getString(R.string.domain_rules_type_keyword);
                        } else if (trimmed.length() > 0) {
                            ruleType = context.getString(R.string.domain_rules_type_suffix);
                        } else {
                            ruleType = "";
                        }
                        // Only a non-empty type draws the detected-type line, with the type as its
                        // single format argument. Both branches start with composer.U and share
                        // the composer.p(false) after the if.
                        if (ruleType.length() > 0) {
                            composer.U(1429731562);
                            String detectedType = n9.l_2.K(R.string.domain_rules_detected_type, new Object[]{ruleType},
                                    composer);
                            // The label text style comes from the typography local's l entry, and
                            // the color from the scheme's a entry.
                            m2.i0_2 labelStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).l;
                            p0.g5_2.b(detectedType, null, ((p0.w0_2) composer.k(p0.y0_2.a)).a, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                        } else {
                            composer.U(1411307890);
                        }
                        composer.p(false);
                        // The outbound row modifier is built in layers, each wrapping the previous
                        // one. It starts with outboundFill, adds outboundBackground with the
                        // 0.5F-scaled r_3 color and corner 8, then the click handler, then padding
                        // of 12 on both axes.
                        e1.q_2 outboundFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        s0.a2 colorSchemeLocal = p0.y0_2.a;
                        long borderColor = l1.u_2.b(0.5F, ((p0.w0_2) composer.k(colorSchemeLocal)).r_3);
                        float corner = 8;
                        e1.q_2 outboundBackground = androidx.compose.foundation.a_2.b(outboundFill, borderColor,
                                e0.e_2.a(corner));
                        Object onOutboundClick = composer.L();
                        // This setter is stored only when the slot is empty and is never rebuilt.
                        // It therefore stays bound to the firstToggle instance seen on the first
                        // pass, so that holder must remain the same object.
                        if (onOutboundClick == empty) {
                            onOutboundClick = new BooleanStateSetter(firstToggle, 20);
                            composer.d0(onOutboundClick);
                        }
                        e1.q_2 outboundClickable = androidx.compose.foundation.a_2.e(outboundBackground, false, null,
                                (l8.a_2) onOutboundClick, 7);
                        float padding = 12;
                        e1.q_2 outboundPadded = androidx.compose.foundation.layout.a_2.k(outboundClickable, padding,
                                padding);
                        // Row with arrangement y.j.g and vertical centering. It holds the outbound
                        // label and the current mode name.
                        y.q0_2 outboundPolicy = y.p0_2.a(y.j.g, centerVertically, composer, 54);
                        int outboundKeyHash = composer.P;
                        a1.f_2 outboundLocalMap = composer.m();
                        e1.q_2 outboundModifier = e1.a_2.c(outboundPadded, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(outboundPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(outboundLocalMap, setLocalMap, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), outboundKeyHash)) {
                            a5.a_2.l(outboundKeyHash, composer, outboundKeyHash, setKeyHash);
                        }
                        s0.d_2.U(outboundModifier, setModifier, composer);
                        p0.g5_2.b(n9.l_2.J(R.string.common_outbound, composer), null,
                                ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 131066);
                        s0.s0_2 modeState = this.optionState;
                        // getDisplayNameRes on the current mode supplies the resource, so the
                        // second text follows optionState whenever it changes. It is drawn with
                        // weight r2.k_2.h.
                        p0.g5_2.b(n9.l_2.J(((RuleSetOutboundMode) modeState.getValue()).getDisplayNameRes(), composer),
                                null, ((p0.w0_2) composer.k(colorSchemeLocal)).a, 0L, r2.k_2.h, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 196608, 0, 131034);
                        composer.p(true);
                        // A target row exists only for NODE and PROFILE. Every other mode takes
                        // the composer.U(1411307890)/composer.p(false) pair, the same constant
                        // used by the other empty branches in this method.
                        if ((RuleSetOutboundMode) modeState.getValue() != RuleSetOutboundMode.NODE
                                && (RuleSetOutboundMode) modeState.getValue() != RuleSetOutboundMode.PROFILE) {
                            composer.U(1411307890);
                            composer.p(false);
                        } else {
                            composer.U(1431128422);
                            RuleSetOutboundMode mode = (RuleSetOutboundMode) modeState.getValue();
                            // The inner switch keys on the ordinal: 3 is resolved as a node and 4
                            // as a profile. Any other ordinal leaves the name null, which shows
                            // the placeholder. Reordering the constants of RuleSetOutboundMode
                            // changes which case runs.
                            int modeIndex = mode.ordinal();
                            Iterable profileList = profiles;
                            s0.z1_2 targetState = firstValue;
                            String targetName;
                            switch (modeIndex) {
                                case 3:
                                    {
                                        // Node target: show the node name with its source profile when known
                                        NodeUi node = AppRulesKt.findNodeUi((String) targetState.getValue(), nodes);
                                        // Linear search for the first profile whose id matches the
                                        // node's source profile id under m8.k_2.a. When no node is
                                        // found, the comparison is made against null. An empty
                                        // list leaves candidate null.
                                        Iterator iterator = profileList.iterator();
                                        Object candidate;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                        } while (!m8.k_2.a(((ProfileUi) candidate).getId(),
                                                node != null ? node.getSourceProfileId() : null));
                                        ProfileUi profile = (ProfileUi) candidate;
                                        String profileName;
                                        if (profile != null) {
                                            profileName = profile.getName();
                                        } else {
                                            profileName = null;
                                        }
                                        // Example: a node named Alpha whose source profile is
                                        // named Home shows "Alpha (Home)". With no matching
                                        // profile it shows "Alpha". With no node the name stays
                                        // null and gets the placeholder below.
                                        if (node != null && profileName != null) {
                                            targetName = node.getName() + " (" + profileName + ")";
                                            break;
                                        }
                                        if (node != null) {
                                            targetName = node.getName();
                                            break;
                                        }
                                        targetName = null;
                                        break;
                                    }
                                case 4:
                                    {
                                        // Here firstValue holds a profile id. The first profile
                                        // with that id supplies the name; no match, or an empty
                                        // list, leaves null.
                                        Iterator iterator = profileList.iterator();
                                        Object candidate;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                        } while (!m8.k_2.a(((ProfileUi) candidate).getId(),
                                                (String) targetState.getValue()));
                                        ProfileUi profile = (ProfileUi) candidate;
                                        if (profile != null) {
                                            targetName = profile.getName();
                                            break;
                                        }
                                        targetName = null;
                                        break;
                                    }
                                default:
                                    targetName = null;
                                    break;
                            }
                            // A null name becomes the tap-to-select string through a5.a_2.s, which
                            // also receives the group key -923649505. The non-null branch issues
                            // its own U/p pair instead.
                            if (targetName == null) {
                                targetName = a5.a_2.s(composer, -923649505, R.string.rulesets_tap_to_select, composer,
                                        false);
                            } else {
                                composer.U(-923666896);
                                composer.p(false);
                            }
                            e1.q_2 targetFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                            s0.a2 targetColorLocal = p0.y0_2.a;
                            e1.q_2 targetBackground = androidx.compose.foundation.a_2.b(targetFill,
                                    l1.u_2.b(0.5F, ((p0.w0_2) composer.k(targetColorLocal)).r_3), e0.e_2.a(corner));
                            // The target action is rebuilt when the mode state reports through
                            // composer.f, when the context or profile list differs through
                            // composer.h, or when the slot is empty.
                            boolean targetChanged = composer.f(modeState) | composer.h(context)
                                    | composer.h(profileList);
                            Object onTargetClick = composer.L();
                            if (targetChanged || onTargetClick == empty) {
                                // RuleSetFormAction receives the context, the list, the mode
                                // state, both second and third state pairs and the constant 2.
                                // firstValue, which names the target above, is not among its
                                // arguments.
                                RuleSetFormAction action = new RuleSetFormAction(context, profileList, modeState,
                                        secondToggle, this.secondValue, thirdToggle, this.thirdValue, 2);
                                composer.d0(action);
                                onTargetClick = action;
                            }
                            e1.q_2 targetPadded = androidx.compose.foundation.layout.a_2.k(
                                    androidx.compose.foundation.a_2.e(targetBackground, false, null,
                                            (l8.a_2) onTargetClick, 7), padding, padding);
                            // Same row layout as the outbound row: the select-target label on one
                            // side and the resolved name on the other.
                            y.q0_2 targetPolicy = y.p0_2.a(y.j.g, centerVertically, composer, 54);
                            int targetKeyHash = composer.P;
                            a1.f_2 targetLocalMap = composer.m();
                            e1.q_2 targetModifier = e1.a_2.c(targetPadded, composer);
                            d2.n_2 targetFactory = d2.i_2.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(targetFactory);
                            } else {
                                composer.g0();
                            }
                            s0.d_2.U(targetPolicy, d2.i_2.e, composer);
                            s0.d_2.U(targetLocalMap, d2.i_2.d, composer);
                            d2.h_2 targetSetKeyHash = d2.i_2.f;
                            if (composer.O || !m8.k_2.a(composer.L(), targetKeyHash)) {
                                a5.a_2.l(targetKeyHash, composer, targetKeyHash, targetSetKeyHash);
                            }
                            s0.d_2.U(targetModifier, d2.i_2.c, composer);
                            p0.g5_2.b(n9.l_2.J(R.string.app_rules_select_target, composer), null,
                                    ((p0.w0_2) composer.k(targetColorLocal)).s, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 131066);
                            // Placeholder detection compares the displayed text with the resource
                            // string. A target whose own name equals that string is also styled as
                            // a placeholder: color s and weight r2.k_2.f rather than color a and
                            // r2.k_2.h.
                            boolean isPlaceholder = m8.k_2.a(targetName,
                                    n9.l_2.J(R.string.rulesets_tap_to_select, composer));
                            long targetColor;
                            if (isPlaceholder) {
                                composer.U(-1566594914);
                                targetColor = ((p0.w0_2) composer.k(targetColorLocal)).s;
                                composer.p(false);
                            } else {
                                composer.U(-1566484089);
                                targetColor = ((p0.w0_2) composer.k(targetColorLocal)).a;
                                composer.p(false);
                            }
                            p0.g5_2.b(targetName, null, targetColor, 0L, isPlaceholder ? r2.k_2.f : r2.k_2.h, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131034);
                            // Pairs with the target row's emission block, and the next call with
                            // the composer.U(1431128422) group opened for NODE and PROFILE.
                            composer.p(true);
                            composer.p(false);
                        }
                        // A non-null onDismiss only gates this info button in kind 0. Its click
                        // sets dialogState through a BooleanStateSetter that, like the outbound
                        // one, is stored once and never rebuilt.
                        if (onDismiss != null) {
                            composer.U(1433926575);
                            Object onShowDialog = composer.L();
                            if (onShowDialog == empty) {
                                onShowDialog = new BooleanStateSetter(dialog, 21);
                                composer.d0(onShowDialog);
                            }
                            l8.a_2 showDialog = (l8.a_2) onShowDialog;
                            y.l0 buttonPadding = p0.w.a;
                            p0.w3_2.i(showDialog, null, false, null, p0.w.d(o7.a_2.q, composer), null,
                                    AppRulesKt.InfoStyle, composer, 805306374, 494);
                        } else {
                            composer.U(1411307890);
                        }
                        // Pairs with the onDismiss group, then the outer column opened near the
                        // top of this branch.
                        composer.p(false);
                        composer.p(true);
                    }
                    // Kind 0 returns unit whether it drew the content or skipped it.
                    return unit;
                }
            default:
                {
                    // These casts rely on the title-first constructor; a kind 0 object reaching
                    // here would fail them.
                    String title = (String) titleOrList;
                    l8.i_2 onSave = (l8.i_2) contextOrCallback;
                    s0.o_2 composer = (s0.o_2) composerArg;
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // Dialog surface built in layers: full width, then b_2.i with 560 among
                        // its arguments, then a background in the theme's p color with corner 28.
                        // The result is then padded by 24 and wrapped by n0.c_2.S using state from
                        // n0.c_2.L.
                        e1.q_2 dialogBackground = androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.e(
                                        modifier, 1.0F), 0.0F, 560, 1), p0.w3_2.o(composer).p, e0.e_2.a(28));
                        float outerPadding = 24;
                        e1.q_2 scrollable = n0.c_2.S(androidx.compose.foundation.layout.a_2.j(dialogBackground,
                                outerPadding), n0.c_2.L(composer));
                        y.d_2 topArrangement = y.j.c;
                        e1.g_2 startAlignment = e1.b_2.p;
                        // Top-start column holding every dialog element, from the title through
                        // the cancel button.
                        y.s_2 columnPolicy = y.q_2.a(topArrangement, startAlignment, composer, 0);
                        int keyHash = composer.P;
                        a1.f_2 localMap = composer.m();
                        e1.q_2 columnModifier = e1.a_2.c(scrollable, composer);
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        d2.h_2 setMeasurePolicy = d2.i_2.e;
                        s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
                        d2.h_2 setLocalMap = d2.i_2.d;
                        s0.d_2.U(localMap, setLocalMap, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                            a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        d2.h_2 setModifier = d2.i_2.c;
                        s0.d_2.U(columnModifier, setModifier, composer);
                        m2.i0_2 titleStyle = p0.w3_2.r(composer).g;
                        r2.k_2 titleWeight = r2.k_2.i;
                        // Title in the theme's q color, with typography entry g and weight
                        // r2.k_2.i.
                        p0.g5_2.b(title, null, p0.w3_2.o(composer).q, 0L, titleWeight, null, 0L, null, 0L, 0, false,
                                0, 0, titleStyle, composer, 196608, 0, 65498);
                        // The value 16 serves both as the spacer height between sections and as
                        // the corner value of both text fields.
                        float gap = 16;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer);
                        s0.s0_2 firstTextState = textState;
                        String firstText = (String) firstTextState.getValue();
                        e1.q_2 firstFieldModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        e0.d_2 firstFieldShape = e0.e_2.a(gap);
                        p0.w2_2 textFieldDefaults = p0.w2_2.a;
                        // Both text fields are passed the same color arguments and the same
                        // trailing constant, so changing one call without the other makes the
                        // fields look different.
                        p0.d5_2 firstFieldColors = p0.w2_2.c(p0.w3_2.o(composer).q, p0.w3_2.o(composer).q, 0L, 0L,
                                0L, 0L, p0.w3_2.o(composer).a, p0.w3_2.o(composer).A, 0L, 0L, p0.w3_2.o(composer).a,
                                p0.w3_2.o(composer).s, 0L, composer, 2122311676);
                        boolean firstTextChanged = composer.f(firstTextState);
                        Object onFirstTextChange = composer.L();
                        if (firstTextChanged || onFirstTextChange == empty) {
                            // StateSetter variant 25 writes edits into textState. It is rebuilt
                            // when composer.f reports the state or the slot is empty.
                            onFirstTextChange = new StateSetter(firstTextState, 25);
                            composer.d0(onFirstTextChange);
                        }
                        p0.d3_2.a(firstText, (l8.c_2) onFirstTextChange, firstFieldModifier, false, false, null,
                                AppRulesKt.firstFieldLabel, null, null, null, null, null, null, null, true, 0, 0,
                                firstFieldShape, firstFieldColors, composer, 1573248, 12582912, 1966008);
                        // The two text fields are separated by 12 rather than the gap of 16 used
                        // between other sections.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 12), composer);
                        // In this branch optionState holds a String for the second text field,
                        // unlike the RuleSetOutboundMode of kind 0.
                        s0.s0_2 secondTextState = this.optionState;
                        String secondText = (String) secondTextState.getValue();
                        e1.q_2 secondFieldModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        e0.d_2 secondFieldShape = e0.e_2.a(gap);
                        p0.d5_2 secondFieldColors = p0.w2_2.c(p0.w3_2.o(composer).q, p0.w3_2.o(composer).q, 0L, 0L,
                                0L, 0L, p0.w3_2.o(composer).a, p0.w3_2.o(composer).A, 0L, 0L, p0.w3_2.o(composer).a,
                                p0.w3_2.o(composer).s, 0L, composer, 2122311676);
                        boolean secondTextChanged = composer.f(secondTextState);
                        Object onSecondTextChange = composer.L();
                        if (secondTextChanged || onSecondTextChange == empty) {
                            onSecondTextChange = new StateSetter(secondTextState, 26);
                            composer.d0(onSecondTextChange);
                        }
                        p0.d3_2.a(secondText, (l8.c_2) onSecondTextChange, secondFieldModifier, false, false, null,
                                AppRulesKt.secondFieldLabel, null, null, null, null, null, null, null, true, 0, 0,
                                secondFieldShape, secondFieldColors, composer, 1573248, 12582912, 1966008);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer);
                        // Auto update row: the label and the switch are laid out with y.j.g and
                        // vertical centering.
                        e1.q_2 autoUpdateFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        e1.h_2 centerVertically = e1.b_2.n;
                        y.e_2 spaceBetween = y.j.g;
                        y.q0_2 autoUpdatePolicy = y.p0_2.a(spaceBetween, centerVertically, composer, 54);
                        int autoUpdateKeyHash = composer.P;
                        a1.f_2 autoUpdateLocalMap = composer.m();
                        e1.q_2 autoUpdateModifier = e1.a_2.c(autoUpdateFill, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(autoUpdatePolicy, setMeasurePolicy, composer);
                        s0.d_2.U(autoUpdateLocalMap, setLocalMap, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), autoUpdateKeyHash)) {
                            a5.a_2.l(autoUpdateKeyHash, composer, autoUpdateKeyHash, setKeyHash);
                        }
                        s0.d_2.U(autoUpdateModifier, setModifier, composer);
                        String autoUpdateLabel = n9.l_2.J(R.string.profiles_auto_update, composer);
                        m2.i0_2 autoUpdateStyle = p0.w3_2.r(composer).j;
                        p0.g5_2.b(autoUpdateLabel, null, p0.w3_2.o(composer).q, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, autoUpdateStyle, composer, 0, 0, 65530);
                        s0.s0_2 autoUpdateState = firstToggle;
                        boolean autoUpdate = (Boolean) autoUpdateState.getValue();
                        boolean autoUpdateChanged = composer.f(autoUpdateState);
                        Object onAutoUpdateChange = composer.L();
                        if (autoUpdateChanged || onAutoUpdateChange == empty) {
                            // StateSetter variant 27 writes the switch value into firstToggle. The
                            // animated block below reads the same holder.
                            onAutoUpdateChange = new StateSetter(autoUpdateState, 27);
                            composer.d0(onAutoUpdateChange);
                        }
                        androidx.compose.material3.a_2.a(autoUpdate, (l8.c_2) onAutoUpdateChange, null, false,
                                p0.w3_2.m(p0.w3_2.o(composer).a, p0.w3_2.o(composer).c, 0L, 0L, 0L, composer, 65532),
                                composer, 0, 92);
                        // Pairs with the auto update row, so the animated content that follows
                        // sits in the column below the row rather than inside it.
                        composer.p(true);
                        s0.s0_2 autoUpdateValueState;
                        // The editor for firstValue (ScreenContentLambda3 variant 5) is revealed
                        // while firstToggle is true. Turning the switch off only hides it; nothing
                        // in this method resets firstValue, which is still passed to
                        // SaveProfileAction. The same 300 value feeds all four transition specs,
                        // so enter and exit stay in step.
                        androidx.compose.animation.a_2.b((Boolean) autoUpdateState.getValue(), null,
                                r.a0_2.c(s.e_2.m(300, 0, null, 6), 14).a(r.a0_2.d(s.e_2.m(300, 0, null, 6), 2)),
                                r.a0_2.h(s.e_2.m(300, 0, null, 6), 14).a(r.a0_2.e(s.e_2.m(300, 0, null, 6), 2)), null,
                                a1.h_2.b(-1915733618, new ScreenContentLambda3(autoUpdateValueState = firstValue, 5),
                                        composer), composer, 1600518);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer);
                        // Preresolve row: a weighted label column on one side and a switch on the
                        // other.
                        e1.q_2 preresolveFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        y.q0_2 preresolvePolicy = y.p0_2.a(spaceBetween, centerVertically, composer, 54);
                        int preresolveKeyHash = composer.P;
                        a1.f_2 preresolveLocalMap = composer.m();
                        e1.q_2 preresolveModifier = e1.a_2.c(preresolveFill, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(preresolvePolicy, setMeasurePolicy, composer);
                        s0.d_2.U(preresolveLocalMap, setLocalMap, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), preresolveKeyHash)) {
                            a5.a_2.l(preresolveKeyHash, composer, preresolveKeyHash, setKeyHash);
                        }
                        s0.d_2.U(preresolveModifier, setModifier, composer);
                        // The label column gets weight 1.0 with fill true through
                        // LayoutWeightElement, leaving the switch its own width. Everything from
                        // here to the cancel button lies inside this if. The else path passes the
                        // weight message to m1.n_2.j and sets the result to null.
                        if (1.0F > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                            y.s_2 labelColumnPolicy = y.q_2.a(topArrangement, startAlignment, composer, 0);
                            int labelColumnKeyHash = composer.P;
                            a1.f_2 labelColumnLocalMap = composer.m();
                            e1.q_2 labelColumnModifier = e1.a_2.c(element, composer);
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.g0();
                            }
                            s0.d_2.U(labelColumnPolicy, setMeasurePolicy, composer);
                            s0.d_2.U(labelColumnLocalMap, setLocalMap, composer);
                            if (composer.O || !m8.k_2.a(composer.L(), labelColumnKeyHash)) {
                                a5.a_2.l(labelColumnKeyHash, composer, labelColumnKeyHash, setKeyHash);
                            }
                            s0.d_2.U(labelColumnModifier, setModifier, composer);
                            // The label and its hint are stacked in the column. The hint uses
                            // color s and typography entry l, so it reads as secondary text.
                            String preresolveLabel = n9.l_2.J(R.string.profiles_dns_preresolve, composer);
                            m2.i0_2 preresolveStyle = p0.w3_2.r(composer).j;
                            p0.g5_2.b(preresolveLabel, null, p0.w3_2.o(composer).q, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, preresolveStyle, composer, 0, 0, 65530);
                            String preresolveHint = n9.l_2.J(R.string.profiles_dns_preresolve_hint, composer);
                            m2.i0_2 hintStyle = p0.w3_2.r(composer).l;
                            p0.g5_2.b(preresolveHint, null, p0.w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, hintStyle, composer, 0, 0, 65530);
                            // Pairs with the label column, so the switch that follows becomes the
                            // row's second child.
                            composer.p(true);
                            s0.s0_2 preresolveState = thirdToggle;
                            boolean preresolve = (Boolean) preresolveState.getValue();
                            boolean preresolveChanged = composer.f(preresolveState);
                            Object onPreresolveChange = composer.L();
                            if (preresolveChanged || onPreresolveChange == empty) {
                                // StateSetter variant 28 writes the preresolve switch value into
                                // thirdToggle.
                                onPreresolveChange = new StateSetter(preresolveState, 28);
                                composer.d0(onPreresolveChange);
                            }
                            androidx.compose.material3.a_2.a(preresolve, (l8.c_2) onPreresolveChange, null, false,
                                    p0.w3_2.m(p0.w3_2.o(composer).a, p0.w3_2.o(composer).c, 0L, 0L, 0L, composer,
                                            65532), composer, 0, 92);
                            // Pairs with the preresolve row before its animated content.
                            composer.p(true);
                            List profileList;
                            s0.s0_2 selectedState;
                            s0.s0_2 pickerState;
                            // While thirdToggle is true, ProfileListContent variant 7 is revealed.
                            // It receives profiles, thirdValue and dialogState, the same three
                            // holders the picker below uses. The locals are assigned inside the
                            // call so later code reuses those exact references.
                            androidx.compose.animation.a_2.b((Boolean) preresolveState.getValue(), null,
                                    r.a0_2.c(s.e_2.m(300, 0, null, 6), 14).a(r.a0_2.d(s.e_2.m(300, 0, null, 6), 2)),
                                    r.a0_2.h(s.e_2.m(300, 0, null, 6), 14).a(r.a0_2.e(s.e_2.m(300, 0, null, 6), 2)),
                                    null, a1.h_2.b(319403205, new ProfileListContent(profileList = profiles,
                                            selectedState = this.thirdValue, pickerState = dialog, 7), composer),
                                    composer, 1600518);
                            // The picker opens while dialogState holds true. b5.t_2.b gets a
                            // dismiss action and ScreenLambda2 content over the same list,
                            // selection and flag.
                            if ((Boolean) pickerState.getValue()) {
                                composer.U(330480929);
                                Object onPickerDismiss = composer.L();
                                if (onPickerDismiss == empty) {
                                    // StateSetterAction variant 5 is bound to pickerState only
                                    // when the slot is empty, so it stays tied to the first
                                    // instance seen.
                                    onPickerDismiss = new StateSetterAction(pickerState, 5);
                                    composer.d0(onPickerDismiss);
                                }
                                b5.t_2.b((l8.a_2) onPickerDismiss, null, a1.h_2.b(-1198201880,
                                        new ScreenLambda2(profileList, selectedState, pickerState, 11), composer),
                                        composer, 390, 2);
                            } else {
                                composer.U(299933932);
                            }
                            composer.p(false);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap), composer);
                            // DNS override row, laid out like the two rows above.
                            e1.q_2 overrideFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                            y.q0_2 overridePolicy = y.p0_2.a(spaceBetween, centerVertically, composer, 54);
                            int overrideKeyHash = composer.P;
                            a1.f_2 overrideLocalMap = composer.m();
                            e1.q_2 overrideModifier = e1.a_2.c(overrideFill, composer);
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.g0();
                            }
                            s0.d_2.U(overridePolicy, setMeasurePolicy, composer);
                            s0.d_2.U(overrideLocalMap, setLocalMap, composer);
                            if (composer.O || !m8.k_2.a(composer.L(), overrideKeyHash)) {
                                a5.a_2.l(overrideKeyHash, composer, overrideKeyHash, setKeyHash);
                            }
                            s0.d_2.U(overrideModifier, setModifier, composer);
                            String overrideLabel = n9.l_2.J(R.string.profiles_dns_override, composer);
                            m2.i0_2 overrideStyle = p0.w3_2.r(composer).j;
                            p0.g5_2.b(overrideLabel, null, p0.w3_2.o(composer).q, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, overrideStyle, composer, 0, 0, 65530);
                            s0.s0_2 overrideState = secondToggle;
                            boolean dnsOverride = (Boolean) overrideState.getValue();
                            boolean overrideChanged = composer.f(overrideState);
                            Object onOverrideChange = composer.L();
                            if (overrideChanged || onOverrideChange == empty) {
                                // StateSetter variant 29 writes the override switch value into
                                // secondToggle.
                                onOverrideChange = new StateSetter(overrideState, 29);
                                composer.d0(onOverrideChange);
                            }
                            // Unlike the other two switches, this call passes null as the color
                            // argument instead of a p0.w3_2.m color set.
                            androidx.compose.material3.a_2.a(dnsOverride, (l8.c_2) onOverrideChange, null, false, null,
                                    composer, 0, 124);
                            composer.p(true);
                            s0.s0_2 overrideValueState;
                            // Same rule for DNS override: turning the switch off leaves
                            // secondValue in place for SaveProfileAction.
                            androidx.compose.animation.a_2.c((Boolean) overrideState.getValue(), null, null, null,
                                    null, a1.h_2.b(-1915641594,
                                            new ScreenContentLambda3(overrideValueState = this.secondValue, 6), composer),
                                    composer, 196608, 30);
                            // A 24 spacer (outerPadding) separates the override content from the
                            // buttons.
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, outerPadding), composer);
                            // This branch stores onSave in contextOrOnSave, so the Context is read
                            // from the composition local and cast.
                            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                            e1.q_2 saveFill = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                            float buttonHeight = 50;
                            // Save and cancel share the 50 height. Save also uses corner 25 and
                            // the theme's a and b colors.
                            e1.q_2 saveModifier = androidx.compose.foundation.layout.b_2.g(saveFill, buttonHeight);
                            y.l0 buttonPadding = p0.w.a;
                            p0.v_2 saveColors = p0.w.a(p0.w3_2.o(composer).a, p0.w3_2.o(composer).b, composer);
                            e0.d_2 saveShape = e0.e_2.a(25);
                            // Every state handed to SaveProfileAction is also part of this key
                            // set. A state added to the constructor call but not here would let an
                            // earlier action, holding the old reference, stay in use.
                            boolean saveChanged = composer.f(secondTextState) | composer.h(context)
                                    | composer.f(firstTextState) | composer.f(autoUpdateState)
                                    | composer.f(autoUpdateValueState) | composer.f(overrideState)
                                    | composer.f(overrideValueState) | composer.f(onSave) | composer.f(preresolveState)
                                    | composer.f(selectedState);
                            Object onSaveClick = composer.L();
                            // A fresh SaveProfileAction is stored only when a key reports a change
                            // or the slot is empty. It receives the save callback, both text
                            // states, the three switch states and their three paired value
                            // holders.
                            if (saveChanged || onSaveClick == empty) {
                                onSaveClick = new SaveProfileAction(context, onSave, secondTextState, firstTextState,
                                        autoUpdateState, autoUpdateValueState, overrideState, overrideValueState,
                                        preresolveState, selectedState);
                                composer.d0(onSaveClick);
                            }
                            // The confirm button's content is AppRulesKt.confirmButtonContent, and
                            // its click runs the stored SaveProfileAction.
                            p0.w3_2.b((l8.a_2) onSaveClick, saveModifier, false, saveShape, saveColors, null, null,
                                    null, AppRulesKt.confirmButtonContent, composer, 805306416, 484);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 8), composer);
                            e1.q_2 cancelModifier = androidx.compose.foundation.layout.b_2.g(
                                    androidx.compose.foundation.layout.b_2.e(modifier, 1.0F), buttonHeight);
                            p0.v_2 cancelColors = p0.w.d(p0.w3_2.o(composer).s, composer);
                            a1.c_2 cancelContent = AppRulesKt.dismissButtonContent;
                            // Cancel takes onDismiss directly with no stored wrapper, so a new
                            // onDismiss passed on a later pass is used right away.
                            p0.w3_2.i(onDismiss, cancelModifier, false, null, cancelColors, null, cancelContent,
                                    composer, 805306416, 492);
                            // Pairs with the outer dialog column opened near the top of this
                            // branch.
                            composer.p(true);
                        } else {
                            m1.n_2.j("invalid weight 1.0; must be greater than zero");
                            unit = null;
                        }
                    }
                    // Returns unit after drawing or skipping, and null only when the weight check
                    // sent control to the else path.
                    return unit;
                }
        }
    }

    /**
     * Builds the rules editor variant with kind 0. The context goes into contextOrOnSave and the
     * nodes into titleOrNodes, which j casts back to Context and List.
     */
    public RuleSetEditorContent(s0.s0_2 textState, List profiles, s0.s0_2 optionState, Context context,
            l8.a_2 onDismiss, s0.s0_2 firstToggle, s0.s0_2 firstValue, List nodes, s0.s0_2 secondToggle,
            s0.s0_2 secondValue, s0.s0_2 thirdToggle, s0.s0_2 thirdValue, s0.s0_2 dialogState) {
        kind = 0;
        this.textState = textState;
        this.profiles = profiles;
        this.optionState = optionState;
        this.contextOrOnSave = context;
        this.onDismiss = onDismiss;
        this.firstToggle = firstToggle;
        this.firstValue = firstValue;
        this.titleOrNodes = nodes;
        this.secondToggle = secondToggle;
        this.secondValue = secondValue;
        this.thirdToggle = thirdToggle;
        this.thirdValue = thirdValue;
        this.dialogState = dialogState;
    }
}
