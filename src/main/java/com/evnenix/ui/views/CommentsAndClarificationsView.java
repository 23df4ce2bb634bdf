/*
 * A collapsible text block with a clickable title row, an arrow image and a "more" label, which
 * switches between three display modes: full text, a two-line preview, and a mode that hides the
 * body. Setters store the text and a requested mode and raise needsStateApply. The next onLayout
 * then applies that mode once, because the preview reads line data from the laid-out TextView.
 * Clicks on the title or on "more" change the mode and, when reaching the full text, notify the
 * ExpandListener. Only displayMode survives a save and restore of instance state.
 */
package com.evnenix.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.navigation.SpannableTextBuilder;
import app.ui.listeners2.CommentsViewCreator;

import com.evnenix.R;

import java.util.List;

public class CommentsAndClarificationsView extends RelativeLayout {

    private static final int DISPLAY_MODE_ALL = 0;
    private static final int DISPLAY_MODE_EXPANDED = 1;
    private static final int DISPLAY_MODE_PREVIEW = 2;

    /**
     * Defaults to the preview mode; with no XML attribute, onLayout applies showPreview on the
     * first layout pass.
     */
    public int displayMode = DISPLAY_MODE_PREVIEW;
    /**
     * Starts true so the first onLayout applies displayMode; each text setter raises it again, and
     * onLayout clears it after applying the mode once.
     */
    public boolean needsStateApply = true;
    public boolean isWhite;
    /**
     * The field defaults to false, so a view built with the one-argument constructor, where attrs
     * is null, ends up with its arrow INVISIBLE.
     */
    public boolean arrowVisible;
    public boolean linkUnderline;

    public TextView titleView;
    public LinearLayout titleLayout;
    public TextView startText;
    public TextView endText;
    public TextView moreButton;
    public ImageView arrowImage;
    
    public ExpandListener listener;

    public CommentsAndClarificationsView(Context context) {
    	super(context);
    	init(null, context);
    }

    public CommentsAndClarificationsView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	init(attrs, context);
    }

    public CommentsAndClarificationsView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
        init(attrs, context);
    }

    public final void init(AttributeSet attrs, Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, the returned rootView is this view itself, and the lookups
        // below search the inflated children.
        View rootView = layoutInflater.inflate(R.layout.comments_and_carifications_view, this, true);

        titleView = (TextView) rootView.findViewById(com.ts.sdk.R.id.title);
        titleLayout = (LinearLayout)rootView.findViewById(R.id.titleLayout);
        String conDesc = context.getString(R.string.conDesc_clarificationShrinkWithArg, context.getString(R.string.comments_and_clarifications_title));
        titleLayout.setContentDescription(conDesc);
        startText = (TextView) rootView.findViewById(R.id.startText);
        endText = (TextView) rootView.findViewById(R.id.endText);
        moreButton = (TextView) rootView.findViewById(R.id.moreButton);
        arrowImage = (ImageView) rootView.findViewById(R.id.arrowImage);
        titleLayout.setOnClickListener(new ToggleClickListener());
        moreButton.setOnClickListener(new MoreClickListener());

        // The styleable indices used here map to the attributes these lines read: 7 title, 3 text,
        // 2 mode, 1 size, 0 spacing, 4 to 6 the three flags. The mode is read before the text
        // because setDirectionalText stores the mode it is given.
        if (attrs != null) {
	        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommentsAndClarificationsView);
	        String title = a.getString(7);
	        if (title != null && !title.isEmpty()) {
	        	setTitle(title);
	        }
	    	String commentText = a.getString(3);
	    	displayMode = a.getInt(2, DISPLAY_MODE_PREVIEW);
	        if (commentText != null && !commentText.isEmpty()) {
	        	setDirectionalText(commentText, displayMode);
	        }
	    	String commentSize = a.getString(1);
	        if (commentSize != null && !commentSize.isEmpty()) {
	        	setCommentSize(commentSize);
	        }
	    	String commentSpacing = a.getString(0);
	        if (commentSpacing != null && !commentSpacing.isEmpty()) {
	        	setCommentSpacing(commentSpacing);
	        }
	        isWhite = a.getBoolean(4, false);
	        arrowVisible = a.getBoolean(5, true);
	        linkUnderline = a.getBoolean(6, false);
        }

        // The colour and arrow changes are applied only here, during construction; setIsWhite
        // stores the flag but changes no colours.
        if (isWhite) {
        	int white = context.getResources().getColor(R.color.t1);
        	titleView.setTextColor(white);
        	startText.setTextColor(white);
        	endText.setTextColor(white);
        	moreButton.setTextColor(white);
        	arrowImage.setImageResource(R.drawable.bg_dropdown_arrow_white);
        }

        if (!arrowVisible) {
        	arrowImage.setVisibility(View.INVISIBLE);
        }
        if (linkUnderline) {
        	setShowLinkUnderline(true);
        }
    }
    
    public void setShowLinkUnderline(boolean underline) {
	    linkUnderline = underline;
	    // The current label is reused as plain text, so disabling the underline drops any spans by
	    // setting a plain String.
	    String text = moreButton.getText().toString();
	    if (underline) {
	        SpannableTextBuilder s = new SpannableTextBuilder(text);
	        s.fullRange().addUnderline();
			moreButton.setText(s.text);
	    }
	    else {
	    	moreButton.setText(text);
	    }
    }

    public void setCommentsAndClarificationsListener(ExpandListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
    	titleLayout.setVisibility(VISIBLE);
    	titleView.setText(title);
        String conDesc = getContext().getString(R.string.conDesc_clarificationShrinkWithArg, title);
        titleLayout.setContentDescription(conDesc);
    }

    public void setIsWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    /**
     * Float.valueOf throws NumberFormatException on a non-numeric attribute value;
     * TextView.setTextSize(float) treats the value as scaled pixels.
     */
    private void setCommentSize(String fontSize) {
        startText.setTextSize(Float.valueOf(fontSize));
    }

    /**
     * Despite the arrow turning to 90 degrees, this hides the body, the "more" label and the end
     * text. The max-lines limit is lifted so a later showFull starts from unclipped text.
     */
    public void expand() {
        String conDesc = getContext().getString(R.string.conDesc_clarificationExpandWithArg, titleView.getText());
        titleLayout.setContentDescription(conDesc);
        moreButton.setVisibility(GONE);
        startText.setVisibility(GONE);
        endText.setVisibility(GONE);
        startText.setMaxLines(Integer.MAX_VALUE);
        arrowImage.setRotation(90f);
        displayMode = DISPLAY_MODE_EXPANDED;
    }

    /**
     * Lines are joined with '\n' only once content is non-empty, so leading empty strings vanish:
     * ["", "a"] gives "a", while ["a", "", "b"] gives "a\n\nb". An empty list gives "".
     */
    public void setCommentLines(List<String> lines, int mode) {
    	String content = "";
    	for (String line : lines) {
    		if (!content.isEmpty())
    			content = content + '\n';
			content = content + line;
    	}
    	setDirectionalText(content, mode);
	}
    
    public void setDirectionalText(String text, int mode) {
    	// The two added characters count toward the offsets that showPreview later uses to split
    	// the text.
    	text = "\u200f" + text + "\u200f"; // right-to-left mark around the text
    	startText.setText(text);
        needsStateApply = true;
        displayMode = mode;
    }

    private void setCommentSpacing(String lineSpaceMultiplier) {
        // The parsed value is passed as extra spacing added to each line, with the multiplier
        // fixed at 1.
        startText.setLineSpacing(Float.valueOf(lineSpaceMultiplier), 1);
    }

    public void setSpannableText(SpannableString spanText, int mode) {
    	// LinkMovementMethod makes clickable spans in the text respond to taps.
    	startText.setMovementMethod(LinkMovementMethod.getInstance());
    	startText.setText(spanText);
        needsStateApply = true;
        displayMode = mode;
    }

    public void setLinkedText(SpannableTextBuilder words, int mode) {
    	startText.setMovementMethod(LinkMovementMethod.getInstance());
    	startText.setText(words.text);
        needsStateApply = true;
        displayMode = mode;
    }

    /**
     * From the full or preview mode a tap calls expand(), which hides the body. From the hidden
     * mode a tap calls showFull() and informs the listener, so repeated taps alternate between
     * those two states.
     */
    private class ToggleClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (displayMode) {
                case DISPLAY_MODE_ALL:
                case DISPLAY_MODE_PREVIEW:
                	expand();
                    break;
                case DISPLAY_MODE_EXPANDED:
                	showFull();
                    if (listener != null) listener.onExpand();
                    break;
            }
        }
    }

    /**
     * Always jumps to the full text, whatever the current mode, and notifies the listener.
     */
    private class MoreClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
        	showFull();
            if (listener != null) listener.onExpand();
        }
    }

    public void showPreview() {
    	displayMode = DISPLAY_MODE_PREVIEW;
    	moreButton.setVisibility(VISIBLE);
        startText.setVisibility(VISIBLE);
        endText.setVisibility(VISIBLE);
    	arrowImage.setRotation(0f);
        // getLineCount() and getLayout() depend on startText having been laid out, which is why
        // onLayout calls this after super.onLayout.
        if (startText.getLineCount() < 3) {    // If the text has fewer than 3 lines - shows the full text
        	showFull();
        }
        else {							  // Otherwise limits the text to 2 lines and keeps the "more" button visible
            startText.setMaxLines(2);
        	// getLineEnd(1) is the character offset just past the second visible line. For 120
        	// characters whose second line ends at offset 70, endText receives characters 70 to
        	// 119 but stays GONE.
        	int start = startText.getLayout().getLineEnd(1);
        	String displayName = startText.getText().toString().substring(start);
        	endText.setText(displayName);
        	endText.setVisibility(GONE);
        }  
    }
    
    public void showFull() {
        String conDesc = getContext().getString(R.string.conDesc_clarificationShrinkWithArg, titleView.getText());
        titleLayout.setContentDescription(conDesc);
        moreButton.setVisibility(GONE);
        startText.setVisibility(VISIBLE);
    	startText.setMaxLines(Integer.MAX_VALUE);
    	endText.setVisibility(GONE);
    	arrowImage.setRotation(0f);
    	// The mode is set last so a following toggle tap calls expand().
    	displayMode = DISPLAY_MODE_ALL;
    }

    public void hideTitle() {
    	titleLayout.setVisibility(GONE);
    }
    
    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public CharSequence getContentDescription() {
    	// Delegates unchanged; the annotation suppresses the lint warning about overriding this
    	// getter.
    	return super.getContentDescription();
    }
    
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (needsStateApply) {
        	needsStateApply = false;
	        // A displayMode outside the three constants matches no case, so nothing is applied,
	        // yet the flag is still cleared.
	        switch (displayMode) {
	            case DISPLAY_MODE_ALL:
	            	showFull();
	                break;
	            case DISPLAY_MODE_PREVIEW:
	            	showPreview();
	                break;
	            case DISPLAY_MODE_EXPANDED:
	            	expand();
	                break;
	        }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        
        // Only the mode is restored; needsStateApply is not raised here, so the restored mode is
        // applied only if a layout pass still finds the flag set.
        displayMode = ss.displayMode;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(this, super.onSaveInstanceState());
    }

    public static class SavedState extends BaseSavedState {

        public int displayMode;

        public SavedState(Parcel source) {
            super(source);
            // The int must be read after the superclass state, mirroring the write order in
            // writeToParcel.
            displayMode = source.readInt();
        }

    	public SavedState(CommentsAndClarificationsView view, Parcelable state) {
    		super(state);
    		
    		this.displayMode = view.displayMode;
    	}
    	
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(displayMode);
        }
        
        /**
         * Android's Parcelable contract looks up this static CREATOR field to rebuild SavedState
         * from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new CommentsViewCreator();
    }
    
    /**
     * Called after showFull() when the user opens the full text through the title row or the
     * "more" label.
     */
    public interface ExpandListener {
        void onExpand();
    }
}
