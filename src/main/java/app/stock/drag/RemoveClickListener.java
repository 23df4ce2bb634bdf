/*
 * Clicking a view removes from the adapter the item at the position held in that view's Integer
 * tag.
 */
package app.stock.drag;

import android.view.View;

public class RemoveClickListener implements View.OnClickListener {

  public final StockButtonAdapter adapter;

  public RemoveClickListener(StockButtonAdapter stockButtonAdapter) {
    this.adapter = stockButtonAdapter;
  }

  @Override
  public void onClick(View view) {
    Integer position = (Integer) view.getTag();

    adapter.remove(adapter.getItem(position));
  }

}
