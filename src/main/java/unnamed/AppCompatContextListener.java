/*
 * Result listener that sets up the activity's delegate around the saved state: it prepares the
 * delegate, consumes whatever was restored under the "androidx:appcompat" key, and then restores
 * the delegate.
 */
package unnamed;

import com.brivetia.ralsavo.ui.scanner.QrScannerActivity;

public final class AppCompatContextListener implements ResultListener {
    public final QrScannerActivity activity;

    public AppCompatContextListener(QrScannerActivity qrScannerActivity) {
        this.activity = qrScannerActivity;
    }

    @Override
    public final void onResult(SavedStateWriter writer) {
        QrScannerActivity activity = this.activity;
        ActivityDelegate delegate = activity.getActivityDelegate();
        delegate.prepare();
        // Consuming removes that entry from the registry, so a later read of the same key returns
        // null.
        activity.getSavedStateRegistry().consumeRestoredState("androidx:appcompat");
        delegate.restore();
    }
}
