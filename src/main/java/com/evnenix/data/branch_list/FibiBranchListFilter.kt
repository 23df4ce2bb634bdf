package com.evnenix.data.branch_list

import android.widget.Filter

import java.util.ArrayList

class FibiBranchListFilter constructor() : Filter() {

    // region Properties
    var listener: Listener? = null
    private var branchList: List<FibiGetBranchListData.Branch> = ArrayList<FibiGetBranchListData.Branch>()
    // endregion

    // region Implementation of 'Filter'

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val unitsFilteredList = ArrayList<FibiGetBranchListData.Branch>()
        // A null constraint becomes the text "null", as with String.valueOf
        val filterPattern = constraint.toString()
        // An empty constraint gives an empty result, not the whole list.
        if (filterPattern.isNotEmpty()) {
            branchList.forEach {
                // A branch matches if any of these five fields contains the pattern as a
                // case-sensitive substring. A null field never matches.
                if (it.branchNumber?.contains(filterPattern) == true || it.branchName?.contains(filterPattern) == true || it.city?.contains(filterPattern) == true || it.bankName?.contains(filterPattern) == true || it.address?.contains(filterPattern) == true) {
                    unitsFilteredList.add(it)
                }
            }
        }
        return (FilterResults().apply { this.values = unitsFilteredList })
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Filter calls this on the UI thread with the list built in performFiltering.
        listener?.let { it.onFilterResults(constraint, results?.values as List<FibiGetBranchListData.Branch>?) }
    }
    // endregion

    // region Methods
    fun setBranchList(branchList: List<FibiGetBranchListData.Branch>) {
        this.branchList = branchList
    }
    // endregion

    // region Support

    interface Listener {
        fun onFilterResults(constraint: CharSequence?, report: List<FibiGetBranchListData.Branch>?)
    }

    // endregion
}
