/*
 * A password field built on the compound edit text. It overrides initViews to inflate a verify
 * image into the left slot and mask the text, and overrides applyInputType to force password input
 * whatever the inputType attribute says. Both overrides run from the parent constructor, before
 * this class's field initializers, so verifyImage must not be given an initializer, which would
 * reset it after it is set. setVerifyPasswordImage shows one of two drawables depending on its
 * flag.
 */
package com.evnenix.ui.views.edit_text;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evnenix.R;

public class FibiPasswordCompareEditText extends FibiEditText{
	
	public ImageView verifyImage;
	
	
	public FibiPasswordCompareEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    public FibiPasswordCompareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiPasswordCompareEditText(Context context) {
        super(context);
    }
    
    @Override
    public void initViews(AttributeSet attrs, Context context) {
    	super.initViews(attrs, context);
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	final View leftView = inflater.inflate(R.layout.verify_password_image, leftLayout, true);
    	// In the layout editor verifyImage stays null, and the null checks below turn both setters
    	// into no-ops.
    	if (!this.isInEditMode()) {
    		this.verifyImage = (ImageView) leftView.findViewById(R.id.verifyPasswordImage);
    	}
    	// The transformation method masks the displayed characters on its own, independent of the
    	// input type set later in applyStyle.
    	editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    
    @Override
    public void applyInputType() {
    	editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    
    public void hideVerifyImage() {
    	if (verifyImage != null) {
    		// INVISIBLE keeps the image's space, so the layout does not shift when it appears
    		// again.
    		verifyImage.setVisibility(View.INVISIBLE);
    	}
    }
    
    public void setVerifyPasswordImage(boolean verifyPassword) {
    	int verifyResourceId;
    	verifyResourceId = verifyPassword ? R.drawable.login_v_password : R.drawable.login_x_password;
    	
    	if (verifyImage != null) {
    		verifyImage.setVisibility(View.VISIBLE);
    		verifyImage.setBackgroundResource(verifyResourceId);
    	}
    }
}
