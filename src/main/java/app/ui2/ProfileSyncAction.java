/*
 * Groups four one-argument callbacks into one ComposeFunction1. Each constructor fixes kind and
 * stores its arguments in the captured slots, and invoke casts those slots back according to kind.
 * Kinds 0 and 2 receive a ListScope and add lazy-list items, kind 1 receives a profile and may
 * launch a ProfileTask coroutine, and kind 3 receives the user's input string. For that input it
 * either shows a message or applies a profile built from the tile source's current text. Slot
 * order differs between constructors, so any change to a constructor must match the casts in its
 * branch.
 */
package app.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppSettingsStore;
import app.config.ProfileTask;
import app.dispatch.ComposeNodeLinker;
import app.navigation.ComposeOwner;
import app.tile.TileHolder;
import app.tile.TileSource;
import app.ui.rules.NodeListItemContent;
import app.ui.rules.ScreenContentLambda2;
import app.vpn.TextBuilder;
import scopes.ServiceScope;
import itemtypes.ItemTypeLambda;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import internals.ComposableLambda;
import functions.ActionCallback;
import functions.ComposeFunction1;
import richtext.ImportCandidate;
import runtime.MutableState;
import runtime.MutableState2;
import strings.HtmlParser;
import coroutines.CoroutineScopes;
import kotlin.Unit;
import collections.CollectionUtils;
import collections.EmptyListHolder;
import kotlin.jvm.internal.Intrinsics;
import lazylist.ListScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Which captured field holds which value depends on kind; stateValue is set by all four
 * constructors and holds the Compose state for that kind.
 */
public final class ProfileSyncAction implements ComposeFunction1 {
    public final int kind;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final MutableState stateValue;

    /**
     * Kind 3 stores the tile holder in captured2, and the default branch reads it back as a
     * TileSource.
     */
    public ProfileSyncAction(Context context, String linkMessage, TileHolder tileHolder, ConnectionViewModel connectionViewModel, String fallbackName, String emptyMessage, MutableState dialogState) {
        this.kind = 3;
        this.captured0 = context;
        this.captured1 = linkMessage;
        this.captured2 = tileHolder;
        this.captured3 = connectionViewModel;
        this.captured4 = fallbackName;
        this.captured5 = emptyMessage;
        this.stateValue = dialogState;
    }

    /**
     * Kind 1 does not follow parameter order: the scope goes to captured0, the text to captured1
     * and the visibility state to captured2.
     */
    public ProfileSyncAction(ServiceScope serviceScope, MutableState outboundState, MutableState visibleState, AppSettingsStore appSettingsStore, Context context, String text, ComposeOwner composeOwner) {
        this.kind = 1;
        this.captured0 = serviceScope;
        this.stateValue = outboundState;
        this.captured2 = visibleState;
        this.captured3 = appSettingsStore;
        this.captured4 = context;
        this.captured1 = text;
        this.captured5 = composeOwner;
    }

    /**
     * Kind 0 stores the profile list in captured0, the id-to-list map in captured2 and the known
     * id set in captured5.
     */
    public ProfileSyncAction(List profiles, Map groups, MutableState selectedState, String text, ComposeFunction1 callback, ActionCallback action, Set knownIds) {
        this.kind = 0;
        this.captured0 = profiles;
        this.captured2 = groups;
        this.stateValue = selectedState;
        this.captured1 = text;
        this.captured3 = callback;
        this.captured4 = action;
        this.captured5 = knownIds;
    }

    /**
     * Kind 2 stores firstState in captured2 and secondState in captured1, and its branch passes
     * them on in the same first-then-second order.
     */
    public ProfileSyncAction(MutableState2 itemsState, MutableState2 firstState, MutableState2 secondState, NodeTestViewModel nodeTestViewModel, ComposeOwner composeOwner, ServiceScope serviceScope, MutableState mutableState) {
        this.kind = 2;
        this.captured0 = itemsState;
        this.captured2 = firstState;
        this.captured1 = secondState;
        this.captured3 = nodeTestViewModel;
        this.captured4 = composeOwner;
        this.captured5 = serviceScope;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ListScope listScope = (ListScope) arg;
                listScope.getClass();
                Map map = (Map) this.captured2;
                // First pass: one item per profile in list order, keyed "profile_" plus the id. A
                // profile with no map entry still gets a row, with an empty list and hasItems
                // false.
                Iterator it = ((List) this.captured0).iterator();
                while (it.hasNext()) {
                    ProfileUi profileUi = (ProfileUi) it.next();
                    List list = (List) map.get(profileUi.getId());
                    if (list == null) {
                        list = EmptyListHolder.EMPTY;
                    }
                    MutableState selectedState = this.stateValue;
                    // A row is selected when its id equals the value of the selected state.
                    boolean isSelected = Intrinsics.areEqual((String) selectedState.getValue(), profileUi.getId());
                    boolean hasItems = !list.isEmpty();
                    ListScope.item(listScope, "profile_" + profileUi.getId(), new ComposableLambda(1146556424, new RulesetItemContent(hasItems, isSelected, profileUi, selectedState, list, (String) this.captured1, (l8.c_2) this.captured3, (ActionCallback) this.captured4), true), 2);
                }
                // Second pass: collects map keys that are missing from the known id set, so those
                // groups still get rows.
                Set<String> keySet = map.keySet();
                ArrayList arrayList = new ArrayList();
                for (String profileId : keySet) {
                    if (!((Set) this.captured5).contains(profileId)) {
                        arrayList.add(profileId);
                    }
                }
                // Groups whose profile is no longer in the known set, in sorted order
                for (String unknownId : (List<String>) CollectionUtils.sortedCopy(arrayList)) {
                    List unknownList = (List) ((Map) this.captured2).get(unknownId);
                    if (unknownList == null) {
                        unknownList = EmptyListHolder.EMPTY;
                    }
                    MutableState selectedState = this.stateValue;
                    boolean isSelected = Intrinsics.areEqual((String) selectedState.getValue(), unknownId);
                    boolean hasItems = !unknownList.isEmpty();
                    // The "unknown_" prefix keeps these keys apart from the "profile_" keys,
                    // because lazy-list keys must be unique. One id can appear in both passes:
                    // with profiles [a], known set {} and map {a: ...}, rows "profile_a" and
                    // "unknown_a" are both added.
                    ListScope.item(listScope, ComposeNodeLinker.concat("unknown_", unknownId), new ComposableLambda(-350112183, new RulesetItemContent(hasItems, isSelected, unknownId, selectedState, unknownList, (String) this.captured1, (l8.c_2) this.captured3, (ActionCallback) this.captured4), true), 2);
                }
                return Unit.INSTANCE;
            case 1:
                ProfileUi taskInput = (ProfileUi) arg;
                taskInput.getClass();
                MutableState outboundState = this.stateValue;
                Outbound outbound = (Outbound) outboundState.getValue();
                // When no outbound is chosen, the visibility state is still set to false, so the
                // dialog closes either way but no task runs.
                if (outbound != null) {
                    ((MutableState) this.captured2).setValue(Boolean.FALSE);
                    // Launches ProfileTask on the service scope with the profile, settings store,
                    // chosen outbound, context, text and owner; the call returns before the task
                    // finishes.
                    CoroutineScopes.launch(3, null, new ProfileTask(taskInput, (AppSettingsStore) this.captured3, outbound, (Context) this.captured4, (String) this.captured1, (ComposeOwner) this.captured5, null), (ServiceScope) this.captured0);
                } else {
                    ((MutableState) this.captured2).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                ListScope itemsScope = (ListScope) arg;
                itemsScope.getClass();
                // The list is read once, and the item count, keys, content types and row content
                // all use this same list.
                List items = (List) ((MutableState2) this.captured0).getValue();
                ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2(5);
                int size = items.size();
                // Item keys come from BooleanStateUtil and content types from ItemTypeLambda, both
                // built over this list.
                BooleanStateUtil booleanStateUtil = new BooleanStateUtil(screenContentLambda2, 4, items);
                ItemTypeLambda itemTypeLambda = new ItemTypeLambda(17, items);
                NodeListItemContent nodeListItemContent = new NodeListItemContent(items, (MutableState2) this.captured2, (MutableState2) this.captured1, (NodeTestViewModel) this.captured3, (ComposeOwner) this.captured4, (ServiceScope) this.captured5, this.stateValue);
                itemsScope.items(size, booleanStateUtil, itemTypeLambda, new ComposableLambda(-1091073711, nodeListItemContent, true));
                return Unit.INSTANCE;
            default:
                String input = (String) arg;
                input.getClass();
                boolean contains = HtmlParser.contains(input, "://", false);
                MutableState dialogState = this.stateValue;
                Context context = (Context) this.captured0;
                String linkMessage = (String) this.captured1;
                if (contains) {
                    context.getClass();
                    linkMessage.getClass();
                    if (!HtmlParser.isBlank(linkMessage)) {
                        TextBuilder.show(context, linkMessage, 1, new Handler(Looper.getMainLooper()));
                    }
                } else {
                    // Otherwise the tile source's current candidate supplies the text; a missing
                    // candidate or a null text becomes "" and counts as blank.
                    ImportCandidate current = ((TileSource) this.captured2).current();
                    String currentText = current != null ? current.text : null;
                    if (currentText == null) {
                        currentText = "";
                    }
                    if (!HtmlParser.isBlank(currentText)) {
                        ConnectionViewModel connectionViewModel = (ConnectionViewModel) this.captured3;
                        String fallbackName = (String) this.captured4;
                        // A blank name falls back to fallbackName, so input "  " together with
                        // non-blank current text applies the profile under fallbackName.
                        if (HtmlParser.isBlank(input)) {
                            input = fallbackName;
                        }
                        ConnectionViewModel.applyProfile(connectionViewModel, input, currentText);
                        // The dialog closes only on this path; both message paths leave it open.
                        dialogState.setValue(Boolean.FALSE);
                    } else {
                        context.getClass();
                        String emptyMessage = (String) this.captured5;
                        emptyMessage.getClass();
                        // When there is no usable text, emptyMessage is shown unless it is blank.
                        if (!HtmlParser.isBlank(emptyMessage)) {
                            TextBuilder.show(context, emptyMessage, 1, new Handler(Looper.getMainLooper()));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
