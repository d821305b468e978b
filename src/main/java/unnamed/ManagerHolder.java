/*
 * Holds a FragmentManager reference as a Binder2 and adds no behaviour of its own.
 */
package unnamed;

public final class ManagerHolder implements Binder2 {
    public final FragmentManager fragmentManager;

    public ManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
