/*
 * Runs one of two save actions chosen by kind, with its inputs packed into seven untyped fields in
 * an order fixed by each public constructor. Kind 0 checks the edited text's UTF-8 size, then
 * either shows the message or marks saving and launches a repository submission in the given
 * scope. Kind 1 reads trimmed form values and passes either a copy of the existing rule set or a
 * new one to the save callback.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Save action with two variants: kind 0 submits edited text to the repository,
 * kind 1 builds a [RuleSet] from form state and hands it to a callback.
 */
class RuleSetSaveAction private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?
) : () -> Unit {

    /**
     * Stores ruleSet first and onSave second, ahead of the five states, which is the slot order
     * that invoke's kind 1 branch reads back.
     */
    constructor(
        nameState: MutableValue,
        typeState: MutableValue,
        urlState: MutableValue,
        descriptionState: MutableValue,
        contentState: MutableValue,
        ruleSet: RuleSet?,
        onSave: (RuleSet) -> Unit
    ) : this(1, ruleSet, onSave, nameState, typeState, urlState, descriptionState, contentState)

    /**
     * The arguments are stored as holder, context, message, id, repository, scope, composeBox, so
     * invoke reads id from fourth and repository from fifth rather than in parameter order.
     */
    constructor(
        holder: StringStateHolder,
        context: Context,
        message: String,
        repository: ConfigRepository,
        scope: CoroutineScope,
        id: String,
        composeBox: ComposeBox
    ) : this(0, holder, context, message, id, repository, scope, composeBox)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = first as StringStateHolder
                val context = second as Context
                val message = third as String
                val repository = fifth as ConfigRepository
                val scope = sixth as CoroutineScope
                val id = fourth as String
                val composeBox = seventh as ComposeBox
                // The limit is measured in UTF-8 bytes, not characters, so text with multi-byte
                // characters can exceed it with fewer than 1048576 characters.
                val bytes = (holder.text.value as String).toByteArray(Charsets.UTF_8)
                // Text larger than 1 MiB is not submitted; only the message is shown.
                if (bytes.size > 1048576) {
                    val duration = ToastDuration.Short
                    if (message.isNotBlank()) {
                        HashHelper.showToast(context, message, duration, Handler(Looper.getMainLooper()))
                    }
                } else {
                    val value = holder.text.value as String
                    val setSaving = DispatchingFunctionRef(9, holder)
                    val onResult = LineParser(19, context, composeBox)
                    // Saving is flagged before the launch, so the flag is already true when the
                    // coroutine starts; the launched block receives setSaving and onResult along
                    // with the repository, id and text.
                    setSaving.invoke(true)
                    scope.launch(
                        block = FlowBuilderBlock(repository, id, value, setSaving, onResult, null, 9)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                val ruleSet = first as RuleSet?
                val onSave = second as (RuleSet) -> Unit
                val nameState = third as MutableValue
                val typeState = fourth as MutableValue
                val urlState = fifth as MutableValue
                val descriptionState = sixth as MutableValue
                val contentState = seventh as MutableValue
                // An existing rule set keeps its other properties through copy, and only these
                // five are replaced (tag, type, format, url, path); the chosen format is not trimmed.
                val updated = ruleSet?.copy(
                    tag = (nameState.value as String).trim(),
                    type = typeState.value as RuleSetType,
                    format = urlState.value as String,
                    url = (descriptionState.value as String).trim(),
                    path = (contentState.value as String).trim()
                ) ?: RuleSet(
                    tag = (nameState.value as String).trim(),
                    type = typeState.value as RuleSetType,
                    format = urlState.value as String,
                    url = (descriptionState.value as String).trim(),
                    path = (contentState.value as String).trim()
                )
                onSave(updated)
            }
        }
    }
}
