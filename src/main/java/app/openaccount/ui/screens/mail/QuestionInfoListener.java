package app.openaccount.ui.screens.mail;

import android.view.View;

import com.ralvilix.ui.custom_views.mail.CardTableView;

/**
 * The info button of the address question: the card's listener explains the question.
 */
public class QuestionInfoListener implements View.OnClickListener {

    public final CardTableView cardView;

    public QuestionInfoListener(CardTableView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        if (cardView.listener != null) {
            cardView.listener.onQuestionInfoClicked(view);
        }
    }
}
