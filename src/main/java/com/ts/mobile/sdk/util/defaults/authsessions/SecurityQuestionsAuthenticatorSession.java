package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.SecurityQuestion;
import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswersInputResponse;
import com.ts.mobile.sdk.SecurityQuestionInputResponse;
import com.ts.mobile.sdk.SecurityQuestionStepDescription;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Default security-questions session: asks each question of the current step in a text dialog,
 * then answers with all of them.
 */
public class SecurityQuestionsAuthenticatorSession
        extends AMultiInputAuthenticationSessionBase<SecurityQuestionInputResponse, SecurityQuestionStepDescription> {

    public SecurityQuestionsAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<SecurityQuestionInputResponse>, Void> promiseInput() {
        PromiseFuture<InputOrControlResponse<SecurityQuestionInputResponse>, Void> result = new PromiseFuture<>();
        askQuestion(0, new ArrayList<SecurityQuestionAndAnswer>(), result);
        return result;
    }

    public void askQuestion(final int index, final List<SecurityQuestionAndAnswer> answers,
                            final PromiseFuture<InputOrControlResponse<SecurityQuestionInputResponse>, Void> result) {
        List<SecurityQuestion> questions = mStepDescription != null ? mStepDescription.getSecurityQuestions() : null;
        if (questions == null || index >= questions.size()) {
            SecurityQuestionAnswersInputResponse response = new SecurityQuestionAnswersInputResponse() {
            };
            response.setAnswers(answers);
            result.complete(InputOrControlResponse.<SecurityQuestionInputResponse>createInputResponse(response));
            return;
        }
        final SecurityQuestion question = questions.get(index);
        final EditText answerText = new EditText(getView().getContext());
        new AlertDialog.Builder(getView().getContext())
                .setTitle(question.getSecurityQuestionText())
                .setView(answerText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answers.add(SecurityQuestionAndAnswer.createAnswerToQuestion(question,
                                SecurityQuestionAnswer.createWithText(answerText.getText().toString())));
                        askQuestion(index + 1, answers, result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, result);
                    }
                })
                .show();
    }
}
