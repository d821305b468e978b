/*
 * Resolves a provider value. It reads the controller's value state while the current snapshot is
 * made current, then builds the result through the controller's factory from the index, the
 * provider items, the config and a lambda capturing both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ProviderAccess {
    static ProviderResult resolveValue(ProviderOwner owner, int i) {
        ProviderController controller = owner.controller;
        Resolver snapshot = StateFactory.currentSnapshot();
        Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
        Resolver previous = StateFactory.makeCurrent(snapshot);
        ProviderValue provider;
        // The value is read while the snapshot is switched; the previous one is restored afterwards.
        try {
            provider = (ProviderValue) controller.valueState.getValue();
        } finally {
            StateFactory.restoreSnapshot(snapshot, previous, readObserver);
        }
        // provider is read after the finally block has already restored the previous snapshot.
        return controller.factory.create(i, provider.items, controller.config, new StateFactoryLambda(i, provider));
    }
}
