/*
 * Holds a kind and two flags. Only kind 1 prints as implicit=[horizontal, vertical], for example
 * implicit=[true, false]; other kinds use the default Object text.
 */
package unnamed;

public final class ImplicitState {
    public final int kind;
    public final boolean horizontal;
    public final boolean vertical;

    public ImplicitState(int kind, boolean horizontal, boolean vertical) {
        this.kind = kind;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                return "implicit=[" + this.horizontal + ", " + this.vertical + "]";
            default:
                return super.toString();
        }
    }
}
