/*
 * Implements the platform's view translation callbacks by forwarding show, hide and clear requests
 * to the text-substitution actions of every semantics node held by the view's content capture
 * manager. Each callback casts the view to ViewContentCaptureHost and records the new
 * TranslationState on the manager first. It then walks the manager's node set, whose metadata
 * words hold one control byte per slot and whose values array holds the entries at matching
 * indexes. Show touches only nodes whose substitution flag is false, hide only those whose flag is
 * true, and clear any node that reports the flag at all; every path returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

/**
 * Holds no state of its own; everything read or written lives on the manager reached through the
 * view passed in.
 */
object ViewTranslationHandler : ViewTranslationCallback {

    override fun onShowTranslation(view: View): Boolean {
        // The cast throws ClassCastException if the view is not a ViewContentCaptureHost, so these
        // callbacks work only on such views.
        val host = view as ViewContentCaptureHost
        val wrapper = host.contentCaptureManager
        // The state is recorded before any node action runs, so it is set even when the node set
        // is empty.
        wrapper.translationState = TranslationState.SHOW_TRANSLATED
        val nodes = wrapper.nodeSet()
        val values = nodes.values
        val metadata = nodes.metadata
        // The last group index is two less than the metadata length; an array shorter than two
        // words gives a negative value, the loop is skipped and the method returns true.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Each metadata word describes eight slots; skip words with no occupied slot
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For every group before the last this gives 8: the difference is negative, so
                    // its inverse has a clear sign bit. For the last group the difference is 0,
                    // its inverse is -1, and the unsigned shift yields 1, giving 7. For example,
                    // with lastGroup 2, group 0 scans 8 slots and group 2 scans 7.
                    val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                    for (slot in 0 until slotCount) {
                        // The low byte is the control byte for the current slot; a value below
                        // 0x80 marks an occupied slot whose values entry can be read.
                        if ((slots and 0xffL) < 0x80L) {
                            // The slot index is group times eight plus slot, so group 2, slot 3
                            // reads values[19]; the cast expects every occupied value to be a
                            // SemanticsNodeEntry.
                            val config = (values[(group shl 3) + slot] as SemanticsNodeEntry).semanticsNode.config
                            // Only nodes whose flag is explicitly false are switched on; nodes
                            // without the property (null) or already showing the substitution are
                            // left alone.
                            if (SemanticsConfigUtils.valueOrNull(config, SemanticsKeys.IsShowingTextSubstitution) == false) {
                                val entry = SemanticsConfigUtils.valueOrNull(
                                    config,
                                    SemanticsActionKeys.ShowTextSubstitution
                                ) as ActionEntry?
                                if (entry != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val action = entry.action as ((Boolean) -> Boolean)?
                                    if (action != null) {
                                        // Passing true asks the node to show its substitute text;
                                        // the action's Boolean result is ignored.
                                        action(true)
                                    }
                                }
                            }
                        }
                        // Shifting by one byte brings the next slot's control byte into the low
                        // position.
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than eight slots, so this ends the walk
                    // right after it.
                    if (slotCount != 8) {
                        return true
                    }
                }
                // Reached for skipped groups and for full groups; stops once the last group has
                // been handled.
                if (group == lastGroup) {
                    return true
                }
                group++
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val host = view as ViewContentCaptureHost
        val wrapper = host.contentCaptureManager
        wrapper.translationState = TranslationState.SHOW_ORIGINAL
        val nodes = wrapper.nodeSet()
        val values = nodes.values
        val metadata = nodes.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Each metadata word describes eight slots; skip words with no occupied slot
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val config = (values[(group shl 3) + slot] as SemanticsNodeEntry).semanticsNode.config
                            // This mirrors the show path: only nodes currently showing the
                            // substitution (flag true) are reverted, with action(false).
                            if (SemanticsConfigUtils.valueOrNull(config, SemanticsKeys.IsShowingTextSubstitution) == true) {
                                val entry = SemanticsConfigUtils.valueOrNull(
                                    config,
                                    SemanticsActionKeys.ShowTextSubstitution
                                ) as ActionEntry?
                                if (entry != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val action = entry.action as ((Boolean) -> Boolean)?
                                    if (action != null) {
                                        action(false)
                                    }
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (group == lastGroup) {
                    return true
                }
                group++
            }
        }
        return true
    }

    override fun onClearTranslation(view: View): Boolean {
        val host = view as ViewContentCaptureHost
        val wrapper = host.contentCaptureManager
        // Clearing also resets the state to SHOW_ORIGINAL, the same value that hide uses.
        wrapper.translationState = TranslationState.SHOW_ORIGINAL
        val nodes = wrapper.nodeSet()
        val values = nodes.values
        val metadata = nodes.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Each metadata word describes eight slots; skip words with no occupied slot
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val config = (values[(group shl 3) + slot] as SemanticsNodeEntry).semanticsNode.config
                            // Any node reporting the flag, true or false, gets its clear action;
                            // nodes without the property are skipped.
                            if (SemanticsConfigUtils.valueOrNull(config, SemanticsKeys.IsShowingTextSubstitution) != null) {
                                val entry = SemanticsConfigUtils.valueOrNull(
                                    config,
                                    SemanticsActionKeys.ClearTextSubstitution
                                ) as ActionEntry?
                                if (entry != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val action = entry.action as (() -> Boolean)?
                                    if (action != null) {
                                        action()
                                    }
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (group == lastGroup) {
                    return true
                }
                group++
            }
        }
        return true
    }
}
