/*
 * Packs many unrelated one-argument callbacks into one Function1 type. The integer given at
 * construction picks a branch of invoke, and each branch reads the four captured slots back with
 * the casts it needs. The branches cover animation frames, text layout, lazy list content,
 * clipboard copy with styled spans, outbound group lookup, dialog actions and settings writes. The
 * secondary constructors fix the branch number and place their arguments into the slots in the
 * order that branch reads them, so a slot mix-up only shows up as a ClassCastException when invoke
 * runs. Several branches share state with their caller through Ref holders that they update in
 * place.
 */
@file:Suppress("UNCHECKED_CAST", "PropertyName")

package unnamed

import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots are typed Any? so one class can carry any branch's captures; nothing checks at
 * construction that the slots suit the chosen branch.
 */
class SwitchLambda2(
    /** `$switch` — selects which `when` body this lambda runs. */
    val `$switch`: Int,
    // Captured fields, whose meaning depends on $switch.
    val `$captured-a`: Any?,
    val `$captured-b`: Any?,
    val `$captured-c`: Any?,
    val `$captured-d`: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the branch 10 callback. The flag goes last, into slot d, while the setter, initial
     * state and saved bundle fill slots a to c, matching the casts in that branch.
     */
    constructor(wasTargetStateChanged: Ref.BooleanRef, targetStateSetter: tz1, initialState: c02, savedState: Bundle?) :
        this(10, targetStateSetter, initialState, savedState, wasTargetStateChanged)

    /**
     * Builds the branch 6 callback. The Int argument is dropped, and props lands in slot d after
     * sizes, lastSize and placeables.
     */
    constructor(sizes: ArrayList<*>?, lastSize: Ref.IntRef, placeables: List<*>, ignored: Int, props: ej1) :
        this(6, sizes, lastSize, placeables, props)

    /**
     * Builds the branch 1 callback. onResult goes into slot c and vpnAppsState into slot d,
     * swapped from the parameter order, which is the order branch 1 reads them.
     */
    constructor(vpnApps: List<*>, vm: SettingsViewModel, vpnAppsState: ty1, onResult: Function1<*, *>) :
        this(1, vpnApps, vm, onResult, vpnAppsState)

    /**
     * Any value of $switch without its own case, such as 18 or a negative number, falls into the
     * final else branch that changes the app language. Most branches return Unit. Branch 12
     * returns the built group info or null, and branches 2, 7, 13, 16 and 17 return whatever their
     * last call yields.
     */
    override fun invoke(p1: Any?): Any? {
        return when (`$switch`) {
            // Called with the per-frame animation state. When uc.a yields a value different from
            // the frame's current one, that value is written to both the animatable and the
            // captured state before target runs, so target observes it. Only after that is a()
            // called on the frame state and wasCancelled set for the caller. When the values are
            // equal, only target runs.
            0 -> {
                val animatable = `$captured-a` as uc
                val animationState = `$captured-b` as xd
                val target = `$captured-c` as Function1<Any?, Any?>?
                val wasCancelled = `$captured-d` as Ref.BooleanRef
                val animationStateResult = p1 as vd
                yl3.g(animationStateResult, animatable.c)
                val pre = animationStateResult.e
                val clampedValue = uc.a(animatable, pre.value)
                if (clampedValue != pre.value) {
                    animatable.c.e.value = clampedValue
                    animationState.e.value = clampedValue
                    target?.invoke(animatable)
                    animationStateResult.a()
                    wasCancelled.element = true
                } else {
                    target?.invoke(animatable)
                }
                Unit
            }
            1 -> {
                val vpnApps = `$captured-a` as List<AppInfo>
                val vm = `$captured-b` as SettingsViewModel
                val vpnAppsState = `$captured-d` as ty1
                val onResult = `$captured-c` as Function1<Any?, Any?>
                // Apps already in vpnApps come first, so when a package name appears in both lists
                // the vpnApps entry survives. For example, vpnApps [A:x] with group apps [B:x,
                // C:y] gives [A, C].
                val rawGroup = p1 as AppGroup
                // Keep the first app for each package name
                val mergedApps = (vpnApps + rawGroup.apps)
                    .distinctBy { it.packageName }
                val merged = rawGroup.copy(apps = mergedApps)
                // The same merged copy is both submitted and captured in the bl object, so both
                // work on one list.
                AppGroupActions.submit(onResult, merged, bl(vm, merged, vpnAppsState, 2))
                Unit
            }
            2 -> {
                val textLayoutHolder = `$captured-a` as um1
                val layoutState = `$captured-b` as yq3
                val newTextLayoutInput = `$captured-c` as tq3
                val measurePolicy = `$captured-d` as r91
                // Relayout happens only when b() returns true; otherwise nothing is touched and
                // ca(1) is still returned.
                if (textLayoutHolder.b()) {
                    val text = textLayoutHolder.d
                    val style = textLayoutHolder.v
                    val overflow = textLayoutHolder.w
                    // resultRef is handed to zo while still empty and is filled only after
                    // paragraph.a returns, so anything reading it during that call sees null.
                    // Afterwards it holds the same result that is stored in layoutState.b and
                    // textLayoutHolder.e.
                    val resultRef = Ref.ObjectRef<cr3>()
                    val layoutInput = zo(29, text, style, resultRef, false)
                    val paragraph = layoutState.a
                    paragraph.a(newTextLayoutInput, measurePolicy, layoutInput, overflow)
                    val textLayoutResult = cr3(layoutState, paragraph)
                    layoutState.b.set(textLayoutResult)
                    resultRef.element = textLayoutResult
                    textLayoutHolder.e = textLayoutResult
                }
                ca(1)
            }
            3 -> {
                // targetValue holds the value seen on the previous frame, and delta is the
                // movement since then. targetValue moves to the current value before the check, so
                // the next frame measures from here. Example: a previous value of 10 and a current
                // value of 25 give a delta of 15. If 14 is consumed, 1 is left over, which is
                // above 0.5, so a() runs. If 14.7 is consumed, 0.3 is left over and a() is not
                // called.
                val targetValue = `$captured-a` as Ref.FloatRef
                val decayAnimationSpec = `$captured-b` as jj1
                val targetVelocity = `$captured-c` as Ref.FloatRef
                val animationStateResult = p1 as vd
                val delta = (animationStateResult.e.value as Number).toFloat() - targetValue.element
                val consumed = decayAnimationSpec.a(delta)
                targetValue.element = (animationStateResult.e.value as Number).toFloat()
                // targetVelocity is refreshed on every frame, including the one where a() is
                // called, so the caller keeps the last frame's velocity.
                targetVelocity.element = (animationStateResult.a.b.invoke(animationStateResult.f) as Number).toFloat()
                // Stop once part of the delta could not be consumed
                if (Math.abs(delta - consumed) > 0.5F) {
                    animationStateResult.a()
                }
                Unit
            }
            4 -> {
                val items = `$captured-a` as List<*>
                val expandedGroups = `$captured-b` as dj3
                val expandedApps = `$captured-c` as dj3
                val enabledVpnAppGroups = `$captured-d` as ty1
                val lazyListScope = p1 as vl1
                // An empty list takes a separate vl1.N call with a84.l instead of registering zero
                // items.
                if (items.isEmpty()) {
                    vl1.N(lazyListScope, null, a84.l, 3)
                } else {
                    // The key, content type and content lambdas all index into the same items
                    // list, so they stay aligned by position. expandedGroups, expandedApps and
                    // enabledVpnAppGroups reach each row through gp0.
                    val keyFactory = d80(24)
                    val itemCount = items.size
                    val itemKeyOf = ti(9, keyFactory, items)
                    val itemContentTypeOf = vi(items, 7)
                    val itemContent = gp0(items, expandedGroups, expandedApps, enabledVpnAppGroups)
                    lazyListScope.O(
                        itemCount,
                        itemKeyOf,
                        itemContentTypeOf,
                        e20(itemContent, true, 802480018)
                    )
                }
                Unit
            }
            5 -> {
                val playTimeOverride = `$captured-a` as ty1
                val transition = `$captured-b` as fb1
                val durationScale = `$captured-c` as Ref.FloatRef
                val scope = `$captured-d` as CoroutineScope
                // Receives a frame time in nanoseconds. When playTimeOverride holds a state, that
                // state's value replaces the frame time when play time is computed.
                val frameTimeNanos = p1 as Long
                val overrideState = playTimeOverride.value as dj3?
                val frameTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val animations = transition.a
                // A Long.MIN_VALUE in transition.c means no start time has been set yet. On the
                // first frame, or whenever the duration scale read from the coroutine context
                // differs from the cached one, the start resets to this frame. Every animation is
                // then flagged with l, so each one measures its play time from zero again.
                if (transition.c == Long.MIN_VALUE || durationScale.element != yl3.f(scope.coroutineContext)) {
                    transition.c = frameTimeNanos
                    val content = animations.c
                    val size = animations.i
                    for (index in 0 until size) {
                        (content[index] as cb1).l = true
                    }
                    durationScale.element = yl3.f(scope.coroutineContext)
                }
                val scale = durationScale.element
                // Animations are also flagged with l here, so their timing starts afresh once the
                // scale turns nonzero. No division happens in this branch, so a zero scale is
                // never used as a divisor.
                if (scale == 0.0F) {
                    // A scale of zero jumps every animation to its target value
                    val content = animations.c
                    val size = animations.i
                    for (index in 0 until size) {
                        val animation = content[index] as cb1
                        animation.i.value = animation.j.c
                        animation.l = true
                    }
                } else {
                    // Play time is the elapsed nanoseconds divided by the scale, then truncated.
                    // Example: a start of 1,000,000, a frame of 3,000,000 and a scale of 2.0 give
                    // 1,000,000. An animation flagged with l records that as its offset m, so its
                    // own play time is 0 on this frame and 1,000,000 when the frame reaches
                    // 5,000,000.
                    val playTimeNanos = ((frameTime - transition.c) / scale).toLong()
                    val content = animations.c
                    val size = animations.i
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as cb1
                        // Animations whose k is already true are skipped and keep their last
                        // value. For the others, k is recomputed from j.g after each step.
                        if (!animation.k) {
                            animation.n.b.value = false
                            if (animation.l) {
                                animation.l = false
                                animation.m = playTimeNanos
                            }
                            val playTime = playTimeNanos - animation.m
                            animation.i.value = animation.j.b(playTime)
                            animation.k = animation.j.g(playTime)
                        }
                        if (!animation.k) {
                            allFinished = false
                        }
                    }
                    // d is true while at least one animation still has k false, and false once
                    // every one reports k.
                    transition.d.value = !allFinished
                }
                Unit
            }
            6 -> {
                val sizes = `$captured-a` as MutableList<Any?>?
                val lastSize = `$captured-b` as Ref.IntRef
                val placeables = `$captured-c` as List<*>
                val props = `$captured-d` as ej1
                // Sums item sizes along the main axis from measurables.e. When e is null,
                // itemsCount is 0 and the loop adds nothing.
                val measurables = p1 as uk2
                val itemsCount = measurables.e?.a() ?: 0
                var itemsSizes = 0
                for (index in 0 until itemsCount) {
                    val layout = measurables.e
                    // Vertical takes the low half and any other orientation takes the high half. A
                    // width of 100 in the top 32 bits and a height of 50 in the bottom gives 50
                    // when vertical and 100 otherwise. An absent layout leaves packed at 0, so
                    // that item adds 0.
                    var packed = 0L
                    // The packed value holds width in the high and height in the low 32 bits
                    val itemSize =
                        if (props.q == ub2.Vertical) {
                            if (layout != null) {
                                packed = layout.c(index)
                            }
                            packed and 0xffffffffL
                        } else {
                            if (layout != null) {
                                packed = layout.c(index)
                            }
                            packed shr 32
                        }
                    itemsSizes += itemSize.toInt()
                }
                // The total is appended only when a sizes list was supplied. lastSize advances by
                // one per call while it differs from placeables.size.
                sizes?.add(itemsSizes)
                if (lastSize.element != placeables.size) {
                    lastSize.element++
                }
                Unit
            }
            7 -> {
                val node = `$captured-a` as hl1
                val span = `$captured-b` as tk1
                val style = `$captured-c` as rk3
                val defaultStyle = `$captured-d` as wk2
                // qq combines the span, style and default into one style. That style is stored on
                // the node before t3(8, node) is created and returned, so t3 sees the merged
                // value.
                val mergedStyle = qq(span, style, defaultStyle)
                node.c = mergedStyle
                t3(8, node)
            }
            8 -> {
                val items = `$captured-a` as List<*>
                val logLevelSelected = `$captured-b` as ar1
                val expandedGroups = `$captured-c` as dj3
                val expandedCategories = `$captured-d` as dj3
                val lazyListScope = p1 as vl1
                // Two fixed rows with the constant keys logs_search and logs_categories are
                // emitted before the items. They stay at the top and are present even when items
                // is empty. Both rows use gr1 with the same selected log level and differ in their
                // expansion state and in the last argument, 0 or 1.
                val searchContent = gr1(logLevelSelected, expandedGroups, 0)
                vl1.N(
                    lazyListScope,
                    "logs_search",
                    e20(
                        searchContent,
                        true,
                        -1089197292,
                    ),
                    2
                )
                val categoriesContent = gr1(logLevelSelected, expandedCategories, 1)
                vl1.N(
                    lazyListScope,
                    "logs_categories",
                    e20(
                        categoriesContent,
                        true,
                        -308140405,
                    ),
                    2
                )
                val itemCount = items.size
                val itemContentTypeOf = vi(items, 8)
                val itemContent = ir1(items)
                // Unlike branch 4, items are registered with a null key, and their content type
                // comes from vi(items, 8).
                lazyListScope.O(
                    itemCount,
                    null,
                    itemContentTypeOf,
                    e20(
                        itemContent,
                        true,
                        802480018,
                    ),
                )
                Unit
            }
            9 -> {
                val decayAnimationTargetValue = `$captured-a` as Ref.FloatRef
                val reverseAnimationSpec = `$captured-b` as zw1
                val rotaryScrollEventSpec = `$captured-c` as z73
                val onDrag = `$captured-d` as r3
                val animationStateResult = p1 as vd
                // decayAnimationTargetValue keeps the value accepted so far, and newCumulative is
                // the movement since then.
                val curval = (animationStateResult.e.value as Number).toFloat()
                val newCumulative = curval - decayAnimationTargetValue.element
                // The z73 step runs only when xf1.m(newCumulative) is false. If xf1.m is also
                // false for the part that zw1.e leaves over, a() is called and the early return
                // skips both the update and onDrag. Otherwise the full delta, not the consumed
                // share, is added to the accepted value.
                if (!xf1.m(newCumulative)) {
                    // Stop when the scroll did not consume the whole delta
                    if (!xf1.m(newCumulative - reverseAnimationSpec.e(rotaryScrollEventSpec, newCumulative))) {
                        animationStateResult.a()
                        return Unit
                    }
                    decayAnimationTargetValue.element += newCumulative
                }
                // onDrag receives the accepted total, which may be unchanged on this frame, and a
                // true result calls a() on the frame state.
                if (onDrag.invoke(decayAnimationTargetValue.element) as Boolean) {
                    animationStateResult.a()
                }
                Unit
            }
            10 -> {
                val targetStateSetter = `$captured-a` as tz1
                val initialState = `$captured-b` as c02
                val savedState = `$captured-c` as Bundle?
                val wasTargetStateChanged = `$captured-d` as Ref.BooleanRef
                val targetState = p1 as lz1
                // The flag is set before the setter runs, so it reads true even if the setter
                // throws. An empty list is always passed as the last argument.
                wasTargetStateChanged.element = true
                targetStateSetter.a(initialState, savedState, targetState, emptyList<Any?>())
                Unit
            }
            11 -> {
                val clipboard = `$captured-a` as lx
                val context = `$captured-b` as Context
                val copiedMessage = `$captured-c` as String
                val clipTip = `$captured-d` as ty1
                // p1 is the text to copy. he parses it, and when the result carries no spans, the
                // plain String is copied unchanged.
                val highlightedText = p1 as String
                var clipText: CharSequence = highlightedText
                val annotatedString = he(highlightedText)
                val clipboardManager = (clipboard as v5).a()
                val spans: List<*> = annotatedString.i ?: emptyList<Any?>()
                if (spans.isNotEmpty()) {
                    // Each span style is written to a parcel and attached as a Base64 annotation
                    val builder = SpannableString(clipText)
                    // One parcel holder is reused across spans. Each span recycles the previous
                    // parcel and obtains a fresh one, so every annotation carries only that span's
                    // bytes. The parcel obtained here is recycled on the first pass.
                    val spanParcel = du0(0)
                    spanParcel.b = Parcel.obtain()
                    for (index in 0 until spans.size) {
                        val span = spans[index] as ge
                        val style = span.a as vh3
                        val start = span.b
                        val end = span.c
                        spanParcel.b.recycle()
                        spanParcel.b = Parcel.obtain()
                        val color = style.a
                        val background = style.l
                        val letterSpacing = style.h
                        val fontSize = style.b
                        val unspecifiedColor = vx.g
                        // Each attribute is written only when set, as a tag byte from 1 to 12
                        // followed by its value, so the order of these checks fixes the byte
                        // layout a reader has to follow.
                        if (color.a() != unspecifiedColor) {
                            spanParcel.a(1.toByte())
                            spanParcel.d(style.a.a())
                        }
                        val unspecifiedUnit = bs3.c
                        if (!bs3.a(fontSize, unspecifiedUnit)) {
                            spanParcel.a(2.toByte())
                            spanParcel.c(fontSize)
                        }
                        val fontWeight = style.c
                        if (fontWeight != null) {
                            spanParcel.a(3.toByte())
                            spanParcel.b.writeInt(fontWeight.c)
                        }
                        val fontStyle = style.d
                        if (fontStyle != null) {
                            val value = fontStyle.a
                            spanParcel.a(4.toByte())
                            // The byte is 1 only for a value of 1; values such as 0 or 5 both give
                            // 0.
                            spanParcel.a(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
                        }
                        val fontSynthesis = style.e
                        if (fontSynthesis != null) {
                            val value = fontSynthesis.a
                            spanParcel.a(5.toByte())
                            // Maps 0 to 0, 65535 to 1, 1 to 2 and 2 to 3, and any other value to
                            // 0; for example, a value of 1 writes the byte 2.
                            val encodedSynthesis =
                                if (value != 0) {
                                    if (value == 65535) {
                                        1
                                    } else if (value == 1) {
                                        2
                                    } else if (value == 2) {
                                        3
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            spanParcel.a(encodedSynthesis.toByte())
                        }
                        val fontFeatureSettings = style.g
                        if (fontFeatureSettings != null) {
                            spanParcel.a(6.toByte())
                            spanParcel.b.writeString(fontFeatureSettings)
                        }
                        if (!bs3.a(letterSpacing, unspecifiedUnit)) {
                            spanParcel.a(7.toByte())
                            spanParcel.c(letterSpacing)
                        }
                        val baselineShift = style.i
                        if (baselineShift != null) {
                            spanParcel.a(8.toByte())
                            spanParcel.b(baselineShift.a)
                        }
                        val textGeometricTransform = style.j
                        if (textGeometricTransform != null) {
                            spanParcel.a(9.toByte())
                            spanParcel.b(textGeometricTransform.a)
                            spanParcel.b(textGeometricTransform.b)
                        }
                        if (background != unspecifiedColor) {
                            spanParcel.a(10.toByte())
                            spanParcel.d(background)
                        }
                        val textDecoration = style.m
                        if (textDecoration != null) {
                            spanParcel.a(11.toByte())
                            spanParcel.b.writeInt(textDecoration.a)
                        }
                        val shadow = style.n
                        if (shadow != null) {
                            spanParcel.a(12.toByte())
                            spanParcel.d(shadow.a)
                            val offset = shadow.b
                            // The offset packs two floats as raw bits, the first in the high 32
                            // bits and the second in the low 32 bits. Each is unpacked with
                            // Float.fromBits before it is written.
                            spanParcel.b(Float.fromBits((offset shr 32).toInt()))
                            spanParcel.b(Float.fromBits((offset and 0xffffffffL).toInt()))
                            spanParcel.b(shadow.c)
                        }
                        // The annotation covers the span's own start and end.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at
                        // either edge.
                        builder.setSpan(
                            Annotation(
                                "androidx.compose.text.SpanStyle",
                                Base64.encodeToString(spanParcel.b.marshall(), 0)
                            ),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    clipText = builder
                }
                // The label "plain text" is only the clip description; the styled spans travel
                // inside the CharSequence itself.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", clipText))
                val preferredDuration = ToastDuration.Short
                // A blank message skips the toast, but clipTip is cleared either way.
                if (copiedMessage.isNotBlank()) {
                    ToastUtils.show(
                        context,
                        copiedMessage,
                        preferredDuration,
                        Handler(Looper.getMainLooper()),
                    )
                }
                clipTip.value = null
                Unit
            }
            12 -> {
                val defaultOutbound = `$captured-a` as p
                val subscriptionOutbound = `$captured-b` as p
                val targetTag = `$captured-c` as String
                val allListedOutbounds = `$captured-d` as LinkedHashMap<*, *>
                // Returns an OutboundGroupInfo only for an outbound that can reach targetTag, and
                // null otherwise.
                val outbound = p1 as Outbound
                var groupInfo: Any? = null
                // A blank default string is treated like a missing one, and either case makes this
                // branch return null at once.
                val defaultOutboundString =
                    (defaultOutbound.invoke(outbound.tag) as String?)
                        ?.let {
                            if (it.isBlank()) {
                                null
                            } else {
                                it
                            }
                        }
                if (defaultOutboundString != null) {
                    // The subscription string falls back to the default when it is absent or
                    // blank. For example, a default of "a" and a subscription of "  " give "a" for
                    // both.
                    val subscriptionOutboundString =
                        (subscriptionOutbound.invoke(outbound.tag) as String?)
                            ?.takeIf { !it.isBlank() }
                            ?: defaultOutboundString
                    // Duplicates are dropped while keeping first order. This list is stored as it
                    // is, and a filtered, mapped copy of it becomes parsedOutbounds.
                    val outboundsList: List<String> = (outbound.outbounds ?: emptyList<String>()).distinct()
                    // Either string reaching targetTag is enough, and the second reaches call runs
                    // only when the first returns false.
                    if (OutboundGroups.reaches(defaultOutboundString, targetTag, allListedOutbounds, subscriptionOutbound) ||
                        OutboundGroups.reaches(subscriptionOutboundString, targetTag, allListedOutbounds, subscriptionOutbound)
                    ) {
                        // The sequence is lazy, so the filter, mapping and deduplication run
                        // element by element only inside toList. Entries that the zo mapper turns
                        // into null are dropped.
                        val parsedOutbounds =
                            outboundsList
                                .asSequence()
                                .filter(ai(defaultOutboundString, 11) as (String) -> Boolean)
                                .mapNotNull(zo(targetTag, allListedOutbounds, subscriptionOutbound, 23) as (String) -> Any?)
                                .distinctBy(wv2.c as (Any) -> Any?)
                                .toList()
                        groupInfo = OutboundGroupInfo(
                            outbound.tag,
                            defaultOutboundString,
                            subscriptionOutboundString,
                            outboundsList,
                            parsedOutbounds,
                            OutboundGroups.resolve(outbound.tag, defaultOutbound, allListedOutbounds, emptySet<Any?>())
                        )
                    }
                }
                groupInfo
            }
            13 -> RuleSetRepository.c(`$captured-a` as File, `$captured-b` as Ref.ObjectRef<Boolean>, `$captured-c` as String, `$captured-d` as RuleSetRepository, p1 as ut2)
            14 -> {
                val onAccept = `$captured-a` as Function0<*>
                val onGoToSettings = `$captured-b` as Function0<*>
                val onCancel = `$captured-c` as Function0<*>
                val showHint = `$captured-d` as ty1
                // Dispatch goes by ordinal, so reordering the DialogAction constants changes which
                // callback runs. Ordinal 1 only sets showHint and calls none of the three
                // callbacks.
                when ((p1 as DialogAction).ordinal) {
                    0 -> onAccept()
                    1 -> showHint.value = true
                    2 -> onGoToSettings()
                    3 -> onCancel()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            15 -> {
                val lastGroupedTime = `$captured-a` as Ref.FloatRef
                val m_plus_n_sum = `$captured-b` as dj3
                val n = `$captured-c` as dj3
                val totalSize = `$captured-d` as dj3
                val it = p1 as fu2
                // Copies the captured values into the fu2 receiver. Each state is read when invoke
                // runs, and the same m_plus_n_sum value goes to both s and t.
                it.J(lastGroupedTime.element)
                it.s((m_plus_n_sum.value as Number).toFloat())
                it.t((m_plus_n_sum.value as Number).toFloat())
                it.w((n.value as Number).toFloat())
                it.c((totalSize.value as Number).toFloat())
                it.k(2)
                Unit
            }
            // Branches 16 and 17 return the repository's result directly. The BooleanRef they pass
            // is shared with the caller, so any change the repository makes to it is visible after
            // invoke.
            16 -> SettingsRepository.k(`$captured-a` as String, `$captured-b` as Set<*>, `$captured-c` as Set<*>, `$captured-d` as Ref.BooleanRef, p1 as AppSettings)
            17 -> SettingsRepository.c(`$captured-a` as String, `$captured-b` as String, `$captured-c` as Map<*, *>, `$captured-d` as Ref.BooleanRef, p1 as AppSettings)
            else -> {
                val vm = `$captured-a` as SettingsViewModel
                val context = `$captured-b` as Context
                val savedSuccessMessageString = `$captured-c` as String
                val showThemeSelectionAlert = `$captured-d` as ty1
                // p1 indexes AppLanguage.entries, so it must lie in 0 until entries.size; any
                // other Int throws.
                val language = AppLanguage.entries[p1 as Int]
                // launch returns without waiting for x22, so the alert is hidden and the success
                // toast posted before the language change has necessarily finished.
                g14.a(vm).launch(block = x22(vm, language, null, 14) as suspend CoroutineScope.() -> Unit)
                showThemeSelectionAlert.value = false
                val preferredDuration = ToastDuration.Long
                if (savedSuccessMessageString.isNotBlank()) {
                    ToastUtils.show(
                        context,
                        savedSuccessMessageString,
                        preferredDuration,
                        Handler(Looper.getMainLooper()),
                    )
                }
                Unit
            }
        }
    }
}
