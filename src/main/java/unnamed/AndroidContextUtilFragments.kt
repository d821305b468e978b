/*
 * Functions moved verbatim out of AndroidContextUtil.kt: a copy of the library's lazy list (LazyList), a copy of the
 * library's predictive back handler (BackEventHandler, with its restart lambda ok2 from RuleSetHubLambdas.kt) and the
 * uncalled profile card (ProfileCard) with its press-scale modifier (pressScaleModifier, over the unwritten glass helper
 * rf1.J), and the uncalled applyInteraction (its element ui2 may be hoverable's or focusable's: nothing tells which).
 * Nothing in the program calls them; this file stays out of the build (README, "Files left out of the build").
 */
package unnamed

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import com.google.gson.Gson
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.HubRuleSet
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.model.UpdateStatus
import java.io.File
import java.lang.ref.WeakReference
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParserException

fun LazyList(
    modifier: aw1,
    state: tj1,
    layoutConfig: t41,
    contentPadding: fd2,
    flingBehavior: mj0,
    userScrollEnabled: Boolean,
    overscroll: mc2,
    verticalArrangement: bm,
    horizontalAlignment: zl,
    content: Function1<*, *>,
    composer: f31,
    changed: Int,
    changed1: Int
) {
    // dirty holds ten slots, modifier through verticalArrangement, and dirty1 holds
    // horizontalAlignment and content. Slots 4 and 5 are compared against the constants false and
    // true, not against parameters.
    composer.b0(708740370)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed picks composer.h instead of composer.f for layoutConfig.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(layoutConfig) else composer.h(layoutConfig)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.f(overscroll)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.f(verticalArrangement)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(horizontalAlignment)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(content)) 32 else 16)
    }
    // 306783378 is 0x12492492, the value when every slot of dirty reads 2. dirty1 only has to show
    // 2 and 16 for its two slots.
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.X()
        // When bit 0 of changed is set and composer.B returns false, composer.V is called between
        // X and q.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        }
        composer.q()
        val shifted = dirty shr 3
        val stateBits = shifted and 0xe
        val contentFlags = stateBits or (dirty1 and 0x70)
        // The provider below is rebuilt only when state changes, and content reaches it through
        // latestContent returned by c53.C.
        val latestContent = c53.C(content, composer)
        // This is the change test used for every remembered value below. A slot of 4 forces a
        // rebuild. A slot of 2 skips comparing, since (2 xor 6) = 4 is not above 4. An unset slot
        // of 0, with (0 xor 6) = 6, falls back to composer.f. A slot of 6 leads to a rebuild only
        // through the y30.a marker.
        val providerChanged = ((contentFlags and 0xe) xor 6) > 4 && composer.f(state) || (contentFlags and 6) == 4
        var providerRef = composer.P()
        val empty = y30.a
        if (providerChanged || providerRef === empty) {
            val policy = mq2.Y
            val intervals = c53.j(policy, bp0(latestContent, 14))
            val provider = c53.j(policy, cb(25, intervals, state))
            // yi1 is built from the provider state, the dj3 class and the name and signature of
            // getValue, and it is then used as a KProperty0 by the semantics modifier, the measure
            // policy and pe1.c.
            providerRef = yi1(0, provider, dj3::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            composer.j0(providerRef)
        }
        val itemProvider = providerRef as KProperty0<*>
        // (dirty shr 9) and 0x70 moves slot 4, the false constant at 0x6000, into the second slot
        // for the semantics test.
        val semanticsFlags = stateBits or ((dirty shr 9) and 0x70)
        val semanticsChanged = (((semanticsFlags and 0xe) xor 6) > 4 && composer.f(state) || (semanticsFlags and 6) == 4) or
            (((semanticsFlags and 0x70) xor 0x30) > 32 && composer.g(false) || (semanticsFlags and 0x30) == 32)
        var semanticsRef = composer.P()
        if (semanticsChanged || semanticsRef === empty) {
            semanticsRef = km1(state)
            composer.j0(semanticsRef)
        }
        val semanticsState = semanticsRef as km1
        var scopeRef = composer.P()
        // The coroutine scope is created once and never rebuilt, because only the y30.a marker
        // triggers its creation.
        if (scopeRef === empty) {
            scopeRef = xs0.h(EmptyCoroutineContext, composer)
            composer.j0(scopeRef)
        }
        val coroutineScope = scopeRef as CoroutineScope
        val graphicsContext = composer.j(o40.g) as a41
        // Sticky headers are passed only when composer.j(o40.w) is false, and null otherwise.
        val stickyHeaders = if (!(composer.j(o40.w) as Boolean)) m63.o else null
        // policyFlags gathers the slots the measure policy depends on. state, layoutConfig,
        // contentPadding and the two constants stay in place, horizontalAlignment moves from
        // dirty1 to 0x380000, and verticalArrangement moves down 6 bits to 0x1c00000.
        // flingBehavior, userScrollEnabled and overscroll are not part of this test.
        val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
        val stateChanged = ((policyFlags and 0x70) xor 0x30) > 32 && composer.f(state) || (policyFlags and 0x30) == 32
        val configChanged = (((policyFlags and 0x380) xor 0x180) > 256 && composer.f(layoutConfig) || (policyFlags and 0x180) == 256) or
            stateChanged or
            (((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.f(contentPadding) || (policyFlags and 0xc00) == 2048) or
            (((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.g(false) || (policyFlags and 0x6000) == 16384) or
            (((0x70000 and policyFlags) xor 0x30000) > 131072 && composer.g(true) || (policyFlags and 0x30000) == 131072) or
            (((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.f(horizontalAlignment) || (policyFlags and 0x180000) == 1048576)
        val policyChanged = (((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(verticalArrangement) || (policyFlags and 0xc00000) == 8388608) or
            // graphicsContext is compared directly, so a new instance also rebuilds the measure
            // policy.
            configChanged or composer.f(graphicsContext)
        var policyRef = composer.P()
        if (policyChanged || policyRef === empty) {
            policyRef = cj1(state, contentPadding, itemProvider, layoutConfig, verticalArrangement, horizontalAlignment,
                coroutineScope, graphicsContext, stickyHeaders)
            composer.j0(policyRef)
        }
        val measurePolicy = policyRef as wk1
        val orientation = ub2.Vertical
        val scrollModifier: aw1
        // With scrolling disabled, the nested-scroll modifier is replaced by the plain xv1.a. The
        // flag is still passed to ys1.B and xy3.o.
        if (userScrollEnabled) {
            composer.a0(27281635)
            val nestedChanged = (stateBits xor 6) > 4 && composer.f(state) || (shifted and 6) == 4
            var nestedRef = composer.P()
            if (nestedChanged || nestedRef === empty) {
                nestedRef = qi1(state)
                composer.j0(nestedRef)
            }
            scrollModifier = j64.C(nestedRef as qi1, state.n, orientation)
            composer.p(false)
        } else {
            composer.a0(27577840)
            composer.p(false)
            scrollModifier = xv1.a
        }
        // The modifier chain runs in this order: caller modifier, state.k, state.l, ys1.B, scroll
        // modifier, state.m.k, then xy3.o with overscroll, fling and state.f. pe1.c receives it
        // with state.o and the measure policy.
        pe1.c(itemProvider,
            xy3.o(ys1.B(modifier.d(state.k).d(state.l), itemProvider, semanticsState, orientation, userScrollEnabled)
                .d(scrollModifier).d(state.m.k), state, orientation, overscroll, userScrollEnabled, flingBehavior, state.f),
            state.o, measurePolicy, composer, 0)
    } else {
        composer.V()
    }
    composer.t()?.d = ri1(modifier, state, layoutConfig, contentPadding, flingBehavior, userScrollEnabled, overscroll,
        verticalArrangement, horizontalAlignment, content, changed, changed1)
}

fun BackEventHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: f31, changed: Int) {
    composer.b0(-642000585)
    var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // The owner is looked up in this order, and the first non-null result wins: the cq1.a
        // local, the view tree tag for the navigation-event owner walked upward through w53.p, the
        // fq1.a local, the view tree tag for the back-pressed owner, and finally the
        // ContextWrapper chain.
        var owner: Any? = composer.j(cq1.a) as k12?
        if (owner == null) {
            composer.a0(950836184)
            var view: View? = composer.j(i7.f) as View
            while (view != null) {
                val found = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? k12
                if (found != null) {
                    owner = found
                    break
                }
                view = w53.p(view) as? View
            }
            composer.p(false)
        } else {
            composer.a0(950834231)
            composer.p(false)
        }
        if (owner == null) {
            composer.a0(1512740606)
            owner = composer.j(fq1.a) as r92?
            if (owner == null) {
                composer.a0(1208426157)
                var view: View? = composer.j(i7.f) as View
                while (view != null) {
                    val found = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? r92
                    if (found != null) {
                        owner = found
                        break
                    }
                    view = w53.p(view) as? View
                }
            } else {
                composer.a0(1208423708)
            }
            composer.p(false)
            if (owner == null) {
                composer.a0(1208428160)
                var context: Context? = composer.j(i7.b) as Context
                // Unwraps base contexts until it reaches an r92 or a non-wrapper. A loop that
                // stops on a ContextWrapper can only have stopped because that context is an r92,
                // so the cast on the next line holds.
                while (context is ContextWrapper && context !is r92) {
                    context = context.baseContext
                }
                owner = if (context is ContextWrapper) context as r92 else null
            } else {
                composer.a0(1208423789)
            }
            composer.p(false)
        } else {
            composer.a0(1512737723)
        }
        composer.p(false)
        // With no owner of either kind, the message goes to wl.j and the function returns without
        // recording a restart lambda.
        if (owner == null) {
            wl.j("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
            return
        }
        val ownerChanged = composer.f(owner)
        var dispatcherRef = composer.P()
        val empty = y30.a
        if (ownerChanged || dispatcherRef === empty) {
            // rn receives whichever dispatcher the owner provides. An owner of only one kind
            // leaves the other argument null.
            dispatcherRef = rn((owner as? k12)?.navigationEventDispatcher, (owner as? r92)?.onBackPressedDispatcher)
            composer.j0(dispatcherRef)
        }
        val dispatcher = dispatcherRef as rn
        var scopeRef = composer.P()
        if (scopeRef === empty) {
            scopeRef = xs0.h(EmptyCoroutineContext, composer)
            composer.j0(scopeRef)
        }
        val coroutineScope = scopeRef as CoroutineScope
        val keyHash = composer.T
        // The handler is rebuilt when the dispatcher or the composite key composer.T changes, and
        // its nk2 receives both the owner and that key.
        val handlerChanged = composer.f(dispatcher) or composer.e(keyHash)
        var handlerRef = composer.P()
        if (handlerChanged || handlerRef === empty) {
            handlerRef = h30(coroutineScope, nk2(owner, keyHash))
            composer.j0(handlerRef)
        }
        val handler = handlerRef as h30
        composer.a0(-348514256)
        val callbackChanged = composer.h(handler) or composer.h(onBack)
        var callbackRef = composer.P()
        if (callbackChanged || callbackRef === empty) {
            // g32 pairs the handler with the current onBack and is passed to xs0.g on every
            // composition. A new onBack lambda therefore replaces the callback without rebuilding
            // the handler.
            callbackRef = g32(3, handler, onBack)
            composer.j0(callbackRef)
        }
        xs0.g(callbackRef as Function0<*>, composer)
        val handlerChanged2 = composer.h(handler)
        val enabledBits = dirty and 0xe
        // enabledBits equal to 4 means enabled changed. z02 is rebuilt in that case or when the
        // handler changes, and jn1.b receives it together with enabled.
        val enabledChanged = (enabledBits == 4) or handlerChanged2
        var enabledRef = composer.P()
        if (enabledChanged || enabledRef === empty) {
            enabledRef = z02(handler, enabled, 1)
            composer.j0(enabledRef)
        }
        jn1.b(enabled, handler, null, enabledRef as Function1<*, *>, composer, enabledBits)
        val registrationChanged = composer.h(dispatcher) or composer.h(handler)
        var registrationRef = composer.P()
        if (registrationChanged || registrationRef === empty) {
            registrationRef = lx1(15, dispatcher, handler)
            composer.j0(registrationRef)
        }
        // xs0.a receives dispatcher and handler as keys and lx1 as the lambda that ties the two
        // together.
        xs0.a(dispatcher, handler, registrationRef as Function1<*, *>, composer)
        composer.p(false)
    } else {
        composer.V()
    }
    composer.t()?.d = ok2(enabled, onBack, changed)
}

fun ProfileCard(
    name: String,
    profileId: String,
    selected: Boolean,
    indicatorActive: Boolean,
    enabled: Boolean,
    updating: Boolean,
    status: UpdateStatus?,
    stage: SubscriptionUpdateStage?,
    expireTime: Long,
    totalTraffic: Long,
    usedTraffic: Long,
    lastUpdated: Long,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onUpdate: () -> Unit,
    onDelete: () -> Unit,
    onToggleEnabled: () -> Unit,
    modifier: aw1?,
    composer: f31,
    changed: Int
) {
    composer.b0(1098197754)
    // Unlike the other functions here, this one does not look at the incoming bits before
    // comparing: every parameter is compared on every call and ORed in. profileId is never
    // compared, and its slot 0x10 is left out of the skip mask.
    val dirtyName = changed or (if (composer.f(name)) 4 else 2) or (if (composer.g(selected)) 256 else 128)
    val dirtyActive = dirtyName or (if (composer.g(indicatorActive)) 2048 else 1024)
    val dirtyEnabled = dirtyActive or (if (composer.g(enabled)) 16384 else 8192)
    val dirtyUpdating = dirtyEnabled or (if (composer.g(updating)) 131072 else 65536)
    val dirty = (if (composer.d(status?.ordinal ?: -1)) 1048576 else 524288) or dirtyUpdating or
        (if (composer.d(stage?.ordinal ?: -1)) 8388608 else 4194304) or
        (if (composer.e(expireTime)) 67108864 else 33554432) or
        (if (composer.e(totalTraffic)) 536870912 else 268435456)
    // dirty1 covers usedTraffic through onToggleEnabled in slots 0 to 6. 0xc00000 presets bit 22
    // in the modifier slot, so the 0x492493 test always finds that slot unchanged.
    val dirty1 = (if (composer.e(usedTraffic)) 4 else 2) or (if (composer.e(lastUpdated)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128) or (if (composer.h(onEdit)) 2048 else 1024) or
        (if (composer.h(onUpdate)) 16384 else 8192) or (if (composer.h(onDelete)) 131072 else 65536) or
        (if (composer.h(onToggleEnabled)) 1048576 else 524288) or 0xc00000
    val resultModifier: aw1?
    if (composer.S(dirty and 1, (0x12492483 and dirty) != 306783362 || (dirty1 and 0x492493) != 4793490)) {
        var menuRef = composer.P()
        val empty = y30.a
        if (menuRef === empty) {
            // The menu expansion state starts as false and is kept across recompositions. h52 gets
            // it for the menu button and b42 for the dropdown.
            menuRef = c53.z(false)
            composer.j0(menuRef)
        }
        val menuExpanded = menuRef as ty1<Boolean>
        // These three strings stay in use when the matching data is absent: no expiry, never
        // updated and unlimited traffic.
        var expiryText = w53.A(R.string.profile_card_no_expiry, composer)
        var updatedText = w53.A(R.string.profile_card_never_updated, composer)
        var trafficText = w53.A(R.string.profile_card_traffic_unlimited, composer)
        // Stage colors are read once before layout: the background from the scheme's c color, and
        // the content color through resolveContentColor.
        val stageBackground = currentColorScheme(composer).c
        val stageContent = resolveContentColor(currentColorScheme(composer).a, composer)
        var shapeRef = composer.P()
        if (shapeRef === empty) {
            // The p13.a(16.0f) shape is created once and reused by both the glass and the plain
            // branch.
            shapeRef = p13.a(16.0f)
            composer.j0(shapeRef)
        }
        val shape = shapeRef as o13
        val glass = bp1.b(composer)
        val base = xv1.a
        val cardModifier: aw1
        if (glass) {
            composer.a0(1645100381)
            var glassModifier = vf3.d(base, 1.0f)
            composer.a0(2621533)
            if (!bp1.b(composer)) {
                composer.p(false)
            } else {
                // When yp.b0 of the scheme's n color is below 0.5, the shadow alpha is 0.1,
                // otherwise 0.03. The shadow modifier is rebuilt only when that outcome flips.
                val darkBackground = yp.b0((composer.j(hy.a) as fy).n) < 0.5f
                val darkChanged = composer.g(darkBackground)
                var shadowRef = composer.P()
                if (darkChanged || shadowRef === empty) {
                    val shadowColor = vx.b
                    val shadowAlpha = if (darkBackground) 0.1f else 0.03f
                    shadowRef = jr.h(base, xo1(shape, 4.0f, 1.5f, shadowColor, shadowAlpha))
                    composer.j0(shadowRef)
                }
                // bp1.f receives selected, and a disabled card additionally goes through a84.q
                // with 0.56f.
                glassModifier = bp1.f(glassModifier.d(shadowRef as aw1), shape, selected, false, false, false, composer, 28)
                if (!enabled) {
                    glassModifier = a84.q(glassModifier, 0.56f)
                }
                composer.p(false)
            }
            // pressScaleModifier receives enabled in its 0x380 slot, taken from dirty's 0xe000
            // slot shifted right 6, and onClick in 0x1c00, taken from dirty1's 0x380 slot shifted
            // left 3. The glass slot is left at 0.
            cardModifier = a84.N(pressScaleModifier(glassModifier, glass, enabled, onClick, composer,
                ((dirty shr 6) and 0x380) or ((dirty1 shl 3) and 0x1c00)), 16.0f)
            composer.p(false)
        } else {
            composer.a0(1645566714)
            // The plain card gets its background from the scheme's p color. Its border is 2.0f in
            // the a color when selected and 1.0f in the A color otherwise, and it then goes
            // through a84.q with 1.0f when enabled or 0.5f when not.
            val background = b84.l(mq.y(vf3.d(base, 1.0f), shape), currentColorScheme(composer).p, xy3.L)
            val borderWidth = if (selected) 2.0f else 1.0f
            val borderColor: Long
            if (selected) {
                composer.a0(-1193835039)
                borderColor = currentColorScheme(composer).a
            } else {
                composer.a0(-1193833791)
                borderColor = currentColorScheme(composer).A
            }
            composer.p(false)
            cardModifier = a84.q(a84.N(pressScaleModifier(yp.E(background, borderWidth, borderColor, shape), glass, enabled,
                onClick, composer, ((dirty shr 6) and 0x380) or ((dirty1 shl 3) and 0x1c00)), 16.0f), if (enabled) 1.0f else 0.5f)
            composer.p(false)
        }
        // (dirty and 0x380) == 256 means selected changed, and the yo1 semantics lambda is rebuilt
        // then.
        val selectedChanged = (dirty and 0x380) == 256
        var semanticsRef = composer.P()
        if (selectedChanged || semanticsRef === empty) {
            semanticsRef = yo1(3, selected)
            composer.j0(semanticsRef)
        }
        val rootModifier = ba3.a(cardModifier, false, semanticsRef as Function1<*, *>)
        val centerVertically = mq2.s
        val rootPolicy = b23.a(cm.f, centerVertically, composer, 54)
        val rootHash = composer.T.hashCode()
        val rootMap = composer.l()
        val rootMaterialized = xq.C(composer, rootModifier)
        val factory = r30.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = r30.f
        o43.v(composer, rootPolicy, setMeasurePolicy)
        val setLocalMap = r30.e
        o43.v(composer, rootMap, setLocalMap)
        val setKeyHash = r30.g
        o43.v(composer, rootHash, setKeyHash)
        val setCompositeHash = r30.h
        o43.s(composer, setCompositeHash)
        val setModifier = r30.d
        o43.v(composer, rootMaterialized, setModifier)
        val rowScope = e23.a
        val headerModifier = rowScope.a(base, true)
        val startArrangement = cm.a
        val headerPolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val headerHash = composer.T.hashCode()
        val headerMap = composer.l()
        val headerMaterialized = xq.C(composer, headerModifier)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, headerPolicy, setMeasurePolicy)
        o43.v(composer, headerMap, setLocalMap)
        pb2.w(headerHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, headerMaterialized, setModifier)
        // c42.f receives selected, moved from 0x380 to 0xe by shr 6, and indicatorActive, whose
        // 0x1c00 slot stays in place, plus the fixed 0x30.
        c42.f(selected, "profile_selected", false, indicatorActive, 0.0f, composer,
            ((dirty shr 6) and 0xe) or 0x30 or (dirty and 0x1c00), 20)
        o43.b(composer, vf3.n(base, 16.0f))
        val columnModifier = rowScope.a(base, true)
        val columnPolicy = qy.a(cm.c, mq2.u, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnMap = composer.l()
        val columnMaterialized = xq.C(composer, columnModifier)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, columnPolicy, setMeasurePolicy)
        o43.v(composer, columnMap, setLocalMap)
        pb2.w(columnHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, columnMaterialized, setModifier)
        val titlePolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val titleHash = composer.T.hashCode()
        val titleMap = composer.l()
        val titleMaterialized = xq.C(composer, base)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, titlePolicy, setMeasurePolicy)
        o43.v(composer, titleMap, setLocalMap)
        pb2.w(titleHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, titleMaterialized, setModifier)
        val titleStyle = currentTypography(composer).h
        val titleWeight = a11.l
        val titleColor = currentColorScheme(composer).q
        er3.b(name, rowScope.a(base, false), titleColor, 0L, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
            composer, (dirty and 0xe) or 0x180000, 24960, 110520)
        // The status icon follows this precedence: updating shows a spinner, otherwise Success
        // shows sp.F in one fixed color and Failed shows mq.H in another. A null or any other
        // status shows nothing.
        if (updating) {
            composer.a0(1574095352)
            o43.b(composer, vf3.n(base, 8.0f))
            val spinnerModifier = vf3.j(base, 16.0f)
            val spinnerColor = sf1.O(currentColorScheme(composer).q, composer)
            oo2.a(spinnerModifier, spinnerColor, 2.0f, sf1.P(vx.f, composer), 0, 0.0f, composer, 390, 48)
            composer.p(false)
        } else if (status == UpdateStatus.Success) {
            composer.a0(1574648020)
            o43.b(composer, vf3.n(base, 8.0f))
            val successIcon = sp.F()
            val successColor = yp.h(4283215696L)
            f91.a(successIcon, "Update Success", vf3.j(base, 16.0f), successColor, composer, 3504, 0)
            composer.p(false)
        } else if (status == UpdateStatus.Failed) {
            composer.a0(1575141757)
            o43.b(composer, vf3.n(base, 8.0f))
            val failedIcon = mq.H()
            val failedColor = yp.h(4294198070L)
            f91.a(failedIcon, "Update Failed", vf3.j(base, 16.0f), failedColor, composer, 3504, 0)
            composer.p(false)
        } else {
            composer.a0(1575572006)
            composer.p(false)
        }
        composer.p(true)
        o43.b(composer, vf3.f(base, 4.0f))
        val updatedRowModifier = vf3.d(base, 1.0f)
        val updatedPolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val updatedHash = composer.T.hashCode()
        val updatedMap = composer.l()
        val updatedMaterialized = xq.C(composer, updatedRowModifier)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, updatedPolicy, setMeasurePolicy)
        o43.v(composer, updatedMap, setLocalMap)
        pb2.w(updatedHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, updatedMaterialized, setModifier)
        val updatedLabel = bi0.i(w53.A(R.string.profile_card_updated_at, composer), " ")
        val labelStyle = currentTypography(composer).l
        er3.b(updatedLabel, null, vx.b(0.7f, currentColorScheme(composer).s), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            labelStyle, composer, 0, 0, 131066)
        // lastUpdated is treated as milliseconds, formatted as date and minutes in the default
        // locale. Zero or a negative value keeps the never-updated text.
        if (lastUpdated > 0L) {
            updatedText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(lastUpdated))
        }
        val updatedStyle = currentTypography(composer).l
        val updatedColor = currentColorScheme(composer).s
        er3.b(updatedText, rowScope.a(base, true), updatedColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, updatedStyle,
            composer, 0, 24960, 110584)
        // A disabled profile gets an extra label drawn on surfaceBackground with the r color and a
        // p13.a(4.0f) shape.
        if (!enabled) {
            composer.a0(1280352691)
            o43.b(composer, vf3.n(base, 8.0f))
            val disabledText = w53.A(R.string.common_disabled, composer)
            val chipStyle = currentTypography(composer).o
            val chipColor = resolveContentColor(currentColorScheme(composer).s, composer)
            er3.b(disabledText, a84.O(surfaceBackground(currentColorScheme(composer).r, p13.a(4.0f), composer, 0), 4.0f, 1.0f),
                chipColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, chipStyle, composer, 0, 27648, 106488)
            composer.p(false)
        } else {
            composer.a0(1281179151)
            composer.p(false)
        }
        // A non-null stage shows its labelRes string in the stage colors. surfaceBackground
        // receives defaults 2, so its null shape becomes p13.a(6.0f).
        if (stage != null) {
            composer.a0(1281293727)
            o43.b(composer, vf3.n(base, 8.0f))
            val stageText = w53.A(stage.labelRes, composer)
            val stageStyle = currentTypography(composer).o
            er3.b(stageText, a84.O(surfaceBackground(stageBackground, null, composer, 2), 6.0f, 1.0f), stageContent, 0L, null,
                null, 0L, null, 0L, 2, false, 1, 0, stageStyle, composer, 0, 28032, 102392)
            composer.p(false)
        } else {
            composer.a0(1281954895)
            composer.p(false)
        }
        composer.p(true)
        o43.b(composer, vf3.f(base, 4.0f))
        val statsModifier = vf3.f(base, 16.0f)
        val statsPolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val statsHash = composer.T.hashCode()
        val statsMap = composer.l()
        val statsMaterialized = xq.C(composer, statsModifier)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, statsPolicy, setMeasurePolicy)
        o43.v(composer, statsMap, setLocalMap)
        pb2.w(statsHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, statsMaterialized, setModifier)
        // totalTraffic of 0 hides the whole traffic block, icon included.
        val hasTraffic = totalTraffic != 0L
        if (hasTraffic) {
            composer.a0(94671782)
            // The traffic icon is built on first use and cached in mq.d.
            var trafficIcon = mq.d
            if (trafficIcon == null) {
                val builder = l91("Rounded.ImportExport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = ph3(vx.b)
                val path = ra0(2)
                path.j(8.65f, 3.35f)
                path.h(5.86f, 6.14f)
                path.e(-0.32f, 0.31f, -0.1f, 0.85f, 0.35f, 0.85f)
                path.f(8.0f)
                path.n(13.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.l(1.0f, -0.45f, 1.0f, -1.0f)
                path.n(6.99f)
                path.g(1.79f)
                path.e(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f)
                path.h(9.35f, 3.35f)
                path.e(-0.19f, -0.19f, -0.51f, -0.19f, -0.7f, 0.0f)
                path.c()
                path.j(16.0f, 17.01f)
                path.n(11.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.l(-1.0f, 0.45f, -1.0f, 1.0f)
                path.o(6.01f)
                path.g(-1.79f)
                path.e(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f)
                path.i(2.79f, 2.78f)
                path.e(0.2f, 0.19f, 0.51f, 0.19f, 0.71f, 0.0f)
                path.i(2.79f, -2.78f)
                path.e(0.32f, -0.31f, 0.09f, -0.85f, -0.35f, -0.85f)
                path.f(16.0f)
                path.c()
                l91.a(builder, path.b, fill)
                trafficIcon = builder.b()
                mq.d = trafficIcon
            }
            val trafficTint = currentColorScheme(composer).s
            f91.a(trafficIcon, null, vf3.j(base, 14.0f), trafficTint, composer, 432, 0)
            o43.b(composer, vf3.n(base, 4.0f))
            // A positive total shows used / total: for example, 1610612736 and 10737418240 give
            // "1.5 GB / 10 GB". A total of -2 shows the remaining-traffic string with the
            // formatted usedTraffic. Any other nonzero total shows used / unlimited text when
            // usedTraffic is positive, and only the unlimited text otherwise.
            if (totalTraffic > 0L) {
                composer.a0(-412573964)
                composer.p(false)
                trafficText = pb2.l(formatBytes(usedTraffic), " / ", formatBytes(totalTraffic))
            } else if (totalTraffic == -2L) {
                composer.a0(-412570139)
                trafficText = w53.B(R.string.profile_card_traffic_remaining, arrayOf<Any>(formatBytes(usedTraffic)), composer)
                composer.p(false)
            } else if (usedTraffic > 0L) {
                composer.a0(-412563062)
                composer.p(false)
                trafficText = pb2.l(formatBytes(usedTraffic), " / ", trafficText)
            } else {
                composer.a0(-412560185)
                composer.p(false)
            }
            val trafficStyle = currentTypography(composer).o
            val trafficColor = currentColorScheme(composer).s
            er3.b(trafficText, rowScope.a(base, false), trafficColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                trafficStyle, composer, 0, 24960, 110584)
            composer.p(false)
        } else {
            composer.a0(96032558)
            composer.p(false)
        }
        // The 16.0f gap appears only when both the traffic block and the expiry block are shown.
        if (hasTraffic && expireTime != 0L) {
            composer.a0(96093814)
            o43.b(composer, vf3.n(base, 16.0f))
            composer.p(false)
        } else {
            composer.a0(96178382)
            composer.p(false)
        }
        // expireTime of 0 hides the expiry block. A negative value shows it with the no-expiry
        // text.
        if (expireTime != 0L) {
            composer.a0(96244133)
            // The date icon is built on first use and cached in wp.h.
            var dateIcon = wp.h
            if (dateIcon == null) {
                val builder = l91("Rounded.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = ph3(vx.b)
                val path = ra0(2)
                path.j(19.0f, 4.0f)
                path.g(-1.0f)
                path.h(18.0f, 3.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.l(-1.0f, 0.45f, -1.0f, 1.0f)
                path.o(1.0f)
                path.h(8.0f, 4.0f)
                path.h(8.0f, 3.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.l(-1.0f, 0.45f, -1.0f, 1.0f)
                path.o(1.0f)
                path.h(5.0f, 4.0f)
                path.e(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.h(3.0f, 20.0f)
                path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.g(14.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.h(21.0f, 6.0f)
                path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.c()
                path.j(19.0f, 19.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.h(6.0f, 20.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.h(5.0f, 9.0f)
                path.g(14.0f)
                path.o(10.0f)
                path.c()
                path.j(7.0f, 11.0f)
                path.g(2.0f)
                path.o(2.0f)
                path.h(7.0f, 13.0f)
                path.c()
                path.j(11.0f, 11.0f)
                path.g(2.0f)
                path.o(2.0f)
                path.g(-2.0f)
                path.c()
                path.j(15.0f, 11.0f)
                path.g(2.0f)
                path.o(2.0f)
                path.g(-2.0f)
                path.c()
                l91.a(builder, path.b, fill)
                dateIcon = builder.b()
                wp.h = dateIcon
            }
            val dateTint = currentColorScheme(composer).s
            f91.a(dateIcon, null, vf3.j(base, 14.0f), dateTint, composer, 432, 0)
            o43.b(composer, vf3.n(base, 4.0f))
            // Unlike lastUpdated, this value is multiplied by 1000 before formatting, and only the
            // date part is shown.
            if (expireTime > 0L) {
                // Expiry time is in seconds
                expiryText = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(1000L * expireTime))
            }
            val expiryStyle = currentTypography(composer).o
            er3.b(expiryText, null, currentColorScheme(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, expiryStyle,
                composer, 0, 24576, 114682)
            composer.p(false)
        } else {
            composer.a0(96929326)
            composer.p(false)
        }
        // The three r() calls end the stats row, the info column and the header row, in that
        // order, so the spacer and the menu box that follow land in the root row.
        composer.r()
        composer.r()
        composer.r()
        o43.b(composer, vf3.n(base, 12.0f))
        val topEnd = mq2.i
        val menuAnchorModifier = vf3.r(base, topEnd)
        // The menu box uses mq2.i both for its own alignment and in vf3.r. This section uses
        // composer.z, composer.D and the r30 getter functions where the code above used
        // properties.
        val boxPolicy = sr.d(topEnd, false)
        val boxHash = mq.G(composer).hashCode()
        val boxMap = composer.z()
        val boxMaterialized = xq.C(composer, menuAnchorModifier)
        val boxFactory = r30.b()
        composer.d0()
        if (composer.D()) {
            composer.k(boxFactory)
        } else {
            composer.m0()
        }
        o43.v(composer, boxPolicy, r30.d())
        o43.v(composer, boxMap, r30.f())
        o43.v(composer, boxHash, r30.c())
        o43.s(composer, r30.a())
        o43.v(composer, boxMaterialized, r30.e())
        val menuButtonModifier = bf1.H(base, null, false, 0.0f, composer, 6, 15)
        var openMenuRef = composer.P()
        if (openMenuRef === empty) {
            // h52 over menuExpanded is the button's click lambda, created once.
            openMenuRef = h52(menuExpanded, 20)
            composer.j0(openMenuRef)
        }
        ys1.g(openMenuRef as Function0<*>, menuButtonModifier, false, null, null, a84.s, composer, 1572870, 60)
        // kt1.b receives a shape built by rc3.a from p13.a(12.0f) and the dropdown content b42.
        // b42 gets menuExpanded, the edit, toggle, update and delete callbacks, and enabled.
        kt1.b(null, rc3.a(composer.j(sc3.a) as rc3, p13.a(12.0f)), null,
            yp.g0(1952688568, b42(menuExpanded, onEdit, onToggleEnabled, onUpdate, onDelete, enabled), composer),
            composer, 3072, 5)
        composer.r()
        composer.r()
        // resultModifier is base after the body ran and the caller's modifier when it was skipped,
        // and that value goes into the bm2 restart lambda.
        resultModifier = base
    } else {
        composer.V()
        resultModifier = modifier
    }
    composer.t()?.e(bm2(name, profileId, selected, indicatorActive, enabled, updating, status, stage, expireTime,
        totalTraffic, usedTraffic, lastUpdated, onClick, onEdit, onUpdate, onDelete, onToggleEnabled, resultModifier, changed))
}


/** BackEventHandler. */
class ok2(
    private val enabled: Boolean,
    private val onBack: Function2<*, *, *>,
    private val changed: Int,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        BackEventHandler(enabled, onBack, composer, remapChangedFlags(changed or 1))
}

fun aw1.applyInteraction(interaction: z9): aw1 = d(ui2(interaction))

fun pressScaleModifier(modifier: aw1, glass: Boolean, enabled: Boolean, onClick: () -> Unit, composer: f31, changed: Int): aw1 {
    // The incoming slots are modifier (0xe), glass (0x70), enabled (0x380) and onClick (0x1c00).
    // rf1.J takes enabled before glass and onClick as its ninth argument, so the slots are moved:
    // 0x380 shr 3 gives 0x70, 0x70 shl 3 gives 0x380, and 0x1c00 shl 15 gives 0xe000000. 0x6000
    // fills the slot of the fifth argument, the constant tag string.
    return rf1.J(modifier, enabled, glass, 0.0f, "liquid_glass_profile_card_scale", null, null, null, onClick, composer,
        (changed and 0xe) or 0x6000 or ((changed shr 3) and 0x70) or ((changed shl 3) and 0x380) or ((changed shl 15) and 0xe000000),
        116)
}
