/*
 * One callback class with three bodies picked by kind. Kinds 0 and 1 fill the z.g_2 scope they
 * receive with one item per entry of list and then add one footer. Any other kind takes an Integer
 * index and picks that entry. All bodies share the same selected and expanded holders: the item
 * content and footer receive them, and the picking body writes them.
 */
package app.ui2;

import java.util.List;

public final class ListStateLambda implements l8.c_2 {
    public final List list;
    public final s0.s0_2 selected;
    public final s0.s0_2 expanded;
    public final int kind;

    public ListStateLambda(List list, s0.s0_2 selected, s0.s0_2 expanded, int kind) {
        this.kind = kind;
        this.list = list;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object k(Object arg0) {
        // Kinds 0 and 1 differ only in the key selector, the content-type tag, the kind handed to
        // ProfileItemContent and ScreenContentLambda3, and the footer's numeric tag.
        switch (this.kind) {
            case 0:
                z.g_2 visibleList = (z.g_2)arg0;
                visibleList.getClass();
                c7.m_2 keySelector = new c7.m_2(23);
                int listSize = list.size();
                a0.u_2 key = new a0.u_2(keySelector, 25, list);
                c1.a_2 contentType = new c1.a_2(1, list);
                ProfileItemContent itemContent = new ProfileItemContent(list, selected, expanded, 0);
                // The count passed to n is list.size() taken just above, and the key, content type
                // and item content each hold that same list.
                visibleList.n(listSize, key, contentType, new a1.c_2(-632812321, itemContent, true));
                ScreenContentLambda3 footer = new ScreenContentLambda3(selected, 0);
                // The footer is added after the per-entry items and holds only the selected
                // holder.
                z.g_2.m(visibleList, null, new a1.c_2(1452126543, footer, true), 3);
                break;
            case 1:
                z.g_2 visibleList2 = (z.g_2)arg0;
                visibleList2.getClass();
                ValueMapper keySelector2 = new ValueMapper(1);
                int listSizeCopy = list.size();
                StateLambda key2 = new StateLambda(keySelector2, 0, list);
                c1.a_2 contentType2 = new c1.a_2(6, list);
                ProfileItemContent itemContent2 = new ProfileItemContent(list, selected, expanded, 1);
                visibleList2.n(listSizeCopy, key2, contentType2, new a1.c_2(-632812321, itemContent2, true));
                ScreenContentLambda3 footer2 = new ScreenContentLambda3(selected, 1);
                z.g_2.m(visibleList2, null, new a1.c_2(752822906, footer2, true), 3);
                break;
            default:
                // The argument is an index into list; an index outside 0..size-1 throws from
                // List.get before either holder changes. E.g. index 2 on [a, b, c] sets selected
                // to c and then expanded to false.
                int index = (Integer)arg0;
                String selectedValue = (String)list.get(index);
                selected.setValue(selectedValue);
                Boolean boolean_object = Boolean.FALSE;
                expanded.setValue(boolean_object);
                break;
        }

        // Every kind returns x7.m_2.a, whichever branch ran.
        return x7.m_2.a;
    }
}
