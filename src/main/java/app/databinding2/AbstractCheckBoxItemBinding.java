/*
 * Abstract data binding for a checkbox list item that holds final references to its views. These
 * are the checkbox, the title, subtitle, link and legal-note texts, a separator view, and a
 * more-info section made of an icon button, a layout, a title, a note and a notes container.
 * CheckBoxItemBinding builds it by passing in the views it finds in the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AbstractCheckBoxItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout item1Layout;

  public final FibiFontTextView legalNote;

  public final FibiFontTextView link;

  public final ImageButton moreInfoIcon;

  public final LinearLayout moreInfoLayout;

  public final FibiFontTextView moreInfoNote;

  public final LinearLayout moreInfoNotesContainer;

  public final FibiFontTextView moreInfoTitle;

  /**
   * Set from the constructor argument spelled seperator; it is a plain View rather than a text
   * view.
   */
  public final View separator;

  public final FibiFontTextView subTitle;

  public final FibiFontTextView title;

  /**
   * Runs the ViewDataBinding setup first, then stores each view in its field. Subclasses must pass
   * the arguments in exactly this order.
   */
  public AbstractCheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CheckBox checkBox, LinearLayout item1Layout, FibiFontTextView legalNote,
      FibiFontTextView link, ImageButton moreInfoIcon, LinearLayout moreInfoLayout,
      FibiFontTextView moreInfoNote, LinearLayout moreInfoNotesContainer,
      FibiFontTextView moreInfoTitle, View seperator, FibiFontTextView subTitle,
      FibiFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.item1Layout = item1Layout;
    this.legalNote = legalNote;
    this.link = link;
    this.moreInfoIcon = moreInfoIcon;
    this.moreInfoLayout = moreInfoLayout;
    this.moreInfoNote = moreInfoNote;
    this.moreInfoNotesContainer = moreInfoNotesContainer;
    this.moreInfoTitle = moreInfoTitle;
    this.separator = seperator;
    this.subTitle = subTitle;
    this.title = title;
  }
}
