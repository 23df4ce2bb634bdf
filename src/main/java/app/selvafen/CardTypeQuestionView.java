package app.selvafen;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData.SelvaFenMessage.QuestionData;
import com.evnenix.data.SelvaFenParameters.eAnswerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles a view that contains multiple views to display a single question for receiving it's answer
 *
 */
public class CardTypeQuestionView extends LinearLayout implements AnswerSource {
    /**
     * Questions data as it arrived from service
     */
    public QuestionData questionData;

    public Context context;


    /** The card type name in Hebrew */
    public static String visaName = "ויזה";
    /** The card type name in Hebrew */
    public static String isracardName = "ישראכרט";
    /** The card type name in Hebrew */
    public static String dinersName = "דיינרס";
    /** The card type name in Hebrew */
    public static String americanExpressName = "אמריקן אקספרס";

    /** Holds the code of the selected card type */
    public String cardTypeCode;
    /** Holds the answer from the edit text */
    public String cardNumber;

    /** Contains the title of the card type question*/
    public TextView questionTitle;
    /** The list to choose the card type from */
    public Spinner cardTypeSpinner;
    /** The text view that is the title to the card number question */
    public TextView cardNumberTitle;
    /** The edit text box to insert the 6 last card numbers into */
    public EditText cardNumberInput;
    /** Contains the images for the card types */
    public ArrayList<ImageView> cardImages;
    /** The line that separates the rows in the question */
    public ImageView separator;
    /** Contains the images of the card types */
    public RelativeLayout cardImagesLayout;

    /**
     * One question that gives two answers: the code of the chosen card type and the digits typed
     * for the card.
     */
    public CardTypeQuestionView(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * Initializes the views and their arrays
     * @param context
     */
    public void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Initializes the GUI for the question, if not in designer mode
        View layout = inflater.inflate(R.layout.release_password_card_type_and_number_question_view,
                this, true);
        // In the layout editor the child views are never looked up, so setQuetionData and
        // getAnswers can only be used at runtime.
        if (!this.isInEditMode()) {
            questionTitle = (TextView) layout.findViewById(R.id.questionTitle);
            cardNumberTitle = (TextView) layout.findViewById(R.id.cardNumberTitle);
            cardTypeSpinner = (Spinner) layout.findViewById(R.id.cardTypeSpinner);
            cardNumberInput = (EditText) layout.findViewById(R.id.cardNumberAnswer);
            separator = (ImageView) layout.findViewById(R.id.seperator);
            cardImagesLayout = (RelativeLayout) layout.findViewById(R.id.cardImagesLayout);
            cardImages = new ArrayList<ImageView>();
            cardImages.clear();
            // The three image slots, in layout order.
            cardImages.add((ImageView) layout.findViewById(R.id.cardImage1));
            cardImages.add((ImageView) layout.findViewById(R.id.cardImage2));
            cardImages.add((ImageView) layout.findViewById(R.id.cardImage3));

            // Show the rest of the question once a card type is selected
            cardTypeSpinner.setOnItemSelectedListener(new CardTypeSelectionListener());

            cardNumberTitle.setText(context.getString(R.string.release_password_insert_card_6_figures));
        }

        // Both answers start as empty strings rather than null.
        cardTypeCode = new String();
        cardNumber = new String();
    }


    /**
     * Both keys are always present. KOD_ASHRAI is null while the title row is selected, and
     * MISPAR_KARTIS is empty when nothing was typed. Either one fails the fragment's check.
     */
    @Override
    public HashMap<eAnswerType, String> getAnswers() {
        HashMap<eAnswerType, String> answers = new HashMap<eAnswerType, String>();

        cardNumber = cardNumberInput.getText().toString();

        // If the first row is selected (the title), return null value, otherwise, return the real value
        String tmpCardTypeCode;
        // Position 0 is the title row the adapter adds, so real options are shifted by one. For
        // example, spinner position 3 is option index 2.
        if (cardTypeSpinner.getSelectedItemPosition() == 0) {
            tmpCardTypeCode= null;
        } else {
            tmpCardTypeCode = ((QuestionData.OptionsData) cardTypeSpinner.getAdapter()
                    .getItem(cardTypeSpinner.getSelectedItemPosition() - 1)).getVal();
        }

        // Recomputed here, so the code the selection listener stored is replaced with the current
        // selection.
        cardTypeCode = tmpCardTypeCode;

        answers.put(eAnswerType.KOD_ASHRAI, cardTypeCode);
        answers.put(eAnswerType.MISPAR_KARTIS, cardNumber);

        return answers;
    }

    public QuestionData getQuestionData() {
        return questionData;
    }

    /**
     * Must run after initViews. It sets the title and rebuilds the spinner from the question's
     * options.
     */
    public void setQuetionData(QuestionData questionData) {
        this.questionData = questionData;

        questionTitle.setText(questionData.getTxt());

        ArrayList<QuestionData.OptionsData> optionsData = questionData.getOptions();

        CardTypeAdapter adapter = new CardTypeAdapter(context, R.layout.spinner_item_view, optionsData);
        cardTypeSpinner.setAdapter(adapter);
    }

    /**
     * Maps the selected option's text to drawables by exact match with the name constants.
     * Isracard gives three images in order, the other known names give one each, and any other
     * text gives an empty list. A real card type must be selected.
     */
    private ArrayList<Integer> getCardImages() {
        int selectedItemPosition = cardTypeSpinner.getSelectedItemPosition() - 1;
        QuestionData.OptionsData optionsData =
                (QuestionData.OptionsData) cardTypeSpinner.getItemAtPosition(selectedItemPosition);
        String optionsText = optionsData.getTxt();

        ArrayList<Integer> cardImages = new ArrayList<Integer>();
        int imageID;
        if (visaName.equals(optionsText)) {
            imageID = R.drawable.password_renewal_visa;
        } else if (isracardName.equals(optionsText)) {
            cardImages.add(R.drawable.password_renewal_isracart1);
            cardImages.add(R.drawable.password_renewal_isracart2);
            imageID = R.drawable.password_renewal_isracart3;
        } else if (dinersName.equals(optionsText)) {
            imageID = R.drawable.password_renewal_diners;
        } else if (americanExpressName.equals(optionsText)) {
            imageID = R.drawable.password_renewal_americanexpress;
        } else {
            return cardImages;
        }
        cardImages.add(imageID);

        return cardImages;
    }


    /**
     * Adapts between the items in the server's response and the spinner, in order for the
     * spinner to get only the textual data in the list.
     *
     */
    public class CardTypeAdapter extends ArrayAdapter<QuestionData.OptionsData> {
        public LayoutInflater inflater;

        @Override
        public QuestionData.OptionsData getItem(int position) {
            if (position == super.getCount() + 1){
                return null;
            } else {
                return super.getItem(position);
            }
        }

        @Override
        public int getCount() {
            // One extra row for the title. For example, 4 options give 5 rows, and positions 1 to
            // 4 show options 0 to 3.
            return super.getCount() + 1;
        }

        public CardTypeAdapter(Context context, int itemLayoutId,
                               List<QuestionData.OptionsData> libs) {
            super(context, itemLayoutId, libs);
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A new row is inflated on every call, and the passed convertView is ignored.
         */
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            // initialize the convertView
            convertView = inflater.inflate(R.layout.spinner_item_view, parent, false);

            TextView changeTypeFace = (TextView) convertView.findViewById(R.id.itemTextBox);

            // The title row is hidden and shrunk to zero size, so it cannot be picked from the
            // open list.
            if (position == 0) {
                // Hide the title row in the drop down list
                convertView.setVisibility(View.GONE);
                // Drop-down rows live in a list, so they need AbsListView layout params.
                convertView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
                changeTypeFace.setText("");
                changeTypeFace.setVisibility(View.GONE);

            } else {
                changeTypeFace.setText(getItem(position - 1).getTxt());
            }

            return convertView;
        }

        /**
         * The closed spinner shows the title prompt at position 0, or the chosen option's text,
         * with an arrow image at the left edge.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // initialize the item layout
            RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(
                    R.layout.spinner_item_view, parent, false);

            TextView changeTypeFace = (TextView) itemLayout.findViewById(R.id.itemTextBox);

            ImageView imageView = new ImageView(getOwnerContext());
            imageView.setImageResource(R.drawable.bg_dropdown_arrow_light_grey);
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            Resources r = getResources();
            lp.leftMargin = r.getDimensionPixelSize(R.dimen.release_password_radio_buttons_margin);
            imageView.setLayoutParams(lp);
            itemLayout.addView(imageView);

            if (position == 0) {
                changeTypeFace.setText(getOwnerContext().getString(R.string.release_password_choose_card_type_from_list));
            } else {
                changeTypeFace.setText(getItem(position - 1).getTxt());
            }

            return itemLayout;
        }
    }

    private Context getOwnerContext() {
        return context;
    }

    /**
     * Listens to selection on the card type spinner and displays elements according to the
     * data in the question data
     */
    public class CardTypeSelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * Choosing the title row leaves visibility unchanged. Once a card type is chosen, the card
         * number fields are shown and never hidden again here.
         */
        @Override
        public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
            if (pos != 0) {
                // Display rest of elements.
                cardNumberInput.setVisibility(View.VISIBLE);
                cardNumberTitle.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                cardImagesLayout.setVisibility(View.VISIBLE);

                // Set cardType
                cardTypeCode = ((QuestionData.OptionsData)
                        cardTypeSpinner.getAdapter().getItem(pos - 1)).getVal();

            }
        };

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
}
