/*
 * Rebuilds an Android Menu from the model returned by params. Text items become grouped actions,
 * smart items become text-assist entries, and separators start new groups. Position advances only
 * when an item is added and sets that item's order. Click handling is passed to MenuClickListener
 * and RemoteActionClickListener. When no model is available, it returns false without touching the
 * menu.
 */
package unnamed

import android.app.RemoteAction
import android.os.Build
import android.view.Menu
import android.view.View

// Builds the text selection menu (Cut, Copy, Paste, etc.) from the current menu model
class TextActionMenuPopulator(
    val closestMatch: TextActionHost,
    val params: MenuModelProvider,
    val colors: MenuModelProvider,
    val view: View
) : MenuProvider {

    override fun populateMenu(menu: Menu): Boolean {
        // Returning before clear leaves any existing entries in place when there is no model.
        val model = params.invoke() as MenuModel? ?: return false
        // Clearing first means repeated calls never duplicate entries.
        menu.clear()
        val items = model.components

        var position = 1 // Position counter for menu ordering
        var currentGroup = 1 // Current separation group (increments on separator items)

        for (item in items) {
            when (item) {
                is TextItem -> {
                    // Standard text actions get the platform ids, others use their position as id
                    val id = when (item.actionId) {
                        ActionIds.Cut -> android.R.id.cut
                        ActionIds.Copy -> android.R.id.copy
                        ActionIds.Paste -> android.R.id.paste
                        ActionIds.SelectAll -> android.R.id.selectAll
                        ActionIds.Autofill -> android.R.id.autofill
                        else -> position
                    }
                    // For an unmapped action, the id equals the order: a custom item added third
                    // gets id 3 and order 3. Items between two separators share one group number.
                    val menuItem = menu.add(currentGroup, id, position, item.title)
                    menuItem.setShowAsAction(2) // SHOW_AS_ACTION_ALWAYS

                    menuItem.setOnMenuItemClickListener(MenuClickListener(0, item, this))
                    position++
                }
                is SmartActionItem -> {
                    if (Build.VERSION.SDK_INT < 28) continue // Smart actions require API 28+

                    val ctx = view.context
                    val classification = item.textClassification
                    val actionIndex = item.index

                    if (actionIndex < 0) {
                        // No specific action index: use the classification's own label and icon
                        val menuItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, position, classification.label)
                        menuItem.setShowAsAction(2)
                        menuItem.setIcon(classification.icon)

                        menuItem.setOnMenuItemClickListener(MenuClickListener(1, ctx, classification))
                    } else {
                        // Specific action from classification.getActions() list
                        val isDefault = actionIndex == 0
                        // actionIndex must lie within the classification's action list, or this
                        // lookup throws.
                        val action: RemoteAction = classification.actions[actionIndex]
                        val menuItem = menu.add(
                            android.R.id.textAssist,
                            if (isDefault) android.R.id.textAssist else 0,
                            position,
                            action.title
                        )
                        // Only the first action gets the textAssist id and SHOW_AS_ACTION_ALWAYS.
                        // Later ones get id 0 and SHOW_AS_ACTION_NEVER (0), which places them in
                        // the overflow.
                        menuItem.setShowAsAction(if (isDefault) 2 else 0)

                        // Only show icon if it's the default action or explicitly requested
                        if (isDefault || action.shouldShowIcon()) {
                            menuItem.setIcon(action.icon.loadDrawable(ctx))
                        }

                        menuItem.setOnMenuItemClickListener(RemoteActionClickListener(action))
                    }
                    // Smart items skipped below API 28 never reach this line, so they do not
                    // advance position.
                    position++
                }
                is SeparatorItem -> {
                    // Separator → new group
                    currentGroup++
                }
            }
        }
        return true // Menu was prepared — show it
    }
}
