/*
 * Adds one keyed entry to the given scope for each id in profileIds, in list order, each built as
 * a ProfileGroupSection. For every id it looks up that id's items and display name in the two maps
 * and checks the id against the current selectedProfile value. It then hands these to the section
 * along with sectionItems, onAction and the selection state itself.
 */
package app.ui.rules;

import java.util.List;
import java.util.Map;

public final class ProfileListUpdater implements l8.c_2 {
    public final List profileIds;
    public final Map itemsByProfile;
    public final Map profileNames;
    public final s0.s0_2 selectedProfile;
    public final List sectionItems;
    public final l8.e_2 onAction;

    public ProfileListUpdater(List profileIds, Map itemsByProfile, Map profileNames, s0.s0_2 selectedProfile, List sectionItems, l8.e_2 onAction) {
        this.profileIds = profileIds;
        this.itemsByProfile = itemsByProfile;
        this.profileNames = profileNames;
        this.selectedProfile = selectedProfile;
        this.sectionItems = sectionItems;
        this.onAction = onAction;
    }

    @Override
    public Object k(Object obj) {
        z.g_2 scope = (z.g_2) obj;
        scope.getClass();
        for (final String profileId : (List<String>) this.profileIds) {
            List items = (List) this.itemsByProfile.get(profileId);
            // An id that is absent from itemsByProfile, or mapped to null, gets y7.r_2.d instead,
            // so the section is never handed a null list.
            if (items == null) {
                items = y7.r_2.d;
            }
            final List list = items;
            final s0.s0_2 mutableState = this.selectedProfile;
            final List list2 = this.sectionItems;
            final l8.e_2 action = this.onAction;
            // The selection is compared once, when k runs, so this flag reflects the state at that
            // moment.
            final boolean isSelected = m8.k_2.a((String) mutableState.getValue(), profileId);
            String name = (String) this.profileNames.get(profileId);
            // An id that has no entry in profileNames falls back to a fixed placeholder label.
            if (name == null) {
                name = "未知订阅";
            }
            final String profileName = name;
            z.g_2.m(scope, a5.a_2.r("profile_", profileId), new a1.c_2(2010897369, new ProfileGroupSection(profileName, list, isSelected, profileId, list2, action, mutableState), true), 2);
        }
        return x7.m_2.a;
    }
}
