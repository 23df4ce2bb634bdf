/*
 * Fills a pension consulting account screen from account details held in a view model scoped to
 * the host activity, and sets the submit button state. A validity code picks which note text,
 * clickable contact link and submit state to show, and both layout halves get accessibility
 * descriptions. The submit listener starts a second authentication through the host activity only
 * after updateButtonColor has set the enabled flag. onCreateView must run before onViewCreated,
 * because every view access goes through binding, and the view model must already hold account
 * details when the view is created.
 */
package app.pension.fibiwise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.databinding2.TwoPanelScrollBinding;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.FibiWiseAccDetailsData;
import com.evnenix.ui.pension_consulting.PensionConsultingFIBIWiseMainActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class PensionConsultingFIBIWiseFragment extends PermissionFragment {
    /**
     * May be null; when present it is cleared each time the view is destroyed.
     */
    public HashMap savedViews;
    /**
     * Set only by updateButtonColor and read by AuthClickListener; until a branch calls
     * updateButtonColor it keeps its default of false, so submit clicks do nothing.
     */
    public boolean enabled;

    /**
     * Assigned from outside and always cast to PensionFragmentListener. When it is null, submit
     * clicks and the low service level error both do nothing.
     */
    public FibiWiseCallback callback;
    /**
     * Assigned in onCreateView; every later method dereferences it, so none of them can run before
     * the view exists.
     */
    public TwoPanelScrollBinding binding;
    /**
     * Copied from the view model in onViewCreated; showLinkNote reads it without a null check, so
     * it must run after that point.
     */
    public FibiWiseAccDetailsData data;
    public WiseAccDetailsViewModel viewModel;


    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.pension_consulting_fibi_wise_main_fragment, container, false);
        // The cast fails with ClassCastException if the layout's generated binding is not a
        // TwoPanelScrollBinding.
        binding = (TwoPanelScrollBinding) inflated;
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (savedViews != null) {
            savedViews.clear();
        }
    }


    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        String infoNoteText;
        String mainNote;
        String noteStr;
        String viewDesc2;
        // A detached fragment has no activity to scope the view model to, so it fails immediately.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        this.viewModel = (WiseAccDetailsViewModel) ViewUtils.getViewModelWithKey(activity, WiseAccDetailsViewModel.class, "ViewModelProviders.of(ac\u2026iseViewModel::class.java)");
        // The details must be loaded before this view is created; an empty LiveData throws here.
        Object accDetails = this.viewModel.getAccDetails().getValue();
        if (accDetails == null) {
            throw new NullPointerException();
        }
        data = (FibiWiseAccDetailsData) accDetails;
        // The listener is attached in every branch, but clicks are ignored unless a branch enabled
        // the button.
        binding.submitButton.setOnClickListener(new AuthClickListener());

        String isValid = data.getIsValid();

        // A missing state is handled like an unknown one
        switch (isValid != null ? isValid : "") {
            // Valid account: shows the note, the contact-update link, and enables submit.
            case "1": {
                CharSequence screenText = data.getScreenText();
                boolean noScreenText = screenText == null || screenText.length() == 0;
                // An empty or null screen text falls back to the default note resource.
                if (noScreenText) {
                    ViewUtils.setTextFromFragment(binding.bottomLayout.note, "mainBinding.bottomLayout.note", this, R.string.pension_consulting_FIBI_wise_note_text);
                    TextView noteView = binding.bottomLayout.note;
                    noteView.setVisibility(View.VISIBLE);
                } else {
                    TextView noteView = binding.bottomLayout.note;
                    noteView.setVisibility(View.VISIBLE);
                    // Matches the first run of digits, hyphens or asterisks, such as a masked
                    // phone number inside the text.
                    Regex numberRegex = new Regex("[0-9-*]+");

                    mainNote = data.getScreenText();
                    if (mainNote == null) {
                        throw new NullPointerException();
                    }

                    Matcher matcher = numberRegex.toPattern().matcher(mainNote);
                    MatchResult matchResult;

                    // find(0) resets the matcher and searches from the start; with no run found,
                    // matchResult stays null.
                    if (!matcher.find(0)) {
                        matchResult = null;
                    } else {
                        matchResult = matcher.toMatchResult();
                    }

                    if (matchResult != null) {
                        String matchedText = matchResult.group();

                        if (matchedText.length() > 0) {
                            // A left-to-right mark before the number keeps it readable inside RTL text
                            infoNoteText = String.valueOf(StringsKt.indexOf(data.getScreenText(), matchedText, 0, false));
                            // Example: for "Call *-1234 now" the match "*-1234" starts at index 5,
                            // so the result is "Call " + mark + "*-1234 now". indexOf finds the
                            // first occurrence of the matched text, which is the matcher's own
                            // start. The index passes through a String and is parsed back.
                            infoNoteText = (new StringBuilder()).append(data.getScreenText().substring(0, Integer.parseInt(infoNoteText))).append("\u200e").append(this.data.getScreenText().substring(Integer.parseInt(infoNoteText), this.data.getScreenText().length())).toString();
                            TextView markedNoteView = binding.bottomLayout.note;
                            markedNoteView.setText(infoNoteText);
                        }
                    } else {
                        // With no number in the text, it is shown unchanged.
                        TextView plainNoteView = binding.bottomLayout.note;
                        plainNoteView.setText(data.getScreenText());
                    }
                }

                // The whole string becomes a single clickable span that opens the contact info
                // update screen.
                SpannableStringBuilder mainNote1 = new SpannableStringBuilder(getString(R.string.pension_consulting_FIBI_wise_sign_sms_link3));
                SpanUtils.setClickableSpan(mainNote1, 0, mainNote1.length(), new ContactInfoClickListener());
                // linkNote is prepared before the spannable text is set; showLinkNote uses the
                // same order.
                ViewUtils.setLinkableText(binding.bottomLayout.linkNote, "mainBinding.bottomLayout.linkNote");
                TextView linkNoteView = binding.bottomLayout.linkNote;
                linkNoteView.setText(mainNote1);
                TextView shownLinkNoteView = binding.bottomLayout.linkNote;
                shownLinkNoteView.setVisibility(View.VISIBLE);
                updateButtonColor(true);
                break;
            }
            // The service level must be a non-null decimal string; null throws
            // NullPointerException and non-numeric text throws NumberFormatException.
            case "2": {
                String viewDesc3 = data.getServiceLevel();
                if (viewDesc3 == null) {
                    throw new NullPointerException();
                }

                // Example: "58" sends the screen text to the host activity as an error with a
                // link, while "59" shows it as a note. This branch never calls updateButtonColor,
                // so enabled keeps its earlier value.
                if (Integer.parseInt(viewDesc3) < 59) {
                    if (callback != null) {
                        noteStr = data.getScreenText();
                        PensionConsultingFIBIWiseMainActivity.PensionFragmentListener listener = (PensionConsultingFIBIWiseMainActivity.PensionFragmentListener) callback;
                        PensionConsultingFIBIWiseMainActivity mainActivity = listener.mainActivity;
                        mainActivity.setErrorMessageWithLink(mainActivity.getResources().getString(R.string.dalraDex), noteStr, listener.mainActivity.new ErrorLinkClickListener());
                    }
                } else {
                    CharSequence screenText = data.getScreenText();
                    // When the text is empty, the note view is left untouched.
                    boolean allText = screenText == null || screenText.length() == 0;
                    if (!allText) {
                        TextView noteView = binding.bottomLayout.note;
                        noteView.setText(data.getScreenText());
                        TextView shownNoteView = binding.bottomLayout.note;
                        shownNoteView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // Checks three SMS values in order, and a value parsing to zero means that step is not
            // done. Zero phone shows an instruction and disables submit. A zero signed setting or
            // service flag shows the contact link through showLinkNote. Only all three non-zero
            // enable submit.
            case "3": {

                if (AmountFormatter.parseAmount(this.data.getPhoneForSms()) == 0.0D) {
                    CharSequence screenText = data.getScreenText();
                    boolean s = screenText == null || screenText.length() == 0;
                    if (s) {
                        mainNote = getString(R.string.pension_consulting_FIBI_wise_sign_sms_link1);
                        updateButtonColor(false);
                        TextView noteView = binding.bottomLayout.note;
                        noteView.setText(mainNote);
                    } else {
                        StringBuilder noteBuilder = new StringBuilder();
                        // Screen text first, then a newline, then the SMS instruction.
                        viewDesc2 = noteBuilder.append(data.getScreenText()).append("\n").append(getString(R.string.pension_consulting_FIBI_wise_sign_sms_link1)).toString();
                        updateButtonColor(false);
                        TextView noteView = binding.bottomLayout.note;
                        noteView.setText(viewDesc2);
                    }
                } else if (AmountFormatter.parseAmount(data.getSignedSettingSms()) == 0.0) {
                    showLinkNote();
                } else if (AmountFormatter.parseAmount(data.getIsServiceSms()) == 0.0) {
                    showLinkNote();
                } else {
                    // Null screen text becomes empty, so the default note resource is used below.
                    String screenNote = data.getScreenText() != null ? data.getScreenText() : "";
                    updateButtonColor(true);

                    if (screenNote.length() == 0) {
                        screenNote = getString(R.string.pension_consulting_FIBI_wise_note_text);
                    }
                    TextView noteView = binding.bottomLayout.note;
                    noteView.setText(screenNote);
                }
                break;
            }

            // Covers null, empty and any unknown code: the note falls back to the default text and
            // submit is disabled.
            default: {
                CharSequence screenText = data.getScreenText();
                TextView noteView;
                if (screenText == null || screenText.length() == 0) {
                    noteView = binding.bottomLayout.note;
                    noteStr = getString(R.string.pension_consulting_FIBI_wise_note_text);
                } else {
                    noteView = binding.bottomLayout.note;
                    noteStr = data.getScreenText();
                }

                noteView.setText(noteStr);
                updateButtonColor(false);
            }
        }

        getContext();
        StringBuilder descBuilder = new StringBuilder();
        // Title parts and subtitles are joined with ", ", with a trailing separator, so a screen
        // reader announces the top section as one description.
        String titleText = getString(R.string.pension_consulting_FIBI_Wise_fibi) + " " + getString(R.string.pension_consulting_FIBI_Wise_title2);

        viewDesc2 = descBuilder.append(titleText).append(", ").append(getString(R.string.pension_consulting_fibi_subtitle1)).append(", ").append(getString(R.string.pension_consulting_fibi_subtitle2)).append(", ").append(getString(R.string.pension_consulting_fibi_check_mark1)).append(", ").append(getString(R.string.pension_consulting_fibi_check_mark2)).append(", ").toString();

        binding.topLayout.getRoot().setContentDescription(viewDesc2);
        getContext();
        StringBuilder screenDescBuilder = new StringBuilder();


        // StringBuilder appends the four characters "null" when the screen text is null.
        viewDesc2 = screenDescBuilder.append((CharSequence) this.data.getScreenText()).append(", ").toString();

        binding.bottomLayout.getRoot().setContentDescription(viewDesc2);
    }


    /**
     * Declares no methods; every user of callback casts it to PensionFragmentListener to reach the
     * host activity.
     */
    public interface FibiWiseCallback {

    }

    public final class AuthClickListener implements View.OnClickListener {
        public AuthClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (enabled) {
                if (callback != null) {
                    // The timestamp is read from the host activity's view model at click time, and
                    // stays null if no details are loaded.
                    FibiWiseAccDetailsData accDetails = (FibiWiseAccDetailsData) PensionConsultingFIBIWiseMainActivity.getViewModel(((PensionConsultingFIBIWiseMainActivity.PensionFragmentListener) callback).mainActivity).getAccDetails().getValue();
                    String timeStamp = null;

                    if (accDetails != null) {
                        timeStamp = accDetails.getAuthTimestamp();
                    }

                    // The host activity starts authentication with its own request code, so the
                    // result comes back to that activity rather than to this fragment.
                    Intent intent = new Intent(((PensionConsultingFIBIWiseMainActivity.PensionFragmentListener) callback).mainActivity, TransmitSecondAuthenticationActivity.class);
                    intent.putExtra("JORNEY_ID", "FibiWise");
                    intent.putExtra("TIME_STAMP", timeStamp);
                    intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
                    PensionConsultingFIBIWiseMainActivity mainActivity = ((PensionConsultingFIBIWiseMainActivity.PensionFragmentListener) callback).mainActivity;
                    mainActivity.startActivityForResult(intent, PensionConsultingFIBIWiseMainActivity.getRequestCode(mainActivity));
                }
            }

        }
    }

    /**
     * Opens the contact info update action, then finishes the host activity, so going back does
     * not return to this screen. A detached fragment throws NullPointerException after the new
     * activity has already been started.
     */
    public final class ContactInfoClickListener implements View.OnClickListener {
        public ContactInfoClickListener() {
        }

        @Override
        public void onClick(@Nullable View view) {
            Intent intent = new Intent(NativeAction.ACTION_UPDATE_CONTACT_INFO.toString());
            PensionConsultingFIBIWiseFragment.this.startActivity(intent, null);
            Activity activity = PensionConsultingFIBIWiseFragment.this.getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }

            activity.finish();
        }
    }
    /**
     * Attaches an empty arguments bundle through ViewUtils before returning the fragment.
     */
    public static final PensionConsultingFIBIWiseFragment newInstance() {
        PensionConsultingFIBIWiseFragment fragment = new PensionConsultingFIBIWiseFragment();
        ViewUtils.setEmptyArguments(fragment);
        return fragment;

    }

    /**
     * Used by the SMS branch when the signed setting or service flag is zero: shows the second
     * contact link text, disables submit, and puts the screen text (or empty) in the note.
     */
    public final void showLinkNote() {
        FibiWiseAccDetailsData accDetails = data;
        String noteText = accDetails.getScreenText() != null ? accDetails.getScreenText() : "";
        SpannableStringBuilder linkNote = new SpannableStringBuilder(getString(R.string.pension_consulting_FIBI_wise_sign_sms_link2));
        SpanUtils.setClickableSpan(linkNote, 0, linkNote.length(), new ContactInfoClickListener());
        ViewUtils.setLinkableText(binding.bottomLayout.linkNote, "mainBinding.bottomLayout.linkNote");
        TextView textView = binding.bottomLayout.linkNote;
        textView.setText(linkNote);
        textView = binding.bottomLayout.linkNote;
        textView.setVisibility(View.VISIBLE);
        updateButtonColor(false);
        textView = binding.bottomLayout.note;
        // With ANY_RTL, the note lays out right to left if it contains any strong right-to-left
        // character, and left to right otherwise.
        textView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        textView = binding.bottomLayout.note;
        textView.setText(noteText);
    }

    /**
     * Stores the flag that gates submit clicks, then colors the button to match. It needs an
     * attached context and throws NullPointerException without one.
     */
    public final void updateButtonColor(boolean value) {
        enabled = value;
        Button button;
        if (enabled) {
            button = binding.submitButton;
            Context context = this.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            int checkedColor = ContextCompat.getColor(context, R.color.stock_tab_item_checked_text);
            button.setBackgroundColor(checkedColor);
        } else {
            button = binding.submitButton;
            Context context = this.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            int disabledColor = ContextCompat.getColor(context, R.color.t20);
            button.setBackgroundColor(disabledColor);
        }

    }


}
