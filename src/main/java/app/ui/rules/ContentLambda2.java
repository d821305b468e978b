/*
 * Calls p0.w3_2.g with content as its first argument, enabled as its third and
 * NodeScreenSingletons.actionIcon. It calls P() instead when the change bits masked by 17 equal 16
 * and C() returns true.
 */
package app.ui.rules;

public final class ContentLambda2 implements l8.f_2 {
    public final boolean enabled;
    public final l8.a_2 content;

    public ContentLambda2(l8.a_2 $launchContextualUrl, boolean $allowUnstableRouting) {
        content = $launchContextualUrl;
        enabled = $allowUnstableRouting;
    }

    @Override
    public final Object f(Object innerModifier, Object $composer, Object $changed) {
        s0.o_2 $composer2 = (s0.o_2) $composer;
        // $changed arrives boxed, so a null here throws on unboxing.
        int $changed2 = (Integer) $changed;
        if (($changed2 & 17) == 16 && $composer2.C()) {
            $composer2.P();
        } else {
            p0.w3_2.g(content, null, enabled, null, NodeScreenSingletons.actionIcon, $composer2, 196608, 26);
        }
        return x7.m_2.a;
    }
}
