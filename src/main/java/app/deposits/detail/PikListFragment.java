/*
 * Shows ranked deposits grouped by family in an expandable list and passes row taps on to a
 * PikCallback. newInstance puts the groups in the arguments and keeps the callback in a field.
 * onCreate reads the groups back; onCreateView inflates the layout, styles the ExpandableListView
 * and sets a DepositsSearchResultsAdapter over the groups with a PikItemListener. That listener
 * forwards each tapped RankedItem to the callback, so the adapter never holds the callback
 * directly.
 */
package app.deposits.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import app.account.SuggestionResponse.SuggestionMessage.FamilyGroup;
import app.account.SuggestionResponse.SuggestionMessage.RankedItem;
import app.databinding2.ViewBindingDepositsBase;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PikListFragment extends PermissionFragment {

    public HashMap viewCache;

    /**
     * Read from the arguments in onCreate, so it survives recreation of the fragment. It is null
     * if the arguments lack the key.
     */
    public List<FamilyGroup> deposits;
    public ViewBindingDepositsBase binding;

    /**
     * Kept only in this field. After the system recreates the fragment it is null, and
     * PikItemListener then drops every click.
     */
    public PikCallback listener;

    /**
     * Static accessor for other classes of this package. It may be called only after onCreateView;
     * before that it throws UninitializedPropertyAccessException.
     */
    public static final ViewBindingDepositsBase getBinding(PikListFragment fragment) {
        ViewBindingDepositsBase currentBinding = fragment.binding;
        if (currentBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return currentBinding;
        }
    }

    public static final PikCallback getListener(PikListFragment fragment) {
        return fragment.listener;
    }

    /**
     * Requires arguments, which newInstance always sets. A fragment created without them throws
     * NullPointerException here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            deposits = arguments.getParcelableArrayList("EXTRA_DEPOSITS_LIST");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {

            ViewDataBinding inflated =
                    androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.new_deposits_all_deposits_search_results_list_by_category, container, false);

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…tegory, container, false)");

            binding = (ViewBindingDepositsBase) inflated;
            ViewBindingDepositsBase it = binding;
            if (it == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ExpandableListView expandableListView = it.categoryList;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(expandableListView, "it");

                Context context2 = getContext();
                if (context2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");

                    Context context = context2;
                    // The group divider is a transparent 5dp drawable that is not checked for
                    // null. The default expand indicators of groups and children are removed.
                    Drawable divider = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.transparent_divider_item_decoration_5dp_height, null);
                    expandableListView.setDivider(divider);
                    expandableListView.setGroupIndicator((Drawable) null);
                    expandableListView.setChildIndicator((Drawable) null);
                    Context context3 = getContext();
                    if (context3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");

                        context = context3;
                        // The child divider is a gray drawable and must load, otherwise
                        // NullPointerException is thrown.
                        divider = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.gray_divider_item_decoration, null);
                        if (divider == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        } else {
                            expandableListView.setChildDivider(divider);

                            // Must come after setDivider, which sets the height from the
                            // drawable's intrinsic height. The value is in pixels and is also used
                            // for the child divider, so both dividers are drawn 2 px high.
                            expandableListView.setDividerHeight(2);

                            Context context4 = getContext();
                            if (context4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            } else {
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");

                                int backgroundColor;

                                Resources resources = context4.getResources();
                                // getColor(int, Theme) exists from API 23 (M) on, and older
                                // versions use the one-argument form. A null theme resolves the
                                // plain resource color.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    backgroundColor = resources.getColor(R.color.transparent, null);
                                } else {
                                    backgroundColor = resources.getColor(R.color.transparent);
                                }

                                expandableListView.setBackgroundColor(backgroundColor);

                                // A new adapter and a new PikItemListener are made for each view,
                                // over the deposits list read in onCreate.
                                BaseExpandableListAdapter depositsListAdapter = new DepositsSearchResultsAdapter(deposits, new PikItemListener());

                                expandableListView.setAdapter(depositsListAdapter);
                                depositsListAdapter.notifyDataSetChanged();
                                ViewDataBinding rootBinding = binding;
                                if (rootBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {

                                    return rootBinding.getRoot();
                                }
                            }
                        }
                    }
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
     * Both parameters must be non-null or it throws. The deposits go into the arguments Bundle
     * under the same key that onCreate reads, so the two key strings must stay equal.
     */
    public static final PikListFragment newInstance(PikCallback listener, ArrayList<FamilyGroup> deposits) {
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else if (deposits == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "deposits");
            throw null;
        } else {
            PikListFragment instance = new PikListFragment();
            instance.listener = listener;
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("EXTRA_DEPOSITS_LIST", deposits);
            instance.setArguments(arguments);
            return instance;
        }
    }

    /**
     * Has the two methods of SearchResultsAdapter.SearchResultListener, each receiving the
     * RankedItem of the tapped row.
     */
    public interface PikCallback extends SearchResultsAdapter.SearchResultListener {
    }


    /**
     * Reads the callback field at click time, so a null callback ignores the click. A null item
     * throws before the callback is looked up.
     */
    public final class PikItemListener implements DepositsSearchResultsAdapter.SearchResultsListener {
        /**
         * Lets code that holds only this listener reach the fragment that owns it.
         */
        public PikListFragment getFragment() {
            return PikListFragment.this;
        }

        @Override
        public void onItemClicked( RankedItem item) {
            if (item == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "pik");
                throw null;
            } else {

                PikCallback callback = PikListFragment.this.listener;
                if (callback != null) {
                    callback.onItemClicked(item);
                }
            }
        }

        @Override
        public void onItemDetailsClicked( RankedItem item) {
            if (item == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "pik");
                throw null;
            } else {

                PikCallback callback = PikListFragment.this.listener;
                if (callback != null) {
                    callback.onItemDetailsClicked(item);
                }

            }
        }
    }
}
