package libmap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Collection;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** The sequences R8 outlined out of Compose code (libmap/compose-outlines.map), written out on the served API. */
public final class OutlineBridges {
    private OutlineBridges() {}

    /** The body of Updater.set for the compound key hash: remember the value and apply it to the node. */
    public static void updateAndApply(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** A replace group around stringResource; isNode says how the group ends (as the composer's end(isNode)). */
    public static String stringResourceInGroup(Composer composer, int key, int id, Composer resources, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, resources, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return text;
    }

    /** A Spacer of the given height, then the next element's modifier filling the width. */
    public static Modifier spacerThenFillMaxWidth(Modifier modifier, float space, Composer composer, Modifier next,
            float fraction) {
        SpacerKt.Spacer(ComposeNames.height(modifier, space), composer, 0);
        return SizeKt.fillMaxWidth(next, fraction);
    }

    public static PathBuilder pathFrom(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** One step of a data class hashCode: (hash + field.hashCode()) * multiplier. */
    public static int hashStep(Object field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static void addTrimmed(String text, Collection destination) {
        destination.add(StringsKt.trim((CharSequence) text).toString());
    }
}
