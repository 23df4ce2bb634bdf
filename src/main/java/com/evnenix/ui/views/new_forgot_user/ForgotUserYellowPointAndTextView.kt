/*
 * A bullet-style line whose text comes from the valueTextPoint XML attribute. The text is written
 * into the inflated text view once, during construction. The binding is public, so callers can
 * reach the inner views later.
 */
package com.evnenix.ui.views.new_forgot_user

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.ForgotUserYellowPointAndTextViewBinding
import com.evnenix.R

class ForgotUserYellowPointAndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public and assigned in init, so it is ready as soon as the constructor returns.
     */
    lateinit var mainBinding: ForgotUserYellowPointAndTextViewBinding
    private lateinit var text: String

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_user_yellow_point_and_text_view, this, true)

        val attributes: TypedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.ForgotUserYellowPointAndTextView,
            defStyleAttr, 0
        )
        // Falls back to an empty string when the attribute is absent, which gives a blank text
        // view.
        text = attributes.getString(R.styleable.ForgotUserYellowPointAndTextView_valueTextPoint) ?: ""
        setText(text)
    }

    private fun setText(text: String) {
        mainBinding.textView.setText(text)
    }

}
