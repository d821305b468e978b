/*
 * LongProvider that reads a long from its source object, with the branch picked by kind: kind 0
 * treats source as an ActionableNode, and any other kind treats it as a BorderStyle.
 */
package unnamed;

public final class LongValueProvider implements LongProvider {
    public final int kind;
    public final Object source;

    public LongValueProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final long get() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                ActionableNode actionableNode = (ActionableNode) obj;
                long j = actionableNode.shape.get();
                // 16 marks an unspecified value; fall back to the looked-up values
                if (16 == j) {
                    // Fallback order: an OverrideValue under OverrideKey.DEFAULT wins if it is
                    // present and not 16; otherwise the Color2 under ColorKey.DEFAULT is used, so
                    // a shape of 16 with an override of 16 ends at Color2.
                    OverrideValue overrideValue = (OverrideValue) ComposeHelpers.lookup(actionableNode, OverrideKey.DEFAULT);
                    if (overrideValue != null) {
                        long j2 = overrideValue.value;
                        if (16 != j2) {
                            return j2;
                        }
                    }
                    return ((Color2) ComposeHelpers.lookup(actionableNode, ColorKey.DEFAULT)).value;
                }
                return j;
            default:
                break;
        }
        // Any kind other than 0 reaches here, and a source that is not a BorderStyle fails the
        // cast.
        return ((BorderStyle) obj).color;
    }
}
