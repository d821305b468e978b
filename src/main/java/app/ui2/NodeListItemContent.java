/*
 * Renders one row of a lazy list for a given index, in one of two variants fixed by the
 * constructor: node rows with a single selection click, or hub rule-set rows with two download
 * actions. Each call receives an item scope, the row index, the composer and a change-flag word.
 * It decides from these whether the row can be skipped, and otherwise reads the row at that index
 * from $rows. Click actions are kept in the composer's remembered slots and rebuilt only when
 * their inputs change, so recompositions reuse the same callback objects.
 */
package app.ui2;

import android.content.Context;

import app.background.ItemScope;
import app.ui.rules.RuleSetDownloadAction;
import app.ui.rules.RuleSetRow;
import kotlin.Unit;
import com.brivetia.ralsavo.model.HubRuleSet;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.List;
import java.util.Set;

import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.Function4;
import jvm.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import lazy.ScrollState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState2;

public final class NodeListItemContent extends FunctionBase implements Function4 {
    public final int classId;
    /**
     * Holds the onClick ActionCallback for classId 0, and for classId 1 a MutableState2 whose
     * value is read as a Set of names.
     */
    public final Object $downloadModel;
    /**
     * Holds the selected node id (a String) for classId 0 and the RuleSetViewModel for classId 1.
     */
    public final Object $installedArtifacts;
    /**
     * Holds the onSelect callback for classId 0 and the Context for classId 1.
     */
    public final Object $onDownload;
    public final List $rows;
    /**
     * Membership in this set is tested by node id in variant 0 and by rule-set name in variant 1.
     */
    public final Set $selectedIds;

    public NodeListItemContent(List list, String selectedId, Set set, ComposeFunction1 onSelect, ActionCallback onClick) {
        // The 4 given to the base matches the four arguments that invoke takes.
        super(4);
        this.classId = 0;
        this.$rows = list;
        this.$installedArtifacts = selectedId;
        this.$selectedIds = set;
        this.$onDownload = onSelect;
        this.$downloadModel = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                ScrollState scrollState = (ScrollState) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits 2 and 4 describe the first argument. If the caller set neither, the
                // composer is asked, and 4 marks it as changed while 2 marks it as unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(scrollState) ? 4 : 2;
                }
                // Bits 16 and 32 do the same for the index. For example, with incoming flags 128
                // and both inputs unchanged, the word becomes 128|2|16 = 146. Since 146 & 147
                // equals 146, the row is skipped when the composer allows it; a changed bit or bit
                // 1 forces a render.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changedInt(intValue) ? 32 : 16;
                }
                // Skip the item when its inputs are unchanged and skipping is allowed
                if ((intValue2 & 147) != 146 || !composer.getSkipping()) {
                    // The index alone picks the row, so an index outside $rows throws
                    // IndexOutOfBoundsException.
                    NodeUi nodeUi = (NodeUi) this.$rows.get(intValue);
                    composer.startReplaceGroup(-1220844166);
                    // Intrinsics.areEqual tolerates null, so a null selected id matches only a
                    // node whose id is also null.
                    boolean isSelected = Intrinsics.areEqual(nodeUi.getId(), (String) this.$installedArtifacts);
                    boolean contains = this.$selectedIds.contains(nodeUi.getId());
                    ComposeFunction1 onSelect = (ComposeFunction1) this.$onDownload;
                    // The non-short-circuit | makes every composer.changed call run, so each input
                    // is checked and recorded even after an earlier one reports a change.
                    boolean changedSelect = composer.changed(onSelect) | composer.changed(nodeUi);
                    ActionCallback onClick = (ActionCallback) this.$downloadModel;
                    boolean changedAny = changedSelect | composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when onSelect, the node or onClick changed, or when
                    // the slot still holds EMPTY on first use; otherwise the stored action is
                    // reused.
                    if (changedAny || remembered == ComposerEmpty.EMPTY) {
                        // classId 2 makes ClickAction pass the node's id to onSelect and then run
                        // onClick.
                        remembered = new ClickAction(onSelect, nodeUi, onClick, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    ScreenComposables.nodeRow(nodeUi, isSelected, contains, (ActionCallback) remembered, composer, 0);
                    // This closes the replace group opened above, and the start and end must stay
                    // paired on this path.
                    composer.end(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ItemScope itemScope = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(itemScope) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changedInt(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) != 146 || !composer2.getSkipping()) {
                    HubRuleSet hubRuleSet = (HubRuleSet) this.$rows.get(intValue3);
                    composer2.startReplaceGroup(1229002663);
                    // The first flag for the row is whether the rule set's name is in the state's
                    // current Set, read fresh on each render.
                    boolean contains2 = ((Set) ((MutableState2) this.$downloadModel).getValue()).contains(hubRuleSet.getName());
                    boolean contains3 = this.$selectedIds.contains(hubRuleSet.getName());
                    // Each of the three inputs is checked with the non-short-circuit |, so all of
                    // them are recorded every time.
                    boolean changedFirst = composer2.changedInstance((RuleSetViewModel) this.$installedArtifacts) | composer2.changedInstance(hubRuleSet) | composer2.changedInstance((Context) this.$onDownload);
                    Object rememberedFirst = composer2.rememberedValue();
                    if (changedFirst || rememberedFirst == ComposerEmpty.EMPTY) {
                        // Variant 0 of RuleSetDownloadAction becomes the row's first action, and
                        // variant 1 below becomes the second.
                        rememberedFirst = new RuleSetDownloadAction((RuleSetViewModel) this.$installedArtifacts, hubRuleSet, (Context) this.$onDownload, 0);
                        composer2.updateRememberedValue(rememberedFirst);
                    }
                    ActionCallback firstAction = (ActionCallback) rememberedFirst;
                    // The same three checks repeat for the second remembered slot. The two blocks
                    // must keep this order so that each reads back the action it stored.
                    boolean changedSecond = composer2.changedInstance((RuleSetViewModel) this.$installedArtifacts) | composer2.changedInstance(hubRuleSet) | composer2.changedInstance((Context) this.$onDownload);
                    Object rememberedSecond = composer2.rememberedValue();
                    if (changedSecond || rememberedSecond == ComposerEmpty.EMPTY) {
                        rememberedSecond = new RuleSetDownloadAction((RuleSetViewModel) this.$installedArtifacts, hubRuleSet, (Context) this.$onDownload, 1);
                        composer2.updateRememberedValue(rememberedSecond);
                    }
                    // Arguments are passed as: rule set, membership in the state's set, first
                    // action, second action, then membership in $selectedIds.
                    RuleSetRow.render(hubRuleSet, contains2, firstAction, (ActionCallback) rememberedSecond, contains3, composer2, 0);
                    composer2.end(false);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets classId 1 and reuses the shared fields for the rule-set variant. The MutableState2
     * value must be a Set, because the render path casts it.
     */
    public NodeListItemContent(List list, Set set, RuleSetViewModel ruleSetViewModel, Context context, MutableState2 mutableState2) {
        super(4);
        this.classId = 1;
        this.$rows = list;
        this.$selectedIds = set;
        this.$installedArtifacts = ruleSetViewModel;
        this.$onDownload = context;
        this.$downloadModel = mutableState2;
    }
}
