/*
 * Thin static bridges onto Compose and Android library calls, each passing its arguments straight
 * through and adding fixed extras. New state gets the structural equality policy, and composable
 * calls get zero changed flags. The colour-model helpers return the library's constants as they
 * stand and the luminance at L* 50.
 */
package libmap;

import android.os.Bundle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.internal.colorUtil.CamUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Bridges for the R8-merged holders in unnamed (libmap/holders.map). */
public final class HolderBridges {
    private HolderBridges() {}

    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState mutableStateOf(Object value) {
        // With the structural policy, a write that is equal by equals to the current value does
        // not count as a change.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** rememberUpdatedState(value). */
    public static State rememberUpdatedState(Object value, Composer composer) {
        // The trailing 0 is the changed flags, so nothing is claimed about value and the runtime
        // compares it itself.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** SavedStateReader.isNull(key) on a bundle (arguments in the app's order). */
    public static boolean isNullStored(String key, Bundle bundle) {
        // The arguments are swapped into the reader's order, bundle first and key second.
        return libmap.holders.SavedStateReader.isNull(bundle, key);
    }

    /** Snapshot.currentThreadSnapshot. */
    public static Snapshot currentThreadSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Snapshot.makeCurrentNonObservable(snapshot). */
    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        // The snapshot returned here is meant to go back into restoreNonObservable as previous.
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /** Snapshot.restoreNonObservable(snapshot, previous, readObserver). */
    @SuppressWarnings("unchecked")
    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Function1 readObserver) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, (Function1<Object, Unit>) readObserver);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        // Passes zero changed flags, so the runtime decides itself whether modifier changed.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** WindowInsets.asPaddingValues(). */
    public static PaddingValues asPaddingValues(WindowInsets insets, Composer composer) {
        // Zero changed flags here too, leaving the runtime to compare insets.
        return WindowInsetsKt.asPaddingValues(insets, composer, 0);
    }

    /** The D65 white point of the colour-appearance model. */
    public static float[] whitePointD65() {
        return CamUtils.INSTANCE.getWHITE_POINT_D65();
    }

    /** The XYZ to CAM16 RGB matrix. */
    public static float[][] xyzToCam16Rgb() {
        return CamUtils.INSTANCE.getXYZ_TO_CAM16RGB();
    }

    /** Y of the default background (L* 50). */
    public static float backgroundY() {
        // yFromLstar maps lightness 50 to the relative luminance Y, narrowed here from double to
        // float.
        return (float) CamUtils.INSTANCE.yFromLstar(50.0);
    }
}
