/*
 * Builds the node editing screen. It gets the settings store for the current context and reads its
 * nodes, groups, activeProfile and profiles through s0.d_2.v. Unless a node is being created by
 * name, it finds the node whose id matches nodeId, and it holds the form in state kept through
 * contentSaver. A fill task is rebuilt when its inputs change, a profile picker sheet appears
 * while its flag is true, and a scaffold hosts ContentScaffold and ProbeStrategy, which share the
 * same form state. PaddedText and stripHostHeader are independent helpers.
 */
package app.ui.rules;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.config.AppSettingsStore;
import app.config.LambdaHandler;
import app.config.ServiceProvider;
import app.ui2.ComposableAdapter;
import app.ui2.ItemRowHelper;
import app.ui2.OutboundFillCoroutine;
import app.ui2.ProfileSyncAction;
import app.ui2.TextLabel;
import app.ui2.ValueMapper;

import com.google.gson.Gson;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class NodeScreens extends NodeScreenParts {
    public static final Gson gson = new Gson();
    public static final j5.e_2 contentSaver;

    static {
        ScheduledRuleSetJob saveLambda = new ScheduledRuleSetJob(4);
        ValueMapper restoreLambda = new ValueMapper(14);
        j5.e_2 unusedSaver = b1.p_2.a;
        // contentSaver is the saver passed to o8.a_2.L for formState, so changing
        // ScheduledRuleSetJob mode 4 or ValueMapper mode 14 changes how the form state is kept.
        contentSaver = new j5.e_2(saveLambda, 1, restoreLambda);
    }

    public static final void CreatedNodeScreen(final i4.a0_2 navManager, final String nodeId, String nodeName, s0.o_2 $composer, final int $changed, int defaultBits) {
        s0.n0_2 policy = s0.n0_2.i;
        $composer.W(-330277276);
        // navManager contributes 4 when h() reports it changed and 2 otherwise. nodeId adds 32 or
        // 16 only when the caller left the bits masked by 48 at zero.
        int $dirty = $changed | ($composer.h(navManager) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= $composer.f(nodeId) ? 32 : 16;
        }
        String nodeName2;
        // Bit 4 of defaultBits marks nodeName as omitted. Its slot then gets 384, and the body
        // swaps in "" for it.
        if ((defaultBits & 4) != 0) {
            $dirty |= 384;
            nodeName2 = nodeName;
        } else {
            nodeName2 = nodeName;
            $dirty |= $composer.f(nodeName) ? 256 : 128;
        }
        // 147 covers bits 1, 2, 16 and 128. For the result to equal 146, navManager must have
        // added 2, nodeId 16, and nodeName 128 or the defaulted 384, so any argument marked 4, 32
        // or 256 forces the body to run.
        if (($dirty & 147) == 146 && $composer.C()) {
            $composer.P();
        } else {
            if ((defaultBits & 4) != 0) {
                nodeName2 = "";
            }
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            Object obj = $composer.L();
            s0.n0_2 empty = s0.l_2.a;
            // getInstance runs only when L() returns the empty marker s0.l_2.a. Its result goes to
            // d0, and later passes read it back through L().
            if (obj == empty) {
                obj = AppSettingsStore.Companion.getInstance(context);
                $composer.d0(obj);
            }
            AppSettingsStore settingsRepository = (AppSettingsStore) obj;
            Object obj2 = $composer.L();
            if (obj2 == empty) {
                s0.v_2 holder = new s0.v_2(s0.d_2.z($composer));
                $composer.d0(holder);
                obj2 = holder;
            }
            b9.e_2 coroutineScope = ((s0.v_2) obj2).d;
            // For example, nodeId "" with nodeName "Home" gives true, and then selectedNode stays
            // null. nodeId "" with the default "" gives false.
            boolean createByName = nodeId.length() == 0 && nodeName2.length() > 0;
            boolean settingsChanged = $composer.h(settingsRepository);
            Object effect = $composer.L();
            // A new LambdaHandler is made whenever h() reports a different settings store, so the
            // handler given to s0.d_2.d captures the current store.
            if (settingsChanged || effect == empty) {
                effect = new LambdaHandler(settingsRepository, 27);
                $composer.d0(effect);
            }
            s0.d_2.d(settingsRepository, (l8.c_2) effect, $composer);
            y7.r_2 initialList = y7.r_2.d;
            s0.s0_2 nodes = s0.d_2.v(settingsRepository.nodes, initialList, null, $composer, 48, 2);
            s0.s0_2 groups = s0.d_2.v(settingsRepository.groups, initialList, null, $composer, 48, 2);
            // Unlike the lists, which start as y7.r_2.d, activeProfile starts from null, so
            // storageProfile's value may be null.
            s0.s0_2 storageProfile = s0.d_2.v(settingsRepository.activeProfile, null, null, $composer, 48, 2);
            NodeUi selectedNode = null;
            // No lookup when only a name is given
            if (!createByName) {
                // Picks the first node for which m8.k_2.a(getId(), nodeId) holds. With no match,
                // selectedNode stays null when it is passed to ProbeStrategy.
                Iterator it = ((List) nodes.getValue()).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (m8.k_2.a(((NodeUi) next).getId(), nodeId)) {
                            selectedNode = (NodeUi) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            s0.s0_2 profiles = s0.d_2.v(settingsRepository.profiles, initialList, null, $composer, 48, 2);
            Object formInit = $composer.L();
            if (formInit == empty) {
                formInit = new ServiceProvider(16);
                $composer.d0(formInit);
            }
            // The array of nodeId and nodeName2 is passed along with contentSaver and the
            // ServiceProvider made once above.
            final s0.s0_2 formState = (s0.s0_2) o8.a_2.L(new Object[]{nodeId, nodeName2}, contentSaver, (l8.a_2) formInit, $composer, 3072, 4);
            Object sheetObj = $composer.L();
            if (sheetObj == empty) {
                // The sheet and dialog flags both start FALSE and transportTab starts null, all
                // under policy s0.n0_2.i.
                sheetObj = s0.d_2.M(Boolean.FALSE, policy);
                $composer.d0(sheetObj);
            }
            final s0.s0_2 showCreateGroupSheet = (s0.s0_2) sheetObj;
            Object dialogObj = $composer.L();
            if (dialogObj == empty) {
                dialogObj = s0.d_2.M(Boolean.FALSE, policy);
                $composer.d0(dialogObj);
            }
            final s0.s0_2 showUserAgentDialog = (s0.s0_2) dialogObj;
            Object tabObj = $composer.L();
            if (tabObj == empty) {
                tabObj = s0.d_2.M(null, policy);
                $composer.d0(tabObj);
            }
            final s0.s0_2 transportTab = (s0.s0_2) tabObj;
            Object[] objArr2 = {nodeId, nodeName2, (List) nodes.getValue(), (List) groups.getValue()};
            // (dirty & 896) == 256 holds only when f(nodeName) reported a change; a defaulted name
            // gives 384 & 896 = 384. (dirty & 112) == 32 does the same for nodeId.
            boolean invalid = $composer.f(formState) | $composer.g(createByName) | ($dirty & 896) == 256 | $composer.h(settingsRepository) | ($dirty & 112) == 32;
            Object fillTask = $composer.L();
            if (invalid || fillTask == empty) {
                fillTask = new OutboundFillCoroutine(createByName, nodeName2, settingsRepository, nodeId, formState, null);
                $composer.d0(fillTask);
            }
            // The fill task is passed together with an array of nodeId, nodeName2 and the current
            // node and group lists.
            s0.d_2.h(objArr2, (l8.e_2) fillTask, $composer);
            final String groupCreated = n9.l_2.J(R.string.node_created, $composer);
            // Each branch opens a group with its own key through U, and the single p(false) after
            // the if closes it, so each branch must keep that pairing.
            if ((Boolean) showCreateGroupSheet.getValue()) {
                $composer.U(482247522);
                List value = (List) profiles.getValue();
                // showCreateGroupSheet is left out of this check because that flag was stored once
                // above and never replaced.
                boolean sheetInvalid = $composer.f(formState) | $composer.h(coroutineScope) | $composer.h(settingsRepository) | $composer.h(context) | $composer.f(groupCreated) | $composer.h(navManager);
                Object onSelect = $composer.L();
                if (sheetInvalid || onSelect == empty) {
                    onSelect = new ProfileSyncAction(coroutineScope, (runtime.MutableState) formState, (runtime.MutableState) showCreateGroupSheet, settingsRepository, context, groupCreated, navManager);
                    $composer.d0(onSelect);
                }
                Object onDismiss = $composer.L();
                if (onDismiss == empty) {
                    // Built only once, since its sole capture is the stored flag.
                    onDismiss = new BooleanStateSetter(showCreateGroupSheet, 24);
                    $composer.d0(onDismiss);
                }
                ItemRowHelper.ProfilePickerSheet(value, (l8.c_2) onSelect, (l8.a_2) onDismiss, $composer, 384);
            } else {
                $composer.U(473229374);
            }
            $composer.p(false);
            y.y_2 windowInsets = new y.y_2();
            long background = ((p0.w0_2) $composer.k(p0.y0_2.a)).n;
            // Both lambdas are wrapped by a1.h_2.b with fixed keys. ProbeStrategy receives
            // formState in its first two positions and the dialog and tab states as well.
            p0.c4_2.a(null,
                    a1.h_2.b(991090720, new ContentScaffold(context, coroutineScope, settingsRepository, navManager, nodeId, formState, showCreateGroupSheet, createByName), $composer),
                    null, null, null, 0, background, 0L, windowInsets,
                    a1.h_2.b(183054133, new ProbeStrategy(formState, formState, groups, profiles, nodes, selectedNode, storageProfile, transportTab, showUserAgentDialog), $composer),
                    $composer, 805306416, 189);
        }
        s0.f1_2 endRestartGroup = $composer.u();
        // u() may return null. Otherwise its d gets a ComposableAdapter with the same arguments
        // and mode 1, and nodeName2 there is already "" when nodeName was defaulted.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableAdapter(navManager, nodeId, nodeName2, $changed, defaultBits, 1);
        }
    }

    public static final void PaddedText(String str, s0.o_2 $composer, int $changed) {
        $composer.W(-108961995);
        int $dirty = $changed | ($composer.f(str) ? 4 : 2);
        // Takes the P() path only when str's bits equal 2 and C() returns true. $dirty & 14 later
        // forwards str's bits to p0.g5_2.b.
        if (($dirty & 3) == 2 && $composer.C()) {
            $composer.P();
        } else {
            m2.i0_2 contentInsets = ((p0.l5_2) $composer.k(p0.m5_2.a)).m;
            long color = ((p0.w0_2) $composer.k(p0.y0_2.a)).s;
            float padDp = 8;
            // The padding call gets 8 as its first and fourth floats and 0 for the two between.
            p0.g5_2.b(str, androidx.compose.foundation.layout.a_2.n(e1.n_2.a, padDp, 0.0f, 0.0f, padDp, 6), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, contentInsets, $composer, $dirty & 14, 0, 65528);
        }
        s0.f1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextLabel(str, $changed, 4);
        }
    }

    // Copies the headers without any "Host" entry; null when nothing is left
    public static final LinkedHashMap stripHostHeader(Map headers) {
        // A null map and a map with nothing left both give null, never an empty map.
        if (headers != null) {
            LinkedHashMap result = new LinkedHashMap();
            Iterator it = headers.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry next = (Map.Entry) it.next();
                // Keys are cast to String, so a key of another type throws ClassCastException.
                // LinkedHashMap keeps the kept entries in iteration order.
                if (!u8.q_2.P((String) next.getKey(), "Host", true)) {
                    result.put(next.getKey(), next.getValue());
                }
            }
            if (!result.isEmpty()) {
                return result;
            }
            return null;
        }
        return null;
    }
}
