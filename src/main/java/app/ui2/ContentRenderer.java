/*
 * Renders one of two composable bodies chosen by variant, using the constructor's untyped fields
 * as that body's arguments. With variant 0 the first and last object fields are cast to a String
 * and a click handler and passed with insets to ClickableRow.render. Any other variant casts them
 * to a List and a Map and passes them with insets to TrafficComponents.trafficBreakdown.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

import app.ui.rules.TrafficComponents;

public final class ContentRenderer implements l8.e_2 {
    public final int variant;
    public final Object navController;
    public final long insets;
    public final Object destination;

    public ContentRenderer(Object navController, long insets, Object destination, int mask, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.insets = insets;
        this.destination = destination;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    String text = (String) this.navController;
                    l8.a_2 onClick = (l8.a_2) this.destination;
                    // changedArg must be a non-null Integer, because getClass is called on it
                    // before use. The value passed on is the constant from s0.d_2.X, not
                    // changedArg itself.
                    s0.o_2 composer = (s0.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = s0.d_2.X(385);
                    ClickableRow.render(text, this.insets, onClick, composer, updatedChanged);
                    break;
                }
            default:
                {
                    List items = (List) this.navController;
                    Map totals = (Map) this.destination;
                    s0.o_2 composer = (s0.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = s0.d_2.X(1);
                    TrafficComponents.trafficBreakdown(items, this.insets, totals, composer, updatedChanged);
                    break;
                }
        }
        return x7.m_2.a;
    }
}
