/*
 * Presents one date question as a tappable row. A tap opens a date picker dialog that starts on
 * today, and the chosen date is shown in the row and kept as zero-padded day, month and year
 * strings. setQuetionData must be called after construction to set the title. getAnswers reports
 * the three parts under DAY, MONTH and YEAR, which the questions fragment checks for emptiness and
 * merges with the other answers.
 */
package app.selvafen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData.SelvaFenMessage.QuestionData;
import com.evnenix.data.SelvaFenParameters.eAnswerType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Handles a view that contains multiple views to display a single question for receiving it's answer
 *
 */

public class DatePickerQuestionView extends LinearLayout implements AnswerSource {
    /**
     * Questions data as it arrived from service
     */
    public QuestionData questionData;
    /**
     *  Context holding the views that make up the date picker question
     */
    public Context context;

    /** Contains the title of the date picker question */
    public TextView datePickerTitle;

    /** Contains the date data */
    public TextView datePickerDate;

    /** Contains the date picked*/
    public String dateString;

    public String day;
    public String month;
    public String year;

    public DatePickerQuestionView(Context context) {
        super(context);

        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Initializes the GUI for the question, if not in designer mode
        View layout = inflater.inflate(R.layout.release_password_date_pick_question_view,
                this, true);
        // In the layout editor the click listener and the child lookups are skipped, so the title
        // and date views stay null there.
        if (!this.isInEditMode()) {
            // Inflating with attachToRoot true returns this view itself, so a tap anywhere on the
            // question opens the dialog.
            layout.setOnClickListener(new DatePickerClickListener());
            datePickerTitle = (TextView) layout.findViewById(R.id.DatePickerTitle);
            datePickerDate = (TextView) layout.findViewById(R.id.DatePickerDate);
        }

        // Starting empty means an answer read before any pick has three empty values, which the
        // questions fragment treats as unanswered.
        day = new String();
        month = new String();
        year = new String();
    }

    @Override
    public HashMap<eAnswerType, String> getAnswers() {
        // A new map is built on each call from whatever the last pick stored.
        HashMap<eAnswerType, String> answers = new HashMap<eAnswerType, String>();
        answers.put(eAnswerType.DAY, day);
        answers.put(eAnswerType.MONTH, month);
        answers.put(eAnswerType.YEAR, year);

        return answers;
    }

    public String getDateString() {
        return dateString;
    }

    public QuestionData getQuestionData() {
        return questionData;
    }

    public void setQuetionData(QuestionData questionData) {
        this.questionData = questionData;

        datePickerTitle.setText(questionData.getTxt());
    }

    private class DatePickerClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            //Set up the date picker dialog
            Calendar cal = Calendar.getInstance();

            // Calendar.getInstance gives the current date, so the dialog opens on today; its month
            // is zero-based, like the month the dialog reports back.
            DatePickerDialog dialog = new DatePickerDialog(getOwnerContext(),
                    new DateSetListener(), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

            dialog.show();
        }
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int yearPicked, int monthOfYearPicked, int dayOfMonthPicked) {

            Calendar cal = new GregorianCalendar(yearPicked, monthOfYearPicked, dayOfMonthPicked);

            String dateFormat = getOwnerContext().getResources().getString(R.string.release_password_date_format);
            // The display pattern comes from resources, and month and day names are formatted for
            // the Hebrew locale.
            SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, new Locale("he"));

            String date = dateFormatter.format(cal.getTime());

            datePickerDate.setText(date);
            // Read back from the view, so dateString matches the text just shown.
            dateString = datePickerDate.getText().toString();

            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is. The dialog's
            // month is zero-based, hence the +1: dayOfMonthPicked 7 and monthOfYearPicked 0 give
            // day "07" and month "01".
            day = String.format(Locale.ENGLISH, "%02d", dayOfMonthPicked);
            month = String.format(Locale.ENGLISH, "%02d", monthOfYearPicked + 1);
            year = String.format(Locale.ENGLISH, "%04d", yearPicked);
        }
    }

    private Context getOwnerContext() {
        return context;
    }
}
