/*
 * Registration step for accepting terms. It shows a checkbox whose label holds an underlined,
 * clickable link to the legal notes, plus back and continue buttons and an error view.
 * onViewCreated builds the label and stores the views in fields that the nested listeners read.
 * Continue shows an error while the box is unchecked. Once checked, it hides the error, shows the
 * header progress bar, and either starts second authentication or loads account details, depending
 * on the account's isNeedAuth.
 */
package levent.register.screens;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class TermsAcceptFragment extends PermissionFragment {

    /**
     * Must be a RegisterStep2Listener, the type that the back, continue and link handlers cast it
     * to.
     */
    public TermsListener termsListener;

    public FibiFontCheckBox termsCheckBox;
    public FibTwoButtonsView buttons;
    public FibiErrorView errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_register_step2_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        termsCheckBox = view.findViewById(R.id.leventRgisterStep2Checkbox);

        //Make the text of the CheckBox view be a rich text, containing clickable link
        String termsDescription = getString(R.string.levent_register_step2_terms_description_text);
        String termsLinkText = getString(R.string.levent_register_step2_terms_link_text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(termsDescription);

        // Example: description "Read the terms here" and link "terms" give from 9 and to 14. The
        // link text must appear inside the description.
        int from = termsDescription.indexOf(termsLinkText);
        int to = from + termsLinkText.length();

        ssb.setSpan(new UnderlineSpan(), from, to, 0);
        // Two spans share the range: UnderlineSpan gives the look and TermsLinkSpan handles the
        // tap.
        ssb.setSpan(new TermsLinkSpan(), from, to, 0);
        termsCheckBox.setText(ssb);

        // Without LinkMovementMethod, the ClickableSpan in the label would not receive taps.
        termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        buttons = view.findViewById(R.id.leventRgisterStep2BottomTwoButtons);
        buttons.setOnClickListener(new TermsButtonsListener());

        errorView = view.findViewById(R.id.leventRgisterStep2BottomErrorView);
    }

    public static TermsListener getListener(TermsAcceptFragment x) {
        return x.termsListener;
    }

    public static FibiFontCheckBox getTermsCheckBox(TermsAcceptFragment x) {
        return x.termsCheckBox;
    }

    public static FibiErrorView getErrorView(TermsAcceptFragment x) {
        return x.errorView;
    }

    public interface TermsListener {
    }

    private class TermsButtonsListener implements FibTwoButtonsView.TwoButtonsListener {
        @Override
        public void onLeftClick() {
            //Back button
            if (getListener(TermsAcceptFragment.this) != null) {
                FibiLeventRegisterActivity.RegisterStep2Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep2Listener) getListener(TermsAcceptFragment.this);

                // Back pops the activity's fragment back stack.
                listener.activity.getSupportFragmentManager().popBackStack();
            }
        }

        @Override
        public void onRightClick() {
            // Checked before the listener, so an unchecked box shows the error even when no
            // listener is set.
            if (!getTermsCheckBox(TermsAcceptFragment.this).isChecked()) {
                String message =
                        getString(R.string.levent_register_step2_terms_not_accepted_error);
                getErrorView(TermsAcceptFragment.this).showError(message);

            } else if (getListener(TermsAcceptFragment.this) != null) {
                // Clears any error left by an earlier unchecked attempt.
                getErrorView(TermsAcceptFragment.this).hideError();

                FibiLeventRegisterActivity.RegisterStep2Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep2Listener) getListener(TermsAcceptFragment.this);

                // Shown before either request starts; tasks such as RegisterProgressTask hide it
                // again.
                FibiLeventRegisterActivity.getFibiHeader(listener.activity).setProgressBarVisibility(true);

                // If isNeedAuth is true, second authentication runs first; if false, account
                // details load directly.
                if (FibiLeventRegisterActivity.getAccountDetails(listener.activity).isNeedAuth()) {
                    //Transmit SA is turned on
                    FibiLeventRegisterActivity.startTransmitAuth(listener.activity);
                } else {
                    FibiLeventRegisterActivity.loadAccountDetails(listener.activity);
                }
            }
        }
    }

    private class TermsLinkSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (getListener(TermsAcceptFragment.this) != null) {
                FibiLeventRegisterActivity.RegisterStep2Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep2Listener) getListener(TermsAcceptFragment.this);

                FibiLeventRegisterActivity.navigateToLegalNotes(listener.activity);
            }
        }

        /**
         * Does not call super, so the paint keeps the checkbox's own color and the default link
         * styling is skipped. The underline comes from the separate UnderlineSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // leave the link text unstyled
        }
    }
}
