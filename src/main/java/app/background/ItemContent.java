/*
 * Immutable holder for a content function, a body and a modifier: a() returns the body, and
 * getKey() always returns null, so the item has no key.
 */
package app.background;

public final class ItemContent implements b0.p_2 {
    public final c1.a_2 itemBody;
    public final l8.e_2 itemContent;
    public final a1.c_2 modifier;

    @Override
    public final l8.c_2 a() {
        return this.itemBody;
    }

    @Override
    public final l8.c_2 getKey() {
        return null;
    }

    public ItemContent(l8.e_2 itemContent, c1.a_2 itemBody, a1.c_2 modifier) {
        this.itemContent = itemContent;
        this.itemBody = itemBody;
        this.modifier = modifier;
    }
}
