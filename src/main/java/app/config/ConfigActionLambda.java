/*
 * Packs twelve unrelated callbacks into one class. The constructor captures up to three objects
 * and a case number. k casts those objects, and its own argument, to the types the chosen case
 * needs before it acts. Depending on the case, it removes a finished job from a store, builds list
 * rows, applies a choice picked by index and then sets a shared state to false, turns auto-update
 * on or off with a permission request, switches the selected profile, opens a node-creation route,
 * starts an import from a Uri, or changes the app language. Every case returns x7.m_2.a.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.network.LocationPermissions;
import app.settings.SettingsTask;
import app.ralsavo.remote.ServiceState;
import app.tasks.LaunchTask;
import app.lists.ItemProvider;
import app.ui.keys.IndexedKeyLambda;
import app.ui.lists.ListItemLambda;
import app.ui.nodes.NodeIndexedKeyLambda;
import app.ui.nodes.NodeKeySelector;
import app.vpn.TextBuilder;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppLanguage;
import com.brivetia.ralsavo.model.NodeSortType;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.ProfileTask;
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConfigActionLambda implements l8.c_2 {
    /**
     * The three captured objects mean something different in each case, and k casts them as that
     * case needs, so a mismatched case number throws ClassCastException.
     */
    public final Object primary;
    public final int caseIndex;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Arguments arrive as primary, secondary, tertiary, then caseIndex, which differs from the
     * field order.
     */
    public ConfigActionLambda(Object primary, Object secondary, Object tertiary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object k(Object obj) {
        // caseIndex selects which callback this instance stands for.
        switch (this.caseIndex) {
            case 0: {
                NodeListStoreBase store = (NodeListStore) primary;
                String str = (String) secondary;
                w8.s1_2 job = (w8.s1_2) tertiary;
                Throwable th = (Throwable) obj;
                // Map.remove(key, value) drops the entry only while str still maps to this job, so
                // a newer job stored under the same key stays in place.
                store.activeJobs.remove(str, job);
                return x7.m_2.a;
            }
            case 1: {
                List list = (List) primary;
                s0.s0_2 mutableState = (s0.s0_2) secondary;
                PackageManager packageManager = (PackageManager) tertiary;
                z.g_2 lazyColumn = (z.g_2) obj;
                ItemKeySelector keySelector = new ItemKeySelector(25);
                // The row count, key lambda, content-type provider and item lambda are all built
                // over the same list and passed to lazyColumn.n together.
                int size = list.size();
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(keySelector, 26, list);
                ItemProvider contentType = new ItemProvider(2, list);
                ListItemLambda itemContent = new ListItemLambda(list, mutableState, packageManager, 1);
                lazyColumn.n(size, keyLambda, contentType, new a1.c_2(-632812321, itemContent, true));
                return x7.m_2.a;
            }
            case 2: {
                l8.c_2 onSelect = (l8.c_2) primary;
                List list = (List) secondary;
                s0.s0_2 mutableState = (s0.s0_2) tertiary;
                // obj is an index into list, and an index outside 0..size-1 makes list.get throw
                // before the state is reset. The selection callback runs first, and only then is
                // the state set to false.
                onSelect.k(list.get((Integer) obj));
                mutableState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            }
            case 3: {
                List list = (List) primary;
                Set set = (Set) secondary;
                s0.s0_2 mutableState = (s0.s0_2) tertiary;
                z.g_2 lazyColumn = (z.g_2) obj;
                int size = list.size();
                ItemProvider contentType = new ItemProvider(10, list);
                // No key lambda is passed for this list, and mutableState must also be a
                // runtime.MutableStateHolder or the cast throws.
                ListItemLambda itemContent = new ListItemLambda(list, set, (runtime.MutableStateHolder) mutableState);
                lazyColumn.n(size, null, contentType, new a1.c_2(-632812321, itemContent, true));
                return x7.m_2.a;
            }
            case 4: {
                RuleSetViewModel appSettingsViewModel = (RuleSetViewModel) primary;
                Context context = (Context) secondary;
                c.g_2 permissionLauncher = (c.g_2) tertiary;
                // false always disables auto-update. true enables it only when location
                // permissions are already held; otherwise it requests them and leaves the setting
                // unchanged here.
                if (!((Boolean) obj).booleanValue()) {
                    appSettingsViewModel.setAutoUpdateEnabled(false);
                } else {
                    LocationPermissions locationPermissions = LocationPermissions.INSTANCE;
                    if (LocationPermissions.hasLocationPermissions(context)) {
                        appSettingsViewModel.setAutoUpdateEnabled(true);
                    } else {
                        permissionLauncher.a(LocationPermissions.requiredPermissions());
                    }
                }
                return x7.m_2.a;
            }
            case 5: {
                s0.z1_2 profilesState = (s0.s0_2) primary;
                ProfilesViewModel profilesViewModel = (ProfilesViewModel) secondary;
                s0.s0_2 mutableState = (s0.s0_2) tertiary;
                // obj indexes the current profiles list. A null result skips the selection, but
                // the state below is still set to false.
                ProfileUi profileUi = (ProfileUi) y7.k_2.g0((Integer) obj, (List) profilesState.getValue());
                if (profileUi != null) {
                    String id = profileUi.getId();
                    if (id != null) {
                        // The profile is selected first, then the view model's own profile list is
                        // searched in order for an entry with the same id.
                        profilesViewModel.configRepository.selectProfile(id, null);
                        Iterator iterator = ((Iterable) profilesViewModel.profiles.d.getValue()).iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!m8.k_2.a(((ProfileUi) found).getId(), id));
                        ProfileUi selected = (ProfileUi) found;
                        String name;
                        if (selected != null) {
                            name = selected.getName();
                        } else {
                            name = null;
                        }
                        // A LaunchTask carrying the profile's name is passed with the view model's
                        // scope only when a matching profile has a name that u8.j.h0 does not
                        // reject.
                        if (name != null && !u8.j.h0(name)) {
                            g4.a_2 scope = androidx.lifecycle.o0_2.j(profilesViewModel);
                            w8.c0_2.w(3, null, new LaunchTask(profilesViewModel, name, null, 7), scope);
                        }
                        // While the service is running or starting, a ProfileTask for the same id
                        // is also passed on the same scope.
                        if ((Boolean) ServiceState.isRunning.d.getValue() || (Boolean) ServiceState.isStarting.d.getValue()) {
                            g4.a_2 scope = androidx.lifecycle.o0_2.j(profilesViewModel);
                            w8.c0_2.w(3, null, new ProfileTask(profilesViewModel, id, null, 1), scope);
                        }
                    }
                }
                // Reached for every index, whether a profile was found or not.
                mutableState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            }
            case 6: {
                List list = (List) primary;
                String selectedTag = (String) secondary;
                l8.c_2 onSelect = (l8.c_2) tertiary;
                z.g_2 lazyColumn = (z.g_2) obj;
                NodeKeySelector keySelector = new NodeKeySelector(10);
                int size = list.size();
                // Same shape as case 1, but the item lambda also gets the selected tag and the
                // onSelect callback.
                NodeIndexedKeyLambda keyLambda = new NodeIndexedKeyLambda(keySelector, 3, list);
                ItemProvider contentType = new ItemProvider(16, list);
                ListItemLambda itemContent = new ListItemLambda(list, selectedTag, onSelect, 3);
                lazyColumn.n(size, keyLambda, contentType, new a1.c_2(-632812321, itemContent, true));
                return x7.m_2.a;
            }
            case 7: {
                NodeTestViewModel nodeTestViewModel = (NodeTestViewModel) primary;
                List list = (List) secondary;
                s0.s0_2 mutableState = (s0.s0_2) tertiary;
                // The chosen element must be an x7.f_2 whose e field holds a NodeSortType, or the
                // casts throw.
                nodeTestViewModel.setSortType((NodeSortType) ((x7.f_2) list.get((Integer) obj)).e);
                mutableState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            }
            case 8: {
                i4.a0_2 navController = (i4.a0_2) primary;
                List list = (List) secondary;
                s0.s0_2 mutableState = (s0.s0_2) tertiary;
                String route = (String) list.get((Integer) obj);
                // The picked string is appended to the route prefix, so an element "abc" yields
                // "node_create/abc".
                i4.a0_2.l(navController, "node_create/".concat(route), null, 6);
                mutableState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            }
            case 9: {
                List list = (List) primary;
                List selectedList = (List) secondary;
                l8.e_2 onItem = (l8.e_2) tertiary;
                z.g_2 lazyColumn = (z.g_2) obj;
                NodeKeySelector keySelector = new NodeKeySelector(15);
                int size = list.size();
                NodeIndexedKeyLambda keyLambda = new NodeIndexedKeyLambda(keySelector, 5, list);
                ItemProvider contentType = new ItemProvider(18, list);
                // Same shape as case 6, with selectedList and onItem given to the item lambda
                // instead of a tag and onSelect.
                ListItemLambda itemContent = new ListItemLambda(list, selectedList, onItem, 4);
                lazyColumn.n(size, keyLambda, contentType, new a1.c_2(-632812321, itemContent, true));
                return x7.m_2.a;
            }
            case 10: {
                w8.b0_2 scope = (w8.b0_2) primary;
                Context context = (Context) secondary;
                ConnectionViewModel importViewModel = (ConnectionViewModel) tertiary;
                Uri uri = (Uri) obj;
                // A null Uri does nothing. Otherwise the context, the Uri and the view model go
                // into a LaunchTask on the captured scope.
                if (uri != null) {
                    w8.c0_2.w(3, null, new LaunchTask(context, uri, importViewModel, null, 26), scope);
                }
                return x7.m_2.a;
            }
            // Handles caseIndex 11 and any other value not listed above.
            default: {
                RuleSetViewModel appSettingsViewModel = (RuleSetViewModel) primary;
                Context context2 = (Context) secondary;
                s0.s0_2 mutableState2 = (s0.s0_2) tertiary;
                int intValue = (Integer) obj;
                // obj indexes AppLanguage entries in declaration order, and an out-of-range index
                // throws before anything is saved.
                AppLanguage appLanguage = (AppLanguage) ((e8.b_2) AppLanguage.getEntries()).get(intValue);
                g4.a_2 scope = androidx.lifecycle.o0_2.j(appSettingsViewModel);
                w8.c0_2.w(3, null, new SettingsTask(appSettingsViewModel, appLanguage, null, 18), scope);
                // The state is set to false right after the SettingsTask is passed on and before
                // the toast is shown.
                mutableState2.setValue(Boolean.FALSE);
                String restartNeeded = context2.getString(R.string.settings_restart_needed);
                // The restart notice is shown only when the string resource passes the u8.j.h0
                // check, through a Handler bound to the main looper.
                if (!u8.j.h0(restartNeeded)) {
                    TextBuilder.showToast(context2, restartNeeded, 2, new Handler(Looper.getMainLooper()));
                }
                return x7.m_2.a;
            }
        }
    }
}
