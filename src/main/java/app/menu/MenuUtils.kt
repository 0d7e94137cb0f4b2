package app.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

/**
 * Helpers for BottomSheetMenu: a menu resource inflated without an action bar, its items as a
 * list, and the grid's top padding.
 */
object MenuUtils {

    /** Inflates the menu resource into a fresh Menu (a PopupMenu's, never shown). */
    @JvmStatic
    fun inflateMenu(context: Context, menuResId: Int): Menu {
        val popup = PopupMenu(context, View(context))
        popup.menuInflater.inflate(menuResId, popup.menu)
        return popup.menu
    }

    /** The visible items, in menu order. */
    @JvmStatic
    fun toItemList(menu: Menu): List<MenuItem> {
        val items = ArrayList<MenuItem>()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.isVisible) {
                items.add(item)
            }
        }
        return items
    }

    /** Sets the view's top padding to the given dp, keeping the other paddings. */
    @JvmStatic
    fun setTopPadding(view: View, dp: Int) {
        val px = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
        view.setPadding(view.paddingLeft, px, view.paddingRight, view.paddingBottom)
    }
}
