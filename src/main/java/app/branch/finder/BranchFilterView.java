/*
 * Provides an abstract search box with a result list beneath it. Typing runs the adapter's filter,
 * and the adapter's data-change callback shows or hides the list and calls the subclass hooks
 * onResultsFound or onNoResults. Each text change also toggles the clear button. When a filter run
 * finishes, the search line's background switches shape depending on whether results exist. A
 * keyboard callback registered on the hosting Activity sizes the list from the value it reports
 * when the keyboard is shown, and from the full display height after the two handled editor
 * actions or the back key.
 */
package app.branch.finder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.navigation.KeyboardCallback;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

/**
 * These constructors do not call init, so nothing is inflated until a subclass calls it. The
 * subclass must assign adapter before that call, because init sets adapter.dataListener and
 * attaches adapter to the list.
 */
public abstract class BranchFilterView extends RelativeLayout
        implements TextWatcher, BaseBranchAdapter.DataChangeListener, AdapterView.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener, FibiFontEditText.KeyPreImeListener {
    public BaseBranchAdapter adapter;
    public Context context;
    public ImageView inallButton;
    public ListView listView;
    public LayoutInflater layoutInflater;
    public KeyboardListener mKeyboardCallback = new KeyboardListener();
    public FibiFontEditText mQuery;
    public LinearLayout searchLineLayout;
    public View searchView;

    public BranchFilterView(Context context) {
        super(context);
    }

    public BranchFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BranchFilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Sets the list height to the given height minus the placeholder's on-screen y. For example, a
     * height of 1920 with the placeholder at y 400 gives a list height of 1520.
     */
    private void setResultListHeight(int height) {
        int[] location = new int[2];
        searchView.getLocationOnScreen(location);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = (height - location[1]);
        listView.setLayoutParams(layoutParams);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Clears the text by simulating a tap on the clear button, so onClick empties the field and
     * the list is refiltered. The button is visible only while there is text, so an empty field is
     * left alone and no extra filter runs.
     */
    public void clearFilterText() {
        if (inallButton.getVisibility() == View.VISIBLE)
            inallButton.performClick();
    }

    public String getFilterText() {
        return mQuery.getText().toString();
    }

    public abstract String getHeaderText();

    public void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // In the layout editor preview nothing is inflated or wired up. At runtime the context
        // must be an Activity because of the cast on the keyboard registration.
        if (!isInEditMode()) {
            View rootView = layoutInflater.inflate(R.layout.find_branch_filter, this, true);
            searchView = rootView.findViewById(R.id.placeHolder);
            listView = ((ListView) rootView.findViewById(R.id.resultList));
            searchLineLayout = ((LinearLayout) rootView.findViewById(R.id.findBranchSearchLineLayout));
            rootView.findViewById(R.id.searchButton);
            inallButton = ((ImageView) rootView.findViewById(R.id.xSearchButton));
            listView.setOnItemClickListener(this);
            mQuery = ((FibiFontEditText) rootView.findViewById(R.id.filterEditText));
            ((TextView) rootView.findViewById(R.id.filterText)).setText(getHeaderText());
            mQuery.addTextChangedListener(this);
            adapter.dataListener = this;
            listView.setAdapter(adapter);
            inallButton.setOnClickListener(this);
            mQuery.setOnEditorActionListener(this);
            mQuery.setOnKeyPreImeListener(this);
            ViewUtils.registerKeyboardCallback((Activity) this.context, mKeyboardCallback);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clear button is handled here. Setting empty text fires onTextChanged, which
        // hides the button and filters again with empty text.
        if (v.getId() == R.id.xSearchButton)
            mQuery.setText("");
    }

    @Override
    public void onDataChanged() {
        // With a count of zero the list becomes GONE, so it takes no space, before onNoResults
        // runs.
        if (adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            onResultsFound();
        } else {
            listView.setVisibility(View.GONE);
            onNoResults();
        }
    }

    /**
     * Only the two listed action codes are consumed; any other returns false and the field handles
     * it. The list is re-sized to the full display height before the keyboard is hidden.
     */
    public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        if (i != 6 && i != 4) return false;
        mKeyboardCallback.updateListHeight();
        ViewUtils.hideKeyboard(context, mQuery);
        return true;
    }

    /**
     * Intercepts the back key before the input method sees it: the list is resized to the full
     * display height and true is returned. Any other key returns false.
     */
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mKeyboardCallback.updateListHeight();
            return true;
        }
        return false;
    }

    public abstract void onNoResults();

    public abstract void onResultsFound();

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() == 0)
            inallButton.setVisibility(View.GONE);
        else
            inallButton.setVisibility(View.VISIBLE);
        // Filter.filter runs asynchronously. Each call gets a new FilterCompleteListener, which
        // restyles the search line when that run finishes.
        adapter.getFilter().filter(text.toString(), new FilterCompleteListener());
    }

    class KeyboardListener implements KeyboardCallback {

        @Override
        public void onKeyboardHidden() {
        }

        @Override
        public void onKeyboardShown(int height) {
            setResultListHeight(height);
        }

        public void updateListHeight() {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            setResultListHeight(point.y);
        }
    }

    private class FilterCompleteListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int i) {
            // Ignores the count parameter and uses the adapter's own count instead. A nonzero
            // count gives the top-rounded background, and zero gives the fully rounded one.
            if (adapter.getCount() > 0)
                searchLineLayout.setBackground(getResources().getDrawable(R.drawable.bg_alpha_top_radius));
            else
                searchLineLayout.setBackground(getResources().getDrawable(R.drawable.bg_alpha_radius));
        }
    }
}
