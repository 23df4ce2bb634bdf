package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.R;

public abstract class ResetPasswordStep2FragmentBinding extends ViewDataBinding {
    public final FibiFontTextView account;
    public final FibiFontTextView accountNumberText;
    public final LinearLayout body;
    public final FrameLayout bottom;
    public final LinearLayout bottomLayout;
    public final FibiFontTextView bottomNote;
    public final FibiFontTextView bottomNoteTitle;
    public final FibiFontTextView branch;
    public final FibiFontTextView branchText;
    public final Button nextButton;
    public final ImageView checkIcon;
    public final LinearLayout copyButton;
    public final LinearLayout headerDetails;
    public final FibiFontTextView moreInfo;
    public final ImageView hideButton;
    public final ImageView toggleButton;
    public final LinearLayout moreInfoLayout;
    public final FibiFontTextView userCodeText;
    public final FibiFontTextView passwordNote;
    public final FibiFontTextView passwordTitle;
    public final FibiFontTextView passwordTitleNote;
    public final FibiFontTextView instructionText;

    public ResetPasswordStep2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView account, FibiFontTextView accountNumberText, LinearLayout body, FrameLayout bottom, LinearLayout bottomLayout, FibiFontTextView bottomNote, FibiFontTextView bottomNoteTitle, FibiFontTextView branch, FibiFontTextView branchText, Button nextButton, ImageView checkIcon, LinearLayout copyButton, LinearLayout headerDetails, FibiFontTextView moreInfo, ImageView hideButton, ImageView toggleButton, LinearLayout moreInfoLayout, FibiFontTextView userCodeText, FibiFontTextView passwordNote, FibiFontTextView passwordTitle, FibiFontTextView passwordTitleNote, FibiFontTextView instructionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.accountNumberText = accountNumberText;
        this.body = body;
        this.bottom = bottom;
        this.bottomLayout = bottomLayout;
        this.bottomNote = bottomNote;
        this.bottomNoteTitle = bottomNoteTitle;
        this.branch = branch;
        this.branchText = branchText;
        this.nextButton = nextButton;
        this.checkIcon = checkIcon;
        this.copyButton = copyButton;
        this.headerDetails = headerDetails;
        this.moreInfo = moreInfo;
        this.hideButton = hideButton;
        this.toggleButton = toggleButton;
        this.moreInfoLayout = moreInfoLayout;
        this.userCodeText = userCodeText;
        this.passwordNote = passwordNote;
        this.passwordTitle = passwordTitle;
        this.passwordTitleNote = passwordTitleNote;
        this.instructionText = instructionText;
    }

    public static ResetPasswordStep2FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ResetPasswordStep2FragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_account_reset_user_password_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
