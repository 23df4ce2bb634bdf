/*
 * Shows a filterable dropdown of bank branches in a RecyclerView and reports which branch the user
 * taps. setBranches keeps only branches whose client flag reads "Yes" in any case, and stores them
 * in availableBranches. BranchFilter.performFiltering picks matches from that list. publishResults
 * then swaps them into displayedBranches, sizes the RecyclerView to fit them and calls
 * notifyDataSetChanged. Binding writes "name | number | city" into each row and stores the branch
 * on its holder, so a tap hands that branch to the listener. displayedBranches starts empty, so
 * nothing shows until the filter has run once.
 */
package app.openaccount.address.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;


import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a branch suggestion dropdown
 */
public class BranchAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Interface to be implemented to take action on user's Click on an item from the suggestion dropdown
     */
    public interface BranchSelectListener {
        void onBranchSelected(BranchesData.Branch branch);
    }


    /**
     * Keeps the branch bound to its row, so a tap reports the item now shown even after the row
     * has been recycled.
     */
    class BranchViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FibiFontTextView textView;
        public BranchSelectListener listener;
        /**
         * Stays null until onBindViewHolder sets it, so a tap before binding would pass null to
         * the listener.
         */
        public BranchesData.Branch branch = null;

        public BranchViewHolder(View itemView, BranchSelectListener clickListener) {
            super(itemView);
            this.listener = clickListener;
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.text_view_list_item);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBranchSelected(branch);
            }
        }
    }

    /**
     * Only client branches, as set by setBranches; it is the source list the filter scans.
     */
    public List<BranchesData.Branch> availableBranches;

    /**
     * The rows actually shown; it is replaced wholesale in publishResults and read by getItemCount
     * and onBindViewHolder.
     */
    public List<BranchesData.Branch> displayedBranches;

    public BranchAdapter.BranchFilter filter = new BranchAdapter.BranchFilter();

    public BranchSelectListener listener;


    public int itemLayoutId;

    public RecyclerView recyclerView;

    public BranchAdapter(RecyclerView recyclerView, Context context, List<BranchesData.Branch> allBranches, BranchSelectListener listener, int itemLayoutId) {
        super();
        context.getResources();
        displayedBranches = new ArrayList<>();
        // This sets only the source list, so the dropdown stays empty until the filter runs.
        setBranches(allBranches);
        this.listener = listener;
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
    }

    /**
     * A null list gives an empty result, and null entries are skipped. Flags such as "YES" or
     * "yes" are kept, while "No" or a null flag drops the branch. The adapter is not notified
     * here.
     */
    public void setBranches(List<BranchesData.Branch> branches) {
        ArrayList<BranchesData.Branch> branchesForClients = new ArrayList<>();
        if (branches != null) {
            for (BranchesData.Branch branch : branches) {
                if (branch != null) {
                    String isClientsBranch = branch.getIsClientsBranch();
                    if (isClientsBranch != null && isClientsBranch.equalsIgnoreCase("Yes")) {
                        branchesForClients.add(branch);
                    }
                }
            }
        }
        availableBranches = branchesForClients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);

        return new BranchAdapter.BranchViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchAdapter.BranchViewHolder branchViewHolder = (BranchAdapter.BranchViewHolder) holder;

        BranchesData.Branch branch = displayedBranches.get(position);
        // For example, a branch named A with number 12 in city B shows as "A | 12 | B".
        String textToPaint = branch.getName() + " | " + branch.getNumber() + " | "
                + branch.getCity();

        branchViewHolder.textView.setText(textToPaint);
        branchViewHolder.branch = branch;
    }

    @Override
    public int getItemCount() {
        return displayedBranches.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * {@link Filter} implementation for the branch search
     */
    public class BranchFilter extends Filter {

        /**
         * Set to true when any branch's city appears in the typed text.
         */
        public boolean matched;

        public BranchFilter() {
            new Object();
        }

        @Override
        public FilterResults performFiltering(CharSequence filteredText) {
            FilterResults filterResults = new FilterResults();
            // The text is only lowercased and spaces are kept. The constraint must be non-null.
            String textWithoutSpaces = filteredText.toString().toLowerCase();
            ArrayList<BranchesData.Branch> results = new ArrayList<>();

            for (BranchesData.Branch branch : availableBranches) {
                // Branches whose city appears in the text are always added, others only up to five results
                if (textWithoutSpaces.contains(branch.getCity().toLowerCase())) {
                    matched = true;
                    results.add(branch);
                } else if (results.size() < 5) {
                    results.add(branch);
                }
            }
            filterResults.values = results;
            filterResults.count = results.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // A null result shows an empty list instead of failing.
            if (results.values != null) {
                displayedBranches = (ArrayList<BranchesData.Branch>) results.values;
            } else {
                displayedBranches = new ArrayList<>();
            }
            // The list grows by 150px per item, for at most five items
            int itemHeight = 150;
            int totalHeight = 0;

            // For example, 3 results give 450px, 8 results give 750px, and 0 results give 0, which
            // collapses the dropdown.
            for (int i = 0; i < displayedBranches.size(); i++) {
                if (i < 5) {
                    totalHeight += itemHeight;
                }
            }

            // Requires the RecyclerView to already have layout params.
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = totalHeight;
            recyclerView.setLayoutParams(params);
            recyclerView.requestLayout();

            // Called after the resize so the rows rebind from the new list.
            notifyDataSetChanged();
        }
    }
}
