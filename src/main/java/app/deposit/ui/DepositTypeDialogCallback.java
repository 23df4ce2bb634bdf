/*
 * Implements the confirm fragment's listener interface and holds the deposit-type click listener
 * that opened the confirm dialog.
 */
package app.deposit.ui;

public class DepositTypeDialogCallback implements DepositConfirmFragment.DepositConfirmListener
{
	public final DepositTypeSelectionFragment.DepositTypeClickListener	listener;


	public DepositTypeDialogCallback(final DepositTypeSelectionFragment.DepositTypeClickListener listener)
	{
		this.listener = listener;
	}
}
