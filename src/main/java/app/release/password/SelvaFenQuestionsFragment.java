package app.release.password;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData;
import com.evnenix.data.SelvaFenParameters;
import com.evnenix.data.SelvaFenParameters.eAnswerType;
import com.evnenix.ui.release_password.SelvaFenActivity;

import app.network.result.NetworkResult;
import app.selvafen.AnswerSource;
import app.selvafen.CardTypeQuestionView;
import app.selvafen.DatePickerQuestionView;
import app.selvafen.MultipleChoiceQuestionView;
import app.selvafen.SimpleEditQuestionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the questions that have to be answered in order to release the password and hands the
 * collected answers to the listening activity.
 */
public class SelvaFenQuestionsFragment extends PermissionFragment {

    /**
     * Contains the data that is needed to fill this screen with questions and answers types to
     * build up the screen with
     */
    public SelvaFenData releaseData;

    /** The container to put the filled screen in */
    public LinearLayout questionsContainer;

    /**
     * Contains all the views that are filled according to the question data, one for each question
     */
    public List<AnswerSource> answerViews;

    /** Button that is used to continue after answers are filled */
    public Button continueButton;

    /** Listens for when it's time to launch password release */
    public PasswordReleaseListener resultListener;

    /** TextView that shows the user an error message if necessary */
    public TextView errorMessageText;

    /**
     * The arguments must carry "selvaFenData". Without them releaseData stays null, and
     * onCreateView reads it with no null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            releaseData = arguments.getParcelable("selvaFenData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.release_password_questions_fragment, null);
        questionsContainer = (LinearLayout) view.findViewById(R.id.questionsContainer);

        // Create a collection to hold all of our answer views
        answerViews = new ArrayList<AnswerSource>();
        // Questions are handled in list order, so the views on screen and the entries in
        // answerViews follow the order the service sent them in.
        List<SelvaFenData.SelvaFenMessage.QuestionData> questions = releaseData.getSheilaTshuva();

        for (SelvaFenData.SelvaFenMessage.QuestionData data : questions) {
            LinearLayout viewToAdd=null;

            // A non-numeric id makes parseInt throw a NumberFormatException. An id outside 1 to 12
            // matches no case, so that question gets no view and no answer source, and it is
            // neither shown nor checked.
            int questionId = Integer.parseInt(data.getId());
            switch (questionId) {
                case 1:
                //Date picker
                    DatePickerQuestionView datePickerQestion = new DatePickerQuestionView(getActivity());
                    viewToAdd=datePickerQestion;
                    datePickerQestion.setQuetionData(data);
                    answerViews.add(datePickerQestion); //holds the instance of the date picker question for future use
                    break;

                case 2:
                case 4:
                //Simple edit boxes
                    SimpleEditQuestionView editQuestion = new SimpleEditQuestionView(getActivity());
                    viewToAdd=editQuestion;
                    editQuestion.setQuetionData(data);
                    answerViews.add((AnswerSource) editQuestion);
                    break;

                case 3:
                //Card type and card number
                    CardTypeQuestionView cardTypeQuestion = new CardTypeQuestionView(getActivity());
                    viewToAdd=cardTypeQuestion;
                    cardTypeQuestion.setQuetionData(data);
                    answerViews.add(cardTypeQuestion);
                    break;

                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                //Multiple choice
                    MultipleChoiceQuestionView multChoiceQuestion = new MultipleChoiceQuestionView(getActivity());
                    viewToAdd=multChoiceQuestion;
                    multChoiceQuestion.setQuetionData(data);
                    answerViews.add(multChoiceQuestion);

                    break;
            }

            // Every question row gets the full width and the same side margin from the dimension
            // resource on its left and right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            Resources r = getResources();
            lp.leftMargin = r.getDimensionPixelSize(R.dimen.release_password_question_sides_padding);
            lp.rightMargin = r.getDimensionPixelSize(R.dimen.release_password_question_sides_padding);
            // This stays null for an id with no matching case, so nothing is added for that
            // question.
            if (viewToAdd != null) {
                questionsContainer.addView(viewToAdd, lp);
            }

        }

        continueButton = (Button) view.findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new ContinueClickListener());

        errorMessageText = (TextView) view.findViewById(R.id.QuestionsErrorMessageText);

        SelvaFenData.SelvaFenMessage.ServiceMessage msg = releaseData.getServiceMessage();
        // With no service message the error text starts hidden. Otherwise it is shown from the
        // start with the service text, and a failed validation later shows the same text again.
        if (msg == null || msg.getValue() == null || msg.getValue().length() <= 0) {
            errorMessageText.setVisibility(View.GONE);
        } else {
            errorMessageText.setText(msg.getValue());
        }

        return view;
    }

    /**
     * The host must be a SelvaFenActivity, or this cast throws. Assigning it to the
     * listener field means that activity implements PasswordReleaseListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        resultListener = (SelvaFenActivity) activity;
    }

    /**
     * Listens to click events and iterates over all the views holding the answers to the questions,
     * checks if all answers are OK and goes on to the next phase, password release.
     */
    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A single bad source clears the flag, and the loop keeps going without stopping
            // early. With no questions at all the flag stays true and the parameters are sent with
            // an empty answer map.
            boolean allDataProper = true;

            //Iterate over all the views we create for the questions
            for (AnswerSource source : answerViews) {
                HashMap<eAnswerType, String> answerMap = source.getAnswers();

                // An empty map counts as an unanswered question.
                if (answerMap.size() == 0) {
                    allDataProper = false;
                } else {
                    //for each of the values in the map...
                    for (String s : answerMap.values()) {
                        //...check that it's not empty
                        if (s == null || s.length() == 0) {
                            allDataProper = false;
                        }
                    }
                }
            }

            //if all answers are filled in, hand the parameters to the listener, otherwise show the error message
            if (allDataProper) {
                // The hidden fields from the service data are carried into the parameters along
                // with the answers.
                SelvaFenParameters parameters = new SelvaFenParameters(
                        getReleaseData().getHiddenFields());

                //Iterate over all the views that hold the answer and compile a map of all the answers
                HashMap<eAnswerType, String> answerMap = new HashMap<eAnswerType, String>();
                // putAll lets a later source overwrite an earlier one's value for the same
                // eAnswerType key.
                for (AnswerSource answerView : getAnswerViews()) {
                    answerMap.putAll(answerView.getAnswers());
                }
                //Add the answers to the parameters
                parameters.setAnswers(answerMap);

                // The listener is null until onAttach has run.
                if (getResultListener() != null) {
                    getResultListener().onPasswordParametersReady(parameters);
                }
            } else {
                // Shows whatever text the view already holds: the service message, or the layout's
                // own text when none was given.
                getErrorMessageText().setVisibility(View.VISIBLE);
                //Scroll every parent of the error message back to the top
                View v = getErrorMessageText();
                // Walks up through every ancestor that is a View and scrolls each one to its
                // origin. It stops at the view root, whose parent is not a View.
                while (v.getParent() instanceof View) {
                    v = (View) v.getParent();
                    v.scrollTo(0, 0);
                }
            }
        }
    }

    /**
     * Interface for an entity that will listen for when an action should be taken upon the entering
     * of the answers to the questions
     */
    public interface PasswordReleaseListener {
        /**
         * Called once all answers are non-empty. The parameters hold the hidden fields and the
         * merged answers of every question.
         */
        void onPasswordParametersReady(SelvaFenParameters parameters);
    }


    private SelvaFenData getReleaseData() {
        return releaseData;
    }

    private List<AnswerSource> getAnswerViews() {
        return answerViews;
    }

    private PasswordReleaseListener getResultListener() {
        return resultListener;
    }

    private TextView getErrorMessageText() {
        return errorMessageText;
    }

	public void setDialogListener(NetworkResult result) {}
}
