/*
 * Holds one boolean fixed at construction and, whenever invoked, passes it with
 * ComposeEmptyValue.DEFAULT to ComposeUpdater.mutableStateOf, returning the holder that call
 * produces.
 */
package app.ui.rules;

import app.functions.ActionCallback;
import app.composition.ComposeEmptyValue;
import app.composition.ComposeUpdater;

public final class FlagAction implements ActionCallback {
    public final boolean enabled;

    public FlagAction(boolean enabled) {
        this.enabled = enabled;
    }

    // Creates a state holder initialised with the flag
    @Override
    public final Object invoke() {
        return ComposeUpdater.mutableStateOf(this.enabled, ComposeEmptyValue.DEFAULT);
    }
}
