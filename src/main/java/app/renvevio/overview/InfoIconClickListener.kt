package app.renvevio.overview

import android.view.View

/**
 * Shows or hides the tooltip that says the rates are not up to date, with the cover behind it. A
 * tap on the cover hides them again.
 */
class InfoIconClickListener(private val overview: RenvevioOverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = overview.mainBinding
        val visibility = if (binding.footerText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.footerText.visibility = visibility
        binding.footerContainer.visibility = visibility
        binding.footerContainer.setOnClickListener(this)
    }
}
