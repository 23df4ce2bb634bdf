/*
 * Shows an arbitrary layout resource inside a fixed alert frame that has a close icon. newInstance
 * stores the layout id in the arguments, and onViewCreated reads it back and inflates that layout
 * into the binding's container. A click on the content layout or on the close icon is treated as a
 * back press on the host activity. savedViews is cleared whenever the view is destroyed.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.FrameContentBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

import java.util.HashMap;

public class CustomLayoutAlertFragment extends PermissionFragment {

    /**
     * The layout id travels in the arguments bundle, which Android keeps when the fragment is
     * recreated, so onViewCreated can always read it back.
     */
    public static final CustomLayoutAlertFragment newInstance(int layoutRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("LAYOUT_KEY", layoutRes);

        CustomLayoutAlertFragment fragment = new CustomLayoutAlertFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This is an inner class so it can reach getActivity(); when the fragment has no activity, the
     * click does nothing.
     */
    private final class BackPressListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }

        }
    }

    public FrameContentBinding binding;
    public int layoutRes;
    /**
     * A raw map that onDestroyView clears when it is non-null.
     */
    public HashMap savedViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.no_buttons_custom_alert_fragment, container, false);
        // If this returns null, the framework does not call onViewCreated, so the later code only
        // runs when a view exists.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap savedViews = this.savedViews;
        if (savedViews != null)
            savedViews.clear();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This requires arguments created by newInstance, since getArguments() is dereferenced
        // directly.
        this.layoutRes = getArguments().getInt("LAYOUT_KEY");

        // The layout passed in the arguments is inflated into the container
        FrameLayout container = binding.container;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false and then calling addView applies the container's
        // layout params and adds the view exactly once.
        View contentView = inflater.inflate(this.layoutRes, container, false);
        container.addView(contentView);
        // One listener instance is shared by the content layout and the close icon.
        View.OnClickListener listener = new CustomLayoutAlertFragment.BackPressListener();
        if (binding != null) {
            ViewGroup contentLayout = binding.contentLayout;
            if (contentLayout != null) {
                contentLayout.setOnClickListener(listener);
            }
        }

        if (binding != null) {
            ImageView closeIcon = binding.imageView;
            if (closeIcon != null) {
                closeIcon.setOnClickListener(listener);
            }
        }

        getContext();
        // The close icon's description is the close string followed by ", ".
        StringBuilder b = new StringBuilder().append(getString(R.string.conDesc_close));
        b.append(", ");
        if (binding != null) {
            ImageView closeIcon = binding.imageView;
            if (closeIcon != null) {
                closeIcon.setContentDescription(b.toString());
            }
        }

    }
}
