/*
 * Shows one free-text question, with the question text as the field's hint, and returns the typed
 * text under an answer type chosen from the question id.
 */
package app.selvafen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData.SelvaFenMessage.QuestionData;
import com.evnenix.data.SelvaFenParameters.eAnswerType;

import java.util.HashMap;

public class SimpleEditQuestionView extends LinearLayout implements AnswerSource {

	public TextView answerEdit;
	public QuestionData questionData;

	public SimpleEditQuestionView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.release_password_simple_edit_question_view, this, true);
		// In the layout editor answerEdit stays null.
		if (isInEditMode()) {
			return;
		}
		answerEdit = (TextView) layout.findViewById(R.id.SimpleTextView);
		String answerType = new String();
	}

	public void setQuetionData(QuestionData data) {
		questionData = data;
		answerEdit.setHint(data.getTxt());
	}

	@Override
	public HashMap<eAnswerType, String> getAnswers() {
		HashMap<eAnswerType, String> answerObject = new HashMap<eAnswerType, String>();
		// Read at call time, so the answer is whatever the field holds now.
		String answer = answerEdit.getText().toString();
		eAnswerType answerType;
		// Only ids 2 and 4 get a type; 1, 3 and any other id map to a null key. setQuetionData
		// must run first, and a non-numeric id throws NumberFormatException.
		switch (Integer.parseInt(questionData.getId())) {
		case 1:
			answerType = null;
			break;
		case 2:
			answerType = eAnswerType.TELEPHONE;
			break;
		case 3:
			answerType = null;
			break;
		case 4:
			answerType = eAnswerType.MIKUD;
			break;
		default:
			answerType = null;
			break;
		}
		answerObject.put(answerType, answer);
		return answerObject;
	}

	public QuestionData getQuestionData() {
		return questionData;
	}

	public String getText() {
		return answerEdit.getText().toString();
	}
}
