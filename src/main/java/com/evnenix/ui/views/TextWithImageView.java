/*
 * A horizontal layout that inflates a text view beside an image view and styles the text with a
 * size, colour, font label and optional link styling. Each constructor stores its fields, then
 * calls init. When XML attributes are given, init reads them, inflates the layout and pushes the
 * fields into the child views, ending with applyStyle. setContent later replaces the text and
 * image and runs applyStyle again, where zero resource ids leave the size or colour unchanged.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TextWithImageView extends LinearLayout
{
	public FibiFontTextView textView;
	public ImageView imageView;
	public int linkId;
	public boolean linkified;
	public String label;
	public int textSize;
	public int textColor;
	public boolean hasCustomSize = false;
	public String text;
	public int imageResId = R.drawable.link_blue_arrow;

	public TextWithImageView(Context context)
	{
		super(context);
		init(context, null);
	}

	public TextWithImageView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public TextWithImageView(final Context context, final int linkId, final boolean linkified, @DrawableRes final int imageResId, @DimenRes final int textSize,
	                         @ColorRes final int textColor)
	{
		super(context);
		this.linkId = linkId;
		// Set before init so that init keeps the pixel size and colour resolved just above instead
		// of loading the defaults.
		hasCustomSize = true;
		this.imageResId = imageResId;
		this.linkified = linkified;
		this.textSize = context.getResources().getDimensionPixelSize(textSize);
		this.textColor = context.getResources().getColor(textColor);
		init(context, null);
	}

	public TextWithImageView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public void init(final Context context, AttributeSet attrs) {
		if (!hasCustomSize) {
			textSize = getResources().getDimensionPixelSize(R.dimen.font_size_4);
			textColor = getResources().getColor(R.color.t4);
		}
		if (attrs != null) {
			final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextWithImageView);
			linkId = typedArray.getInteger(2, -1);
			if (linkId != -1) {
				hasCustomSize = true;
			}
			text = typedArray.getString( 4);
			imageResId = typedArray.getResourceId(3, R.drawable.link_blue_arrow);
			linkified = typedArray.getBoolean(0, false);
			label = typedArray.getString(1);
			// getDimension gives float pixels, which the cast truncates; the default is already a
			// whole pixel size.
			textSize = (int) typedArray.getDimension(6, getResources().getDimensionPixelSize(R.dimen.font_size_4));
			textColor = typedArray.getInteger(5, getResources().getColor(R.color.t4));
			typedArray.recycle();
		}

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, the returned view is this layout itself, so the lookups
		// below search its newly inflated children.
		final View view = inflater.inflate(R.layout.text_with_image_item_view, this, true);
		textView = view.findViewById(R.id.itemTextView);
		imageView = view.findViewById(R.id.itemImageView);
		setText(text);
		setImage(imageResId);
		// textSize already holds pixels, not a resource id, so it is applied in raw pixel units.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setTextColor(textColor);
		// Passing zeros means no size or colour override here, so only the stored font label and
		// link flag take effect.
		applyStyle(0, 0, label, linkified);
	}

	public void setImage(@DrawableRes final int imageResId) {
		imageView.setImageResource(imageResId);
	}

	public void setText(final String text) {
		textView.setText(text);
	}

	public void setLinkId(final int linkId) {
		this.linkId = linkId;
		invalidate();
	}

	public void setTextSize(@DimenRes final int textSize) {
		// Unlike init, this takes a dimension resource id and resolves it to pixels before
		// applying it.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
	}

	public void setTextColor(@ColorRes final int textColor) {
		textView.setTextColor(getContext().getResources().getColor(textColor));
	}

	public void setTextFont(@StringRes final int fontTypeRes) {
		textView.setFont(getContext().getString(fontTypeRes));
	}

	public void setTypeFace(final int face) {
		// Keeps the current font family and changes only the style flags, such as bold or italic.
		textView.setTypeface(textView.getTypeface(), face);
	}

	public void applyStyle(@DimenRes int textSize, @ColorRes int textColor, String label,
							boolean linkified) {
		if (label != null) {
			textView.setFont(label);
		}

		if(textColor != 0) {
			textView.setTextColor(getResources().getColor(textColor));
		}

		if(textSize != 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(textSize));
		}

		if (linkified) {
			// Reads the text field, not the displayed text; setText alone does not update that
			// field, so setContent assigns it first.
			if (this.text != null && !this.text.isEmpty()) {
				SpannableStringBuilder builder = new SpannableStringBuilder(this.text);
				// The span covers the whole string, from index 0 to its length.
				SpanUtils.applyStyle(builder, 0, builder.length(), null);
				textView.setText(builder);
			}
		}
	}

	public void setContent(String text, @DrawableRes  int imageResId, @DimenRes int textSize, @ColorRes int textColor, String label,
						   boolean linkified) {
		this.text = text;
		setText(text);
		// A zero id keeps the image that is already shown.
		if(imageResId != 0) {
			setImage(imageResId);
		}

		applyStyle(textSize, textColor, label, linkified);
	}
}
