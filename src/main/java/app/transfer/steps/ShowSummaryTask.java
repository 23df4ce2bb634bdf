/*
 * Fills the confirm fragment's summary from the transfer data: detail rows, the joined shuratAmala
 * text, and a comment built from the outhribank lines. Afterwards it clears the error, resets the
 * callbacks and, when the transfer needs another authentication, starts the second-authentication
 * screen with the transfer timestamp. Future-terms visibility and warnings are refreshed last,
 * after any such launch.
 */
package app.transfer.steps;

import android.content.Intent;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import java.util.ArrayList;

public class ShowSummaryTask implements Runnable
{

    public final SendToAccountFragment.ConfirmCallback owner;
    public final ArrayList rows;
    public final TransferMoneyData transfer;


    public ShowSummaryTask(SendToAccountFragment.ConfirmCallback owner, ArrayList rows, TransferMoneyData transfer)
    {
        this.owner = owner;
        this.rows = rows;
        this.transfer = transfer;
    }

    @Override
    public void run()
    {
        owner.fragment.transactionDetailView.setData(rows);
        // List items are joined with a single space between them.
        String shuratAmala = AmountFormatter.join(transfer.getShuratAmala(), " ");
        owner.fragment.shuratAmalaView.setText(shuratAmala);
        String str = AmountFormatter.join(transfer.getOuthribank(), " ");
        // For a Period date type the period comment string is appended to the joined comment; for
        // any other type nothing is added.
        boolean hasSuffix = owner.fragment.transferParams.getTransferDateType().equals(TransferDateType.Period);
        owner.fragment.commentsView.setDirectionalText(str.concat(hasSuffix ? owner.fragment.getString(R.string.transfer_period_comment) : ""), 2);
        owner.fragment.hideError();
        if (owner.fragment.callbacks != null)
        {
            owner.fragment.callbacks.onReset();
        }
        if (transfer.isNeedAuth())
        {
            owner.fragment.callbacks.showError(transfer.getTimestamp());
            // The journey id, timestamp and screen type travel as string extras under these keys.
            Intent intent = new Intent(owner.fragment.getContext(), TransmitSecondAuthenticationActivity.class);
            intent.putExtra("JORNEY_ID", "MoneyTransfer");
            intent.putExtra("TIME_STAMP", transfer.getTimestamp());
            intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
            // Request code 0 with no options bundle; the result comes back through this fragment's
            // onActivityResult.
            owner.fragment.startActivityForResult(intent, 0, null);
        }
        owner.fragment.updateFutureTermsVisibility();
        owner.fragment.updateWarnings();
    }
}
