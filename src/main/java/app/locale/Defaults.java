/*
 * Holds one shared SubscriptionRepository, built once with argument 17 when the class loads.
 */
package app.locale;

import app.subscription.SubscriptionRepository;

public abstract class Defaults {
    public static final SubscriptionRepository instance = new SubscriptionRepository(17);
}
