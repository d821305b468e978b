/*
 * Immutable UI element that pairs a value source with an integer index, both fixed at
 * construction.
 */
package app.background;

import interaction.ValueSource;

import ui.UiElement;

public final class IndexedValue implements UiElement {
    public final int index;
    public final ValueSource source;

    public IndexedValue(ValueSource source, int index) {
        this.index = index;
        this.source = source;
    }
}
