/*
 * Abstract base implementing DriverConfig and NodeController, with no members of its own.
 */
package unnamed;

public abstract class BaseController implements DriverConfig, NodeController {
    public BaseController() {
    }
}
