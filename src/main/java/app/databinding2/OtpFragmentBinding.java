/*
 * Base binding for the one-time-password step of account opening. It exposes the OTP layout,
 * submit button, terms link and two edit texts to the screen's code. It is created either through
 * inflate or by a subclass that supplies the views it looked up.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class OtpFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout otpLayout;
    public final android.widget.Button submitOtpButton;
    public final com.evnenix.ui.views.LinkView termsLinkView;
    public final com.ralvilix.ui.custom_views.edit_text.RalviLixEditText textInputEditText;
    public final com.ralvilix.ui.custom_views.edit_text.RalviLixEditText textInputEditText2;

    /**
     * Inflates the OTP step layout with the default binding component; the cast holds only when
     * that layout's binding extends this class.
     */
    public static OtpFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return (OtpFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_open_account_step_otp, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters are stored under their own names, so textInputEditText and textInputEditText2
     * keep the order in which the subclass passes them.
     */
    public OtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout container, android.widget.LinearLayout otpLayout, android.widget.Button submitOtpButton, com.evnenix.ui.views.LinkView termsLinkView, com.ralvilix.ui.custom_views.edit_text.RalviLixEditText textInputEditText, com.evnenix.ui.views.fonts.FibiFontTextView titleTextView, com.ralvilix.ui.custom_views.edit_text.RalviLixEditText textInputEditText2, android.widget.ScrollView scrollView, com.evnenix.ui.views.fonts.FibiFontTextView subtitleTextView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.otpLayout = otpLayout;
        this.submitOtpButton = submitOtpButton;
        this.termsLinkView = termsLinkView;
        this.textInputEditText = textInputEditText;
        this.textInputEditText2 = textInputEditText2;
    }

}
