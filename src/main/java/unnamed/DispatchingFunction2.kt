/*
 * Packs many unrelated one-argument callbacks into one class. The constructor stores an integer
 * kind and up to three captured values, and invoke switches on kind, casts the captured values and
 * its argument to the types that branch expects, and runs it. The secondary constructors fix the
 * kind or reorder arguments so each field holds what its branch reads. Branches share no state
 * with each other, and the captured objects live for the whole life of the instance, so one
 * instance can be invoked repeatedly. If a kind is paired with fields of the wrong types, invoke
 * throws ClassCastException at the first cast.
 */
package unnamed

import android.app.RemoteAction
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.graphics.Canvas

import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.PerAppVpnPolicy
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.TagValidator
import com.brivetia.ralsavo.repository.checkPerAppPackage
import com.brivetia.ralsavo.repository.handleJobCompletion
import com.brivetia.ralsavo.repository.resolveOutboundTag
import com.brivetia.ralsavo.repository.resolveTag

import java.net.URLDecoder
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.text.StringsKt
import kotlin.text.isBlank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A single [Function1] whose behaviour is chosen by [kind]; [first], [second] and [third]
 * hold the values it works on.
 */
class DispatchingFunction2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    // Unused; only gives this constructor its own signature.
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 12 instance and reorders its arguments: owner goes to first, callback to
     * second and target to third, which matches the casts in branch 12.
     */
    constructor(
        owner: LifecycleHost,
        target: ObservedTarget,
        callback: Function1<*, *>
    ) : this(12, owner, callback, target, false)

    /**
     * Builds the kind 5 instance. spec is accepted but never stored. job goes to first, node to
     * second and session to third.
     */
    constructor(
        node: ScrollAnimationNode,
        @Suppress("UNUSED_PARAMETER") spec: AnimationSpecHolder,
        job: Job,
        session: ScrollSession
    ) : this(5, job, node, session, false)

    /**
     * Callers pass values in second, third, first order. The ValueState type of the third
     * parameter keeps this signature apart from the next constructor.
     */
    constructor(
        second: Any?,
        third: Any?,
        first: ValueState,
        kind: Int
    ) : this(kind, first, second, third, false)

    /**
     * Callers pass values in second, first, third order, with no type fixed on any value, and the
     * values are stored under their named fields.
     */
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        kind: Int
    ) : this(kind, first, second, third, false)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        // Every kind outside 0 to 28 falls through to the else branch, so a wrong kind runs that
        // branch rather than failing at dispatch.
        when (kind) {
            0 -> {
                // Keeps a full TextFieldValue and its plain text in two states. The callback runs
                // only when the text itself changes.
                val onTextChange = second as Function1<Any?, Any?>
                val valueState = first as ValueState
                val textState = third as ValueState
                val value = it as TextFieldValue
                valueState.value = value
                // sameText must be computed before textState is overwritten two lines below, or
                // the comparison would always match and onTextChange would never fire. Example:
                // textState holds "ab" and the new value is "abc", so onTextChange("abc") runs. A
                // change that only moves the cursor keeps "ab" and skips the callback.
                val sameText = (textState.value as String?) == value.annotatedString.text
                val annotatedString = value.annotatedString
                textState.value = annotatedString.text
                if (!sameText) {
                    onTextChange(annotatedString.text)
                }
                return Unit
            }
            1 -> {
                // Kinds 1 to 3 pass second before first to the repository helper, so the field
                // order and the argument order differ. Keep this in mind when building these
                // instances.
                return handleJobCompletion(
                    second as ConfigRepository,
                    first as String,
                    third as Job,
                    it as Throwable
                )
            }
            2 -> {
                return resolveOutboundTag(
                    second as LinkedHashMap<*, *>,
                    first as LinkedHashMap<*, *>,
                    third as ConfigRepository,
                    it as String
                )
            }
            3 -> {
                return checkPerAppPackage(
                    second as ConfigRepository,
                    first as PerAppVpnPolicy,
                    third as LinkedHashSet<*>,
                    it as String
                )
            }
            4 -> {
                // Unlike kinds 1 to 3, kind 4 passes first as the leading argument. That value is
                // the repository companion, not an instance.
                return resolveTag(
                    first as ConfigRepository.Companion,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    it as String
                )
            }
            5 -> {
                val node = second as ScrollAnimationNode
                val job = first as Job
                val session = third as ScrollSession
                val delta = it as Float
                // direction is +1 when reverseDirection is set and -1 otherwise. The delta is
                // multiplied by it before scrolling, and the consumed amount is multiplied by it
                // again afterwards, so consumed has the same sign as delta.
                val direction = if (node.reverseDirection) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val logic = node.logic
                // The value is turned into an offset and passed through logic.reverse before
                // scrolling. The result goes back through reverse and offsetToFloat, so both ways
                // use the same conversion.
                val offset = logic.reverse(logic.toOffset(scaledDelta))
                val sessionLogic = session.logic
                val consumed = logic.offsetToFloat(
                    logic.reverse(sessionLogic.scrollBy(sessionLogic.scrollScope, offset, 1))
                ) * direction

                // Only magnitudes are compared. For example, with delta 10 and consumed 4 the job
                // is cancelled with the message below. With consumed 10 the animation goes on.
                if (abs(consumed) < abs(delta)) {
                    job.cancel(
                        "Scroll animation cancelled because scroll was not consumed " +
                            "($consumed < $delta)"
                    )
                }
                return Unit
            }
            6 -> {
                val composition = second as TextFieldState
                val selection = (first as TextFieldValue).selection
                val offsetMapping = third as OffsetMapping
                val drawScope = it as Manager
                // With no layout result yet, nothing is drawn at all, neither highlight nor text.
                val layoutProxy = composition.layoutResult() ?: return Unit
                val canvasWrapper = drawScope.drawContext().canvas()
                val previewRange = (composition.selectionPreviewHighlightRange.value as TextRange).packedValue
                val deletionRange = (composition.deletionPreviewHighlightRange.value as TextRange).packedValue
                val textLayoutResult = layoutProxy.value
                val cursorBrush = composition.highlightPaint
                val selectionColor = composition.selectionBackgroundColor
                // At most one highlight is drawn, with this precedence: selection preview first,
                // then deletion preview, then the real selection.
                if (!TextRange.isCollapsed(previewRange)) {
                    cursorBrush.applyColor(selectionColor)
                    // Range ends are offsets in the original text. They are mapped to transformed
                    // offsets before the path is asked for. If both ends map to the same offset,
                    // nothing is drawn.
                    val start = offsetMapping.originalToTransformed(TextRange.min(previewRange))
                    val end = offsetMapping.originalToTransformed(TextRange.max(previewRange))
                    if (start != end) {
                        canvasWrapper.drawPath(textLayoutResult.getPathForRange(start, end), cursorBrush)
                    }
                } else if (!TextRange.isCollapsed(deletionRange)) {
                    // The deletion highlight takes its color from the text style's color(). When
                    // color() returns 16L, the value is treated as absent and
                    // FallbackValue.DEFAULT is used instead.
                    val fullLayoutSize = textLayoutResult.layoutInput.style.color()

                    var fullSizeWithUnspecifiedAsNull: FallbackValue? = FallbackValue(fullLayoutSize)
                    if (fullLayoutSize == 16L) {
                        fullSizeWithUnspecifiedAsNull = null
                    }

                    val actualLayoutSize = if (fullSizeWithUnspecifiedAsNull != null) {
                        fullSizeWithUnspecifiedAsNull.value
                    } else {
                        FallbackValue.DEFAULT
                    }

                    // The chosen color keeps its hue but its alpha is scaled by 0.2. For example,
                    // alpha 1.0 becomes 0.2 and alpha 0.5 becomes 0.1.
                    cursorBrush.applyColor(
                        FallbackValue.withAlpha(
                            FallbackValue.alpha(actualLayoutSize) * 0.2f,
                            actualLayoutSize
                        )
                    )

                    val start = offsetMapping.originalToTransformed(TextRange.min(deletionRange))
                    val end = offsetMapping.originalToTransformed(TextRange.max(deletionRange))
                    if (start != end) {
                        canvasWrapper.drawPath(textLayoutResult.getPathForRange(start, end), cursorBrush)
                    }
                } else if (!TextRange.isCollapsed(selection)) {
                    cursorBrush.applyColor(selectionColor)
                    val start = offsetMapping.originalToTransformed(TextRange.min(selection))
                    val end = offsetMapping.originalToTransformed(TextRange.max(selection))
                    if (start != end) {
                        canvasWrapper.drawPath(textLayoutResult.getPathForRange(start, end), cursorBrush)
                    }
                }
                // Clipping happens only when the layout overflows visually and
                // layoutInput.overflow is not 3. In all other cases the text is painted unclipped.
                val clipped = textLayoutResult.hasVisualOverflow() && textLayoutResult.layoutInput.overflow != 3
                val paragraphs = textLayoutResult.multiParagraph
                val layoutInput = textLayoutResult.layoutInput
                if (clipped) {
                    val size = textLayoutResult.size
                    // size packs the integer width in the high 32 bits and the height in the low
                    // 32 bits. Each half is converted to a float, and its raw bits are packed back
                    // into the same half. For example, width 100 and height 40 become 100f and
                    // 40f. The rectangle then runs from the origin 0L to that size.
                    val bounds = ButtonHelper.rectOf(
                        0L,
                        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                    )
                    // The save comes before the clip so that restore in the finally block removes
                    // the clip. Save and restore both happen only when clipped, so they stay
                    // paired.
                    canvasWrapper.save()
                    Canvas.clipToRect(canvasWrapper, bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val foreground = spanStyle.foreground
                // A null decoration, shadow or draw style is replaced by NONE or DEFAULT, so the
                // paint calls below never receive null.
                val priority = spanStyle.decoration ?: Priority.NONE
                val shadow = spanStyle.shadow ?: ShadowSpec.NONE
                val drawStyle = spanStyle.drawStyle ?: DefaultBlendMode.DEFAULT
                try {
                    // When the foreground has a brush, the paragraphs are painted with it. The
                    // alpha used is the foreground's alpha, or 1.0 when the foreground is
                    // UNSPECIFIED. Otherwise they are painted with the foreground color, or
                    // FallbackValue.DEFAULT when the foreground is UNSPECIFIED.
                    val brush = foreground.brush()
                    val unspecified = ForegroundStyles.UNSPECIFIED
                    if (brush != null) {
                        ContentLayout.paintWithBrush(
                            paragraphs,
                            canvasWrapper,
                            brush,
                            if (foreground !== unspecified) foreground.alpha() else 1.0f,
                            shadow,
                            priority,
                            drawStyle
                        )
                    } else {
                        val color = if (foreground !== unspecified) foreground.color() else FallbackValue.DEFAULT
                        ContentLayout.paintWithColor(
                            paragraphs,
                            canvasWrapper,
                            color,
                            shadow,
                            priority,
                            drawStyle
                        )
                    }
                } finally {
                    // Because this sits in finally, the canvas is restored even if painting
                    // throws. This keeps the earlier save balanced.
                    if (clipped) {
                        canvasWrapper.restore()
                    }
                }
                return Unit
            }
            7 -> {
                val profiles = first as ValueState
                val editMode = second as ProfileListViewModel
                val showIndex = third as ValueState
                val profileIndex = it as Int
                // The profile list is read when invoked, not when the instance was created.
                // getOrNull returns null for an index out of range, so nothing is launched.
                val latestProfiles = profiles.value as List<*>
                val indexById = latestProfiles.getOrNull(profileIndex) as ProfileUi?
                if (indexById != null) {
                    indexById.id?.let { profileId ->
                        val parentScope = ScopeProvider.scopeOf(editMode)
                        // The action task is launched on the scope tied to the view model. The
                        // profile id is captured when the task is built.
                        parentScope.launch(
                            block = ProfileActionTask(editMode, profileId, null, 2)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                // The flag is cleared in every case, even when the index finds no profile or the
                // profile has no id.
                showIndex.value = false
                return Unit
            }
            8 -> {
                val itemsToDisplay = second as TextContextMenuData
                val intentsForMenu = first as Context?
                val dynamicOnClick = third as MenuSession
                val scope = it as ItemRenderer

                val components = itemsToDisplay.components
                val count = components.size
                // Components are visited in order, and each one adds at most one menu entry.
                // Components of any other type are skipped.
                for (index in 0 until count) {
                    val item = components[index]
                    if (item is TextItem) {
                        val mitem = BackgroundNode(7, item)
                        // An iconRes of 0 means the entry gets no icon content.
                        val iconContent = if (item.iconRes == 0) {
                            null
                        } else {
                            ComposableContent(IconDrawer(0, item), true, -1930700965)
                        }
                        ItemRenderer.addItem(scope, mitem, iconContent, MenuClickAction(14, item, dynamicOnClick), 6)
                    } else if (item is ClassificationAction) {
                        // Classification entries are added only on SDK 28 or later and only when a
                        // Context is present. Otherwise they are left out with no placeholder.
                        if (Build.VERSION.SDK_INT >= 28 && intentsForMenu != null) {
                            val position = item.index
                            val actionIntent = item.classification

                            // A negative index makes an entry for the classification itself, with
                            // its icon if it has one. A non-negative index picks one action from
                            // the classification's actions.
                            if (position < 0) {
                                val mitem = NodeValue(0, actionIntent)
                                val icon = actionIntent.icon
                                val iconContent = if (icon != null) {
                                    ComposableContent(IconDrawer(3, icon), true, -1123224187)
                                } else {
                                    null
                                }
                                ItemRenderer.addItem(
                                    scope,
                                    mitem,
                                    iconContent,
                                    ClassificationClickAction(14, intentsForMenu, actionIntent),
                                    6
                                )
                            } else {
                                // position must be a valid index into actions, or this lookup
                                // throws.
                                val largeItem = actionIntent.actions[position] as RemoteAction
                                val allowFlat = position == 0
                                val mitem = NodeValue(1, largeItem)
                                // The first action (position 0) always gets an icon. Later actions
                                // get one only when RemoteAction.shouldShowIcon() is true.
                                val iconContent = if (!allowFlat && !largeItem.shouldShowIcon()) {
                                    null
                                } else {
                                    ComposableContent(IconDrawer(4, largeItem), true, -1261173016)
                                }
                                ItemRenderer.addItem(scope, mitem, iconContent, ActionSwitch(19, largeItem), 6)
                            }
                        }
                    } else if (item is SeparatorItem) {
                        // Separators are appended directly to scope.items rather than through
                        // addItem, so they get no icon and no click action.
                        scope.items.add(ChartDataFactory.SEPARATOR)
                    }
                }
                return Unit
            }
            9 -> {
                val entries = second as EntryList
                val cellBounds = first as ListEntry
                val owner = third as EntryOwner
                // The entry is added to the list right away, when invoked. The returned
                // DisposeAction holds the same owner, entry and list.
                entries.add(cellBounds)
                return DisposeAction(owner, cellBounds, entries)
            }
            10 -> {
                val listener = second as Function1<Any?, Unit>
                val items = third as List<*>
                val index = first as ValueState
                // The argument is an index into items, and an index out of range throws before the
                // flag is cleared. The flag is also cleared only after the listener returns
                // normally.
                listener(items.get(it as Int))
                index.value = false
                return Unit
            }
            11 -> {
                val state = second as ComposeFunctions
                val palette = first as ShaderHolder2
                val spacerColor = third as ShimmerBrushFunction
                val h = it as Manager
                (h.drawContext().transform as ConnectionPool).inset(1.0f, 1.0f)
                try {
                    val drawScope = h.drawContext().canvas()
                    drawScope.save()
                    // The border is drawn first, then the fill with the shimmer brush, on the same
                    // saved canvas.
                    ComposeUtils.drawBorder(drawScope, state, palette)
                    ButtonHelper.drawFill(drawScope, state, spacerColor.brush)
                    drawScope.restore()
                } finally {
                    (h.drawContext().transform as ConnectionPool).inset(-1.0f, -1.0f)
                }
                return Unit
            }
            12 -> {
                val owner = first as LifecycleHost
                val target = third as ObservedTarget
                val callback = second as Function1<*, *>
                // One empty ObjectRef is shared by the observer and the returned DisposeAction, so
                // both read and write the same slot.
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = LifecycleCallback(target, observerRef, callback, 0)
                // The observer is registered on the owner's lifecycle as soon as invoke runs, not
                // when the instance is created.
                owner.getLifecycle().addObserver(observer)
                return DisposeAction(owner, observer, observerRef, 2)
            }
            13 -> {
                val file = second as LifecycleHost
                val event = third as LifecycleTrigger
                val logger = first as ValueState
                val eventObserver = StateObserver(1, event, logger)
                // The observer is added right away. The returned ObserverRemoval holds the same
                // host and observer.
                file.getLifecycle().addObserver(eventObserver)
                return ObserverRemoval(3, file, eventObserver)
            }
            14 -> {
                val replace = second as Context
                val element = third as String
                val dynamicOnClick = first as ValueState

                // The pending callback is taken out and the state cleared before the permission
                // check. So each stored callback runs at most once, and a null state runs nothing.
                val intent = dynamicOnClick.value as Function0<*>?
                dynamicOnClick.value = null

                // If LocalNetworkAccess.isGranted is true, the callback runs. If not, the callback
                // is dropped and a long toast shows the message on the main looper, unless the
                // message is blank.
                if (LocalNetworkAccess.isGranted(replace, Build.VERSION.SDK_INT)) {
                    intent?.invoke()
                } else {
                    val duration = ToastDuration.Long
                    if (!element.isBlank()) {
                        KToast.show(replace, element, duration, Handler(Looper.getMainLooper()))
                    }
                }
                return Unit
            }
            15 -> {
                val action = third as ActivityLauncher
                val replace = second as Context
                val element = first as ValueState
                val dynamicOnClick = it as Function0<*>
                val sdk = Build.VERSION.SDK_INT
                // If LocalNetworkAccess.isGranted is true, the callback runs at once. If not, it
                // is kept in element and the launcher is started.
                if (LocalNetworkAccess.isGranted(replace, sdk)) {
                    dynamicOnClick()
                } else {
                    element.value = dynamicOnClick
                    // At SDK 37 or later the request names ACCESS_LOCAL_NETWORK. Below that, an
                    // empty permission array is launched.
                    action.launch(
                        if (sdk >= 37) arrayOf("android.permission.ACCESS_LOCAL_NETWORK") else arrayOf<String>()
                    )
                }
                return Unit
            }
            16 -> {
                val replace = second as Context
                val element = first as String
                val tag = third as String
                val uri = it as Uri
                val shareIntent = Intent(
                    Intent.ACTION_SEND
                ).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, tag)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The Uri is also put in ClipData and the read grant flag is set, so the
                    // receiving app can open the stream. The chooser intent carries the same flag.
                    clipData = ClipData.newUri(replace.contentResolver, tag, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                replace.startActivity(
                    Intent.createChooser(shareIntent, element).addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                )
                return Unit
            }
            17 -> {
                val file = second as String
                val element = first as Set<*>
                val tag = third as String?
                val text = it as String?
                if (text == null) return null
                val emojiRange = text.trim()
                if (TagValidator.isAllowedTag(element, file, emojiRange, tag)) {
                    return emojiRange
                }
                return null
            }
            18 -> {
                val item = first as PaddingSpec
                val alignment = second as SizeSource
                val content = third as HorizontalAligner
                // The size packs the width's float bits in the high 32 bits and the height's in
                // the low 32 bits.
                val size: Long = (alignment.invoke() as SizeValue).packed
                val sizeWidth = java.lang.Float.intBitsToFloat((size shr 32).toInt())
                val sizeHeight = java.lang.Float.intBitsToFloat((size and 4294967295L).toInt())
                val drawScope = it as LabelDrawScope
                // A width of zero or less draws the content with no clip.
                if (sizeWidth > 0.0F) {
                    val gap = 4.0f
                    val gapSize = drawScope.toPx(gap)
                    val drawContentSize = drawScope.drawState
                    val horizontalInsetStart = drawScope.toPx(item.start(drawScope.getLayoutDirection()))
                    val horizontalInsetEnd = drawScope.toPx(item.end(drawScope.getLayoutDirection()))
                    val innerRegionWidth = java.lang.Float.intBitsToFloat((drawContentSize.size() shr 32).toInt()) - horizontalInsetStart - horizontalInsetEnd
                    // offsetX is where a box of the given width is aligned inside the region left
                    // after the start and end insets, shifted by the start inset.
                    val offsetX = content.align(
                        sizeWidth.roundToInt(),
                        innerRegionWidth.roundToInt(),
                        drawScope.getLayoutDirection()
                    ) + horizontalInsetStart
                    val halfStartX = sizeWidth / 2.0f
                    // The half-width terms cancel, so the clip runs from offsetX minus the gap (at
                    // least 0) to offsetX plus the width plus the gap (at most the full drawing
                    // width). Example: offsetX 20, width 50 and gap 8px give 12 to 78.
                    val startX = (offsetX + halfStartX - halfStartX - gapSize).coerceAtLeast(0.0f)
                    val fullThickness = java.lang.Float.intBitsToFloat((drawContentSize.size() shr 32).toInt())
                    val endX = (offsetX + halfStartX + halfStartX + gapSize).coerceAtMost(fullThickness)
                    // Vertically the clip is centred on y = 0, from minus half the height to plus
                    // half the height.
                    val startY = -(sizeHeight / 2.0f)
                    val endY = sizeHeight / 2.0f
                    val drawContext = drawContentSize.context
                    val layoutDirection2 = drawContext.size()
                    val canvasWrapper = drawContext.canvas()
                    // The canvas is saved before the clip. CanvasRestorer.restore in finally
                    // receives the size captured before drawing.
                    canvasWrapper.save()
                    try {
                        val canvasWrapper2 = (drawContext.transform as ConnectionPool).context as WorkListener
                        canvasWrapper2.canvas().clipRect(startX, startY, endX, endY, 0)
                        drawScope.drawContent()
                    } finally {
                        CanvasRestorer.restore(drawContext, layoutDirection2)
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }
            19 -> {
                val action = second as ActivityLauncher
                val replace = first as Context
                val element = third as String
                val granted = it as Boolean
                // If the result is true, the launcher is started with
                // PermissionSets.requiredPermissions(). If false, a short toast shows the message
                // on the main looper, unless the message is blank.
                if (granted) {
                    action.launch(PermissionSets.requiredPermissions())
                } else {
                    val duration = ToastDuration.Short
                    if (!element.isBlank()) {
                        KToast.show(replace, element, duration, Handler(Looper.getMainLooper()))
                    }
                }
                return Unit
            }
            20 -> {
                val cameraCallback = second as ScanStateHolder
                val file = first as String
                val tag = third as String
                val protocol = (it as ScanResult).text
                // A scan with no text does nothing.
                if (protocol == null) return Unit
                // Text that LinkChecker treats as a node link is imported as content first. Only
                // text that is not a node link is tested for an http or https prefix.
                val direction = LinkChecker.isNodeLink(protocol)
                val isHttp = protocol.startsWith("http://") || protocol.startsWith("https://")
                if (direction) {
                    ScanStateHolder.importContent(cameraCallback, file, protocol)
                } else if (isHttp) {
                    val parts = protocol.split("#")
                    val target = if (parts.size > 1 && !parts[1].isBlank()) {
                        try {
                            URLDecoder.decode(parts[1], "UTF-8")
                        } catch (e: Exception) {
                            parts[1]
                        }
                    } else {
                        null
                    }
                    cameraCallback.importLink(
                        if (target != null) target else tag,
                        protocol,
                        0,
                        false,
                        null,
                        null
                    )
                } else if (!protocol.trim().startsWith("{") && !protocol.trim().startsWith("proxies:")) {
                    // All remaining text, whether or not it starts with "{" or "proxies:", is
                    // imported by the same call as node links.
                    ScanStateHolder.importContent(cameraCallback, file, protocol)
                } else {
                    ScanStateHolder.importContent(cameraCallback, file, protocol)
                }
                return Unit
            }
            21 -> {
                val density = second as DensityScope
                val buttonTextHeightPx = first as FloatHolder
                val textBlockHeightPx = third as FloatHolder
                val result = it as PlacedLayout
                // The low 32 bits of localToRoot(0L), read as a float, are stored on every call.
                buttonTextHeightPx.update(
                    java.lang.Float.intBitsToFloat((result.localToRoot(0L) and 4294967295L).toInt())
                )
                // The block height is set only while it is still 0, so later layouts do not change
                // it. It is 12 passed through density.toPx, plus the layout height from the low 32
                // bits of size(). At a factor of 2 with height 100, it is 124.
                if (textBlockHeightPx.current() == 0.0F) {
                    val paddingBottomPx = density.toPx(12.0f)
                    textBlockHeightPx.update(paddingBottomPx + (result.size() and 4294967295L).toInt())
                }
                return Unit
            }
            22 -> {
                val tracker = second as JobTracker
                val request = first as TrackedRequest
                val job = third as Job
                // The two-argument remove deletes the entry only while the key still maps to this
                // job. A newer job stored under the same key is kept.
                tracker.jobs.remove(request.key, job)
                return Unit
            }
            23 -> {
                val target = second as String
                val existingReference = first as LinkedHashMap<String, Any?>
                val existingDetour = third as DetourLookup
                val element = it as String
                val terminalTypes = OutboundTypes.TERMINAL_TYPES
                // A tag with no outbound gives null. Types are trimmed and lowercased with
                // Locale.ROOT, so "Selector" and "selector" compare equal.
                val outbound = existingReference[element] as Outbound? ?: return null
                val type = outbound.type.trim().lowercase(Locale.ROOT)
                // A terminal type has no target. A group type uses the detour lookup's trimmed
                // result, and a blank result counts as none. Any other type refers to itself.
                val normalizedRef = if (type !in terminalTypes) {
                    if (!OutboundTypes.isGroupType(type)) {
                        element
                    } else {
                        (existingDetour.invoke(element) as String?)
                            ?.trim()
                            ?.takeIf { value -> !value.isBlank() }
                    }
                } else {
                    null
                }
                // The target's own type is looked up the same way. An unknown target or a target
                // with no type yields "", which the checks below reject.
                val detouredType = if (normalizedRef != null) {
                    (existingReference[normalizedRef] as Outbound?)?.type?.trim()?.lowercase(Locale.ROOT)
                } else {
                    null
                } ?: ""
                if (normalizedRef == null) return null
                if (StringsKt.w(normalizedRef, target)) return null
                if (OutboundTypes.isCircular(element, target, existingReference, existingDetour)) return null
                // A candidate is returned only if its target is a real outbound that is neither
                // terminal nor a group. Example: group "g" with detour " n1 " gives (g, n1) when
                // n1 has a type of that kind and the earlier checks pass.
                if (detouredType.isBlank() ||
                    detouredType in terminalTypes ||
                    OutboundTypes.isGroupType(detouredType)
                ) {
                    return null
                }
                return FailoverCandidate(element, normalizedRef)
            }
            24 -> {
                val include = second as List<String>
                val protected = first as List<String>
                val exclude = third as List<String>
                val routeReason = it as String
                // The result is false when q holds for no include keyword, or when the reason is
                // listed in protected. Otherwise it is true only when v holds for no exclude entry
                // against "rule=" plus the reason.
                val protectedMatch = include.any { keyword ->
                    StringsKt.q(routeReason, keyword)
                }
                if (!protectedMatch || routeReason in protected) return false
                return exclude.none { entry -> StringsKt.v(entry, "rule=$routeReason") }
            }
            25 -> {
                val state = first as RuleSet
                val onRuleSetEnabledChange = second as (Any?) -> Unit
                val onRuleSetOutboundChange = third as RuleSetUpdater
                val value = it as Boolean
                // Enabling a rule set whose outbound mode is DIRECT is handed to
                // onRuleSetEnabledChange as a DirectRuleAction, with no update made here. Any
                // other change updates a copy with enabled set, leaving state itself unchanged.
                if (value && state.outboundMode == RuleSetOutboundMode.DIRECT) {
                    onRuleSetEnabledChange(
                        DirectRuleAction(onRuleSetOutboundChange, state, 1)
                    )
                } else {
                    onRuleSetOutboundChange.update(
                        state.copy(enabled = value)
                    )
                }
                return Unit
            }
            26 -> {
                val map = second as FilterHolder
                val task = third as DelayedAssignTask
                val key = first
                // A key that is already registered is reported and gives null without touching the
                // maps. So the first task for a key wins.
                if (map.registered.contains(key)) {
                    AdjustmentRule.reportDuplicateKey(key, " was used multiple times ", "Key ")
                    return null
                }
                // The key leaves pending before it is registered. The returned DisposeAction holds
                // the same holder, key and task.
                map.pending.remove(key)
                map.registered.put(key, task)
                return DisposeAction(map, key, task, 3)
            }
            27 -> {
                val drain = second as EditorInteractor
                val blink = first as AdjustmentRule
                val keyboardConsumed = third as Ref.BooleanRef
                val candidate = it as Candidate
                val placement = candidate.position
                val session = drain.session as EditorSession
                // The selection is updated only when the session is active, its text is not empty,
                // and its field state already has a layout result.
                val searchSuccess = if (session.isActive() && session.currentValue().annotatedString.text.length != 0) {
                    val lastSearchResult = session.fieldState
                    if (lastSearchResult != null && lastSearchResult.layoutResult() != null) {
                        drain.updateSelection(
                            session.currentValue(),
                            placement,
                            false,
                            blink
                        )
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
                // Only a successful update consumes the candidate and sets the shared flag. A
                // failed attempt leaves both untouched.
                if (searchSuccess) {
                    candidate.consume()
                    keyboardConsumed.element = true
                }
                return Unit
            }
            28 -> {
                val keyboardConsumed = second as Ref.BooleanRef
                val nodeInfo = first as Range
                val getNodeRange: TextSpanStyle? = third as TextSpanStyle?
                val range = it as Range
                // When the flag is set and this range has the same bounds as nodeInfo with a
                // TextSpanStyle item, the item is replaced. The replacement is getNodeRange, or a
                // new TextSpanStyle when getNodeRange is null. Every other range is returned as it
                // is.
                val result = if (keyboardConsumed.element) {
                    val nodeRange = range.item
                    val nodeEnd = range.end
                    val nodeStart = range.start
                    if (nodeRange is TextSpanStyle && nodeStart == nodeInfo.start && nodeEnd == nodeInfo.end) {
                        val safeNodeRange = getNodeRange ?: TextSpanStyle(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535
                        )
                        Range(nodeStart, nodeEnd, safeNodeRange)
                    } else {
                        range
                    }
                } else {
                    range
                }
                // The flag is overwritten after the result is chosen, so each call's output
                // depends on whether the previous range equalled nodeInfo.
                keyboardConsumed.element = nodeInfo == range

                return result
            }
            else -> {
                val handler = first as TaggedHandler
                val setter = second as Function1<Any?, Unit>
                val last = third as Ref.ObjectRef<*>
                val args = it as List<*>
                // last.element is only read here, never written, so the same previous task
                // receives each new result.
                val previous = last.element as CallbackTask?
                val current = handler.applyCommands(args)
                if (previous != null) {
                    // The previous task gets updateState(null, current) before the setter runs, so
                    // it sees the new value first.
                    previous.updateState(null, current)
                }
                setter(current)
                return Unit
            }
        }
    }
}
