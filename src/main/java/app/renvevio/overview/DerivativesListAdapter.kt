/*
 * Shows an option chain in a collapsible RecyclerView: group 0 is a header row, and each further
 * group is one strike, with put columns on the left, the strike in the middle and call columns on
 * the right. Strike keys are parsed, sorted numerically and reformatted once at construction, and
 * group position minus one indexes that sorted list. updateData must run before strike rows bind,
 * because it sets the base rate used for the in-the-money flag and chooses between market rows and
 * position rows. Each strike group has one child, an expand row whose buy, sell and write controls
 * are filtered by mode.
 */
package app.renvevio.overview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GtoExpandItemBinding
import app.databinding2.GtoHeaderItemBinding
import app.databinding2.RenvevioBinding
import collapsible.CollapsibleAdapter
import com.evnenix.R
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData.Derivatives
import com.evnenix.ui.views.fonts.FibiFontTextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DerivativesListAdapter(private var derivativesByStrike: Map<String, Derivatives>?) : CollapsibleAdapter() {

    /**
     * Captured from the parent in onCreateViewHolder; both bind methods read it, so they rely on a
     * view holder having been created first.
     */
    private lateinit var context: Context
    /**
     * Set only by updateData; binding a strike row before that call throws, because the property
     * is lateinit.
     */
    private lateinit var assetBaseRate: String
    /**
     * Computed once during construction, so the map must be non-null when the adapter is built.
     */
    private var strikePrices = formatStrikePrices(derivativesByStrike!!.keys.toList())
    /**
     * 0 limits the expand row to call actions, 2 to put actions, and any other value shows both;
     * updateData assigns it before rebinding.
     */
    var mode: Int = 0
    var listener: DerivativeRowListener? = null
    /**
     * Switches the header titles and row columns between derivativeRowList and
     * derivativePositionRow data.
     */
    private var isDerivativesMode: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // View types are 0 for the header, 1 for a strike row and 2 for an expand row; any other
        // type reaches the !! below and throws.
        val viewHolder = when (viewType) {
            0 -> {
                val headerBinding = DataBindingUtil.inflate<GtoHeaderItemBinding>(inflater, R.layout.gto_renvevio_data_list_header_layout, parent, false)
                HeaderViewHolder(headerBinding)
            }
            1 -> {
                val listItemBinding = DataBindingUtil.inflate<RenvevioBinding>(inflater, R.layout.gto_renvevio_data_list_item_layout, parent, false)
                ListItemViewHolder(listItemBinding)
            }
            2 -> {
                val expandItemBinding = DataBindingUtil.inflate<GtoExpandItemBinding>(inflater, R.layout.gto_renvevio_data_list_expand_item_layout, parent, false)
                ExpandItemViewHolder(expandItemBinding)
            }
            else -> null
        }
        return viewHolder!!
    }

    override fun getItemViewTypeFor(groupPosition: Int, childPosition: Int): Int {
        // Every child is an expand row, whatever its group.
        return 2
    }

    override fun getChildCount(): Int {
        // One group per strike plus the header group at index 0.
        return strikePrices.size + 1
    }

    override fun getItemCountFor(groupPosition: Int): Int {
        // The header group has no children, and each strike group has exactly one expand row.
        return if (groupPosition == 0) {
            0
        }
        else {
            1
        }
    }

    override fun bindExpandedItem(holder: RecyclerView.ViewHolder, position: Int, expanded: Boolean) {
        if (position == 0) {
            // Both arrays are read at indexes 0 through 8 below, so each needs at least nine
            // entries.
            val titles = if (isDerivativesMode) {
                context.resources.getStringArray(R.array.gto_renvevio_data_header_titles_list).toList()
            } else {
                context.resources.getStringArray(R.array.gto_renvevio_my_positions_header_titles_list).toList()
            }
            with((holder as HeaderViewHolder).headerBinding) {
                listOf(headerTitle1, headerTitle2, headerTitle3, headerTitle4, headerTitle5, headerTitle6, headerTitle7, headerTitle8, headerTitle9)
                    .forEachIndexed { index, textView ->
                        textView.text = titles[index]
                    }
            }
        }
        else {
            // Group 1 maps to the lowest strike, since strikePrices is sorted ascending.
            val strike = strikePrices[position - 1]
            val listItemHolder = holder as ListItemViewHolder
            with(listItemHolder.listItemBinding) {
                val derivativesData = derivativesByStrike!![strike]
                // The middle column shows the strike itself, with no volume and a false flag.
                fifthItem.bindPositiveValues(strike, null, false)
                fifthItem.centerAmountText()
                // Compares as numbers, so strike "105" against base rate "100" gives true: the put
                // columns get true and the call columns false. Equal values give false on the put
                // side, and a non-numeric string throws NumberFormatException.
                val inTheMoney = strike.toDouble() > assetBaseRate.toDouble()
                if (isDerivativesMode) {
                    // A strike with no map entry or no row list throws here. Only PUT and CALL
                    // rows are bound; if a list holds two rows of one type, the later row
                    // overwrites the columns. Call columns mirror the put columns in reverse, so
                    // columns 1 and 9 both hold the buy side.
                    derivativesData?.derivativeRowList!!.forEach { rowData ->
                        when {
                            rowData.itemType == "PUT" -> {
                                firstItem.bindPositiveValues(rowData.buyLimit1, rowData.buyVolume1, inTheMoney)
                                secondItem.bindPositiveValues(rowData.sellLimit1, rowData.sellVolume1, inTheMoney)
                                thirdItem.bindPositiveValues(rowData.lastDealRate, null, inTheMoney)
                                fourthItem.bindPercentValue(rowData.baseRateChangePercentage, inTheMoney)
                            }
                            rowData.itemType == "CALL" -> {
                                sixthItem.bindPercentValue(rowData.baseRateChangePercentage, !inTheMoney)
                                seventhItem.bindPositiveValues(rowData.lastDealRate, null, !inTheMoney)
                                eighthItem.bindPositiveValues(rowData.sellLimit1, rowData.sellVolume1, !inTheMoney)
                                ninthItem.bindPositiveValues(rowData.buyLimit1, rowData.buyVolume1, !inTheMoney)
                            }
                        }
                    }
                }
                else {
                    // Positions follow the same mirrored layout: open buy and sell go to the outer
                    // columns, and last deal rate goes next to the strike.
                    derivativesData?.derivativePositionRow!!.forEach { rowData ->
                        when {
                            rowData.itemType == "PUT" -> {
                                firstItem.bindNegativeValues(rowData.openBuy, rowData.openSell, inTheMoney)
                                secondItem.bindPositiveValues(rowData.balanceMorning, null, inTheMoney)
                                thirdItem.bindPositiveValues(rowData.balanceUpdated, null, inTheMoney)
                                fourthItem.bindPositiveValues(rowData.lastDealRate, null, inTheMoney)
                            }
                            rowData.itemType == "CALL" -> {
                                sixthItem.bindPositiveValues(rowData.lastDealRate, null, !inTheMoney)
                                seventhItem.bindPositiveValues(rowData.balanceUpdated, null, !inTheMoney)
                                eighthItem.bindPositiveValues(rowData.balanceMorning, null, !inTheMoney)
                                ninthItem.bindNegativeValues(rowData.openBuy, rowData.openSell, !inTheMoney)
                            }
                        }
                    }
                }
                // The arrow points up while the group is expanded.
                val buttonSrc = if (expanded) {
                    R.drawable.button_drop_down_up
                }
                else {
                    R.drawable.button_drop_down_down
                }
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, buttonSrc))
                root.setOnClickListener {
                }
            }
        }
    }

    override fun bindCollapsedItem(holder: RecyclerView.ViewHolder, groupPosition: Int, position: Int) {
        // Indexes strikes with position minus one, the same way bindExpandedItem does for its
        // rows.
        val strike = strikePrices[position - 1]
        with((holder as ExpandItemViewHolder).expandItemBinding) {
            // Both links are underlined on every bind, including the side that mode hides.
            holder.underlineText(clickableRenvevioCall)
            holder.underlineText(clickableRenvevioPut)
            val derivativesData = derivativesByStrike!![strike]
            // mode 0 shows only the call actions, mode 2 only the put actions
            if (isDerivativesMode) {
                derivativesData?.derivativeRowList!!.forEach { rowData ->
                    when {
                        mode != 0 && rowData.itemType == "PUT" -> {
                            holder.bindPutButtons(rowData.id.toString())
                        }
                        mode != 2 && rowData.itemType == "CALL" -> {
                            holder.bindCallButtons(rowData.id.toString())
                        }
                    }
                }
            }
            else {
                derivativesData?.derivativePositionRow!!.forEach { rowData ->
                    when {
                        mode != 0 && rowData.itemType == "PUT" -> {
                            holder.bindPutButtons(rowData.id.toString())
                        }
                        mode != 2 && rowData.itemType == "CALL" -> {
                            holder.bindCallButtons(rowData.id.toString())
                        }
                    }
                }
            }
            // Only the buy buttons are toggled here, and the sell and write controls keep their
            // visibility. INVISIBLE also keeps the hidden button's layout space, so the row's
            // layout does not shift between modes.
            when (mode) {
                0 -> {
                    gtoBuyPut.visibility = View.INVISIBLE
                    gtoBuyCall.visibility = View.VISIBLE
                }
                2 -> {
                    gtoBuyCall.visibility = View.INVISIBLE
                    gtoBuyPut.visibility = View.VISIBLE
                }
                else -> {
                    gtoBuyPut.visibility = View.VISIBLE
                    gtoBuyCall.visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateData(isDerivativesMode: Boolean, galumRate: String?, mode: Int) {
        // A null rate throws here. All three fields are set before notifyDataSetChanged, so every
        // rebound row reads the new values together.
        this.assetBaseRate = galumRate!!
        this.isDerivativesMode = isDerivativesMode
        this.mode = mode
        notifyDataSetChanged()
    }

    private fun formatStrikePrices(strikePrices: List<String>): List<String> {
        val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
        // Sorting happens on doubles rather than strings. For example, keys "100" and "20.75" sort
        // to 20.75 and 100 and then format as "20.8" and "100", using DecimalFormat's default
        // HALF_EVEN rounding.
        return strikePrices.map { it.toDouble() }.sorted().map { format.format(it).toString() }
    }

    inner class ListItemViewHolder(val listItemBinding: RenvevioBinding) : RecyclerView.ViewHolder(listItemBinding.root)

    inner class HeaderViewHolder(val headerBinding: GtoHeaderItemBinding) : RecyclerView.ViewHolder(headerBinding.root)

    inner class ExpandItemViewHolder(val expandItemBinding: GtoExpandItemBinding) : RecyclerView.ViewHolder(expandItemBinding.root) {
        fun bindCallButtons(id: String) {
            expandItemBinding.clickableRenvevioCall.setOnClickListener {
            }
            bindTradeButton(expandItemBinding.gtoBuyCall, id, false)
            bindTradeButton(expandItemBinding.gtoSellCall, id, true)
            expandItemBinding.gtoWriteOptionCall.setOnClickListener {
            }
        }

        fun bindPutButtons(id: String) {
            expandItemBinding.clickableRenvevioPut.setOnClickListener {
            }
            bindTradeButton(expandItemBinding.gtoBuyPut, id, false)
            bindTradeButton(expandItemBinding.gtoSellPut, id, true)
            expandItemBinding.gtoWriteOptionPut.setOnClickListener {
            }
        }

        /**
         * isSell is false for the buy buttons and true for the sell buttons.
         */
        fun bindTradeButton(button: ImageButton, id: String, isSell: Boolean) {
            button.setOnClickListener {
            }
        }

        /**
         * Underlines the whole current text and sets a LinkMovementMethod so the view passes taps
         * to clickable spans.
         */
        fun underlineText(view: FibiFontTextView) {
            view.run {
                val content = SpannableStringBuilder(text)
                content.setSpan(UnderlineSpan(), 0, text.length, 0)
                movementMethod = LinkMovementMethod()
                text = content
            }
        }
    }

    interface DerivativeRowListener
}
