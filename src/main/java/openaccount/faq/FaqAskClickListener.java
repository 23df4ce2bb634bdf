/*
 * Passes the link of an FAQ answer to the item's Listener when the link text is tapped.
 */
package openaccount.faq;

import android.view.View;

public class FaqAskClickListener implements View.OnClickListener {

    public final FaqItemView itemView;

    public FaqAskClickListener(final FaqItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
       if(itemView.listener != null){
            // answerLink is set only when the answer has a non-empty link. Otherwise the link view
            // is hidden.
            itemView.listener.onLinkClicked(itemView.answerLink);
       }
    }

}
