package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositRenameBaseBinding extends ViewDataBinding {
    public final LinearLayout removeNameContainer;
    public final FibiFontTextView cancelButton;
    public final CheckBox agreeCheckbox;
    public final FibiFontTextView agreeText;
    public final FibiFontTextView insertTitle;
    public final ImageView nicknameSection;
    public final FibiFontEditText nicknameEditText;
    public final FibiFontTextView saveButton;
    public final LinearLayout orSeparator;
    public final FibiFontCheckBox removeNameButton;
    public final View errorLayout;
    public final FibiHeader header;

    public DepositRenameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout removeNameContainer, FibiFontTextView cancelButton, CheckBox agreeCheckbox, FibiFontTextView agreeText, FibiFontTextView insertTitle, ImageView nicknameSection, FibiFontEditText nicknameEditText, FibiFontTextView saveButton, LinearLayout orSeparator, FibiFontCheckBox removeNameButton, View errorLayout, FibiHeader header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeNameContainer = removeNameContainer;
        this.cancelButton = cancelButton;
        this.agreeCheckbox = agreeCheckbox;
        this.agreeText = agreeText;
        this.insertTitle = insertTitle;
        this.nicknameSection = nicknameSection;
        this.nicknameEditText = nicknameEditText;
        this.saveButton = saveButton;
        this.orSeparator = orSeparator;
        this.removeNameButton = removeNameButton;
        this.errorLayout = errorLayout;
        this.header = header;
    }
}
