/*
 * Holds callbacks for list, chart, import and paste UI: one registers a row's items with key, type
 * and content factories, and one builds a line chart config while keeping a running offset per
 * item key. Another launches a URI import when a result arrives. The paste handler reads the
 * primary clip and rebuilds styled text by decoding Base64 Parcel payloads stored in Annotation
 * spans. It then saves the plain text through a ScanStateHolder and hides a sheet. Each class
 * keeps its collaborators in constructor fields and acts only when invoked, keeping no state
 * between calls beyond the objects it holds.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the row's item scope and registers every entry of $items, passing all captured sets and
 * states to the per-item content so each item can read them when composed.
 */
class LazyItemsLambda(
    private val `$items`: List<*>,
    private val `$selectedColor`: Set<*>,
    private val `$showLabels`: Function2<*, *, *>,
    private val `$iconCache`: Set<*>,
    private val `$colorEnabled`: MutableState2<*>,
    private val `$showLongTap`: MutableState2<*>,
    private val `$dragOffset`: MutableState2<*>
) : Function1<LazyItems, Unit> {
    override fun invoke(`$this$LazyRow`: LazyItems) {
        // Created once per invocation and handed to the key lambda below together with $items.
        val keyFunction = ItemKeyFunction(21)
        // The size is read once, so the row registers the count from this call until the lambda is
        // invoked again.
        val count = `$items`.size
        // Key, content type and content lambdas all capture the same $items list, so they stay
        // aligned with the registered count.
        `$this$LazyRow`.items(
            count,
            IndexedKeyLambda(4, keyFunction, `$items`),
            ItemTypeLambda(`$items`, 3),
            ComposableContent(
                AppListItemLambda(
                    `$items`,
                    `$selectedColor`,
                    `$showLabels`,
                    `$iconCache`,
                    `$colorEnabled`,
                    `$showLongTap`,
                    `$dragOffset`
                ),
                true,
                802480018
            )
        )
    }
}

/**
 * Maps a list transition to a chart config, keeping in $scrollStates a running float per item key
 * that moves by one on each key change.
 */
class ChartConfigLambda(
    private val `$scrollStates`: LineParser,
    private val `$listState`: ModelStore,
    private val `$scrollToTabFn`: Function1<ListState, Callback>,
    private val `$getXaxisValOffsetProps`: Function1<ListState, Options>,
    private val `$getXAxisValueFormatter`: Function1<ListState, ResizeSpec>,
    private val `$isGrouped`: ObservableState<*>,
    private val `$isFontSizeChanging`: MutableState2<Boolean>
) : Function1<ListState, LineChartConfig> {
    override fun invoke(it: ListState): LineChartConfig {
        val tempScrollStates: LineChartConfig
        // Only transitions whose initial state is in the $isGrouped list get a full config; all
        // others fall back to the combined NONE pair below.
        if ((`$isGrouped`.getValue() as List<*>).contains(it.initial())) {
            val firstVisibleItemKey: String = (it.initial() as KeyedItem).key
            // A negative index means the key is unknown; it is then registered with 0 so later
            // transitions starting from it find an entry.
            val hoursScrolledLeft: Int = `$scrollStates`.indexOf(firstVisibleItemKey)
            var minutesScrolledLeft: Float
            if (hoursScrolledLeft >= 0) {
                minutesScrolledLeft = `$scrollStates`.values[hoursScrolledLeft]
            } else {
                `$scrollStates`.set(firstVisibleItemKey, 0f)
                minutesScrolledLeft = 0f
            }

            // The value changes only when target and initial keys differ. Example: initial key A
            // stored at 2, target B, not popping and no font size change gives 3, stored under B;
            // while popping it gives 1.
            if ((it.target() as KeyedItem).key != (it.initial() as KeyedItem).key) {
                if (!(`$listState`.popping.getValue() as Boolean) && !`$isFontSizeChanging`.getValue()) {
                    minutesScrolledLeft += 1f
                } else {
                    minutesScrolledLeft -= 1f
                }
            }

            // Writing under the target key lets the next transition, which starts from this
            // target, continue from this value even when both keys were equal.
            `$scrollStates`.set((it.target() as KeyedItem).key, minutesScrolledLeft)
            // Each captured function is called once with the same transition, and the computed
            // offset becomes the config's third argument.
            tempScrollStates = LineChartConfig(
                `$scrollToTabFn`.invoke(it),
                `$getXaxisValOffsetProps`.invoke(it),
                minutesScrolledLeft,
                `$getXAxisValueFormatter`.invoke(it)
            )
        } else {
            // Ungrouped states get the default config from the NONE callback and options, and
            // $scrollStates is left untouched.
            tempScrollStates = ChartFactory.combine(
                Callback.NONE,
                Options.NONE
            )
        }

        return tempScrollStates
    }
}

/**
 * Starts the import of a chosen URI in $coroutineScope; launch returns at once, so the import runs
 * after this callback has finished.
 */
class UriResultLambda(
    private val `$coroutineScope`: CoroutineScope,
    private val `$context`: Context,
    private val `$hideKeyboardController`: String,
    private val `$viewModel`: String,
    private val `$hiddenLabels2`: ScanStateHolder,
    private val `$launcherPath`: String,
    private val `$currentLauncherPath`: String
) : Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        // A null URI does nothing: no coroutine is launched and no message is shown.
        if (uri != null) {
            // The task takes the uri between the captured strings in constructor order, so
            // reordering its parameters means reordering these arguments.
            `$coroutineScope`.launch(
                block = UriImportTask(
                    `$context`,
                    `$hideKeyboardController`,
                    uri,
                    `$viewModel`,
                    `$hiddenLabels2`,
                    `$launcherPath`,
                    `$currentLauncherPath`,
                    null
                )
            )
        }
    }
}

/**
 * Handles pasted text: input that looks like a link is refused with a toast, and anything else
 * triggers reading the system clipboard and saving its plain text.
 */
class ClipboardPasteLambda(
    private val `$context`: Context,
    private val `$hiddenLabels`: String,
    private val `$selectedExclusionClasses`: TextClipboard,
    private val `$lazyListState2`: ScanStateHolder,
    private val `$classificationLoaded`: String,
    private val `$proUnlocked`: String,
    private val `$showExclusionSheet`: MutableState2<Boolean>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Any text containing the scheme separator is refused; the $hiddenLabels message is shown
        // only when non-blank, so a blank string suppresses the toast.
        if (text.contains("://")) {
            if (`$hiddenLabels`.isNotBlank()) {
                // The Handler is bound to the main looper, whatever thread this callback runs on.
                ToastUtils.show(`$context`, `$hiddenLabels`, ToastDuration.Short, Handler(Looper.getMainLooper()))
            }
        } else {
            // The cast requires the platform clipboard implementation; any other TextClipboard
            // throws ClassCastException here.
            val clipData =
                (`$selectedExclusionClasses` as PlatformTextClipboard).nativeClipboard().getPrimaryClip()
            val textResult: StyledText?
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item is read; further items are ignored.
                val item = clipData.getItemAt(0)
                val content = item?.text
                if (content != null) {
                    // Plain char sequences become unstyled text; only Spanned content is scanned
                    // for encoded styles.
                    val annotatedString = if (content !is Spanned) {
                        StyledText(content.toString())
                    } else {
                        val spanned = content
                        // All Annotation spans over the whole text are fetched; those with any
                        // other key are skipped.
                        val annotations =
                            spanned.getSpans(0, spanned.length, Annotation::class.java)
                        val spanStyles = ArrayList<StyleRange>()
                        for (index in annotations.indices) {
                            val annotation = annotations[index]
                            if (annotation.getKey() == "androidx.compose.text.SpanStyle") {
                                // Start and end come from the annotation itself, so each decoded
                                // style covers exactly the range the annotation covered.
                                val start = spanned.getSpanStart(annotation)
                                val end = spanned.getSpanEnd(annotation)
                                val raw = annotation.getValue()
                                // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                                // IllegalArgumentException. The bytes go into a fresh Parcel whose
                                // read position is rewound to 0 before tag parsing.
                                val decoded = Base64.decode(raw, 0)
                                val parcel = Parcel.obtain()

                                parcel.unmarshall(decoded, 0, decoded.size)
                                parcel.setDataPosition(0)
                                // Every attribute starts unspecified or null, so a tag absent from
                                // the payload leaves that attribute unset in the resulting style.
                                var color = Colors.UNSPECIFIED
                                var fontSize = TextUnits.UNSPECIFIED
                                var background = color
                                var letterSpacing = fontSize
                                var fontWeight: FontWeightValue? = null
                                var fontStyle: FontStyleValue? = null
                                var fontSynthesis: FontSynthesisValue? = null
                                var fontFeatureSettings: String? = null
                                var baselineShift: BaselineShiftValue? = null
                                var textGeometricTransform: GeometricTransform? = null
                                var textDecoration: DecorationValue? = null
                                var shadow: ShadowSpec? = null
                                // Each field is stored as a tag byte followed by its value
                                try {
                                while (parcel.dataAvail() > 1) {
                                    // The loop needs more than one byte left, so a lone trailing
                                    // byte is never read. Each break below leaves the whole loop,
                                    // not only the when, so one short value stops decoding and
                                    // keeps just the fields read so far.
                                    val type: Byte = parcel.readByte()
                                    // Unknown tag bytes match no branch; only the tag is consumed,
                                    // and the next byte is read as a new tag.
                                    when (type.toInt()) {
                                        1 -> {
                                            // A color is one 8-byte long.
                                            if (parcel.dataAvail() < 8) {
                                                break
                                            }
                                            var colorBits = parcel.readLong()
                                            // Color space ids of 16 and above are shifted up by one
                                            val spaceId = colorBits and 0x3fL
                                            // Example: low six bits of 16 become 17 and 20 become
                                            // 21, the other 58 bits stay as read, and ids below 16
                                            // pass through unchanged.
                                            if (spaceId >= 16L) {
                                                colorBits = (colorBits and 0x3fL.inv()) or (spaceId + 1L)
                                            }
                                            color = colorBits
                                        }

                                        2 -> {
                                            // Font size needs a unit byte plus a 4-byte float.
                                            if (parcel.dataAvail() < 5) {
                                                break
                                            }
                                            val type2: Byte = parcel.readByte()
                                            // Unit bytes 1 and 2 map to 1 shl 32 and 2 shl 32,
                                            // putting the unit in the high word; any other byte
                                            // gives 0.
                                            val unitType = if (type2.toInt() == 1) {
                                                4294967296L
                                            } else if (type2.toInt() == 2) {
                                                8589934592L
                                            } else {
                                                0L
                                            }
                                            // A zero unit gives an unspecified size and reads no
                                            // float.
                                            fontSize = if (TextUnitTypes.isSame(unitType, 0L)) {
                                                TextUnits.UNSPECIFIED
                                            } else {
                                                UnitPacking.pack(parcel.readFloat(), unitType)
                                            }
                                        }

                                        3 -> {
                                            if (parcel.dataAvail() < 4) {
                                                break
                                            }
                                            // The weight int is wrapped as read, with no range
                                            // check.
                                            val weightValue = parcel.readInt()
                                            fontWeight = FontWeightValue(weightValue)
                                        }

                                        4 -> {
                                            if (parcel.dataAvail() < 1) {
                                                break
                                            }
                                            val styleType: Byte = parcel.readByte()
                                            // Only byte 1 gives style value 1; 0 and every other
                                            // byte give 0.
                                            val styleValue =
                                                if (styleType.toInt() == 0 || styleType.toInt() != 1) 0 else 1
                                            fontStyle = FontStyleValue(styleValue)
                                        }

                                        5 -> {
                                            if (parcel.dataAvail() < 1) {
                                                break
                                            }
                                            val synthesisType: Byte = parcel.readByte()
                                            // Example: byte 1 yields 65535, bytes 2 and 3 map to 1
                                            // and 2, and unknown bytes fall back to 0.
                                            val synthesisVal = when (synthesisType.toInt()) {
                                                0 -> 0
                                                1 -> 65535
                                                3 -> 2
                                                2 -> 1
                                                else -> 0
                                            }
                                            fontSynthesis = FontSynthesisValue(synthesisVal)
                                        }

                                        6 -> {
                                            // No length check comes first here; readString may
                                            // return null, which leaves the setting null.
                                            fontFeatureSettings = parcel.readString()
                                        }

                                        7 -> {
                                            // Letter spacing uses the same unit byte and float
                                            // layout as font size.
                                            if (parcel.dataAvail() < 5) {
                                                break
                                            }
                                            val typeCode: Byte = parcel.readByte()
                                            val unitType = if (typeCode.toInt() == 1) {
                                                4294967296L
                                            } else if (typeCode.toInt() == 2) {
                                                8589934592L
                                            } else {
                                                0L
                                            }
                                            letterSpacing = if (TextUnitTypes.isSame(unitType, 0L)) {
                                                TextUnits.UNSPECIFIED
                                            } else {
                                                UnitPacking.pack(parcel.readFloat(), unitType)
                                            }
                                        }

                                        8 -> {
                                            if (parcel.dataAvail() < 4) {
                                                break
                                            }
                                            val shift = parcel.readFloat()
                                            baselineShift = BaselineShiftValue(shift)
                                        }

                                        9 -> {
                                            if (parcel.dataAvail() < 8) {
                                                break
                                            }
                                            // Scale comes before skew in the payload; swapping
                                            // these reads would exchange the two values.
                                            val scaleX = parcel.readFloat()
                                            val skewX = parcel.readFloat()
                                            textGeometricTransform = GeometricTransform(scaleX, skewX)
                                        }

                                        10 -> {
                                            // Background uses the same 8-byte color layout and
                                            // space id adjustment as tag 1.
                                            if (parcel.dataAvail() < 8) {
                                                break
                                            }
                                            var colorBits = parcel.readLong()
                                            val spaceId = colorBits and 0x3fL
                                            if (spaceId >= 16L) {
                                                colorBits = (colorBits and 0x3fL.inv()) or (spaceId + 1L)
                                            }
                                            background = colorBits
                                        }

                                        11 -> {
                                            if (parcel.dataAvail() < 4) {
                                                break
                                            }
                                            val mask = parcel.readInt()
                                            // Only bits 0 and 1 may be set, since OR with 3 equals
                                            // 3 only for masks 0 to 3. Example: mask 4 gives 7, so
                                            // the failure path runs.
                                            if ((mask or 3) != 3) {
                                                Requirements.fail(
                                                    "The given mask=" + mask +
                                                            " is not recognized by TextDecoration."
                                                )
                                            }
                                            // Masks 0, 1 and 2 use the shared constants; 3 builds
                                            // a new value with both bits.
                                            textDecoration = when (mask) {
                                                0 -> DecorationValue.NONE
                                                1 -> DecorationValue.UNDERLINE
                                                2 -> DecorationValue.LINE_THROUGH
                                                else -> DecorationValue(mask)
                                            }
                                        }

                                        12 -> {
                                            // A shadow needs 20 bytes: an 8-byte color and three
                                            // 4-byte floats.
                                            if (parcel.dataAvail() < 20) {
                                                break
                                            }
                                            var shadowColor = parcel.readLong()
                                            val spaceId = shadowColor and 0x3fL
                                            if (spaceId >= 16L) {
                                                shadowColor = (shadowColor and 0x3fL.inv()) or (spaceId + 1L)
                                            }
                                            val x = parcel.readFloat()
                                            val y = parcel.readFloat()
                                            val xPart =
                                                java.lang.Float.floatToRawIntBits(x).toLong()
                                            val yPart =
                                                java.lang.Float.floatToRawIntBits(y).toLong()
                                            // Both offsets go into one long, x's raw bits in the
                                            // high 32 and y's in the low 32; masking y keeps its
                                            // sign extension from overwriting x.
                                            val packed =
                                                (xPart shl 32) or (yPart and 0xFFFFFFFFL)
                                            // Radius is the last float, read after both offsets.
                                            val radius = parcel.readFloat()
                                            shadow = ShadowSpec(shadowColor, packed, radius)
                                        }
                                    }
                                }
                                } finally {
                                    parcel.recycle()
                                }
                                // Arguments are positional, with two nulls and the final 49152
                                // passed as fixed values, so adding a field means checking every
                                // position.
                                val unpickledSpanStyle = TextStyleSpec(
                                    color,
                                    fontSize,
                                    fontWeight,
                                    fontStyle,
                                    fontSynthesis,
                                    null,
                                    fontFeatureSettings,
                                    letterSpacing,
                                    baselineShift,
                                    textGeometricTransform,
                                    null,
                                    background,
                                    textDecoration,
                                    shadow,
                                    49152
                                )

                                // Each decoded style is kept with its range, in annotation order.
                                spanStyles.add(
                                    StyleRange(
                                        start,
                                        end,
                                        unpickledSpanStyle
                                    )
                                )
                            }
                        }

                        // The result pairs the content's plain string with all decoded ranges;
                        // annotations with other keys add nothing.
                        val plainText = content.toString()
                        StyledText(
                            spanStyles,
                            plainText
                        )
                    }

                    textResult = annotatedString
                } else {
                    textResult = null
                }
            } else {
                textResult = null
            }

            // A missing result is treated as empty, so null and blank clipboard text both reach
            // the else branch below.
            var textToProcess = textResult?.text
            if (textToProcess == null) {
                textToProcess = ""
            }

            if (textToProcess.isNotBlank()) {
                // The key is the pasted text, or $classificationLoaded when that text is blank;
                // the value is the clipboard's plain text, not the pasted text.
                `$lazyListState2`.save(
                    text.ifBlank {
                        `$classificationLoaded`
                    },
                    textToProcess
                )
                // The sheet closes only after a save; it stays open when the clipboard text is
                // blank.
                `$showExclusionSheet`.setValue(false)
            } else if (`$proUnlocked`.isNotBlank()) {
                // A blank $proUnlocked suppresses this toast as well, so nothing is shown.
                ToastUtils.show(`$context`, `$proUnlocked`, ToastDuration.Short, Handler(Looper.getMainLooper()))
            }
        }
    }
}
