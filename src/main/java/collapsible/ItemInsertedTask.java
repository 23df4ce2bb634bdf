/*
 * Rebinds the row just above a newly inserted row once the add animation has run, so that row can
 * show its expanded state.
 */
package collapsible;

public class ItemInsertedTask implements Runnable {

     public final CollapsibleAdapter adapter;
     public final int position;

     public void run() {
          this.adapter.notifyItemChanged(this.position - 1);
     }

     public ItemInsertedTask(CollapsibleAdapter adapter, int position) {
          this.adapter = adapter;
          this.position = position;
     }
}
