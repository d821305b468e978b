/*
 * Registers one lazy-list item per rule in $rules when invoked with a LazyListScope. Each item
 * gets a key helper, a content-type helper and a ComposableLambda whose body is a RuleRowContent
 * built from the same list, prefix and callbacks.
 */
package app.ui2;

import app.background.SwitchedLambda;
import app.config.RuleMapper;
import kotlin.Unit;
import composable.ComposableLambda;
import content.ContentTypeFunction;
import functions.ActionCallback;
import functions.ComposeFunction1;
import items.ItemKeyFunction;
import java.util.List;
import lazy.LazyListScope;

public final class ListItemsBlock implements ComposeFunction1 {
    public final int classId;
    public final ActionCallback $onDismiss;
    public final ComposeFunction1 $onItem;
    public final String $prefix;
    public final List $rules;

    /**
     * classId 0 selects the first item setup, and any other value selects the second.
     */
    public ListItemsBlock(List list, String prefix, ComposeFunction1 onItem, ActionCallback onDismiss, int classId) {
        this.classId = classId;
        this.$rules = list;
        this.$prefix = prefix;
        this.$onItem = onItem;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches register list.size() items, so an empty list adds none. They differ only
        // in the key helper, the content-type variant (4 or 5) and the RuleRowContent variant (0
        // or 1).
        switch (this.classId) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                List list = this.$rules;
                // The same list object goes to the key, content-type and content objects, so all
                // three index the same rows. The item count is read once here, at registration.
                lazyListScope.items(list.size(), new SwitchedLambda(new RuleMapper(29), 28, list), new ContentTypeFunction(4, list), new ComposableLambda(-632812321, new RuleRowContent(list, this.$prefix, this.$onItem, this.$onDismiss, 0), true));
                return Unit.INSTANCE;
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                List list2 = this.$rules;
                // Same registration as above with the other helper set; the fixed key -632812321
                // is shared by both branches' ComposableLambda.
                lazyListScope2.items(list2.size(), new ItemKeyFunction(new RuleMapper(28), 1, list2), new ContentTypeFunction(5, list2), new ComposableLambda(-632812321, new RuleRowContent(list2, this.$prefix, this.$onItem, this.$onDismiss, 1), true));
                return Unit.INSTANCE;
        }
    }
}
