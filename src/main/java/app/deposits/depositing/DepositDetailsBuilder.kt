/*
 * Lays out a deposit's details as rows in a DetailView, plus a few static helpers for the same
 * screens. buildDetails walks the inputs in a fixed order and passes each label and value to
 * addRow, which adds a custom placeholder to rows and a DepositData entry to customViewDataList.
 * Remark and spacer rows go into rows directly and have no entry. InfoRowFactory then fills the
 * custom placeholders one by one from the entry list using the shared rowIndex, so the two lists
 * must stay in step. Rows that have tooltip text get a button whose TooltipClickListener opens a
 * close-only dialog.
 */
package app.deposits.depositing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.AmountFormatter
import app.navigation.UrlUtils
import app.dialog.TwoButtonDialog
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.ui.views.CommentsAndClarificationsView
import com.evnenix.ui.views.DetailView
import com.evnenix.ui.views.fonts.FibiFontTextView

/**
 * Both constructor values may be null: with no context every label becomes null, and the tooltip
 * listener needs a fragment.
 */
class DepositDetailsBuilder(val context: Context?, val fragment: FragmentActivity?) {
    // Index of the next custom row that the info row factory binds
    var rowIndex = 0

    /**
     * Returns the same view it was given, after setting its factory and its rows; with a null view
     * it only builds the lists.
     */
    fun buildDetails(view: DetailView?, transactionReason: String?, transactionCurrency: String?, currencyCode: String?, dailyDeposit: Boolean, dailyRate: String?, oneTimeDeposit: Boolean, oneTimeAmount: String?, dayOfTheMonth: Int?, dayOfTheMonthString: String?, isSavings: Boolean, savingDate: String?, depositing: Boolean, isRenew: Boolean, renewDate: String?, closeExitDate: String?, repaymentDate: String?, repaymentRemark: String?, newContractAmount: String?, rate: Double?, increaseRateInID: String?, depositAmountTitle: String?, minimumAmount: String?, currencyString: String?, finishCollectionDate: String?, deferredTaxRate: String?, depositDescription: String?): DetailView? {
        val rows = ArrayList<DetailView.DetailItem>()
        val customViewDataList = ArrayList<DepositData>()

        if (!transactionReason.isNullOrEmpty()) {
            val transactionReasonString = context?.getString(R.string.new_deposits_depositing_transaction_reason)
            val tooltipText = context?.resources?.getString(R.string.new_deposits_depositing_transaction_reason_info)
            addRow(rows, customViewDataList, transactionReasonString, transactionReason, tooltipText)
        }
        // The currency row is left out only when currencyCode is exactly "097"; a null code still
        // gets the row.
        if (currencyCode != "097") {
            addRow(rows, customViewDataList, context?.getString(R.string.new_deposits_depositing_transaction_currency), transactionCurrency)
        }
        val dailyRateString = if (dailyDeposit) context?.getString(R.string.deposit_depositing_details_amount_monthly) else context?.getString(R.string.deposit_depositing_details_amount)
        // Adding " ₪" makes the content non-empty and never "0", so this amount row is always
        // shown, even when dailyRate formats to nothing.
        addRow(rows, customViewDataList, dailyRateString, AmountFormatter.formatAmount(dailyRate, 0) + " ₪")
        if (oneTimeDeposit) {
            var oneTimeAmountString = context?.getString(R.string.deposit_depositing_details_amount_one_time)
            var oTa: String? = AmountFormatter.formatAmount(oneTimeAmount, 0)
            // An empty or "0" one-time amount is shown with the no-value text rather than dropping
            // the row; a formatted "500" becomes "500 ₪".
            oTa = if (!oTa.isNullOrEmpty() && oTa != "0") "$oTa ₪" else context?.getString(R.string.deposit_depositing_details_amount_one_time_no_value)
            addRow(rows, customViewDataList, oneTimeAmountString, oTa)
        }
        if (dayOfTheMonth != null && dayOfTheMonth > 0) {
            val dayOfTheMonthTitle: String? = context?.getString(R.string.deposit_depositing_details_deposit_day_in_month)
            var dayOfTheMonthContent = context?.getString(R.string.deposit_depositing_details_deposit_day_in_month_content, dayOfTheMonth.toString(), dayOfTheMonthString)
            addRow(rows, customViewDataList, dayOfTheMonthTitle, dayOfTheMonthContent)
            dayOfTheMonthContent = context?.getString(R.string.deposit_depositing_details_deposit_day_in_month_remark)

            // The remark is added as a REGULAR row, not through addRow, so it takes no DepositData
            // entry and is not skipped when empty.
            rows.add(DetailView.DetailItem(dayOfTheMonthContent, "", DetailView.RowType.REGULAR))
        }
        val savingDateString = if (isSavings) context?.getString(R.string.new_deposits_depositing_saving_date_title) else context?.getString(R.string.new_deposits_depositing_deposit_date_title)
        addRow(rows, customViewDataList, savingDateString, savingDate)
        addRow(rows, customViewDataList, context?.getString(R.string.new_deposits_depositing_close_exit_date_title), closeExitDate)
        val repaymentTitleString: String?
        val repaymentDateString = if (depositing && isRenew) {
            repaymentTitleString = context?.getString(R.string.new_deposits_depositing_renew_date_title)
            renewDate
        } else {
            repaymentTitleString = context?.getString(R.string.deposit_depositing_details_repayment_date)
            repaymentDate
        }
        addRow(rows, customViewDataList, repaymentTitleString, repaymentDateString)
        // The remark follows only if the chosen date is non-empty; unlike addRow, a "0" date still
        // gets it.
        if (!repaymentDateString.isNullOrEmpty()) {
            rows.add(DetailView.DetailItem(repaymentRemark, "", DetailView.RowType.REGULAR))
        }
        if (depositing) {
            val renewTitle = context?.getString(R.string.new_deposits_depositing_renew_title)
            val renewValueString = if (isRenew) {
                context?.getString(R.string.new_deposits_depositing_yes_renew_title)
            } else {
                context?.getString(R.string.new_deposits_depositing_no_renew_title)
            }
            addRow(rows, customViewDataList, renewTitle, renewValueString)
        }
        if (!newContractAmount.isNullOrEmpty() && newContractAmount != "0") {
            val titleYaadValue = context?.getString(R.string.deposit_depositing_details_yaad_title)

            // The amount is shown as given, not passed through AmountFormatter, with only the
            // shekel sign added.
            val destinationFinishCollectionDate = "$newContractAmount ₪"
            val tooltipText = context?.resources?.getString(R.string.new_deposits_depositing_destination_finish_tooltip)
            addRow(rows, customViewDataList, titleYaadValue, destinationFinishCollectionDate, tooltipText)
        }
        if (rate != null && rate > 0.0) {
            val resourceYearly = increaseRateInID ?: ""
            val titleIncrease = context?.getString(R.string.deposit_depositing_details_interest_adjusted)
            // The value is the prefix, a space and the Double's text, so rate 1.5 with a null
            // prefix gives " 1.5".
            addRow(rows, customViewDataList, titleIncrease, "$resourceYearly $rate")
        }
        // Blank REGULAR rows set the two amount rows apart from the rows above and below them.
        rows.add(DetailView.DetailItem("", "", DetailView.RowType.REGULAR))
        // Both titles come from the caller and get one trailing colon from normalizeColon; amounts
        // use two decimals, and the currency falls back to the shekel sign.
        addRow(rows, customViewDataList, normalizeColon(depositAmountTitle), AmountFormatter.formatAmount(minimumAmount, 2) + " " + (currencyString ?: "₪"))
        addRow(rows, customViewDataList, normalizeColon(finishCollectionDate), AmountFormatter.formatAmount(deferredTaxRate, 2) + " ₪")
        rows.add(DetailView.DetailItem("", "", DetailView.RowType.REGULAR))
        addRow(rows, customViewDataList, context?.getString(R.string.new_deposits_depositing_deposit_description_title), depositDescription)
        // Reset before the factory is installed, so a rebuilt list starts binding at its first
        // entry and not where an earlier pass stopped.
        rowIndex = 0
        view?.setCustomViewListener(InfoRowFactory(customViewDataList))
        view?.setData(rows)
        return view
    }

    fun addRow(rows: ArrayList<DetailView.DetailItem>, customViewDataList: ArrayList<DepositData>, description: String?, content: String?) {
        // Same as the five-argument form, with no tooltip.
        this.addRow(rows, customViewDataList, description, content, null)
    }

    // Rows with an empty or "0" content are skipped
    fun addRow(rows: ArrayList<DetailView.DetailItem>, customViewDataList: ArrayList<DepositData>, description: String?, content: String?, infoText: String?) {
        if (!content.isNullOrEmpty() && content != "0") {
            // The entry and its placeholder are always added together, which keeps the nth custom
            // row paired with the nth entry; 11 is the row type the factory checks.
            customViewDataList.add(DepositData(description, content, infoText))
            rows.add(DetailView.DetailItem(DetailView.RowType.CUSTOM_VIEW, 11))
        }
    }

    /**
     * Hands out dataList entries by position through the outer rowIndex; any other row type gets
     * the layout back unbound.
     */
    private inner class InfoRowFactory(val dataList: ArrayList<DepositData>) : DetailView.CustomViewFactory {
        override fun createView(inflater: LayoutInflater, container: LinearLayout, rowType: Int): View {
            val view = inflater.inflate(R.layout.detail_view_info, container, false)
            val titleTextView = view.findViewById<View>(R.id.detailView_title) as FibiFontTextView
            val tooltipButton = view.findViewById<View>(R.id.detailView_infoBtn) as ImageView
            val contentTextView = view.findViewById<View>(R.id.detailView_contentTextView) as FibiFontTextView

            if (rowType == 11) {
                // Every setData pass (again when the view restores its rows) makes one view per
                // entry, so a pass that starts after the last entry starts over at the first.
                if (rowIndex == dataList.size) rowIndex = 0
                // With an empty dataList the reset above leaves rowIndex at 0, this test fails,
                // and the view is returned with no title or content.
                if (rowIndex < dataList.size) {
                    val data = dataList[rowIndex]
                    val infoText = data.infoText
                    if (infoText != null) {
                        tooltipButton.visibility = View.VISIBLE
                        tooltipButton.setOnClickListener(TooltipClickListener(infoText))
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space, so rows with and
                        // without a tooltip keep the same layout.
                        tooltipButton.visibility = View.INVISIBLE
                    }
                    titleTextView.text = dataList[rowIndex].title
                    contentTextView.text = dataList[rowIndex].content
                    rowIndex++
                }
            }
            return view
        }
    }

    /**
     * One custom row: its label, its value and an optional tooltip text.
     */
    data class DepositData(val title: String?, val content: String?, val infoText: String?)

    inner class TooltipClickListener(val text: String?) : View.OnClickListener {
        override fun onClick(view: View) {
            val dialog = TwoButtonDialog.newInstance(false)
            dialog.setContent(text)
            dialog.setCloseOnly(true)
            // A null fragment makes this throw, so tooltips only work when the builder was given
            // an activity.
            val fm: FragmentManager = fragment?.supportFragmentManager!!
            // The dialog is added over the activity's content view and put on the back stack under
            // the same tag, so Back removes it.
            fm.beginTransaction()
                    .add(android.R.id.content, dialog, "tooltipFrag")
                    .addToBackStack("tooltipFrag")
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun getDepositHelpUrl(fragmentActivityIn: FragmentActivity?, depositType: String?, title: String?): String? {
            // The string resource is formatted with the deposit type, the title and the app code;
            // a null activity gives a null url to appendQuery.
            val url = fragmentActivityIn?.getString(R.string.url_new_deposits_helpsys, depositType, title, FibiApplication.getAppContext().appCode)
            return UrlUtils.appendQuery(url, fragmentActivityIn, "online.", "ponlineq.")
        }

        @JvmStatic
        fun bindComments(context: Context?, comments: String?, commentsAndClarificationsView: CommentsAndClarificationsView) {
            // No comments hides the whole panel; otherwise it is shown, titled and expanded.
            if (comments.isNullOrEmpty()) {
                commentsAndClarificationsView.visibility = View.GONE
            } else {
                commentsAndClarificationsView.visibility = View.VISIBLE
                commentsAndClarificationsView.setTitle(context?.getString(R.string.general_comments))
                commentsAndClarificationsView.setDirectionalText(comments, 1)
                commentsAndClarificationsView.expand()
            }
        }

        @JvmStatic
        fun normalizeColon(string: String?): String {
            var string = string
            // Every colon is removed and a single one is appended, so "Amount:" stays "Amount:"
            // and "a:b" becomes "ab:".
            string = string?.replace(":", "")
            return string + ":"
        }
    }
}
