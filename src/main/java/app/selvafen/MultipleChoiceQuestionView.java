/*
 * Shows one multiple-choice question as a title and a row of buttons built from the question's
 * options, and keeps the value of the last clicked option. setQuetionData must run before
 * getAnswers. getAnswers turns the question id into an answer type and returns a one-entry map
 * from that type to the chosen value.
 */
package app.selvafen;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData.SelvaFenMessage.QuestionData;
import com.evnenix.data.SelvaFenData.SelvaFenMessage.QuestionData.OptionsData;
import com.evnenix.data.SelvaFenParameters.eAnswerType;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import java.util.HashMap;

public class MultipleChoiceQuestionView extends LinearLayout implements AnswerSource {

	public TextView titleView;
	public LinearLayout optionsContainer;
	public Context context;
	public String selectedAnswer;
	public QuestionData questionData;

	public MultipleChoiceQuestionView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.release_password_radio_button_question_view, this, true);
		// In the layout editor the child views are not looked up and stay null.
		if (!isInEditMode()) {
			titleView = (TextView) layout.findViewById(R.id.SelectionTitle);
			optionsContainer = (LinearLayout) layout.findViewById(R.id.SelectionButtonsContainer);
		}
		// Starts empty, so getAnswers returns an empty string when no option was clicked.
		selectedAnswer = new String();
	}

	public void setQuetionData(QuestionData data) {
		questionData = data;
		titleView.setText(data.getTxt());
		ArrayList<OptionsData> optionsData = data.getOptions();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object with a left margin is shared by every option button.
		params.leftMargin = getResources().getDimensionPixelSize(R.dimen.release_password_radio_buttons_margin);
		for (OptionsData optionData : optionsData) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Button button = (Button) inflater.inflate(R.layout.release_password_radio_button, null, false);
			button.setText(optionData.getTxt());
			button.setGravity(Gravity.CENTER);
			// Each listener holds its option's value, not its displayed text.
			button.setOnClickListener(new OptionClickListener (optionData.getVal()));
			optionsContainer.addView(button, params);
		}
	}

	public void selectOption(View v) {
		FibiFontButton button;
		for (int i = 0; i < optionsContainer.getChildCount(); i++) {
			
			// The cast holds only if each inflated option button is a FibiFontButton.
			button = (FibiFontButton) optionsContainer.getChildAt(i);
			button.setBackground(getResources().getDrawable(R.drawable.release_password_question_button));
			// Only the clicked button is selected and gets the t4 text colour; the rest are
			// unselected and get t6.
			if (v == button) {
				button.setSelected(true);
				button.setTextColor(getResources().getColor(R.color.t4));
			} else {
				button.setSelected(false);
				button.setTextColor(getResources().getColor(R.color.t6));
			}
		}
	}

	private class OptionClickListener implements View.OnClickListener {
		public String optionValue;
		
		public OptionClickListener(String optionValue){
			this.optionValue = optionValue;
		}
		
		@Override
		public void onClick(View v) {
			// Repeated clicks overwrite the stored value, so the last click wins.
			selectOption(v);
			selectedAnswer = optionValue;
		}
	}

	@Override
	public HashMap<eAnswerType, String> getAnswers() {
		HashMap<eAnswerType, String> answerObject = new HashMap<eAnswerType, String>();
		eAnswerType answerType;
		// the question id tells which answer type the chosen option belongs to
		switch (Integer.parseInt(questionData.getId())) {
		case 5:
			answerType = eAnswerType.BEZEQ;
			break;
		case 6:
			answerType = eAnswerType.PIKDONOT;
			break;
		case 7:
			answerType = eAnswerType.NIAR_ERECH;
			break;
		case 8:
			answerType = eAnswerType.QUATEVIK;
			break;
		case 9:
			answerType = eAnswerType.HALVAOT;
			break;
		case 10:
			answerType = eAnswerType.HACHNASA;
			break;
		case 11:
			answerType = eAnswerType.CHASHMAL;
			break;
		case 12:
			answerType = eAnswerType.KITZBAT;
			break;
		// Ids outside 5 to 12 map to a null key, which HashMap accepts.
		default:
			answerType = null;
			break;
		}
		// For example, id "7" with chosen value "2" gives the map NIAR_ERECH to "2"; a non-numeric
		// id makes parseInt throw NumberFormatException before this point.
		answerObject.put(answerType, selectedAnswer);
		return answerObject;
	}

	public QuestionData getQuestionData() {
		return questionData;
	}
}
