/*
 * Shows a collapsible block of deposit terms. Each setter fills in one value, or hides both its
 * label and its value when the input is null or empty. Tapping the title row toggles the terms
 * section. The toggle state lives in commentState, and collapseTerms and expandTerms both write it
 * together with the section's visibility, the arrow's rotation and the title row's accessibility
 * description. That description includes the title text, so the state is first applied on the
 * first layout pass rather than in the constructor, and a state set before then takes effect at
 * that point.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.StockDetailsBinding
import com.evnenix.R

class FibiNewDepositsTermsView : LinearLayout {

    lateinit var mainBinding: StockDetailsBinding
    /**
     * True until the first onLayout call, which applies commentState once and then clears this
     * flag.
     */
    private var layoutPending = true

    // 0 = terms shown, 1 = terms hidden
    var commentState = 0

    // The listener is not retained: the setter ignores it and the getter always returns null.
    var viewListener: TermsViewListener?
        get() = null
        set(value) {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout; the binding is lateinit, so a setter or toggle that ran before this
        // assignment would throw.
        mainBinding =
            DataBindingUtil.inflate(inflater, R.layout.new_deposits_terms_view_layout, this, true)
        mainBinding.titleLayout.setOnClickListener(TermsTitleClickListener())
    }

    /**
     * Underlines the whole input, from index 0 to its length, and makes it clickable through
     * listener; a null or empty input hides both the label and the value instead.
     */
    fun setMoreInfo(input: String?, listener: OnClickListener) {
        if (input.isNullOrEmpty()) {
            mainBinding.moreInfoTitle.visibility = View.GONE
            mainBinding.moreInfo.visibility = View.GONE
        } else {
            val text = SpannableString(input)
            text.setSpan(UnderlineSpan(), 0, input.length, 0)
            mainBinding.moreInfo.text = text
            mainBinding.moreInfo.setOnClickListener(listener)
        }
    }

    private inner class TermsTitleClickListener : OnClickListener {
        override fun onClick(v: View) {
            // A value other than 0 or 1 matches no branch, so the tap then does nothing; only the
            // expand path reaches viewListener.
            when (commentState) {
                0 -> collapseTerms()
                1 -> {
                    expandTerms()
                    viewListener?.onExpanded()
                }
            }
        }
    }

    /**
     * Hides the terms, turns the arrow to 90 degrees and sets the title row's description to the
     * expand string with the current title text, so it announces what the next tap will do; the
     * state becomes 1.
     */
    fun collapseTerms() {
        mainBinding.titleLayout.contentDescription = context.getString(
            R.string.conDesc_clarificationExpandWithArg,
            mainBinding.title.text
        )
        mainBinding.termsLayout.visibility = View.GONE
        mainBinding.arrowImage.rotation = 90f
        commentState = 1
    }

    /**
     * The counterpart of collapseTerms: it shows the terms, resets the arrow to 0 degrees, uses
     * the shrink string and sets the state to 0.
     */
    fun expandTerms() {
        mainBinding.titleLayout.contentDescription = context.getString(
            R.string.conDesc_clarificationShrinkWithArg,
            mainBinding.title.text
        )
        mainBinding.termsLayout.visibility = View.VISIBLE
        mainBinding.arrowImage.rotation = 0f
        commentState = 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs only on the first layout. The two checks are sequential, but each method leaves
        // commentState at the value it was tested for, so at most one fires; for example, a state
        // of 1 collapses the terms, and the second check still sees 1 and skips.
        if (layoutPending) {
            layoutPending = false
            if (commentState == 1) collapseTerms()
            if (commentState == 0) expandTerms()
        }
    }

    /**
     * This and the setters below share one pattern: a null or empty input hides both the label and
     * the value views, and any other input is set as the text unchanged.
     */
    fun setAddAmountType(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.addAmountTitle.visibility = View.GONE
            mainBinding.addAmountType.visibility = View.GONE
        } else {
            mainBinding.addAmountType.text = input
        }
    }

    fun setCurrency(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.currencyTitle.visibility = View.GONE
            mainBinding.currency.visibility = View.GONE
        } else {
            mainBinding.currency.text = input
        }
    }

    fun setExitDate(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.exitDateTitle.visibility = View.GONE
            mainBinding.exitDate.visibility = View.GONE
        } else {
            mainBinding.exitDate.text = input
        }
    }

    fun setInterest(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.interestTitle.visibility = View.GONE
            mainBinding.interest.visibility = View.GONE
        } else {
            mainBinding.interest.text = input
        }
    }

    /**
     * Here the label that is hidden is hatzmadaTitle, paired with the linkage value.
     */
    fun setLinkage(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.hatzmadaTitle.visibility = View.GONE
            mainBinding.linkage.visibility = View.GONE
        } else {
            mainBinding.linkage.text = input
        }
    }

    fun setMinDeposit(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.minDepositTitle.visibility = View.GONE
            mainBinding.minDeposit.visibility = View.GONE
        } else {
            mainBinding.minDeposit.text = input
        }
    }

    fun setPeriod(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.periodTitle.visibility = View.GONE
            mainBinding.period.visibility = View.GONE
        } else {
            mainBinding.period.text = input
        }
    }

    fun setRenewType(input: String?) {
        if (input.isNullOrEmpty()) {
            mainBinding.renewTitle.visibility = View.GONE
            mainBinding.renewType.visibility = View.GONE
        } else {
            mainBinding.renewType.text = input
        }
    }

    /**
     * Callback for the expand tap handled in TermsTitleClickListener.
     */
    interface TermsViewListener {
        fun onExpanded()
    }
}
