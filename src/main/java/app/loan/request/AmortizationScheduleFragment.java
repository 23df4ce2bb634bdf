/*
 * Shows a loan's payment schedule as a list, one row per payment item from the PaymentsData
 * parceled into the fragment arguments. onCreate must run before onCreateView, because the adapter
 * is built from the data that onCreate unpacks. ScheduleAdapter fills each row and caches its text
 * views in a ScheduleRowHolder. Both header buttons lead to the activity's back handling.
 */
package app.loan.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AmortizationScheduleFragment extends PermissionFragment implements View.OnClickListener {

	public ListView amortizationList;
	public PaymentsData paymentsData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getArguments();
		// The "KEY_DATA" key must match the one the caller used to fill the arguments. Otherwise
		// paymentsData stays null and onCreateView fails when it asks for the payments.
		paymentsData = extras.getParcelable("KEY_DATA");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.loansBackButton:
			case R.id.loansXButton:
				getActivity().onBackPressed();
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.loans_amortization_schedule_fragment, null);

		amortizationList = (ListView) view.findViewById(R.id.loan_amortization_list);
		view.findViewById(R.id.loansXButton).setOnClickListener(this);
		view.findViewById(R.id.loansBackButton).setOnClickListener(this);

		amortizationList.setAdapter(new ScheduleAdapter(getActivity(), paymentsData.getPayments()));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	}

	private class ScheduleAdapter extends ArrayAdapter<PaymentsData.PaymentsItem> {

		public ScheduleAdapter(Context context, List<PaymentsData.PaymentsItem> objects) {
			// Resource id 0 is passed because getView below inflates its own row layout, so the
			// adapter's default view building is never used.
			super(context, 0, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PaymentsData.PaymentsItem item = getItem(position);
			ScheduleRowHolder holder;
			// A null convertView means no recycled row is available. The row is inflated, its
			// views are looked up once, and the holder is kept as the row's tag for reuse.
			if (convertView == null) {

				convertView = LayoutInflater.from(getContext()).inflate(R.layout.loans_amortization_schedule_list_item, parent, false);
				holder = new ScheduleRowHolder();
				holder.chargeAmount = (TextView) convertView.findViewById(R.id.loans_schedule_charge_amount);
				holder.paymentDate = (TextView) convertView.findViewById(R.id.loans_schedule_payment_date);
				holder.balanceDue = (TextView) convertView.findViewById(R.id.loans_schedule_balance_due);
				holder.amountSum = (TextView) convertView.findViewById(R.id.loans_schedule_amount_sum);
				holder.paymentNumber = (TextView) convertView.findViewById(R.id.loans_schedule_payment_number);
				convertView.setTag(holder);

			} else {
				holder = (ScheduleRowHolder) convertView.getTag();
			}

			// Every field is written on each call, since a recycled row still shows the previous
			// item's text. The balance-due view gets the fund amount and the amount-sum view gets
			// the left-to-pay value.
			String chargeAmount = item.getChargeAmount();
			String date = item.getDate();
			String paymentAmount = item.getFundAmount();
			String count = item.getLeftToPay();
			String paymentNo = item.getNumber();

			holder.chargeAmount.setText(chargeAmount);
			// Slash-separated day, month and four-digit year are reshown with dots and only the
			// last two year digits. If parsing fails, the raw string is shown unchanged.
			try {
				Date parsedDate = new SimpleDateFormat("dd/MM/yyyy").parse(date);
				holder.paymentDate.setText(new SimpleDateFormat("dd.MM.yy").format(parsedDate));
			} catch (Exception e) {
				holder.paymentDate.setText(date);
			}
			holder.balanceDue.setText(paymentAmount);
			holder.amountSum.setText(count);
			holder.paymentNumber.setText(paymentNo);

			// Even positions get the white background and odd ones the grey, so row 0 is white and
			// row 1 grey. Setting it on every call stops a recycled row from keeping the wrong
			// stripe.
			convertView.setBackgroundResource(position % 2 == 0 ? R.drawable.bg_white_mid : R.drawable.bg_grey_zebra_mid);

			return convertView;
		}
	}

	private class ScheduleRowHolder {
		public TextView chargeAmount;
		public TextView paymentDate;
		public TextView balanceDue;
		public TextView amountSum;
		public TextView paymentNumber;
	}
}
