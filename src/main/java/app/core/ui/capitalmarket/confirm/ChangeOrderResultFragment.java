package app.core.ui.capitalmarket.confirm;

import app.zalrevik.confirm.TradeConfirmationFragment;

/**
 * Last step of a change order: TradeConfirmationFragment already is that step (change-order
 * titles, the order sent once under the fixed code 377 from the KEY_DATA it is given).
 */
public class ChangeOrderResultFragment extends TradeConfirmationFragment {
}
