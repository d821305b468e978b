/*
 * Bundles many unrelated helpers into one class. Each constructor sets a kind code and fills the
 * three untyped slots primary, secondary and tertiary, and each method casts those slots back to
 * the types its own constructor stored. The roles include reading a styled-attribute TypedArray, a
 * reflective component initializer, a bit-matrix extractor with a bit-stream text decoder, a
 * code-point trie walker for emoji spans, DNS-over-HTTPS callbacks, an iptables probe script,
 * recovery logging, and a diagnostics exporter that saves a redacted bundle to Downloads. Calling
 * a method on an instance built by a different constructor fails with ClassCastException or
 * NullPointerException, so each method must be paired with the constructor whose slots it reads.
 * Some roles keep state between calls in the slots: the decoder cursor, the cached locale list and
 * the map of initialized components.
 */
package unnamed

import app.config.AppLogger
import android.app.Application
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.tracing.Trace
import androidx.work.impl.foreground.SystemForegroundService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.service.ProxyOnlyService
import io.raybox.raybox.Func
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParserException

/**
 * The four interfaces are implemented by a few tiny overrides that return slots directly. Which
 * slot holds what depends entirely on the constructor that was used, so no method is valid for
 * every instance.
 */
class WorkListener : jh3, xb1, Func, p43 {
    /**
     * Fixed at construction. Only toString branches on it, and it selects the nav-request format
     * for kind 15. Every other method trusts the caller to use a matching instance.
     */
    val kind: Int
    /**
     * Holds a lock, context, cached value or fast-path value depending on kind. Methods reassign
     * it freely, for example getLocales, setThreadLocalValue and enqueueRunnable.
     */
    var tertiary: Any? = null
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Builds the variants that need only a kind code. Any code not matched below gets a fresh kz1
     * in tertiary, which getLocales later locks on while primary and secondary start null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Three separate vi0 queues. addToBucket sorts buckets into them, and hasAnyPending
            // and isFiltered read their backing qh3 collections.
            5 -> {
                primary = vi0(21)
                secondary = vi0(21)
                tertiary = vi0(21)
            }
            9 -> primary = oy1()
            17 -> {
                d63.a
                primary = oy1()
            }
            // The chain names are derived from the current process id, so two processes never
            // build the same name. buildProbeScript reads secondary as the IPv4 chain name and
            // tertiary as the IPv6 chain name.
            19 -> {
                primary = RootShell()
                secondary = MiscUtils.hashString(android.os.Process.myPid(), "KBX_P4_")
                tertiary = MiscUtils.hashString(android.os.Process.myPid(), "KBX_P6_")
            }
            // Thread-value store. primary holds an AtomicReference to the js3 map, and secondary
            // is the monitor that setThreadLocalValue synchronizes on. tertiary holds the value
            // for the fast-path thread id.
            22 -> {
                primary = AtomicReference<Any?>(xy3.M)
                secondary = Any()
            }
            26 -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }
            // Both slots point at the same immutable empty list, so nothing may mutate either one
            // in place.
            27 -> {
                primary = Collections.EMPTY_LIST
                secondary = primary
            }
            else -> tertiary = kz1(25)
        }
    }

    /**
     * Kind 16. g32 receives this instance while primary and secondary are already set but before
     * the constructor has returned.
     */
    constructor(gr: gr2) {
        kind = 16
        primary = rm(0)
        secondary = mn()
        tertiary = g32(0, this, gr)
    }

    /**
     * Kind 21. enqueueRunnable wraps primary in each posted sa3 and posts through the main-looper
     * Handler in secondary. tertiary stays null until the first event arrives.
     */
    constructor(service: SystemForegroundService) {
        kind = 21
        primary = pn1(service, true)
        secondary = Handler(Looper.getMainLooper())
    }

    /**
     * General-purpose slot constructor. The nav-request toString (kind 15) expects primary to be a
     * Uri, secondary the action and tertiary the MIME type. removeListener expects an oy1
     * registry, a key and a Function0.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 3. Wraps the repository's j and k fields so that c() and g() can return them as rh3 and
     * rf3.
     */
    constructor(repo: sm0) {
        kind = 3
        primary = repo
        secondary = tq2(repo.j as jk0)
        tertiary = sq2(repo.k as ik0)
    }

    constructor(host: mh3) {
        kind = 13
        primary = host
    }

    /**
     * Kind 2. Checks the matrix size, finds the version entry whose row and column counts match,
     * and copies only the data modules into a new pq. The copy goes to primary. secondary gets an
     * empty matrix of the same size, which readMatrixBit marks as each module is read.
     */
    constructor(bitMatrix: pq) {
        kind = 2
        val dimension = bitMatrix.e
        // Accepts only even heights from 8 to 144. A height of 10 passes, while 9 or 146 throws
        // o11.a().
        if (dimension < 8 || dimension > 144 || (dimension and 1) != 0) {
            throw o11.a()
        }
        val columns = bitMatrix.c
        if ((columns and 1) != 0) {
            throw o11.a()
        }
        // Scans the first 30 entries of the version table for the first one whose sizes equal both
        // matrix dimensions. If none matches, the loop finishes and the constructor throws.
        val versions = yz3.h
        for (index in 0 until 30) {
            val version = versions[index]
            val rows = version.b
            if (rows == dimension) {
                val versionColumns = version.c
                if (versionColumns == columns) {
                    tertiary = version
                    // This cannot fire, because the branch was entered only when rows equals
                    // dimension.
                    if (dimension != rows) {
                        throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                    }
                    // The version splits the symbol into regions of regionHeight by regionWidth
                    // data modules, each framed by a one-module border on every side.
                    val regionHeight = version.d
                    val regionWidth = version.e
                    // Example: a 24-row version with 22-row regions gives regionRows = 1. The
                    // copied height is then 1 * 22 = 22, the symbol's 24 rows less the two border
                    // rows.
                    val regionRows = rows / regionHeight
                    val regionColumns = versionColumns / regionWidth
                    val mapped = pq(regionColumns * regionWidth, regionRows * regionHeight)
                    for (regionRow in 0 until regionRows) {
                        val rowOffset = regionRow * regionHeight
                        for (regionColumn in 0 until regionColumns) {
                            val columnOffset = regionColumn * regionWidth
                            for (y in 0 until regionHeight) {
                                // Each region occupies regionHeight + 2 rows in the source, and
                                // the +1 skips the top border row. For region row 1 with height
                                // 14, y = 0 reads source row 17 and writes row 14.
                                val readRow = (regionHeight + 2) * regionRow + 1 + y
                                val writeRow = rowOffset + y
                                for (x in 0 until regionWidth) {
                                    // Columns use the same stride of regionWidth + 2 plus one, so
                                    // the left and right border columns of every region are
                                    // dropped.
                                    if (bitMatrix.b((regionWidth + 2) * regionColumn + 1 + x, readRow)) {
                                        mapped.f(columnOffset + x, writeRow)
                                    }
                                }
                            }
                        }
                    }
                    primary = mapped
                    secondary = pq(mapped.c, mapped.e)
                    return
                }
            }
        }
        throw o11.a()
    }

    /**
     * Kind 10 decoder. primary is the bit source, and secondary is the cursor: e is the bit
     * position and i the current encodation, starting at 1 (numeric). tertiary is the text buffer
     * that decodeSegment clears on every call.
     */
    constructor(information: oq) {
        kind = 10
        val state = xe0(0)
        state.e = 0
        state.i = 1
        secondary = state
        tertiary = StringBuilder()
        primary = information
    }

    /**
     * Kind 12. On API 30 and later the view is wrapped in oh3, otherwise in a plain yf1. The lazy
     * in secondary is not synchronized, so it must be read from one thread only.
     */
    constructor(view: View) {
        kind = 12
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE, w9(8, this))
        val holder = yf1()
        if (Build.VERSION.SDK_INT >= 30) {
            val inner = oh3(view)
            inner.e = view
            holder.c_2 = inner
        } else {
            holder.c_2 = yf1(view)
        }
        tertiary = holder
    }

    /**
     * Kind 4. All the slot getters and setters below read and write fields of bv.c through
     * tertiary.
     */
    constructor(drawScope: bv) {
        kind = 4
        tertiary = drawScope
        primary = vi0(10, this)
    }

    /**
     * Kind 23. Owns the TypedArray in primary, which recycle() must release. secondary stays null
     * until loadFontResource creates a TypedValue and reuses it.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 23
        tertiary = context
        primary = attributes
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 24
        secondary = ka()
        tertiary = context
        primary = locationManager
    }

    /**
     * Kind 0, the singleton that getInstance creates. Only the application context is kept, so no
     * Activity stays referenced. secondary collects the discovered initializer classes, and
     * primary caches each class's result.
     */
    constructor(context: Context) {
        kind = 0
        tertiary = context.applicationContext
        secondary = HashSet<Class<*>>()
        primary = HashMap<Class<*>, Any?>()
    }

    /**
     * Kind 8. The slots are set first because processCodePoints reads secondary. Each IntArray in
     * the set is turned into a String and walked with a limit of one match and replaceAll true,
     * with a fresh j80 collecting the result.
     */
    constructor(repo: sm0, source: ux, checker: oj0, set: Set<*>) {
        kind = 8
        primary = source
        secondary = repo
        tertiary = checker
        if (!set.isEmpty()) {
            for (item in set) {
                val codePoints = item as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val callback = j80()
                callback.c = text
                processCodePoints(text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(application: Application) {
        kind = 6
        val logger = AppLogger.getInstance()
        primary = logger
        tertiary = application.applicationContext
        secondary = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
    }

    /**
     * Kind 25. secondary links to a parent instance, and hasPendingParents follows that link
     * recursively.
     */
    constructor(rasterizer: rx3, parent: WorkListener) {
        kind = 25
        primary = rasterizer
        secondary = parent
        tertiary = rasterizer.c
    }

    /**
     * Resolves a font attribute on a kind 23 instance. A cached or file typeface is reported to
     * the callback through a post on the main looper and is also returned. An XML font family is
     * handed to hx3.a, whose result is returned. Every failure calls callback.a(-3). The result is
     * null when the attribute has no resource id or the context is restricted.
     */
    fun loadFontResource(index: Int, style: Int, callback: ch): Typeface? {
        val resourceId = (this.primary as TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (resourceId != 0) {
            // Created lazily and then reused across calls, so this method must not be called from
            // two threads at once.
            if (this.secondary as TypedValue? == null) {
                this.secondary = TypedValue()
            }
            val context = this.tertiary as Context
            val typedValue = this.secondary as TypedValue
            rt2.a
            if (!context.isRestricted) {
                val resources = context.resources
                resources.getValue(resourceId, typedValue, true)
                val coerceToString = typedValue.string ?: throw Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue)
                val charSequence = coerceToString.toString()
                // Only values that name a packaged file under res/ can be loaded. Anything else is
                // rejected through the callback, and the method returns null.
                if (!charSequence.startsWith("res/")) {
                    callback.a(-3)
                } else {
                    val assetCookie = typedValue.assetCookie
                    val cache = hx3.b
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file in two styles gets two entries.
                    val cachedTypeface = cache.c(hx3.b(resources, resourceId, charSequence, assetCookie, style)) as Typeface?
                    if (cachedTypeface != null) {
                        // The callback always runs on the main looper, even when this method is
                        // called there, so it fires after this method has returned.
                        Handler(Looper.getMainLooper()).post(k7(10, callback, cachedTypeface))
                        typeface = cachedTypeface
                    } else {
                        try {
                            // Font-family XML goes through the family parser, and every other file
                            // is loaded as a single typeface. The extension check is
                            // case-insensitive.
                            if (charSequence.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                val family = mq.O(resources.getXml(resourceId), resources)
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    callback.a(-3)
                                    return typeface
                                }
                                return hx3.a(context, family, resources, resourceId, charSequence, typedValue.assetCookie, style, callback, true)
                            }
                            val loadCookie = typedValue.assetCookie
                            val loadTypeface = hx3.a.l(context, resources, resourceId, charSequence, style)
                            if (loadTypeface != null) {
                                // Only successful loads are cached, so a failing file is retried
                                // on every call.
                                cache.d(hx3.b(resources, resourceId, charSequence, loadCookie, style), loadTypeface)
                            }
                            if (loadTypeface != null) {
                                Handler(Looper.getMainLooper()).post(k7(10, callback, loadTypeface))
                            } else {
                                callback.a(-3)
                            }
                            return loadTypeface
                        } catch (e2: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource $charSequence", e2)
                        } catch (e3: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource $charSequence", e3)
                        }
                        // Reached only after an XmlPullParserException or IOException has been
                        // logged, and the method then returns null.
                        callback.a(-3)
                    }
                }
                return typeface
            }
        }
        return null
    }

    /**
     * Throws instead of returning null, so handleEditorAction fails for actions 2 to 7 until
     * secondary has been set.
     */
    fun getKeyboardActions(): bg1 {
        val actions = this.secondary as bg1?
        if (actions != null) {
            return actions
        }
        throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    fun getPrimaryBinding(): fh1 {
        return (this.tertiary as bv).c.b
    }

    fun getDataTimestamp(): Long {
        return (tertiary as bv).c.d;
    }

    /**
     * Caches a per-glyph decision in the low two bits of rasterizer.c: 0 means unchecked, 1 means
     * no glyph and 2 means a glyph exists. Bit 4 is kept. Returns true only for state 2, and the
     * font is consulted only while the state is 0.
     */
    fun checkGlyphFlag(sequence: CharSequence, start: Int, end: Int, rasterizer: ox3): Boolean {
        if ((rasterizer.c and 3) == 0) {
            val checker = this.tertiary as oj0
            val metadata = rasterizer.b()
            val offset = metadata.a(8)
            if (offset != 0) {
                (metadata.d as ByteBuffer).getShort(offset + metadata.a)
            }
            // A per-thread StringBuilder from oj0.b is reused and cleared first, so the text
            // checked is exactly sequence[start, end).
            val builders = oj0.b
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.a.hasGlyph(builder.toString())
            val flags = rasterizer.c and 4
            // Example: c = 4 with a glyph present gives 4 or 2 = 6. Later calls see 6 and 3 = 2
            // and skip the font lookup.
            rasterizer.c = if (hasGlyph) flags or 2 else flags or 1
        }
        return (rasterizer.c and 3) == 2
    }

    /**
     * Returns true when the five bits from position read 0,0,1,0,0. Bits past the end of the data
     * are not checked, so a truncated pattern still counts. It returns false when not even one bit
     * remains.
     */
    fun isValidBitSequence(position: Int): Boolean {
        val information = this.primary as oq
        if (position + 1 > information.e) {
            return false
        }
        // The loop stops early at the end of the data, and whatever bits were present decide the
        // result.
        for (offset in 0 until 5) {
            val index = offset + position
            if (index >= information.e) {
                break
            }
            if (offset == 2) {
                if (!information.a(position + 2)) {
                    return false
                }
            } else if (information.a(index)) {
                return false
            }
        }
        return true
    }

    /**
     * True when any of the three vi0 queues of a kind 5 instance still holds an entry.
     */
    fun hasAnyPending() : Boolean {
        return !(((this.primary as vi0).e as qh3).isEmpty() && ((this.tertiary as vi0).e as qh3).isEmpty() && ((this.secondary as vi0).e as qh3).isEmpty());
    }

    /**
     * Returns false only when primary's current value is the tertiary snapshot and no parent
     * exists or the parent also returns false. Any change to the value at any level makes the
     * result true.
     */
    fun hasPendingParents(): Boolean {
        if ((this.primary as dj3).value === this.tertiary) {
            val parent = this.secondary as WorkListener?
            if (parent == null || !parent.hasPendingParents()) return false
        }
        return true
    }

    /**
     * Resumes only while the continuation is active, so a cancelled or already-resumed lookup is
     * left alone. The failure is reported as a result with a null address rather than thrown.
     */
    fun onDohFailure(call: au, e: IOException) {
        val cont = this.primary as CancellableContinuation<DnsResolveResult>
        if (cont.isActive) {
            val hostname = this.secondary as String
            Log.w("DnsResolver", "DoH resolve failed for $hostname: ${e.message}")
            cont.resume(DnsResolveResult(null, "doh", e.message))
        }
    }

    /**
     * Every path closes the response: explicitly when the continuation is no longer active,
     * otherwise through use.
     */
    fun onDohResponse(call: au, response: ut2) {
        val cont = this.primary as CancellableContinuation<DnsResolveResult>
        if (!cont.isActive) {
            response.close()
            return
        }
        val r = this.tertiary as DnsResolver2
        val hostname = this.secondary as String
        // Each branch resumes exactly once and then leaves the use block, so the continuation is
        // never resumed twice.
        response.use { resp ->
            if (!resp.v) {
                cont.resume(DnsResolveResult(null, "doh", "HTTP ${resp.j}"))
                return
            }
            // A missing body and a null read give the same "Empty response" result.
            val bytes = resp.m?.j()
            if (bytes == null) {
                cont.resume(DnsResolveResult(null, "doh", "Empty response"))
                return
            }
            // Parse exceptions are caught and reported as failed results, so a malformed answer
            // never escapes into the HTTP callback.
            val ip = try { DnsResolver2.parseResponse(r, bytes) } catch (e2: Exception) {
                Log.w("DnsResolver", "Failed to parse DoH response for $hostname: ${e2.message}")
                cont.resume(DnsResolveResult(null, "doh", e2.message))
                return
            }
            // A parsed response without an address is reported as its own result, separately from
            // an HTTP error.
            if (ip != null) {
                Log.d("DnsResolver", "DoH resolved $hostname -> $ip")
                cont.resume(DnsResolveResult(ip, "doh", null))
            } else {
                cont.resume(DnsResolveResult(null, "doh", "No A/AAAA record found"))
            }
        }
    }

    /**
     * Runs the previously pending sa3 synchronously before replacing it, so the earlier event is
     * processed before the new one. The new task is posted at the front of the main queue, ahead
     * of messages already waiting.
     */
    fun enqueueRunnable(event: bn1) {
        val pending = this.tertiary as sa3?
        pending?.run()
        val task = sa3(this.primary as pn1, event)
        this.tertiary = task
        (this.secondary as Handler).postAtFrontOfQueue(task)
    }

    /**
     * Walks sequence[start, end) through the emoji trie held by secondary.j. Each match is
     * reported as callback.d(sequence, matchStart, matchEnd, metadata), and callback.a() is
     * returned. Walking stops after maxEmojiCount matches or when callback.d returns false. With
     * replaceAll false, matches whose glyph the font already has are skipped. start must index a
     * valid code point, because the first codePointAt runs unconditionally.
     */
    fun processCodePoints(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, callback: qt0): Any? {
        // state.a() resets the trie walk, state.c is the current node, state.f counts matched code
        // points and state.d keeps the node of the last completed match.
        val state = st0((this.secondary as sm0).j as mv1)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        outer@ while (true) {
            val spanStart = index
            // spanStart marks where the current candidate began. Each continue@outer restarts the
            // span at index.
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = state.c.a
                val node: mv1? = if (children == null) null else children.get(codePoint) as mv1?
                // 1: no match, 2: keep walking the trie, 3: emoji found
                val action: Int
                // A walk that is not yet in progress either starts at a child of the root or
                // reports no match at once.
                if (state.a != 2) {
                    if (node == null) {
                        state.a()
                        action = 1
                    } else {
                        state.a = 2
                        state.c = node
                        state.f = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.c = node
                    state.f++
                    action = 2
                } else if (codePoint == 65038) {
                    // This code point aborts the walk even in the middle of a match, so the span
                    // is treated as not an emoji.
                    state.a()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.c
                    if (current.b != null) {
                        // A single-code-point match counts only when state.b() agrees. Longer
                        // sequences are accepted as they stand.
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a()
                                action = 1
                            } else {
                                state.d = state.c
                                state.a()
                                action = 3
                            }
                        } else {
                            state.d = current
                            state.a()
                            action = 3
                        }
                    } else {
                        state.a()
                        action = 1
                    }
                } else {
                    action = 2
                }
                // Records the last code point seen, which state.b() may consult when a single code
                // point has to be judged.
                state.e = codePoint
                when (action) {
                    1 -> {
                        // After a miss, scanning resumes one code point past spanStart instead of
                        // at index. A failed partial match of three code points is therefore
                        // retried from its second code point.
                        index = Character.charCount(Character.codePointAt(sequence, spanStart)) + spanStart
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                        continue@outer
                    }
                    2 -> {
                        // Moves past the code point just consumed and reads the next one only if
                        // it is still inside the range.
                        index = Character.charCount(codePoint) + index
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                    }
                    3 -> {
                        // index is not advanced here, so the code point that ended the match opens
                        // the next span.
                        if (!replaceAll && checkGlyphFlag(sequence, spanStart, index, state.d.b)) {
                            continue@outer
                        }
                        // The callback may stop the walk by returning false. Matches skipped above
                        // do not count toward maxEmojiCount.
                        keepGoing = callback.d(sequence, spanStart, index, state.d.b)
                        emojiCount++
                        continue@outer
                    }
                }
            }
            // Handles a match still open when the text ends. It is reported only if it reached a
            // node with metadata, passes the same single-code-point and glyph tests, and the count
            // and stop flag still allow it.
            if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && emojiCount < maxEmojiCount && keepGoing
                && (replaceAll || !checkGlyphFlag(sequence, spanStart, index, state.c.b))) {
                callback.d(sequence, spanStart, index, state.c.b)
            }
            // The outer loop never repeats past this point: every continue@outer re-enters the
            // inner loop, and leaving that loop always returns.
            return callback.a()
        }
    }

    /**
     * Reads one module of the extracted matrix, wrapping coordinates that fall off the top or left
     * edge. A wrapped row moves the column by 4 - ((numRows + 4) and 7), and a wrapped column
     * moves the row by 4 - ((numColumns + 4) and 7).
     */
    fun readMatrixBit(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var r = row
        var c = column
        // Example: row -1 with 12 rows becomes row 11. The column shifts by 4 - (16 and 7) = 4.
        if (r < 0) {
            r += numRows
            c += 4 - ((numRows + 4) and 7)
        }
        if (c < 0) {
            c += numColumns
            r += 4 - ((numColumns + 4) and 7)
        }
        (this.secondary as pq).f(c, r)
        // The module is first marked in the secondary matrix, which records every module read, and
        // its value is then returned from the extracted data in primary.
        return (this.primary as pq).b(c, r)
    }

    /**
     * Packs eight modules into one value, most significant bit first, in the order (row-2, col-2),
     * (row-2, col-1), (row-1, col-2), (row-1, col-1), (row-1, col), (row, col-2), (row, col-1),
     * (row, col). If only the last module is set the result is 1, and if only the first is set it
     * is 128.
     */
    fun readMatrixPattern(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        var pattern = 0
        if (readMatrixBit(row - 2, column - 2, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row - 2, column - 1, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row - 1, column - 2, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row - 1, column - 1, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row - 1, column, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row, column - 2, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row, column - 1, numRows, numColumns)) {
            pattern = pattern or 1
        }
        pattern = pattern shl 1
        if (readMatrixBit(row, column, numRows, numColumns)) {
            return pattern or 1
        }
        return pattern
    }

    /**
     * Writes one recovery log line from the proxy service in primary, the layer in secondary and
     * the trigger string in tertiary. A null result means the action phase, and its fields are
     * logged as unknown.
     */
    fun handleRecoveryResult(stage: RecoveryStage, result: RecoveryCheck?) {
        val service = this.primary as ProxyOnlyService
        val layer = this.secondary as RecoveryLayer
        val trigger = this.tertiary as String
        // The loss is an integer percentage that truncates: 1 failed of 3 probes gives 33, and
        // zero probes gives 0 instead of dividing by zero.
        val lossPercent: Int? = if (result != null) {
            val total = result.probeCount
            if (total <= 0) 0 else result.failedCount * 100 / total
        } else {
            null
        }
        val logger = AppLogger.getInstance()
        // Without a result the failure field reads -1. Otherwise each non-null labelled error
        // comes first, then the remote DNS failure count, all joined by spaces.
        val failures = if (result == null) {
            "remote_dns_failures=-1"
        } else {
            (listOfNotNull(
                RecoveryText.labelled(result.physicalError, "physical"),
                RecoveryText.labelled(result.dnsError, "dns"),
                RecoveryText.labelled(result.proxyError, "proxy"),
            ) + "remote_dns_failures=${result.remoteDnsFailures}").joinToString(" ")
        }
        // The connection count and outbound tag are read from the service at logging time, not
        // from the check result.
        logger.append(
            "INFO recovery same_node mode=proxy stage=$stage " +
                "phase=${if (result == null) "action" else "verify"} " +
                "layer=$layer trigger=$trigger " +
                "physical=${result?.physicalOk ?: "unknown"} " +
                "dns=${result?.dnsOk ?: "unknown"} " +
                "proxy=${result?.proxyOk ?: "unknown"} " +
                "selector=${result?.selectorOk ?: "unknown"} " +
                "loss=${if (lossPercent != null) "$lossPercent%" else "unknown"} " +
                "$failures " +
                "connections=${service.activeRuntimeConnectionIds.size} " +
                "outbound=${ProxyErrorHandler.currentOutboundTag(service) ?: "unknown"}",
            false,
        )
    }

    /**
     * Releases the TypedArray of a kind 23 instance. No attribute getter may be called afterwards.
     */
    fun recycle() {
        (this.primary as TypedArray).recycle()
    }

    /**
     * Action codes 2 to 7 require the keyboard actions in secondary and throw if they are unset.
     * Codes 0 and 1 pass, and any other code raises IllegalStateException. Returns true when the
     * action was handled.
     */
    fun handleEditorAction(i1: Int): Boolean {
        if ((i1 == 7) || (i1 == 2) || (i1 == 6) || (i1 == 5) || (i1 == 3) || (i1 == 4)) {
            getKeyboardActions();
        }
        else if ((i1 != 1) && (i1 != 0)) {
            error("invalid ImeAction");
        }

        // Codes 6 and 5 move focus through the manager in tertiary, with arguments 1 and 2
        // respectively, and throw if that manager is null.
        if (i1 == 6) {
            (this.tertiary as bz0? ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized") as ez0).g(1, true)
            return true
        } else if (i1 == 5) {
            (this.tertiary as bz0? ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized") as ez0).g(2, true)
            return true
        }
        // Code 7 is consumed only when primary holds an al0. Every other valid code returns false.
        return if ((i1 == 7) && this.primary != null) {
            (this.primary as al0).a()
            true;
        } else {
            false;
        }
    }

    /**
     * A write for the fast-path thread id goes to tertiary without locking. Any other thread
     * updates the map under the secondary monitor, either in place when its id is present or by
     * publishing the map that js3.b returns.
     */
    fun setThreadLocalValue(value: Any?) {
        val threadId = c53.h()
        if (threadId == ks3.a) {
            this.tertiary = value
            return
        }
        // Updating the map in place and replacing the reference both happen under this monitor, so
        // two writers cannot lose each other's insertion. getThreadValue reads without the lock.
        synchronized(this.secondary!!) {
            val map = (this.primary as AtomicReference<*>).get() as js3
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            (this.primary as AtomicReference<Any?>).set(map.b(threadId, value))
        }
    }

    /**
     * These setters and getters write and read fields of bv.c on a kind 4 instance and do nothing
     * else.
     */
    fun setCallbackSlot(value: zu) {
        (this.tertiary as bv).c.c = value
    }

    fun setLayoutSlot(value: il0) {
        (this.tertiary as bv).c.a = value
    }

    fun setBindingSlot(value: fh1) {
        (this.tertiary as bv).c.b = value
    }

    fun setTimestamp(d: Long) {
        (this.tertiary as bv).c.d = d
    }

    /**
     * Removes the tertiary callback from the list stored under the key in the registry. The list
     * is written back only while it still has entries.
     */
    fun removeListener() {
        val registry = this.primary as oy1
        val key = this.secondary as String
        val list = registry.k(key) as MutableList<Any?>?
        list?.remove(this.tertiary as Function0<*>)
        if (list != null && !list.isEmpty()) {
            registry.m(key, list)
        }
    }

    /**
     * Interface accessors that return slots directly. Each is valid only on an instance whose
     * constructor put the matching type in that slot.
     */
    override fun a(): ClipDescription {
        return this.secondary as ClipDescription;
    }

    override fun b(): Any? {
        return null;
    }

    override fun c(): rh3 {
        return this.secondary as tq2;
    }

    override fun d(): Uri {
        return this.primary as Uri;
    }

    override fun e() {

    }

    override fun f(): Uri? {
        return this.tertiary as Uri?;
    }

    override fun g(): rf3 {
        return this.tertiary as sq2;
    }

    /**
     * Cancels the signal first, then resumes the continuation at most once. The compareAndSet
     * makes a second invoke do nothing beyond cancelling again.
     */
    override fun invoke() {
        (this.primary as CancellationSignal).cancel()
        val done = this.secondary as AtomicBoolean
        val continuation = this.tertiary as CancellableContinuation<Unit>
        if (done.compareAndSet(false, true)) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Kind 5. Ordinals 0 and 1 add the bucket to the first or second queue and always to the third
     * as well. Ordinals 2 and 3 pick the third queue when bucket.n is set, and otherwise the first
     * or second queue.
     */
    fun addToBucket(bucket: yh1, kind: le1) {
        val first = this.primary as vi0
        val second = this.secondary as vi0
        val third = this.tertiary as vi0
        when (kind.ordinal) {
            0 -> {
                first.p(bucket);
                third.p(bucket);
            }
            1 -> {
                second.p(bucket);
                third.p(bucket);
            }
            2 -> {
                if (bucket.n != null) {
                    third.p(bucket);
                }
                else {
                    first.p(bucket);
                }
            }
            3 -> {
                if (bucket.n != null) {
                    third.p(bucket);
                }
                else {
                    second.p(bucket);
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Shell script that reports which iptables/ip6tables features the device supports
    fun buildProbeScript(): String {
        // Builds the script from the chain names in secondary (IPv4) and tertiary (IPv6), so it
        // needs a kind 19 instance. The app's own uid is written into the owner-match probe.
        val myUid = android.os.Process.myUid()
        val ipv4Chain = this.secondary as String
        // The owner, TPROXY and REDIRECT probes all use the same quoted IPv4 name. This works
        // because every probe deletes its temporary chain before and after use.
        val ownerChain = ShellQuoting.quote(ipv4Chain)
        val tproxyChain = ShellQuoting.quote(ipv4Chain)
        val tproxyMark = TproxyMarks.ipv4Mark
        val ipv6Chain = this.tertiary as String
        val tproxyChain6 = ShellQuoting.quote(ipv6Chain)
        val tproxyMark6 = TproxyMarks.ipv6Mark
        val redirectChain = ShellQuoting.quote(ipv4Chain)
        val redirectChain6 = ShellQuoting.quote(ipv6Chain)
        // The wrapper retries an iptables call up to three times, and only when its stderr
        // mentions the xtables lock. Any other failure is returned at once, and the temporary
        // error file is removed in every case.
        val builder = StringBuilder("\n        xtables_probe_run() {\n            xt_binary=\"\$1\"\n            shift\n            xt_attempt=1\n            while [ \"\$xt_attempt\" -le 3 ]; do\n                xt_error=\"\${TMPDIR:-/data/local/tmp}/kunbox-probe-xtables.\$\$\"\n                command \"\$xt_binary\" -w 2 \"\$@\" 2>\"\$xt_error\"\n                xt_status=\"\$?\"\n                if [ \"\$xt_status\" -eq 0 ]; then\n                    rm -f \"\$xt_error\"\n                    return 0\n                fi\n                if { grep -F -q 'xtables.lock' \"\$xt_error\" || \\\n                    grep -F -q 'holding the xtables lock' \"\$xt_error\"; } && \\\n                    [ \"\$xt_attempt\" -lt 3 ]; then\n                    xt_attempt=\"\$((xt_attempt + 1))\"\n                    continue\n                fi\n                rm -f \"\$xt_error\"\n                return \"\$xt_status\"\n            done\n        }\n        iptables() { xtables_probe_run iptables \"\$@\"; }\n        ip6tables() { xtables_probe_run ip6tables \"\$@\"; }\n        cleanup_chain() {\n            \"\$1\" -t \"\$2\" -F \"\$3\" >/dev/null 2>&1 || :\n            \"\$1\" -t \"\$2\" -X \"\$3\" >/dev/null 2>&1 || :\n        }\n        probe_owner() {\n            cleanup_chain \"\$1\" mangle \"\$2\"\n            \"\$1\" -t mangle -N \"\$2\" >/dev/null 2>&1 || return 1\n            \"\$1\" -t mangle -A \"\$2\" -m owner --uid-owner ")
        builder.append(myUid)
        // Each probe creates a temporary chain, adds one test rule, saves the exit status and
        // flushes and deletes the chain again. A feature flag is set only when its table tool
        // exists and the rule was accepted.
        builder.append(" -j RETURN \\\n                >/dev/null 2>&1\n            result=\$?\n            cleanup_chain \"\$1\" mangle \"\$2\"\n            return \"\$result\"\n        }\n        probe_tproxy() {\n            cleanup_chain \"\$1\" mangle \"\$2\"\n            \"\$1\" -t mangle -N \"\$2\" >/dev/null 2>&1 || return 1\n            result=0\n            \"\$1\" -t mangle -A \"\$2\" -p tcp -j TPROXY --on-port 1536 --tproxy-mark \"\$3\" \\\n                >/dev/null 2>&1 || result=1\n            \"\$1\" -t mangle -A \"\$2\" -p udp -j TPROXY --on-port 1536 --tproxy-mark \"\$3\" \\\n                >/dev/null 2>&1 || result=1\n            cleanup_chain \"\$1\" mangle \"\$2\"\n            return \"\$result\"\n        }\n        probe_redirect() {\n            cleanup_chain \"\$1\" nat \"\$2\"\n            \"\$1\" -t nat -N \"\$2\" >/dev/null 2>&1 || return 1\n            \"\$1\" -t nat -A \"\$2\" -p tcp -j REDIRECT --to-ports 1536 >/dev/null 2>&1\n            result=\$?\n            cleanup_chain \"\$1\" nat \"\$2\"\n            return \"\$result\"\n        }\n        IPTABLES=0\n        IP6TABLES=0\n        IP_COMMAND=0\n        OWNER_MATCH=0\n        TPROXY_IPV4=0\n        TPROXY_IPV6=0\n        REDIRECT_IPV4=0\n        REDIRECT_IPV6=0\n        iptables -V >/dev/null 2>&1 && IPTABLES=1\n        ip6tables -V >/dev/null 2>&1 && IP6TABLES=1\n        ip rule show >/dev/null 2>&1 && IP_COMMAND=1\n        [ \"\$IPTABLES\" -eq 1 ] && probe_owner iptables ")
        builder.append(ownerChain)
        builder.append(" && OWNER_MATCH=1\n        [ \"\$IPTABLES\" -eq 1 ] && \\\n            probe_tproxy iptables ")
        // The TPROXY probe receives the mark as a third argument, and the TCP and UDP rules must
        // both succeed.
        MiscUtils.appendAll(builder, tproxyChain, " ", tproxyMark,
            " && TPROXY_IPV4=1\n        [ \"\$IP6TABLES\" -eq 1 ] && \\\n            probe_tproxy ip6tables ")
        MiscUtils.appendAll(builder, tproxyChain6, " ", tproxyMark6, " && TPROXY_IPV6=1\n        [ \"\$IPTABLES\" -eq 1 ] && probe_redirect iptables ")
        // The script ends by printing one key=value line per flag with a value of 0 or 1.
        // trimIndent strips the common leading indentation so the shell receives unindented lines.
        return builder.append(redirectChain)
            .append(" && REDIRECT_IPV4=1\n        [ \"\$IP6TABLES\" -eq 1 ] && \\\n            probe_redirect ip6tables ")
            .append(redirectChain6)
            .append(" && REDIRECT_IPV6=1\n        printf 'iptables=%s\\n' \"\$IPTABLES\"\n        printf 'ip6tables=%s\\n' \"\$IP6TABLES\"\n        printf 'ip_command=%s\\n' \"\$IP_COMMAND\"\n        printf 'owner_match=%s\\n' \"\$OWNER_MATCH\"\n        printf 'tproxy_ipv4=%s\\n' \"\$TPROXY_IPV4\"\n        printf 'tproxy_ipv6=%s\\n' \"\$TPROXY_IPV6\"\n        printf 'redirect_ipv4=%s\\n' \"\$REDIRECT_IPV4\"\n        printf 'redirect_ipv6=%s\\n' \"\$REDIRECT_IPV6\"\n    ")
            .toString()
            .trimIndent()
    }

    /**
     * True only for buckets with n set that sit in the first or second queue. Membership in the
     * third queue alone does not count.
     */
    fun isFiltered(bucket: yh1): Boolean {
        return (bucket.n != null) && (((this.primary as vi0).e as qh3).contains(bucket) || ((this.secondary as vi0).e as qh3).contains(bucket));
    }

    /**
     * Opens the target for writing and copies the whole file. Both streams are closed by use even
     * when the copy fails, and a null stream raises IllegalStateException.
     */
    fun copyToUri(file: File, uri: Uri) {
        (this.tertiary as Context).getContentResolver()
            .openOutputStream(uri, "w")?.use { output ->
                FileInputStream(file).use { input -> input.copyTo(output) }
            } ?: error("无法写入下载文件")
    }

    /**
     * Decodes segment after segment from start until a call leaves the position unchanged,
     * appending each non-null b84.B result to builder. Returns builder's full content, including
     * any text the caller put there first.
     */
    @Throws(o11::class, z72::class)
    fun decodeAllSegments(builder: StringBuilder, start: Int): String {
        var remaining: String? = null
        var position: Int = start;
        while (true) {
            val information: qi0 = this.decodeSegment(position, remaining);
            val parsed: String? = b84.B(information.b);
            if (parsed != null) {
                builder.append(parsed);
            }
            // A segment that ends on a pending digit hands it over as text, and the next
            // decodeSegment places it at the front of its buffer.
            remaining = if (information.d) information.c.toString() else null;
            val next = information.a
            if (position == next) {
                return builder.toString();
            }
            position = next;
        }
    }

    /**
     * Decodes from position with the cursor in secondary and the buffer in tertiary, switching
     * encodations as latch patterns appear. It stops when a segment finishes or one pass no longer
     * moves the cursor. The encodation left in current.i carries over to the next call.
     */
    @Throws(o11::class)
    fun decodeSegment(position: Int, remaining: String?): qi0 {
        val information = this.primary as oq
        val current = this.secondary as xe0
        val buffer = this.tertiary as StringBuilder
        // The shared buffer is cleared on entry, so a returned string must be copied before the
        // next call.
        buffer.setLength(0)
        if (remaining != null) {
            buffer.append(remaining)
        }
        // Only the position is reset here. The encodation keeps whatever the previous call left.
        current.e = position
        var initialPosition = 0
        lateinit var result: rp
        var isFinished = false
        var finalPosition = 0
        do {
            initialPosition = current.e
            val encodation = current.i
            if (encodation == 2) {
                // Alphanumeric encodation
                while (true) {
                    val blockStart = current.e
                    val size = information.e
                    var isAlpha = false
                    // A symbol is alphanumeric when its first five bits are 5 to 15, or else when
                    // six bits are 16 to 62. Too few remaining bits means it is not a symbol.
                    if (blockStart + 5 <= size) {
                        val five = readBits(blockStart, 5, information)
                        if (five in 5..15) {
                            isAlpha = true
                        } else if (blockStart + 6 <= size) {
                            val six = readBits(blockStart, 6, information)
                            isAlpha = six in 16..62
                        }
                    }
                    if (isAlpha) {
                        val five = readBits(blockStart, 5, information)
                        val decoded: pi0
                        // Value 15 is the end marker. It is returned as '$' and ends the segment
                        // without being appended.
                        if (five == 15) {
                            decoded = pi0(blockStart + 5, '$')
                        } else if (five in 5..14) {
                            decoded = pi0(blockStart + 5, (five + 43).toChar())
                        } else {
                            val six = readBits(blockStart, 6, information)
                            // Six-bit values 32 to 57 become 65 to 90, the codes of 'A' to 'Z'.
                            // For example, 40 + 33 = 73 is 'I'.
                            if (six in 32..57) {
                                decoded = pi0(blockStart + 6, (six + 33).toChar())
                            } else {
                                // Six-bit values 58 to 62 map to 42, 44, 45, 46 and 47, the codes
                                // of '*', ',', '-', '.' and '/'.
                                val character = when (six) {
                                    58 -> 42
                                    59 -> 44
                                    60 -> 45
                                    61 -> 46
                                    62 -> 47
                                    else -> error("Decoding invalid alphanumeric value: $six")
                                }
                                decoded = pi0(blockStart + 6, character.toChar())
                            }
                        }
                        current.e = decoded.a
                        if (decoded.b == '$') {
                            result = rp(qi0(decoded.a, buffer.toString()), true)
                            break
                        }
                        buffer.append(decoded.b)
                        continue
                    }
                    // When no symbol fits, three zero bits switch to numeric and are consumed. A 1
                    // among them, or fewer than three bits left, skips that latch.
                    var scan = current.e
                    val limit = scan + 3
                    var switchedToNumeric = false
                    if (limit <= information.e) {
                        while (true) {
                            if (scan >= limit) {
                                current.e += 3
                                current.i = 1
                                switchedToNumeric = true
                                break
                            }
                            if (information.a(scan)) {
                                break
                            }
                            scan++
                        }
                    }
                    // Failing that, the 00100 pattern switches to ISO. It consumes five bits, or
                    // fewer when the data ends first.
                    if (!switchedToNumeric && isValidBitSequence(current.e)) {
                        val next = current.e
                        if (next + 5 < size) {
                            current.e = next + 5
                        } else {
                            current.e = size
                        }
                        current.i = 3
                    }
                    // A result without text marks the segment as unfinished, so the do-while goes
                    // on in the new encodation.
                    result = rp(null as Any?, false)
                    break
                }
                isFinished = result.c
            } else if (encodation == 3) {
                // ISO/IEC 646 encodation
                while (true) {
                    val blockStart = current.e
                    val size = information.e
                    var isIso = false
                    // ISO symbols have 5-bit codes 5 to 15, 7-bit codes 64 to 115 and 8-bit codes
                    // 232 to 252. Each longer width is tried only when the shorter one fails and
                    // enough bits remain.
                    if (blockStart + 5 <= size) {
                        val five = readBits(blockStart, 5, information)
                        if (five in 5..15) {
                            isIso = true
                        } else if (blockStart + 7 <= size) {
                            val seven = readBits(blockStart, 7, information)
                            if (seven in 64..115) {
                                isIso = true
                            } else if (blockStart + 8 <= size) {
                                val eight = readBits(blockStart, 8, information)
                                isIso = eight in 232..252
                            }
                        }
                    }
                    if (isIso) {
                        val five = readBits(blockStart, 5, information)
                        val decoded: pi0
                        if (five == 15) {
                            decoded = pi0(blockStart + 5, '$')
                        } else if (five in 5..14) {
                            decoded = pi0(blockStart + 5, (five + 43).toChar())
                        } else {
                            // Codes 64 to 89 become 65 to 90 ('A' to 'Z'). For example, 64 + 1 =
                            // 65 is 'A'.
                            val seven = readBits(blockStart, 7, information)
                            if (seven in 64..89) {
                                decoded = pi0(blockStart + 7, (seven + 1).toChar())
                            } else if (seven in 90..115) {
                                // Codes 90 to 115 become 97 to 122 ('a' to 'z'). For example, 90 +
                                // 7 = 97 is 'a'.
                                decoded = pi0(blockStart + 7, (seven + 7).toChar())
                            } else {
                                // The eight-bit codes map to punctuation and space. For example,
                                // 252 gives 32, a space, and 251 gives 95, '_'. Anything else
                                // throws o11.a().
                                val character = when (readBits(blockStart, 8, information)) {
                                    232 -> 33
                                    233 -> 34
                                    234 -> 37
                                    235 -> 38
                                    236 -> 39
                                    237 -> 40
                                    238 -> 41
                                    239 -> 42
                                    240 -> 43
                                    241 -> 44
                                    242 -> 45
                                    243 -> 46
                                    244 -> 47
                                    245 -> 58
                                    246 -> 59
                                    247 -> 60
                                    248 -> 61
                                    249 -> 62
                                    250 -> 63
                                    251 -> 95
                                    252 -> 32
                                    else -> throw o11.a()
                                }
                                decoded = pi0(blockStart + 8, character.toChar())
                            }
                        }
                        current.e = decoded.a
                        if (decoded.b == '$') {
                            result = rp(qi0(decoded.a, buffer.toString()), true)
                            break
                        }
                        buffer.append(decoded.b)
                        continue
                    }
                    var scan = current.e
                    val limit = scan + 3
                    var switchedToNumeric = false
                    if (limit <= information.e) {
                        while (true) {
                            if (scan >= limit) {
                                current.e += 3
                                current.i = 1
                                switchedToNumeric = true
                                break
                            }
                            if (information.a(scan)) {
                                break
                            }
                            scan++
                        }
                    }
                    // In ISO mode the 00100 latch returns to alphanumeric, where in alphanumeric
                    // mode it went to ISO.
                    if (!switchedToNumeric && isValidBitSequence(current.e)) {
                        val next = current.e
                        val total = information.e
                        if (next + 5 < total) {
                            current.e = next + 5
                        } else {
                            current.e = total
                        }
                        current.i = 2
                    }
                    result = rp(null as Any?, false)
                    break
                }
                isFinished = result.c
            } else {
                // Numeric encodation
                while (true) {
                    val blockStart = current.e
                    val size = information.e
                    val isNumeric: Boolean
                    // With at least seven bits left, the data is numeric only if one of the next
                    // four bits is 1, because four zeros form the alphanumeric latch. With fewer
                    // bits left, at least four must remain.
                    if (blockStart + 7 <= size) {
                        var scan = blockStart
                        var found = false
                        while (scan < blockStart + 3) {
                            if (information.a(scan)) {
                                found = true
                                break
                            }
                            scan++
                        }
                        isNumeric = found || information.a(blockStart + 3)
                    } else {
                        isNumeric = blockStart + 4 <= size
                    }
                    val start = current.e
                    if (isNumeric) {
                        // A full pair takes seven bits, worth 8 to 128. Subtracting 8 and
                        // splitting by 11 gives two digits from 0 to 10. For example, 24 - 8 = 16
                        // gives 1 and 5, so "15" is appended.
                        val next = start + 7
                        val numeric: ri0
                        if (next > size) {
                            // A short tail stores one digit in four bits as value minus 1. A value
                            // of 0 means the end of data in both digits, and the cursor jumps to
                            // the end of the data.
                            val four = readBits(start, 4, information)
                            numeric = if (four == 0) ri0(size, 10, 10) else ri0(size, four - 1, 10)
                        } else {
                            val value = readBits(start, 7, information) - 8
                            numeric = ri0(next, value / 11, value % 11)
                        }
                        val newPosition = numeric.a
                        current.e = newPosition
                        val second = numeric.c
                        val first = numeric.b
                        // A first digit of 10 ends the segment. If the second digit is real, it
                        // goes into the result's remaining field instead of the buffer.
                        if (first == 10) {
                            val decoded = if (second == 10) qi0(newPosition, buffer.toString()) else qi0(buffer.toString(), newPosition, second)
                            result = rp(decoded, true)
                        } else {
                            buffer.append(first)
                            // Two real digits keep the loop in numeric mode. A second digit of 10
                            // ends the segment after the first.
                            if (second != 10) {
                                buffer.append(second)
                                continue
                            }
                            result = rp(qi0(current.e, buffer.toString()), true)
                        }
                    } else {
                        // Up to four zero bits, or the end of data, latch to alphanumeric. The
                        // cursor always moves by 4, even past the end.
                        if (start + 1 <= size) {
                            var offset = 0
                            while (true) {
                                if (offset < 4) {
                                    val index = offset + start
                                    if (index < size) {
                                        if (information.a(index)) {
                                            break
                                        }
                                        offset++
                                        continue
                                    }
                                }
                                current.i = 2
                                current.e += 4
                                break
                            }
                        }
                        result = rp(null as Any?, false)
                    }
                    isFinished = result.c
                    break
                }
            }
            // The loop condition reduces to: repeat while the segment is unfinished and the
            // position moved. A latch that changed only the encodation without moving the cursor
            // also stops it.
            finalPosition = current.e
        } while ((initialPosition != finalPosition || isFinished) && !isFinished)
        // The final result keeps a pending digit when the last segment carried one. Otherwise only
        // the end position and the buffer text are returned.
        val decodedInformation = result.e as qi0?
        if (decodedInformation != null && decodedInformation.d) {
            return qi0(buffer.toString(), finalPosition, decodedInformation.c)
        }
        return qi0(finalPosition, buffer.toString())
    }

    /**
     * Finds initializer classes listed as keys of the metadata bundle whose value equals the
     * startup marker string. Keys whose class is not an ib1 are ignored. A missing class aborts
     * everything as t11.
     */
    fun initializeComponents(b: Bundle?) {
        val discovered = this.secondary as HashSet<Class<*>>
        val string = (this.tertiary as Context).getString(R.string.androidx_startup)
        if (b != null) {
            try {
                val initializing: HashSet<Class<*>> = HashSet<Class<*>>()
                for (str1 in b.keySet()) {
                    if (string == b.getString(str1, null)) {
                        val clazz = ib1::class.java
                        val cls = Class.forName(str1)
                        if (clazz.isAssignableFrom(cls)) {
                            discovered.add(cls)
                        }
                    }
                }
                // discovered persists in secondary, so classes found by an earlier call are
                // initialized again here. initializeComponent returns their cached results instead
                // of rebuilding them.
                for (cls in discovered) {
                    initializeComponent(cls, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw t11(e)
            }
        }
    }

    /**
     * Creates the initializer through its no-argument constructor, initializes its dependencies
     * depth-first and caches initializer.b(context) per class, so each class runs once per
     * instance. The initializing set holds the current path and detects cycles. Any failure after
     * that check is wrapped in t11.
     */
    fun initializeComponent(clazz: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = this.primary as HashMap<Class<*>, Any?>
        val isEnabled: Boolean = Trace.isEnabled()
        try {
            if (isEnabled) {
                Trace.beginSection(clazz.getSimpleName())
            }
            // A class still on the current path means the dependency graph loops, for example A
            // needs B and B needs A.
            return if (initializing.contains(clazz)) {
                throw IllegalStateException("Cannot initialize " + clazz.name + ". Cycle detected.")
            } else if (!initialized.containsKey(clazz)) {
                initializing.add(clazz)
                try {
                    val initializer = clazz.getDeclaredConstructor().newInstance() as ib1<*>
                    val dependencies = initializer.a() as List<Class<*>>
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing)
                            }
                        }
                    }
                    val context: Context = this.tertiary as Context
                    val objB = initializer.b(context)
                    // The class leaves the path only after success. After a failure, a later call
                    // with the same set would report it as a cycle.
                    initializing.remove(clazz)
                    initialized[clazz] = objB
                    objB
                } catch (th: Throwable) {
                    throw t11(th)
                }
            } else {
                initialized[clazz]
            }
        } finally {
            // This runs on every exit, including returns and exceptions.
            Trace.endSection()
        }
    }

    /**
     * The counterpart of setThreadLocalValue. The fast-path thread reads tertiary, and any other
     * thread reads the current map without locking. A thread that never stored a value gets null.
     */
    fun getThreadValue(): Any? {
        val threadId = c53.h()
        if (threadId == ks3.a) {
            return this.tertiary
        }
        val map = (this.primary as AtomicReference<*>).get() as js3
        val index = map.a(threadId)
        if (index >= 0) {
            return map.c[index]
        }
        return null
    }

    override fun toString(): String {
        // Only kind 15 instances, built with the four-slot constructor, print as a request. All
        // others use the default Object string.
        if (this.kind != 15) {
            return super.toString()
        }
        val str1 = this.tertiary as String?
        val str2 = this.secondary as String?
        val sb = StringBuilder("NavDeepLinkRequest{")
        val uri: Uri? = this.primary as Uri?
        if (uri != null) {
            sb.append(" uri=");
            sb.append(uri.toString());
        }
        if (str2 != null) {
            sb.append(" action=");
            sb.append(str2);
        }
        if (str1 != null) {
            sb.append(" mimetype=");
            sb.append(str1);
        }
        sb.append(" }");
        return sb.toString();
    }

    fun getCallbackSlot(): zu {
        return (this.tertiary as bv).c.c
    }

    /**
     * A resource id goes through j64.z first, and its non-null result wins. Without an id, or when
     * j64.z returns null, the TypedArray's own color list is used.
     */
    fun getColorStateListAttr(i: Int): ColorStateList? {
        val h = this.primary as TypedArray;
        if (h.hasValue(i)) {
            val it = h.getResourceId(i, 0)
            if (it != 0) {
                val stateList = j64.z(this.tertiary as Context, it)
                if (stateList != null) {
                    return stateList
                }
            }
        }
        return h.getColorStateList(i)
    }

    /**
     * Rebuilds the pq1 wrapper only when LocaleList.getDefault() returns an object that is not
     * identical to the one cached in primary. The cache in secondary is guarded by the kz1 lock in
     * tertiary.
     */
    fun getLocales(): pq1 {
        val localeList = LocaleList.getDefault();
        synchronized(this.tertiary as kz1) {
            // The identity comparison means an equal but newly created list still forces a
            // rebuild.
            val cached = this.secondary as pq1?
            if (cached == null || localeList !== this.primary as LocaleList?) {
                val size = localeList.size()
                val locales = ArrayList<nq1>(size)
                for (i in 0 until size) {
                    locales.add(nq1(localeList.get(i)))
                }
                val created = pq1(locales)
                this.primary = localeList
                this.secondary = created
                return created
            }
            return cached
        }
    }

    fun getLayoutSlot(): il0 {
        return (this.tertiary as bv).c.a
    }

    /**
     * Unlike getCachedDrawable, this method falls back to the TypedArray drawable when no resource
     * id is present.
     */
    fun getDrawableAttr(i: Int): Drawable? {
        val h = this.primary as TypedArray;
        if (h.hasValue(i)) {
            val it = h.getResourceId(i, 0);
            if (it != 0) {
                return j64.A(this.tertiary as Context, it)
            }
        }

        return h.getDrawable(i);
    }

    /**
     * Loads the drawable through the shared dg manager under that manager's own lock. Returns null
     * when the attribute has no resource id instead of asking the TypedArray.
     */
    fun getCachedDrawable(i: Int): Drawable? {
        if ((this.primary as TypedArray).hasValue(i)) {
            val it: Int = (this.primary as TypedArray).getResourceId(i, 0)
            if (it != 0) {
                val manager = dg.a()
                val context: Context = this.tertiary as Context
                synchronized(manager) {
                    val drawable = manager.a.e(context, it, true)
                    return drawable
                }
            }
        }

        return null
    }

    companion object {
        /**
         * Read without a lock on the fast path of getInstance, so it must stay volatile for the
         * double-checked locking to publish a fully built instance.
         */
        @Volatile
        @JvmField
        var instance: WorkListener? = null

        @JvmField
        var sharedInstance: WorkListener? = null

        @JvmField
        val lock: Any = Any()

        /**
         * Creates the kind 0 instance on the first call and returns the same instance afterwards.
         * The second null check under the lock stops two racing threads from each building one.
         */
        @JvmStatic
        fun getInstance(context: Context): WorkListener {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = WorkListener(context);
                    }
                }
            }
            return instance!!
        }

        /**
         * Obtains styled attributes with default style resource 0. The caller owns the returned
         * TypedArray and must call recycle() when done.
         */
        @JvmStatic
        fun create2(context: Context, set: AttributeSet?, attrs: IntArray, defStyle: Int): WorkListener {
            return WorkListener(context, context.obtainStyledAttributes(set, attrs, defStyle, 0));
        }

        /**
         * Returns the trimmed UTF-8 content of the file. A missing file or any other error gives
         * an empty string.
         */
        @JvmStatic
        fun readFileText(path: String): String {
            return try {
                File(path).readText(Charsets.UTF_8).trim()
            } catch (_: Throwable) {
                ""
            }
        }

        /**
         * Collects every diagnostics file for one export into an ordered map from file name to
         * content. The exporter must be a kind 6 instance, and each call draws a new 32-byte salt.
         */
        @JvmStatic
        suspend fun buildDiagnosticsBundle(
            exporter: WorkListener,
            currentSamples: List<SampleInput>,
        ): Map<String, String> {
            val gson = exporter.secondary as Gson
            val context = exporter.tertiary as Context
            val salt = ByteArray(32)
            SecureRandom().nextBytes(salt)
            val redactor = DiagnosticsRedactor(salt)
            val storedSamples = ResourceHistory(context).readAll()
            ResourceSamples.format
            // Stored samples come first, so when the same time, process and pid also appear in
            // currentSamples, distinctBy keeps the stored copy. The merged list is then sorted by
            // time.
            val resources = storedSamples
                .plus(currentSamples)
                .distinctBy { Triple(it.timestampMs, it.processName, it.pid) }
                .sortedBy { it.timestampMs }
            val r = File(context.filesDir, "running_config.json").takeIf { it.isFile }?.readText(Charsets.UTF_8)
            val connectionIncidents = ConnectionIncidentStore(context).readAll()
            val rootCauseIncidents = File(context.filesDir, "diagnostics/direct_incidents.jsonl")
            val nativeSdkEvidence = File(context.filesDir, "diagnostics/per_app_vpn_plan.json")
            val logger = exporter.primary as AppLogger
            // Reading the logs can block, so it runs on the IO dispatcher.
            val logs = withContext(Dispatchers.IO) { logger.exportLogs() }
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // API 28 added the long version code. Older systems widen the int code.
            @Suppress("DEPRECATION")
            val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            val latest = resources.maxByOrNull { it.timestampMs }
            val currentVersionCount = resources.count { it.appVersionCode == versionCode }
            // Samples of one process whose start times lie within 2 ms belong to the same session
            val sessionCount = resources
                .groupBy { Triple(it.appVersionCode, it.processName, it.pid) }
                .values
                .sumOf { group ->
                    var sessions = if (group.any { it.processStartedAtMs == null }) 1 else 0
                    var previous: Long? = null
                    // Example: start times 100, 101 and 105 give a session at 100, none at 101
                    // (gap 1) and one at 105 (gap 4), so 2 sessions.
                    for (startedAt in group.mapNotNull { it.processStartedAtMs }.sorted()) {
                        if (previous == null || startedAt - previous > 2L) {
                            sessions++
                        }
                        previous = startedAt
                    }
                    sessions
                }
            // Counts samples in the latest sample's process with start times within 2 ms of its
            // own. When both start times are null they match, but a null and a non-null never do.
            val latestSessionCount = if (latest != null && !resources.isEmpty()) {
                resources.count { sample ->
                    if (sample.appVersionCode == latest.appVersionCode && sample.processName == latest.processName && sample.pid == latest.pid) {
                        val startedAt = sample.processStartedAtMs
                        val latestStartedAt = latest.processStartedAtMs
                        if (startedAt == null || latestStartedAt == null) {
                            startedAt == latestStartedAt
                        } else {
                            abs(startedAt - latestStartedAt) <= 2L
                        }
                    } else {
                        false
                    }
                }
            } else {
                0
            }
            // Historical samples are those of every other app version.
            val historicalCount = resources.size - currentVersionCount
            val historyStart = resources.minOfOrNull { it.timestampMs }
            val historyEnd = latest?.timestampMs
            // Missing history bounds and missing latest-sample fields are written as -1, or as an
            // empty name, so every key is always present.
            val manifest = JsonObject().apply {
                addProperty("format_version", 3)
                addProperty("created_at_epoch_ms", System.currentTimeMillis())
                addProperty("app_version", packageInfo.versionName.orEmpty())
                addProperty("app_version_code", versionCode)
                addProperty("device_manufacturer", Build.MANUFACTURER)
                addProperty("device_model", Build.MODEL)
                addProperty("android_version", Build.VERSION.RELEASE)
                addProperty("android_api", Build.VERSION.SDK_INT)
                addProperty("raybox_commit", "a7271fd63a1d5946b7563f15827528e2d516f6b4")
                addProperty(
                    "raybox_source_digest",
                    "a05800dd1215f44d96f600c41f739fe2a8785915057f6d275d9d3c8dd52dba31",
                )
                addProperty(
                    "raybox_aar_sha256",
                    "2add780c320bc75bd78abf2c82f8c6d582bb18a03ad2897dfd6c3bc3008e430a",
                )
                addProperty("raybox_dirty", false)
                addProperty("resource_sample_count", resources.size)
                addProperty("resource_current_version_sample_count", currentVersionCount)
                addProperty("resource_historical_sample_count", historicalCount)
                addProperty("resource_process_session_count", sessionCount)
                addProperty("resource_history_start_epoch_ms", historyStart ?: -1L)
                addProperty("resource_history_end_epoch_ms", historyEnd ?: -1L)
                addProperty("latest_resource_process_name", latest?.processName ?: "")
                addProperty("latest_resource_pid", latest?.pid ?: -1)
                addProperty("latest_resource_process_started_at_epoch_ms", latest?.processStartedAtMs ?: -1L)
                addProperty("latest_resource_session_sample_count", latestSessionCount)
                addProperty("running_config_included", r != null)
                addProperty("connection_incident_count", connectionIncidents.size)
                addProperty("redaction", "salted-pseudonym-v1")
            }
            val manifestJson = gson.toJson(manifest)
            val resourcesCsv = ResourceSampleCsv.encode(resources)
            // Incidents are serialized with a non-pretty Gson so each record stays on one line for
            // the JSONL file. A trailing newline follows the last record.
            val incidentLines = if (connectionIncidents.isEmpty()) {
                ""
            } else {
                val plainGson = Gson()
                connectionIncidents.joinToString("\n", postfix = "\n") { plainGson.toJson(it) }
            }
            // The readiness value is taken at export time.
            val readiness =
                gson.toJson(RalsaVoRemote.readiness.value)
            // A missing or blank plan file is written as an empty JSON object, so redactJson
            // always gets valid JSON.
            val perAppVpnPlan = nativeSdkEvidence.takeIf { it.isFile }?.readText()
                .orEmpty().ifBlank { "{}" }
            // Only the last log line containing the marker is kept, and the status records whether
            // one was found.
            val latestSnapshot = logs.lineSequence().lastOrNull { it.contains("kunbox_physical_budget_v1") }
            val dialBudget = gson.toJson(
                mapOf(
                    "native_snapshot_status" to if (latestSnapshot == null) "unavailable" else "available",
                    "latest_native_snapshot" to (latestSnapshot ?: ""),
                ),
            )
            val directIncidents = rootCauseIncidents.takeIf { it.isFile }?.readText().orEmpty()
            // linkedMapOf keeps insertion order, so the manifest and policy come first in the
            // bundle. The running config entry is present only when the file existed.
            return linkedMapOf<String, String>().apply {
                put("manifest.json", manifestJson)
                put(
                    "redaction-policy.txt",
                    """
                    KunBox 诊断包字段分级：
                    1. 保留：应用版本、系统版本、时间、数值指标、协议类型和端口。
                    2. 加盐化名：服务器、域名、IP、包名、节点标签、路由引用和文件路径。
                    3. 完全删除：密码、UUID、令牌、Cookie、授权头、私钥和预共享密钥。
                    4. 每次导出使用新的随机盐，诊断包之间无法关联同一地址或标识。
                    """.trimIndent(),
                )
                put("logs.txt", redactor.redactLogs(logs))
                r?.let { put("running_config.json", redactor.redactJson(it)) }
                put("resources.csv", resourcesCsv)
                put(
                    "connection_incidents.jsonl",
                    redactor.redactJsonLines(incidentLines),
                )
                put("readiness.json", redactor.redactJson(readiness))
                put("per_app_vpn_plan.json", redactor.redactJson(perAppVpnPlan))
                put("dial_budget.json", redactor.redactJson(dialBudget))
                put("direct_incidents.jsonl", redactor.redactJsonLines(directIncidents))
            }
        }

        /**
         * Publishes the finished file and returns its shown path and size. On API 29 and later it
         * goes to Downloads through MediaStore. On older systems it goes to a subfolder of the
         * app's external Downloads directory.
         */
        @JvmStatic
        fun exportDiagnosticsFile(exporter: WorkListener, file: File, name: String): ChipData {
            val context = exporter.tertiary as Context
            return if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/KunBox")
                // IS_PENDING hides the entry from other apps until the copy is complete and the
                // flag is cleared.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val resolver = context.getContentResolver()
                val insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                if (insertUri != null) {
                    try {
                        exporter.copyToUri(file, insertUri)
                        val values2 = ContentValues()
                        values2.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        // Clearing the flag must update exactly one row, otherwise the export
                        // counts as failed.
                        check(resolver.update(insertUri, values2, null, null) == 1) { "无法完成下载文件发布" }
                        ChipData(Environment.DIRECTORY_DOWNLOADS + "/KunBox/" + name, file.length())
                    } catch (e: Exception) {
                        // Any failure deletes the half-written entry and rethrows, so no pending
                        // download is left behind.
                        resolver.delete(insertUri, null, null)
                        throw e
                    }
                } else {
                    error("无法创建下载文件")
                }
            } else {
                val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                checkNotNull(externalDir) { "外部存储目录不可用" }
                val exportDir = File(externalDir, "KunBox")
                check(exportDir.exists() || exportDir.mkdirs()) { "无法创建导出目录" }
                val outputFile = File(exportDir, name)
                // File.copyTo uses overwrite = false here, so an existing file with the same name
                // throws instead of being replaced.
                file.copyTo(outputFile)
                ChipData(outputFile.absolutePath, outputFile.length())
            }
        }

        /**
         * Deletes a whole px3 span in one key press when the cursor sits inside it, or at its
         * start (paramBoolean true) or at its end (false). Returns true only when text was
         * deleted. Modifier keys and non-empty selections are left to normal handling.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, keyEvent: KeyEvent, paramBoolean: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
                val selectionStart: Int = Selection.getSelectionStart(editable);
                val selectionEnd: Int = Selection.getSelectionEnd(editable);
                if (selectionStart != -1 && selectionEnd != -1) {
                    if (selectionStart == selectionEnd) {
                        val spans = editable.getSpans(selectionStart, selectionEnd, px3::class.java);
                        if (spans != null && spans.size > 0) {
                            for (obj in spans) {
                                val spanStart: Int = editable.getSpanStart(obj);
                                val spanEnd: Int = editable.getSpanEnd(obj);
                                // Example: a span covering 4 to 9 is deleted with the cursor at 9
                                // when paramBoolean is false, at 4 when it is true, and at 6 in
                                // either case.
                                if ((if (paramBoolean) spanStart == selectionStart else spanEnd == selectionStart)
                                    || (selectionStart > spanStart && selectionStart < spanEnd)) {
                                    editable.delete(spanStart, spanEnd);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Reads count bits starting at position as an unsigned big-endian integer. For example,
         * bits 1, 0, 1 with count 3 give 4 + 1 = 5. Every index must lie inside the data.
         */
        @JvmStatic
        fun readBits(position: Int, count: Int, information: oq): Int {
            var value = 0
            var offset = 0
            while (offset < count) {
                if (information.a(offset + position)) {
                    value = value or (1 shl count - offset - 1)
                }
                offset++
            }
            return value
        }
    }
}
