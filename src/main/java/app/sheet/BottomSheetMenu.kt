/*
 * Shows a bottom-sheet dialog listing the items of a menu resource, laid out as a list or a grid.
 * Builder gathers options and hands them to a new BottomSheetMenu, whose show inflates the sheet,
 * binds the title, pads grids that have no title, and then wires the recycler. The click wrapper
 * built in setupRecycler forwards each item to the listener and cancels the dialog when
 * closeOnItemClick is set. The layout manager and adapter are created on first use and kept in
 * their fields. Subclasses can change behaviour through the three protected hooks.
 */
package app.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MenuItemAdapter
import app.menu.MenuUtils
import com.evroza.postermaker.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BottomSheetMenu(
    private val titleResId: Int,
    private val title: String?,
    private val menuResId: Int,
    private var layoutManager: RecyclerView.LayoutManager?,
    private var adapter: MenuItemAdapter?,
    private val itemClickListener: MenuItem.OnMenuItemClickListener,
    private val closeOnItemClick: Boolean,
    private val showIcons: Boolean
) {

    companion object {

        @JvmStatic
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }
    }

    fun isCloseOnItemClick(): Boolean {
        return closeOnItemClick
    }

    fun getItemClickListener(): MenuItem.OnMenuItemClickListener {
        return itemClickListener
    }

    protected open fun adjustForGrid(root: View) {
        val linearLayout = root.findViewById<View>(R.id.text_title)
        // The safe call treats a missing title view as not visible, so a grid with no shown title
        // gets 24 of top padding from MenuUtils.
        if (linearLayout?.visibility != View.VISIBLE && layoutManager is GridLayoutManager) {
            MenuUtils.setTopPadding(root, 24)
        }
    }

    protected open fun setupRecycler(recycler: RecyclerView, dialog: BottomSheetDialog) {
        // A menuResId of zero or less leaves the recycler with no adapter and no layout manager.
        if (menuResId > 0) {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
            }

            // GridLayoutManager is checked here, so a grid gets the grid item layout and any other
            // manager gets the list layout.
            var col = R.layout.menu_item_list
            if (layoutManager is GridLayoutManager) {
                col = R.layout.menu_item_grid
            }
            if (adapter == null) {
                val itemList = MenuUtils.toItemList(MenuUtils.inflateMenu(recycler.context, menuResId))
                // The wrapper returns true whatever the listener returns, and cancels the dialog
                // only when closeOnItemClick is set.
                adapter = MenuItemAdapter(itemList, object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        getItemClickListener().onMenuItemClick(item)
                        if (isCloseOnItemClick()) {
                            dialog.cancel()
                        }
                        return true
                    }
                }, col, showIcons)
            }

            recycler.setAdapter(adapter)
            recycler.setLayoutManager(layoutManager)
        }
    }

    protected open fun bindTitle(textTitle: TextView) {
        // A resource id takes precedence over the text title, and a null or blank title hides the
        // view.
        if (titleResId > 0) {
            textTitle.setText(titleResId)
            textTitle.visibility = View.VISIBLE
        } else {
            if (title != null && !title.isBlank()) {
                textTitle.setText(title)
                textTitle.visibility = View.VISIBLE
            } else {
                textTitle.visibility = View.GONE
            }
        }
    }

    fun show(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_menu, null)
        val textTitle = view.findViewById<View>(R.id.text_title) as TextView
        bindTitle(textTitle)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)
        // This runs after bindTitle so the title visibility is already known, but before
        // setupRecycler, so only a layout manager given to the constructor can trigger the grid
        // padding here.
        adjustForGrid(view)
        val recycler = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        setupRecycler(recycler, dialog)
        dialog.show()
    }

    /**
     * Defaults give a list with icons, an empty title, and a sheet that closes on any item click.
     */
    class Builder(private val context: Context) {

        private var title = ""

        private var menuResId: Int = 0

        private var closeOnItemClick = true

        private var showIcons = true

        private var layoutManager: RecyclerView.LayoutManager? = null

        /**
         * The default listener handles nothing and returns false, yet the sheet still closes
         * because the wrapper cancels it.
         */
        private var itemClickListener: MenuItem.OnMenuItemClickListener =
            object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    return false
                }
            }

        fun setCloseOnItemClick(closeOnItemClick: Boolean): Builder {
            this.closeOnItemClick = closeOnItemClick
            return this
        }

        fun setItemClickListener(itemClickListener: MenuItem.OnMenuItemClickListener): Builder {
            this.itemClickListener = itemClickListener
            return this
        }

        fun setMenuResId(menuResId: Int): Builder {
            this.menuResId = menuResId
            return this
        }

        /**
         * Title, titleResId and layoutManager have no setters, so sheets built here always have a
         * hidden title and a vertical list.
         */
        fun show() {
            val bottomSheet = BottomSheetMenu(
                title = title,
                menuResId = menuResId,
                layoutManager = layoutManager,
                adapter = null,
                itemClickListener = itemClickListener,
                titleResId = 0,
                closeOnItemClick = closeOnItemClick,
                showIcons = showIcons
            )

            bottomSheet.show(context)
        }
    }
}
