/*
 * A BranchFilterView whose list is backed by a BranchAdapter over its branches field. init creates
 * the adapter before the base init runs, then shows or hides the list by the adapter's count. A
 * tapped row's branch goes to the branchListener of the BranchFinderFragment stored as listener.
 * setBranchList swaps the list held by both the view and the adapter.
 */
package com.evnenix.ui.find_branch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import app.branch.finder.BranchAdapter;
import app.branch.finder.BranchFilterView;
import app.branch.finder.BranchFinderFragment;

import com.evnenix.R;
import com.evnenix.data.BranchesData;

import java.util.ArrayList;

/**
 * A filter view that lists branches through a {@link BranchAdapter}.
 */
public class FindBranchFilterBracnchesView extends BranchFilterView {
   public BranchFilterCallback listener;
   /**
    * Starts empty, so the adapter built in init has a list before setBranchList is ever called.
    */
   public ArrayList<BranchesData.Branch> branches = new ArrayList<BranchesData.Branch>();

    @Override
    public void init(final Context context,final AttributeSet attrs) {
        // Assigned before super.init, so the base init runs with this adapter in place.
        adapter = new BranchAdapter(context, branches,true);
        super.init(context,attrs);
        // When called from a constructor the list is still the empty field value, so the count is
        // 0, the list view is set to GONE and onNoResults runs.
        if(adapter.getCount()>0){
            listView.setVisibility(VISIBLE);
            onResultsFound();
        } else {
            listView.setVisibility(GONE);
            onNoResults();
        }
    }

    public FindBranchFilterBracnchesView(final Context context) {
        super(context);
        init(context, null);
	}

    public FindBranchFilterBracnchesView(final Context context,final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
	}

    public FindBranchFilterBracnchesView(final Context context,final AttributeSet attrs,final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView,View itemView, int position, long id) {
        if(listener!=null){
            BranchesData.Branch b = ((BranchAdapter)adapter).getItem(position);
            // listener must be a BranchFinderFragment; the selection goes to that fragment's
            // branchListener, such as an activity that implements BranchSelectedListener, and
            // nothing happens when it is null.
            BranchFinderFragment.BranchSelectedListener branchListener = ((BranchFinderFragment)listener).branchListener;
            if (branchListener != null) {
                branchListener.onBranchSelected(b);
            }
        }
    }

    @Override
    public String getHeaderText() {
		return context.getResources().getString(R.string.find_branch_filter);
    }

    /**
     * Both result hooks are empty here, so only the visibility change in init takes effect.
     */
    @Override
    public void onResultsFound() {

    }

    @Override
    public void onNoResults() {
    }



    public void setBranchList(ArrayList<BranchesData.Branch> branches){
        // Replaces the list reference in the view and in the adapter; the visibility set in init
        // is not changed here.
        this.branches = branches;
        ((BranchAdapter)adapter).allBranches = branches;
    }

    public void setOnBranchItemClick(BranchFilterCallback l) {
        listener = l;
    }

	/**
	 * Declares no methods; onItemClick casts the stored object to BranchFinderFragment.
	 */
	public interface BranchFilterCallback {}

}
