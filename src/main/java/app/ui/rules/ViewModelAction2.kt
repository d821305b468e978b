/*
 * Bundles several rules-screen actions into one callback whose six slots are read according to
 * caseIndex. Case 0 saves an app group and case 1 saves a custom rule. Case 2 starts a profile
 * import from pasted content. Any other index sends the chosen app ids to the rule set view model
 * and leaves selection mode. The two typed constructors fix cases 3 and 1 and place values in the
 * slots invoke reads, while the general constructor leaves that mapping to the caller.
 */
package app.ui.rules

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.config.AppSettingsStore
import app.config.UiActionHandler
import app.background2.TaskContinuation
import androidx.navigation.NavHostController as ContextResumer
import app.util.ToastHelper
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.OutboundTag
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleType
import com.brivetia.ralsavo.viewmodel.AppListRefreshCoroutine
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class ViewModelAction2 : () -> Any? {
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    // 构造函数 (case 3)
    constructor(
        selected: c1.x_2<String, Boolean>,
        actions: RuleSetViewModel,
        context2: ContextResumer,
        text2: String,
        profileDropdownExpanded: s0.s0_2<Boolean>,
        selectionMode: s0.s0_2<Boolean>
    ) {
        // Slots: first is the selection map, second the view model, third the navigation
        // controller, fourth and fifth the dropdown and selection states, and sixth the toast
        // text. invoke reads them in its else branch.
        this.caseIndex = 3
        this.first = selected
        this.second = actions
        this.third = context2
        this.sixth = text2
        this.fourth = profileDropdownExpanded
        this.fifth = selectionMode
    }


    // 构造函数 (case 1)
    constructor(
        oldDraft: CustomRule?,
        onSave: (CustomRule) -> Unit,
        matchValue: s0.s0_2<String>,
        selectedType: s0.s0_2<RuleType>,
        outbound: s0.s0_2<String>,
        mutableStateValue2: s0.s0_2<OutboundTag>
    ) {
        // onSave goes in third and the outbound tag state in second, while the three form states
        // fill fourth to sixth, matching the reads in case 1.
        this.caseIndex = 1
        this.first = oldDraft
        this.third = onSave
        this.fourth = matchValue
        this.fifth = selectedType
        this.sixth = outbound
        this.second = mutableStateValue2
    }


    // 构造函数 (通用)
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Int
    ) {
        // Nothing checks that the slot types match caseIndex, so a mismatch fails with
        // ClassCastException only when invoke runs.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }


    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val old = first as AppGroup?
                @Suppress("UNCHECKED_CAST")
                val ids = second as List<String>
                @Suppress("UNCHECKED_CAST")
                val save = third as (AppGroup) -> Unit
                @Suppress("UNCHECKED_CAST")
                val nameState = fourth as s0.s0_2<String>
                @Suppress("UNCHECKED_CAST")
                val modeState = fifth as s0.s0_2<RuleSetOutboundMode>
                @Suppress("UNCHECKED_CAST")
                val tagState = sixth as s0.s0_2<String>
                // The fallback AppGroup and the copy get the same four values, so the saved fields
                // are the same whether or not old exists. copy only keeps the old group's other
                // fields. Each id is parsed with AppRulesKt.parseAppInfo.
                val target = (old ?: AppGroup(
                    name = nameState.value,
                    apps = ids.map(AppRulesKt::parseAppInfo),
                    outboundMode = modeState.value,
                    outboundValue = tagState.value
                )).copy(
                    name = nameState.value,
                    apps = ids.map(AppRulesKt::parseAppInfo),
                    outboundMode = modeState.value,
                    outboundValue = tagState.value
                )
                save(target)
            }
            1 -> {
                val old = first as CustomRule?
                @Suppress("UNCHECKED_CAST")
                val save = third as (CustomRule) -> Unit
                @Suppress("UNCHECKED_CAST")
                val matchValueState = fourth as s0.s0_2<String>
                @Suppress("UNCHECKED_CAST")
                val typeState = fifth as s0.s0_2<RuleType>
                @Suppress("UNCHECKED_CAST")
                val targetNameState = sixth as s0.s0_2<String>
                @Suppress("UNCHECKED_CAST")
                val outboundState = second as s0.s0_2<OutboundTag>
                // Match value and name are trimmed, but the outbound tag is stored as chosen; for
                // example, " a.com " becomes "a.com".
                val target = (old ?: CustomRule(
                    value = matchValueState.value.trim(),
                    type = typeState.value,
                    name = targetNameState.value.trim(),
                    outbound = outboundState.value
                )).copy(
                    value = matchValueState.value.trim(),
                    type = typeState.value,
                    name = targetNameState.value.trim(),
                    outbound = outboundState.value
                )
                save(target)
            }
            2 -> {
                val state = first as ScanProgress
                val context = second as Context
                val repository = third as AppSettingsStore
                val coroutineScope = fourth as b9.e_2
                val importLabel = fifth as String
                val onToast = sixth as ContextResumer
                val content = state.content.value
                // The limit counts UTF-8 bytes, not characters: 1 * 1024 * 1024 = 1,048,576 bytes,
                // so 349,526 three-byte characters already exceed it. Oversized content only shows
                // the too-large message, and only if that string isn't blank.
                if (content.toByteArray().size > 1 * 1024 * 1024) {
                    val text = context.getString(R.string.profiles_import_content_too_large)
                    if (!text.isBlank()) {
                        ToastHelper.showToast(context, text, 1, Handler(Looper.getMainLooper()))
                    }
                } else {
                    // updateSaving(true) runs before the task is handed to w8.c0_2.w, and
                    // TaskContinuation receives the same callback along with a UiActionHandler
                    // built from context.
                    val content2 = state.content.value
                    val callback = state::updateSaving
                    val callback2 = UiActionHandler(context, 9, onToast)
                    callback(true)
                    w8.c0_2.w(3, null, TaskContinuation(
                        repository,
                        importLabel,
                        content2,
                        callback,
                        callback2,
                        null
                    ), coroutineScope)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selected = first as c1.x_2<String, Boolean>
                val actions = second as RuleSetViewModel
                val context2 = third as ContextResumer
                val text2 = sixth as String
                @Suppress("UNCHECKED_CAST")
                val profileDropdownExpanded = fourth as s0.s0_2<Boolean>
                @Suppress("UNCHECKED_CAST")
                val selectionMode = fifth as s0.s0_2<Boolean>
                // Only keys mapped to true become ids; for example, {a=true, b=false} sends [a].
                val ids = selected.filter { it.value }.keys.toList()
                w8.c0_2.w(
                    3,
                    null,
                    AppListRefreshCoroutine(ids, actions, null),
                    actions.viewModelScope
                )
                // The toast context comes from the navigation controller, and a blank text shows
                // no toast.
                val context = context2.context
                if (!text2.isBlank()) {
                    ToastHelper.showToast(context, text2, 1, Handler(Looper.getMainLooper()))
                }
                // Both states close and the map is cleared after toList has copied the ids, so
                // clearing does not empty the list passed to AppListRefreshCoroutine.
                profileDropdownExpanded.value = false
                selectionMode.value = false
                selected.clear()
            }
        }
        return Unit
    }
}
