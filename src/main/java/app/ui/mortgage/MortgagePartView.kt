/*
 * Shows one mortgage part as a row: its name, its balance in the app's number format, its
 * percentage and a colored bullet. setData fills the views from a MortgageSummaryItem. setSelected
 * switches the row's background to show whether it is selected.
 */
package app.ui.mortgage

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.view.View
import app.databinding2.MortgagePartBinding as MortgagePartViewBinding
import app.navigation.AmountFormatter
import com.evnenix.R
import java.text.NumberFormat

/** The views of mortgage_part_view under the names this view uses. */
private val MortgagePartViewBinding.textViewName get() = labelText
private val MortgagePartViewBinding.textViewBalance get() = amountView
private val MortgagePartViewBinding.textViewPercent get() = valueText
private val MortgagePartViewBinding.colorFrameLayout get() = containerLayout
/** mortgage_part_view has no separate selection view, so the part's own layout shows the selection. */
private val MortgagePartViewBinding.selectionView: View get() = root

/**
 * Inflates the binding into itself in init, so the layout exists before setData or setSelected is
 * called.
 */
class MortgagePartView(context: Context) : LinearLayout(context, null, 0) {
    val mortgagePartViewBinding: MortgagePartViewBinding
    val numberFormat: NumberFormat = AmountFormatter.getNumberFormat()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mortgagePartViewBinding = MortgagePartViewBinding.inflate(inflater, this, true)
    }

    fun setData(mortgagePartData: MortgageSummaryItem) {
        mortgagePartViewBinding.textViewName.text = mortgagePartData.name

        // Parses the amount and formats it again so it appears in the shared NumberFormat; a
        // string that cannot be parsed makes NumberFormat.parse throw ParseException.
        val formattedValue = numberFormat.format(numberFormat.parse(mortgagePartData.amount))
        mortgagePartViewBinding.textViewBalance.text = formattedValue
        // The percent string is shown as given, with a sign appended: "40" becomes "40%".
        mortgagePartViewBinding.textViewPercent.text = mortgagePartData.percent + "%"

        // Setting the shape resource first gives this view its own GradientDrawable to cast and
        // tint; the part's duration value is used as the fill color int.
        mortgagePartViewBinding.colorFrameLayout.setBackgroundResource(R.drawable.mortgage_bullet_shape)
        val drawable = mortgagePartViewBinding.colorFrameLayout.background as GradientDrawable
        drawable.setColor(mortgagePartData.duration)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads isSelected after super has stored the new state: t18 when selected, white900
        // otherwise.
        mortgagePartViewBinding.selectionView.setBackgroundResource(if (isSelected) R.color.t18 else R.color.white900)
    }
}
