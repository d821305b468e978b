/*
 * LOADED is initialized through load, which touches GateState.INSTANCE and always returns true.
 */
package unnamed;

public interface BeginGate {
    boolean LOADED = load();

    static boolean load() {
        // Reading the instance makes sure its class is initialized.
        GateState instance = GateState.INSTANCE;
        return true;
    }
}
