/*
 * Modifier node whose createDefault always returns the shared DefaultKey instance.
 */
package unnamed;

public final class DefaultValueHolder extends ModifierNode implements ClassCastMarker {
    public DispatchFunction1 owner;

    @Override
    public final Object createDefault() {
        return DefaultKey.instance;
    }
}
