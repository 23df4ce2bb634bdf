/*
 * Abstract binding for a signatures details screen that holds final references to links, labels,
 * rows, dividers, details rows, an info row, an agree checkbox with its text, a note and a summary
 * DetailView. The constructor passes the component, root and local field count to ViewDataBinding
 * and then assigns the arguments to fields in the order of the parameter list. None of the views
 * are included bindings, so nothing is registered with setContainedBinding. Subclasses do the
 * actual binding of values.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.signatures.views.SignaturesDetailsRowLayoutView;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SignaturesDetailsBinding extends ViewDataBinding {
  /**
   * firstLink to fifthLink are LinkView instances, stored in the order of the parameters of the
   * same name.
   */
  public final LinkView firstLink;

  public final LinearLayout firstRow;

  public final FibiFontTextView firstLabel;

  public final LinkView secondLink;

  /**
   * Dividers are plain View objects, used only as separators between rows.
   */
  public final View firstDivider;

  /**
   * Details rows use SignaturesDetailsRowLayoutView; the first, second, third, sixth, seventh and
   * eighth are stored.
   */
  public final SignaturesDetailsRowLayoutView firstDetailsRow;

  public final View secondDivider;

  public final SignaturesDetailsRowLayoutView secondDetailsRow;

  public final LinkView thirdLink;

  public final View thirdDivider;

  public final SignaturesDetailsRowLayoutView thirdDetailsRow;

  public final LinkView fourthLink;

  public final LinearLayout fourthRow;

  public final View fourthDivider;

  public final LinkView fifthLink;

  public final FibiFontTextView fifthLabel;

  public final View fifthDivider;

  /**
   * Single info row with its own label and divider, separate from the details rows.
   */
  public final SignaturesInfoRowLayoutView infoRow;

  public final FibiFontTextView infoLabel;

  public final View infoDivider;

  public final SignaturesDetailsRowLayoutView sixthDetailsRow;

  /**
   * Checkbox with agreeText as its label; its checked state is read through this field.
   */
  public final FibiFontCheckBox agreeCheckBox;

  public final FibiFontTextView agreeText;

  public final FibiFontTextView noteText;

  public final View noteDivider;

  public final SignaturesDetailsRowLayoutView seventhDetailsRow;

  public final SignaturesDetailsRowLayoutView eighthDetailsRow;

  /**
   * Summary DetailView; it is the last constructor parameter and the last field assigned.
   */
  public final DetailView summaryDetail;

  public SignaturesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinkView firstLink, LinearLayout firstRow, FibiFontTextView firstLabel, LinkView secondLink,
      View firstDivider, SignaturesDetailsRowLayoutView firstDetailsRow, View secondDivider,
      SignaturesDetailsRowLayoutView secondDetailsRow, LinkView thirdLink, View thirdDivider,
      SignaturesDetailsRowLayoutView thirdDetailsRow, LinkView fourthLink, LinearLayout fourthRow,
      View fourthDivider, LinkView fifthLink, FibiFontTextView fifthLabel, View fifthDivider,
      SignaturesInfoRowLayoutView infoRow, FibiFontTextView infoLabel, View infoDivider,
      SignaturesDetailsRowLayoutView sixthDetailsRow, LinearLayout sixthRow,
      FibiFontCheckBox agreeCheckBox, FibiFontTextView agreeText, FibiFontTextView noteText,
      View noteDivider, SignaturesDetailsRowLayoutView seventh_detailsRow,
      SignaturesDetailsRowLayoutView eighth_detailsRow, DetailView summaryDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLink = firstLink;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.secondLink = secondLink;
    this.firstDivider = firstDivider;
    this.firstDetailsRow = firstDetailsRow;
    this.secondDivider = secondDivider;
    this.secondDetailsRow = secondDetailsRow;
    this.thirdLink = thirdLink;
    this.thirdDivider = thirdDivider;
    this.thirdDetailsRow = thirdDetailsRow;
    this.fourthLink = fourthLink;
    this.fourthRow = fourthRow;
    this.fourthDivider = fourthDivider;
    this.fifthLink = fifthLink;
    this.fifthLabel = fifthLabel;
    this.fifthDivider = fifthDivider;
    this.infoRow = infoRow;
    this.infoLabel = infoLabel;
    this.infoDivider = infoDivider;
    this.sixthDetailsRow = sixthDetailsRow;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeText = agreeText;
    this.noteText = noteText;
    this.noteDivider = noteDivider;
    // The parameters seventh_detailsRow and eighth_detailsRow fill the camelCase fields
    // seventhDetailsRow and eighthDetailsRow.
    this.seventhDetailsRow = seventh_detailsRow;
    this.eighthDetailsRow = eighth_detailsRow;
    this.summaryDetail = summaryDetail;
  }
}
