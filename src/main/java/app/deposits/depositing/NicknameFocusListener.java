/*
 * Click handler that moves input to the fragment's deposit nickname field. It requests focus on
 * that EditText, makes it focusable in touch mode, and then asks ViewUtils to show the soft
 * keyboard for it using the fragment's activity.
 */
package app.deposits.depositing;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.intent.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NicknameFocusListener implements View.OnClickListener
{

    @Override
    public final void onClick(@NonNull View v)
    {
        this.fragment.mainBinding.depositNickname.requestFocus();
        EditText nickname = this.fragment.mainBinding.depositNickname;
        // Throws at once if the binding holds no nickname view.
        Intrinsics.checkExpressionValueIsNotNull(nickname, "mainBinding.depositNickname");
        nickname.setFocusableInTouchMode(true);
        // The keyboard comes last, after the field already holds focus.
        ViewUtils.showKeyboard(this.fragment.getActivity(), this.fragment.mainBinding.depositNickname);
    }

    public NicknameFocusListener(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
