/*
 * Exposes the containers and send button of the open account mail screen and inflates that
 * screen's layout through ViewDataBinding.inflateInternal with the default binding component,
 * returning the created binding as this base type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class OpenAccountUserMailBase extends ViewDataBinding {

    public final LinearLayout rootContainer;
    public final LinearLayout mailContainer;
    public final Button sendButton;
    public OpenAccountUserMailBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout baseContainer
            , LinearLayout mainContainer
            , LinearLayout mailContainer
            , Button sendButton
    ) {
        super(bindingComponent, root, localFieldCount);
        // rootContainer holds the mainContainer argument rather than baseContainer.
        this.rootContainer = mainContainer;
        this.mailContainer = mailContainer;
        this.sendButton = sendButton;
    }

    /**
     * attachRules is the attach-to-parent flag: true adds the inflated view to root, while false
     * uses root only for layout parameters.
     */
    public static OpenAccountUserMailBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachRules
    ) {
        return (OpenAccountUserMailBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_account_user_mail, root, attachRules, DataBindingUtil.getDefaultComponent());
    }
}
