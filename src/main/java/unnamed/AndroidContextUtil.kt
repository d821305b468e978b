/*
 * Collects top-level Android helpers and composable UI functions that pass a composer and packed
 * changed-flag integers. The helpers resolve parent activities from the manifest, check URLs, load
 * vector or bitmap painters with caching, restart the process, apply the chosen locale, pick a
 * default proxy tag from a config file, check permissions with app ops, and read a runtime status
 * bundle. The UI functions build the rule-set hub screen, its cards and a search field (the
 * uncalled profile card, lazy list and back handler are in AndroidContextUtilFragments.kt), and they
 * share helpers such as TagChip, hubCardModifier, surfaceBackground, rememberIconTint and formatBytes. Each
 * UI function packs three bits per parameter into its flags, runs its body or calls composer.V,
 * and stores a restart lambda through composer.t(). Icons are built on first use and then kept in
 * top-level or object fields.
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

/**
 * Cache for the Key getter. It stays null until the first read builds the vector, and every later
 * read returns that same instance.
 */
@JvmField
var keyIcon: m91? = null

/**
 * Cache that the Language getter fills on its first read.
 */
@JvmField
var languageIcon: m91? = null

/**
 * Cache that the Merge getter fills on its first read.
 */
@JvmField
var mergeIcon: m91? = null

@JvmField
var auxiliaryIcon: m91? = null

@JvmField
var extraIcon: m91? = null

@JvmField
var reserveIcon: m91? = null

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, name: ComponentName): String? {
    val flags = if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    // An unknown component throws NameNotFoundException, which the @Throws annotation passes on to
    // callers such as getParentIntent and getParentActivityIntent.
    val activityInfo = context.packageManager.getActivityInfo(name, flags)
    val metaData = activityInfo.parentActivityName
    // The parentActivityName attribute wins, and the PARENT_ACTIVITY meta-data entry is read only
    // when that attribute is absent.
    if (metaData != null) {
        return metaData
    }
    // No meta-data bundle means no parent, so the result is null and not an exception.
    val bundle = activityInfo.metaData ?: return null
    val value = bundle.getString("android.support.PARENT_ACTIVITY")
    if (value == null) {
        return null
    }
    // A leading dot marks a name relative to the app package, so context.packageName is prefixed:
    // ".Main" becomes packageName + ".Main". Any other value is returned as already fully
    // qualified.
    return if (value[0] == '.') {
        context.packageName + value
    } else {
        value
    }
}

/**
 * Reads the value stored under vx3.a and casts it to tx3. RuleSetHubHeader and TagChip read the
 * same key directly instead of calling this.
 */
fun currentTypography(composer: f31): tx3 = composer.j(vx3.a) as tx3

fun resetState(node: nh1) {
    xk0.h(node).D()
}

fun isValidUrl(s: String): Boolean {
    // StringUtils.trimmed receives the input twice, and every check below uses its result.
    val trimmed = StringUtils.trimmed(s, s)
    // Only the first prefix from RuleSetHelperHolder.schemes that matches decides the path. When
    // no prefix matches, the result is false.
    val matchedScheme = RuleSetHelperHolder.schemes.firstOrNull { trimmed.startsWith(it) } ?: return false
    if (!(matchedScheme == "http://" || matchedScheme == "https://")) {
        return true
    }
    // For http and https, the result is true only when the URI has non-blank user info, an
    // explicit port above zero, or a non-blank fragment. A bare host and path gives false, with
    // port -1. A throw from the URI constructor is caught by runCatching and also gives false.
    // Example: an https address with :8443 after the host has port 8443 > 0 and returns true.
    return runCatching {
        val uri = URI(trimmed)
        val userInfo = uri.userInfo
        val hasUserInfo = !userInfo.isNullOrBlank() || uri.port > 0
        hasUserInfo || (uri.fragment?.isNotBlank() ?: false)
    }.getOrDefault(false)
}

/**
 * Builds icon-button colors through ht.e. When bp1.b(composer) is true, the second color is the
 * scheme's s color passed through vx.b with 0.42f and the flag value is 5. Otherwise the second
 * color is 0L and the flag value is 13. Each branch calls composer.a0 with its own key and calls
 * composer.p(false) before it returns, so the a0/p pairing holds on both paths.
 */
fun rememberIconTint(color: Long, composer: f31): gt {
    if (bp1.b(composer)) {
        composer.a0(-1521614375)
        val colors = ht.e(color, vx.b(0.42f, (composer.j(hy.a) as fy).s), composer, 5)
        composer.p(false)
        return colors
    }
    composer.a0(-1521416750)
    val colors = ht.e(color, 0L, composer, 13)
    composer.p(false)
    return colors
}

/**
 * Turns a drawable resource id into a painter by one of two routes. A file value ending in .xml is
 * parsed into a vector image and cached per theme and id. Any other value is decoded as a bitmap
 * and kept in the composer slot. The result is null when the XML root is not <vector> or when a
 * <path> has no pathData.
 */
fun loadVectorPainter(resId: Int, composer: f31): hd2? {
    val context = composer.j(i7.b) as Context
    val resources = composer.j(i7.c) as Resources
    val cache = composer.j(i7.e) as et2
    // The TypedValue for each id is looked up under the cache's lock, and on a miss it is resolved
    // with resources.getValue and stored. Because the miss path stays inside the lock, concurrent
    // callers create at most one entry per id.
    val typedValue: TypedValue = synchronized(cache) {
        val existing = cache.a.b(resId) as TypedValue?
        if (existing != null) {
            existing
        } else {
            val created = TypedValue()
            resources.getValue(resId, created, true)
            val map = cache.a
            // map.d(resId) returns one slot index, and the key array b and value array c are both
            // written at that index, so key and value stay paired.
            val slot = map.d(resId)
            map.b[slot] = resId
            map.c[slot] = created
            created
        }
    }
    val path = typedValue.string
    // Only a string value ending in .xml takes the vector route. A null string or any other
    // extension goes to the bitmap branch at the bottom.
    if (path != null && path.endsWith(".xml")) {
        composer.a0(-1771798434)
        val theme = context.theme
        val changingConfigurations = typedValue.changingConfigurations
        val vectorCache = composer.j(i7.d) as p91
        // The key pairs the current theme with resId, so one resource parsed under two themes
        // gives two entries. Entries are held through WeakReference, so an entry that has been
        // cleared is parsed again on the next call.
        val key = o91(theme, resId)
        val reference = vectorCache.a.get(key) as WeakReference<*>?
        var entry = reference?.get() as n91?
        if (entry == null) {
            val xml = resources.getXml(resId)
            // Steps over prolog events until the first START_TAG (2) or END_DOCUMENT (1), using
            // the XmlPullParser event codes.
            var next = xml.next()
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            // Reaching END_DOCUMENT first means the XML has no element at all.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // Any other root element is reported through wl.f and returns null. In that case
            // nothing is cached and no p(false) follows the a0 call above.
            if (xml.name != "vector") {
                wl.f("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            val attrs = Xml.asAttributeSet(xml)
            val parser = wb(xml)
            val vectorAttrs = jr.a
            // Without a theme, attributes are read unstyled through obtainAttributes. With a
            // theme, obtainStyledAttributes resolves theme references. Group, path and clip-path
            // below make the same choice.
            val array = if (theme == null) {
                resources.obtainAttributes(attrs, vectorAttrs)
            } else {
                theme.obtainStyledAttributes(attrs, vectorAttrs, 0, 0)
            }
            // Every parser.c call receives the current array's changingConfigurations. parser.b is
            // later ORed into the cached entry with the resource's own flags.
            parser.c(array.changingConfigurations)
            // Index 5 is read only when android:autoMirrored literally appears in the XML.
            // Otherwise autoMirrored is false.
            val autoMirrored = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored") != null) {
                array.getBoolean(5, false)
            } else {
                false
            }
            parser.c(array.changingConfigurations)
            val viewportWidth = parser.b(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.b(array, "viewportHeight", 8, 0.0f)
            // A zero, negative or missing viewport size, where missing means the default 0.0f, is
            // rejected. The array's position description goes into the message.
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
            }
            // Width and height are read as pixel dimensions, with 0.0f when absent, and are
            // divided by density further down.
            val width = array.getDimension(3, 0.0f)
            parser.c(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.c(array.changingConfigurations)
            val tint: Long
            // Without a tint attribute, and when index 1 holds an unresolved attribute reference
            // (TypedValue type 2), the tint falls back to vx.g. Otherwise the value becomes a
            // ColorStateList and only its default color is kept.
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                if (tintValue.type == 2) {
                    tint = vx.g
                } else {
                    val list: ColorStateList?
                    if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                        val resolved = TypedValue()
                        array.getValue(1, resolved)
                        val type = resolved.type
                        if (type == 2) {
                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $resolved")
                        }
                        // Types 28 to 31 are the TypedValue color-integer range, so the raw data
                        // is wrapped directly. Any other type is inflated as a color-state-list
                        // resource through my.a. An exception there is logged under CSLCompat and
                        // treated as having no tint.
                        list = if (type in 28..31) {
                            ColorStateList.valueOf(resolved.data)
                        } else {
                            val tintResources = array.resources
                            val resourceId = array.getResourceId(1, 0)
                            try {
                                my.a(tintResources, tintResources.getXml(resourceId), theme)
                            } catch (e: Exception) {
                                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                null
                            }
                        }
                    } else {
                        list = null
                    }
                    parser.c(array.changingConfigurations)
                    // Per-state colors are dropped here, because yp.e receives only the list's
                    // default color.
                    tint = if (list != null) yp.e(list.defaultColor) else vx.g
                }
            } else {
                tint = vx.g
            }
            // -1 marks a missing tint mode. The when maps five raw values to builder codes and
            // sends every other value, -1 included, to 5. For example, 14 becomes 13 and -1
            // becomes 5.
            val tintModeValue = array.getInt(6, -1)
            parser.c(array.changingConfigurations)
            val tintMode = when (tintModeValue) {
                3 -> 3
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Dividing pixels by density gives density-independent sizes: 48 px at density 2.0
            // becomes 24.
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // The root array is recycled before the element loop, which obtains and recycles a
            // separate array for each element.
            array.recycle()
            // The builder starts with one root group on builder.i. Groups and clip paths are
            // pushed onto that stack and popped into their parent on </group>, and paths are
            // appended to the top entry's children.
            val builder = l91(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
            // Clip paths open an implicit group that is closed together with the enclosing group
            var nestedClipGroups = 0
            // The loop runs until END_DOCUMENT. Each pass inspects the current event and then
            // advances once with xml.next() at the bottom, so no branch may advance the parser
            // itself.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                val current = parser.a
                val pathParser = parser.c
                val eventType = current.eventType
                if (eventType != 2) {
                    // On </group>, the counter is first increased for the group itself, and then
                    // that many entries are popped, each folded into the entry below it as an fz3.
                    // Example: a group holding one clip-path pushed two entries. The clip has set
                    // the counter to 1, it becomes 2 here, and the clip is popped first, then the
                    // group.
                    if (eventType == 3 && "group" == current.name) {
                        nestedClipGroups++
                        for (index in 0 until nestedClipGroups) {
                            val stack = builder.i
                            // builder.k set means the builder has already produced its image, so
                            // mb1.b is called with the single-use message before the stack is
                            // touched.
                            if (builder.k) {
                                mb1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            val group = stack.removeAt(stack.size - 1) as k91
                            (stack[stack.size - 1] as k91).j
                                .add(fz3(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                        }
                        // The counter is reset so that the next </group> pops only its own clip
                        // groups.
                        nestedClipGroups = 0
                    }
                } else {
                    when (current.name) {
                        "group" -> {
                            // A <group> start pushes a k91 with its transform. Missing rotation,
                            // pivot and translation default to 0, missing scale defaults to 1, and
                            // a missing name becomes an empty string. Its clip data is gz3.a, so a
                            // plain group carries no clip.
                            val groupAttrs = jr.b
                            val groupArray = if (theme == null) {
                                resources.obtainAttributes(attrs, groupAttrs)
                            } else {
                                theme.obtainStyledAttributes(attrs, groupAttrs, 0, 0)
                            }
                            parser.c(groupArray.changingConfigurations)
                            val rotation = parser.b(groupArray, "rotation", 5, 0.0f)
                            val pivotX = groupArray.getFloat(1, 0.0f)
                            parser.c(groupArray.changingConfigurations)
                            val pivotY = groupArray.getFloat(2, 0.0f)
                            parser.c(groupArray.changingConfigurations)
                            val scaleX = parser.b(groupArray, "scaleX", 3, 1.0f)
                            val scaleY = parser.b(groupArray, "scaleY", 4, 1.0f)
                            val translateX = parser.b(groupArray, "translateX", 6, 0.0f)
                            val translateY = parser.b(groupArray, "translateY", 7, 0.0f)
                            val groupName = groupArray.getString(0)
                            parser.c(groupArray.changingConfigurations)
                            val resolvedName = groupName ?: ""
                            groupArray.recycle()
                            val clipPathData = gz3.a
                            if (builder.k) {
                                mb1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            builder.i.add(k91(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, clipPathData, 512))
                        }
                        "path" -> {
                            val pathAttrs = jr.c
                            val pathArray = if (theme == null) {
                                resources.obtainAttributes(attrs, pathAttrs)
                            } else {
                                theme.obtainStyledAttributes(attrs, pathAttrs, 0, 0)
                            }
                            parser.c(pathArray.changingConfigurations)
                            // A <path> without android:pathData ends the whole load with null, not
                            // only this element. The half-built builder is dropped.
                            if (current.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                wl.f("No path data available")
                                return null
                            }
                            val pathName = pathArray.getString(0)
                            parser.c(pathArray.changingConfigurations)
                            val resolvedName = pathName ?: ""
                            val pathData = pathArray.getString(2)
                            parser.c(pathArray.changingConfigurations)
                            // The styled pathData may still come back null even though the raw
                            // attribute exists. In that case gz3.a is used instead of parsing
                            // through v3.a.
                            val nodes = if (pathData == null) gz3.a else v3.a(pathParser, pathData)
                            val fillColor = parser.a(pathArray, theme, "fillColor", 1)
                            val fillAlpha = parser.b(pathArray, "fillAlpha", 12, 1.0f)
                            // Line cap and line join are read only when d53.v finds the attribute
                            // on the current element. Otherwise they stay -1 and map to 0, as do
                            // all values other than 1 and 2.
                            val lineCapValue = if (!d53.v(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                            parser.c(pathArray.changingConfigurations)
                            val lineCap = when (lineCapValue) {
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }
                            val lineJoinValue = if (!d53.v(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                            parser.c(pathArray.changingConfigurations)
                            val lineJoin = when (lineJoinValue) {
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }
                            // Defaults for missing attributes are miter limit 4, stroke alpha 1,
                            // stroke width 1, trim end 1, trim offset 0 and trim start 0. Fill
                            // alpha, read above, also defaults to 1.
                            val miterLimit = parser.b(pathArray, "strokeMiterLimit", 10, 4.0f)
                            val strokeColor = parser.a(pathArray, theme, "strokeColor", 3)
                            val strokeAlpha = parser.b(pathArray, "strokeAlpha", 11, 1.0f)
                            val strokeWidth = parser.b(pathArray, "strokeWidth", 4, 1.0f)
                            val trimPathEnd = parser.b(pathArray, "trimPathEnd", 6, 1.0f)
                            val trimPathOffset = parser.b(pathArray, "trimPathOffset", 7, 0.0f)
                            val trimPathStart = parser.b(pathArray, "trimPathStart", 5, 0.0f)
                            // fillType is 0 unless the attribute is present, and any nonzero raw
                            // value becomes 1 further down.
                            val fillTypeValue = if (!d53.v(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                            parser.c(pathArray.changingConfigurations)
                            pathArray.recycle()
                            val fillShader = fillColor.b as Shader?
                            val fillArgb = fillColor.a
                            // A shader wins over the ARGB value. A color with neither a shader nor
                            // a nonzero ARGB gives null, so an absent fillColor draws no fill. The
                            // stroke just below follows the same rule.
                            val fill: us? = if (fillShader != null || fillArgb != 0) {
                                if (fillShader != null) vs(fillShader) else ph3(yp.e(fillArgb))
                            } else {
                                null
                            }
                            val strokeShader = strokeColor.b as Shader?
                            val strokeArgb = strokeColor.a
                            val stroke: us? = if (strokeShader != null || strokeArgb != 0) {
                                if (strokeShader != null) vs(strokeShader) else ph3(yp.e(strokeArgb))
                            } else {
                                null
                            }
                            val fillType = if (fillTypeValue == 0) 0 else 1
                            if (builder.k) {
                                mb1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            val stack = builder.i
                            (stack[stack.size - 1] as k91).j
                                .add(jz3(resolvedName, nodes, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                                    lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd, trimPathOffset))
                        }
                        "clip-path" -> {
                            // A <clip-path> pushes an identity-transform group that holds the clip
                            // nodes and increases nestedClipGroups, so the enclosing </group> also
                            // pops it. A clip-path end tag needs no handling of its own.
                            val clipAttrs = jr.d
                            val clipArray = if (theme == null) {
                                resources.obtainAttributes(attrs, clipAttrs)
                            } else {
                                theme.obtainStyledAttributes(attrs, clipAttrs, 0, 0)
                            }
                            parser.c(clipArray.changingConfigurations)
                            val clipName = clipArray.getString(0)
                            parser.c(clipArray.changingConfigurations)
                            val resolvedName = clipName ?: ""
                            val pathData = clipArray.getString(1)
                            parser.c(clipArray.changingConfigurations)
                            val nodes = if (pathData == null) gz3.a else v3.a(pathParser, pathData)
                            clipArray.recycle()
                            if (builder.k) {
                                mb1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            builder.i.add(k91(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, nodes, 512))
                            nestedClipGroups++
                        }
                    }
                }
                xml.next()
            }
            // The cached entry holds the built image plus the union of the resource's and the
            // attributes' changing configurations, and it is stored weakly under the theme and id
            // key.
            entry = n91(builder.b(), changingConfigurations or parser.b)
            vectorCache.a.put(key, WeakReference(entry))
        }
        // Both a freshly built entry and a cached one are drawn through k43.w. The p(false) that
        // follows matches the a0 call that opened the vector branch.
        val painter = k43.w(entry.a, composer)
        composer.p(false)
        return painter
    }
    composer.a0(-1771643000)
    val theme = context.theme
    // On the bitmap route, the slot value read by composer.P() is rebuilt when the path, resId or
    // theme changed, or when the read returns the y30.a marker. The new value is then stored with
    // composer.j0.
    val pathChanged = composer.f(path) or composer.d(resId)
    val themeChanged = composer.f(theme) or pathChanged
    var remembered = composer.P()
    if (themeChanged || remembered === y30.a) {
        remembered = try {
            // The drawable is cast to BitmapDrawable. Any throw, including a cast failure for a
            // non-bitmap drawable, is rethrown as t11 with the resource path in the message.
            val drawable = resources.getDrawable(resId, null)
            q8((drawable as BitmapDrawable).bitmap)
        } catch (e: Exception) {
            throw t11("Error attempting to load resource: $path", e)
        }
        composer.j0(remembered)
    }
    val painter = sq(remembered as q8)
    composer.p(false)
    return painter
}

/**
 * Returns the scheme's a color when bp1.b(composer) is true and the fallback otherwise. Each
 * branch calls a0 with its own key, and both reach the single p(false) after the if.
 */
fun resolveContentColor(fallback: Long, composer: f31): Long {
    var color = fallback
    if (bp1.b(composer)) {
        composer.a0(-1816339372)
        color = (composer.j(hy.a) as fy).a
    } else {
        composer.a0(-1816338951)
    }
    composer.p(false)
    return color
}

fun surfaceBackground(color: Long, shape: o13?, composer: f31, defaults: Int): aw1 {
    // Bit 2 of defaults makes the function ignore the shape argument and use p13.a(6.0f).
    // ProfileCard passes 2 with a null shape for its stage label.
    val resolvedShape = if ((defaults and 2) != 0) p13.a(6.0f) else shape
    val glass = bp1.b(composer)
    val modifier = xv1.a
    // When bp1.b(composer) is true, the color argument is not used and bp1.h supplies the
    // background. Otherwise b84.l applies both color and shape.
    if (glass) {
        composer.a0(-1104110504)
        val glassModifier = bp1.h(modifier, resolvedShape, true, false, 0.0f, composer, 196998, 108)
        composer.p(false)
        return glassModifier
    }
    composer.a0(-1103973360)
    composer.p(false)
    return b84.l(modifier, color, resolvedShape)
}

fun restartApp(context: Context, intent: Intent) {
    // 使用 Alarm 延迟重启，确保进程完全退出后再启动
    val pendingIntent = PendingIntent.getService(
        context,
        19270,
        intent.setPackage(context.packageName),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // The alarm has to be set before killProcess, because nothing after that line runs.
    // ELAPSED_REALTIME plus 1000 ms fires about one second later, and setAndAllowWhileIdle lets it
    // fire while the device is idle. The !! throws, and the process keeps running, if no
    // AlarmManager is returned.
    context.getSystemService(AlarmManager::class.java)!!.setAndAllowWhileIdle(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + 1000,
        pendingIntent
    )
    // This kills the current process, and the scheduled service start is what brings the app back.
    Process.killProcess(Process.myPid())
}

fun firstNonBlank(fallback: String?, alternative: String?, preferred: String?): String? {
    // The arguments are checked in the reverse of the parameter order: preferred, then
    // alternative, then fallback. Example: fallback "a", alternative " " and preferred null give
    // "a". When all three are null or blank, the result is null.
    return listOf(preferred, alternative, fallback).firstOrNull { !it.isNullOrBlank() }
}

fun resolveNodeName(
    nodeRaw: String?,
    refsById: Map<String, RuntimeNodeRef>
): String? {
    // Null or blank input gives null.
    val nodeId = nodeRaw?.takeIf { it.isNotBlank() } ?: return null
    // A known id with a non-blank nodeName gives that name. An unknown id, or a blank name, gives
    // the id itself: "n1" missing from refsById returns "n1".
    return refsById[nodeId]?.nodeName
        ?.takeIf { it.isNotBlank() }
        ?: nodeId
}

fun findDefaultProxyTag(configPath: String, gson: Gson, preferredTag: String?): String? {
    // Reads and parses the whole file on every call. A missing file or malformed JSON throws out
    // of the function, and null comes back only when parsing itself yields null.
    val config = gson.fromJson(File(configPath).readText(), RalsaVoConfig::class.java) ?: return null
    // Tags of selector and urltest outbounds count as group tags, and none of the steps below may
    // return one of them.
    val allCandidates = (config.outbounds ?: emptyList())
        .filter { it.type == "selector" || it.type == "urltest" }
        .map { it.tag }
        .toSet()

    // A non-blank preferredTag that is not a group tag is returned as is, without checking whether
    // any outbound has that tag.
    preferredTag?.let { requested ->
        if (requested.isNotBlank() && requested !in allCandidates) return requested
    }

    val outbounds = config.outbounds ?: return null
    // Only the first selector whose tag contains the text PROXY is consulted. Without one, the
    // result is null.
    val selector = outbounds.firstOrNull { it.type == "selector" && it.tag.contains("PROXY") }
        ?: return null

    // The selector's default comes next, under the same rule of non-blank and not a group.
    selector.default?.let { defaultTag ->
        if (defaultTag.isNotBlank() && defaultTag !in allCandidates) return defaultTag
    }

    // As a last resort, the first non-blank member that is not a group is returned. Example:
    // selector PROXY with default "auto", a urltest, and members ["auto", "node-1"] skips "auto"
    // both times and returns "node-1". When every member is a group, the result is null.
    return (selector.outbounds ?: emptyList()).firstOrNull { it.isNotBlank() && it !in allCandidates }
}

fun hubCardModifier(composer: f31): aw1 {
    // Both branches start from vf3.d(xv1.a, 1.0f). When bp1.b(composer) is true, bp1.h adds the
    // p13.a(12.0f) shape and 8.0f. Otherwise the plain modifier is returned. RuleSetHubCard uses
    // this in both of its branches.
    val shape = p13.a(12.0f)
    val glass = bp1.b(composer)
    val modifier = xv1.a
    if (glass) {
        composer.a0(-1625499841)
        val glassModifier = bp1.h(vf3.d(modifier, 1.0f), shape, false, false, 8.0f, composer, 196608, 110)
        composer.p(false)
        return glassModifier
    }
    composer.a0(-1625397820)
    composer.p(false)
    return vf3.d(modifier, 1.0f)
}

fun insetsFromLong(value: Long): Long {
    // Passes the four components read by wb0.j, wb0.h, wb0.i and wb0.g to xb0.a in that order.
    // insetsForDirection gives the same result for Horizontal.
    return xb0.a(wb0.j(value), wb0.h(value), wb0.i(value), wb0.g(value))
}

fun remapChangedFlags(value: Int): Int {
    // Works on three-bit slots that start at bit 1. Bit 0 and the top bit of every slot (mask
    // 0xc9249249) are copied unchanged. In each slot, the new low bit is low OR high and the new
    // high bit is low AND high, so a slot of binary 10 becomes 01, 11 stays 11, and 01 and 00 stay
    // as they are. Example: value 4 has only the first slot's high bit set, highBits shr 1 gives
    // 2, and the result is 2.
    val lowBits = 0x12492492 and value
    val highBits = 0x24924924 and value
    return (value and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

fun applyAppLocale(context: Context): Context {
    // An exception while reading the preference, and a missing key, both leave cached null.
    val cached = runCatching {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("app_language_cache", null)
    }.getOrNull()
    // A null cache becomes "" and makes valueOf throw, and so does an unknown name. runCatching
    // turns both into SYSTEM.
    val language = runCatching { AppLanguage.valueOf(cached ?: "") }.getOrDefault(AppLanguage.SYSTEM)
    val locale: Locale = when (language) {
        AppLanguage.SYSTEM -> {
            // For SYSTEM only the first entry of the default locale list counts.
            var systemLocale = LocaleList.getDefault().get(0)
            // A Chinese system locale is replaced by one of two fixed locales. Country HK, MO or
            // TW gives TRADITIONAL_CHINESE, and every other country, for example CN or SG, gives
            // SIMPLIFIED_CHINESE. Non-Chinese locales are kept as they are.
            if (systemLocale.language.contains("zh")) {
                val country = systemLocale.country.uppercase(Locale.ROOT)
                systemLocale = if (country == "HK" || country == "MO" || country == "TW") {
                    Locale.TRADITIONAL_CHINESE
                } else {
                    Locale.SIMPLIFIED_CHINESE
                }
            }
            systemLocale
        }
        AppLanguage.CHINESE -> Locale.SIMPLIFIED_CHINESE
        AppLanguage.ENGLISH -> Locale.ENGLISH
    }
    // Locale.setDefault changes the JVM default for the whole process, not only for the context
    // that is returned.
    Locale.setDefault(locale)
    // The configuration is copied so that the source context's resources stay unchanged. The
    // returned context carries a locale list with only the chosen locale.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocales(LocaleList(locale))
    return context.createConfigurationContext(configuration)
}

fun RuleSetHubCard(
    set: HubRuleSet,
    downloading: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    downloaded: Boolean,
    composer: f31,
    changed: Int
) {
    // changed holds three bits per parameter: set (0xe), downloading (0x70), onPrimaryAction
    // (0x380), onSecondaryAction (0x1c00) and downloaded (0xe000). A slot the caller left at 0 is
    // filled with 4 when the composer's comparison returns true and with 2 when it returns false.
    composer.b0(-1530501029)
    var dirty = changed
    if ((changed and 6) == 0) {
        // For set, bit 8 of changed picks composer.h instead of composer.f as the comparison.
        dirty = (if (if ((changed and 8) == 0) composer.f(set) else composer.h(set)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(downloading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onPrimaryAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onSecondaryAction)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(downloaded)) 16384 else 8192)
    }
    // 9362 is 2+16+128+1024+8192, the value when every slot reads 2. composer.S also receives bit
    // 0 and decides whether the body runs or composer.V is called instead.
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val shape = p13.a(12.0f)
        // When bp1.b(composer) is true, the card is emitted inline as a node with the qy.a policy
        // and the padded hubCardModifier, containing RuleSetHubCardContent. The function then
        // records restart variant 0 and returns before the shared tail.
        if (bp1.b(composer)) {
            composer.a0(216912607)
            val modifier = a84.N(hubCardModifier(composer), 16.0f)
            val measurePolicy = qy.a(cm.c, mq2.u, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = xq.C(composer, modifier)
            val factory = r30.b
            // The node sequence repeats throughout the file. It calls composer.d0, then
            // composer.k(factory) when composer.S is true or composer.m0 otherwise, and then o43.v
            // with the measure policy, local map, key hash and materialized modifier under the
            // matching r30 keys, with o43.s in between. composer.p(true) later ends the node.
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            o43.v(composer, measurePolicy, r30.f)
            o43.v(composer, localMap, r30.e)
            o43.v(composer, keyHash, r30.g)
            o43.s(composer, r30.h)
            o43.v(composer, materialized, r30.d)
            // The content call keeps all five slots from dirty in their positions.
            RuleSetHubCardContent(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, composer,
                (dirty and 0xe000) or ((dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)))
            composer.p(true)
            composer.p(false)
            val scope = composer.t()
            if (scope != null) {
                scope.d = l23(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, changed, 0)
            }
            return
        }
        // In the other branch, the a0 call is immediately matched by p(false), and mq.c draws the
        // card with the shape and the container color. The body is passed as m23 wrapped by yp.g0
        // under its own key.
        composer.a0(217320071)
        composer.p(false)
        val surfaceColor = (composer.j(hy.a) as fy).p
        val containerColor = yp.F(if (bp1.b(composer)) vx.f else surfaceColor, composer)
        mq.c(hubCardModifier(composer), shape, containerColor, null, null,
            yp.g0(-1923967411, m23(set, downloading, onPrimaryAction, onSecondaryAction, downloaded), composer),
            composer, 196608, 24)
    } else {
        composer.V()
    }
    // Both the non-glass path and the skipped path reach this line and record restart variant 1
    // with the original changed value.
    val scope = composer.t() ?: return
    scope.d = l23(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, changed, 1)
}

fun RuleSetHubActions(onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit, composer: f31, changed: Int) {
    composer.b0(937224363)
    // onPrimaryAction uses slot 0xe and onSecondaryAction slot 0x70. The skip test compares
    // against 18, which is 2+16, meaning both unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.h(onPrimaryAction)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onSecondaryAction)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // Builds a row of two buttons with a vf3.n(base, 8.0f) spacer between them. Each button's
        // tint comes from rememberIconTint based on the scheme's a color, and the icons are j64.x
        // and j64.y.
        val base = xv1.a
        val rowModifier = vf3.d(base, 1.0f)
        val centerVertically = mq2.s
        val measurePolicy = b23.a(cm.b, centerVertically, composer, 54)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = xq.C(composer, rowModifier)
        val factory = r30.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, measurePolicy, r30.f)
        o43.v(composer, localMap, r30.e)
        o43.v(composer, keyHash, r30.g)
        o43.s(composer, r30.h)
        o43.v(composer, materialized, r30.d)
        val buttonModifier = bf1.L(base, null, false, composer, 6, 7)
        val colorSchemeLocal = hy.a
        xq.j(onPrimaryAction, buttonModifier, false, null,
            rememberIconTint(bf1.K((composer.j(colorSchemeLocal) as fy).a, 0L, composer, 2), composer),
            a84.j(2), j64.x, composer, (dirty and 0xe) or 0x30c00000, 364)
        o43.b(composer, vf3.n(base, 8.0f))
        // (dirty shr 3) and 0xe moves onSecondaryAction's slot into the first position, because it
        // is the first argument of this xq.j call.
        xq.j(onSecondaryAction, bf1.L(base, null, false, composer, 6, 7), false, null,
            rememberIconTint(bf1.K((composer.j(colorSchemeLocal) as fy).a, 0L, composer, 2), composer),
            a84.j(2), j64.y, composer, ((dirty shr 3) and 0xe) or 0x30c00000, 364)
        composer.p(true)
    } else {
        composer.V()
    }
    // The restart lambda je receives the original changed value and both actions.
    composer.t()?.d = je(changed, 13, onPrimaryAction, onSecondaryAction)
}

fun RuleSetHubCardContent(
    set: HubRuleSet,
    downloading: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    downloaded: Boolean,
    composer: f31,
    changed: Int
) {
    // Lays out, in order, the header, an 8.0f spacer, a row with the visibility icon, a 12.0f
    // spacer and the action row. The flag checks match RuleSetHubCard's exactly.
    composer.b0(-1627232698)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.f(set) else composer.h(set)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(downloading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onPrimaryAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onSecondaryAction)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(downloaded)) 16384 else 8192)
    }
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The header receives set and downloading in their own slots. downloaded, its third
        // parameter, moves from 0xe000 to 0x380 through dirty shr 6.
        val headerFlags = (dirty and 0xe) or (dirty and 0x70)
        val shifted = dirty shr 6
        RuleSetHubHeader(set, downloading, downloaded, composer, (shifted and 0x380) or headerFlags)
        val base = xv1.a
        o43.b(composer, vf3.f(base, 8.0f))
        val rowModifier = vf3.d(base, 1.0f)
        val centerVertically = mq2.s
        val measurePolicy = b23.a(cm.b, centerVertically, composer, 54)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = xq.C(composer, rowModifier)
        val factory = r30.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, measurePolicy, r30.f)
        o43.v(composer, localMap, r30.e)
        o43.v(composer, keyHash, r30.g)
        o43.s(composer, r30.h)
        o43.v(composer, materialized, r30.d)
        // The visibility icon is built once with a 24 by 24 size and viewport, then stored in
        // d53.c, so every later call reuses it.
        var visibilityIcon = d53.c
        if (visibilityIcon == null) {
            val builder = l91("Rounded.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = ph3(vx.b)
            val path = pb2.e(12.0f, 4.0f)
            path.d(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
            path.d(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
            path.l(9.27f, -3.11f, 11.0f, -7.5f)
            path.d(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
            path.c()
            path.j(12.0f, 16.5f)
            path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
            path.l(2.24f, -5.0f, 5.0f, -5.0f)
            path.l(5.0f, 2.24f, 5.0f, 5.0f)
            path.l(-2.24f, 5.0f, -5.0f, 5.0f)
            path.c()
            path.j(12.0f, 8.5f)
            path.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            path.l(1.34f, 3.0f, 3.0f, 3.0f)
            path.l(3.0f, -1.34f, 3.0f, -3.0f)
            path.l(-1.34f, -3.0f, -3.0f, -3.0f)
            path.c()
            l91.a(builder, path.b, fill)
            visibilityIcon = builder.b()
            d53.c = visibilityIcon
        }
        val label = w53.A(R.string.common_view, composer)
        val tint = (composer.j(hy.a) as fy).s
        f91.a(visibilityIcon, label, vf3.j(base, 16.0f), tint, composer, 384, 0)
        // This p(true) ends the icon row's node. The spacer and the action row that follow are
        // emitted outside that row.
        composer.p(true)
        o43.b(composer, vf3.f(base, 12.0f))
        // shifted and 0x7e keeps onPrimaryAction (0x380 shr 6 = 0xe) and onSecondaryAction (0x1c00
        // shr 6 = 0x70) in the first two slots of RuleSetHubActions.
        RuleSetHubActions(onPrimaryAction, onSecondaryAction, composer, shifted and 0x7e)
    } else {
        composer.V()
    }
    // l23 variant 2. RuleSetHubCard uses variants 0 and 1 of the same class.
    composer.t()?.d = l23(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, changed, 2)
}

fun RuleSetHubHeader(set: HubRuleSet, downloading: Boolean, downloaded: Boolean, composer: f31, changed: Int) {
    composer.b0(-951649482)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.f(set) else composer.h(set)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(downloading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // downloaded is the third parameter here, so its slot is 0x380 instead of 0xe000. The skip
        // value 146 is 2+16+128.
        dirty = dirty or (if (composer.g(downloaded)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val base = xv1.a
        val rowModifier = vf3.d(base, 1.0f)
        val centerVertically = mq2.s
        val measurePolicy = b23.a(cm.f, centerVertically, composer, 54)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = xq.C(composer, rowModifier)
        val factory = r30.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = r30.f
        o43.v(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = r30.e
        o43.v(composer, localMap, setLocalMap)
        val setKeyHash = r30.g
        o43.v(composer, keyHash, setKeyHash)
        val setCompositeHash = r30.h
        o43.s(composer, setCompositeHash)
        val setModifier = r30.d
        o43.v(composer, materialized, setModifier)
        // The title row's modifier is built from oi1 with 1.0f and true, and the title text gets
        // oi1 with 1.0f and false. coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged.
        val titleWeight = oi1(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val startArrangement = cm.a
        val titlePolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val titleHash = composer.T.hashCode()
        val titleMap = composer.l()
        val titleModifier = xq.C(composer, titleWeight)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, titlePolicy, setMeasurePolicy)
        o43.v(composer, titleMap, setLocalMap)
        // pb2.w takes the place of the key-hash and o43.s calls used in the outer row, with the
        // same r30 keys.
        pb2.w(titleHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, titleModifier, setModifier)
        val title = set.name
        val titleStyle = (composer.j(vx3.a) as tx3).h
        val colorSchemeLocal = hy.a
        val titleColor = (composer.j(colorSchemeLocal) as fy).q
        val fontWeight = a11.l
        er3.b(title, oi1(1.0f.coerceAtMost(Float.MAX_VALUE), false), titleColor, 0L, fontWeight, null, 0L, null, 0L, 0,
            false, 0, 0, titleStyle, composer, 1572864, 0, 131000)
        // downloading wins over downloaded, so a set that is both shows only the progress
        // indicator. Each of the three branches pairs its own a0 key with p(false).
        if (downloading) {
            composer.a0(1095305400)
            o43.b(composer, vf3.n(base, 8.0f))
            oo2.a(vf3.j(base, 14.0f), sf1.O((composer.j(colorSchemeLocal) as fy).a, composer), 2.0f, sf1.P(vx.f, composer),
                0, 0.0f, composer, 390, 48)
            composer.p(false)
        } else if (downloaded) {
            composer.a0(1095718878)
            o43.b(composer, vf3.n(base, 8.0f))
            // The downloaded chip uses a fixed ARGB value from yp.h as background and vx.c as
            // content color. TagChip's own glass branch can override both.
            TagChip(w53.A(R.string.common_downloaded, composer), yp.h(4281236786L), vx.c, null, composer, 432, 8)
            composer.p(false)
        } else {
            composer.a0(1096001412)
            composer.p(false)
        }
        composer.p(true)
        val tagsPolicy = b23.a(startArrangement, centerVertically, composer, 48)
        val tagsHash = composer.T.hashCode()
        val tagsMap = composer.l()
        val tagsModifier = xq.C(composer, base)
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, tagsPolicy, setMeasurePolicy)
        o43.v(composer, tagsMap, setLocalMap)
        pb2.w(tagsHash, composer, setKeyHash, composer, setCompositeHash)
        o43.v(composer, tagsModifier, setModifier)
        // The tag loop has its own a0/p(false) pair. It is followed by p(true) for the tags row
        // and p(true) for the outer row, and these three calls have to stay in that order.
        composer.a0(-902886375)
        for (tag in set.tags as List<String>) {
            val schemeLocal = hy.a
            val colors: Pair<vx, vx>
            // Chip colors depend on vx.g of the scheme's n color. Below 0.5 they use the scheme's
            // f and g colors, otherwise r and s. Each chip gets a84.R with 4.0f as its first
            // value.
            if (vx.g((composer.j(schemeLocal) as fy).n) < 0.5f) {
                composer.a0(1744217769)
                val tagBackground = vx((composer.j(schemeLocal) as fy).f)
                colors = tagBackground to vx((composer.j(schemeLocal) as fy).g)
                composer.p(false)
            } else {
                composer.a0(1744339103)
                val tagBackground = vx((composer.j(schemeLocal) as fy).r)
                colors = tagBackground to vx((composer.j(schemeLocal) as fy).s)
                composer.p(false)
            }
            TagChip(tag, colors.first.a, colors.second.a, a84.R(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), composer, 3072, 0)
        }
        composer.p(false)
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    composer.t()?.d = n23(set, downloading, downloaded, changed)
}

fun formatBytes(bytes: Long): String {
    // Zero and negative sizes both give "0 B".
    if (bytes <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = bytes.toDouble()
    var unitIndex = 0
    // Divides by 1024 until the value is below 1024 or the unit is TB: 1536 gives 1.5 in KB, and a
    // size above 1024 TB stays in TB.
    while (size >= 1024 && unitIndex < units.size - 1) {
        size /= 1024
        unitIndex++
    }
    // Locale.US keeps a dot as the separator. trimEnd('0') runs before trimEnd('.'), so "10.00"
    // becomes "10." and then "10", "1.50" becomes "1.5", and "100.00" keeps its inner zeros
    // because the dot stops the first trim.
    val formatted = String.format(Locale.US, "%.2f", size)
        .trimEnd('0')
        .trimEnd('.')
    return "$formatted ${units[unitIndex]}"
}

fun ty1<Boolean>.setBoolState(flag: Boolean) {
    value = flag
}

fun TagChip(text: String, background: Long, content: Long, modifier: aw1?, composer: f31, changed: Int, defaults: Int) {
    composer.b0(-802193973)
    // text is compared without looking at changed. background, content and modifier use slots
    // 0x70, 0x380 and 0xc00.
    var dirty = (if (composer.f(text)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(background)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(content)) 256 else 128)
    }
    // Bit 8 of defaults means no modifier was given. Its slot is marked 0xc00 and the body
    // replaces the modifier with xv1.a.
    val modifierDefault = defaults and 8
    var resolvedModifier: aw1? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, the value when all four slots read unchanged.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val base: aw1 = xv1.a
        if (modifierDefault != 0) {
            resolvedModifier = base
        }
        val shape = p13.a(4.0f)
        val chipBackground: aw1
        // When bp1.b(composer) is true, the background argument is not used and bp1.h draws the
        // chip. The text color then also comes from the scheme's a color instead of content.
        if (bp1.b(composer)) {
            composer.a0(-962347074)
            chipBackground = bp1.h(base, shape, true, false, 4.0f, composer, 196998, 108)
            composer.p(false)
        } else {
            composer.a0(-962222268)
            composer.p(false)
            chipBackground = b84.l(base, background, shape)
        }
        // The caller's modifier comes first, then the background, then a84.O with 6.0f and 2.0f.
        val chipModifier = a84.O(resolvedModifier!!.d(chipBackground), 6.0f, 2.0f)
        val boxPolicy = sr.d(mq2.i, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = xq.C(composer, chipModifier)
        val factory = r30.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.m0()
        }
        o43.v(composer, boxPolicy, r30.f)
        o43.v(composer, localMap, r30.e)
        o43.v(composer, keyHash, r30.g)
        o43.s(composer, r30.h)
        o43.v(composer, materialized, r30.d)
        val textColor: Long
        if (bp1.b(composer)) {
            composer.a0(-536417170)
            textColor = (composer.j(hy.a) as fy).a
            composer.p(false)
        } else {
            composer.a0(-536416749)
            composer.p(false)
            textColor = content
        }
        er3.b(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(vx3.a) as tx3).o, composer,
            dirty and 0xe, 0, 131066)
        composer.p(true)
    } else {
        composer.V()
    }
    // The restart lambda gets resolvedModifier, which is still the caller's value when the body
    // was skipped.
    composer.t()?.d = o23(text, background, content, resolvedModifier, changed, defaults, 0)
}

fun RuleSetHubScreen(navController: qz1, settingsViewModel: ec3?, hubViewModel: u23?, composer: f31, changed: Int) {
    composer.b0(789767801)
    // 0x10 fixes the settingsViewModel slot and hubViewModel is never compared, so only
    // navController decides skipping (18 is 2+16).
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or 0x10
    val resolvedHub: u23?
    val resolvedSettings: ec3?
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        composer.X()
        val settingsModel: ec3?
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            settingsModel = settingsViewModel
            resolvedHub = hubViewModel
        } else {
            val owner = mq1.a(composer)
            if (owner == null) {
                wl.j("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            settingsModel = d53.E(ec3::class, owner, null, null, m53.w(owner), composer) as ec3
            val hubOwner = mq1.a(composer)
            if (hubOwner == null) {
                wl.j("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            resolvedHub = d53.E(u23::class, hubOwner, null, null, m53.w(hubOwner), composer) as u23
        }
        composer.q()
        // The hub data on this screen comes from the u23 obtained with the l10 taken from
        // navController.a as owner. settingsModel is used only for its g flow.
        val activity = navController.a as? l10
        if (activity == null) {
            wl.j("Context is not a ComponentActivity")
            return
        }
        val viewModel = d53.E(u23::class, activity, null, null, m53.w(activity), composer) as u23
        var queryRef = composer.P()
        val empty = y30.a
        if (queryRef === empty) {
            queryRef = c53.z("")
            composer.j0(queryRef)
        }
        val searchQuery = queryRef as ty1<String>
        val hubRuleSets = sp.s(viewModel.f, composer)
        val loadingState = sp.s(viewModel.h, composer)
        val errorState = sp.s(viewModel.j, composer)
        val progressState = sp.s(settingsModel!!.g, composer)
        val settings = sp.s(viewModel.d, composer)
        val ruleSetsChanged = composer.f((settings.value as AppSettings).ruleSets)
        var tagsRef = composer.P()
        if (ruleSetsChanged || tagsRef === empty) {
            // installedTags is recomputed only when the ruleSets list in settings changes, and it
            // holds only their tags.
            tagsRef = (settings.value as AppSettings).ruleSets.map { it.tag }.toSet()
            composer.j0(tagsRef)
        }
        val installedTags = tagsRef as Set<*>
        val context = composer.j(i7.b) as Context
        val query = searchQuery.value
        val allRuleSets = hubRuleSets.value as List<*>
        val filterChanged = composer.f(query) or composer.f(allRuleSets)
        var filteredRef = composer.P()
        if (filterChanged || filteredRef === empty) {
            // A blank query shows every set. Otherwise the match is a case-insensitive substring
            // of the name, so "ads" matches "Block-Ads". The list is refiltered when the query or
            // the source list changes.
            filteredRef = if (searchQuery.value.isBlank()) {
                hubRuleSets.value as List<*>
            } else {
                (hubRuleSets.value as List<HubRuleSet>).filter { it.name.contains(searchQuery.value, ignoreCase = true) }
            }
            composer.j0(filteredRef)
        }
        val filtered = filteredRef as List<*>
        val title = w53.A(R.string.ruleset_hub_title, composer)
        // The title joins the hub title and the filtered count with a middle dot, so the count
        // follows the search text.
        val fullTitle = pb2.l(title, " \u00b7 ", w53.B(R.string.import_count_items, arrayOf<Any>(filtered.size), composer))
        val navChanged = composer.h(navController)
        var backRef = composer.P()
        if (navChanged || backRef === empty) {
            // The back lambda is rebuilt only when navController changes.
            backRef = cl(navController, 19)
            composer.j0(backRef)
        }
        resolvedSettings = settingsModel
        // j64.g receives the title, the back lambda, the action lambda nk(9, viewModel) and the
        // body lambda q23. q23 gets the loading, error and progress states, the filtered list,
        // installed tags, settingsModel, the context and the query state.
        j64.g(fullTitle, backRef as Function0<*>, null, yp.g0(2045750640, nk(9, viewModel), composer), false,
            yp.g0(1367766903, q23(loadingState, errorState, viewModel, filtered, progressState, installedTags, settingsModel,
                context, searchQuery), composer),
            composer, 12585984, 116)
    } else {
        composer.V()
        resolvedSettings = settingsViewModel
        resolvedHub = hubViewModel
    }
    composer.t()?.d = ns1(navController, resolvedSettings, resolvedHub, changed, 16)
}

fun SearchField(query: String, onQueryChange: Function1<*, *>, composer: f31, changed: Int) {
    composer.b0(310333493)
    // Only query is compared here; a skip needs its slot and the onQueryChange slot to read 2 and
    // 16.
    val dirty = changed or (if (composer.f(query)) 4 else 2)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val shape = p13.a(12.0f)
        // The field is a text field with transparent container and indicator colors for both focus
        // states, and the scheme's q color for text and cursor. It is shaped and backed by bp1.k
        // with a p13.a(12.0f) shape.
        val fieldModifier = bp1.k(a84.N(vf3.d(xv1.a, 1.0f), 4.0f), shape, composer)
        val transparent = vx.f
        val focusedContainer = bp1.j(transparent, composer)
        val unfocusedContainer = bp1.j(transparent, composer)
        val focusedIndicator = bp1.i(transparent, composer)
        val unfocusedIndicator = bp1.i(transparent, composer)
        val colorSchemeLocal = hy.a
        val cursorColor = (composer.j(colorSchemeLocal) as fy).q
        val colors = pe1.Q((composer.j(colorSchemeLocal) as fy).q, (composer.j(colorSchemeLocal) as fy).q, focusedIndicator,
            unfocusedIndicator, focusedContainer, unfocusedContainer, cursorColor, 0L, 0L, composer, 63076)
        rf1.i(query, onQueryChange, fieldModifier, false, null, null, j64.v, j64.w, null, null, null, null, null, true, 0, 0,
            shape, colors, composer, (dirty and 0xe) or 0x6c00030, 12582912, 1965688)
    } else {
        composer.V()
    }
    composer.t()?.d = dr1(query, changed, 2, onQueryChange)
}

fun isAlmostZero(value: Float): Boolean {
    // 0.49f and -0.3f count as zero, and 0.5f does not. NaN needs the explicit isNaN check,
    // because abs(NaN) < 0.5f is false.
    return kotlin.math.abs(value) < 0.5f || value.isNaN()
}

fun Context.checkAppPermission(permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var pkg: String? = packageName
    // The plain permission check runs first, and only a granted permission goes on to the app-op
    // check.
    if (checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) return PackageManager.PERMISSION_DENIED
    // A permission without an app op is granted on the first check alone.
    val op = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
    // pkg starts as this context's package name. Only when that is null is the first package of
    // the uid used, and a uid without packages is denied.
    if (pkg == null) {
        val pkgs = packageManager.getPackagesForUid(uid)
        if (pkgs.isNullOrEmpty()) return PackageManager.PERMISSION_DENIED
        pkg = pkgs[0]
    }
    // On API 29+ for our own package, checkOpNoThrow is used, which checks without noting the
    // access. It runs first for Binder.getCallingUid, which is our own uid outside a binder call,
    // and, if that is allowed, again for our uid with the package from vj.b. Every other case
    // notes the access through noteProxyOpNoThrow.
    val opMode = if (Process.myUid() == uid && Objects.equals(packageName, pkg)) {
        if (Build.VERSION.SDK_INT >= 29) {
            val appOps = getSystemService(AppOpsManager::class.java)
            val callingUid = Binder.getCallingUid()
            // A missing AppOpsManager counts as MODE_IGNORED, which ends as -2.
            var mode = appOps?.checkOpNoThrow(op, callingUid, pkg) ?: AppOpsManager.MODE_IGNORED
            if (mode == AppOpsManager.MODE_ALLOWED) {
                val opPackage = vj.b(this)
                mode = appOps?.checkOpNoThrow(op, uid, opPackage) ?: AppOpsManager.MODE_IGNORED
            }
            mode
        } else {
            getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkg)
        }
    } else {
        getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkg)
    }
    // -2: denied by app op
    return if (opMode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else -2
}

fun insetsForDirection(value: Long, orientation: ni1): Long {
    // Horizontal keeps the order j, h, i, g, as insetsFromLong does. Any other orientation swaps
    // the first pair with the second and gives i, g, j, h.
    val horizontal = ni1.Horizontal
    return xb0.a(
        if (orientation == horizontal) wb0.j(value) else wb0.i(value),
        if (orientation == horizontal) wb0.h(value) else wb0.g(value),
        if (orientation == horizontal) wb0.i(value) else wb0.j(value),
        if (orientation == horizontal) wb0.g(value) else wb0.h(value)
    )
}

fun wr2.containsPoint(x: Float, y: Float): Boolean {
    // Bounds are inclusive on every side: x has to lie in [a, c] and y in [b, d], so a point
    // exactly on c or d counts as inside.
    return x <= c && a <= x && y <= d && b <= y
}

fun paddingWithOptionalEnd(flags: Int, value: Long): Long {
    // The first component is always 0. The third is taken from wb0.i only when bit 4 of flags is
    // set, so flags 4 keeps it and flags 3 gives 0.
    return xb0.a(0, wb0.h(value), if ((flags and 4) != 0) wb0.i(value) else 0, wb0.g(value))
}

fun findIndexByKey(index: Int, provider: uk1, key: Any?): Int {
    // index is kept when it still holds key. A lookup through provider.e happens only for a
    // non-null key in a non-empty provider, when index is out of range or holds a different key.
    // Example: an item with key K that moved from 3 to 5 has b(3) different from K, and e(K)
    // returns 5.
    if (key != null && provider.a() != 0 && (index >= provider.a() || key != provider.b(index))) {
        val found = provider.e(key)
        // -1 from the lookup keeps the old index.
        if (found != -1) {
            return found
        }
    }
    return index
}

fun parseRuntimeStatus(bundle: Bundle?): RuntimeStatus {
    if (bundle == null) {
        // A missing bundle gives FAILED_VERIFICATION with every other field at its default.
        return RuntimeStatus(RuntimePhase.FAILED_VERIFICATION)
    }
    // A missing or unknown phase name makes valueOf throw, which turns into FAILED_VERIFICATION.
    val phase = runCatching {
        RuntimePhase.valueOf(bundle.getString("phase") ?: "")
    }.getOrDefault(RuntimePhase.FAILED_VERIFICATION)
    // FAILED_RULES_PRESENT is reported as FAILED_BLOCKED. Missing strings become empty, and
    // missing numbers and flags take Bundle's 0 and false defaults.
    return RuntimeStatus(
        if (phase == RuntimePhase.FAILED_RULES_PRESENT) RuntimePhase.FAILED_BLOCKED else phase,
        bundle.getString("runtime_session_id") ?: "",
        bundle.getLong("generation"),
        bundle.getLong("routing_generation"),
        bundle.getLong("rule_revision"),
        bundle.getInt("root_pid"),
        bundle.getString("root_start_time") ?: "",
        bundle.getInt("root_fd_count"),
        bundle.getString("config_file_sha256") ?: "",
        bundle.getString("sidecar_file_sha256") ?: "",
        bundle.getString("static_plan_sha256") ?: "",
        bundle.getString("app_routing_sha256") ?: "",
        bundle.getString("resolved_plan_sha256") ?: "",
        bundle.getInt("resolved_uid_count"),
        bundle.getBoolean("tproxy_ipv4"),
        bundle.getBoolean("tproxy_ipv6"),
        bundle.getBoolean("watchdog_ready"),
        bundle.getBoolean("rules_installed"),
        bundle.getString("error") ?: "",
        bundle.getString("startup_timings") ?: ""
    )
}

/**
 * Reads the fy stored under hy.a. Most color lookups in this file either call this or repeat the
 * same cast.
 */
fun currentColorScheme(composer: f31): fy = composer.j(hy.a) as fy

fun obtainViewModel(owner: l14): uz1? {
    val factory = vz1.a
    val extras = pe0.b
    // sm0 is built from owner, factory vz1.a and extras pe0.b. The key is the DefaultKey prefix
    // plus the class's qualified name, so repeated calls with one owner ask for the same key.
    val provider = sm0(owner, factory, extras)
    val modelClass = uz1::class
    val qualifiedName = modelClass.qualifiedName
    if (qualifiedName != null) {
        return provider.s(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as uz1
    }
    // A class without a qualified name is reported through wl.f and gives null.
    wl.f("Local and anonymous classes can not be ViewModels")
    return null
}

val Key: m91
    get() {
        // Built on the first read and then returned from keyIcon. The builder uses a 24 by 24 size
        // and viewport and one path filled with ph3(vx.b).
        val cached = keyIcon
        if (cached != null) return cached
        val builder = l91("Rounded.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = ph3(vx.b)
        val path = ra0(2)
        path.j(20.59f, 10.0f)
        path.g(-7.94f)
        path.d(11.7f, 7.31f, 8.89f, 5.5f, 5.77f, 6.12f)
        path.e(-2.29f, 0.46f, -4.15f, 2.3f, -4.63f, 4.58f)
        path.d(0.32f, 14.58f, 3.26f, 18.0f, 7.0f, 18.0f)
        path.e(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
        path.f(13.0f)
        path.i(1.29f, 1.29f)
        path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        path.h(17.0f, 14.0f)
        path.i(1.29f, 1.29f)
        path.e(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f)
        path.i(2.59f, -2.61f)
        path.e(0.39f, -0.39f, 0.39f, -1.03f, -0.01f, -1.42f)
        path.i(-0.99f, -0.97f)
        path.d(21.1f, 10.1f, 20.85f, 10.0f, 20.59f, 10.0f)
        path.c()
        path.j(7.0f, 15.0f)
        path.e(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
        path.e(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
        path.l(3.0f, 1.35f, 3.0f, 3.0f)
        path.d(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
        path.c()
        l91.a(builder, path.b, fill)
        val icon = builder.b()
        keyIcon = icon
        return icon
    }

val Language: m91
    get() {
        // The same build-once pattern as Key, with languageIcon as the cache.
        val cached = languageIcon
        if (cached != null) return cached
        val builder = l91("Rounded.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = ph3(vx.b)
        val path = pb2.e(11.99f, 2.0f)
        path.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.l(4.47f, 10.0f, 9.99f, 10.0f)
        path.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
        path.k(17.52f, 2.0f, 11.99f, 2.0f)
        pb2.y(path, 18.92f, 8.0f, -2.95f)
        path.e(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
        path.e(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
        path.c()
        path.j(12.0f, 4.04f)
        path.e(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
        path.g(-3.82f)
        path.e(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
        path.c()
        path.j(4.26f, 14.0f)
        path.d(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
        path.l(0.1f, -1.36f, 0.26f, -2.0f)
        path.g(3.38f)
        path.e(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
        path.l(0.06f, 1.34f, 0.14f, 2.0f)
        path.h(4.26f, 14.0f)
        path.c()
        path.j(5.08f, 16.0f)
        path.g(2.95f)
        path.e(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
        path.e(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
        path.c()
        path.j(8.03f, 8.0f)
        path.h(5.08f, 8.0f)
        path.e(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
        path.d(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
        path.c()
        path.j(12.0f, 19.96f)
        path.e(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
        path.g(3.82f)
        path.e(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
        path.c()
        path.j(14.34f, 14.0f)
        path.h(9.66f, 14.0f)
        path.e(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
        path.l(0.07f, -1.35f, 0.16f, -2.0f)
        path.g(4.68f)
        path.e(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
        path.l(-0.07f, 1.34f, -0.16f, 2.0f)
        path.c()
        path.j(14.59f, 19.56f)
        path.e(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
        path.g(2.95f)
        path.e(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
        path.c()
        path.j(16.36f, 14.0f)
        path.e(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
        path.l(-0.06f, -1.34f, -0.14f, -2.0f)
        path.g(3.38f)
        path.e(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
        path.l(-0.1f, 1.36f, -0.26f, 2.0f)
        path.g(-3.38f)
        path.c()
        l91.a(builder, path.b, fill)
        val icon = builder.b()
        languageIcon = icon
        return icon
    }

val Merge: m91
    get() {
        // The same build-once pattern as Key, with mergeIcon as the cache.
        val cached = mergeIcon
        if (cached != null) return cached
        val builder = l91("Rounded.Merge", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = ph3(vx.b)
        val path = pb2.e(8.71f, 7.71f)
        path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
        path.i(2.59f, -2.59f)
        path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
        path.i(2.59f, 2.59f)
        path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
        path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
        path.h(13.0f, 6.83f)
        path.o(5.1f)
        path.e(0.0f, 1.06f, 0.42f, 2.08f, 1.17f, 2.83f)
        path.i(4.12f, 4.12f)
        path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
        path.l(-1.02f, 0.39f, -1.41f, 0.0f)
        path.h(12.0f, 15.41f)
        path.i(-4.88f, 4.88f)
        path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
        path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
        path.i(4.12f, -4.12f)
        path.e(0.75f, -0.75f, 1.17f, -1.77f, 1.17f, -2.83f)
        path.o(-5.1f)
        path.i(-0.88f, 0.88f)
        path.d(9.73f, 8.1f, 9.1f, 8.1f, 8.71f, 7.71f)
        path.c()
        l91.a(builder, path.b, fill)
        val icon = builder.b()
        mergeIcon = icon
        return icon
    }

fun bf.getParentIntent(): Intent? {
    // parentActivityIntent is used when it is non-null, and the manifest lookup runs only
    // otherwise.
    return parentActivityIntent ?: run {
        val parentName: String? = try {
            getParentActivityName(this, componentName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A NameNotFoundException for this activity's own component is rethrown as
            // IllegalArgumentException.
            throw IllegalArgumentException(e)
        }
        if (parentName == null) return null
        // The parent name is resolved against this context's package.
        val parentComponent = ComponentName(this, parentName)
        try {
            // A parent that has no parent of its own gets Intent.makeMainActivity, and one that
            // has a parent gets a plain intent with only the component set. A parent missing from
            // the manifest is logged under NavUtils and gives null.
            val parentActivity = getParentActivityName(this, parentComponent)
            if (parentActivity == null) {
                Intent.makeMainActivity(parentComponent)
            } else {
                Intent().setComponent(parentComponent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
            null
        }
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityIntent(context: Context, name: ComponentName): Intent? {
    val parentName = getParentActivityName(context, name) ?: return null
    // Unlike getParentIntent, this uses name.packageName for the parent, and a
    // NameNotFoundException for either lookup is passed to the caller.
    val parentComponent = ComponentName(name.packageName, parentName)
    val parentActivity = getParentActivityName(context, parentComponent)
    return if (parentActivity == null) {
        Intent.makeMainActivity(parentComponent)
    } else {
        Intent().setComponent(parentComponent)
    }
}
