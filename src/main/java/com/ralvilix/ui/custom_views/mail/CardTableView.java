/*
 * Builds a bordered card from an inflated layout with three header states (an address title, a
 * yes/no question and a note) above a table of address detail cells and a row of clickable icons.
 * Constructors inflate the layout, look up the child views, then apply XML attributes, so the
 * title and grid size can come from the layout file. Callers set a Listener to receive icon clicks
 * and the question answers, and every callback is skipped while no listener is set. The grid size
 * in columnCount and rowCount is read only when setAddressViewContentItems rebuilds the table.
 */
package com.ralvilix.ui.custom_views.mail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.intent.ViewUtils;

import app.openaccount.address.suggest.AddressDetailItem;
import app.openaccount.ui.screens.mail.AddressDetailView;
import app.openaccount.ui.screens.mail.QuestionInfoListener;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class CardTableView extends FrameLayout {
    /**
     * Cells per table row; defaults to 2 and can be changed by the XML attribute or by setColumn.
     */
    public int columnCount = 2;
    /**
     * Maximum number of table rows, so items beyond rowCount times columnCount are never shown.
     */
    public int rowCount = 3;
    public Listener listener;
    public View rootView;

    public LinearLayout iconsContainer;
    public TableLayout contentTable;

    public TextView addressTitle;

    public LinearLayout noteLayout;
    public FibiFontTextView noteTitle;
    public FibiFontTextView noteApproved;
    public LinearLayout questionLayout;
    public FibiFontTextView questionTitle;
    public ImageButton questionInfoButton;
    public Button questionYesButton;
    public Button questionNoButton;
    public ConstraintLayout addressTitleLayout;
    public View separator;


    public CardTableView(Context context) {
        super(context);
        initViews(null);

    }

    public CardTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public CardTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * Must run after the child views are looked up, because a non-empty title makes the title
     * layout, title and separator visible. An absent or empty title leaves their visibility as the
     * layout defines it, and absent counts fall back to 2 columns and 3 rows.
     */
    private void setAttr(AttributeSet attrs) {
        // Styleable indices: 0 = column count, 1 = title, 2 = row count
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CardTableView);
        String title = a.getString(1);
        if (title!=null&&!title.isEmpty()) {
            addressTitleLayout.setVisibility(VISIBLE);
            addressTitle.setVisibility(VISIBLE);
            separator.setVisibility(VISIBLE);
            addressTitle.setText(title);
        }


        columnCount = a.getInteger(0, 2);
        rowCount = a.getInteger(2, 3);

    }

    /**
     * Reports a click on an added icon by passing the icon's drawable resource id as the index,
     * together with the icon view.
     */
    private class ItemClickListener implements OnClickListener {

        public int index;
        public View view;

        public ItemClickListener(int index, View view) {
            this.index = index;
            this.view = view;

        }

        @Override
        public void onClick(View v) {
            if (listener!=null){
                listener.onCardActionClicked(index, view);
            }
        }
    }


    /**
     * Switches the header to note mode by hiding the title and question parts, removing the info
     * button's click handler and showing msg1. The second line is shown only when msg2 is non-null
     * and non-empty; otherwise it is set to GONE and takes no space.
     */
    public void showNote(String msg1, String msg2) {
        addressTitleLayout.setVisibility(GONE);
        questionLayout.setVisibility(GONE);
        questionInfoButton.setVisibility(GONE);

        addressTitleLayout.setVisibility(GONE);
        questionLayout.setVisibility(GONE);
        questionInfoButton.setVisibility(GONE);
        questionInfoButton.setOnClickListener(null);

        noteLayout.setVisibility(VISIBLE);
        noteTitle.setText(msg1);
        if (msg2!=null&&!msg2.isEmpty()) {
            noteApproved.setText(msg2);
            noteApproved.setVisibility(VISIBLE);
        }else
            noteApproved.setVisibility(GONE);
    }

    /**
     * Inflates the card layout into this view and caches its children. setAttr is called only
     * after the lookups because it touches those views. The Yes button submits with true, and the
     * No button asks the listener to open the address popup.
     */
    private void initViews(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.open_account_card_table_view, this, true);


        addressTitle = rootView.findViewById(R.id.address_title);
        addressTitleLayout = rootView.findViewById(R.id.address_title_layout);


        questionLayout = rootView.findViewById(R.id.question_layout);
        questionTitle = rootView.findViewById(R.id.question_title);

        questionInfoButton = rootView.findViewById(R.id.questionInfoButton);
        questionYesButton = rootView.findViewById(R.id.question_yes);
        questionNoButton = rootView.findViewById(R.id.question_no);

        noteLayout = rootView.findViewById(R.id.note_layout);
        noteTitle = rootView.findViewById(R.id.note_title);
        noteApproved = rootView.findViewById(R.id.note_approved);


        iconsContainer = rootView.findViewById(R.id.IconsContainer);
        contentTable = rootView.findViewById(R.id.content_table);
        separator = rootView.findViewById(R.id.separator);

        if (attrs != null) {
            setAttr(attrs);
        }

        questionYesButton.setOnClickListener( view -> {
            if (listener!=null){
                listener.submitAddress(true);
            }

        });

        questionNoButton.setOnClickListener( view -> {
            if (listener!=null){
                listener.onOpenAddressPopup();
            }
        });

        setBackground(getContext().getResources().getDrawable(R.drawable.open_account_border_shadow_background));

    }

    /**
     * Adds a 19dp square icon with a 6dp left margin. The drawable resource id doubles as the view
     * id and as the index reported to onCardActionClicked, so adding the same icon twice yields
     * two views sharing one id.
     */
    public void addIcon(int icon) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(icon);
        imageView.setId(icon);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewUtils.dpToPx(19, getContext()),
                ViewUtils.dpToPx(19, getContext()));
        params.setMargins(ViewUtils.dpToPx(6, getContext()), 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(new ItemClickListener(icon, imageView));

        iconsContainer.addView(imageView);
    }

    /**
     * Switches the header to question mode by hiding the title and note and showing the question
     * text and info button. The info button gets a new QuestionInfoListener built around this card
     * on every call.
     */
    public void showQuestion() {
        questionTitle.setText(getContext().getString(R.string.mail_address_question));
        questionInfoButton.setOnClickListener(new QuestionInfoListener(this));
        addressTitleLayout.setVisibility(GONE);
        noteLayout.setVisibility(GONE);

        questionLayout.setVisibility(VISIBLE);
        questionInfoButton.setVisibility(VISIBLE);
    }

    /**
     * Takes effect only on the next setAddressViewContentItems call; the current table is not
     * rebuilt.
     */
    public void setRow(int row) {
        rowCount = row;
    }


    public void setColumn(int col) {
        columnCount = col;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCardActionClicked(int itemId, View view);
        void submitAddress(boolean  hasSecondAddress);
        void onOpenAddressPopup();
        void onQuestionInfoClicked(View view);
    }

    /**
     * Shows the title block without hiding a note or question that is already visible.
     */
    public void setTitle(String title) {
        addressTitleLayout.setVisibility(VISIBLE);
        addressTitle.setVisibility(VISIBLE);
        separator.setVisibility(VISIBLE);

        addressTitle.setText(title);
    }

    // Fills the table row by row, at most rowCount rows of columnCount cells each.
    public void setAddressViewContentItems(ArrayList<AddressDetailItem> addressDetailItems) {


        // Old rows are removed first, so repeated calls replace the table instead of appending to
        // it. An empty list leaves a visible table with no rows.
        contentTable.removeAllViews();
        contentTable.setVisibility(VISIBLE);


        // ptr is the index of the next item to place and carries across rows. With 3 rows, 2
        // columns and 5 items, the rows hold items 0-1, 2-3 and 4. With 7 items the seventh is
        // never shown.
        int ptr = 0;
        int tableSize = addressDetailItems.size();


        for (int row = 0; row < rowCount; row++) {
            if (ptr < tableSize) {
                TableRow tableRow = new TableRow(getContext());
                // RTL direction places each row's first item at the right edge.
                tableRow.setLayoutDirection(LAYOUT_DIRECTION_RTL);

                TableRow.LayoutParams params = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(params);

                for (int col = 0; col < columnCount; col++) {
                    if (ptr < tableSize) {

                        AddressDetailItem ontentItem = addressDetailItems.get(ptr);
                        AddressDetailView cardCell = new AddressDetailView(getContext(), ontentItem);
                        tableRow.addView(cardCell);
                        ptr++;
                    } else
                        break;
                }

                tableRow.setGravity(Gravity.RIGHT);
                contentTable.addView(tableRow);
            } else
                break;

        }
        contentTable.setGravity(Gravity.CENTER_HORIZONTAL);

    }
}
