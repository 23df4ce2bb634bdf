/*
 * A labelled icon view whose title and icon come from XML attributes, and whose title changes look
 * when it is selected. The constructor inflates the layout and then reads the
 * FibiNewDepositsTargetView styleable, and setTitleSelection later swaps the title's color and
 * font.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.NewDepositsTargetViewLayoutBinding as NewDepositsTargetViewBinding
import com.evnenix.R

class FibiNewDepositsTargetView : LinearLayout {

    lateinit var mainBinding: NewDepositsTargetViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_target_view_layout, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.FibiNewDepositsTargetView, defStyle, 0).apply {
            // Attributes are read by index, with 1 holding the title and 0 the icon; an unset
            // attribute gives null, which leaves the text or image empty.
            val title = this.getString(1)
            val icon = this.getDrawable(0)
            mainBinding.title.text = title
            mainBinding.iconView.setImageDrawable(icon)
        }
    }

    fun setTitleSelection(isSelected: Boolean) {
        if (isSelected) {
            // The color changes only on API 23 and up, where getColorStateList with a theme
            // argument exists; older devices still get the font change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainBinding.title.setTextColor(resources.getColorStateList(R.color.stock_tab_item_checked_text, null))
            }
            mainBinding.title.setFont(resources.getString(R.string.reforma_medium))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainBinding.title.setTextColor(resources.getColorStateList(R.color.t1, null))
            }
            mainBinding.title.setFont(resources.getString(R.string.reforma_regular))
        }
    }
}
