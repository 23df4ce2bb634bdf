/*
 * Abstract binding for a form layout that keeps six RalviLixEditText inputs and two RecyclerViews
 * as public fields for callers to read and fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public abstract class EditTextFormBindingBase extends ViewDataBinding {
  public final RecyclerView listView;
  public final RalviLixEditText firstInput;
  public final RalviLixEditText secondInput;
  public final RecyclerView secondList;
  public final RalviLixEditText thirdInput;
  public final RalviLixEditText fourthInput;
  public final RalviLixEditText fifthInput;
  public final RalviLixEditText sixthInput;

  /**
   * Of the eleven views received, the two LinearLayouts and the Guideline are not stored. The
   * remaining eight are assigned one to one to the fields of the same name, so subclasses must
   * pass all eleven in this exact order.
   */
  public EditTextFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout firstLayoutMore, RecyclerView listView,
      RalviLixEditText firstInput, RalviLixEditText secondInput, RecyclerView secondList,
      RalviLixEditText thirdInput, Guideline linearOne, RalviLixEditText fourthInput,
      RalviLixEditText fifthInput, RalviLixEditText sixthInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.secondList = secondList;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
  }
}
