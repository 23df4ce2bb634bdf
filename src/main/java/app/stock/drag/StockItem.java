/*
 * Holds one stock's code, name, display label and percent change, plus an enabled flag that starts
 * true.
 */
package app.stock.drag;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class StockItem {
  public final String name, code, label;
  public final float changePercent; 
  public boolean enabled;
  
  public StockItem(String code, String name, float volume, String label, ArrayList<Entry> values) {
    super();
    this.name = name;
    this.code = code;
    this.label = label;
    // The volume argument supplies changePercent.
    this.changePercent = volume;
    this.enabled = true;
  }
}
