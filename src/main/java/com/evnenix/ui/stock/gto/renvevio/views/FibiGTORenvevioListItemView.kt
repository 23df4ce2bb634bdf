package com.evnenix.ui.stock.gto.renvevio.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.AmountPercentBaseBinding
import com.evnenix.R

/**
 * A list row showing an amount (`amountValue`), a value (`value`) and a
 * percent value (`percentValue`).
 */
class FibiGTORenvevioListItemView : LinearLayout {
    lateinit var mainBinding: AmountPercentBaseBinding

    /**
     * Chained constructors let the row be built from code or inflated from XML.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot = true adds the inflated row layout as a child of this LinearLayout.
        mainBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.gto_renvevio_data_list_item_list_layout,
            this,
            true
        )
    }

    /** Shows the list item background when [highlighted], else clears it. */
    private fun setBackground(highlighted: Boolean) {
        mainBinding.root.background = if (highlighted)
            // A null background shows the row without the highlight drawable.
            resources.getDrawable(R.drawable.gto_renvevio_list_item_background) else null
    }

    /** Centers the amount text horizontally. */
    fun centerAmountText() {
        mainBinding.amountValue.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Binds the amount and the value in the list item color and hides the percent
     * value. Empty strings hide their respective views.
     */
    fun bindPositiveValues(amount: String?, value: String?, isBackground: Boolean) {
        setBackground(isBackground)
        mainBinding.percentValue.visibility = View.GONE
        // TextUtils.isEmpty is true for both null and "", so a null amount also hides the view.
        if (!TextUtils.isEmpty(amount)) {
            mainBinding.amountValue.setTextColor(resources.getColor(R.color.gto_renvevio_list_item))
            mainBinding.amountValue.text = amount
            mainBinding.amountValue.visibility = View.VISIBLE
        } else {
            mainBinding.amountValue.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(value)) {
            mainBinding.value.setTextColor(resources.getColor(R.color.gto_renvevio_list_item))
            // The value is inserted into a format string instead of being shown raw.
            mainBinding.value.text = context.resources.getString(
                R.string.gto_stock_renvevio_value,
                value
            )
            mainBinding.value.visibility = View.VISIBLE
        } else {
            mainBinding.value.visibility = View.GONE
        }
    }

    /** Shows only the percent value in place of the amount. */
    fun bindPercentValue(value: String?, isBackground: Boolean) {
        // Only percentValue and amountValue are changed. The `value` view keeps whatever the last
        // bind left in it.
        mainBinding.percentValue.resetStyle()
        mainBinding.percentValue.text = value
        mainBinding.percentValue.visibility = View.VISIBLE
        mainBinding.amountValue.visibility = View.GONE
        setBackground(isBackground)
    }

    /**
     * Binds the amount in dark green and the value, formatted with the minus string,
     * in cadmium red, and hides the percent value. Empty strings hide their
     * respective views.
     */
    fun bindNegativeValues(amount: String?, value: String?, isBackground: Boolean) {
        setBackground(isBackground)
        mainBinding.percentValue.visibility = View.GONE
        if (!TextUtils.isEmpty(amount)) {
            // Colors are set on every bind so a reused row does not keep the colors of the
            // positive state.
            mainBinding.amountValue.setTextColor(resources.getColor(R.color.gto_renvevio_dar_green))
            mainBinding.amountValue.text = amount
            mainBinding.amountValue.visibility = View.VISIBLE
        } else {
            mainBinding.amountValue.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(value)) {
            mainBinding.value.setTextColor(resources.getColor(R.color.cadmium_red))
            // The minus comes from the format string, so the value passed in should not carry its
            // own sign.
            mainBinding.value.text = context.resources.getString(
                R.string.gto_stock_renvevio_value_with_minus,
                value
            )
            mainBinding.value.visibility = View.VISIBLE
        } else {
            mainBinding.value.visibility = View.GONE
        }
    }
}
