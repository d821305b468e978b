package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;

/**
 * The "select target" row of the rule-set and app-rule editors: NODE opens the node picker, PROFILE
 * fills the option picker with the profiles (name shown, id kept) and opens it. Kind 0 serves the
 * app-rule editor, kind 1 the rule-set editor; both do the same.
 */
public final class RuleSetSaveAction implements l8.a_2 {
    public final Context context;
    public final Iterable profiles;
    public final s0.s0_2 outboundMode;
    public final s0.s0_2 showNodePicker;
    public final s0.s0_2 optionTitle;
    public final s0.s0_2 options;
    public final s0.s0_2 showOptionPicker;
    public final int kind;

    public RuleSetSaveAction(Context context, Iterable profiles, s0.s0_2 outboundMode, s0.s0_2 showNodePicker,
            s0.s0_2 optionTitle, s0.s0_2 options, s0.s0_2 showOptionPicker, int kind) {
        this.context = context;
        this.profiles = profiles;
        this.outboundMode = outboundMode;
        this.showNodePicker = showNodePicker;
        this.optionTitle = optionTitle;
        this.options = options;
        this.showOptionPicker = showOptionPicker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RuleSetOutboundMode mode = (RuleSetOutboundMode) outboundMode.getValue();
        if (mode == RuleSetOutboundMode.NODE) {
            showNodePicker.setValue(Boolean.TRUE);
        } else if (mode == RuleSetOutboundMode.PROFILE) {
            optionTitle.setValue(context.getString(R.string.rulesets_select_profile));
            ArrayList<x7.f_2> profileOptions = new ArrayList<>();
            for (Object item : profiles) {
                ProfileUi profile = (ProfileUi) item;
                profileOptions.add(new x7.f_2(profile.getName(), profile.getId()));
            }
            options.setValue(profileOptions);
            showOptionPicker.setValue(Boolean.TRUE);
        }
        return x7.m_2.a;
    }
}
