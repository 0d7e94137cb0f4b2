package app.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evroza.postermaker.R

/**
 * Rows of a BottomSheetMenu: each menu item's icon (when showIcons and it has one) and title in
 * the given item layout (menu_item_list or menu_item_grid); a tap goes to the click listener.
 */
class MenuItemAdapter(
    private val items: List<MenuItem>,
    private val itemClickListener: MenuItem.OnMenuItemClickListener,
    private val itemLayoutResId: Int,
    private val showIcons: Boolean
) : RecyclerView.Adapter<MenuItemAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.menu_item_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.menu_item_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(itemLayoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        if (showIcons && item.icon != null) {
            holder.icon.setImageDrawable(item.icon)
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
        holder.itemView.isEnabled = item.isEnabled
        holder.itemView.setOnClickListener { itemClickListener.onMenuItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
