/*
 * Reads and writes non-public fields of a zxing CaptureManager by reflection, builds the
 * package-private wrapped scan callback of a DecoratedBarcodeView, and supplies a GetContent
 * contract for picking images. Each field reader goes through get, which uses field to find the
 * declared field and make it accessible. Reflection failures are rethrown as unchecked
 * IllegalStateException.
 */
package libmap;

import android.os.Handler;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** Bridges for libmap/W3.map's names: the QR scanner's capture manager and callbacks. */
public final class W3Bridges {
    private W3Bridges() {}

    /** unnamed.ImagePickContract(kind, multiple): the gallery pick of one image (GetContent). */
    public static ActivityResultContract<?, ?> imagePickContract(int kind, boolean multiple) {
        // kind and multiple are ignored; the same single-content GetContent contract comes back
        // for every argument.
        return new ActivityResultContracts.GetContent();
    }

    public static DecoratedBarcodeView captureBarcodeView(CaptureManager capture) {
        return (DecoratedBarcodeView) get(capture, "barcodeView");
    }

    public static BarcodeCallback captureCallback(CaptureManager capture) {
        return (BarcodeCallback) get(capture, "callback");
    }

    public static boolean captureDestroyed(CaptureManager capture) {
        // Field.get boxes the primitive boolean, so this cast unboxes it back.
        return (Boolean) get(capture, "destroyed");
    }

    public static void setCaptureDestroyed(CaptureManager capture, boolean destroyed) {
        try {
            // Unlike the readers, the lookup here starts at CaptureManager, not at the instance's
            // runtime class, so a same-named field declared in a subclass is not the one written.
            field(CaptureManager.class, "destroyed").setBoolean(capture, destroyed);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BeepManager captureBeepManager(CaptureManager capture) {
        return (BeepManager) get(capture, "beepManager");
    }

    public static Handler captureHandler(CaptureManager capture) {
        return (Handler) get(capture, "handler");
    }

    public static int captureOrientationLock(CaptureManager capture) {
        return (Integer) get(capture, "orientationLock");
    }

    /** The served BeepManager releases its player after each beep; nothing stays open. */
    public static void closeBeepManager(BeepManager beepManager) {
    }

    /** new DecoratedBarcodeView.WrappedCallback(view, delegate) (a package-private class). */
    public static BarcodeCallback wrappedScanCallback(int kind, DecoratedBarcodeView view, BarcodeCallback delegate) {
        try {
            // Class.forName needs the binary name, so the nested class is written with $ rather
            // than a dot.
            Class<?> wrapped = Class.forName("com.journeyapps.barcodescanner.DecoratedBarcodeView$WrappedCallback");
            Constructor<?> constructor = wrapped.getDeclaredConstructor(DecoratedBarcodeView.class, BarcodeCallback.class);
            // The constructor is not reachable from this package, so it must be made accessible
            // before newInstance.
            constructor.setAccessible(true);
            return (BarcodeCallback) constructor.newInstance(view, delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Object owner, String name) {
        try {
            // Starting from the runtime class lets a CaptureManager subclass still reach the
            // field, because field walks up to the superclass that declares it.
            return field(owner.getClass(), name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> owner, String name) {
        Class<?> c = owner;
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // The walk ends once getSuperclass returns null, which happens after Object.
                c = c.getSuperclass();
            }
        }
        // With owner CaptureManager and name "handler", the message reads "no field handler in
        // class com.journeyapps.barcodescanner.CaptureManager".
        throw new IllegalStateException("no field " + name + " in " + owner);
    }
}
