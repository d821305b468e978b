/*
 * Restartable composable wrapper. It captures the arguments for NodeCardsKt.drawSelectedBorder and
 * calls it again with whatever composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentButtonLambda implements Function2 {
    public final boolean isEnabled;
    public final float elevation;
    public final String label;
    public final boolean isChecked;
    public final boolean isOutlined;
    public final int changedBits;
    public final int flags;

    public ContentButtonLambda(boolean isEnabled, String label, boolean isChecked, boolean isOutlined, float elevation, int changedBits, int flags) {
        this.isEnabled = isEnabled;
        this.label = label;
        this.isChecked = isChecked;
        this.isOutlined = isOutlined;
        this.elevation = elevation;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // The incoming flags argument is ignored. Instead, the stored changedBits, with bit 0
        // forced on, go through bitSpread. For example, changedBits 6 becomes 7 before spreading.
        int changed = ComposeHelpers2.bitSpread(changedBits | 1);
        NodeCardsKt.drawSelectedBorder(this.isEnabled, this.label, this.isChecked, this.isOutlined, this.elevation, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
