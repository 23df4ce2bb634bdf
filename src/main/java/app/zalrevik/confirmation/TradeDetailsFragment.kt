/*
 * Shows a confirmation screen for a writing-options order. It builds a detail list, server
 * messages and commissions from step-2 data and parameters held in the activity-scoped
 * ZalreVikGtoViewModel, and adds a collapsible child TradeDataFragment panel. Create it through
 * newInstance so the arguments carry paperName and paperNumber, which onViewCreated reads back.
 * All view content is filled once in onViewCreated; if the step-2 data is null, the header shows
 * only a general error. The click listeners expand, collapse or reload the trade panel, pop back,
 * or finish the activity, and submit calls loadWritingOptionsStep2 on the hosting
 * GTOWritingOptionsActivity and hands the result to that activity's DetailDataObserver.
 */
package app.zalrevik.confirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.databinding2.DetailBinding
import app.navigation.AmountFormatter
import app.network.result.NetworkResult
import app.ui.base.PermissionFragment
import app.zalrevik.gto.ZalreVikGtoViewModel
import app.zalrevik.trade.TradeDataFragment

import com.evnenix.R
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity
import com.evnenix.ui.views.DetailView
import com.evnenix.ui.views.MessagesLinearLayout
import com.evnenix.ui.views.fonts.FibiFontTextView

class TradeDetailsFragment: PermissionFragment() {
    /**
     * Taken from the activity's ViewModel store in onViewCreated, so it is the same instance the
     * host activity and its other fragments see.
     */
    private lateinit var viewModel: ZalreVikGtoViewModel

    /**
     * Assigned in onCreateView and used by onViewCreated and every listener, so it is valid only
     * while the fragment's view exists.
     */
    private lateinit var mainBinding: DetailBinding
    private lateinit var dataList: ArrayList<DetailView.DetailItem>
    /**
     * A snapshot of writingOptionsStep2Data taken once in onViewCreated; later changes to that
     * LiveData do not refresh the screen.
     */
    private var writingOptionsData: GtoWritingOptionsData? = null
    private lateinit var paperName: String
    private lateinit var paperNumber: String
    /**
     * Never assigned in this class; while it is null, the submit and title clicks do nothing.
     */
    var listener: TradeDetailsListener? = null

    /**
     * An empty interface; only whether listener is non-null matters to the click handlers.
     */
    interface TradeDetailsListener

    companion object {
        /**
         * The fields set here are overwritten from the bundle in onViewCreated anyway.
         */
        fun newInstance(paperName: String, paperNumber: String): TradeDetailsFragment {
            val fragment = TradeDetailsFragment()

            val bundle = Bundle()
            // Name and number are also kept in the bundle, so a recreated fragment can restore
            // these fields.
            bundle.putString("paperName", paperName)
            bundle.putString("paperNumber", paperNumber)
            fragment.paperName = paperName
            fragment.paperNumber = paperNumber

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<DetailBinding>(inflater, R.layout.capital_market_trade_details_fragment, container, false).also {
        mainBinding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both keys must be present, as newInstance ensures, or the !! throws
        // NullPointerException.
        paperName = arguments!!.getString("paperName")!!
        paperNumber = arguments!!.getString("paperNumber")!!
        viewModel = ViewModelProviders.of(activity!!).get(ZalreVikGtoViewModel::class.java)

        val resultLiveData: LiveData<NetworkResult> = viewModel.resultLiveData
        // The observer uses the activity as lifecycle owner, so it outlives this fragment's view;
        // every result is passed to the header's error display.
        resultLiveData.observe(activity!!, ErrorMessageObserver())

        mainBinding.header.setTitle(getString(R.string.gto_writing_options_title))
        mainBinding.header.setBackButtonClickListener(BackButtonListener())

        dataList = ArrayList()
        // When this is null, the else branch shows only a generic error and no click listeners
        // besides the back button are attached.
        writingOptionsData = viewModel.writingOptionsStep2Data.value
        if (writingOptionsData != null) {
            mainBinding.value.text = getString(R.string.gto_writing_options_details_title, *arrayOf(
                    paperName
            ))

            mainBinding.buttonTwoLines.setLine1(getString(R.string.gto_writing_options_execution))
            mainBinding.title.setOnClickListener(PopBackStackClickListener())
            mainBinding.container.setOnClickListener(TradeDataToggleListener())
            mainBinding.buttonTwoLines.setOnClickListener(SubmitClickListener())
            mainBinding.icon.setOnClickListener(TradeDataShowListener())

            // Flags are checked in the order error, warning, message, so an entity with several
            // flags appears once under the first match, and an entity with none is skipped.
            if (writingOptionsData?.messagesList != null) {
                for (messageEntity in writingOptionsData?.messagesList!!) {
                    if (messageEntity.isError) {
                        mainBinding.messages.addLtrMessage(messageEntity.value, MessagesLinearLayout.MessageType.ERROR)
                    } else if (messageEntity.isWarning) {
                        mainBinding.messages.addLtrMessage(messageEntity.value, MessagesLinearLayout.MessageType.WARNING)
                    } else if (messageEntity.isMessage) {
                        mainBinding.messages.addLtrMessage(messageEntity.value, MessagesLinearLayout.MessageType.MESSAGE)
                    }
                }
            }

            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_name), paperName, DetailView.RowType.HALF_BOLD))
            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_number), paperNumber, DetailView.RowType.HALF_BOLD))
            // The base rate comes from the server data, while the rate restriction, order type and
            // quantity come from the step-2 request params.
            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_base_rate), AmountFormatter.format(writingOptionsData?.getOutShaarBasis()), DetailView.RowType.HALF_BOLD))
            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_rate_restriction), AmountFormatter.format(viewModel.writingOptionsStep2Params.getShaar()), DetailView.RowType.HALF_BOLD))
            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_type), viewModel.writingOptionsStep2Params.getSugHoraa(), DetailView.RowType.HALF_BOLD))
            dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_quantity), viewModel.writingOptionsStep2Params.getKamut(), DetailView.RowType.HALF_BOLD))
            // A null or "2" status leaves out the coordinated-order row; "1" shows yes and any
            // other value shows no, so "0" gives no.
            if (writingOptionsData!!.getJamboStatus() != null && "2" != writingOptionsData!!.getJamboStatus()) {
                val jamboStatus = getString(if ("1" == writingOptionsData!!.getJamboStatus()) R.string.yes else R.string.no)
                dataList.add(DetailView.DetailItem(getString(R.string.capital_market_trade_details_coordinated_order), jamboStatus, DetailView.RowType.HALF_BOLD))
            }

            mainBinding.detail.setData(dataList)

            val commissions = writingOptionsData!!.getCommissions()
            // A null or empty list hides the commissions block and returns early, so the comments
            // text below stays hidden.
            if (commissions == null || commissions!!.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.commissionsLayout)!!.visibility = View.GONE
                return
            }

            val amlotComments = StringBuilder()
            // Code "1" adds a full commission row to the layout, code "3" adds only its formatted
            // time as a comment line, and other codes are ignored.
            for (commission in commissions) {
                val code = commission.amlotSugShura
                val time = AmountFormatter.format(commission.amlotMoedChishuv, true)
                val method = AmountFormatter.format(commission.amlotChishuv, true)
                when (code) {
                    "1" -> {
                        @SuppressLint("InflateParams") val v = activity!!.layoutInflater.inflate(R.layout.capital_market_trade_commission_layout, null) as ViewGroup
                        v.findViewById<TextView>(R.id.commissionTitle)!!.text = commission.amlotSugAmla
                        v.findViewById<TextView>(R.id.commissionSum)!!.text = commission.amlotShumAmla
                        v.findViewById<TextView>(R.id.commissionCurrency)!!.text = commission.amlotMatbea
                        v.findViewById<TextView>(R.id.commissionMethod)!!.text = method
                        v.findViewById<TextView>(R.id.commissionTime)!!.text = time
                        requireView().findViewById<LinearLayout>(R.id.commissionsLayout)!!.addView(v)
                    }
                    "3" -> amlotComments.append(time).append("\n")
                }
            }
            // For two code-"3" entries with times "A" and "B" this yields "A\nB\n", trailing
            // newline included.
            val comments = amlotComments.toString()
            // The comments view is made visible only when at least one code-"3" entry existed.
            if (!TextUtils.isEmpty(comments)) {
                requireView().findViewById<FibiFontTextView>(R.id.commissionsComments)!!.text = comments
                requireView().findViewById<FibiFontTextView>(R.id.commissionsComments)!!.visibility = View.VISIBLE
            }
        } else {
            mainBinding.header.setErrorMessage(getString(R.string.error_general_message))
        }
    }

    private inner class ErrorMessageObserver : Observer<NetworkResult> {
        override fun onChanged(result: NetworkResult?) {
            mainBinding.header.setErrorMessage(result)
        }
    }

    // Reloads the trade data panel, only while it is shown
    inner class TradeDataShowListener: View.OnClickListener {
        override fun onClick(v: View) {
            // A null fragment means the panel is collapsed, so there is nothing to reload.
            val fragment = childFragmentManager.findFragmentById(R.id.tradeDataFragmentContainer)
            if (fragment == null) {
                return
            }

            var transaction = childFragmentManager.beginTransaction()
            // Replacing the panel with a new TradeDataFragment instance recreates it from scratch.
            transaction.replace(R.id.tradeDataFragmentContainer, TradeDataFragment(), null)
            transaction.commit()

            view!!.findViewById<View>(R.id.tradeDataArrow)!!.rotation = 0f
            requireView().findViewById<ImageView>(R.id.refreshButton)!!.visibility = View.VISIBLE
        }
    }

    inner class SubmitClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            val listener = listener
            if (listener != null) {
                // The host must be a GTOWritingOptionsActivity, or this cast throws
                // ClassCastException.
                val writingOptionsActivity = activity as GTOWritingOptionsActivity
                if (writingOptionsActivity.viewModel.writingOptionsStep2Data != null) {
                    val data = writingOptionsActivity.viewModel.writingOptionsStep2Data.value
                    val params = writingOptionsActivity.viewModel.writingOptionsStep2Params
                    // Copies the timestamp from the step-2 data into the params before the reload;
                    // the !! throws if the data or its timestamp is null.
                    params.setTimestamp(data?.getTimeStamp()!!)
                    writingOptionsActivity.fibiHeader.setProgressBarVisibility(true)
                    val resultLiveData = writingOptionsActivity.viewModel.loadWritingOptionsStep2()
                    // The result is observed with the activity's lifecycle and handled by the
                    // activity's DetailDataObserver, not by this fragment.
                    resultLiveData.observe(writingOptionsActivity, writingOptionsActivity.DetailDataObserver())
                }
            }
        }
    }

    /**
     * Adds the panel when it is absent and removes it when it is present; the arrow sits at 0
     * degrees with the refresh button visible while the panel is shown, and at 90 degrees with the
     * button gone otherwise.
     */
    inner class TradeDataToggleListener: View.OnClickListener {
        override fun onClick(v: View) {
            val fragment = childFragmentManager.findFragmentById(R.id.tradeDataFragmentContainer)
            if (fragment == null) {
                var transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.tradeDataFragmentContainer, TradeDataFragment())
                transaction.commit()

                view!!.findViewById<View>(R.id.tradeDataArrow)!!.rotation = 0f
                requireView().findViewById<ImageView>(R.id.refreshButton)!!.visibility = View.VISIBLE
            } else {
                var transaction = childFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()

                view!!.findViewById<View>(R.id.tradeDataArrow)!!.rotation = 90f
                requireView().findViewById<ImageView>(R.id.refreshButton)!!.visibility = View.GONE
            }
        }
    }

    inner class PopBackStackClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            val listener = listener
            if (listener != null) {
                // Pops the activity's fragment back stack, not this fragment's child stack, and
                // does so only when a listener is set.
                activity!!.supportFragmentManager.popBackStack()
            }
        }
    }

    inner class BackButtonListener: View.OnClickListener {
        override fun onClick(view: View) {
            // Finishes the whole activity instead of popping a single fragment.
            activity?.finish()
        }
    }
}
