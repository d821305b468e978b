/*
 * A jm3 holding a name and a label; toString returns only the label, never the name.
 */
package unnamed;

public final class NamedOption extends jm3 {
    public final String name;

    public final String label;

    public NamedOption(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
