/*
 * Command marker that wraps one Payload.
 */
package unnamed;

public final class PickerBinding implements CommandMarker {
    public final Payload binding;

    public PickerBinding(Payload binding) {
        this.binding = binding;
    }
}
