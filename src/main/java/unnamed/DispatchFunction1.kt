/*
 * Packs many small callbacks into one Function1 type: invoke switches on kind, casts target and
 * the argument to the types that branch expects, and returns that branch's value, or Unit for
 * branches run only for their effect. A kind outside 0..28 falls through to the last branch. The
 * largest branches build a stroked-outline draw result with a cached path, bitmap and draw scope,
 * convert ConnectionCloseEvent to and from JSON, format edit commands for a listing, and apply a
 * drag delta to scroll state while carrying the sub-pixel remainder between calls.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.repository.ConfigRepositoryPart5Kt
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.channels.BroadcastKt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt

// Shared Function1 whose behaviour is selected by [kind]; [target] is the captured value.
class DispatchFunction1(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Selects kind 15 with the command as target, so branch 15 marks that command in the listing
     * it builds.
     */
    constructor(command : ss0, owner : ts0) : this(15, command)
    /**
     * Each branch relies on kind matching the runtime types of target and p1; a wrong pairing
     * fails with ClassCastException at the cast instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? { return when(kind) {
            0 -> AbstractCollection.a(target as AbstractCollection<*>, p1);
            1 -> AbstractMap.a(target as AbstractMap<*, *>, p1 as Map.Entry<*, *>);
            2 -> {
                val owner = target as a4
                // Calls the owner's w function with the argument and a value built from the owner
                // and i7.b.
                owner.w.invoke(p1 as jo3, sp.A(owner, i7.b))
                Unit
            };
            3 -> {
                val handle = target as a92
                (p1 as na3).a(p93.a, o93(y41.Cursor, handle.a(), n93.Middle, true))
                Unit
            };
            4 -> {
                val scale = target as uo1
                val layer = p1 as fu2
                // The same scale value is passed to both s and t on the layer.
                val value = scale.a
                layer.s(value)
                layer.t(value)
                Unit
            };
            // Ignores p1 and wraps the target in a new t3 with code 4; kinds 23 and 24 do the same
            // with codes 7 and 9.
            5 -> t3(4, target as yo);
            6 -> {
                // d() is read as a Number, so any numeric box is accepted, and it reaches r as a
                // Float.
                val state = target as uc
                (p1 as fu2).r((state.d() as Number).toFloat())
                Unit
            };
            7 -> {
                val node = target as fr
                val scope = p1 as wt
                // Exactly one assignment to result runs. The width scaled by scope.b() must be
                // non-negative and tf3.b of the size must be positive, otherwise an o1(27) result
                // is produced.
                val width = node.x
                val result: vi0?
                if (scope.b() * width >= 0f && tf3.b(scope.c.d()) > 0f) {
                    // A width that kp0.b matches against zero gives a 1px stroke; otherwise the
                    // width times scope.b() is rounded up.
                    val strokeWidthPx = if (kp0.b(node.x, 0f)) 1f else Math.ceil((scope.b() * node.x).toDouble()).toFloat()
                    // Caps the stroke at half of tf3.b(size), rounded up. Example: width 1.5 at
                    // b() = 2.5 gives ceil(3.75) = 4, and a tf3.b of 5 caps it at ceil(2.5) = 3.
                    val strokeWidth = Math.min(strokeWidthPx, Math.ceil((tf3.b(scope.c.d()) / 2f).toDouble()).toFloat())
                    val halfStroke = strokeWidth / 2f
                    // Packs halfStroke into both 32-bit halves of a long, x in the high bits and y
                    // in the low bits, matching how sizes are unpacked below.
                    val topLeft = (java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xFFFFFFFFL)
                    // Sizes keep width in the high 32 bits and height in the low 32. Example: a
                    // 100x50 size with stroke 4 gives an inset size of 96x46 and a topLeft of
                    // (2,2).
                    val insetWidth = java.lang.Float.intBitsToFloat((scope.c.d() shr 32).toInt()) - strokeWidth
                    val insetHeight = java.lang.Float.intBitsToFloat((scope.c.d() and 0xFFFFFFFFL).toInt()) - strokeWidth
                    val insetWidthBits = java.lang.Float.floatToRawIntBits(insetWidth).toLong()
                    val borderSize = (java.lang.Float.floatToRawIntBits(insetHeight).toLong() and 0xFFFFFFFFL) or (insetWidthBits shl 32)
                    val doubledStroke = strokeWidth * 2f
                    // The stroke covers the whole shape, so it is filled instead of stroked.
                    val fillArea = doubledStroke > tf3.b(scope.c.d())
                    // The outline type selects the branch: xb2 carries a path, zb2 a shape with
                    // per-corner values e to h, yb2 neither. Any other type reaches es0.r() and
                    // yields null.
                    val outline = node.z.a(scope.c.d(), scope.c.layoutDirection, scope)
                    if (outline is xb2) {
                        val brush = node.y
                        val path = outline.p
                        if (fillArea) {
                            result = scope.a(n(7, outline, brush))
                        } else {
                            // A non-null brush yields an uq filter built from vx.b(1f, brush.a)
                            // with mode 5, and bitmap config 1; without a brush the config is 0
                            // and there is no filter.
                            val config: Int
                            val colorFilter: uq?
                            if (brush != null) {
                                val color = vx.b(1f, brush.a)
                                colorFilter = uq(color, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = path.d()
                            val top = bounds.b
                            val left = bounds.a
                            // node.w holds helper objects across calls. It is created on first
                            // use, so later draws reuse the same path, bitmap, canvas and draw
                            // scope.
                            if (node.w == null) {
                                node.w = br()
                            }
                            val pathCache = node.w!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = s9.a()
                                pathCache.d = borderPath
                            }
                            // The cached path is rebuilt on every call: h() is called on it, then
                            // the bounds rectangle is added, then the outline is combined in with
                            // op 0.
                            borderPath.h()
                            q9.b(borderPath, bounds)
                            borderPath.g(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<q8>()
                            // The bitmap covers the path bounds rounded up on each axis. Example:
                            // bounds from 10.2 to 60.5 give ceil(50.3) = 51 columns, stored in the
                            // high half of bitmapSize.
                            val bitmapWidth = Math.ceil((bounds.c - left).toDouble()).toFloat().toInt()
                            val bitmapSize = (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL) or (bitmapWidth.toLong() shl 32)
                            val bitmapCache = node.w!!
                            var bitmap = bitmapCache.a
                            var canvas = bitmapCache.b
                            val currentConfig = if (bitmap != null) j91(bitmap.a()) else null
                            // A cached config whose a is 0 is accepted as it is; any other cached
                            // config must equal the requested one. With no bitmap this is false,
                            // but the null check below already forces allocation.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val cachedConfig = if (bitmap != null) j91(bitmap.a()) else null
                                cachedConfig != null && config == cachedConfig.a
                            } else {
                                true
                            }
                            // Reallocate the cached bitmap when it is missing, too small or of another config.
                            if (bitmap == null || canvas == null ||
                                java.lang.Float.intBitsToFloat((scope.c.d() shr 32).toInt()) > bitmap.a.width ||
                                java.lang.Float.intBitsToFloat((scope.c.d() and 0xFFFFFFFFL).toInt()) > bitmap.a.height ||
                                !configMatches
                            ) {
                                // Width and height come from the high and low halves of
                                // bitmapSize.
                                bitmap = wp.j((bitmapSize shr 32).toInt(), (bitmapSize and 0xFFFFFFFFL).toInt(), config)
                                bitmapCache.a = bitmap
                                canvas = xq.b(bitmap)
                                bitmapCache.b = canvas
                            }
                            var drawScope = bitmapCache.c
                            if (drawScope == null) {
                                drawScope = bv()
                                bitmapCache.c = drawScope
                            }
                            val drawContext = drawScope.e
                            val drawParams = drawScope.c
                            val drawSize = tq.a0(bitmapSize)
                            val layoutDirection = scope.c.layoutDirection
                            val canvasScope: lr0 = drawScope
                            // The four draw parameters are saved here and written back after
                            // drawing, so the shared draw scope is left as it was for later users
                            // of the cache.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // canvas.m() here is paired with canvas.j() after the translated
                            // drawing.
                            canvas.m()
                            // First draws over the whole bitmap size at offset 0 with vx.b, before
                            // any translation.
                            lr0.n(canvasScope, vx.b, 0L, drawSize, 0, 58)
                            // Translating by the negated bounds origin maps the path's top-left
                            // corner to the bitmap's (0,0); the finally block reverses it even if
                            // drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.e as vi0).G(translateX, translateY)
                            try {
                                // The outline is first drawn with a dk3 style of width
                                // doubledStroke, and then borderPath is drawn with a slight
                                // scale-up.
                                lr0.y(canvasScope, outline.p, brush, 0f, dk3(doubledStroke, 0f, 0, 0, 30), 52)
                                // Scaling each axis by (size+1)/size enlarges the drawing by one
                                // pixel. Example: a width of 100 gives 1.01.
                                val scaleX = (java.lang.Float.intBitsToFloat((canvasScope.d() shr 32).toInt()) + 1f) /
                                    java.lang.Float.intBitsToFloat((canvasScope.d() shr 32).toInt())
                                val scaleY = (java.lang.Float.intBitsToFloat((canvasScope.d() and 0xFFFFFFFFL).toInt()) + 1f) /
                                    java.lang.Float.intBitsToFloat((canvasScope.d() and 0xFFFFFFFFL).toInt())
                                val pivot = canvasScope.h0()
                                // The context size and the u() state are saved and restored in
                                // finally, so the scale applies only to this one path draw.
                                val savedSize = drawContext.E()
                                drawContext.u().m()
                                try {
                                    (drawContext.e as vi0).F(scaleX, scaleY, pivot)
                                    lr0.y(canvasScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.u().j()
                                    drawContext.Y(savedSize)
                                }
                            } finally {
                                (drawContext.e as vi0).G(-translateX, -translateY)
                            }
                            canvas.j()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // Calls prepareToDraw on the Android bitmap, then hands it to the er
                            // result through bitmapRef.
                            bitmap.a.prepareToDraw()
                            bitmapRef.element = bitmap
                            result = scope.a(er(bounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is zb2) {
                        val brush = node.y
                        val roundRect = outline.p
                        // When cf1.C accepts the shape, a dr result is built directly from its e
                        // corner value without a path; otherwise a path is built.
                        if (cf1.C(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = dk3(strokeWidth, 0f, 0, 0, 30)
                            result = scope.a(dr(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            if (node.w == null) {
                                node.w = br()
                            }
                            val pathCache = node.w!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = s9.a()
                                pathCache.d = borderPath
                            }
                            borderPath.h()
                            q9.c(borderPath, roundRect)
                            // When filling, the path is the whole shape; otherwise an inset shape
                            // is combined into it with op 0.
                            if (!fillArea) {
                                val insetPath = s9.a()
                                // The inset shape runs from (strokeWidth, strokeWidth) to the size
                                // minus strokeWidth. Example: a 100x50 shape with stroke 4 gives
                                // 4,4 to 96,46.
                                val insetRight = roundRect.c - roundRect.a - strokeWidth
                                val insetBottom = roundRect.d - roundRect.b - strokeWidth
                                // Each corner value is passed through yp.k0 with the stroke width;
                                // the bottom values reach m13 in g-then-h order.
                                val topLeftRadius = yp.k0(strokeWidth, roundRect.e)
                                val topRightRadius = yp.k0(strokeWidth, roundRect.f)
                                val bottomLeftRadius = yp.k0(strokeWidth, roundRect.h)
                                val bottomRightRadius = yp.k0(strokeWidth, roundRect.g)
                                q9.c(insetPath, m13(strokeWidth, strokeWidth, insetRight, insetBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                borderPath.g(borderPath, insetPath, 0)
                            }
                            result = scope.a(n(6, borderPath, brush))
                        }
                    } else if (outline is yb2) {
                        val brush = node.y
                        // Filling uses the full size at offset 0 with style mw0.a. A stroke
                        // instead sits on the rectangle from halfStroke to size minus halfStroke,
                        // so with width strokeWidth it spans 0 to the full size.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) scope.c.d() else borderSize
                        val style: mr0 = if (fillArea) mw0.a else dk3(strokeWidth, 0f, 0, 0, 30)
                        result = scope.a(cr(brush, offset, size, style))
                    } else {
                        es0.r()
                        result = null
                    }
                } else {
                    // Reached when the scaled width is negative or tf3.b of the size is not
                    // positive.
                    result = scope.a(o1(27))
                }
                result
            };
            // Passes the target channel and the throwable, which may be null, to the helper.
            8 -> BroadcastKt.a(target as ReceiveChannel<*>, p1 as Throwable?);
            9 -> {
                (target as jz).a(p1 as String)
                Unit
            };
            10 -> ConfigRepositoryPart5Kt.a(target as SubscriptionUpdateResult, p1 as ProfileUi);
            11 -> {
                val store = target as ConnectionCloseEventStore
                val json = p1 as String
                // Malformed JSON, a null parse result or a failure in tq.i all give null instead
                // of an exception.
                runCatching {
                    val event = store.gson.fromJson(json, ConnectionCloseEvent::class.java)
                    if (event != null) tq.i(event) else null
                }.getOrNull()
            };
            12 -> {
                val gson = target as Gson
                val event = p1 as ConnectionCloseEvent
                val json = JsonObject()
                // Keys are written in snake_case. uid, inbound and source are left out when null,
                // while the collections are always written.
                json.addProperty("timestamp_epoch_ms", event.timestampEpochMs)
                json.addProperty("elapsed_realtime_ms", event.elapsedRealtimeMs)
                json.addProperty("mode", event.mode)
                json.addProperty("reason", event.reason)
                json.addProperty("close_reason", event.closeReason)
                json.addProperty("close_succeeded", event.closeSucceeded)
                json.addProperty("active_connections", event.activeConnections)
                json.addProperty("new_connections_window", event.newConnectionsWindow)
                json.addProperty("creation_rate_per_second", event.creationRatePerSecond)
                val uid = event.uid
                if (uid != null) {
                    // uid is written as an Int through toInt().
                    json.addProperty("uid", uid.toInt())
                }
                json.add("package_names", gson.toJsonTree(event.packageNames))
                val inbound = event.inbound
                if (inbound != null) {
                    json.addProperty("inbound", inbound)
                }
                val source = event.source
                if (source != null) {
                    json.addProperty("source", source)
                }
                // Each collection goes through tq.X with the singular label for its elements.
                json.add("outbounds", tq.X("outbound", event.outbounds))
                json.add("chains", tq.X("chain", event.chains))
                json.add("protocols", tq.X("protocol", event.protocols))
                gson.toJson(json)
            };
            13 -> {
                val filter = target as oa0
                val item = p1 as pa0
                // True when the item's a is contained in the filter's g.
                item.a in filter.g
            };
            14 -> {
                (target as rr1).invoke()
                Unit
            };
            15 -> {
                val current = target as ss0
                val command = p1 as ss0
                // Reference equality puts " > " on exactly the current command. Other lines get
                // three spaces, so the descriptions stay aligned.
                val prefix = if (current === command) " > " else "   "
                val description = when (command) {
                    is h00 -> {
                        // Text commands report only the length of their text, never the text
                        // itself.
                        val builder = StringBuilder("CommitTextCommand(text.length=")
                        builder.append(command.a.e.length)
                        builder.append(", newCursorPosition=")
                        bi0.k(builder, command.b, ')')
                    }
                    is wa3 -> {
                        val builder = StringBuilder("SetComposingTextCommand(text.length=")
                        builder.append(command.a.e.length)
                        builder.append(", newCursorPosition=")
                        bi0.k(builder, command.b, ')')
                    }
                    is va3 -> command.toString()
                    is fl0 -> command.toString()
                    is gl0 -> command.toString()
                    is xa3 -> command.toString()
                    is xw0 -> "FinishComposingTextCommand()"
                    is el0 -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous command classes have no simple name, which is why the fallback
                        // label exists.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
                prefix + description
            };
            16 -> ExceptionsConstructorKt.d(target as Method, p1 as Throwable);
            17 -> {
                val list = target as vy1
                // Calls b() on the first i entries of c; entries at index i and above are not
                // touched.
                val items = list.c
                val size = list.i
                for (index in 0 until size) {
                    (items[index] as tt1).b()
                }
                Unit
            };
            18 -> {
                val resolver = target as d01
                val request = p1 as qx3
                // The request is copied with its first field set to null before it is resolved,
                // and only c of the result is returned.
                resolver.a(qx3(null, request.b, request.c, request.d, request.e)).c
            };
            19 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable?);
            20 -> {
                val packageManager = target as PackageManager
                val category = p1 as String
                // Builds a MAIN intent with the given category and queries with flags 0; the
                // result list is returned as a lazy Sequence.
                val activities: List<ResolveInfo> = packageManager.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(category), 0)
                activities.asSequence()
            };
            21 -> (target as nj1).c(p1 as Int);
            22 -> {
                val state = target as tj1
                // The delta arrives negated and the consumed amount is negated back on return, so
                // a blocked direction returns zero.
                var delta = -(p1 as Float)
                var consumed = 0f
                // A positive delta needs state.b() and a negative one needs state.d(); otherwise
                // nothing is consumed.
                if ((!(delta < 0f) || state.d()) && (!(delta > 0f) || state.b())) {
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        pb1.c("entered drag with non-zero pending scroll")
                    }
                    // state.g carries the sub-pixel remainder between calls; whole pixels are
                    // applied only once its magnitude exceeds 0.5.
                    state.g += delta
                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        val rounded = pending.roundToInt()
                        // Both the current measure result and any earlier one in state.c must
                        // accept the rounded shift. If either refuses, the remeasure path is taken
                        // instead.
                        var measureResult = (state.e.value as ej1).f(rounded, !state.b)
                        if (measureResult != null) {
                            val previous = state.c
                            if (previous != null) {
                                val next = previous.f(rounded, true)
                                if (next != null) {
                                    state.c = next
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            state.f(measureResult, state.b, true)
                            state.r.value = Unit
                            // j receives pending minus what is left in g, which is the amount
                            // actually applied.
                            state.j(pending - state.g, measureResult)
                        } else {
                            val remeasurement = state.j
                            if (remeasurement != null) {
                                (remeasurement as yh1).k()
                            }
                            state.j(pending - state.g, state.i())
                        }
                    }
                    // A leftover above 0.5 counts as not consumed: it is taken off delta and
                    // cleared. Example: a drag of -3.2 gives delta 3.2; if g ends at 0.2 the call
                    // returns -3.2, and if g stays at 3.2 it returns 0.
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0f
                    }
                    consumed = delta
                }
                -consumed
            };
            23 -> t3(7, target as sk1);
            24 -> t3(9, target as bl1);
            25 -> {
                val list = target as zl1
                list.o(p1 as Int, list.d)
            };
            26 -> {
                val state = target as hm1
                var delta = -(p1 as Float)
                var consumed = 0f
                if ((!(delta < 0f) || state.d()) && (!(delta > 0f) || state.b())) {
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        pb1.c("entered drag with non-zero pending scroll")
                    }
                    // Same steps as kind 22, using the hm1 fields h, f, v and k, except that this
                    // branch also sets d to true and rounds with Math.round.
                    state.d = true
                    state.h += delta
                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        val rounded = Math.round(pending)
                        var measureResult = (state.f.value as bm1).f(rounded, !state.b)
                        if (measureResult != null) {
                            val previous = state.c
                            if (previous != null) {
                                val next = previous.f(rounded, true)
                                if (next != null) {
                                    state.c = next
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            state.f(measureResult, state.b, true)
                            state.v.value = Unit
                            state.j(pending - state.h, measureResult)
                        } else {
                            val remeasurement = state.k
                            if (remeasurement != null) {
                                (remeasurement as yh1).k()
                            }
                            state.j(pending - state.h, state.i())
                        }
                    }
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0f
                    }
                    consumed = delta
                }
                -consumed
            };
            // A null target, or an a() that returns null, both give true.
            27 -> (target as q43?)?.a(p1) ?: true;
            28 -> {
                val image = target as eo1
                val drawScope = p1 as lr0
                // Draws the image through lr0.l0 with zero offsets.
                lr0.l0(drawScope, image, 0L, 0L, 0f, null, null, 0, 126)
                Unit
            };
            else -> {`MatcherMatchResult$groups$1`.b(target as `MatcherMatchResult$groups$1`, p1 as Int)}
        }

    }
}
