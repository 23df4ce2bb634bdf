package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.CheckableLinearLayout;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CheckableOptionsBaseBinding extends ViewDataBinding
{
    public final CheckableLinearLayout leftOption;
    public final CheckableLinearLayout rightOption;
    public final FibiFontTextView leftText;
    public final FibiFontTextView rightText;
    
    public CheckableOptionsBaseBinding(final Object o, final View view, final int n, final CheckableLinearLayout leftOption, final CheckableLinearLayout rightOption, final FibiFontTextView leftText, final FibiFontTextView rightText) {
        super(o, view, n);
        this.leftOption = leftOption;
        this.rightOption = rightOption;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
