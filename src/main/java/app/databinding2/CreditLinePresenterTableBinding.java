/*
 * Abstract data-binding base for a table row layout with name, value, code and amount text views.
 * The static bind method attaches a binding to a view that is already inflated, and the concrete
 * subclass the library picks fills the fields through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditLinePresenterTableBinding extends ViewDataBinding {

    public final FibiFontTextView nameText;

    public final FibiFontTextView valueText;

    public final FibiFontTextView codeText;

    public final FibiFontTextView amountText;

    /**
     * Binds an existing view with the default component; the cast assumes the view was inflated
     * from the credit_line_presenter_table_pattern layout.
     */
    public static CreditLinePresenterTableBinding bind(View view) {
        return (CreditLinePresenterTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_line_presenter_table_pattern);
    }

    public CreditLinePresenterTableBinding(Object obj, View view, int i, FibiFontTextView nameText, FibiFontTextView valueText, ImageView iconImage, FibiFontTextView codeText, FibiFontTextView amountText) {
        super(obj, view, i);
        this.nameText = nameText;
        this.valueText = valueText;
        this.codeText = codeText;
        this.amountText = amountText;
    }
}
