/*
 * Reads group selections from the service's CommandManager and keeps the service's real-time and
 * pending node names in step.
 */
package app.proxyonly;

import com.brivetia.ralsavo.service.RalsaVoService;
import unnamed.CommandManager;

public final class ServiceNodeNames {

    public final RalsaVoService serviceInstance;

    public ServiceNodeNames(RalsaVoService serviceInstance) {
        this.serviceInstance = serviceInstance;
    }

    public String getCommandValue(String key) {
        CommandManager commandManager = this.serviceInstance.getCommandManager();
        // Throws NullPointerException at once if getCommandManager returned null.
        commandManager.getClass();
        // A stored value that is not a String throws ClassCastException.
        return (String) commandManager.getGroupSelections().get(key);
    }


    /**
     * Example: with pending nodeA, an update to nodeA clears pending, while an update to nodeB
     * leaves it set.
     */
    public void updateRealTimeNodeName(final String nodeTag) {
        this.serviceInstance.setRealTimeNodeName(nodeTag);

        // The pending node is cleared once it has become the real-time node.
        if (nodeTag != null && !u8.j.h0(nodeTag) && nodeTag.equals(this.serviceInstance.getPendingNodeName())) {
            this.serviceInstance.setPendingNodeName(null);

        }
    }
}
