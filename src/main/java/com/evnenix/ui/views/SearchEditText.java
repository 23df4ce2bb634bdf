/*
 * Builds a search field as a compound LinearLayout. initViews inflates search_edit_text into this
 * view and wires the magnifier, clear button and text watcher. The attribute constructors then
 * apply styled attributes through the fluent setters, which act on those inflated children. A
 * magnifier click, or triggerSearch, goes to the OnSearchClickListener, and each text change goes
 * to the OnTextChangeListener together with this view's tag. Tapping the view or the clear button
 * focuses the edit text and shows the keyboard; the clear button also empties the text.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.intent.ViewUtils;

import app.ui.widgets.listeners.input.EditTextCallback;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

public class SearchEditText extends LinearLayout
{

  public static interface OnSearchClickListener
  {
    void onSearchClick();
  }

  /**
   * Focus is requested first so the edit text is the focused view when the keyboard is asked for;
   * both click listeners below reuse this helper.
   */
  public static void focusAndShowKeyboard(SearchEditText searchEditText)
  {
    searchEditText.editText.requestFocus();
    ViewUtils.showKeyboard(searchEditText.getContext(), searchEditText.editText);

  }

  // =======
  // Widgets
  public ImageButton clearButton;
  /**
   * The child views are assigned in initViews from the inflated layout, and every setter below
   * dereferences them, so they must not be called before initViews has run.
   */
  public FibiFontEditText editText;
  public ImageView magnifierIcon;
  public LinearLayout contentLayout;

  // ===========
  // Constructor
  public SearchEditText(Context context)
  {
    super(context);
    initViews();
  }

  public SearchEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
    readAttributes(context, attrs);
  }

  public SearchEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initViews();
    readAttributes(context, attrs);
  }

  // ======
  // Fields

  public OnSearchClickListener searchClickListener;
  /**
   * Both listeners may stay null; the magnifier click handler and the text watcher check for null
   * before calling them.
   */
  public OnTextChangeListener textChangeListener;

  // =========================
  // Getters / Setters (fluid)
  public SearchEditText setImeOptions(int imeOptions)
  {
    editText.setImeOptions(imeOptions);
    return this;
  }

  public SearchEditText setFont(String font)
  {
    editText.setFont(font);
    return this;
  }

  public SearchEditText setClearButtonHidden(boolean hidden)
  {
    clearButton.setVisibility(hidden ? GONE : VISIBLE);
    return this;
  }

  public void hideClearButton()
  {
    clearButton.setVisibility(GONE);
  }

  /**
   * Runs only from the attribute constructors and after initViews, because each setter it calls
   * touches an inflated child. The integers are positions within R.styleable.SearchEditText, each
   * paired with a default used when the attribute is absent, such as single line true and IME
   * action DONE.
   */
  public void readAttributes(Context context, AttributeSet attrs)
  {
    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEditText);

    setClearButtonHidden(array.getBoolean(4, false));
    setHint(array.getString(5));
    setLayoutLtr(array.getBoolean(7, false));
    setMagnifierFlipped(array.getBoolean(9, false));
    setFont(array.getString(3));
    // The dimension arrives in pixels and the cast truncates it, for example 15.7 px becomes 15;
    // setTextSize then applies it as raw pixels, so no second scaling happens.
    setTextSize((int) array.getDimension(0,
      getResources().getDimensionPixelSize(R.dimen.font_size_7)));
    setSingleLine(array.getBoolean(10, true));
    setImeOptions(array.getInt(1, EditorInfo.IME_ACTION_DONE));
    setMagnifierIcon(array.getResourceId(8, R.drawable.magnifier));
    setClearIcon(array.getResourceId(2, R.drawable.branch_search_x_icon));
    // With the default of 0, setHintTextColor leaves the layout's hint color untouched.
    setHintTextColor(array.getInteger(6, 0));

    array.recycle();
  }

  public SearchEditText setTextSize(int size)
  {
    // COMPLEX_UNIT_PX makes the size exact pixels, matching the pixel value readAttributes passes
    // in.
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    return this;
  }

  public SearchEditText setHint(String hint)
  {
    editText.setHint(hint);
    return this;
  }

  public SearchEditText setMagnifierFlipped(boolean flipped)
  {
    // Only true changes anything: it mirrors the icon with a scale of -1, and false leaves the
    // current scale as it is.
    if (flipped)
    {
      magnifierIcon.setScaleX(-1.0f);
    }
    return this;
  }

  public final void initViews()
  {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing true attaches the inflated layout to this view, so the returned root is this view
    // and the lookups search its new children.
    View root = inflater.inflate(R.layout.search_edit_text, this, true);

    clearButton = (ImageButton) root.findViewById(R.id.searchEditTextClearBtn);
    editText = (FibiFontEditText) root.findViewById(R.id.searchEditText);
    contentLayout = (LinearLayout) root.findViewById(R.id.search_edit_text_linear_layout);
    magnifierIcon = (ImageView) root.findViewById(R.id.searchMagnifier);
    magnifierIcon.setOnClickListener(v ->
    {
      if (searchClickListener != null)
      {
        searchClickListener.onSearchClick();
      }
    });
    // The watcher forwards text changes, and the EditTextCallback is built with a reference to
    // this view.
    editText.addTextChangedListener(new TextChangeWatcher());
    editText.setEditTextListener(new EditTextCallback(this));

    // A click anywhere on this container, outside the children that take their own clicks, focuses
    // the field.
    setOnClickListener(new FocusOnClickListener());
    clearButton.setOnClickListener(new ClearClickListener());
  }

  public SearchEditText setLayoutLtr(boolean isLtr)
  {
    int direction;
    if (isLtr)
    {
      direction = View.LAYOUT_DIRECTION_LTR;
    }
    else
    {
      // False selects RTL explicitly rather than inheriting the parent's direction.
      direction = View.LAYOUT_DIRECTION_RTL;
    }
    contentLayout.setLayoutDirection(direction);
    return this;
  }

  public void triggerSearch()
  {
    // Clicking the magnifier programmatically routes through its click handler, so the search
    // listener fires exactly as for a user tap.
    magnifierIcon.performClick();
  }

  public SearchEditText setSingleLine(boolean singleLine)
  {
    if (singleLine)
    {
      editText.setSingleLine();
    }
    return this;
  }

  public void showClearButton()
  {
    clearButton.setVisibility(VISIBLE);
  }

  public FibiFontEditText getEditText()
  {
    return editText;
  }

  public void setClearIcon(int res)
  {
    clearButton.setImageDrawable(getResources().getDrawable(res));
  }

  public void setHintTextColor(int color)
  {
    // Zero is treated as "no color given", which is what readAttributes passes when the attribute
    // is missing.
    if (color != 0)
    {
      editText.setHintTextColor(color);
    }
  }

  public void setMagnifierIcon(int res)
  {
    magnifierIcon.setImageDrawable(getResources().getDrawable(res));
  }

  public void setOnSearchClickListener(OnSearchClickListener searchClickListener)
  {
    this.searchClickListener = searchClickListener;
  }

  public void setText(CharSequence charSequence)
  {
    editText.setText(charSequence);
  }

  public void setTextChangeListener(OnTextChangeListener textChangeListener)
  {
    this.textChangeListener = textChangeListener;
  }

  private class ClearClickListener
    implements OnClickListener
  {

    @Override
    public void onClick(View v)
    {
      focusAndShowKeyboard(SearchEditText.this);
      // Setting empty text goes through the TextChangeWatcher, so a registered
      // OnTextChangeListener is told about the clear as an ordinary change.
      editText.setText("");
    }
  }

  public class TextChangeWatcher
    implements TextWatcher
  {

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
      if (s.length() > 0)
      {

      }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      if (textChangeListener != null)
      {
        // getTag here resolves to the enclosing SearchEditText, so one listener can tell several
        // search fields apart by their tags.
        textChangeListener.onTextChanged(s, start, before, count, getTag());
      }
    }
  }

  private class FocusOnClickListener
    implements OnClickListener
  {

    @Override
    public void onClick(View v)
    {
      focusAndShowKeyboard(SearchEditText.this);
    }
  }

  public interface OnTextChangeListener
  {
    void onTextChanged(CharSequence s, int start, int before, int count, Object tag);
  }
}
