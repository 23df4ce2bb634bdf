/*
 * Handles a tap on a document row. It marks the row's model as viewed, shows the viewed icon, and
 * then tells the row's listener which document was chosen.
 */
package openaccount.documents;

import android.view.View;

import app.openaccount.documents.DocumentsStepFragment;

public class DocumentItemClickListener implements View.OnClickListener {
    public final DocumentItemView itemView;
    public DocumentItemClickListener(final DocumentItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View view) {
        // The listener must be a DocumentsStepFragment, since it is cast to one. If the listener
        // is null, the tap neither marks the document nor notifies anyone.
        if (itemView.listener != null) {
            DocumentItemView.modelOf(itemView).viewed = true;
            DocumentItemView.refreshViewedIcon(itemView);
            ((DocumentsStepFragment) itemView.listener).notifyDocumentSelected(DocumentItemView.modelOf(itemView));
        }
    }
}
