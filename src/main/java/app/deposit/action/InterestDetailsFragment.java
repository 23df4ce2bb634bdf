/*
 * Shows a dialog that lists a deposit's fixed-interest periods, with one row for each period
 * showing its start and end dates and its rate. newInstance puts the list into the arguments
 * bundle. onCreate adds the close label and the title to that bundle and reads the list back.
 * createCenterView then gives the list to FixedInterestAdapter inside a RecyclerView. onCreateView
 * builds the scrollable frame, with the header shown and the status hidden. The single button and
 * the close icon both lead to closeDetailsScreen. onCreate must run before createCenterView,
 * because the adapter needs fixedInterestList.
 */
package app.deposit.action;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DepositSummaryResponse;
import app.databinding2.ScrollableCardsBase;
import app.databinding2.NewDeposistsOverviewDetailsAlertCenterViewBinding;
import app.databinding2.DepositsOverviewAlertItemBinding;
import app.dialog.BaseAlertDialogFragment;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InterestDetailsFragment extends BaseAlertDialogFragment {
    /**
     * Set by createCenterView. Its detailsDataList is the RecyclerView that shows the rows.
     */
    public NewDeposistsOverviewDetailsAlertCenterViewBinding centerViewBinding;

    /**
     * Set by onCreateView. Its status view is hidden and its header layout is shown before its
     * root is returned.
     */
    public ScrollableCardsBase mainBinding;

    /**
     * Filled by onCreate from the arguments and never null after that. createCenterView throws
     * UninitializedPropertyAccessException if it reads this field before onCreate has run.
     */
    public ArrayList<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest> fixedInterestList;

    /**
     * In this class it is only touched by onDestroyView, which clears it when it is non-null.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments bundle is required. Each of the three reads below throws
        // NullPointerException if getArguments returns null, which is the case when setArguments
        // was never called, as it is in newInstance.
        Bundle fragmentArgs2 = this.getArguments();
        if (fragmentArgs2 != null) {
            // Writes the close label and the dialog title into the same arguments bundle, next to
            // the list that newInstance stored there.
            fragmentArgs2.putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.general_close));
            Bundle fragmentArgs3 = this.getArguments();
            if (fragmentArgs3 != null) {
                fragmentArgs3.putString("TITLE_KEY", getResources().getString(R.string.new_deposits_overview_single_deposit_interest_details_title));
                Bundle fragmentArgs4 = this.getArguments();
                if (fragmentArgs4 != null) {
                    // The key must match the one that newInstance writes.
                    ArrayList parcelableArrayList = fragmentArgs4.getParcelableArrayList("Fixed_Interest_List");
                    // A missing list becomes an empty one, so the dialog shows zero rows instead
                    // of failing later in createCenterView.
                    if (parcelableArrayList == null) {
                        parcelableArrayList = new ArrayList();
                    }
                    this.fixedInterestList = parcelableArrayList;
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater reaches checkParameterIsNotNull, which throws.
        if (layoutInflater != null) {
            ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.content_scrollable_alert_fragment, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…agment, container, false)");
            ScrollableCardsBase contentBinding = (ScrollableCardsBase) inflate;
            this.mainBinding = contentBinding;
            if (contentBinding != null) {
                // The status line of the frame is hidden; only the header headings are used in
                // this dialog.
                TextView textView = contentBinding.status;
                String str = "mainBinding.status";
                Intrinsics.checkExpressionValueIsNotNull(textView, str);
                textView.setVisibility(View.GONE);
                ScrollableCardsBase contentBinding2 = this.mainBinding;
                if (contentBinding2 != null) {
                    TextView textView2 = contentBinding2.subtitleText;
                    String str2 = "mainBinding.date";
                    String str3 = "mainBinding";
                    // Column headings: the dates heading goes into subtitleText and the
                    // description heading into titleText. They match the date and amount fields
                    // that each row fills in onBindViewHolder.
                    ViewUtils.setTextFromResources(textView2, str2, this, R.string.new_deposits_overview_single_deposit_interest_details_dates_title);
                    ScrollableCardsBase contentBinding3 = this.mainBinding;
                    if (contentBinding3 != null) {
                        TextView textView3 = contentBinding3.titleText;
                        String str4 = "mainBinding.amount";
                        ViewUtils.setTextFromResources(textView3, str4, this, R.string.new_deposits_overview_single_deposit_interest_details_desc_title);
                        ScrollableCardsBase contentBinding4 = this.mainBinding;
                        if (contentBinding4 != null) {
                            // The header that holds both headings is set to visible before the
                            // root is returned.
                            LinearLayout linearLayout = contentBinding4.headerLayout;
                            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mainBinding.headerLayout");
                            linearLayout.setVisibility(View.VISIBLE);
                            ScrollableCardsBase contentBinding5 = this.mainBinding;
                            if (contentBinding5 != null) {
                                return contentBinding5.getRoot();
                            }
                            // Every re-read of mainBinding is checked, and a null value throws
                            // UninitializedPropertyAccessException naming the field.
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException(str3);
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public View createCenterView(FrameLayout frameLayout, LayoutInflater layoutInflater) {
        // A null inflater throws NullPointerException before anything is inflated.
        if (layoutInflater != null) {
            ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.new_deposists_overview_details_alert_center_view, frameLayout, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…r_view, container, false)");
            NewDeposistsOverviewDetailsAlertCenterViewBinding depositsOverviewDetailsAlertCenterViewBinding = (NewDeposistsOverviewDetailsAlertCenterViewBinding) inflate;
            this.centerViewBinding = depositsOverviewDetailsAlertCenterViewBinding;
            Context context = getContext();
            // LinearLayoutManager lays the rows out vertically by default, one period under the
            // next.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            if (depositsOverviewDetailsAlertCenterViewBinding != null) {
                RecyclerView recyclerView = depositsOverviewDetailsAlertCenterViewBinding.detailsDataList;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "centerViewBinding.detailsDataList");
                recyclerView.setLayoutManager(linearLayoutManager);
                // Depends on onCreate having set the list; otherwise this throws
                // UninitializedPropertyAccessException.
                ArrayList<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest> fixedInterestList = this.fixedInterestList;
                if (fixedInterestList != null) {
                    // The adapter keeps this same list object as its data. For example, a list of
                    // three periods gives three rows.
                    FixedInterestAdapter fixedInterestAdapter = new FixedInterestAdapter(fixedInterestList);
                    NewDeposistsOverviewDetailsAlertCenterViewBinding depositsOverviewDetailsAlertCenterViewBinding2 = this.centerViewBinding;
                    if (depositsOverviewDetailsAlertCenterViewBinding2 != null) {
                        RecyclerView recyclerView2 = depositsOverviewDetailsAlertCenterViewBinding2.detailsDataList;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "centerViewBinding.detailsDataList");
                        recyclerView2.setAdapter(fixedInterestAdapter);
                        NewDeposistsOverviewDetailsAlertCenterViewBinding depositsOverviewDetailsAlertCenterViewBinding3 = this.centerViewBinding;
                        if (depositsOverviewDetailsAlertCenterViewBinding3 != null) {
                            return depositsOverviewDetailsAlertCenterViewBinding3.getRoot();
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("centerViewBinding");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("centerViewBinding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("fixedInterestList");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("centerViewBinding");
            throw null;
        }

        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null map is skipped; a non-null one is emptied after the base class has torn down the
        // view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean hasTwoButtons() {
        // Declares no second button; the handler for the single button comes from
        // getSingleButtonListener.
        return false;
    }

    @Override
    public boolean hasTextContent() {
        // Returns false, because the content is the list built in createCenterView rather than
        // text.
        return false;
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {
        // Builds a new DismissClickListener on each call. Its click runs closeDetailsScreen on
        // this fragment.
        return new DismissClickListener(this);
    }

    @Override
    public boolean shouldCenterContent() {
        // Returns false, so the content is not asked to be centered.
        return false;
    }

    // Restores the activity's layouts for accessibility, then goes back.
    public static final void closeDetailsScreen(InterestDetailsFragment interestDetailsFragment) {
        // getActivity returns null once the fragment is detached, and this method then throws
        // NullPointerException instead of going back. The host must be
        // FibiNewDepositsSingleDepositActivity, or the cast below throws ClassCastException.
        FragmentActivity activity = interestDetailsFragment.getActivity();
        if (activity != null) {
            ((FibiNewDepositsSingleDepositActivity) activity).setLayoutsAccessibility(true);
            // The activity is fetched again before onBackPressed is called; if it is null by then,
            // the call throws NullPointerException.
            FragmentActivity activity2 = interestDetailsFragment.getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
                return;
            }

            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.throwNpe();
        throw null;
    }

    public static final InterestDetailsFragment newInstance(ArrayList<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest> arrayList) {
        // A null list is rejected by checkParameterIsNotNull, which throws. An empty list is
        // accepted and gives a dialog with no rows.
        if (arrayList != null) {
            Bundle bundle = new Bundle();
            // Stored under the key that onCreate reads back. putParcelableArrayList needs the
            // elements to be Parcelable, so FixedInterest is.
            bundle.putParcelableArrayList("Fixed_Interest_List", arrayList);
            InterestDetailsFragment interestDetailsFragment = new InterestDetailsFragment();
            interestDetailsFragment.setArguments(bundle);
            return interestDetailsFragment;
        }
        Intrinsics.checkParameterIsNotNull(arrayList, "fixedInterestList");
        throw null;
    }

    @Override
    public void setupCloseButton(ImageView imageView) {
        // super runs first. The listener set after it replaces any click listener that super
        // attached, so a tap on the icon ends in closeDetailsScreen, just as the single button
        // does.
        super.setupCloseButton(imageView);
        imageView.setOnClickListener(new InterestDetailsCloseListener(this));
    }

    /**
     * Turns each FixedInterest into one row showing its date range, its rate and a spoken
     * description. A row's position indexes directly into fixedInterests.
     */
    private static final class FixedInterestAdapter extends RecyclerView.Adapter {
        /**
         * Captured from the parent in onCreateViewHolder and reused by onBindViewHolder for
         * strings and backgrounds. A bind before any create would find it unset and throw
         * UninitializedPropertyAccessException.
         */
        public Context context;

        public final ArrayList<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest> fixedInterests;

        /**
         * Holds the data binding for one row view, giving direct access to its date, amount and
         * status fields.
         */
        public final class DetailViewHolder extends RecyclerView.ViewHolder {
            public final DepositsOverviewAlertItemBinding binding;

            public DetailViewHolder(View view) {
                super(view);
                if (view != null) {
                    // Binds to the row view that was already inflated, rather than inflating it
                    // again. A null view throws through checkParameterIsNotNull.
                    DepositsOverviewAlertItemBinding bind = DepositsOverviewAlertItemBinding.bind(view);
                    Intrinsics.checkExpressionValueIsNotNull(bind, "NewDepositsOverviewDetai…temBinding.bind(itemView)");
                    this.binding = bind;
                    return;
                }
                Intrinsics.checkParameterIsNotNull(view, "itemView");
                throw null;
            }
        }

        /**
         * A null list throws. A non-null list is kept as the same object the fragment passes in.
         */
        public FixedInterestAdapter(ArrayList<DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest> arrayList) {
            if (arrayList != null) {
                this.fixedInterests = arrayList;
            } else {
                Intrinsics.checkParameterIsNotNull(arrayList, "fixedInterestList");
                throw null;
            }
        }

        @Override
        public int getItemCount() {
            // One row for each element of the list; an empty list gives zero rows.
            return this.fixedInterests.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            String str = "parent";
            if (viewGroup != null) {
                // The parent's context overwrites the field each time a holder is created.
                Context context2 = viewGroup.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "parent.context");
                this.context = context2;
                Context context3 = this.context;
                if (context3 != null) {
                    // The view type i is not used, so every row gets the same layout. attachToRoot
                    // is false, so RecyclerView attaches the view itself later.
                    View inflate = LayoutInflater.from(context3).inflate(R.layout.new_deposits_overview_details_atert_list_item, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…list_item, parent, false)");
                    return new DetailViewHolder(inflate);
                }

                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            Intrinsics.checkParameterIsNotNull(viewGroup, str);
            throw null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            String str = "holder";
            if (viewHolder != null) {
                // Holders come only from onCreateViewHolder above, so each one is a
                // DetailViewHolder.
                DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
                View root = detailViewHolder.binding.getRoot();
                Intrinsics.checkExpressionValueIsNotNull(root, "holder.binding.root");
                // The background is chosen from the row position and the list size. For example,
                // the first of three rows passes position 0 and size 3.
                int size = this.fixedInterests.size();
                Context context2 = this.context;
                String str2 = "context";
                if (context2 != null) {
                    root.setBackground(SpanUtils.getItemBackground(i, size, context2));
                    DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest fixedInterest = this.fixedInterests.get(i);
                    Intrinsics.checkExpressionValueIsNotNull(fixedInterest, "fixedInterestList[position]");
                    DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest fixedInterest2 = fixedInterest;
                    TextView textView = detailViewHolder.binding.date;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "holder.binding.date");
                    Context context3 = this.context;
                    if (context3 != null) {
                        // Fills the dates string with the start date and then the end date, each
                        // formatted by AmountFormatter.formatDate.
                        textView.setText(context3.getResources().getString(R.string.new_deposits_overview_single_deposit_interest_details_dates, AmountFormatter.formatDate(fixedInterest2.fixedInterestStart), AmountFormatter.formatDate(fixedInterest2.fixedInterestEnd)));
                        TextView textView2 = detailViewHolder.binding.amount;
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.binding.amount");
                        Context context4 = this.context;
                        if (context4 != null) {
                            // The rate goes into the shared percent string. The 3 is passed
                            // through to formatAmount unchanged.
                            textView2.setText(context4.getResources().getString(R.string.gto_indexes_chart_value_percent, AmountFormatter.formatAmount(fixedInterest2.fixedInterestPercent, 3)));
                            TextView textView3 = detailViewHolder.binding.status;
                            Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.binding.status");
                            // Each row's status view is hidden, matching the status line that
                            // onCreateView hides in the frame.
                            textView3.setVisibility(View.GONE);
                            Context context5 = this.context;
                            if (context5 != null) {
                                // A fresh builder is made for each bind, so no text carries over
                                // from an earlier row that reused this holder.
                                AccessibilityDescriptionBuilder accessibilityDescriptionBuilder = new AccessibilityDescriptionBuilder(context5);
                                TextView textView4 = detailViewHolder.binding.date;
                                Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.binding.date");
                                // Reads back the texts that were just set, so the spoken
                                // description matches what is shown. The date subject is added
                                // before the amount, which fixes the order in which they are
                                // joined.
                                accessibilityDescriptionBuilder.addSubject(textView4.getText(), R.string.new_deposits_overview_single_deposit_interest_details_dates_contDesc);
                                TextView textView5 = detailViewHolder.binding.amount;
                                Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.binding.amount");
                                accessibilityDescriptionBuilder.addSubject(textView5.getText(), R.string.new_deposits_overview_single_deposit_interest_details_desc_contDesc);
                                View root2 = detailViewHolder.binding.getRoot();
                                Intrinsics.checkExpressionValueIsNotNull(root2, "holder.binding.root");
                                // Sets the combined description on the row root, so the row
                                // carries both values with their labels.
                                root2.setContentDescription(accessibilityDescriptionBuilder.build());
                                return;
                            }

                            // Each re-read of context throws UninitializedPropertyAccessException
                            // if the field was never set.
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException(str2);
                throw null;
            }

            // A null holder throws through checkParameterIsNotNull.
            Intrinsics.checkParameterIsNotNull(viewHolder, str);
            throw null;
        }
    }
}
