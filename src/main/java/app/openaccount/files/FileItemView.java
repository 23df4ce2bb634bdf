package app.openaccount.files;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * A section of the meeting's documents list: its title, one row per document with the document's
 * comments (the bold part first), and the section's note when it has one.
 */
public class FileItemView extends FrameLayout {

    public FileItemView(Context context) {
        super(context);
        inflate(context, R.layout.open_account_view_meeting_documents, this);
    }

    public void bind(FileItemData data) {
        ((TextView) findViewById(R.id.title)).setText(data.getTitle());
        TextView note = findViewById(R.id.note);
        if (data.getNote() == null || data.getNote().isEmpty()) {
            note.setVisibility(View.GONE);
        } else {
            note.setText(data.getNote());
        }
        LinearLayout container = findViewById(R.id.container);
        if (data.getDocuments() == null) {
            return;
        }
        for (BaseOpenAccountResponseData.Error.Sections.Document document : data.getDocuments()) {
            View row = inflate(getContext(), R.layout.open_account_view_meeting_documents_comment, null);
            ((TextView) row.findViewById(R.id.title)).setText(document.getTitle());
            LinearLayout comments = row.findViewById(R.id.commentContainer);
            if (document.getComments() != null) {
                for (BaseOpenAccountResponseData.Error.Sections.Document.Comments comment : document.getComments()) {
                    comments.addView(commentView(comment));
                }
            }
            container.addView(row);
        }
    }

    private TextView commentView(BaseOpenAccountResponseData.Error.Sections.Document.Comments comment) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (comment.getTextBold() != null && !comment.getTextBold().isEmpty()) {
            text.append(comment.getTextBold());
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(' ');
        }
        if (comment.getText() != null) {
            text.append(comment.getText());
        }
        TextView view = new FibiFontTextView(getContext());
        view.setText(text);
        return view;
    }
}
