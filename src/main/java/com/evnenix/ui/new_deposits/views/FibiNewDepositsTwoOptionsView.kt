/*
 * Presents two checkable options side by side, labelled from two styleable attributes. Tapping one
 * option checks it, unchecks the other and restyles both labels. A click runs from
 * OptionClickListener to setOptionTypeSelection, which sets the checked states and passes the
 * chosen and unchosen labels to styleOptionLabels, and then reaches viewListener if one is set.
 * Calling setOptionTypeSelection directly sets a selection without notifying the listener.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.CheckableOptionsBaseBinding
import com.evnenix.R
import com.evnenix.ui.views.fonts.FibiFontTextView

class FibiNewDepositsTwoOptionsView : LinearLayout {
    lateinit var mainBinding: CheckableOptionsBaseBinding
    var viewListener: TwoOptionsListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.new_deposits_two_options_type_view_layout,
            this,
            true
        )
        // Reads the labels from the FibiNewDepositsTwoOptionsView styleable by index, with index 0
        // feeding the left label and index 1 the right one; an attribute that is not set gives
        // null, which leaves that label empty.
        val typedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.FibiNewDepositsTwoOptionsView, defStyleAttr, 0
        )
        val textForRightOption = typedArray.getString(1)
        val textForLeftOption = typedArray.getString(0)

        mainBinding.leftView.setOnClickListener(OptionClickListener(true))
        mainBinding.rightView.setOnClickListener(OptionClickListener(false))
        mainBinding.setLeft.text = textForLeftOption
        mainBinding.setRight.text = textForRightOption
    }

    /**
     * leftOption is true for the listener on leftView; it selects with rightOptionSelected false
     * and reports false, so the flag the listener receives is true only for a tap on the right
     * view.
     */
    inner class OptionClickListener(private val leftOption: Boolean) : OnClickListener {
        override fun onClick(v: View?) {
            if (leftOption) {
                setOptionTypeSelection(false)
                // Returns early when there is no listener; the selection and styling above have
                // already been applied.
                viewListener ?: return
                viewListener!!.onOptionSelected(false)
            } else {
                setOptionTypeSelection(true)
                viewListener ?: return
                viewListener!!.onOptionSelected(true)
            }
        }
    }

    /**
     * Checks exactly one of the two views; targetTextView1 always ends up as the chosen label and
     * targetTextView2 as the other one.
     */
    fun setOptionTypeSelection(rightOptionSelected: Boolean) {
        val targetTextView1: FibiFontTextView
        val targetTextView2: FibiFontTextView

        if (rightOptionSelected) {
            mainBinding.rightView.isChecked = true
            mainBinding.leftView.isChecked = false
            targetTextView1 = mainBinding.setRight
            targetTextView2 = mainBinding.setLeft
        } else {
            mainBinding.leftView.isChecked = true
            mainBinding.rightView.isChecked = false
            targetTextView1 = mainBinding.setLeft
            targetTextView2 = mainBinding.setRight
        }

        styleOptionLabels(targetTextView1, targetTextView2)
    }

    /**
     * The first view gets the full t1 color and the medium font, and the second gets t1alpha50 and
     * the regular font. From API 23 (M) onward the getColorStateList overload that takes a theme
     * is used, with a null theme; older versions use the single-argument form.
     */
    fun styleOptionLabels(targetTextView1: FibiFontTextView, targetTextView2: FibiFontTextView) {
        val primaryTextColor: ColorStateList
        val grayedTextColor: ColorStateList

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            primaryTextColor = resources.getColorStateList(R.color.t1, null)
            grayedTextColor = resources.getColorStateList(R.color.t1alpha50, null)
        } else {
            primaryTextColor = resources.getColorStateList(R.color.t1)
            grayedTextColor = resources.getColorStateList(R.color.t1alpha50)
        }

        targetTextView1.setTextColor(primaryTextColor)
        targetTextView2.setTextColor(grayedTextColor)
        targetTextView1.setFont(resources.getString(R.string.reforma_medium))
        targetTextView2.setFont(resources.getString(R.string.reforma_regular))
    }

    interface TwoOptionsListener {
        fun onOptionSelected(rightSelected: Boolean)
    }
}
