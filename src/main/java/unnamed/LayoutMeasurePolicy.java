/*
 * Measures children in one of two ways, picked by kind. Kind 0 only records the layout direction
 * on a PopupPositionHolder and takes no space. Any other kind splits the children by whether their
 * parent data is InlineTextData. Children without it are measured into rectangles from the
 * argument function, and the inline ones go through ChartDataFactory.measureInlineChildren with
 * the subject function. The layout then takes the full maximum size of the incoming constraints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final int kind;
    public final Object subject;
    public final Object argument;

    public LayoutMeasurePolicy(final int kind, final Object subject, final Object argument) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final List list, final long n) {
        final int kind = this.kind;
        final Object subject = this.subject;
        final Object argument = this.argument;
        switch (kind) {
            case 0: {
                ((PopupPositionHolder)subject).setParentLayoutDirection((LayoutDirection)argument);
                // Reports a 0 by 0 size with an empty placement, so this kind places nothing.
                return MeasureScope.layout(measureScope, 0, 0, TextInputDefaults.emptyPlacement);
            }
            default: {
                // Children without inline text data are measured into the given rectangles
                final ArrayList plainItems = new ArrayList<>(list.size());
                final int listSize = list.size();
                for (int i = 0; i < listSize; i++) {
                    final Object item = list.get(i);
                    if (!(((Measurable)item).parentData() instanceof InlineTextData)) {
                        plainItems.add(item);
                    }
                }
                // Rectangles are matched to plain children by index, so rectangle i measures the
                // i-th plain child, and the list must not be longer than the plain children. A
                // null rectangle skips its child, and a null list leaves the placement list null.
                final List list3 = (List)((Function0)argument).invoke();
                final ArrayList list4;
                if (list3 != null) {
                    list4 = new ArrayList<>(list3.size());
                    final int rectCount = list3.size();
                    for (int i = 0; i < rectCount; i++) {
                        final BoundingRectangle boundingRectangle = (BoundingRectangle)list3.get(i);
                        Pair pair;
                        if (boundingRectangle != null) {
                            final float top = boundingRectangle.top;
                            final float left = boundingRectangle.left;
                            // Each child gets a maximum width and height equal to the rectangle's
                            // floored size; left 10.4 and right 50.9 give a width of 40.
                            final LayoutBox layoutBox = ((Measurable)plainItems.get(i)).measure(ConstraintsFactory.create(0, (int)(float)Math.floor(boundingRectangle.right - left), 0, (int)(float)Math.floor(boundingRectangle.bottom - top), 5));
                            final int x = Math.round(left);
                            // x goes into the high 32 bits and y into the low 32, and the mask
                            // keeps a negative y from spilling into x. Left 10.4 and top 2.6 give
                            // (10L << 32) | 3.
                            final long packed = Math.round(top) & 0xFFFFFFFFL | (long)x << 32;
                            final Offset offset = new Offset(packed);
                            pair = new Pair<>(layoutBox, offset);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            list4.add(pair);
                        }
                    }
                }
                else {
                    list4 = null;
                }
                final ArrayList inlineItems = new ArrayList<>(list.size());
                for (int i = 0; i < listSize; i++) {
                    final Object item = list.get(i);
                    if (((Measurable)item).parentData() instanceof InlineTextData) {
                        inlineItems.add(item);
                    }
                }
                final ArrayList inlinePlaced = ChartDataFactory.measureInlineChildren(inlineItems, (Function0)subject);
                // The layout spans the maximum width and height of constraints n.
                return MeasureScope.layout(measureScope, Constraints.maxWidth(n), Constraints.maxHeight(n), new ProbeRequestBuilder(15, list4, inlinePlaced));
            }
        }
    }
}
