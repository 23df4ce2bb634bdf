/*
 * Abstract binding for a draft details row. It holds an amount view, label and value texts, three
 * more texts, an icon, two buttons and one included child binding for signature details, which is
 * registered with this binding when present.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SignaturesDraftDetailsFragmentBinding extends ViewDataBinding {
  public final AmountTextView amountText;
  public final FibiFontTextView labelText;
  public final LinearLayout rowLayout;
  public final FibiFontButton actionButton;
  public final FibiFontTextView valueText;
  public final SignaturesDetailsBinding innerBinding;
  public final ImageView iconView;
  public final FibiFontButton secondButton;
  public final FibiFontTextView text2;
  public final FibiFontTextView text3;
  public final FibiFontTextView text4;
  /**
   * The icon is the last argument though it is stored mid-list. The third, fourth and fifth text
   * view arguments become text2, text3 and text4, so for example the third text view argument
   * lands in text2.
   */
  public SignaturesDraftDetailsFragmentBinding(Object obj, View view, int i, AmountTextView amountTextView, FibiFontTextView fibiFontTextView, LinearLayout linearLayout, FibiFontButton fibiFontButton, FibiFontTextView fibiFontTextView2, SignaturesDetailsBinding signaturesDetailsBinding, FibiFontButton fibiFontButton2, FibiFontTextView fibiFontTextView3, FibiFontTextView fibiFontTextView4, FibiFontTextView fibiFontTextView5, ImageView imageView) {
    super(obj, view, i);
    this.amountText=amountTextView;
    this.labelText=fibiFontTextView;
    this.rowLayout=linearLayout;
    this.actionButton=fibiFontButton;
    this.valueText=fibiFontTextView2;
    this.innerBinding=signaturesDetailsBinding;
    // A null include is left unregistered. A non-null one is linked as a child through
    // setContainedBinding so that it follows this binding's rebinding.
    if(this.innerBinding != null){
      setContainedBinding(this.innerBinding);
    }
    this.iconView=imageView;
    this.secondButton=fibiFontButton2;
    this.text2=fibiFontTextView3;
    this.text3=fibiFontTextView4;
    this.text4=fibiFontTextView5;
  }
}
