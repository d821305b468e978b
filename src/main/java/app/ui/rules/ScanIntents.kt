/*
 * The scanner request the profile import's QR button launches (app.config.UiActionHandler 11, once
 * the camera permission is granted): QR codes only, with a beep, in any orientation, on the app's own
 * scanner screen (com.brivetia.ralsavo.ui.scanner.QrScannerActivity).
 */
@file:JvmName("ScanIntents")

package app.ui.rules

import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import com.journeyapps.barcodescanner.ScanOptions

fun createScanIntent(): ScanOptions = ScanOptions()
    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
    .setPrompt("")
    .setBeepEnabled(true)
    .setOrientationLocked(false)
    .setCaptureActivity(QrScannerActivity::class.java)
