package libmap;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.emoji2.text.EmojiCompat;
import kotlin.Unit;

/** Bridges for libmap/S.map's names: receiver first, served types. */
public final class SBridges {
    private SBridges() {}

    public static SemanticsPropertyKey<Unit> headingKey() {
        return SemanticsProperties.INSTANCE.getHeading();
    }

    public static SemanticsPropertyKey<Boolean> traversalGroupKey() {
        return SemanticsProperties.INSTANCE.getIsTraversalGroup();
    }

    /** The vector an unspecified Offset converts to. */
    public static AnimationVector2D unspecifiedVector2D() {
        return new AnimationVector2D(Float.NaN, Float.NaN);
    }

    /** EmojiCompat when it is configured and loaded, else null (breaks then fall back to code points). */
    public static EmojiCompat loadedEmojiCompat() {
        if (!EmojiCompat.isConfigured()) return null;
        EmojiCompat compat = EmojiCompat.get();
        return compat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED ? compat : null;
    }

    public static int findFollowingBreak(int index, String text) {
        return StringHelpers_androidKt.findFollowingBreak(text, index);
    }
}
