/*
 * A horizontal container view that inflates a layout with a badge and an icon into itself. Clicks
 * on that layout go to a BadgeClickListener built around this view.
 */
package app.home.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.TextImageBindingBase
import com.evnenix.R

class BadgeImageView@JvmOverloads constructor(context: Context) :
    LinearLayout(context, null, 0) {
    lateinit var binding: TextImageBindingBase
    var viewListener: BadgeViewListener? = null

    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.image_view_with_badge_layout, this, true)
        binding.root.setOnClickListener(BadgeClickListener(this))
    }

    fun setContentDescription(description: String?){
        binding.root.contentDescription = description
    }

    /**
     * Shows the count only when it is positive. For example, 3 displays "3", while 0 or a negative
     * value hides the badge.
     */
    fun setBadgeNumber(number: Int) {
        if (number > 0) {
            binding.badge.text = number.toString()
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }
    }

    fun setMainImage(drawable: Drawable?) {
        binding.iconView.setImageDrawable(drawable)
    }

    interface BadgeViewListener {
        fun onBadgeClicked()
    }

    /**
     * Runs after viewListener has been set to null, so binding is ready before any setter can be
     * called.
     */
    init {
        init(context)
    }
}
