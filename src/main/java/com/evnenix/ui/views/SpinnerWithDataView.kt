/*
 * A compound row with a title, a selected-value label and a spinner, which reports the user's
 * choice to a listener. The init block inflates the layout and registers an inner item-selected
 * listener. bind then stores the listener, title and values, installs an adapter and shows the
 * first value. After that, each spinner selection records the position, copies the matching string
 * into the label and forwards the position. bind must run before the spinner reports a selection,
 * because the listener reads the lateinit values list.
 */
package com.evnenix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.SpinnerRowBinding
import app.dialog.adapters.ListSpinnerAdapter as SpinnerDataAdapter
import app.ui.listeners2.SpinnerWithDataClickListener
import com.evnenix.R

class SpinnerWithDataView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only through setValuesList in bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var valuesList: List<String>
    private val binding: SpinnerRowBinding
    private var listener: SpinnerSelectionListener? = null
    private var selectedIndex: Int = 0

    init {
        val inflater: LayoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.spinner_with_data_layout, this, true)

        binding.spinner.setOnItemSelectedListener(SpinnerItemSelectedListener())
    }

    inner class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectedIndex = position
            // The position indexes the same list given to the adapter, so picking position 2 shows
            // valuesList[2] in the label.
            setSelectedValueText(valuesList[selectedIndex])
            listener?.onItemChosen(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    }

    /**
     * With an empty list, only the listener and title are set: no adapter, label text or content
     * click listener is installed, and any adapter from an earlier bind stays.
     */
    fun bind(title: String, valuesList: ArrayList<String>, listener: SpinnerSelectionListener?) {
        this.listener = listener
        setTitle(title)
        setValuesList(valuesList)
        if (!this.valuesList.isEmpty()) {
            val adapter = SpinnerDataAdapter(context, valuesList)
            binding.spinner.setAdapter(adapter)
            // Shows the first value right away rather than waiting for a selection callback.
            setSelectedValueText(valuesList[0])
            binding.contentLayout.setOnClickListener(SpinnerWithDataClickListener(this))
        }
    }


    private fun setListener(listener: SpinnerSelectionListener?) {
        this.listener = listener
    }


    private fun setSelectedValueText(text: String) {
        binding.selectedValue.setText(text)
    }

    private fun setTitle(text: String) {
        binding.title.setText(text)
    }

    private fun setValuesList(valuesList: ArrayList<String>) {
        this.valuesList = valuesList
    }

    fun setSpinnerSelectedValue(value: Int) {
        binding.spinner.selectPosition(value, false)
    }

    interface SpinnerSelectionListener {
        fun onItemChosen(position: Int)
    }

    companion object {
        @JvmStatic
        fun getBinding(view: SpinnerWithDataView): SpinnerRowBinding {
            return view.binding
        }
    }
}
