/*
 * Abstract binding for a returning-client account confirmation screen that keeps the confirm
 * button and link view as fields. Its inflate factory builds the binding from
 * R.layout.open_account_returning_client_confirm_fragment.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountConfirmBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final LinkView linkView;

    public OpenAccountConfirmBinding(Object obj, View root, int index, LinearLayout accountTypeCNLayout, LinearLayout brokerageDefaultLayout, Button button, ImageView imageView, LinkView linkView, FibiFontTextView brokerageDefaultBtn, FibiFontTextView accountTypeCN) {
        // The two layouts, the image view and the two text views are accepted but not stored, so
        // only the button and the link view are reachable through this binding.
        super(obj, root, index);
        this.confirmButton = button;
        this.linkView = linkView;
    }

    public static OpenAccountConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (OpenAccountConfirmBinding) inflateInternal(inflater, R.layout.open_account_returning_client_confirm_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
