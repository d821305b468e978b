/*
 * Holds two suspend helpers. One asks a TextClassifier for a suggested selection and stores a
 * classification for it. On API 31 and later it takes that classification from the same response,
 * and otherwise it classifies separately. The other runs a root UID refresh for a generation under
 * the service's refresh mutex, then always releases the wake lock and clears the in-progress flag.
 */
package unnamed

import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.textclassifier.TextClassifier
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun TextClassifier.suggestSelectionRange(
    text: CharSequence,
    initialSelectionRange: TextRange,
    config: ConfigLoader
): TextRange {
    prepareSelectionRequest()
    val request = newSelectionRequestBuilder(
        text,
        initialSelectionRange.start,
        initialSelectionRange.end
    ).setDefaultLocales(config.localeList())
        .apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                includeTextClassification(this)
            }
        }.build()
    val response = suggestSelection(request)
    val finalRange = TextRange(response.selectionStartIndex, response.selectionEndIndex)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && response.textClassification != null) {
        config.run {
            // The result is written while holding classificationMutex, so it is serialized with
            // other holders of that mutex.
            classificationMutex.withLock {
                classificationResult.value = TextClassificationResult(
                    originalText = text,
                    range = finalRange,
                    classification = Objects.requireNonNull(response.textClassification)
                )
            }
        }
    } else {
        // API 30 及更早版本或无分类结果时，单独对选区进行文本分类。
        config.classifySelection(text, finalRange, this)
    }
    return finalRange
}

internal suspend fun refreshRootUid(
    service: RootTransparentForegroundService,
    generation: Long,
    wakeLock: PowerManager.WakeLock,
    name: String
) {
    try {
        try {
            // Prepare and apply run as one unit under the mutex, so two refreshes that go through
            // here never interleave.
            service.uidRefreshMutex.withLock {
                service.prepareUidRefresh(generation)
                service.applyUidRefresh(name, generation)
            }
        } catch (e: CancellationException) {
            // Cancellation is logged as a superseded generation and is not rethrown.
            Log.i(
                "RootTransparentService",
                "Root UID refresh superseded generation=$generation"
            )
        }
    } finally {
        // Runs on success, cancellation or failure, so the wake lock is released and the
        // in-progress flag cleared on every path.
        RootTransparentForegroundService.releaseWakeLock(wakeLock)
        service.uidRefreshInProgress.set(false)
    }
}
