package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.EditFormBaseBinding
import app.navigation.AmountFormatter
import com.evnenix.R

/**
 * The amount to deposit: a title, the amount field with its currency symbol, an optional link and
 * two lines of text. Each change of the typed amount goes to the view listener. The allowed range
 * is kept here for the screens to check the amount against.
 */
class FibiNewDepositsDeposingAmountView : LinearLayout {

    lateinit var binding: EditFormBaseBinding
    var viewListener: AmountChangeCallback? = null
    var minAmount: Long = 0
    var maxAmount: Long = 0

    /** Told when the keyboard is hidden while this view's amount field has the focus. */
    var editTextListener: EditTextListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_deposing_amount_view_layout, this, true)
        binding.depositAmountEditText.addTextChangedListener(AmountTextWatcher())
    }

    private inner class AmountTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewListener?.onAmountChange(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /** Bounds given as the server's amount strings; an empty bound counts as 0. */
    fun setAmountRange(minAmount: String?, maxAmount: String?) {
        this.minAmount = AmountFormatter.parseAmount(minAmount).toLong()
        this.maxAmount = AmountFormatter.parseAmount(maxAmount).toLong()
    }

    /** Shows the symbol of the currency's ISO code next to the amount and returns it. */
    fun setCurrency(currency: String?): String {
        val symbol = AmountFormatter.getCurrencySymbol(context, currency)
        binding.currencySymbol.text = symbol
        return symbol
    }

    /** The link shows the whole text; its bare value is the link's target. */
    fun setLinkText(text: String?, value: String?) {
        binding.amountToDepositLink.setText(text)
        binding.amountToDepositLink.setLinkTarget(value)
    }

    fun setLinkVisibility(visible: Boolean) {
        binding.amountToDepositLink.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLinkClickListener(listener: OnClickListener?) {
        binding.amountToDepositLink.setOnClickListener(listener)
    }

    fun setTitleVisibility(visible: Boolean) {
        binding.title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The balance sentence goes in the first text line; value, the bare amount it names, is not shown apart. */
    fun setBalance(balance: String?, value: String?) {
        binding.depositTextOne.text = balance
        binding.depositTextOne.visibility = View.VISIBLE
    }

    fun getAmountValueString(): String {
        return binding.depositAmountEditText.text.toString()
    }

    interface AmountChangeCallback {
        fun onAmountChange(amount: String)
    }

    interface EditTextListener {
        fun onKeyboardHidden()
    }
}
