/*
 * Shows a four-step progress indicator and marks how far the user has come. For n from 1 to 4,
 * setStepProgress(n) restyles the arrow rows before step n with the step image and color, and
 * turns label n white. Any other value changes only the top icon.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.databinding2.ArrowViewBaseBinding
import app.databinding2.SummaryRowsBinding
import com.evnenix.R

class FibiNewDepositsStepProgressView : LinearLayout {

    lateinit var binding: SummaryRowsBinding
    @DrawableRes private val stepImageRes = R.drawable.yellow_in_blue
    /**
     * Resolved once when the view is created; property initializers run after the super
     * constructor, so resources are available here.
     */
    @ColorInt private val stepColor = resources.getColor(R.color.pastelBlue)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_step_progress_view_layout, this, true)
    }

    private fun setStep(row: ArrowViewBaseBinding) {
        row.arrowImage.setImageResource(stepImageRes)
        row.dividerView.setBackgroundColor(stepColor)
    }

    fun setStepProgress(step: Int) {
        @ColorInt val white = resources.getColor(R.color.t1)
        binding.icon.setImageResource(stepImageRes)
        // Calls only add styling and never undo it: moving from step 3 back to 2 leaves row 2 and
        // label 3 highlighted.
        val labelToHightlight =
        when (step) {
            1 -> {
                binding.label1
            }
            2 -> {
                setStep(binding.row1)
                binding.label2
            }
            3 -> {
                setStep(binding.row1)
                setStep(binding.row2)
                binding.label3
            }
            4 -> {
                setStep(binding.row1)
                setStep(binding.row2)
                setStep(binding.row3)
                binding.label4
            }
            else -> return
        }
        labelToHightlight.setTextColor(white)
    }
}
