/*
 * The app's branches of the R8 lambda group TaggedHandler.kt, which stays out of the build (README):
 * kind 0 hands a result to the one-argument function a state holds; any other kind takes the image
 * the QR scanner's gallery pick returned and reads a QR code from it off the main thread.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaggedHandler(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) = accept(result)

    @Suppress("UNCHECKED_CAST")
    fun accept(value: Any?) {
        when (kind) {
            0 -> ((target as MutableBoolState).value as Function1<Any?, Unit>).invoke(value)
            else -> {
                val activity = target as QrScannerActivity
                (value as Uri?)?.let { uri ->
                    activity.lifecycleScope.launch(Dispatchers.IO) { readQrImage(activity, uri) }
                }
            }
        }
    }

    /** An unreadable image shows "cannot read"; an image without a code "no QR found"; a code is the scan's result. */
    private suspend fun readQrImage(activity: QrScannerActivity, uri: Uri) {
        val bitmap = runCatching { QrScannerActivity.decodeSampledBitmap(activity, uri) }.getOrNull()
        if (bitmap == null) {
            toast(activity, activity.getString(R.string.qr_scanner_cannot_read_image))
            return
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val content = runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
        withContext(Dispatchers.Main) {
            if (content != null) {
                activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("SCAN_RESULT", content) })
                activity.finish()
            } else {
                toast(activity, activity.getString(R.string.qr_scanner_no_qr_found))
            }
        }
    }

    /** A blank text shows nothing; the toast is posted to the main looper (this runs on the IO pool). */
    private fun toast(activity: QrScannerActivity, text: String) {
        if (!text.isBlank()) {
            Handler(Looper.getMainLooper()).post { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
