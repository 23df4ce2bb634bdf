/*
 * Shows search results as an expandable list: each FamilyGroup is a group row, and its rankedItems
 * are the child rows. Every getGroupView and getChildView call inflates a new binding instead of
 * reusing convertView. Each group title shows the first family name and the child count, with an
 * icon chosen by position. Child rows forward their clicks to the listener. onGroupExpanded tracks
 * the open group and collapses the previous one through the fragment's list, so at most one group
 * stays open.
 */
package app.deposits.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import app.account.SuggestionResponse.SuggestionMessage.FamilyGroup
import app.databinding2.DepositsSearchResultItemBinding
import app.databinding2.ImageTextBinding
import com.evnenix.R

/**
 * items must not be null, since init dereferences it with !!.
 */
class DepositsSearchResultsAdapter(
    //    data to be shown
    private val items: List<FamilyGroup>?,
    private val listener: SearchResultsListener?
) : BaseExpandableListAdapter() {


    interface SearchResultsListener : SearchResultsAdapter.SearchResultListener

    /**
     * -1 means no group has been expanded yet.
     */
    private var selectedGroup = -1

    /**
     * Overwritten on every view call, so each field holds only the most recently inflated row.
     */
    private lateinit var groupBinding: ImageTextBinding
    private lateinit var childBinding: DepositsSearchResultItemBinding

    init {
        for (group in items!!) {
            // toList gives each group its own copy, so the adapter's child lists are separate
            // objects from those it received.
            group.rankedItems = group.rankedItems?.toList()
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Throws if the group's rankedItems is null.
        return items?.get(groupPosition)?.rankedItems?.get(childPosition)!!
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
        parent: ViewGroup?
    ): View {
        val context = parent?.context
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A fresh row is inflated on every call; convertView is not reused.
        childBinding = DataBindingUtil.inflate(layoutInflater, R.layout.new_deposits_all_deposits_search_results_item, parent, false)

        /**sets values to views */
        val item = items?.get(groupPosition)?.rankedItems?.get(childPosition)!!
        // the left-to-right mark keeps the name's direction inside right-to-left text
        childBinding.subtitleText.text = "\u200E" + item.shortName?.trim()
        childBinding.periodContent.text = item.tkufa
        childBinding.interestContent.text = item.rbOffice

        // The to-deposit button picks the item, and the row opens its details.
        childBinding.container.setOnClickListener { listener?.onItemClicked(item) }
        childBinding.root.setOnClickListener { listener?.onItemDetailsClicked(item) }
        return childBinding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val currentArray = items?.get(groupPosition)?.rankedItems
        // A null rankedItems list makes the !! throw.
        return currentArray?.size!!
    }

    override fun getGroup(groupPosition: Int): Any {
        return items?.get(groupPosition)!!
    }

    override fun getGroupCount(): Int {
        // A null or empty list gives zero groups.
        return if (!items.isNullOrEmpty()) {
            items.size
        } else 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val context = parent?.context
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        groupBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.new_deposits_all_deposits_search_results_list_by_category_item_title, parent, false
        )

        //      Change according to the specific group
        val item = items?.get(groupPosition)!!
        // Throws when familyNames is empty; a null familyNames yields a null name.
        val name = item.familyNames?.get(0)
//        title: family name and number of deposits
        val depositTypeText: CharSequence? = context.getString(R.string.new_deposits_to_deposit_name, name, item.rankedItems?.size)
        // The row is hidden only if the formatted title comes out empty.
        if (depositTypeText.isNullOrEmpty()) {
            groupBinding.root.visibility = View.GONE
        } else {
            groupBinding.depositType.text = context.getString(R.string.new_deposits_to_deposit_name, name, item.rankedItems?.size)

            // Positions 0 to 3 each get their own icon; position 5, for example, gets 0, which
            // sets no image.
            val imageResource = when (groupPosition) {
                0 -> R.drawable.short_term_deposit_icon
                1 -> R.drawable.long_term_deposit_icon
                2 -> R.drawable.standing_order_deposit_icon
                3 -> R.drawable.spacial_icon
                else -> 0
            }
            groupBinding.secondImageView.setImageResource(imageResource)

             // The arrow points up while the group is expanded and down while it is collapsed.
             groupBinding.imageView.setImageResource(if (isExpanded) R.drawable.arrow_up_white else (R.drawable.arrow_down_white))

        }

        return groupBinding.root
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The listener must be a PikListFragment.PikItemListener or the cast below throws. For
     * example, with group 1 open and group 3 expanded, 1 differs from 3 and from -1, so group 1 is
     * collapsed and selectedGroup becomes 3.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
        // keep only one group expanded at a time
        if (selectedGroup != groupPosition && selectedGroup != -1) {
            if (listener != null) {
                (listener as PikListFragment.PikItemListener).fragment.binding.categoryList.collapseGroup(selectedGroup)
            }
        }
        selectedGroup = groupPosition
    }
}
