/*
 * Responds to a choice from a mode menu, given as an Integer index, for either an app group or an
 * app rule. It stores the picked RuleSetOutboundMode and closes the menu. It keeps or clears the
 * outbound value by comparing the mode with the edited item's saved mode. For NODE it raises the
 * node-selector flag. For PROFILE it fills the title and options holders from the profile list and
 * raises the option-selector flag. All results go out only through setValue calls on the holders
 * passed to the constructor.
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RulesetOutboundEditorDialog implements l8.c_2 {

    /**
     * Chooses the branch in k. With 0, modeOptions is cast to e8.b_2 and editedItem to AppGroup;
     * with any other value they are cast to ArrayList and AppRule, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;

    public final Context context;

    public final List profiles;

    public final Object modeOptions;

    public final s0.s0_2 selectedMode;

    public final s0.s0_2 outboundValue;

    public final s0.s0_2 modeMenuExpanded;

    public final s0.s0_2 showNodeSelector;

    /**
     * May be null; the saved mode is then taken as null, so every picked mode counts as changed
     * and outboundValue is cleared.
     */
    public final Object editedItem;

    public final s0.s0_2 selectorTitle;

    public final s0.s0_2 selectorOptions;

    public final s0.s0_2 showOptionSelector;

    /**
     * kind comes last here but is the first field stored; callers must keep this argument order.
     */
    public RulesetOutboundEditorDialog(Object modeOptions, Object editedItem, Context context, List profiles, s0.s0_2 selectedMode, s0.s0_2 outboundValue, s0.s0_2 modeMenuExpanded, s0.s0_2 showNodeSelector, s0.s0_2 selectorTitle, s0.s0_2 selectorOptions, s0.s0_2 showOptionSelector, int kind) {
        this.kind = kind;
        this.context = context;
        this.profiles = profiles;
        this.modeOptions = modeOptions;
        this.editedItem = editedItem;
        this.selectedMode = selectedMode;
        this.outboundValue = outboundValue;
        this.modeMenuExpanded = modeMenuExpanded;
        this.showNodeSelector = showNodeSelector;
        this.selectorTitle = selectorTitle;
        this.selectorOptions = selectorOptions;
        this.showOptionSelector = showOptionSelector;
    }

    // Kind 0 edits an app group, any other kind edits an app rule.
    @Override
    public final Object k(Object obj) {
        x7.m_2 unit = x7.m_2.a;
        // obj must be an Integer that is a valid position in modeOptions; otherwise the cast or
        // get fails before any holder changes.
        int index = ((Integer) obj).intValue();
        Context context = this.context;
        Object modes = this.modeOptions;
        Object item = this.editedItem;
        List list = this.profiles;
        s0.s0_2 selectorOptions = this.selectorOptions;
        s0.s0_2 selectorTitle = this.selectorTitle;
        s0.s0_2 showNodeSelector = this.showNodeSelector;
        s0.s0_2 modeMenuExpanded = this.modeMenuExpanded;
        s0.s0_2 outboundValue = this.outboundValue;
        s0.s0_2 selectedMode = this.selectedMode;
        s0.s0_2 showOptionSelector = this.showOptionSelector;
        switch (this.kind) {
            case 0:
                e8.b_2 modeEntries = (e8.b_2) modes;
                AppGroup group = (AppGroup) item;
                RuleSetOutboundMode ruleSetOutboundMode = (RuleSetOutboundMode) modeEntries.get(index);
                selectedMode.setValue(ruleSetOutboundMode);
                // Picking the group's own saved mode restores its saved outbound value. Any other
                // mode clears the value, so a value meant for one mode never carries over to
                // another. For example, a group saved as PROFILE that is switched to NODE ends
                // with a null value.
                if (ruleSetOutboundMode != (group != null ? group.getOutboundMode() : null)) {
                    outboundValue.setValue(null);
                } else {
                    outboundValue.setValue(group != null ? group.getOutboundValue() : null);
                }
                modeMenuExpanded.setValue(Boolean.FALSE);
                // Modes other than NODE and PROFILE stop here, with only the mode set and the menu
                // closed.
                if (ruleSetOutboundMode == RuleSetOutboundMode.NODE || ruleSetOutboundMode == RuleSetOutboundMode.PROFILE) {
                    switch (ruleSetOutboundMode) {
                        case NODE:
                            showNodeSelector.setValue(Boolean.TRUE);
                            break;
                        case PROFILE:
                            String title = context.getString(R.string.rulesets_select_profile);
                            selectorTitle.setValue(title);
                            ArrayList profileOptions = new ArrayList(y7.l_2.T(list, 10));
                            Iterator profileIterator = list.iterator();
                            while (profileIterator.hasNext()) {
                                ProfileUi profile = (ProfileUi) profileIterator.next();
                                // Each option pairs the profile's display name with its id, in
                                // list order. An empty profile list gives an empty options list.
                                profileOptions.add(new x7.f_2(profile.getName(), profile.getId()));
                            }
                            selectorOptions.setValue(profileOptions);
                            break;
                        default:
                            break;
                    }
                    // Only PROFILE reaches this point with a mode other than NODE, so the option
                    // selector opens just for profiles, after its title and options are already
                    // set.
                    if (ruleSetOutboundMode != RuleSetOutboundMode.NODE) {
                        showOptionSelector.setValue(Boolean.TRUE);
                    }
                }
                break;
            default:
                ArrayList ruleModes = (ArrayList) modes;
                AppRule rule = (AppRule) item;
                RuleSetOutboundMode ruleOutboundMode = (RuleSetOutboundMode) ruleModes.get(index);
                selectedMode.setValue(ruleOutboundMode);
                // Unlike the group branch, a matching mode leaves outboundValue as it stands
                // instead of reloading the rule's saved value.
                if (ruleOutboundMode != (rule != null ? rule.getOutboundMode() : null)) {
                    outboundValue.setValue(null);
                }
                modeMenuExpanded.setValue(Boolean.FALSE);
                if (ruleOutboundMode == RuleSetOutboundMode.NODE || ruleOutboundMode == RuleSetOutboundMode.PROFILE) {
                    switch (ruleOutboundMode) {
                        case NODE:
                            showNodeSelector.setValue(Boolean.TRUE);
                            break;
                        case PROFILE:
                            String ruleTitle = context.getString(R.string.rulesets_select_profile);
                            selectorTitle.setValue(ruleTitle);
                            ArrayList ruleProfileOptions = new ArrayList(y7.l_2.T(list, 10));
                            Iterator ruleProfileIterator = list.iterator();
                            while (ruleProfileIterator.hasNext()) {
                                ProfileUi profile = (ProfileUi) ruleProfileIterator.next();
                                ruleProfileOptions.add(new x7.f_2(profile.getName(), profile.getId()));
                            }
                            selectorOptions.setValue(ruleProfileOptions);
                            break;
                        default:
                            break;
                    }
                    if (ruleOutboundMode != RuleSetOutboundMode.NODE) {
                        showOptionSelector.setValue(Boolean.TRUE);
                    }
                }
                break;
        }
        // Every path returns the same x7.m_2.a object.
        return unit;
    }
}
