/*
 * Describes the four edge rulers of a rectangle in one of two forms, chosen by kind. Kind 0
 * combines an array of other RectRulers: each edge is a RulerLine whose merge object holds the
 * matching edge of every member. Kind 1 is a named leaf whose four lines carry no merge object.
 * Left and right lines take orientation argument 1, and top and bottom lines take 0.
 */
package unnamed;

import java.io.Serializable;

import kotlin.collections.ArraysKt;

public final class RectRulers {
    public final int kind;
    public final Serializable value;
    public final RulerLine leftRuler;
    public final RulerLine topRuler;
    public final RulerLine rightRuler;
    public final RulerLine bottomRuler;

    public RectRulers(RectRulers[] rulers) {
        this.kind = 0;
        this.value = rulers;
        int length = rulers.length;
        RulerLine[] lefts = new RulerLine[length];
        // Every member must already have its rulers built; with an empty array, each merge
        // receives an empty array.
        for (int i = 0; i < length; i++) {
            lefts[i] = ((RectRulers[]) this.value)[i].getLeftRuler();
        }
        // Within VerticalRulerMerge, left uses selector 0 and right uses 1; HorizontalRulerMerge
        // uses the same pattern for top and bottom.
        this.leftRuler = new RulerLine(1, new VerticalRulerMerge(lefts, 0));
        int length1 = ((RectRulers[]) this.value).length;
        RulerLine[] tops = new RulerLine[length1];
        for (int i = 0; i < length1; i++) {
            tops[i] = ((RectRulers[]) this.value)[i].getTopRuler();
        }
        this.topRuler = new RulerLine(0, new HorizontalRulerMerge(tops, 0));
        int length2 = ((RectRulers[]) this.value).length;
        RulerLine[] rights = new RulerLine[length2];
        for (int i = 0; i < length2; i++) {
            rights[i] = ((RectRulers[]) this.value)[i].getRightRuler();
        }
        this.rightRuler = new RulerLine(1, new VerticalRulerMerge(rights, 1));
        int length3 = ((RectRulers[]) this.value).length;
        RulerLine[] bottoms = new RulerLine[length3];
        for (int i = 0; i < length3; i++) {
            bottoms[i] = ((RectRulers[]) this.value)[i].getBottomRuler();
        }
        this.bottomRuler = new RulerLine(0, new HorizontalRulerMerge(bottoms, 1));
    }

    public RectRulers(String name) {
        this.kind = 1;
        this.value = name;
        this.leftRuler = new RulerLine(1, null);
        this.topRuler = new RulerLine(0, null);
        this.rightRuler = new RulerLine(1, null);
        this.bottomRuler = new RulerLine(0, null);
    }

    public final RulerLine getBottomRuler() {
        int i = this.kind;
        return this.bottomRuler;
    }

    public final RulerLine getLeftRuler() {
        int i = this.kind;
        return this.leftRuler;
    }

    public final RulerLine getRightRuler() {
        int i = this.kind;
        return this.rightRuler;
    }

    public final RulerLine getTopRuler() {
        int i = this.kind;
        return this.topRuler;
    }

    public final String toString() {
        // Kind 0 passes the member array to ArraysKt.A; any other kind prints the name wrapped in
        // RectRulers(...).
        switch (this.kind) {
            case 0:
                return ArraysKt.A((RectRulers[]) this.value);
            default:
                return "RectRulers(" + ((String) this.value) + ")";
        }
    }
}
