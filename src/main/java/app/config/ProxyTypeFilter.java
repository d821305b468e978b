/*
 * Stateless shared predicate whose k answers true only when its argument is a RuleItem.
 */
package app.config;

import l8.c_2;

public final class ProxyTypeFilter implements c_2 {

    public static final ProxyTypeFilter INSTANCE = new ProxyTypeFilter();

    @Override
    public final Object k(Object obj) {
        return obj instanceof RuleItem;
    }
}
