/*
 * Handles messages posted for a barcode scanning view through a Handler. Mode 0 takes decoder
 * output: a successful decode goes to the scan session's callback, and possible result points go
 * to the viewfinder. Any other mode takes camera events. When the preview size arrives, it derives
 * a surface rect, a framing rect in view coordinates and the same rect in preview coordinates, and
 * stores all three on the view. Camera errors and closes are passed to the view's preview
 * listener. Returning true tells the Handler that the message was consumed.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.brivetia.ralsavo.R;

import java.util.List;

public final class BarcodeViewHandler implements Handler.Callback {

    /**
     * 0 selects decoder messages; any other value selects camera preview messages.
     */
    public final int mode;

    public final BarcodeView view;

    public BarcodeViewHandler(BarcodeView barcodeView, int mode) {
        this.mode = mode;
        this.view = barcodeView;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (mode) {
            case 0: {
                // Decoder results
                BarcodeView barcodeView = this.view;
                int what = message.what;
                if (what == R.id.zxing_decode_succeeded) {
                    DecodeResult result = (DecodeResult) message.obj;
                    if (result != null) {
                        DecodeCallbackWrapper wrapper = barcodeView.I;
                        // A result is delivered only while a wrapper is set and H is not 1.
                        if (wrapper != null && barcodeView.H != 1) {
                            CaptureCallback callback = (CaptureCallback) wrapper.callback;
                            ((ScanSession) callback.session).barcodeView.c.i();
                            IdleTimer timer = ((ScanSession) callback.session).idleTimer;
                            // The timer is cancelled under its own lock, so the registered check
                            // and the cancel happen together.
                            synchronized (timer) {
                                if (timer.registered) {
                                    timer.cancel();
                                }
                            }
                            ((ScanSession) callback.session).handler.post(new IndexedRunnable(3, callback, result));
                            if (barcodeView.H == 2) {
                                barcodeView.H = 1;
                                barcodeView.I = null;
                                barcodeView.k();
                                return true;
                            }
                        }
                    }
                } else if (what != R.id.zxing_decode_failed) {
                    if (what != R.id.zxing_possible_result_points) {
                        return false;
                    }
                    List points = (List) message.obj;
                    DecodeCallbackWrapper wrapper = barcodeView.I;
                    if (wrapper != null && barcodeView.H != 1) {
                        for (ResultPointData point : (List<ResultPointData>) points) {
                            ViewfinderView viewfinder = ((DecoratedBarcodeView) wrapper.decoratedView).e;
                            // At most 20 points are kept; points beyond that are dropped, not
                            // rotated in.
                            if (viewfinder.m.size() < 20) {
                                viewfinder.m.add(point);
                            }
                        }
                    }
                }
                return true;
            }
            default: {
                // Camera preview state
                PreviewStateListener listener = this.view.F;
                int i = message.what;
                if (i == R.id.zxing_prewiew_size_ready) {
                    PixelSize previewSize = (PixelSize) message.obj;
                    this.view.t = previewSize;
                    BarcodeView barcodeView = this.view;
                    PixelSize containerSize = barcodeView.s;
                    // Without a container size nothing is derived yet, and the preview size stays
                    // in t for later.
                    if (containerSize == null) {
                        return true;
                    }
                    ResourceHistory configuration;
                    if (previewSize != null && (configuration = barcodeView.q) != null) {
                        int previewWidth = previewSize.width;
                        int previewHeight = previewSize.height;
                        int containerWidth = containerSize.width;
                        int containerHeight = containerSize.height;
                        Rect rect2 = ((PreviewScaler) configuration.scaler).computeRect(previewSize,
                                (PixelSize) configuration.targetSize);
                        if (rect2.width() > 0 && rect2.height() > 0) {
                            this.view.u = rect2;
                            Rect rect3 = new Rect(0, 0, containerWidth, containerHeight);
                            Rect rect4 = this.view.u;
                            Rect rect5 = new Rect(rect3);
                            rect5.intersect(rect4);
                            if (this.view.y != null) {
                                // With y set, the framing rect is centred by insetting each side
                                // by half the surplus, never by a negative amount, so a y larger
                                // than the rect leaves the rect unchanged.
                                rect5.inset(Math.max(0, (rect5.width() - this.view.y.width) / 2),
                                        Math.max(0, (rect5.height() - this.view.y.height) / 2));
                            } else {
                                // Otherwise each side is inset by z times the shorter side, and a
                                // portrait rect is then cut to a centred square. For a 1000 by
                                // 2000 rect with z 0.1, every side moves in by 100, giving 800 by
                                // 1800; then top and bottom move in by 500, giving 800 by 800.
                                int min = (int) Math.min(rect5.width() * this.view.z,
                                        rect5.height() * this.view.z);
                                rect5.inset(min, min);
                                if (rect5.height() > rect5.width()) {
                                    rect5.inset(0, (rect5.height() - rect5.width()) / 2);
                                }
                            }
                            this.view.w = rect5;
                            Rect rect6 = new Rect(this.view.w);
                            Rect surfaceRect = this.view.u;
                            // Shifted so that coordinates are relative to the surface rect u
                            // before scaling.
                            rect6.offset(-surfaceRect.left, -surfaceRect.top);
                            // Framing rect scaled to preview coordinates
                            Rect rect7 = new Rect(rect6.left * previewWidth / this.view.u.width(),
                                    rect6.top * previewHeight / this.view.u.height(),
                                    rect6.right * previewWidth / this.view.u.width(),
                                    rect6.bottom * previewHeight / this.view.u.height());
                            // Integer division truncates each edge. With u 1000 wide and a preview
                            // 640 wide, a left edge of 100 maps to 64.
                            this.view.x = rect7;
                            // An empty preview-space rect clears both w and x, so no framing rect
                            // is left half-set.
                            if (this.view.x.width() > 0 && this.view.x.height() > 0) {
                                listener.onPreviewStarted();
                            } else {
                                this.view.x = null;
                                this.view.w = null;
                                Log.w("ru", "Preview frame is too small");
                            }
                        }
                        // Layout is requested whether or not the surface rect had a usable size.
                        this.view.requestLayout();
                        this.view.f();
                        return true;
                    }
                    // Reached when previewSize is null or q is unset: the three rects are cleared
                    // and false is returned.
                    barcodeView.x = null;
                    barcodeView.w = null;
                    barcodeView.u = null;
                    ValueDispatcher.report("containerSize or previewSize is not set yet");
                    return false;
                }
                if (i == R.id.zxing_camera_error) {
                    Exception exc = (Exception) message.obj;
                    // The error is passed on only while c is non-null, after i() has been called.
                    if (this.view.c != null) {
                        this.view.i();
                        listener.onCameraError(exc);
                    }
                } else if (i == R.id.zxing_camera_closed) {
                    listener.onCameraClosed();
                }
                // Camera error, camera closed and any other message all return false, leaving the
                // message unconsumed.
                return false;
            }
        }
    }
}
