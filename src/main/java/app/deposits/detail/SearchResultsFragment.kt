/*
 * Shows deposit search results held in a view model shared across the activity: a list of
 * recommended campaigns, three spinners for type, period and interest, and a child fragment picked
 * by how many families the response holds. `newInstance` stores the listener and the three spinner
 * positions, and `onCreate` reads the positions back from the arguments. Each response from the
 * view model's `searchResultsData` is kept in `response`, then passed to `RefreshRunnable`.
 * Spinner choices only update the three position fields. The companion accessors let other classes
 * in the package read and change the private state and call `setupResults`.
 */
package app.deposits.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.SuggestionResponse
import app.account.SuggestionResponse.SuggestionMessage.FamilyGroup
import app.account.SuggestionResponse.SuggestionMessage.RankedItem
import app.databinding.ErrorListener
import app.databinding2.NewDepositsAllDepositsSearchResultsLayoutBinding
import app.dialog.DividerItemDecoration
import app.ui.base.PermissionFragment
import com.evnenix.R
import com.evnenix.data.GeneralItemEntitySecondVersion
import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity
import com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView

class SearchResultsFragment : PermissionFragment() {
    lateinit var viewModel: DepositsToDepositViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity!!
        // The view model comes from the activity scope, so every fragment of that activity shares
        // the same instance; `activity!!` throws if the fragment is not attached yet.
        viewModel = ViewModelProviders.of(activity)[DepositsToDepositViewModel::class.java]

        // Requires arguments, as set by `newInstance`; a missing key reads back as 0 through
        // `getInt`.
        typePosition = arguments!!.getInt(EXTRA_DEPOSIT_TYPE_POSITION)
        periodPosition = arguments!!.getInt(EXTRA_DEPOSIT_PERIOD_POSITION)
        interestPosition = arguments!!.getInt(EXTRA_DEPOSIT_INTEREST_POSITION)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to `container` here, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_all_deposits_search_results_layout, container, false)
        binding.submitButton.setOnClickListener(SearchResultsButtonListener(this))
        return binding.root
    }


    lateinit var binding: NewDepositsAllDepositsSearchResultsLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When `searchResultsData` is null nothing is observed, and the screen is never filled.
        // Observing with `viewLifecycleOwner` ties the observation to the view rather than to the
        // fragment.
        viewModel.searchResultsData?.observe(viewLifecycleOwner, ResponseObserver())
    }

    inner class ResponseObserver : Observer<SuggestionResponse> {
        /**
         * Exposed as a plain field so Java classes holding this observer can reach the fragment.
         */
        @JvmField val fragment = this@SearchResultsFragment

        override fun onChanged(response: SuggestionResponse?) {
            // The response is stored before the refresh is posted, so the runnable sees the latest
            // value. The loading indicator is then cleared for every delivery, including a null
            // response.
            this@SearchResultsFragment.response = response

            runOnUiThreadIfAdded(RefreshRunnable(this))

            listener?.indicateLoading(false)
        }
    }

    private var response: SuggestionResponse? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var listener: SearchResultsListener? = null

    /**
     * Rebuilds the whole screen from `response`; it reads `binding`, so it must run after
     * `onCreateView`.
     */
    private fun setupResults() {
        // Setup recommended deposits
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(this@SearchResultsFragment.context)
            setHasFixedSize(true)

            val dividerItemDecoration = DividerItemDecoration(this@SearchResultsFragment.context, 1)
            val drawable = ResourcesCompat.getDrawable(this@SearchResultsFragment.context!!.resources,
                    R.drawable.transparent_divider_item_decoration_2dp_height, null)
            dividerItemDecoration.setDrawable(drawable!!)
            dividerItemDecoration.showLastDivider = true
            addItemDecoration(dividerItemDecoration)

            // The adapter receives `campaigns` as is, possibly null, and reports clicks by
            // position to `ResultsClickListener`.
            adapter = RecommendedAdapter(response?.campaigns,
                    ResultsClickListener())
        }

        binding.spinnersView.run {
            // Populate with data
            response?.hafkadaSuggestions?.let {
                // Each spinner is bound only when its suggestion list is present. Its selection is
                // still set from the stored position, so choices made before a refresh are shown
                // again.
                bindRightSpinner(getString(R.string.new_deposits_all_deposits_type), it)
            }
            setRightSpinnerSelectedItem(typePosition)

            response?.tkufaSuggestions?.let {
                bindMiddleSpinner(getString(R.string.new_deposits_all_deposits_period), it)
            }
            setMiddleSpinnerSelectedItem(periodPosition)

            response?.ribitSuggestions?.let {
                bindLeftSpinner(getString(R.string.new_deposits_all_deposits_interest_rate), it)
            }
            setLeftSpinnerSelectedItem(interestPosition)

            // Set listener
            setViewListener(SpinnerListener())
        }

        binding.run {
            // The footer stays hidden unless the multi-family branch below makes it visible.
            footerLayout.visibility = View.GONE
        }

        // Setup deposits list
        var fragment: PermissionFragment? = null;
        val families = response?.families

        // Example: null or zero families give the empty state. One family gives the dialog list of
        // that family's ranked items. Three families show the footer and the family list. The
        // casts require the lists to be `ArrayList` instances.
        if (families == null || families.isEmpty()) {
            // Show empty state
            fragment = EmptyStateFragment.newInstance(EmptyStateListener())
        } else if (families.size == 1) {
            // The size check uses `response.families`, but the items are taken from
            // `response.message.families`.
            fragment = DepositListDialogFragment.newInstance(RecommendedPikListener(),
                    response?.message?.families?.get(0)?.rankedItems as ArrayList<RankedItem>)
        } else {
            binding.run {
                footerLayout.visibility = View.VISIBLE
            }
            fragment = PikListFragment.newInstance(PikListener(),
                    families as ArrayList<FamilyGroup>)
        }

        fragment?.let {
            // Clearing the whole child back stack first leaves at most one result fragment on it
            // after each refresh.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            childFragmentManager.beginTransaction().replace(R.id.container, it, null)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * Positions index into `response.campaigns`, and `List.get` throws on an out-of-range
     * position. Each handler casts `listener` to `DepositSelectionCallback`, which throws if the
     * listener does not implement it. A null listener makes the click do nothing.
     */
    inner class ResultsClickListener : RecommendedAdapter.RecommendedItemListener {
        override fun onItemClicked(position: Int) {
            response?.campaigns?.get(position)?.also {
                listener?.run {
                    (this as FibiNewDepositsToDepositActivity.DepositSelectionCallback).run {
                        FibiNewDepositsToDepositActivity.setMivtzaAndOpen(activity, it)
                    }
                }
            }
        }

        override fun onItemDetailsClicked(position: Int) {
            response?.campaigns?.get(position)?.also {
                listener?.apply {
                    (this as FibiNewDepositsToDepositActivity.DepositSelectionCallback).run {
                        // Opens the campaign's details in `currentScreenLayout` under the details
                        // tag, then turns the back button state on.
                        val fragment = DepositDetailsFragment.newInstance(activity.CampaignDetailsListener(it), it)

                        FibiNewDepositsToDepositActivity.showScreen(activity, R.id.currentScreenLayout,
                                FibiNewDepositsToDepositActivity.getDetailsTag(activity),
                                fragment,
                                true)

                        FibiNewDepositsToDepositActivity.setBackButtonState(activity, true)
                    }
                }
            }
        }

    }

    /**
     * Serves the single-family dialog list. A click hands the ranked item to `onDepositSelected`,
     * and a details click stores the item and then opens it.
     */
    inner class RecommendedPikListener : DepositListDialogFragment.DepositListListener {
        override fun onItemClicked(pik: RankedItem) {
            listener?.run {
                (listener as FibiNewDepositsToDepositActivity.DepositSelectionCallback).onDepositSelected(pik)
            }
        }

        override fun onItemDetailsClicked(pik: RankedItem) {
            listener?.run {
                (listener as FibiNewDepositsToDepositActivity.DepositSelectionCallback).apply {
                    FibiNewDepositsToDepositActivity.setPik(activity, pik)
                    FibiNewDepositsToDepositActivity.setPikAndOpen(activity, pik)
                }
            }
        }
    }

    /**
     * Serves the multi-family list with the same behaviour as `RecommendedPikListener`.
     */
    inner class PikListener : PikListFragment.PikCallback {
        override fun onItemClicked(pik: RankedItem) {
            listener?.run {
                (listener as FibiNewDepositsToDepositActivity.DepositSelectionCallback).onDepositSelected(pik)
            }
        }

        override fun onItemDetailsClicked(pik: RankedItem) {
            listener?.run {
                (listener as FibiNewDepositsToDepositActivity.DepositSelectionCallback).apply {
                    FibiNewDepositsToDepositActivity.setPik(activity, pik)
                    FibiNewDepositsToDepositActivity.setPikAndOpen(activity, pik)
                }
            }
        }
    }

    /**
     * Implements no members of its own and only exposes the fragment to Java code.
     */
    inner class EmptyStateListener : EmptyStateFragment.EmptyListListener {
        @JvmField val fragment = this@SearchResultsFragment
    }

    /**
     * Only records the chosen positions. Nothing is reloaded here, so the new values take effect
     * when other code reads them.
     */
    private inner class SpinnerListener : FibiNewDepositsMultipleSpinnersWithDataView.ViewListener {
        override fun onMiddleSpinnerChosen(position: Int) {
            periodPosition = position
        }

        override fun onLeftSpinnerChosen(position: Int) {
            interestPosition = position
        }

        override fun onRightSpinnerChosen(position: Int) {
            typePosition = position
        }
    }

    /**
     * Start at 0 and are overwritten in `onCreate` from the arguments.
     */
    private var typePosition = 0
    private var periodPosition = 0
    private var interestPosition = 0

    /**
     * Adds nothing to `ErrorListener`, which supplies `indicateLoading`.
     */
    interface SearchResultsListener : ErrorListener

    companion object {
        private const val EXTRA_DEPOSIT_TYPE_POSITION = "EXTRA_DEPOSIT_TYPE_POSITION"
        private const val EXTRA_DEPOSIT_PERIOD_POSITION = "EXTRA_DEPOSIT_PERIOD_POSITION"
        private const val EXTRA_DEPOSIT_INTEREST_POSITION = "EXTRA_DEPOSIT_INTEREST_POSITION"

        /**
         * The listener is kept only in a field, not in the arguments bundle. A fragment created in
         * any other way has a null listener, and all null-guarded callbacks are skipped.
         */
        fun newInstance(listener: SearchResultsListener,
                        typePosition: Int,
                        periodPosition: Int,
                        interestPosition: Int): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.listener = listener

            val extras = Bundle()
            extras.putInt(EXTRA_DEPOSIT_TYPE_POSITION, typePosition)
            extras.putInt(EXTRA_DEPOSIT_PERIOD_POSITION, periodPosition)
            extras.putInt(EXTRA_DEPOSIT_INTEREST_POSITION, interestPosition)
            fragment.arguments = extras

            return fragment
        }

        // Accessors of the listener classes of this package (written in Java).
        @JvmStatic fun getListener(fragment: SearchResultsFragment) = fragment.listener
        /**
         * Throws `UninitializedPropertyAccessException` if called before `onCreate` has assigned
         * the view model.
         */
        @JvmStatic fun getViewModel(fragment: SearchResultsFragment) = fragment.viewModel
        @JvmStatic fun setupResults(fragment: SearchResultsFragment) = fragment.setupResults()
        @JvmStatic fun getTypePosition(fragment: SearchResultsFragment) = fragment.typePosition
        @JvmStatic fun getPeriodPosition(fragment: SearchResultsFragment) = fragment.periodPosition
        @JvmStatic fun getInterestPosition(fragment: SearchResultsFragment) = fragment.interestPosition
        @JvmStatic fun setTypePosition(fragment: SearchResultsFragment, position: Int) { fragment.typePosition = position }
        @JvmStatic fun setPeriodPosition(fragment: SearchResultsFragment, position: Int) { fragment.periodPosition = position }
        @JvmStatic fun setInterestPosition(fragment: SearchResultsFragment, position: Int) { fragment.interestPosition = position }
    }
}
