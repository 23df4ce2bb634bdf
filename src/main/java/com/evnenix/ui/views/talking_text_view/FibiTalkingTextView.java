/*
 * Builds a sentence whose marked regions become styled, and optionally clickable, parts, for
 * example an amount to type or a choice to open. setTalkingText fills numbered placeholders with
 * segment text, then applySpan wraps each marker pair in spans chosen by the segment type, the
 * font resource and the enabled state. Clicks reach EditSpan, which opens a hidden numeric
 * EditText whose EditTextWatcher writes each change back into the segment and rebuilds the text,
 * or LinkSpan, which starts a picker or date selection on the owning fragment. setEnabled rebuilds
 * from the stored text and segments, so setTalkingText must run first.
 */
package com.evnenix.ui.views.talking_text_view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.transfer.steps.SendToAccountFragment;
import app.ui.font.CustomFontSpan;
import app.ui.font.FontSpanMarker;

import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class FibiTalkingTextView extends FibiFontTextView {

	/**
	 * Indexed by SegmentType ordinal through markerFor, so each enum constant needs an entry here;
	 * LINK and STATIC share "##", so their regions are matched purely by segment order.
	 */
	public static final String[] markers = {"@@", "##", "##"};
	public enum SegmentType { EDIT, LINK, STATIC }

	/**
	 * Unprocessed template kept so setEnabled can rebuild the spans from scratch.
	 */
	public CharSequence text;

	public FibiTalkingTextView(Context context) {
		super(context, null, 0);
	}

	public FibiTalkingTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public FibiTalkingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Same array the spans index into; EditTextWatcher mutates segment text in place before
	 * rebuilding.
	 */
	public TalkingSegment[] segments;

	public void setTalkingText(CharSequence originalText, TalkingSegment... segments) {
		setMovementMethod(LinkMovementMethod.getInstance());
		//get text markup
		this.text = originalText;

		String workingText = originalText.toString();

		for (int i = 0; i < segments.length; i++) {
			//replace text
			workingText = workingText.replace(ViewUtils.concatIntBetween("", i, ""), segments[i].text);
		}

		CharSequence modifiedText = new SpannableString(workingText);

		//marker, span, link.listener
		for (int i=0;i<segments.length;i++) {
			//apply markup tag

			if (segments[i].type==SegmentType.STATIC) {
				// STATIC regions only get a colour and no click span.
				modifiedText = applySpan(modifiedText,
						markerFor(segments[i].type),
						new ForegroundColorSpan(segments[i].color));
			} else if (segments[i].resId==0) {
				if (isEnabled()) {
					// Enabled: colour plus the EditSpan or LinkSpan from createSpan; disabled:
					// colour plus underline instead, so the region no longer reacts to taps.
					modifiedText = applySpan(modifiedText,
							markerFor(segments[i].type),
							new ForegroundColorSpan(segments[i].color),

							createSpan(segments[i], i));
				} else {
					modifiedText = applySpan(modifiedText,
							markerFor(segments[i].type),
							new ForegroundColorSpan(segments[i].color),
							new UnderlineSpan());

				}
			}

			else {
				if (isEnabled()) {
					// A non-zero resId adds a CustomFontSpan on top of the same enabled and
					// disabled choices.
					modifiedText = applySpan(modifiedText,
							markerFor(segments[i].type),
							new CustomFontSpan(getContext(), segments[i].resId),
							new ForegroundColorSpan(segments[i].color),

							createSpan(segments[i], i));
				} else {
					modifiedText = applySpan(modifiedText,
							markerFor(segments[i].type),
							new CustomFontSpan(getContext(), segments[i].resId),
							new UnderlineSpan(),
							new ForegroundColorSpan(segments[i].color));

				}
			}
		}

		this.segments = segments;
		this.setText(modifiedText);
	}

	public static CharSequence applySpan(CharSequence text, String marker, CharacterStyle... styles) {
		int markerLength = marker.length();
		int spanStart = 0;
		int spanEnd = 0;
		int spanStartMarkerIndex = text.toString().indexOf(marker);
		int spanEndMarkerIndex = 0;

		spanStart = spanStartMarkerIndex + markerLength;
		spanEnd = spanEndMarkerIndex = text.toString().indexOf(marker, spanStart);

		if (spanStart > -1 && spanEndMarkerIndex > -1) {
			SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);

			for (CharacterStyle style : styles)
				strBuilder.setSpan(style, spanStart, spanEnd, 0);

			// The end marker is deleted first so spanStartMarkerIndex still points at the start
			// marker for the second delete.
			strBuilder.delete(spanEndMarkerIndex, spanEndMarkerIndex + markerLength);
			strBuilder.delete(spanStartMarkerIndex, spanStartMarkerIndex + markerLength);
			text = strBuilder;
		}

		return text;
	}

	/**
	 * Base for clickable regions; index is the segment's position in segments, and kind selects
	 * the action in LinkSpan.
	 */
	abstract class TalkingSpan extends ClickableSpan {

		public int kind, index;
		public FontSpanMarker listener;

		public TalkingSpan(FontSpanMarker listener, int kind, int index) {
			this.listener = listener;
			this.kind = kind;
			this.index = index;
		}

	}

	public class TalkingSegment {

		public String text;
		public SegmentType type;
		public int kind, color, resId;
		public FontSpanMarker listener;

		public TalkingSegment(String text, SegmentType type, int kind, int color, int resId, FontSpanMarker listener) {
			this.text = text;
			this.type = type;
			this.kind = kind;
			this.color = color;
			this.resId = resId;
			this.listener = listener;
		}

	}

	/**
	 * Serves the hidden EditText created by EditSpan, both as editor action listener and as text
	 * watcher for the segment at index.
	 */
	class EditTextWatcher implements TextView.OnEditorActionListener, TextWatcher  {
		public int index;
		public EditTextWatcher(FontSpanMarker listener, int index) {
			this.index = index;
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			String txt = v.getText().toString();
			((ViewGroup) editText.getParent()).removeView(editText);
			String message = "action: "+actionId;

			return false;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// An empty field is stored as "0", so the segment never renders as empty text.
			String str = s.toString();
			if (str.length()==0) str = "0";

			Editable n = editText.getText();
			segments[index].text = str;
			// Rebuilds with the edit field's current content as the template and the updated
			// segments.
			setTalkingText(n, segments);
		}
	}

	/**
	 * Created anew on each EditSpan click; only the latest one is referenced here.
	 */
	public EditText editText;

	class EditSpan extends TalkingSpan {

		public EditSpan(FontSpanMarker listener, int kind, int index) {
			super(listener, kind, index);
		}

		@Override
		public void onClick(View widget) {
			// The parent must be a ViewGroup; the field is added with a 0x0 size so it receives
			// keystrokes without being visible.
			editText = new EditText(getContext());
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// the hidden input field is placed next to this view
			ViewGroup group = ((ViewGroup) FibiTalkingTextView.this.getParent());
			group.addView(editText, group.getChildCount(), new ViewGroup.LayoutParams(0, 0));
			editText.requestFocusFromTouch();
			InputMethodManager lManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			lManager.showSoftInput(editText, 0);

			EditTextWatcher edl = new EditTextWatcher(listener, index);
			editText.setOnEditorActionListener(edl);
			editText.addTextChangedListener(edl);

			// Runs after the watcher is attached, so afterTextChanged fires with an empty string
			// and writes "0" into the segment straight away.
			editText.setText("");
		}

	}

	class LinkSpan extends TalkingSpan {

		public LinkSpan(FontSpanMarker listener, int kind, int index) {
			super(listener, kind, index);
		}

		@Override
		public void onClick(View view) {
			// The segment's listener must be a SendToAccountFragment.TransferToLink or this cast
			// throws ClassCastException.
			SendToAccountFragment.TransferToLink listener = ((SendToAccountFragment.TransferToLink) this.listener);
			// Disabling makes setEnabled rebuild the fragment's talking text with underlines
			// instead of click spans, blocking further taps.
			listener.fragment.talkingTextView.setEnabled(false);
			switch (kind) {
				case 0:
					// Each ordinal case gathers reason names from its account group into
					// buildEssencesIntent, adds the extras that picker needs, and calls
					// openBeneficiaryPicker; any other ordinal does nothing.
					switch (listener.transferToType.ordinal()) {
					case 2:
						ArrayList<String> ds = listener.fragment.wireTransferData.getSpecificAccounts().getReasonNames();
						Intent res = listener.fragment.buildEssencesIntent(ds);
						res.putExtra("MUTAV_KEY", listener.fragment.transferParams.getStrMtv());
						res.putExtra("transferToTypeKey", TransferToType.DEFINED_BENEFICIARY);
						res.putStringArrayListExtra("beneficiariesKey", listener.fragment.wireTransferData.getSpecificAccountNames());
						res.putExtra("accountNumber", listener.fragment.transferParams.getMchMtv());
						res.putExtra("beneficiaryIndexKey", listener.fragment.beneficiaryIndex);
						listener.fragment.callbacks.openBeneficiaryPicker(res);
						break;
					case 1:
						ArrayList<String> ds2 = listener.fragment.wireTransferData.getRandomAccounts().getReasonNames();
						Intent res2 = listener.fragment.buildEssencesIntent(ds2);
						res2.putExtra("transferToTypeKey", TransferToType.RANDOM_BENEFICIARY);
						res2.putStringArrayListExtra("banks", listener.fragment.wireTransferData.getRandomBankLabels());
						res2.putExtra("beneficiaryName", listener.fragment.transferParams.getShemMtv());
						res2.putExtra("accountNumber", listener.fragment.transferParams.getMchMtv());
						res2.putExtra("bankIndex", listener.fragment.bankIndex);
						listener.fragment.callbacks.openBeneficiaryPicker(res2);
						break;
					case 3:
						ArrayList<String> ds3 = listener.fragment.wireTransferData.getUserAccounts().getReasonNames();
						Intent res3 = listener.fragment.buildEssencesIntent(ds3);
						res3.putExtra("transferToTypeKey", TransferToType.ACCOUNTS);
						res3.putStringArrayListExtra("accountsKey", listener.fragment.wireTransferData.getUserAccountNames());
						res3.putExtra("accountPositionKey", listener.fragment.accountPosition);
						listener.fragment.callbacks.openBeneficiaryPicker(res3);
						break;
					}
					break;
				// Kind 1 opens date selection; any other kind does nothing.
				case 1:
					//date select
					listener.fragment.openDateSelection();
					break;
			}
		}

	}

	public final String markerFor(SegmentType type) {
		return markers[type.ordinal()];
	}

	//to change set to disabled we have extend setEnabled()
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Rebuilds from the stored template so spans follow the new state, relying on text and
		// segments from an earlier setTalkingText.
		setTalkingText(text, segments);
	}

	/**
	 * Returns null for STATIC, but setTalkingText never calls this for STATIC segments.
	 */
	public final ClickableSpan createSpan(TalkingSegment segment, int index) {
		ClickableSpan span = null;
		switch (segment.type) {
			case EDIT:
				//EDIT BOX
				span = new EditSpan(segment.listener, segment.kind, index);
			break;
			case LINK:
				//CLICKABLE
				span = new LinkSpan(segment.listener, segment.kind, index);
			break;
			case STATIC:
				//just to not break
			break;
		}

		return span;
	}

}
