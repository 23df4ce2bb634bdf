/*
 * Hosts three SpinnerWithDataView controls (left, middle and right) from one data-binding layout
 * and reports each selection to a single ViewListener. Each bind call gives its spinner a title, a
 * list of values and a new inner listener, which forwards the chosen position to the matching
 * ViewListener method. Those listeners read viewListener when a selection happens, so
 * setViewListener may be called before or after binding. Any selection made while the listener is
 * null is dropped.
 */
package com.evnenix.ui.new_deposits.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.databinding2.SpinnersBindingBase

import com.evnenix.R
import com.evnenix.ui.views.SpinnerWithDataView

import java.util.ArrayList

class FibiNewDepositsMultipleSpinnersWithDataView : LinearLayout {

    private lateinit var binding: SpinnersBindingBase
    /**
     * Nullable and replaceable at any time, and a selection made while it is null is ignored.
     */
    private var viewListener: ViewListener? = null

    /**
     * One callback per spinner, each receiving the position exactly as the spinner reports it.
     */
    interface ViewListener {
        fun onLeftSpinnerChosen(position: Int)
        fun onMiddleSpinnerChosen(position: Int)
        fun onRightSpinnerChosen(position: Int)
    }

    /**
     * An inner class, so it reads the enclosing view's current viewListener at each selection
     * rather than the one set when bind was called.
     */
    private inner class LeftSpinnerListener : SpinnerWithDataView.SpinnerSelectionListener {
        override fun onItemChosen(position: Int) {
            if (viewListener != null) {
                viewListener!!.onLeftSpinnerChosen(position)
            }
        }
    }

    private inner class MiddleSpinnerListener : SpinnerWithDataView.SpinnerSelectionListener {
        override fun onItemChosen(position: Int) {
            if (viewListener != null) {
                viewListener!!.onMiddleSpinnerChosen(position)
            }
        }
    }

    private inner class RightSpinnerListener : SpinnerWithDataView.SpinnerSelectionListener {
        override fun onItemChosen(position: Int) {
            if (viewListener != null) {
                viewListener!!.onRightSpinnerChosen(position)
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the three spinners become children of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.multiple_spinners_with_data_view, this, true)
    }


    /**
     * Binding the same spinner again passes a new listener instance, and the values list is handed
     * over as given.
     */
    fun bindLeftSpinner(title: String, valuesList: ArrayList<String>) {
        this.binding.leftSpinner.bind(title, valuesList, LeftSpinnerListener())
    }

    fun bindMiddleSpinner(title: String, valuesList: ArrayList<String>) {
        binding.middleSpinner.bind(title, valuesList, MiddleSpinnerListener())
    }

    fun bindRightSpinner(title: String, valuesList: ArrayList<String>) {
        binding.rightSpinner.bind(title, valuesList, RightSpinnerListener())
    }

    /**
     * The position is passed straight through, and whether it also fires onLeftSpinnerChosen is up
     * to SpinnerWithDataView.
     */
    fun setLeftSpinnerSelectedItem(position: Int) {
        binding.leftSpinner.setSpinnerSelectedValue(position)
    }

    fun setMiddleSpinnerSelectedItem(position: Int) {
        binding.middleSpinner.setSpinnerSelectedValue(position)
    }

    fun setRightSpinnerSelectedItem(position: Int) {
        binding.rightSpinner.setSpinnerSelectedValue(position)
    }

    /**
     * Passing null detaches the listener, after which selections reach no one.
     */
    fun setViewListener(viewListener: ViewListener?) {
        this.viewListener = viewListener
    }
}
