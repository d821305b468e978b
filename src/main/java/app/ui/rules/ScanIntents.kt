/*
 * The scanner request the profile import's QR button launches (app.config.UiActionHandler 11, once
 * the camera permission is granted): QR codes only, with a beep, in any orientation. The app's own
 * scanner screen (com.brivetia.ralsavo.ui.scanner.QrScannerActivity) is not built yet, so the
 * barcode library's capture screen shows.
 */
@file:JvmName("ScanIntents")

package app.ui.rules

import com.journeyapps.barcodescanner.ScanOptions

fun createScanIntent(): ScanOptions = ScanOptions()
    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
    .setPrompt("")
    .setBeepEnabled(true)
    .setOrientationLocked(false)
