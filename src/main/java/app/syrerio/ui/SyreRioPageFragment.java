package app.syrerio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.SpanUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SyreRioMessageData;
import com.evnenix.data.SyreRioMessagesData;
import com.evnenix.ui.views.PdfReaderView;

/**
 * One page of the message screen: the message's PDF, its place in the list and the buttons to
 * page and to ask for the message's history. The host activity handles the buttons through
 * OnPageActionListener.
 */
public class SyreRioPageFragment extends PermissionFragment {

    public SyreRioPageFragment.OnPageActionListener listener;
    public PdfReaderView pdfReaderView;
    public TextView pageTextView;
    public Button previousButton;
    public Button nextButton;
    public Button historyButton;
    public String directoryName;
    public boolean isArchiveCategory;
    public SyreRioMessagesData.SyreRioMessageItemData item;
    public SyreRioMessageData messageData;
    public int count;
    public int position;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.directoryName = arguments.getString("DIRECTORY_NAME");
            this.isArchiveCategory = arguments.getBoolean("IS_ARCHIVE_CATEGORY");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof SyreRioPageFragment.OnPageActionListener) {
            this.listener = (SyreRioPageFragment.OnPageActionListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_page_fragment, container, false);
        this.pdfReaderView = (PdfReaderView)view.findViewById(R.id.pdfReaderView);
        this.pageTextView = (TextView)view.findViewById(R.id.mailPageTextView);
        this.previousButton = (Button)view.findViewById(R.id.mailPreviousButton);
        this.nextButton = (Button)view.findViewById(R.id.mailNextButton);
        this.historyButton = (Button)view.findViewById(R.id.mailHistoryButton);
        // Archived messages have no history request.
        this.historyButton.setVisibility(this.isArchiveCategory ? View.GONE : View.VISIBLE);
        this.previousButton.setOnClickListener(v -> {
            if(this.listener != null && this.position > 0) {
                this.listener.onPreviousPage();
            }
        });
        this.nextButton.setOnClickListener(v -> {
            if(this.listener != null && this.position < this.count - 1) {
                this.listener.onNextPage();
            }
        });
        this.historyButton.setOnClickListener(v -> {
            if(this.listener != null) {
                this.listener.onHistoryRequested();
            }
        });
        if(this.item != null) {
            this.showMessage();
        }
        return view;
    }

    /** messageData is null when the message's file is already on disk. */
    public void setMessage(SyreRioMessagesData.SyreRioMessageItemData item, SyreRioMessageData messageData, int count, int position) {
        this.item = item;
        this.messageData = messageData;
        this.count = count;
        this.position = position;
    }

    /**
     * Shows the message set last: a downloaded PDF is saved under the item's name in the day
     * folder and shown, a file on disk is shown as it is. Before the view exists, onCreateView
     * shows it.
     */
    public void showMessage() {
        if(this.pdfReaderView == null) {
            return;
        }
        this.pageTextView.setText((this.position + 1) + "/" + this.count);
        this.previousButton.setEnabled(this.position > 0);
        this.nextButton.setEnabled(this.position < this.count - 1);
        if(this.messageData != null) {
            this.pdfReaderView.setFileName(this.item.toString());
            this.pdfReaderView.setFolderName(this.directoryName);
            this.pdfReaderView.showBase64(this.messageData.getPdf());
        } else {
            this.pdfReaderView.showFile(SpanUtils.resolveFile(this.item.toString(), this.directoryName, this.getString(R.string.bank_name)));
        }
        if(this.listener != null) {
            this.listener.onPageRefresh();
        }
    }

    public interface OnPageActionListener {

        void onHistoryRequested();

        void onPreviousPage();

        void onNextPage();

        void onPageRefresh();
    }
}
