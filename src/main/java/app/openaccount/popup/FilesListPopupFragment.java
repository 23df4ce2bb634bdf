/*
 * Lists file sections in a popup and, from its bottom button, checks a screenshot of the list and
 * reports the result in a note. onCreate reads the sections from FILES_BLOCK_ARG. onViewCreated
 * adds one FileItemView per section and keeps scrollView, successNote and bottomButton in fields.
 * The bottom button asks for storage write permission with request code 33. When permission is
 * granted, onRequestPermissionsResult prepares the scroll view, asks the host whether a capture is
 * valid and fades in a success or failure note; 2000 ms later, HideScrollRunnable fades the note
 * out and restores the scroll view. The host must implement FilesListPopupListener.
 */
package app.openaccount.popup;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.openaccount.files.FileItemData;
import app.openaccount.files.FileItemView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

import java.util.ArrayList;
import java.util.Iterator;

public class FilesListPopupFragment extends Fragment {
    /**
     * Sections taken from the arguments; null when no arguments were given, which leaves the list
     * empty.
     */
    public ArrayList<BaseOpenAccountResponseData.Error.Sections> files;
    public FilesListPopupListener listener;
    public LinearLayout bottomButton;
    /**
     * Set in onViewCreated and shared with onRequestPermissionsResult and HideScrollRunnable,
     * which bracket a capture with prepareForCapture and restoreAfterCapture.
     */
    public RalviLixScrollView scrollView;
    public FibiFontTextView successNote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.files = args.getParcelableArrayList("FILES_BLOCK_ARG");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 33 matches the code used by requestStoragePermission; results for any other code are
        // ignored.
        if (requestCode == 33) {
            // An empty result array, as from a cancelled request, counts as denied. A first value
            // other than PERMISSION_GRANTED also counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                FilesListPopupListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onPermissionDenied();
                }
            }
            else {
                if (this.listener != null) {
                    // The scroll view is prepared and redrawn before the host inspects it, so the
                    // check sees the list in its capture state.
                    this.scrollView.prepareForCapture();
                    this.scrollView.invalidate();
                    // Passes the first child's height and then its width, that is, the size of the
                    // scroll content rather than of the scroll view itself. A true result picks
                    // the success note.
                    if (this.listener.isScreenshotValid(this.scrollView, this.scrollView.getChildAt(0).getHeight(), this.scrollView.getChildAt(0).getWidth())) {
                        this.successNote.setText(getString(R.string.open_account_step_meeting_screenshot_success_note));
                        // VISIBLE is applied once the fade-in to alpha 1 ends.
                        this.successNote.animate().alpha(1.0f).setListener(new VisibilityEndListener(View.VISIBLE, this.successNote));
                    }
                    else {
                        this.successNote.setText(getString(R.string.open_account_step_meeting_screenshot_failed_note));
                        this.successNote.animate().alpha(1.0f).setListener(new VisibilityEndListener(View.VISIBLE, this.successNote));
                    }
                }
                // Posted whether or not a listener exists; posting on the note runs the runnable
                // on the UI thread after 2000 ms.
                this.successNote.postDelayed(new HideScrollRunnable(this), 2000L);
            }
        }
    }

    /**
     * Requested through the fragment, so the result arrives in this fragment's
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
    }

    /**
     * Static accessor that HideScrollRunnable uses to reach the note.
     */
    public static FibiFontTextView getSuccessNote(FilesListPopupFragment fragment) {
        return fragment.successNote;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilesListPopupListener) {
            this.listener = (FilesListPopupListener) context;
            return;
        }
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popup_list_dialog_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FibiFontTextView title = view.findViewById(R.id.popupTitle);
        ConstraintLayout container = view.findViewById(R.id.mainLayout);
        this.scrollView = view.findViewById(R.id.list_view);
        this.successNote = view.findViewById(R.id.successNote);
        this.bottomButton = view.findViewById(R.id.bottombutton);
        LinearLayout buttonLayout = view.findViewById(R.id.buttonLayout);
        this.bottomButton.setOnClickListener(new FilesBottomButtonListener());
        ((ImageButton) view.findViewById(R.id.popupCancelButton)).setOnClickListener(new FilesCancelListener());
        title.setText(getString(R.string.open_account_step_meeting_files_title));
        LinearLayout filesContainer = view.findViewById(R.id.container);
        ArrayList<BaseOpenAccountResponseData.Error.Sections> arrayList = this.files;
        // A null or empty list adds no rows; otherwise the rows appear in list order.
        if (arrayList != null && arrayList != null && !arrayList.isEmpty()) {
            Iterator<BaseOpenAccountResponseData.Error.Sections> it = this.files.iterator();
            while (it.hasNext()) {
                FileItemView fileItemView = new FileItemView(getContext());
                fileItemView.bind(new FileItemData(it.next()));
                filesContainer.addView(fileItemView);
            }
        }
    }

    public interface FilesListPopupListener {
        void onCloseRequested();

        /**
         * Returns whether a capture of view at the given height and width is acceptable; true
         * shows the success note and false shows the failure note.
         */
        boolean isScreenshotValid(View view, int i, int i2);

        /**
         * Called when the permission is refused, including when the result array is empty.
         */
        void onPermissionDenied();
    }

    private class FilesCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FilesListPopupListener listener2 = FilesListPopupFragment.this.listener;
            if (listener2 != null) {
                listener2.onCloseRequested();
            }
        }
    }

    private class FilesBottomButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Goes through the static helper, which only requests permission; the capture waits
            // for the permission result.
            FilesListPopupFragment.onBottomButtonClicked(FilesListPopupFragment.this);
        }
    }

    public static void onBottomButtonClicked(FilesListPopupFragment fragment) {
        fragment.requestStoragePermission();
    }

    /**
     * Applies a visibility when an animation ends. Start, cancel and repeat do nothing, so a
     * cancelled fade leaves the visibility unchanged.
     */
    class VisibilityEndListener implements Animator.AnimatorListener {
        public View targetView;
        public int visibility;

        public VisibilityEndListener(int _visibility, View _targetView) {
            this.visibility = _visibility;
            this.targetView = _targetView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (this.targetView != null) {
                this.targetView.setVisibility(this.visibility);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
