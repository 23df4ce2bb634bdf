package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Abstract binding for reset-password step 1. Six of the nine views passed in are kept as
 * fields (notificationNote also as titleText).
 */
public abstract class ResetPasswordStep1Binding extends ViewDataBinding {
  public final Button confirmButton;

  public final FibiFontTextView notificationNote;

  public final FibiFontTextView phone;

  public final ImageView phoneIcon;

  /** The greeting title (resetPasswordTitle1). */
  public final FibiFontTextView titleText;

  /** The "send a message to the banker" row (sendMessageToBanker). */
  public final LinearLayout subtitleText;

  /**
   * confirmDataNotesLayout, confirmDataText, note and signatureView are accepted but not stored.
   */
  public ResetPasswordStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmDataNotesLayout, FibiFontTextView confirmDataText, Button confirmButton,
      FibiFontTextView notificationNote, FibiFontTextView note,
      LinearLayout notificationNoteContainer, FibiFontTextView phone, ImageView phoneIcon,
      View signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.notificationNote = notificationNote;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.titleText = notificationNote;
    this.subtitleText = notificationNoteContainer;
  }

  public static ResetPasswordStep1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is cast, so anything other than this class here throws ClassCastException.
    return (ResetPasswordStep1Binding) inflateInternal(inflater, R.layout.fragment_open_account_reset_user_password_step1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
