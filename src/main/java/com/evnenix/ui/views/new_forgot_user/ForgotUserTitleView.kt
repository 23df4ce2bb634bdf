/*
 * A header that shows a title, an optional subtitle and an optional icon, all taken from XML
 * attributes when the view is inflated. The subtitle appears only when its flag attribute is true.
 * The icon appears only when a drawable resource is given. No method changes these views
 * afterwards, so the header stays as declared in the layout.
 */
package com.evnenix.ui.views.new_forgot_user

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.ItemWithTitleBinding
import com.evnenix.R

class ForgotUserTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mainBinding: ItemWithTitleBinding
    private var subtitleVisible = false
    private lateinit var subtitleText: String
    private lateinit var text: String

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_user_title_view, this, true)

        val attributes: TypedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.ForgotUserTitleView,
            defStyleAttr, 0
        )
        // A missing attribute gives an empty subtitle rather than null.
        subtitleText = attributes.getString(R.styleable.ForgotUserTitleView_subtitleText) ?: ""
        // styleable index 0 tells whether the subtitle is shown
        subtitleVisible = attributes.getBoolean(0, false)
        text = attributes.getString(R.styleable.ForgotUserTitleView_titleTextView) ?: ""
        setTitleText(text)

        // The subtitle text is applied only when visible. When hidden, GONE removes the subtitle
        // from the layout entirely.
        if (subtitleVisible) {
            mainBinding.subtitle.visibility = View.VISIBLE
            mainBinding.subtitle.setText(subtitleText)
        } else {
            mainBinding.subtitle.visibility = View.GONE
        }
        // styleable index 2 holds the icon resource
        setIcon(attributes.getResourceId(2, -1))
    }

    private fun setIcon(drawableResource: Int) {
        // -1 is the default passed above for a missing icon attribute. In that case the icon
        // becomes INVISIBLE, so it keeps its space, unlike the GONE subtitle.
        if (drawableResource != -1) {
            mainBinding.icon.setImageResource(drawableResource)
            mainBinding.icon.visibility = View.VISIBLE
        } else {
            mainBinding.icon.visibility = View.INVISIBLE
        }
    }

    private fun setTitleText(text: String) = mainBinding.title.setText(text)

}
