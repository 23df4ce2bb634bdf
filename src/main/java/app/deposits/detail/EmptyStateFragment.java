package app.deposits.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding2.NewDepositsAllDepositsSearchResultsEmpyListBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

import java.util.HashMap;

/**
 * Screen with a single link that restarts the search through RetryButtonListener.
 */
public final class EmptyStateFragment extends PermissionFragment {

    public HashMap viewCache;

    public NewDepositsAllDepositsSearchResultsEmpyListBinding binding;

    public EmptyListListener listener;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {

            ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.new_deposits_all_deposits_search_results_empy_list, container, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…y_list, container, false)");

            binding = (NewDepositsAllDepositsSearchResultsEmpyListBinding) inflated;
            NewDepositsAllDepositsSearchResultsEmpyListBinding currentBinding = binding;
            if (currentBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The binding is new on each view creation, so the link listener is attached every
                // time. A fragment the system recreated has no listener; it is taken from the host.
                if (listener == null && getParentFragment() instanceof SearchResultsFragment) {
                    listener = ((SearchResultsFragment) getParentFragment()).new EmptyStateListener();
                }
                currentBinding.linkView.setOnClickListener(new RetryButtonListener(this));

                currentBinding = binding;
                if (currentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return currentBinding.getRoot();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * listener is required and kept only in this field (onCreateView takes it from the host when
     * the system recreated this fragment). RetryButtonListener casts it to
     * SearchResultsFragment.EmptyStateListener, so that is the only type that works.
     */
    public static final EmptyStateFragment newInstance(EmptyListListener listener) {
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            EmptyStateFragment instance = new EmptyStateFragment();
            instance.listener = listener;
            return instance;
        }
    }

    public static final EmptyListListener getListener(EmptyStateFragment fragment) {
        return fragment.listener;
    }

    /**
     * Declares no methods. Callers reach the owning fragment through a cast instead.
     */
    public interface EmptyListListener {
    }

}
