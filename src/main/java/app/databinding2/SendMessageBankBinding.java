/*
 * Exposes a send-message popup layout with a title, a close icon, subject and message edit fields
 * and a send button. Callers obtain an instance through inflate, which inflates the fixed popup
 * layout with the default binding component and casts the resulting binding to this type. The
 * constructor stores the views it exposes as final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SendMessageBankBinding extends ViewDataBinding
{
    public final FibiFontTextView titleText;
    public final ImageView closeIcon;
    public final FibiFontEditText subjectEdit;
    public final Button sendButton;
    public final FibiFontEditText messageEdit;
    
    /**
     * With attachToRoot true the inflated view is added to viewGroup. With false, viewGroup only
     * supplies layout parameters, following LayoutInflater's rule.
     */
    public static SendMessageBankBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return (SendMessageBankBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.open_account_send_message_to_bank_popup_frag, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public SendMessageBankBinding(final Object o, final View view, final int n, final Barrier barrier, final FibiFontTextView titleText, final ImageView closeIcon, final ImageView imageView, final FibiFontEditText subjectEdit, final Button sendButton, final FibiFontEditText messageEdit, final FibiFontTextView fibiFontTextView, final FibiFontTextView fibiFontTextView2) {
        super(o, view, n);
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subjectEdit = subjectEdit;
        this.sendButton = sendButton;
        this.messageEdit = messageEdit;
    }
}
