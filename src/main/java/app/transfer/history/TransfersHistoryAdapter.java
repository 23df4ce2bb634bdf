/*
 * Backs a list view of transfer history rows. allRows holds every row, and visibleRows holds the
 * subset that getCount, getItem and getView read. TransferFilter rebuilds visibleRows from this
 * adapter's searchText, fromDate and toDate. Each row view carries two click handlers: the arrow
 * passes its row to the activity's setResultAndFinish, and the row body passes the whole visible
 * list plus the row's position to onTransfersSelected. The handlers and the empty-list branch cast
 * itemListener and callback to the fragment's concrete listener types to reach the fragment.
 */
package app.transfer.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;
import com.evnenix.ui.transfer_money.transfer_history.TransferHistoryActivity;

import java.util.ArrayList;
import java.util.Date;

public class TransfersHistoryAdapter extends BaseAdapter  {

  public Context context;
  public ArrayList<TransfersHistoryData.TransferRow> allRows = new ArrayList<>();
  public ArrayList<TransfersHistoryData.TransferRow> visibleRows = new ArrayList<>();
  public ItemListener itemListener;
  public String searchText;
  /**
   * A null date turns that side of the filter's range off.
   */
  public Date fromDate;
  public Date toDate;
  public AdapterCallback callback;

  public TransfersHistoryAdapter(Context c, ArrayList<TransfersHistoryData.TransferRow> transfersHistoryList, ItemListener listener, AdapterCallback callback) {
    this.context = c;
    this.allRows = transfersHistoryList;
    // Both fields point at the same list until the first filter run publishes a new one.
    visibleRows = allRows;
    itemListener = listener;
    this.callback = callback;
    searchText = "";

    // With no rows at all, the list and its body are hidden and the no-data text is shown. This
    // requires callback to be a TransferRowListener whose fragment already has a root view.
    if (allRows.size() == 0){
      TransfersHistoryFragment.TransferRowListener _callback = (TransfersHistoryFragment.TransferRowListener) callback;
      TransfersHistoryFragment.getRootView(_callback.fragment).findViewById(R.id.listBody).setVisibility(View.GONE);
      TransfersHistoryFragment.getRootView(_callback.fragment).findViewById(R.id.transfersListView).setVisibility(View.GONE);
      TextView textView = (TextView) TransfersHistoryFragment.getRootView(_callback.fragment).findViewById(R.id.errorMessageText);
      textView.setVisibility(View.VISIBLE);
      textView.setText(_callback.fragment.getString(R.string.transfer_between_accounts_no_data));
    }
  }

  @Override
  public int getCount() {
    return visibleRows.size();
  }

  @Override
  public Object getItem(int i) {
    // Any index past the last visible row returns null.
    if (i > getCount() - 1) {
      return null;
    } else {
      return visibleRows.get(i);
    }
  }

  @Override
  public long getItemId(int i) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewHolder holder;

    // A new row view is inflated and wired with listeners only once; a recycled view reuses the
    // holder stored in its tag, so no extra listeners are attached.
    if (view == null) {
      view = inflater.inflate(R.layout.transfers_list_item, null);

      holder = new ViewHolder();
      holder.layout = view.findViewById(R.id.mainItemLayout);
      holder.nameView = view.findViewById(R.id.destinationName);
      holder.dateView = view.findViewById(R.id.transferDateTextView);
      holder.arrowView = view.findViewById(R.id.leftArrow);
      holder.arrowView.setOnClickListener(new DetailClickListener());
      holder.layout.setOnClickListener(new MenuClickListener());
      view.setTag(holder);
    }
    holder = (ViewHolder) view.getTag();
    TransfersHistoryData.TransferRow item = visibleRows.get(i);

    // The background is picked from the row's position and the current visible count.
    holder.layout.setBackground(ViewUtils.getListItemBackground(i, getCount(), context));

    holder.nameView.setText(item.getShemMutav());
    holder.dateView.setText(item.getDateHvr());
    // The position and the arrow's index tag are reset on every bind, because a recycled view may
    // now show a different row.
    holder.position = i;
    holder.arrowView.setTag(i);
    // The arrow appears only for rows with a non-empty display value. INVISIBLE keeps its space,
    // so names line up across rows.
    boolean display = item.getDisplayMch() != null && ! item.getDisplayMch().isEmpty();
    holder.arrowView.setVisibility(display ? View.VISIBLE : View.INVISIBLE);


    AccessibilityDescriptionBuilder accessibilityDescriptionBuilder = new AccessibilityDescriptionBuilder(context);
    accessibilityDescriptionBuilder.addDate(holder.dateView.getText(), R.string.conDesc_transferOnDateWithArg);
    accessibilityDescriptionBuilder.addSubject(holder.nameView.getText(), R.string.conDesc_payeeNameWithArg);
    view.setContentDescription(accessibilityDescriptionBuilder.build());

    return view;
  }

  /**
   * Each call returns a new filter bound to this adapter.
   */
  public Filter getFilter() {
    return new TransferFilter(this);
  }

  static class ViewHolder {
    public RelativeLayout layout;
    public TextView nameView, dateView;
    public ImageView arrowView;
    public int position;

    public ViewHolder() {
    }
  }

  public class DetailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

      // The tag is the row's index in visibleRows at bind time. The activity reached through the
      // fragment's filter listener finishes with this row.
      TransfersHistoryData.TransferRow row = visibleRows.get((Integer) v.getTag());
      TransferHistoryActivity.OpenTransactionsListener callback = ((TransferHistoryActivity.OpenTransactionsListener) TransfersHistoryFragment.getFilterListener(((TransfersHistoryFragment.TransferRowClickListener) itemListener).fragment));
      callback.activity.setResultAndFinish(row);
    }
  }

  public class MenuClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

      ArrayList<TransfersHistoryData.TransferRow> rows = visibleRows;
      // The position is read from the ViewHolder expected in the clicked view's tag.
      int position = ((ViewHolder) v.getTag()).position;
      TransferHistoryActivity.OpenTransactionsListener  callback = ((TransferHistoryActivity.OpenTransactionsListener) TransfersHistoryFragment.getFilterListener(((TransfersHistoryFragment.TransferRowClickListener) itemListener).fragment));
      callback.onTransfersSelected(rows, position);
    }
  }

  /**
   * Both interfaces have no methods. The click listeners cast itemListener to
   * TransferRowClickListener, and the constructor and filter cast callback to TransferRowListener.
   */
  public interface ItemListener {

  }

  public interface AdapterCallback {

  }
}
