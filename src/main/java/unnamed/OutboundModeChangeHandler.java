/*
 * Reacts to a choice made by position in the RuleSetOutboundMode entries list. It records the
 * mode, compares it with the rule's current mode and resets hasNodeState. For NODE and PROFILE it
 * raises the matching flag, filling the profile name and options list first for PROFILE. Other
 * modes stop after the common steps, and every effect is a write to one of the captured
 * MutableState objects.
 */
package unnamed;

import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Handles a selection among the {@link RuleSetOutboundMode} values.
 * When a mode is chosen:
 * <ol>
 *   <li>stores the new mode,</li>
 *   <li>clears the selected outbound if the mode differs from the rule's mode,</li>
 *   <li>for {@link RuleSetOutboundMode#NODE}: sets the node-selection flag,</li>
 *   <li>for {@link RuleSetOutboundMode#PROFILE}: sets the profile name, fills the
 *       profile options with (name, id) pairs and sets the profile-selection flag.</li>
 * </ol>
 */
public final class OutboundModeChangeHandler implements Function1 {

    /** The outbound mode state; updated to the newly-selected mode. */
    public final MutableState outboundModeState;

    /** The selected outbound; cleared when the mode changes. */
    public final MutableState selectedOutbound;

    /** Flag reset to {@code false} on every selection. */
    public final MutableState hasNodeState;

    /** Flag set when the node mode is chosen. */
    public final MutableState nodeSelected;

    /** Receives the profile name when the profile mode is chosen. */
    public final MutableState profileNameState;

    /** Available profile options: list of (name, id) pairs. */
    public final MutableState profileOptions;

    /** Flag set when the profile mode is chosen. */
    public final MutableState profileSelected;

    /** The existing {@link CustomRule}, compared against the new mode to detect change. */
    public final CustomRule rule;

    /** The profile name set when switching to profile mode. */
    public final String profileName;

    /** All available profiles; used to fill {@link #profileOptions}. */
    public final List profiles;

    public OutboundModeChangeHandler(CustomRule rule, String profileName, List profiles,
                                     MutableState outboundModeState, MutableState selectedOutbound,
                                     MutableState hasNodeState, MutableState nodeSelected,
                                     MutableState profileNameState, MutableState profileOptions,
                                     MutableState profileSelected) {
        this.rule = rule;
        this.profileName = profileName;
        this.profiles = profiles;
        this.outboundModeState = outboundModeState;
        this.selectedOutbound = selectedOutbound;
        this.hasNodeState = hasNodeState;
        this.nodeSelected = nodeSelected;
        this.profileNameState = profileNameState;
        this.profileOptions = profileOptions;
        this.profileSelected = profileSelected;
    }

    @Override
    public final Object invoke(Object val) {
        // The argument is a position in RuleSetOutboundMode.getEntries(); a position outside that
        // list throws from get before any state is written.
        int index = (Integer) val;
        RuleSetOutboundMode newMode = (RuleSetOutboundMode) RuleSetOutboundMode.getEntries().get(index);

        this.outboundModeState.setValue(newMode);

        CustomRule rule = this.rule;
        // With no rule, the existing mode is null, so any selection counts as a change and clears
        // the selected outbound. For example, a rule in NODE mode switched to PROFILE also clears
        // it, while reselecting NODE keeps it.
        RuleSetOutboundMode existingMode = rule != null ? rule.getOutboundMode() : null;
        if (newMode != existingMode) {
            this.selectedOutbound.setValue(null);
        }

        this.hasNodeState.setValue(Boolean.FALSE);

        // The guard means the switch default cannot run; that branch only reports an unmatched
        // case and returns null instead of Unit.
        if (newMode == RuleSetOutboundMode.NODE || newMode == RuleSetOutboundMode.PROFILE) {
            switch (newMode) {
                case NODE:
                    this.nodeSelected.setValue(Boolean.TRUE);
                    break;

                case PROFILE:
                    this.profileNameState.setValue(this.profileName);

                    // Build (name, id) pairs for the profile list.
                    List profiles = this.profiles;
                    Iterable profileIterable = (Iterable) profiles;
                    // The options list gets its initial capacity from CollectionsKt.j on the
                    // profiles, then one (name, id) pair per profile in iteration order; an empty
                    // profile list stores an empty options list.
                    ArrayList options = new ArrayList(CollectionsKt.j(profileIterable));
                    for (ProfileUi profile : (Iterable<ProfileUi>) profileIterable) {
                        options.add(TuplesKt.to(profile.getName(), profile.getId()));
                    }
                    this.profileOptions.setValue(options);
                    break;

                default:
                    ErrorReporter.noWhenBranchMatched();
                    return null;
            }

            // Inside the guard this is true only for PROFILE, so the profile flag is set after the
            // profile name and options are in place, and never for NODE.
            if (newMode != RuleSetOutboundMode.NODE) {
                this.profileSelected.setValue(Boolean.TRUE);
            }
        }

        return Unit.INSTANCE;
    }

}
