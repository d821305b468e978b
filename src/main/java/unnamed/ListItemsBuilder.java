/*
 * Registers one lazy-list item per entry of a SnapshotStateList and hands each item the full set
 * of captured states, controllers and the coroutine scope through ProfileItemsContent. The builder
 * holds no logic of its own. invoke casts the receiver to LazyItems, reads the current list size,
 * uses IdSelector over the same list for item keys, and wraps the per-item content in a
 * ComposableContent before calling LazyItems.items.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ListItemsBuilder implements Function1 {
    public final MutableState codeBlockPrefix;
    public final Handle contextControls;
    public final Density entryFilter;
    public final Controller exitStrategy;
    public final FloatState fillHandle;
    public final MutableState formatConfig;
    public final ComposeBox highlightJobRef;
    public final MutableState indentProvider;
    public final SnapshotStateList itemList;
    public final FloatState lineHeight;
    public final MutableState maxDepth;
    public final FloatState offsetHandle;
    public final CoroutineScope parser;
    public final MutableState promptTemplate;
    public final FloatState scaleHandle;
    public final ValueHolder showStatusBar;
    public final MutableState snapConfig;
    public final ValueHolder thresholdMetrics;
    public final FloatState weightHandle;
    public final ScanStateHolder wrapHandler;

    /**
     * invoke forwards the captures to ProfileItemsContent in this constructor's parameter order,
     * not in field declaration order. A new capture therefore has to be added at the same position
     * in both places.
     */
    public ListItemsBuilder(SnapshotStateList snapshotStateList, MutableState mutableState, Density density, ScanStateHolder scanStateHolder, Handle handle, Controller controller, CoroutineScope coroutineScope, MutableState mutableState2, FloatState floatState, FloatState floatState2, MutableState mutableState3, MutableState mutableState4, FloatState floatState3, FloatState floatState4, FloatState floatState5, ComposeBox composeBox, ValueHolder valueHolder, ValueHolder valueHolder2, MutableState mutableState5, MutableState mutableState6) {
        this.itemList = snapshotStateList;
        this.codeBlockPrefix = mutableState;
        this.entryFilter = density;
        this.wrapHandler = scanStateHolder;
        this.contextControls = handle;
        this.exitStrategy = controller;
        this.parser = coroutineScope;
        this.formatConfig = mutableState2;
        this.lineHeight = floatState;
        this.weightHandle = floatState2;
        this.maxDepth = mutableState3;
        this.promptTemplate = mutableState4;
        this.fillHandle = floatState3;
        this.offsetHandle = floatState4;
        this.scaleHandle = floatState5;
        this.highlightJobRef = composeBox;
        this.showStatusBar = valueHolder;
        this.thresholdMetrics = valueHolder2;
        this.snapConfig = mutableState5;
        this.indentProvider = mutableState6;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyItems lazyItems = (LazyItems) scope;
        SnapshotStateList snapshotStateList = this.itemList;
        // The item count is taken when invoke runs. An empty list registers zero items, and
        // entries added later are counted only when this function runs again.
        int itemCount = snapshotStateList.size();
        // IdSelector reads keys from the same list, so keys and content always refer to the same
        // entries.
        IdSelector idSelector = new IdSelector(snapshotStateList, 0);
        ProfileItemsContent profileItemsContent = new ProfileItemsContent(snapshotStateList, this.codeBlockPrefix, this.entryFilter, this.wrapHandler, this.contextControls, this.exitStrategy, this.parser, this.formatConfig, this.lineHeight, this.weightHandle, this.maxDepth, this.promptTemplate, this.fillHandle, this.offsetHandle, this.scaleHandle, this.highlightJobRef, this.showStatusBar, this.thresholdMetrics, this.snapConfig, this.indentProvider);
        LazyItems.items(lazyItems, itemCount, idSelector, new ComposableContent(profileItemsContent, true, 1412039350));
        return Unit.INSTANCE;
    }
}
