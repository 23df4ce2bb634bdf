/*
 * Shows an error screen in the forgot-user flow, with a title, an icon and an optional subtitle
 * filled into a data-binding layout, plus a close button and a tappable retry area. newInstance
 * stores the title and icon in fields. The caller assigns listener, and optionally subtitle,
 * before the view is created. onCreateView inflates the binding and onViewCreated fills it. Both
 * click handlers forward to the listener, cast to the activity's callbacks type: close finishes
 * that activity and retry calls its onRetry.
 */
package app.forgotuser.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding2.ContentWithButtonBase;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity;

import java.util.HashMap;

public final class ForgotUserErrorFragment extends Fragment {
    public ContentWithButtonBase mainBinding;
    public String title;
    public String subtitle = "";
    public int iconRes;
    public ForgotUserStep1Fragment.NavigationListener listener;
    public HashMap cachedViews;

    /**
     * Title and icon go into plain fields rather than fragment arguments, so they exist only on
     * this instance and must be set here before the fragment is shown.
     */
    public static final ForgotUserErrorFragment newInstance(String title, int icon) {
        ForgotUserErrorFragment instance = new ForgotUserErrorFragment();
        instance.title = title;
        instance.iconRes = icon;
        return instance;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootBinding = DataBindingUtil.inflate(inflater, R.layout.new_forgot_user_generic_error, container, false);
        // The cast must succeed because onViewCreated reads the typed textView, iconView,
        // closeBtn, subTitle and includedContent members; a layout generating another binding
        // class would throw ClassCastException here.
        this.mainBinding = (ContentWithButtonBase) rootBinding;
        ViewDataBinding viewBinding = this.mainBinding;
        return viewBinding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        ContentWithButtonBase binding = this.mainBinding;
        binding.textView.setText(this.title);
        binding = this.mainBinding;
        binding.iconView.setImageResource(this.iconRes);
        binding = this.mainBinding;
        Button closeButton = binding.closeBtn;
        // The close label always comes from this string resource, replacing any text the inflated
        // button already had.
        closeButton.setText(this.getString(R.string.general_close2));
        binding = this.mainBinding;
        // The whole root of the included content acts as the retry target, so a tap anywhere
        // inside it triggers onRetry.
        binding.includedContent.getRoot().setOnClickListener(new RetryClickListener());
        binding = this.mainBinding;
        binding.closeBtn.setOnClickListener(new CloseClickListener());
        CharSequence subtitleText = this.subtitle;
        // Subtitle defaults to an empty string, and null counts the same, so the subtitle view
        // keeps its inflated visibility unless a caller stored non-empty text before the view was
        // created.
        if (subtitleText == null || subtitleText.length() == 0) {
            return;
        }

        binding = this.mainBinding;
        TextView subTitleView = binding.subTitle;
        subTitleView.setText(this.subtitle);
        binding = this.mainBinding;
        subTitleView = binding.subTitle;
        subTitleView.setVisibility(View.VISIBLE);
    }

    public final class CloseClickListener implements View.OnClickListener {
        public void onClick(View view) {
            ForgotUserStep1Fragment.NavigationListener listener = ForgotUserErrorFragment.this.listener;
            if (listener != null) {
                // The listener is assumed to be the activity's ForgotUserCallbacks; any other
                // implementation makes this cast throw, while a null listener makes the tap do
                // nothing.
                NewForgotUserActivity activity = ((NewForgotUserActivity.ForgotUserCallbacks) listener).forgotUserActivity;
                activity.finish();

            }
        }
    }

    private final class RetryClickListener implements View.OnClickListener {
        public void onClick(View view) {
            ForgotUserStep1Fragment.NavigationListener listener = ForgotUserErrorFragment.this.listener;
            if (listener != null) {
                ((NewForgotUserActivity.ForgotUserCallbacks) listener).onRetry();
            }
        }
    }

    public interface ErrorFragmentListener {
        void callTechnicalSupport();

    }
}
