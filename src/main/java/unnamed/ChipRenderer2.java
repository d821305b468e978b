/*
 * Draws a chip as a surface using the IconData modifier and colors, with ChipContentLambda filling
 * the content. It skips when data is unchanged and re-registers itself for recomposition through
 * the restart group.
 */
package unnamed;

public final class ChipRenderer2 {
    public static final ChipRenderer2 instance = new ChipRenderer2();

    public final void renderChip(IconData data, Composer f, int i) {
        f.startRestartGroup(882141204);
        // 4 if data changed and 2 if not, ORed with the caller's flags i.
        int dirty = (f.changed(data) ? 4 : 2) | i;
        // Skips only when dirty & 3 equals 2: data unchanged and bit 1 clear.
        if (f.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long containerColor = data.containerColor;
            long contentColor = data.contentColor;
            SurfaceLayout.surface(data.modifier, null, containerColor, contentColor, 0.0F, null,
                    ComposeLambdas.composableLambda(1991263321, new ChipContentLambda(1, data), f), f, 12582912, 98);
        } else {
            f.skipToGroupEnd();
        }
        ClosableEvent endRestartGroup = f.endRestartGroup();
        // A null result means there is no restart scope, so nothing is registered.
        if (endRestartGroup != null) {
            endRestartGroup.onClose = new SwitchLambda3(i, 8, this, data);
        }
    }
}
