/*
 * Shows welcome-screen operations in a RecyclerView, one row for each entry of the given list.
 * Rows are inflated through data binding. Each bind fills in the title and description, looks up
 * an icon from the operation's action code, and attaches a click listener that holds the row's
 * holder and its item. The caller sets the listener field.
 */
package app.home.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleImageBinding
import com.evnenix.R
import com.evnenix.data.WelcomeClientData

class ActionsAdapter(val actionsList: ArrayList<WelcomeClientData.Operation>) :
    RecyclerView.Adapter<ActionsAdapter.ActionViewHolder>() {

    @JvmField
    var listener: ActionSelectionListener? = null

    inner class ActionViewHolder(val listItemBinding: TitleImageBinding) :
        RecyclerView.ViewHolder(listItemBinding.root) {
        // Lets a row's click listener reach the adapter's selection listener
        @JvmField
        val adapter: ActionsAdapter = this@ActionsAdapter
    }


    interface ActionSelectionListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActionViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: TitleImageBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.home_screen_new_user_actions_item_list_layout, parent, false
        )
        return ActionViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: ActionViewHolder,
        position: Int
    ) {
        // Rows are recycled, so each bind replaces the click listener so that it points at the
        // item now at this position.
        val actionItem = actionsList[position]
        holder.listItemBinding.titleText.text = actionItem.title
        holder.listItemBinding.subtitleText.text = actionItem.description
        val actionCode: String = actionItem.actionCode
        holder.listItemBinding.iconImage.setImageResource(ActionIcons.getActionIcon(actionCode))
        holder.listItemBinding.root.setOnClickListener(
            ActionItemClickListener(
                holder,
                actionItem
            )
        )
    }

    /**
     * The count follows the list as it stands, and changes to the list appear only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return actionsList.size
    }
}
