/*
 * Shows a version-update popup in the center of a SimpleDialogFragment. newInstance stores the
 * header, text, view type and button texts as arguments, onCreate reads the first three back into
 * fields, and onViewCreated displays them. Button clicks go either to approveOutdatedVersion,
 * which records approval and may open login through the approve callback, or to
 * performPrimaryAction, which reloads, finishes or opens the store link depending on the view
 * type. The callbacks are set through the setters and cast to ValidateVersionActivity types when
 * used.
 */
package app.ui.base.popup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dialog.SimpleDialogFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.VersionCheckData;
import com.evnenix.ui.entrance.ValidateVersionActivity;

public class ForceDownloadPopupFragment extends SimpleDialogFragment {

    /**
     * Argument keys of the update popup; the values are indexes of its texts and the store link.
     */
    public static final String ARGUMENT_TITLE_INDEX = "ARGUMENT_TITLE_INDEX";
    public static final String ARGUMENT_TITLE_MESSAGE_INDEX = "ARGUMENT_TITLE_MESSAGE_INDEX";
    public static final String ARGUMENT_APPROVE_BUTTON_TEXT_INDEX = "ARGUMENT_APPROVE_BUTTON_TEXT_INDEX";
    public static final String ARGUMENT_SHOW_CHECK_DONT_SHOW_AGAIN = "ARGUMENT_SHOW_CHECK_DONT_SHOW_AGAIN";
    public static final String ARGUMENT_PLAY_STORE_URL = "ARGUMENT_PLAY_STORE_URL";

    public String headerText;
    public String mainText;
    public CloseCallback closeCallback;
    public ApproveCallback approveCallback;
    public int viewType;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ForceDownloadPopupFragment.
     */
    public static ForceDownloadPopupFragment newInstance(VersionCheckData versionCheckData, boolean isLastVersion) {
        ForceDownloadPopupFragment fragment = new ForceDownloadPopupFragment();

        Bundle args = new Bundle();
        args.putString("HEADER_TEXT_KEY", versionCheckData.getHeader());
        args.putString("MAIN_TEXT_KEY", versionCheckData.getText());
        // newInstance writes view type 0 for the latest version and 1 otherwise. The types 2 and 3
        // checked elsewhere in this class are not produced by newInstance.
        args.putInt("VIEW_TYPE_KEY", isLastVersion ? 0 : 1);
        // A missing button text becomes a single space rather than null.
        String text1 = " ";
        String text2 = " ";
        if (versionCheckData.getButtonText() != null) {
            text1 = versionCheckData.getButtonText();
        }
        if (versionCheckData.getSecondButtonText() != null) {
            text2 = versionCheckData.getSecondButtonText();
        }
        // A second button is filled in only when isLastVersion is false
        String lastKey = "buttonText";
        // When isLastVersion is false, the data's second text goes under buttonText and the main
        // text under button2Text. Otherwise the main text goes under buttonText.
        if (!isLastVersion) {
            args.putString("buttonText", text2);
            lastKey = "button2Text";
        }
        args.putString(lastKey, text1);
        fragment.setArguments(args);
        return fragment;
    }

    public ForceDownloadPopupFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the text fields stay null and viewType stays 0, the same as the
        // latest-version case.
        if (bundle != null) {
            this.headerText = bundle.getString("HEADER_TEXT_KEY");
            this.mainText = bundle.getString("MAIN_TEXT_KEY");
            this.viewType = bundle.getInt("VIEW_TYPE_KEY");
        }
    }


    @Override
    public void setupContent() {
        layoutInflater.inflate(R.layout.force_download_popup_center_layout, centerLayout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base dialog's upper layout is hidden, leaving only the center content inflated in
        // setupContent.
        this.upperLayout.setVisibility(View.GONE);
        TextView headerTextView = (TextView) view.findViewById(R.id.headerTextView);
        TextView mainTextView = (TextView) view.findViewById(R.id.mainTextView);


        headerTextView.setText(this.headerText);
        mainTextView.setText(this.mainText);

        if (this.viewType == 3) {
            view.setBackground(getResources().getDrawable(R.drawable.main_bg));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.update_version_popup_dark_alpha_bg));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeDialogButton:
                // The close button acts as the primary action for view type 0 and approves the
                // outdated version for every other type.
                if (this.viewType == 0) {
                    performPrimaryAction();
                    return;
                } else {
                    approveOutdatedVersion();
                    return;
                }


            case R.id.dialogButton1:
                approveOutdatedVersion();
                return;

            case R.id.dialogButton:
            case R.id.dialogButton2:
                performPrimaryAction();
                return;

        }

    }

    public final void approveOutdatedVersion() {
        ((FibiApplication) getActivity().getApplication()).getAuthManager().setFlag("didUserApproveOutdatedVersion", true);
        if (this.approveCallback != null) {
            ApproveCallback approveCallback = this.approveCallback;
            ((ValidateVersionActivity.CallbackHandler) approveCallback).activity.openLogin();
            return;
        }


    }


    public final void performPrimaryAction() {
        // Type 2 reloads data through the close callback's activity, which must be a
        // ValidateVersionActivity.VersionListener, or finishes the activity when there is no
        // callback. Every other type opens the store URL from R.string.url_market.
        if (this.viewType == 2) {
            if (this.closeCallback != null) {
                ValidateVersionActivity.reloadData(((ValidateVersionActivity.VersionListener) this.closeCallback).activity);
            } else {
                getActivity().finish();
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_market))), null);
        }
    }

    public void setApproveCallback(ApproveCallback approveCallback) {
        this.approveCallback = approveCallback;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * This class casts the callbacks to the concrete ValidateVersionActivity types.
     */
    public interface CloseCallback {
        void handleClose(int closeCallbackId);
    }

    public interface ApproveCallback {
        void popupApproved(boolean didUserCheckDontShowAgain);
    }

}
