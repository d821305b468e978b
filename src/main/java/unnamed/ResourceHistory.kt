/*
 * Shares one set of fields among several roles: a capped CSV record history in app storage, a list
 * of contiguous intervals with a key-to-position snapshot built over it, an ImageView tint helper,
 * an HTTP status line, and a tree of rectangles packed three longs per record. Each method casts
 * target and extra to the type its role expects, so calling it on an instance built for another
 * role throws ClassCastException. The record methods are synchronized and send every full rewrite
 * through writeRecordsAtomically. The rectangle methods treat count as the number of used long
 * slots in target.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.system.Os
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import java.io.File
import java.io.FileOutputStream

/**
 * Mbajtës i përbashkët; kuptimi i fushave varet nga [kind]
 * (histori burimesh në skedar, intervale, ndihmës për ImageView, rreshti i statusit HTTP, drejtkëndësha).
 */
class ResourceHistory {

    /**
     * Fixed at construction; only toString branches on it, and the other methods assume the caller
     * picked the right role.
     */
    @JvmField
    val kind: Int

    /**
     * The role's main object: the CSV File, IntervalVector, KeyIndexMap, ImageView, rectangle
     * LongArray, HttpProtocol, change list or owner.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role-dependent number: record limit, total interval length, first snapshot position, used
     * rectangle slots, change index or HTTP status code.
     */
    @JvmField
    var count: Int = 0

    /**
     * Role-dependent companion: cached row count, last found interval, key array, tint, traversal
     * stack, status message or motion event.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Snapshots keys for positions range.first..min(range.last, total-1). Count keeps the first
     * position, so extra[position - count] holds the key and target maps each key back to its
     * position.
     */
    constructor(range: IntRange, intervalProvider: IntervalProvider) {
        kind = 6
        val intervals = intervalProvider.getIntervals()
        val first = range.first
        if (first < 0) {
            Checks.failRange("negative nearestRange.first")
        }
        // Clamping to the last index means an empty list or a range past the end gives last <
        // first; e.g. range 5..20 over 12 items gives last 11 and 7 slots.
        val last = Math.min(range.last, intervals.count - 1)
        if (last < first) {
            val empty = KeyIndexMaps.empty
            target = empty
            extra = arrayOfNulls<Any>(0)
            count = 0
        } else {
            val size = last - first + 1
            extra = arrayOfNulls<Any>(size)
            count = first
            val map = KeyIndexMap(size)
            val vector = intervals.target as IntervalVector
            if (first < 0 || first >= intervals.count) {
                Checks.failIndex(StringHelper.startBuilder(first, "Index ", ", size ").append(intervals.count).toString())
            }
            if (last < 0 || last >= intervals.count) {
                Checks.failIndex(StringHelper.startBuilder(last, "Index ", ", size ").append(intervals.count).toString())
            }
            if (last < first) {
                Checks.failArgument("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            // Starts at the interval containing first and walks forward until an interval begins
            // after last.
            var index = Intervals.binarySearch(first, vector)
            var start = (vector.content[index] as IndexedInterval).startIndex
            while (start <= last) {
                val interval = vector.content[index] as IndexedInterval
                val keyFactory = interval.content.key
                val intervalStart = interval.startIndex
                // Intersects this interval with the range; e.g. an interval starting at 8 with
                // size 5 and range 10..11 gives positions 10..11.
                var position = Math.max(first, intervalStart)
                val end = Math.min(last, interval.size + intervalStart - 1)
                if (position <= end) {
                    while (true) {
                        // The interval's factory receives the offset inside the interval; without
                        // a factory the key is a DefaultKey of the global position.
                        val key = keyFactory?.invoke(position - intervalStart) ?: DefaultKey(position)
                        map.put(position, key)
                        (extra as Array<Any?>)[position - count] = key
                        if (position == end) {
                            break
                        }
                        position++
                    }
                }
                start += interval.size
                index++
            }
            target = map
        }
    }

    /**
     * Each interval starts at the current total, which keeps intervals contiguous and sorted for
     * binarySearch; e.g. sizes 3 then 4 start at 0 and 3, and count ends at 7. A size of zero adds
     * nothing.
     */
    fun addInterval(size: Int, content: IntervalContent) {
        if (size < 0) {
            Checks.failArgument("size should be >=0")
        }
        if (size == 0) {
            return
        }
        val interval = IndexedInterval(count, size, content)
        count += size
        (target as IntervalVector).add(interval)
    }

    /** Shton rekord në fund me rotacion: nëse skedari tejkalon kufirin [count] duke shtuar, mbahen vetëm rekordet e fundit. */
    @Synchronized
    fun appendRecord(record: SampleInput) {
        val captureFile = target as File
        captureFile.parentFile?.mkdirs()

        // Keeps only the line after the first in the single-record encoding; this is the row
        // appended to an existing file.
        val encoded = RecordCodec.encode(listOf(record)).lineSequence().drop(1).firstOrNull().orEmpty()

        // A new file is written whole, and the cached row count starts at one.
        if (!captureFile.exists()) {
            writeRecordsAtomically(listOf(record))
            extra = 1
            return
        }

        val firstLine = captureFile.bufferedReader().useLines { it.firstOrNull() }
        val headerMatches = firstLine ==
            "timestamp_epoch_ms,elapsed_realtime_ms,process_name,pid,pss_kb,cpu_time_ms,cpu_percent,fd_count,fd_soft_limit,fd_ratio,fd_socket,socket_unique,fd_anon_inode,fd_eventfd,fd_eventpoll,fd_timerfd,fd_pipe,fd_file,fd_device,fd_unknown,socket_tcp,socket_tcp6,socket_udp,socket_udp6,socket_raw,socket_raw6,socket_unix,socket_netlink,socket_packet,socket_unknown,fd_readlink_failures,socket_table_failures,socket_states,app_version,app_version_code,process_started_at_epoch_ms,libbox_active_connections,native_libbox_socket_delta,native_preconnect_gap,socket_attribution_status,fd_read_failure_stage"
        // If the first line differs from the expected header, the file is rewritten from whatever
        // decodes plus the new record, keeping the newest count rows.
        if (!headerMatches) {
            val existing = readRecords()
            val updated = (existing + record).takeLast(count)
            writeRecordsAtomically(updated)
            extra = updated.size
            return
        }

        // The cached count lets appends skip a full read; it is null only until the first append
        // on this instance.
        val known = (extra as Int?) ?: readRecords().size

        // Append mode writes only the new row and leaves the existing rows untouched.
        FileOutputStream(captureFile, true).bufferedWriter().use { out ->
            out.append(encoded)
            out.newLine()
        }
        val updatedCount = known + 1
        extra = updatedCount
        // Past the limit, the file is trimmed to the newest rows; e.g. with a limit of 4096, the
        // 4097th row triggers a rewrite back to 4096.
        if (updatedCount > count) {
            val all = readRecords().takeLast(count)
            writeRecordsAtomically(all)
            extra = all.size
        }
    }

    /**
     * Applies the stored tint to the view's current drawable using the view's drawable state; does
     * nothing without a drawable or a tint.
     */
    fun applyImageTint() {
        val view = target as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableFixes.fix(drawable)
        }
        if (drawable != null) {
            val tint = extra as TintSpec?
            if (tint != null) {
                DrawableTinter.tint(drawable, tint, view.drawableState)
            }
        }
    }

    /**
     * Returns the interval that contains a global index. It checks the last hit first, then falls
     * back to binary search; e.g. a cached interval with start 10 and size 5 answers 10..14
     * directly.
     */
    fun getInterval(index: Int): IndexedInterval {
        if (index < 0 || index >= count) {
            Checks.failIndex(StringHelper.startBuilder(index, "Index ", ", size ").append(count).toString())
        }
        val cached = extra as IndexedInterval?
        if (cached != null) {
            val start = cached.startIndex
            if (index < cached.size + start && start <= index) {
                return cached
            }
        }
        val vector = target as IntervalVector
        val position = Intervals.binarySearch(index, vector)
        val interval = vector.content[position] as IndexedInterval
        extra = interval
        return interval
    }

    /**
     * Looks up the position recorded for key in the snapshot, or returns -1 when the key is
     * absent.
     */
    fun indexOf(key: Any?): Int {
        val map: BaseKeyIndexMap = target as KeyIndexMap
        val slot = map.findSlot(key)
        if (slot >= 0) {
            return map.values[slot]
        }
        return -1
    }

    // Çdo drejtkëndësh zë tre vlera long: (left, top), (right, bottom) dhe flamujt me id-në dhe prindin.
    fun insert(
        id: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        lowFlag: Boolean,
        middleFlag: Boolean,
        highFlag: Boolean,
        searchFrom: Int,
    ) {
        // Appends one record at slot count: left/top, then right/bottom, then a flags word holding
        // the parent and id.
        val rects = target as LongArray
        val start = count
        val newCount = start + 3
        count = newCount
        val length = rects.size
        // Grows by doubling when the new end reaches the length, and grows extra to the same
        // length.
        if (length <= newCount) {
            val newSize = Math.max(length * 2, newCount)
            target = rects.copyOf(newSize)
            extra = (extra as LongArray).copyOf(newSize)
        }
        val items = target as LongArray
        // Left goes in the high 32 bits and top in the low 32 bits; masking stops a negative top
        // from spilling into left, so left 1 and top -1 give 0x00000001FFFFFFFF.
        items[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
        items[start + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
        // Bits 63, 62 and 61 hold the three flags, bit 60 is always set, bits 50..59 hold the
        // child distance starting at 0, bits 25..49 the parent and bits 0..24 the id.
        val flags = ((if (highFlag) 1L else 0L) shl 63) or
            ((if (middleFlag) 1L else 0L) shl 62) or
            ((if (lowFlag) 1L else 0L) shl 61) or
            0x1000000000000000L or
            (Math.min(0, 1023).toLong() shl 50)
        val parent = parentId and 0x1ffffff
        items[start + 2] = flags or (parent.toLong() shl 25) or (id and 0x1ffffff).toLong()
        // Searches backward for the nearest record whose id equals the parent, starting at
        // searchFrom or, when that is -1, at the previous record.
        if (parentId >= 0) {
            var index = if (searchFrom == -1) start - 3 else searchFrom
            while (index >= 0) {
                val flagIndex = index + 2
                val entry = items[flagIndex]
                if ((entry.toInt() and 0x1ffffff) == parent) {
                    // Prindi ruan largësinë (në rekorde) deri te fëmija i fundit.
                    val distance = (start - index) / 3
                    val cleared = entry and RectMasks.clearDistance
                    // Distance is counted in records and capped at 1023; e.g. a parent at slot 6
                    // and a child at slot 15 give 3.
                    items[flagIndex] = (Math.min(distance, 1023).toLong() shl 50) or cleared
                    return
                }
                index -= 3
            }
        }
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = target as ImageView
        val context = view.context
        val styleable = Styleables.imageView
        val tintAttributes = TintAttributes.obtain(context, attrs, styleable, defStyleAttr)
        val array = tintAttributes.array as TypedArray
        ViewAttributes.saveAttributeData(view, view.context, styleable, attrs, tintAttributes.array as TypedArray, defStyleAttr)
        try {
            var drawable = view.drawable
            if (drawable == null) {
                // Attribute index 1 supplies a drawable resource only when the view has no
                // drawable yet.
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = ResourceDrawables.getDrawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableFixes.fix(drawable)
            }
            if (array.hasValue(2)) {
                view.setImageTintList(tintAttributes.getColorStateList(2))
            }
            if (array.hasValue(3)) {
                view.setImageTintMode(DrawableFixes.parseTintMode(array.getInt(3, -1), null))
            }
        } finally {
            // The attribute wrapper is recycled even if loading the drawable throws.
            tintAttributes.recycle()
        }
    }

    /** Lexon rekordet nga skedari; në dështim kthen listë bosh. */
    @Synchronized
    fun readRecords(): List<SampleInput> {
        // A missing file or any decode error gives an empty list, so the rewrite path in
        // appendRecord then keeps only the new record.
        val captureFile = target as File
        if (!captureFile.isFile) return emptyList()
        return runCatching { RecordCodec.decode(captureFile.readText()) }.fold(
            onSuccess = { it },
            onFailure = { emptyList() },
        )
    }

    /**
     * Finds the first record with this id and sets or clears bits 63 and 60 together, keeping all
     * other bits.
     */
    fun markUpdated(id: Int, updated: Boolean) {
        val key = id and 0x1ffffff
        val rects = target as LongArray
        val size = count
        var index = 0
        while (index < rects.size - 2 && index < size) {
            val flagIndex = index + 2
            val entry = rects[flagIndex]
            if ((entry.toInt() and 0x1ffffff) == key) {
                val bit = if (updated) 1L else 0L
                rects[flagIndex] = (0x6fffffffffffffffL and entry) or (1152921504606846976L * bit) or (bit * Long.MIN_VALUE)
                return
            }
            index += 3
        }
    }

    // Zhvendos të gjithë pasardhësit e rekordit rrënjë; [extra] shërben si stivë.
    fun offsetDescendants(root: Long, dx: Int, dy: Int) {
        // Each stack entry packs a parent id in bits 0..24, the slot where scanning starts in bits
        // 25..49, and a span in records in bits 50..59. Every record whose parent field matches is
        // moved.
        val rects = target as LongArray
        val stack = extra as LongArray
        stack[0] = root
        var depth = 1
        while (depth > 0) {
            depth--
            val entry = stack[depth]
            val parent = entry.toInt() and 0x1ffffff
            var index = (entry shr 25).toInt() and 0x1ffffff
            val distance = (entry shr 50).toInt() and 0x3ff
            // A span of 1023 means the cap was reached, so the scan runs to count; otherwise
            // distance 2 from slot 9 scans slots 9..14.
            val end = if (distance == 1023) count else distance * 3 + index
            if (index < 0) {
                break
            }
            while (index < rects.size - 2 && index < end) {
                val flagIndex = index + 2
                val flags = rects[flagIndex]
                if (((flags shr 25).toInt() and 0x1ffffff) == parent) {
                    val first = rects[index]
                    val secondIndex = index + 1
                    val second = rects[secondIndex]
                    // Adds dy to the low 32-bit coordinate and dx to the high one, each wrapping
                    // within 32 bits.
                    rects[index] = ((first.toInt() + dy).toLong() and 0xffffffffL) or
                        (((first shr 32).toInt() + dx).toLong() shl 32)
                    rects[secondIndex] = ((second.toInt() + dy).toLong() and 0xffffffffL) or
                        (((second shr 32).toInt() + dx).toLong() shl 32)
                    // Copies bit 63 of the moved record into its bit 60.
                    rects[flagIndex] = (((flags shr 63) and 1L) shl 60) or flags
                    if (((flags shr 50).toInt() and 0x3ff) > 0) {
                        // A record with children is pushed with its own id and span, with its
                        // start field set to the slot after it, so its children are scanned next.
                        stack[depth] = (RectMasks.clearStart and flags) or (((index + 3) and 0x1ffffff).toLong() shl 25)
                        depth++
                    }
                }
                index += 3
            }
        }
    }

    /**
     * Calls block with left, top, right and bottom of the first record with this id; nothing
     * happens if no record matches.
     */
    fun withRect(id: Int, block: Function4<Int, Int, Int, Int, Any?>) {
        val key = id and 0x1ffffff
        val rects = target as LongArray
        val size = count
        var index = 0
        while (index < rects.size - 2 && index < size) {
            if ((rects[index + 2].toInt() and 0x1ffffff) == key) {
                val first = rects[index]
                index++
                val second = rects[index]
                block.invoke((first shr 32).toInt(), first.toInt(), (second shr 32).toInt(), second.toInt())
                return
            }
            index += 3
        }
    }

    /**
     * Writes a .tmp sibling and renames it over the file; if File.renameTo fails it tries
     * Os.rename, and as a last resort copies the temp file over and deletes it.
     */
    fun writeRecordsAtomically(records: List<SampleInput>) {
        val captureFile = target as File
        val tmp = File(captureFile.parentFile, StringHelper.concat(captureFile.name, ".tmp"))
        tmp.writeText(RecordCodec.encode(records))
        tmp.renameTo(captureFile) || run {
            val renamed = runCatching {
                Os.rename(tmp.absolutePath, captureFile.absolutePath)
                captureFile.isFile && !tmp.exists()
            }.getOrDefault(false)
            if (!renamed) {
                tmp.copyTo(captureFile, overwrite = true)
                tmp.delete()
            }
            true
        }
    }

    /**
     * Kind 9 renders a status line such as HTTP/1.1 200 OK. Any protocol other than HTTP_1_0,
     * including null, prints as HTTP/1.1.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val builder = StringBuilder()
                if (target as HttpProtocol? == HttpProtocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                return builder.append(' ').append(count).append(' ').append(extra as String?).toString()
            }
            else -> return super.toString()
        }
    }

    constructor(context: Context) {
        kind = 3
        // Rows live in diagnostics/resource_history.csv under filesDir and are capped at 4096.
        val file = File(context.filesDir, "diagnostics/resource_history.csv")
        target = file
        count = 4096
    }

    constructor(protocol: HttpProtocol?, code: Int, message: String?) {
        kind = 9
        target = protocol
        count = code
        extra = message
    }

    constructor(changes: ArrayList<*>, index: Int, event: MotionEvent?) {
        kind = 0
        target = changes
        count = index
        extra = event
        if (changes.isEmpty()) {
            Failures.fail("changes cannot be empty")
        }
    }

    constructor(view: ImageView) {
        kind = 1
        count = 0
        target = view
    }

    /**
     * Leaves target, count and extra at their defaults, so the caller must assign them before
     * using a role's methods.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor() {
        kind = 5
        // Starts an empty interval list with room for 16 entries, and a total count of 0.
        target = IntervalVector(arrayOfNulls<IndexedInterval>(16))
    }

    constructor(owner: TrackedOwner?) {
        kind = 2
        target = owner
    }

    companion object {
        @JvmStatic
        fun insertDefault(
            history: ResourceHistory,
            id: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            parentId: Int,
            lowFlag: Boolean,
            middleFlag: Boolean,
            highFlag: Boolean,
            mask: Int,
        ) {
            // Mask bit 0x20 replaces the parent with -1, so no link is made; otherwise the search
            // starts at the previous record.
            history.insert(id, left, top, right, bottom, if ((mask and 0x20) != 0) -1 else parentId, lowFlag, middleFlag, highFlag, -1)
        }
    }
}
