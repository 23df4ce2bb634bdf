/*
 * Gives the SDK's pattern input view this app's fixed look: every constructor calls init after the
 * superclass has built the view, so the grid size, dot sizes and colours set there are applied on
 * top of whatever the superclass constructor set up, including any values taken from XML
 * attributes.
 */
package com.evnenix.ui.authentication_methods.pattern;

import android.content.Context;
import android.util.AttributeSet;

import com.evnenix.R;
import com.ts.mobile.sdk.control.PatternInputView;

public class FibiPatternInputView
		extends PatternInputView {

	public FibiPatternInputView( Context context ) {
		super(context);
		init();
	}

	public FibiPatternInputView( Context context, AttributeSet attrs ) {
		super(context, attrs);
		init();
	}

	public FibiPatternInputView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public FibiPatternInputView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * The grid is 3 dots across and 4 down, 12 dots in all. Sizes come from dimension resources in
	 * pixels; t1 fills and rims the dots, t2 draws connectors and success, and orange marks
	 * failure.
	 */
	public void init() {
		setDotsHorizontal(3);
		setDotsVertical(4);
		setDotSize(getResources().getDimensionPixelSize(R.dimen.transmit_pattern_dot_size));
		setDotFillColor(getResources().getColor(R.color.t1));
		setConnectorColor(getResources().getColor(R.color.t2));
		setConnectorWidth(getResources().getDimensionPixelSize(R.dimen.transmit_pattern_connector_width));
		setDotFillOnTouchColor(getResources().getColor(R.color.t1));
		setDotStrokeOnTouchColor(getResources().getColor(R.color.t2));
		setDotStrokeColor(getResources().getColor(R.color.t1));
		setDotStrokeWidth(getResources().getDimensionPixelSize(R.dimen.transmit_pattern_stroke));
		setDotOnTouchSize(getResources().getDimensionPixelSize(R.dimen.transmit_pattern_selected_dot_size));
		setSuccessColor(getResources().getColor(R.color.t2));
		setFailColor(getResources().getColor(R.color.new_login_orange));
	}

}
