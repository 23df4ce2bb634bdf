package app.renvevio.overview

import android.view.View

/**
 * Shows or hides the tooltip that says the rates are not up to date. A tap on the tooltip's cover
 * hides it again.
 */
class InfoIconClickListener(private val overview: RenvevioOverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val cover = overview.mainBinding.footerContainer
        cover.visibility = if (cover.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        cover.setOnClickListener(this)
    }
}
