/*
 * Shows a camera barcode scanner with back, gallery and torch buttons, and passes lifecycle events
 * (pause, resume, save state, destroy) to a ScanCaptureManager built over the layout's
 * DecoratedBarcodeView. onCreate must assign that manager before any other lifecycle method runs,
 * since they all read the lateinit capture field. Decoding is started once per creation with
 * decodeSingle. With the LIQUID_GLASS theme style, the buttons and labels are restyled with
 * translucent white drawables. The companion helper loads an image from a content URI, downsampled
 * to at most 12 million pixels.
 */
package com.brivetia.ralsavo.ui.scanner

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.repository.SettingsRepository
import unnamed.EdgeToEdgeSetup
import unnamed.ImagePickContract
import unnamed.ScanCaptureManager
import unnamed.DispatchLambda3
import unnamed.SystemBarStyleSpec
import unnamed.TaggedHandler
import unnamed.WindowConfigurator
import unnamed.WrappedScanCallback

class QrScannerActivity : ComponentActivity() {

    /**
     * Assigned only in onCreate; onPause, onResume, onSaveInstanceState and onDestroy all
     * dereference it and depend on that order.
     */
    private lateinit var capture: ScanCaptureManager
    private lateinit var barcodeScannerView: DecoratedBarcodeView

    /**
     * Holds the torch state toggled by the flash button; it starts false, so the first tap turns
     * the torch on and the second turns it off.
     */
    private var isCaptureStarted = false

    private val galleryLauncher = registerForActivityResult(ImagePickContract(1, false), TaggedHandler(6, this))
    /**
     * Scales by screen density, e.g. 24dp at density 2.75 gives 66px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * The stroke is at least 1px even where 1dp truncates to 0, e.g. density 0.75 gives 0.75, then
     * 0, then coerced to 1.
     */
    private fun createRoundedDrawable(fillColor: Int, strokeColor: Int): GradientDrawable {
        return GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.cornerRadius = dpToPx(24f)
            this.setColor(fillColor)
            this.setStroke(dpToPx(1f).toInt().coerceAtLeast(1), strokeColor)
        }
    }

    /**
     * Top-to-bottom gradient from faint white to faint black, with 18dp corners and a translucent
     * white outline, placed behind the title and hint labels.
     */
    private fun createGlassBackground(): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.argb(58, 255, 255, 255),
                Color.argb(34, 255, 255, 255),
                Color.argb(28, 0, 0, 0)
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(18f)
            setStroke(dpToPx(1f).toInt().coerceAtLeast(1), Color.argb(108, 255, 255, 255))
        }
    }

        override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeSetup.enable(this, SystemBarStyleSpec(DispatchLambda3(23)), SystemBarStyleSpec(DispatchLambda3(23)))
        super.onCreate(savedInstanceState)
        // The extra window configuration runs only on Android 10 (Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowConfigurator.configure(window)
        }

        // The screen fades in while the previous one holds; finish() pairs this with a fade-out.
        overridePendingTransition(R.anim.fade_in, R.anim.hold)
        setContentView(R.layout.activity_qr_scanner)

        barcodeScannerView = findViewById(R.id.barcode_scanner)
        capture = ScanCaptureManager(this, barcodeScannerView)
        // The saved state passed here is the bundle that onSaveInstanceState fills with the
        // orientation lock.
        capture.initialize(intent, savedInstanceState)

        // Start single-shot decoding, wrapping the capture callback for the decorated view
        val decoratedView = capture.decoratedView
        val resultCallback = capture.resultCallback
        val barcodeView = decoratedView.barcodeView
        // Wraps the capture's result callback for the decorated view; decodeSingle stops decoding
        // after the first barcode is read.
        val binder = WrappedScanCallback(13, decoratedView, resultCallback)
        barcodeView.decodeSingle(binder)

        val backBtn = findViewById<ImageButton>(R.id.btn_back)
        backBtn.setOnClickListener {
            finish()
        }
        
        val galleryBtn = findViewById<ImageButton>(R.id.btn_gallery)
        galleryBtn.setOnClickListener {
            galleryLauncher.launch("image/*")
        }
        
        val flashBtn = findViewById<ImageButton>(R.id.btn_flash)
        flashBtn.setOnClickListener {
            isCaptureStarted = !isCaptureStarted
            if (isCaptureStarted) {
                barcodeScannerView.setTorchOn()
            } else {
                barcodeScannerView.setTorchOff()
            }
        }

        // The theme style is read once, so changing it later does not restyle a scanner that is
        // already open.
        val liquidGlassEnabled = SettingsRepository.getInstance(this).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS
        if (liquidGlassEnabled) {
            val buttons = listOf(backBtn, galleryBtn, flashBtn)
            for (btn in buttons) {
                // StateListDrawable uses the first state set that matches, so pressed comes first,
                // selected next, and the empty set last as the default; a button that is both
                // pressed and selected gets the pressed look.
                btn.background = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        createRoundedDrawable(Color.argb(78, 255, 255, 255), Color.argb(170, 255, 255, 255))
                    )
                    addState(
                        intArrayOf(android.R.attr.state_selected),
                        createRoundedDrawable(Color.argb(84, 255, 255, 255), Color.argb(190, 255, 255, 255))
                    )
                    addState(
                        intArrayOf(),
                        createRoundedDrawable(Color.argb(46, 255, 255, 255), Color.argb(118, 255, 255, 255))
                    )
                }
                btn.imageTintList = ColorStateList.valueOf(Color.WHITE)
                btn.elevation = dpToPx(8f)
                // Clips the button to the rounded outline of its background, so the 8dp elevation
                // shadow follows the 24dp corners.
                btn.clipToOutline = true
            }

            val title = findViewById<TextView>(R.id.txt_scanner_title)
            val hint = findViewById<TextView>(R.id.txt_scanner_hint)
            title.background = createGlassBackground()
            title.setTextColor(Color.WHITE)
            title.elevation = dpToPx(6f)
            title.setPadding(
                dpToPx(14f).toInt(),
                dpToPx(7f).toInt(),
                dpToPx(14f).toInt(),
                dpToPx(7f).toInt()
            )

            hint.background = createGlassBackground()
            hint.setTextColor(Color.argb(226, 255, 255, 255))
            hint.elevation = dpToPx(6f)
            hint.setPadding(
                dpToPx(18f).toInt(),
                dpToPx(7f).toInt(),
                dpToPx(18f).toInt(),
                dpToPx(7f).toInt()
            )
            (hint.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                val margin = dpToPx(36f).toInt()
                lp.marginStart = margin
                lp.marginEnd = margin
                hint.layoutParams = lp
            }
        }
        
        // 清空 ZXing 默认的状态提示文本
        barcodeScannerView.setStatusText("")
    }

    companion object {

        /**
         * Decodes in two passes: the first reads only the image bounds, the second decodes with a
         * power-of-two sample size. Returns null if the provider gives no stream or the bounds are
         * not positive.
         */
        fun decodeSampledBitmap(activity: QrScannerActivity, uri: Uri): Bitmap? {
            val options = BitmapFactory.Options()
            var scale = 1
            options.inJustDecodeBounds = true
            val openInputStream = activity.contentResolver.openInputStream(uri) ?: return null
            openInputStream.use { input ->
                // Only reads the image bounds into options; no bitmap is returned here
                BitmapFactory.decodeStream(input, null, options)
            }
            val width = options.outWidth
            val height = options.outHeight
            if (width > 0 && height > 0) {
                // The product is computed as a Long so large dimensions cannot overflow Int.
                // Example: 8000x6000 is 48M pixels, above the limit, so scale becomes 2, giving
                // 4000x3000 = 12M, which is not above the limit, so the loop stops.
                while ((width / scale).toLong() * (height / scale) > 12_000_000L) {
                    scale *= 2
                }
            } else {
                // Bounds of zero or less mean the stream could not be read as an image; scale 0
                // triggers the null return below.
                scale = 0
            }
            if (scale <= 0) return null
            val sampledOptions = BitmapFactory.Options()
            sampledOptions.inSampleSize = scale
            // A fresh stream is opened because the first one was consumed and closed by use.
            val secondInputStream = activity.contentResolver.openInputStream(uri) ?: return null
            return secondInputStream.use { input2 ->
                BitmapFactory.decodeStream(input2, null, sampledOptions)
            }
        }
    }

    /**
     * Marks the capture as destroyed, closes its beep manager and drops all pending handler
     * messages so nothing queued runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        val captureManager = capture
        captureManager.destroyed = true
        captureManager.beepManager.close()
        captureManager.handler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under SAVED_ORIENTATION_LOCK, in the bundle that onCreate later passes to
        // capture.initialize.
        outState.putInt("SAVED_ORIENTATION_LOCK", capture.orientationLock)
    }

    override fun onPause() {
        super.onPause()
        capture.pause()
    }

    override fun onResume() {
        super.onResume()
        capture.resume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view sees key events first; only events it does not handle fall through to
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this exit fade replaces the default animation for every
        // finish, including the back button.
        overridePendingTransition(0, R.anim.fade_out)
    }

}
