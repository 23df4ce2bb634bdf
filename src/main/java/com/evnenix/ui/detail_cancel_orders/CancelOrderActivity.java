/*
 * Hosts one cancellation screen for either an order or a paper, chosen by an integer type extra on
 * the launching intent. onCreate reads the matching parcelable item, then on first creation builds
 * CancelPaperFragment or CancelOrderFragment, hands it the item both as a field and in its
 * arguments, and adds it to fragmentLayout under the tag "fragment". The three public methods post
 * error, result and loading updates through runOnUIThreadSafe, each using a small runnable that
 * receives this activity.
 */
package com.evnenix.ui.detail_cancel_orders;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.cancelorders.CancelOrderFragment;
import app.cancelorders.CancelPaperFragment;
import app.cancelorders.SetLoadingRunnable;
import app.cancelorders.ShowErrorRunnable;
import app.cancelorders.ShowOrderResultRunnable;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.OrderItem;
import com.evnenix.data.PaperItem;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class CancelOrderActivity extends BaseActivity {

	public static final String EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE";
	public static final String EXTRA_ORDER_ITEM = "EXTRA_ORDER_ITEM";
	public static final String EXTRA_PAPER_ITEM = "EXTRA_PAPER_ITEM";

	public static final int ORDER_TYPE_ORDER_CANCEL = 1;
	public static final int ORDER_TYPE_PAPER_CANCEL = 2;
	public int orderType;
	public OrderItem orderItem;
	public PaperItem paperItem;
	public FibiHeader fibiHeader;
	public boolean confirmed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_activity);
		fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);

		// A missing type defaults to 0, which matches neither case below, so both items stay null
		// and the else branch later creates a CancelOrderFragment with a null order.
		orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);

		switch (orderType) {
		case ORDER_TYPE_ORDER_CANCEL:
			// Types 1 and 2 require the launcher to put extras on the intent, since getExtras() is
			// used directly.
			orderItem = getIntent().getExtras().getParcelable(EXTRA_ORDER_ITEM);
			break;

		case ORDER_TYPE_PAPER_CANCEL:
			paperItem = getIntent().getExtras().getParcelable(EXTRA_PAPER_ITEM);
			break;
		}
		// The items are re-read from the intent on every creation, but the fragment is built only
		// once; on recreation the restored fragment keeps its arguments bundle.
		if (savedInstanceState == null) {
			PermissionFragment frag;
			if (orderType == ORDER_TYPE_PAPER_CANCEL) {
				CancelPaperFragment fragment = new CancelPaperFragment();
				frag = fragment;
				fragment.paperItem = paperItem;
				Bundle args = new Bundle();
				args.putParcelable("PAPER_ITEM_KEY", paperItem);
				fragment.setArguments(args);
			} else {
				CancelOrderFragment fragment = new CancelOrderFragment();
				frag = fragment;
				fragment.orderItem = orderItem;
				Bundle args = new Bundle();
				args.putParcelable("ORDER_ITEM_KEY", orderItem);
				fragment.setArguments(args);
			}
			FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
			tran.add(R.id.fragmentLayout, frag, "fragment");
			tran.commit();
		}
	}

	@Override
	public Pair<String, String> getScreenTagPair() {
		return new Pair<>("/CancelOrder", getString(R.string.detail_cancel_orders_title));
	}

	public void showError(NetworkResult error) {
		runOnUIThreadSafe(new ShowErrorRunnable(this, error));
	}

	public void showOrderResult(OrderItem orderItem, BaseResponseData resultData) {
		runOnUIThreadSafe(new ShowOrderResultRunnable(this, resultData, orderItem));
	}

	public void setLoadingIndicator(boolean isLoading) {
		runOnUIThreadSafe(new SetLoadingRunnable(this, isLoading));
	}
}
