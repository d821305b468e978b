/*
 * Turns the settings repository's node filter, sort type and custom order flows into StateFlows
 * collected in the given scope. Their current values can then be read without suspending. Until
 * the repository emits, they hold a fresh NodeFilter, NodeSortType.DEFAULT and an empty list.
 */
package unnamed;

import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.model.NodeSortType;
import com.brivetia.ralsavo.repository.SettingsRepository;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class NodeFilterState {
   public final StateFlow nodeFilter;
   public final StateFlow nodeSortType;
   public final StateFlow customNodeOrder;
   public static final ActiveGroupHolder holder = new ActiveGroupHolder();
   public static volatile NodeFilterState instance;

   public NodeFilterState(SettingsRepository repository, LifecycleBoundScope scope) {
      Flow nodeFilterFlow = repository.getNodeFilterFlow();
      SharingStarted.Companion companion = SharingStarted.Companion_2;
      // Eager sharing starts collection at construction and keeps it running for the scope's life,
      // even with no subscribers.
      this.nodeFilter = FlowKt.stateIn(nodeFilterFlow, scope, companion.getEagerly(), new NodeFilter(null, null, null, null, 15, null));
      this.nodeSortType = FlowKt.stateIn(repository.getNodeSortType(), scope, companion.getEagerly(), NodeSortType.DEFAULT);
      this.customNodeOrder = FlowKt.stateIn(repository.getCustomNodeOrder(), scope, companion.getEagerly(), CollectionsKt.emptyList());
   }
}
