/*
 * Callbacks from a MenuModel for an item selection, which returns a boolean, and for menu close.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuClosed(MenuModel menu);
}
