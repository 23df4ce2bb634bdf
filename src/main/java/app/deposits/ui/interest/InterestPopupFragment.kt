/*
 * Shows a popup listing interest tables taken from an InterestResponse passed in through the
 * fragment arguments. newInstance packs the title and response into a Bundle, onCreate reads them
 * back, and onViewCreated fills the layout inflated in onCreateView. The message's brera value
 * decides whether the RecyclerView gets one table per interest column or a single table. The back
 * button forwards to the host-set callback, and the close button pops the back stack.
 */
package app.deposits.ui.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.InterestResponse
import app.databinding2.IncludedBinding
import app.deposits.detail.DepositsToDepositViewModel
import app.ui.base.PermissionFragment
import app.navigation.AmountFormatter
import com.evnenix.R
import java.util.ArrayList

/**
 * These keys are shared by newInstance and onCreate, so both must use the same constants for the
 * arguments to round-trip.
 */
private const val EXTRA_DATA = "EXTRA_DATA"
private const val EXTRA_TITLE = "EXTRA_TITLE"

class InterestPopupFragment : PermissionFragment() {
    private var title: String? = null
    private var data: InterestResponse? = null
    private var binding: IncludedBinding? = null
    /**
     * The host sets this; while it is null the back button does nothing.
     */
    var callback: Callback? = null
    private var recyclerView: RecyclerView? = null

    interface Callback {
        fun onSelected()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, data: InterestResponse?): InterestPopupFragment {
            val fragment = InterestPopupFragment()
            val arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putParcelable(EXTRA_DATA, data)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stay null if the fragment was created without newInstance arguments.
        data = arguments?.getParcelable(EXTRA_DATA)
        title = arguments?.getString(EXTRA_TITLE)

        // Scopes DepositsToDepositViewModel to the hosting activity so it is shared with that
        // activity's other fragments; activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!).get(DepositsToDepositViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_interest_dialog, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.hostBinding?.titleText?.text = title
        // The cast throws if itemList is null, for example when binding was never inflated.
        recyclerView = binding?.hostBinding?.itemList as RecyclerView
        // brera is null when data is null, which sends control to the else branch, where the !!
        // then throws.
        val brera = data?.let { (it.message as InterestResponse.InterestMessage).brera }
        // brera == 1: one table per interest column, otherwise a single table
        val tables = if (brera == 1) {
            data?.let {
                val message = it.message as InterestResponse.InterestMessage
                ArrayList<InterestResponse.InterestTable>().apply {

                    // Each column becomes its own table titled by its formatted maslulNumber, so
                    // two columns give two rows in the list; an empty column list yields an empty
                    // adapter, and a column with null rows throws at rows!!.
                    if (message.interestColumns!!.isNotEmpty()) {
                        message.interestColumns!!.forEach { column ->
                            add(
                                InterestResponse.InterestTable(
                                    column.rows!!,
                                    column.remarksKolelet,
                                    column.remarksMetuemet
                                ).apply {
                                    this.title = AmountFormatter.format(column.maslulNumber, true)
                                }
                            )
                        }
                    }

                }
            }!!

        } else {
            // All interestTables are wrapped into one table with no remarks, so the list shows a
            // single entry.
            data?.let {
                arrayListOf(
                    InterestResponse.InterestTable(
                        (it.message as InterestResponse.InterestMessage).interestTables!!,
                        null,
                        null
                    )
                )
            }!!
        }
        recyclerView?.adapter = InterestPeriodsAdapter(tables)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // The footer text joins three formatted message fields in this order; breraExplanation is
        // the only one formatted with true.
        binding?.hostBinding?.listAdapterBinding?.text?.let {
            it.text = data?.let { response ->
                val message = response.message as InterestResponse.InterestMessage
                val text = ArrayList<String>()
                text.add(AmountFormatter.format(message.endRemarks, false))
                text.add(AmountFormatter.format(message.remarksMetuemet, false))
                text.add(AmountFormatter.format(message.breraExplanation, true))
                AmountFormatter.join(text, true)
            }
        }

        binding?.hostBinding?.backButton?.setOnClickListener {
            callback?.onSelected()
        }

        binding?.hostBinding?.closeButton?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

}
