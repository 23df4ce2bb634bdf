/*
 * Builds one grid button per stock item, reusing a recycled view when given one. Each button shows
 * the item's label and gets a background selector and tag drawable picked from its change
 * percentage band. Its enabled state follows the item's. New views get DragLayoutParams with span
 * 1, so StockDragGrid places each button in a single column cell.
 */
package app.stock.drag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenix.R;

import java.util.List;

public class StockButtonAdapter extends ArrayAdapter<StockItem> implements StockDragGrid.Draggable {

  public LayoutInflater inflater = null;

  public StockButtonAdapter(Context context, List<StockItem> objects) {
    super(context, R.layout.capital_market_stock_button, objects);

    new RemoveClickListener(this);
    inflater = LayoutInflater.from(context);
    context.getResources();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.capital_market_stock_button, parent, false);
      // StockDragGrid casts every child's params to DragLayoutParams, so the inflated params must
      // be wrapped; span 1 makes the button occupy one column.
      StockDragGrid.DragLayoutParams params = new StockDragGrid.DragLayoutParams(convertView.getLayoutParams());
      params.span = 1;
      convertView.setLayoutParams(params);
    }

    StockItem currentItem = this.getItem(position);
    ((TextView) convertView).setText(currentItem.label);

    // The defaults equal the zero-change case. Example: -3.2 is below 0 and not above -1 but above
    // -5, so it gets the red 1-5 selector.
    int current_resource = R.drawable.selector_stock_green_0_1;
    int current_tag = R.drawable.light_green_drag_btn;
    if (currentItem.changePercent == 0) {
      // no change
      current_resource = R.drawable.selector_stock_green_0_1;
      current_tag = R.drawable.light_green_drag_btn;
    } else if (currentItem.changePercent < 0) {
      if (currentItem.changePercent > -1) {
        // light red for -1% < x < 0
        current_resource = R.drawable.selector_stock_red_0_1;
        current_tag = R.drawable.light_red_drag_btn;
      } else if (currentItem.changePercent > -5) {
        // red for -5% < x <= -1%
        current_resource = R.drawable.selector_stock_red_1_5;
        current_tag = R.drawable.red_drag_btn;
      } else {
        // dark red for x <= -5%
        current_resource = R.drawable.selector_stock_red_5;
        current_tag = R.drawable.dark_red_drag_btn;
      }
    } else {
      if (currentItem.changePercent < 1) {
        // light green for 0 < x < 1%
        current_tag = R.drawable.light_green_drag_btn;
        current_resource = R.drawable.selector_stock_green_0_1;
        
      } else if (currentItem.changePercent < 5) {
        // green for 1% <= x < 5%
        current_tag = R.drawable.green_drag_btn;
        current_resource = R.drawable.selector_stock_green_1_5;
      } else {
        // dark green for x >= 5%
        current_tag = R.drawable.dark_green_drag_btn;
        current_resource = R.drawable.selector_stock_green_5;
      }
    }
    
    // The tag stores the band's drag-button drawable id alongside the selector chosen as
    // background.
    convertView.setTag(current_tag);
    convertView.setBackgroundResource(current_resource);
    // StockDragGrid.pointToChildIndex skips disabled children, so a disabled item gets no clicks
    // or long presses.
    convertView.setEnabled(currentItem.enabled);
    
    return convertView;
  }

}
