/*
 * Runs the first step of a forgot-user flow. The user enters an ID or passport number, a branch
 * number and an account number; each field is checked locally, and when all three pass they are
 * sent through ForgotUserStep1ViewModel.submitStep1. onCreate fetches the view model and observes
 * its result LiveData for failures, onCreateView inflates the data-binding layout into
 * mainBinding, and onViewCreated attaches the listeners, so that order must hold before any
 * validator or listener reads mainBinding. The validators write the accepted text into id, branch
 * and accountNumber, which the continue handler then packs into a ForgotUserRequest. Success,
 * back, cancel and failure reach the hosting activity through navigationListener, which every use
 * casts to NewForgotUserActivity.ForgotUserCallbacks.
 */
package app.forgotuser.step3;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.session.AnalyticsTracker;
import app.databinding2.ForgotUserBindingBase;
import api.request.ForgotUserRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.NewForgotUserData;
import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.ixvevio.core.utility.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ForgotUserStep1Fragment extends PermissionFragment {
    /**
     * Lookup cache map that is only cleared, in onDestroyView; it may stay null, which that method
     * allows for.
     */
    public HashMap _$_findViewCache;
    /**
     * Last account number that passed validateAccountNumber. It is written only on success, so it
     * stays null until the first valid entry and keeps an older valid value if the field later
     * turns invalid.
     */
    public String accountNumber;
    /**
     * Last branch number accepted by validateBranchNumber; same write-on-success rule as
     * accountNumber.
     */
    public String branch;
    /**
     * Last ID value accepted by validateIdNumber; same write-on-success rule as accountNumber.
     */
    public String id;
    /**
     * Binding created in onCreateView; every validator and listener reaches the views through it,
     * and reading it before inflation throws UninitializedPropertyAccessException.
     */
    public ForgotUserBindingBase mainBinding;
    /**
     * Host callbacks. This field is cleared in onDetach, and each use checks for null, so clicks
     * or results after detach reach no host. Whenever it is set, it must be a
     * NewForgotUserActivity.ForgotUserCallbacks, because every use casts it to that type.
     */
    public NavigationListener navigationListener;
    /**
     * Set in onCreate; both submitting and the failure observer go through it.
     */
    public ForgotUserStep1ViewModel viewModel;

    /**
     * Chooses which explanation popup InfoClickListener opens for a field's info icon.
     */
    public enum FilterType {
        ID_OR_PASSPORT,
        BRANCH_NUMBER,
        ACCOUNT_NUMBER
    }

    /**
     * Marker type with no methods; every use in this class first casts it to
     * NewForgotUserActivity.ForgotUserCallbacks.
     */
    public interface NavigationListener {
    }

    /**
     * Static accessors used by the inner classes. Each returns its field or, when the field is
     * still null, throws UninitializedPropertyAccessException naming the property, so callers
     * never receive null from them.
     */
    public static final String access$getAccountNumber$p(ForgotUserStep1Fragment fragment) {
        String accountNumber = fragment.accountNumber;
        if (accountNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountNumber");
            throw null;
        }
        return accountNumber;
    }

    public static final String access$getBranch$p(ForgotUserStep1Fragment fragment) {
        String branch = fragment.branch;
        if (branch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("branch");
            throw null;
        }
        return branch;
    }

    /**
     * The exception for a missing view model names forgotUserViewModel, not the field name
     * viewModel.
     */
    public static final ForgotUserStep1ViewModel access$getViewModel$p(ForgotUserStep1Fragment fragment) {
        ForgotUserStep1ViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgotUserViewModel");
            throw null;
        }
        return viewModel;
    }

    public static final String access$getId$p(ForgotUserStep1Fragment fragment) {
        String id = fragment.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        return id;
    }

    /**
     * Used by nearly every listener, so any listener firing before onCreateView throws here.
     */
    public static final ForgotUserBindingBase access$getMainBinding$p(ForgotUserStep1Fragment fragment) {
        ForgotUserBindingBase mainBinding = fragment.mainBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        return mainBinding;
    }

    /**
     * Observes the LiveData returned by submitStep1. A null value, or an isValid other than
     * exactly "0" or "1" (the comparison is case-sensitive), changes nothing on screen.
     */
    public final class ForgotUserDataCallback implements Observer {
        @Override
        public void onChanged(Object obj) {
            // The cast assumes the LiveData emits only NewForgotUserData; any other type throws
            // ClassCastException.
            NewForgotUserData newForgotUserData = (NewForgotUserData) obj;
            if (newForgotUserData != null) {
                // "0": rejected, show the returned messages; "1": hand the result to the activity
                if (kotlin.text.StringsKt.equals(newForgotUserData.getIsValid(), "0", false)) {
                    // formatMessagesFor joins the returned messages with trailing spaces; a null
                    // message list makes it throw NullPointerException.
                    ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.showError(ForgotUserStep1Fragment.this.formatMessagesFor(newForgotUserData.getMessagesList()));
                } else if (kotlin.text.StringsKt.equals(newForgotUserData.getIsValid(), "1", false)) {
                    ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
                    // On a valid response the error banner is hidden even when no host is
                    // attached; only the move onward depends on the listener.
                    NavigationListener navigationListener = ForgotUserStep1Fragment.this.navigationListener;
                    if (navigationListener != null) {
                        String msId = newForgotUserData.getMsID();
                        NewForgotUserActivity.ForgotUserCallbacks callbacks = (NewForgotUserActivity.ForgotUserCallbacks) navigationListener;
                        // The message ID from the response goes to StartSecondAuthRunnable, which
                        // is run through the activity's runOnUIThreadSafe instead of being called
                        // directly from this observer.
                        callbacks.this$0.runOnUIThreadSafe(new StartSecondAuthRunnable(callbacks, msId));
                    }
                }
            }
        }
    }

    /**
     * Click handler for a field's info icon; onViewCreated creates one instance per field with the
     * matching FilterType.
     */
    public final class InfoClickListener implements View.OnClickListener {
        public FilterType filterType;

        public InfoClickListener(FilterType filterType) {
            // A null filter type is refused at construction by checkNotNullParameter, which
            // throws, so onClick can switch on the field without a null check.
            if (filterType == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "filterType");
                throw null;
            }
            this.filterType = filterType;
        }

        @Override
        public void onClick(View view) {
            ForgotUserStep1Fragment forgotUserStep1Fragment;
            // Each of the three FilterType values has its own popup text. All of them go through
            // showMessageFragment, so they share its dialog and back-stack behavior.
            switch (this.filterType) {
                case ID_OR_PASSPORT:
                    forgotUserStep1Fragment = ForgotUserStep1Fragment.this;
                    forgotUserStep1Fragment.showMessageFragment(forgotUserStep1Fragment.getString(R.string.new_forgot_user_id_filter_popup_text));
                    break;
                case BRANCH_NUMBER:
                    forgotUserStep1Fragment = ForgotUserStep1Fragment.this;
                    forgotUserStep1Fragment.showMessageFragment(forgotUserStep1Fragment.getString(R.string.new_forgot_user_branch_filter_popup_text));
                    break;
                case ACCOUNT_NUMBER:
                    forgotUserStep1Fragment = ForgotUserStep1Fragment.this;
                    forgotUserStep1Fragment.showMessageFragment(forgotUserStep1Fragment.getString(R.string.new_forgot_user_account_number_filter_popup_text));
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Handles the continue button: it validates all three fields and either shows a general error
     * or submits the request.
     */
    private final class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The || short-circuits, so if the account check fails, the branch and ID checks never
            // run in this condition. The two calls below run them again so that every bad field
            // gets its own error text. Example: an empty account and a 2-digit branch stop the
            // condition at the account check, and the body then marks the branch too.
            if (!ForgotUserStep1Fragment.this.validateAccountNumber() || !ForgotUserStep1Fragment.this.validateBranchNumber() || !ForgotUserStep1Fragment.this.validateIdNumber()) {
                ForgotUserStep1Fragment.this.validateBranchNumber();
                ForgotUserStep1Fragment.this.validateIdNumber();
                // The general banner appears alongside the per-field errors; typing in any field
                // or focusing it hides the banner again.
                ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.showError(ForgotUserStep1Fragment.this.getString(R.string.new_forgot_user_general_error));
            } else {
                // Reached only when all three validators returned true during this click, and each
                // of them has just written its field, so the accessors below return fresh values.
                ForgotUserRequest forgotUserRequest = new ForgotUserRequest();
                String id = ForgotUserStep1Fragment.access$getId$p(ForgotUserStep1Fragment.this);
                if (id != null) {
                    String branch = ForgotUserStep1Fragment.access$getBranch$p(ForgotUserStep1Fragment.this);
                    if (branch != null) {
                        String accountNumber = ForgotUserStep1Fragment.access$getAccountNumber$p(ForgotUserStep1Fragment.this);
                        if (accountNumber != null) {
                            forgotUserRequest.id = id;
                            forgotUserRequest.branch = branch;
                            forgotUserRequest.account = accountNumber;
                            // Constant bank code sent with every request from this screen.
                            forgotUserRequest.bankCode = "031";
                            FragmentActivity activity = ForgotUserStep1Fragment.this.getActivity();
                            // Without an activity there is no lifecycle owner to observe with, so
                            // neither the request nor the analytics event is sent.
                            if (activity != null) {
                                // The observer is bound to the activity's lifecycle, not the
                                // fragment's, so a response still reaches ForgotUserDataCallback
                                // while the activity is alive. Each click adds one more observer
                                // to whatever LiveData submitStep1 returns.
                                ForgotUserStep1Fragment.access$getViewModel$p(ForgotUserStep1Fragment.this).submitStep1(forgotUserRequest).observe(activity, new ForgotUserDataCallback());
                                String string = ForgotUserStep1Fragment.this.getString(R.string.piwik_forgot_user_continue_button_step_1);
                                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.piwik…r_continue_button_step_1)");
                                // The analytics event for the click is logged after the request
                                // has started, with a value argument of 0.
                                AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", string, Float.valueOf(0.0F));
                                return;
                            }
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "account");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "branch");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "id");
                throw null;
            }
        }
    }

    /**
     * One instance is registered as both the text listener and the focus listener of the ID field.
     */
    private final class IdInputWatcher implements FibiFontEditText.FocusChangedListener, TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public IdInputWatcher() {
        }

        /**
         * Any edit clears the field's own error and the general banner, so old messages disappear
         * as soon as the user starts correcting.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).idOrPassportField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }

        /**
         * Losing focus (z is false) runs validateIdNumber, which may set a field error; gaining
         * focus clears both errors as editing begins.
         */
        @Override
        public void onFocusChanged(boolean z, int i, Rect rect) {
            if (!z) {
                ForgotUserStep1Fragment.this.validateIdNumber();
                return;
            }
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).idOrPassportField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }
    }

    /**
     * Same pattern as IdInputWatcher, applied to the branch field: edits and focus gain clear
     * errors, and focus loss runs validateBranchNumber.
     */
    private final class BranchInputWatcher implements FibiFontEditText.FocusChangedListener, TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public BranchInputWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).branchNumberField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }

        @Override
        public void onFocusChanged(boolean z, int i, Rect rect) {
            if (!z) {
                ForgotUserStep1Fragment.this.validateBranchNumber();
                return;
            }
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).branchNumberField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }
    }

    /**
     * Same pattern as IdInputWatcher, applied to the account field: edits and focus gain clear
     * errors, and focus loss runs validateAccountNumber.
     */
    private final class AccountInputWatcher implements FibiFontEditText.FocusChangedListener, TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public AccountInputWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).accountNumberField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }

        @Override
        public void onFocusChanged(boolean z, int i, Rect rect) {
            if (!z) {
                ForgotUserStep1Fragment.this.validateAccountNumber();
                return;
            }
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).accountNumberField.setErrorText(null);
            ForgotUserStep1Fragment.access$getMainBinding$p(ForgotUserStep1Fragment.this).errorView.hideError();
        }
    }

    /**
     * Tapping the details container asks the host to go back one step.
     */
    private final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            NavigationListener navigationListener = ForgotUserStep1Fragment.this.navigationListener;
            if (navigationListener != null) {
                ((NewForgotUserActivity.ForgotUserCallbacks) navigationListener).onBackClicked();
            }
        }
    }

    /**
     * Cancel logs its analytics event first, so the event is sent even when no host is attached.
     * It then finishes the whole activity rather than going back one step.
     */
    private final class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String string = ForgotUserStep1Fragment.this.getString(R.string.piwik_forgot_user_back_from_step_1);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.piwik…ot_user_back_from_step_1)");
            AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", string, Float.valueOf(0.0F));
            NavigationListener navigationListener = ForgotUserStep1Fragment.this.navigationListener;
            if (navigationListener != null) {
                ((NewForgotUserActivity.ForgotUserCallbacks) navigationListener).this$0.finish();
            }
        }
    }

    /**
     * Observes the view model's result LiveData, registered in onCreate with this fragment as
     * lifecycle owner, and reacts to a failed request.
     */
    private final class ForgotUserErrorCallback implements Observer {
        @Override
        public void onChanged(Object obj) {
            NetworkResult networkResult = (NetworkResult) obj;
            // Host-side changes run only while a listener is attached; the analytics event below
            // is logged either way.
            NavigationListener navigationListener = ForgotUserStep1Fragment.this.navigationListener;
            if (navigationListener != null) {
                NewForgotUserActivity.ForgotUserCallbacks callbacks = (NewForgotUserActivity.ForgotUserCallbacks) navigationListener;
                // The fragment carrying the tag the activity reports as current is removed before
                // the error is shown; if no fragment has that tag, nothing is removed.
                Fragment currentFragment = callbacks.this$0.getSupportFragmentManager().findFragmentByTag(NewForgotUserActivity.getCurrentFragmentTag(callbacks.this$0));
                if (currentFragment != null) {
                    ViewUtils.removeFragment(callbacks.this$0, currentFragment);
                }
                // The header is made visible first and then given the NetworkResult so it can
                // render the error.
                RelativeLayout fibiHeader = ((BaseFibiActivity) callbacks.this$0).fibiHeader;
                Intrinsics.checkExpressionValueIsNotNull(fibiHeader, "fibiHeader");
                fibiHeader.setVisibility(View.VISIBLE);
                FibiHeader header = ((BaseFibiActivity) callbacks.this$0).fibiHeader;
                if (header != null) {
                    header.setErrorMessage(networkResult);
                }
            }
            // A null result passes null as the format argument of the analytics string instead of
            // throwing.
            String string = ForgotUserStep1Fragment.this.getString(R.string.piwik_forgot_user_first_request_failed, networkResult != null ? networkResult.message : null);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.piwik…failed, error?.errorDesc)");
            AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", string, Float.valueOf(0.0F));
        }
    }

    /**
     * Clears the lookup cache along with the view; mainBinding itself keeps its last value.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDetach() {
        // Dropping the listener here turns every later host callback in this class into a no-op.
        super.onDetach();
        this.navigationListener = null;
    }

    /**
     * Shows str in a close-only TwoButtonDialog added over R.id.mainLayout. newInstance(false)
     * must provide an arguments Bundle, because putString is called on it without a check. The
     * dialog goes through the parent fragment manager onto the back stack, so Back removes it;
     * getParentFragmentManager throws IllegalStateException when this fragment is not attached.
     */
    public final void showMessageFragment(String str) {
        TwoButtonDialog newInstance = TwoButtonDialog.newInstance(false);
        Bundle arguments = newInstance.getArguments();
        arguments.putString("CONTENT_KEY", str);
        newInstance.setCloseOnly(true);
        FragmentManager fragmentManager = this.getParentFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.mainLayout, newInstance);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Joins each message's value with a trailing space. For values "A" and "B" the result is "A B
     * ", an empty list gives "", and a null list throws NullPointerException.
     */
    public final String formatMessagesFor(ArrayList<BaseMessageEntity.MessagesEntity> arrayList) {
        if (arrayList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String str = "";
        for (BaseMessageEntity.MessagesEntity messagesEntity : arrayList) {
            Intrinsics.checkExpressionValueIsNotNull(messagesEntity, "message");
            str = str + messagesEntity.getValue() + ' ';
        }
        return str;
    }

    /**
     * Fetches the view model through the hosting activity and observes its result LiveData with
     * this fragment as owner, so failure callbacks stop once the fragment is destroyed. Calling it
     * without an activity throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.viewModel = (ForgotUserStep1ViewModel) ViewUtils.getViewModelWithKey(activity, ForgotUserStep1ViewModel.class, "ViewModelProviders.of(ac…serViewModel::class.java)");
            ForgotUserStep1ViewModel forgotUserStep1ViewModel = this.viewModel;
            if (forgotUserStep1ViewModel != null) {
                forgotUserStep1ViewModel.getResultLiveData().observe(this, new ForgotUserErrorCallback());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("forgotUserViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Inflates the step layout through data binding without attaching it, because the fragment
     * manager attaches the returned root, and keeps the binding in mainBinding. A null inflater
     * throws.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_forgot_user_step1, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…_step1, container, false)");
            this.mainBinding = (ForgotUserBindingBase) binding;
            ForgotUserBindingBase forgotUserBindingBase = this.mainBinding;
            if (forgotUserBindingBase != null) {
                return forgotUserBindingBase.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    /**
     * Wires every control once the view exists. It depends on onCreateView having set mainBinding
     * and throws if the fragment has no activity.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            ForgotUserBindingBase forgotUserBindingBase = this.mainBinding;
            if (forgotUserBindingBase != null) {
                forgotUserBindingBase.cancelBtn.setOnClickListener(new CancelClickListener());
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The cancel label becomes an underlined copy of general_cancel2 and is then
                    // passed to ViewUtils.setLinkableText.
                    String string = activity.getString(R.string.general_cancel2);
                    SpannableString spannableString = new SpannableString(string);
                    // The underline covers the whole cancel label.
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForgotUserBindingBase forgotUserBindingBase2 = this.mainBinding;
                    if (forgotUserBindingBase2 != null) {
                        TextView textView = forgotUserBindingBase2.cancelBtn;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "mainBinding.cancelBtn");
                        textView.setText(spannableString);
                        ForgotUserBindingBase forgotUserBindingBase3 = this.mainBinding;
                        if (forgotUserBindingBase3 != null) {
                            ViewUtils.setLinkableText(forgotUserBindingBase3.cancelBtn, "mainBinding.cancelBtn");
                            ForgotUserBindingBase forgotUserBindingBase4 = this.mainBinding;
                            if (forgotUserBindingBase4 != null) {
                                // Each field's info icon gets its own InfoClickListener so that
                                // the popup text matches the field.
                                forgotUserBindingBase4.idOrPassportField.setOnInfoClickListener(new InfoClickListener(FilterType.ID_OR_PASSPORT));
                                ForgotUserBindingBase forgotUserBindingBase5 = this.mainBinding;
                                if (forgotUserBindingBase5 != null) {
                                    forgotUserBindingBase5.branchNumberField.setOnInfoClickListener(new InfoClickListener(FilterType.BRANCH_NUMBER));
                                    ForgotUserBindingBase forgotUserBindingBase6 = this.mainBinding;
                                    if (forgotUserBindingBase6 != null) {
                                        forgotUserBindingBase6.accountNumberField.setOnInfoClickListener(new InfoClickListener(FilterType.ACCOUNT_NUMBER));
                                        // One watcher per field serves as both its text listener
                                        // and its focus listener, so clearing and validating for
                                        // that field stay in one place.
                                        IdInputWatcher idInputWatcher = new IdInputWatcher();
                                        ForgotUserBindingBase forgotUserBindingBase7 = this.mainBinding;
                                        if (forgotUserBindingBase7 != null) {
                                            forgotUserBindingBase7.idOrPassportField.setTextChangeListener(idInputWatcher);
                                            ForgotUserBindingBase forgotUserBindingBase8 = this.mainBinding;
                                            if (forgotUserBindingBase8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                throw null;
                                            }
                                            forgotUserBindingBase8.idOrPassportField.setFocusChangeListener(idInputWatcher);
                                            BranchInputWatcher branchInputWatcher = new BranchInputWatcher();
                                            ForgotUserBindingBase forgotUserBindingBase9 = this.mainBinding;
                                            if (forgotUserBindingBase9 != null) {
                                                forgotUserBindingBase9.branchNumberField.setTextChangeListener(branchInputWatcher);
                                                ForgotUserBindingBase forgotUserBindingBase10 = this.mainBinding;
                                                if (forgotUserBindingBase10 != null) {
                                                    forgotUserBindingBase10.branchNumberField.setFocusChangeListener(branchInputWatcher);
                                                    AccountInputWatcher accountInputWatcher = new AccountInputWatcher();
                                                    ForgotUserBindingBase forgotUserBindingBase11 = this.mainBinding;
                                                    if (forgotUserBindingBase11 != null) {
                                                        forgotUserBindingBase11.accountNumberField.setTextChangeListener(accountInputWatcher);
                                                        ForgotUserBindingBase forgotUserBindingBase12 = this.mainBinding;
                                                        if (forgotUserBindingBase12 != null) {
                                                            forgotUserBindingBase12.accountNumberField.setFocusChangeListener(accountInputWatcher);
                                                            ForgotUserBindingBase forgotUserBindingBase13 = this.mainBinding;
                                                            if (forgotUserBindingBase13 != null) {
                                                                // Continue runs the validate-and-submit path in
                                                                // ContinueClickListener; the details container
                                                                // serves as the back control.
                                                                forgotUserBindingBase13.continueButton.setOnClickListener(new ContinueClickListener());
                                                                ForgotUserBindingBase forgotUserBindingBase14 = this.mainBinding;
                                                                if (forgotUserBindingBase14 != null) {
                                                                    forgotUserBindingBase14.detailsInclude.containerLayout.setOnClickListener(new BackClickListener());
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                throw null;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * Checks the account field. Empty text sets error1; text whose length is not 6, or which
     * AmountFormatter.isNumeric rejects, sets error2; only a passing value is stored in
     * accountNumber before returning true. Examples: "" gives error1, "12345" gives error2 on
     * length, and "123456" is stored if isNumeric accepts it. A failure leaves the previously
     * stored value untouched.
     */
    public final boolean validateAccountNumber() {
        boolean z;
        ForgotUserBindingBase forgotUserBindingBase;
        int i;
        ForgotUserBindingBase forgotUserBindingBase2 = this.mainBinding;
        if (forgotUserBindingBase2 != null) {
            String text = forgotUserBindingBase2.accountNumberField.getText().toString();
            // Empty text is tested first so that a blank field gets the separate error1 message
            // instead of the length error.
            if (StringUtil.isNullOrEmpty(text)) {
                forgotUserBindingBase = this.mainBinding;
                if (forgotUserBindingBase != null) {
                    forgotUserBindingBase.accountNumberField.setErrorText(getString(R.string.new_forgot_user_account_number_error1));
                    z = false;
                    return z;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            } else {
                // Length is checked before content, and both failures share the error2 message; i
                // carries it to the common setErrorText call below.
                if (text.length() != 6) {
                    ForgotUserBindingBase forgotUserBindingBase3 = this.mainBinding;
                    if (forgotUserBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase3;
                    i = R.string.new_forgot_user_account_number_error2;
                } else if (AmountFormatter.isNumeric(text)) {
                    // This is the only place accountNumber is written, and only after both the
                    // length and the numeric checks pass.
                    this.accountNumber = text;
                    return true;
                } else {
                    ForgotUserBindingBase forgotUserBindingBase4 = this.mainBinding;
                    if (forgotUserBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase4;
                    i = R.string.new_forgot_user_account_number_error2;
                }
                z = false;
                forgotUserBindingBase.accountNumberField.setErrorText(getString(i));
                return z;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }

    /**
     * Same rules as validateAccountNumber with a required length of 3: "" gives error1, "12" or
     * "1234" gives error2, and "123" is stored in branch if isNumeric accepts it.
     */
    public final boolean validateBranchNumber() {
        boolean z;
        ForgotUserBindingBase forgotUserBindingBase;
        int i;
        ForgotUserBindingBase forgotUserBindingBase2 = this.mainBinding;
        if (forgotUserBindingBase2 != null) {
            String text = forgotUserBindingBase2.branchNumberField.getText().toString();
            if (StringUtil.isNullOrEmpty(text)) {
                forgotUserBindingBase = this.mainBinding;
                if (forgotUserBindingBase != null) {
                    forgotUserBindingBase.branchNumberField.setErrorText(getString(R.string.new_forgot_user_branch_number_error1));
                    z = false;
                    return z;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            } else {
                // The length check runs before isNumeric, so a 4-character entry fails on length
                // without being tested for digits.
                if (text.length() != 3) {
                    ForgotUserBindingBase forgotUserBindingBase3 = this.mainBinding;
                    if (forgotUserBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase3;
                    i = R.string.new_forgot_user_branch_number_error2;
                } else if (AmountFormatter.isNumeric(text)) {
                    this.branch = text;
                    return true;
                } else {
                    ForgotUserBindingBase forgotUserBindingBase4 = this.mainBinding;
                    if (forgotUserBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase4;
                    i = R.string.new_forgot_user_branch_number_error2;
                }
                z = false;
                forgotUserBindingBase.branchNumberField.setErrorText(getString(i));
                return z;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }

    /**
     * Same rules applied to the ID or passport field with a required length of 9. Example:
     * "12345678" (8 characters) gets error2 on length, and a 9-character value that isNumeric
     * accepts is stored in id.
     */
    public final boolean validateIdNumber() {
        boolean z;
        ForgotUserBindingBase forgotUserBindingBase;
        int i;
        ForgotUserBindingBase forgotUserBindingBase2 = this.mainBinding;
        if (forgotUserBindingBase2 != null) {
            String text = forgotUserBindingBase2.idOrPassportField.getText().toString();
            if (StringUtil.isNullOrEmpty(text)) {
                forgotUserBindingBase = this.mainBinding;
                if (forgotUserBindingBase != null) {
                    forgotUserBindingBase.idOrPassportField.setErrorText(getString(R.string.new_forgot_user_id_error1));
                    z = false;
                    return z;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            } else {
                if (text.length() != 9) {
                    ForgotUserBindingBase forgotUserBindingBase3 = this.mainBinding;
                    if (forgotUserBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase3;
                    i = R.string.new_forgot_user_id_error2;
                } else if (AmountFormatter.isNumeric(text)) {
                    // This is the only place id is written, so ContinueClickListener submits
                    // exactly the text validated in the same click.
                    this.id = text;
                    return true;
                } else {
                    ForgotUserBindingBase forgotUserBindingBase4 = this.mainBinding;
                    if (forgotUserBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    forgotUserBindingBase = forgotUserBindingBase4;
                    i = R.string.new_forgot_user_id_error2;
                }
                z = false;
                forgotUserBindingBase.idOrPassportField.setErrorText(getString(i));
                return z;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }
}
