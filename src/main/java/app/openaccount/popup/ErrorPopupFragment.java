/*
 * Shows an error popup with a title, an icon, an action button and an optional close button, all
 * configured from fragment arguments. onCreate reads the arguments into fields, onAttach requires
 * the host to implement ErrorPopupListener, and onViewCreated applies the fields to the inflated
 * views. The showCancel flag decides both whether the close button is shown and which callback the
 * action button fires. When it is set, the action button calls onActionClicked and the close
 * button calls onDismissed. When it is not set, the close button is hidden and the action button
 * itself calls onDismissed.
 */
package app.openaccount.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ErrorPopupFragment extends Fragment {
    /**
     * Drawable resource id; 0 means none was given, and the default error icon is used instead.
     */
    public int iconRes;
    public Bitmap bitmap;
    public String buttonText;
    public ErrorPopupListener listener;
    /**
     * Read from HAS_EXIST, and false when that key is missing.
     */
    public boolean showCancel;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("titleText");
            String subtitle = args.getString("SUBTITLE_TEXT_ARG");
            this.buttonText = args.getString("buttonText");
            this.iconRes = args.getInt("iconRes");
            this.bitmap = (Bitmap) args.getParcelable("BITMAP_ARG");
            this.showCancel = args.getBoolean("HAS_EXIST", false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorPopupListener) {
            this.listener = (ErrorPopupListener) context;
            return;
        }
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_error_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FibiFontTextView textTitle = view.findViewById(R.id.popupTitle);
        Button button = view.findViewById(R.id.bottombutton);
        ImageView imageView = view.findViewById(R.id.popupIcon);
        button.setEnabled(true);
        button.setOnClickListener(new ErrorButtonListener());
        ImageButton imageButton = view.findViewById(R.id.popupCancelButton);
        if (this.showCancel) {
            imageButton.setOnClickListener(new ErrorCancelListener());
        }
        else {
            // GONE removes the close button from the layout rather than only making it invisible.
            imageButton.setVisibility(View.GONE);
        }
        textTitle.setText(this.title);
        button.setText(this.buttonText);
        int iconResToSet = this.iconRes;
        // getInt yields 0 when iconRes was absent; for example, arguments without iconRes give 0
        // here, and the popup then shows icon_otp_error_popup.
        if (iconResToSet == 0) {
            iconResToSet = R.drawable.icon_otp_error_popup;
        }
        imageView.setImageResource(iconResToSet);
    }

    public interface ErrorPopupListener {
        void onActionClicked();

        void onDismissed();
    }

    private class ErrorButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ErrorPopupListener listener2 = ErrorPopupFragment.this.listener;
            if (listener2 != null) {
                // With a close button present, this button is a separate action; without one, it
                // doubles as the dismiss.
                if (ErrorPopupFragment.this.showCancel) {
                    listener2.onActionClicked();
                }
                else {
                    listener2.onDismissed();
                }
            }
        }
    }

    private class ErrorCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ErrorPopupListener listener2 = ErrorPopupFragment.this.listener;
            if (listener2 != null) {
                listener2.onDismissed();
            }
        }
    }
}
