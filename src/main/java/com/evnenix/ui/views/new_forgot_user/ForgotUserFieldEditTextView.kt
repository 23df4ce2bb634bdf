/*
 * A labelled text-entry field with an info icon and an error line. The init block reads a hint and
 * a maximum length from XML attributes and applies both to the inner edit text once. The remaining
 * methods pass text, watchers, focus and click listeners through to the inflated views. The error
 * line is shown or hidden according to whether error text is supplied.
 */
package com.evnenix.ui.views.new_forgot_user

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.FieldBindingBase
import app.navigation.AmountFormatter
import com.evnenix.R
import com.evnenix.ui.views.fonts.FibiFontEditText

class ForgotUserFieldEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mainBinding: FieldBindingBase
    private lateinit var hint: String
    /**
     * Kept at 10 when the layout gives no length attribute.
     */
    private var maxLength: Int = 10

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_user_field_edit_text_view, this, true)

        val attributes: TypedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.ForgotUserFieldEditTextView,
            defStyleAttr, 0
        )
        // A missing attribute leaves the hint empty rather than null.
        hint = attributes.getString(R.styleable.ForgotUserFieldEditTextView_hintFieldText) ?: ""
        // styleable index 0 holds the maximum length
        maxLength = attributes.getInt(0, 10)
        mainBinding.fieldText.setHint(hint)
        AmountFormatter.setMaxLength(mainBinding.fieldText, maxLength)
    }

    fun setFocusChangeListener(focusListener: FibiFontEditText.FocusChangedListener) {
        mainBinding.fieldText.setOnFocusChangedListener(focusListener)
    }

    fun setOnInfoClickListener(infoIconClicked: View.OnClickListener) {
        mainBinding.infoIcon.setOnClickListener(infoIconClicked)
    }

    fun setText(value: Editable) = mainBinding.fieldText.setText(value)
    /**
     * The !! throws if the edit text reports null text.
     */
    fun getText(): Editable = mainBinding.fieldText.text!!
    /**
     * Watchers are added rather than replaced, so calling this twice leaves both watchers active.
     */
    fun setTextChangeListener(textListener: TextWatcher) = mainBinding.fieldText.addTextChangedListener(textListener)
    /**
     * Passing null hides the label with GONE, so it takes no space. Any non-null text is set and
     * made visible.
     */
    fun setErrorText(text: CharSequence?) {
        text?.let {
            mainBinding.errorText.setText(it)
            mainBinding.errorText.visibility = View.VISIBLE
        } ?: run {
            mainBinding.errorText.visibility = View.GONE
        }
    }

    /**
     * Hiding the label does not clear its text, so after setErrorText(null) this still returns the
     * last message.
     */
    fun getErrorText(): CharSequence? = mainBinding.errorText.text

}
