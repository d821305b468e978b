/*
 * Connects a text field in one View to the Android input method. Start, stop, show and hide
 * requests from a(), c(), e(), f() and g() are queued as zq3 commands and handed to a
 * Choreographer-backed executor. Only one flush is scheduled while pendingFlush is set. b() writes
 * layout and geometry into inputStateBuffer under its lock. d() reports each new text value to the
 * live input connections and the InputMethodManager, choosing between a selection update, a
 * restart of input, or extracted-text updates.
 */
package unnamed

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class TextInputSession(
    private val view: View,
    inputCommandProcessorProvider: q6,
) : pi2 {
    private var onEditCommand: Function1<*, *> = sc2.p
    private var onImeAction: Function1<*, *> = sc2.q
    private var value: tq3 = tq3(pr3.b, "", 4)
    private var imeOptions: r91 = r91.g
    private var active: Boolean = false
    /**
     * Connections are held weakly, and every use checks get() for null, so connections the system
     * has released are skipped.
     */
    private val connections: MutableList<WeakReference<or2?>> = ArrayList()
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this value must only be touched from one
     * thread.
     */
    private val deferredValue = lazy(LazyThreadSafetyMode.NONE, w9(17, this))
    /**
     * The last cursor rectangle from h(), in whole pixels. g() clears it.
     */
    private var cursorRect: Rect? = null
    private val imeHelper: wh
    private val choreographerExecutor: br3
    private val inputStateBuffer: ye0

    /**
     * The queue starts with room for 16 commands.
     */
    private val commandQueue: vy1 = vy1(arrayOfNulls<zq3>(16))
    /**
     * Non-null means a flush runnable is already handed to the executor, so later commands only
     * join the queue.
     */
    private var pendingFlush: y? = null

    init {
        val helper = wh(view)
        this.imeHelper = helper
        val instance: Choreographer = Choreographer.getInstance()
        this.choreographerExecutor = br3(instance)
        this.inputStateBuffer = ye0(inputCommandProcessorProvider, helper)
    }

    fun enqueueCommand(command: zq3) {
        this.commandQueue.b(command)
        // Commands are processed together on the next frame
        if (this.pendingFlush == null) {
            val y1 = y(22, this@TextInputSession)
            this.choreographerExecutor.execute(y1)
            this.pendingFlush = y1
        }
    }

    override fun a(
        value: tq3,
        textInputService: r91,
        onEditCommand: zo,
        onImeAction: xd0,
    ) {
        // State and callbacks are stored before StartInput is queued, so the flush sees the new
        // values.
        this.active = true
        this.value = value
        this.imeOptions = textInputService
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction
        this.enqueueCommand(zq3.StartInput)
    }

    override fun b(
        value: tq3,
        mapping: y82,
        layoutResult: hr3,
        transform: rs,
        innerBounds: wr2,
        outerBounds: wr2,
    ) {
        val buffer = this.inputStateBuffer
        // All six fields change under buffer.c's lock, the same lock d() takes to clear them, so a
        // reader never sees a mix of old and new geometry.
        synchronized(buffer.c) {
            buffer.j = value
            buffer.l = mapping
            buffer.k = layoutResult
            buffer.m = transform
            buffer.n = innerBounds
            buffer.o = outerBounds
            if (buffer.e || buffer.d) {
                buffer.a()
            }
        }
    }

    override fun e() {
        this.enqueueCommand(zq3.ShowKeyboard)
    }

    override fun h(imeHiddenInputConnection: wr2) {
        // Each edge is rounded to the nearest pixel, so 10.5 becomes 11 and 10.4 becomes 10.
        this.cursorRect = Rect(
            imeHiddenInputConnection.a.roundToInt(),
            imeHiddenInputConnection.b.roundToInt(),
            imeHiddenInputConnection.c.roundToInt(),
            imeHiddenInputConnection.d.roundToInt(),
        )
        // The view scrolls the cursor into view itself only while no input connection exists. A
        // copy is passed so cursorRect keeps its stored value.
        if (this.connections.isEmpty()) {
            val rect = this.cursorRect
            if (rect != null) {
                this.view.requestRectangleOnScreen(Rect(rect))
            }
        }
    }

    override fun c() {
        this.enqueueCommand(zq3.StartInput)
    }

    override fun f() {
        this.enqueueCommand(zq3.HideKeyboard)
    }

    override fun g() {
        // State is cleared before StopInput is queued, so a late flush finds the session inactive.
        this.active = false
        this.onEditCommand = sc2.r
        this.onImeAction = sc2.s
        this.cursorRect = null
        this.enqueueCommand(zq3.StopInput)
    }

    override fun d(
        editProcessor: tq3?,
        imeNotifyEnabled: tq3,
    ) {
        // The test compares against the old value, before the next line replaces it. handleCommand
        // ends up true unless pr3.b holds for the .b fields and the .c fields are equal.
        var handleCommand = false
        if (!(pr3.b(this.value.b, imeNotifyEnabled.b) && this.value.c == imeNotifyEnabled.c)) {
            handleCommand = true
        }
        this.value = imeNotifyEnabled
        // Every live connection receives the new value, even on paths that later restart input or
        // return early.
        for (i in this.connections.indices) {
            val inputConnectionHolder: or2? = this.connections.get(i).get()
            if (inputConnectionHolder != null) {
                inputConnectionHolder.d = imeNotifyEnabled
            }
        }
        val buffer = this.inputStateBuffer
        // Stored geometry is discarded, so b() must supply fresh layout for the new value.
        // buffer.m is reset to j6.I rather than null.
        synchronized(buffer.c) {
            buffer.j = null
            buffer.l = null
            buffer.k = null
            buffer.m = j6.I
            buffer.n = null
            buffer.o = null
        }
        if (editProcessor == imeNotifyEnabled) {
            // For updateSelection, -1 as both composition ends means there is no composing region.
            val i2 = -1
            // Same value: only the selection or composition needs reporting
            if (handleCommand) {
                val composition = this.value.c
                (this.imeHelper.i as Lazy<InputMethodManager>).value.updateSelection(
                    this.imeHelper.e as View,
                    pr3.f(imeNotifyEnabled.b),
                    pr3.e(imeNotifyEnabled.b),
                    if (composition != null) pr3.f(composition.a) else i2,
                    if (composition != null) pr3.e(composition.a) else i2,
                )
                return
            }
        } else {
            // A changed .a.e, or a matching .b with a different .c, restarts input instead of
            // updating it piece by piece. The return skips the per-connection updates.
            if (editProcessor != null &&
                (
                    editProcessor.a.e != imeNotifyEnabled.a.e ||
                        pr3.b(editProcessor.b, imeNotifyEnabled.b) && editProcessor.c != imeNotifyEnabled.c
                    )
            ) {
                (this.imeHelper.i as Lazy<InputMethodManager>).value.restartInput(this.imeHelper.e as View)
                return
            }
            for (i in this.connections.indices) {
                val inputConnectionHolder: or2? = this.connections.get(i).get()
                if (inputConnectionHolder != null) {
                    val current: tq3 = this.value
                    val helper: wh = this.imeHelper
                    // Only connections with h set are updated. Extracted text is sent only when f
                    // is also set, using that connection's token e.
                    if (inputConnectionHolder.h) {
                        inputConnectionHolder.d = current
                        if (inputConnectionHolder.f) {
                            val token = inputConnectionHolder.e
                            val text = DashboardUtils.toExtractedText(current)
                            (helper.i as Lazy<InputMethodManager>).value.updateExtractedText(
                                helper.e as View,
                                token,
                                text,
                            )
                        }
                        var compositionStart: Int
                        var compositionEnd: Int
                        val composition = current.c
                        if (composition != null) {
                            compositionStart = pr3.f(composition.a)
                            compositionEnd = pr3.e(composition.a)
                        } else {
                            compositionStart = -1
                            compositionEnd = -1
                        }
                        (helper.i as Lazy<InputMethodManager>).value.updateSelection(
                            helper.e as View,
                            pr3.f(current.b),
                            pr3.e(current.b),
                            compositionStart,
                            compositionEnd,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Starts a platform text input session for a modifier node by handing the block to the owner's
 * textInputSession. The node must be attached, and a non-null sessionContext value in the layout
 * node's composition locals makes the call throw instead.
 */
val sessionContext = staticCompositionLocalOf<Any?> { null }

suspend fun PlatformTextInputModifierNode.establishTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    require(node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = requireOwner()
    val compositionLocalMap = requireLayoutNode().compositionLocalMap

    // A session provided through the composition local cannot be served here.
    if (compositionLocalMap[sessionContext] != null) {
        throw NullPointerException()
    }

    runSession(owner, block)
}

private suspend fun runSession(
    owner: Owner,
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    owner.textInputSession(block)
}
