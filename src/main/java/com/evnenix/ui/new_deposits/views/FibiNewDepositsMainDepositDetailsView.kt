/*
 * Builds a deposit-details card from a data-binding layout: a header with a title and two optional
 * underlined links, six title/value rows and an action button. Callers fill it after construction
 * through setTitle, the link setters, the item setters and setActionLink, in any order. Every row
 * setter goes through bindItem and both link setters go through bindLink, so the show and hide
 * rules live in those two helpers. Rows are looked up by id on each call instead of through
 * binding fields. getLayoutVisibility then reports whether any row ended up visible, so a caller
 * can hide the whole card.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.databinding2.TwoPanelBinding

import com.evnenix.R
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView
import com.evnenix.ui.views.fonts.FibiFontTextView

/**
 * Header with a title and two links, up to six title/value items and an optional button.
 * setFirstItem..setFifthItem can only show an item, never hide it.
 */
class FibiNewDepositsMainDepositDetailsView : LinearLayout {

    /**
     * Assigned once in the constructor, and every setter reads it, so none of them may run before
     * inflation has finished.
     */
    lateinit var mainBinding: TwoPanelBinding

    /**
     * Both shorter constructors chain down to the three-argument one, so inflation and the row
     * margins happen however the view is created.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout and
        // mainBinding.root is that layout.
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_main_deposit_details_view, this, true)
        // One pixel size is applied to all six rows here, once. Each !! throws if the layout lacks
        // any of the ids item1 to item6.
        val margin = this.context.resources.getDimensionPixelSize(R.dimen.gto_title_with_value_view_margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item1)!!.setMarginText(margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item2)!!.setMarginText(margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item3)!!.setMarginText(margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item4)!!.setMarginText(margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item5)!!.setMarginText(margin)
        mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item6)!!.setMarginText(margin)
    }

    /**
     * Sets the text of the the header link.
     */
    fun setFirstLink(linkText: String?, linkListener: OnClickListener) {
        val link = mainBinding.titleAndLinks.link1
        // As with the second link, a null or empty text hides this link instead of setting it.
        bindLink(link, linkText, linkListener)
    }

    /**
     * Same as setFirstLink but for the second header link. A null or empty text hides it.
     */
    fun setSecondLink(linkText: String?, linkListener: OnClickListener) {
        val link = mainBinding.titleAndLinks.link2
        bindLink(link, linkText, linkListener)
    }

    /**
     * Sets the text of the the first item.
     */
    fun setFirstItem(title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        val item1 = mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item1)!!
        // An empty value leaves the row's visibility and content unchanged, so calling this again
        // with "" does not clear a row shown earlier.
        bindItem(item1, title, value, isCurrency, selectedCurrency)
    }

    /**
     * Sets the text of the the second item.
     */
    fun setSecondItem(title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        val item2 = mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item2)!!
        bindItem(item2, title, value, isCurrency, selectedCurrency)
    }

    /**
     * Sets the text of the the third item.
     */
    fun setThirdItem(title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        val item3 = mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item3)!!
        bindItem(item3, title, value, isCurrency, selectedCurrency)
    }

     /**
     * Sets the text of the the fourth item.
     */
    fun setFourthItem(title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        val item4 = mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item4)!!
        bindItem(item4, title, value, isCurrency, selectedCurrency)
    }

    /**
     * Sets the text of the the fifth item.
     */
    fun setFifthItem(title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        val item5 = mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item5)!!
        bindItem(item5, title, value, isCurrency, selectedCurrency)
    }

    /**
     * Makes the button container visible, puts buttonText into its inner text_button and sets the
     * listener on the whole container. Nothing in this class hides the button again, and a null
     * text shows the button with empty text.
     */
    fun setActionLink(buttonText: String?, listener: OnClickListener) {
        (mainBinding.root.findViewById<View>(R.id.button) as LinearLayout).visibility = View.VISIBLE
        (mainBinding.root.findViewById<View>(R.id.button) as LinearLayout)
                .findViewById<FibiFontTextView>(R.id.text_button)!!.text = buttonText
        (mainBinding.root.findViewById<View>(R.id.button) as LinearLayout).setOnClickListener(listener)
    }

    /**
     * Sets the text of the the header title.
     */
    fun setTitle(title: String?) {
        // A null title leaves the header title empty.
        val titleTextView = mainBinding.titleAndLinks.title
        titleTextView.text = title
    }

    /**
     * Returns GONE only when all six rows are GONE, and VISIBLE otherwise. For example, after
     * setThirdItem with a non-empty value, item3 is VISIBLE, so the result is VISIBLE. No method
     * in this class changes item6's visibility.
     */
    fun getLayoutVisibility(): Int {
        return when {
            mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item1)!!.visibility == View.GONE
                    && mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item2)!!.visibility == View.GONE
                    && mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item3)!!.visibility == View.GONE
                    && mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item4)!!.visibility == View.GONE
                    && mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item5)!!.visibility == View.GONE
                    && mainBinding.root.findViewById<FibiGTOTitleWithValueItemView>(R.id.item6)!!.visibility == View.GONE -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun bindItem(view: FibiGTOTitleWithValueItemView, title: String?, value: String, isCurrency: Boolean, selectedCurrency: String?) {
        // Check if value should be shown
        if (value.isNotEmpty()) {
            view.visibility = View.VISIBLE
            // For a currency row, the label and value are set first, then the currency on the
            // amount text view. A null selectedCurrency calls setCurrency(0), and any other string
            // is passed to setSpecifiedCurrency.
            if (isCurrency) {
                view.setLabelAndValue(title, value)
                if (selectedCurrency == null) {
                    view.getAmountTextView().setCurrency(0)
                } else {
                    view.getAmountTextView().setSpecifiedCurrency(selectedCurrency)
                }
            } else {
                // The non-currency path uses setTextValue and never touches the amount view's
                // currency.
                view.setTextValue(title, value)
            }
        }
    }

    /**
     * [linkText] - the text to be underlined and clicked.
     * [linkListener] - [OnClickListener] to handle click.
     */
    private fun bindLink(viewLink: FibiFontTextView, linkText: String?, linkListener: OnClickListener) {
        // TextUtils.isEmpty is true for both null and "", so linkText!! below cannot throw.
        if (TextUtils.isEmpty(linkText)) {
            viewLink.visibility = View.GONE
        } else {
            val linkString = SpannableStringBuilder(linkText)
            val linkSpan: UnderlineSpan = UnderlineSpan()
            // The underline covers the whole text, e.g. "Details" gets a span from 0 to 7, with
            // flags 0.
            linkString.setSpan(linkSpan, 0, linkText!!.length, 0)
            // The tap itself is handled by the listener set on the whole view below, not by a
            // clickable span.
            viewLink.movementMethod = LinkMovementMethod()
            viewLink.visibility = View.VISIBLE
            viewLink.text = linkString
            viewLink.setOnClickListener(linkListener)
        }
    }
}
