/*
 * Full-screen QR scanner built on the ZXing CaptureManager and DecoratedBarcodeView. onCreate
 * wires the manager to the view and starts a decode, and pause, resume, destroy and key events are
 * forwarded to them. A gallery picker launcher is registered in the constructor, and
 * decodeQrBitmap turns a picked image URI into a bitmap downscaled by powers of two. capture and
 * barcodeScannerView are assigned in onCreate, and every later method that reaches them throws if
 * they are still null.
 */
package com.brivetia.ralsavo.ui.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;

import b4.o_2;

import b5.t_2;

import callbacks.ImagePickCallback;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.brivetia.ralsavo.R;

import h0.p_2;

import handlers.ClickHandler;

import i.h_2;
import i.i_2;
import i.j;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import m.z0_2;

public final class QrScannerActivity extends j {

    /**
     * Assigned in onCreate; onKeyDown and the status text setup throw if it is still null.
     */
    public DecoratedBarcodeView barcodeScannerView;

    /**
     * Wraps barcodeScannerView; pause, resume, destroy and saved state all go through it.
     */
    public CaptureManager capture;

    public boolean scanPaused;

    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the activity reaches STARTED; results go to an ImagePickCallback bound to this activity.
     */
    public final ActivityResultLauncher imagePicker;

    public QrScannerActivity() {
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new h_2(this));
        addOnContextAvailableListener(new i_2(this));
        imagePicker = registerForActivityResult(new o_2(2), new ImagePickCallback(this, 4));
    }

    /**
     * Decodes the image in two passes: a bounds-only pass reads the size, then a full decode uses
     * the smallest power-of-two sample size that keeps the pixel count at or below 12,000,000. For
     * example, 6000x4000 is 24M pixels, so sampleSize becomes 2 and the result is 3000x2000.
     * Returns null when a stream cannot be opened or the bounds are not positive.
     */
    public static final Bitmap decodeQrBitmap(final QrScannerActivity qrScannerActivity, final Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        InputStream inputStream =
                qrScannerActivity.getContentResolver().openInputStream(uri);
        // openInputStream can return null for an unresolvable URI; the method then returns null
        // without decoding.
        if (inputStream != null) {
            try {
                // Bounds-only decode: fills in outWidth/outHeight and never returns a bitmap.
                BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable e) {
                t_2.q(inputStream, e);
                throw e;
            }
            inputStream.close();

            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = 1;
            // A non-positive size means the bounds pass could not read the image, so sampleSize 0
            // skips the second decode.
            if (width <= 0 || height <= 0) {
                sampleSize = 0;
            } else {
                // Halve the resolution until the image fits in 12 million pixels.
                while ((long) (width / sampleSize) * (height / sampleSize)
                        > 12000000L) {
                    sampleSize *= 2;
                }
            }

            if (sampleSize > 0) {
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;

                // The first stream was consumed by the bounds pass, so the URI is opened again for
                // the real decode.
                InputStream stream2 =
                        qrScannerActivity.getContentResolver().openInputStream(uri);
                if (stream2 != null) {
                    Bitmap bitmap1;
                    try {
                        bitmap1 = BitmapFactory.decodeStream(stream2, null, decodeOptions);
                    } catch (Throwable e) {
                        t_2.q(stream2, e);
                        throw e;
                    }
                    stream2.close();
                    return bitmap1;
                }
            }
        }
        return null;
    }

    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.activity_qr_scanner);

        View findViewById = findViewById(R.id.barcode_scanner);
        findViewById.getClass();
        this.barcodeScannerView = (DecoratedBarcodeView) findViewById;

        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScannerView;
        if (decoratedBarcodeView == null) {
            Intrinsics.f("barcodeScannerView");
            throw null;
        }
        this.capture = new CaptureManager(this, decoratedBarcodeView);

        CaptureManager captureManager = this.capture;
        if (captureManager == null) {
            Intrinsics.f("capture");
            throw null;
        }

        // The saved bundle is passed along so state stored in onSaveInstanceState is restored on
        // recreation.
        captureManager.initializeFromIntent(getIntent(), bundle);

        // Start a single decode that reports through the capture callback.
        DecoratedBarcodeView scannerView = captureManager.b;
        z0_2 callback = captureManager.l;
        BarcodeView barcodeView = scannerView.d;
        p_2 callbackWrapper = new p_2(scannerView, 9, callback);
        barcodeView.E = 2;
        barcodeView.F = callbackWrapper;
        barcodeView.j();

        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(new ClickHandler(this, 0));
        ((ImageButton) findViewById(R.id.btn_gallery))
                .setOnClickListener(new ClickHandler(this, 1));
        ((ImageButton) findViewById(R.id.btn_flash)).setOnClickListener(new ClickHandler(this, 2));

        DecoratedBarcodeView statusView = this.barcodeScannerView;
        if (statusView != null) {
            // Clears the library's default status prompt under the viewfinder.
            statusView.setStatusText("");
        } else {
            Intrinsics.f("barcodeScannerView");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CaptureManager captureManager = this.capture;
        if (captureManager == null) {
            Intrinsics.f("capture");
            throw null;
        }
        // removeCallbacksAndMessages(null) drops every pending callback and message so none of
        // them fire after the activity is gone.
        captureManager.g = true;
        captureManager.h.a();
        captureManager.j.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScannerView;
        if (decoratedBarcodeView != null) {
            // The scanner view gets the key first; the activity's default handling runs only if
            // the view does not consume it.
            return decoratedBarcodeView.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
        }
        Intrinsics.f("barcodeScannerView");
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        CaptureManager captureManager = this.capture;
        if (captureManager == null) {
            Intrinsics.f("capture");
            throw null;
        }
        captureManager.d();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CaptureManager captureManager = this.capture;
        if (captureManager == null) {
            Intrinsics.f("capture");
            throw null;
        }
        captureManager.e();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);

        CaptureManager captureManager = this.capture;
        if (captureManager != null) {
            // Stored under the key that the bundle passed to initializeFromIntent in onCreate
            // carries back after recreation.
            bundle.putInt("SAVED_ORIENTATION_LOCK", captureManager.c);
        } else {
            Intrinsics.f("capture");
            throw null;
        }
    }
}
