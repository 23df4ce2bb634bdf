/*
 * Rebinds the row just above a removed row once the remove animation has run, so that row can show
 * its collapsed state.
 */
package collapsible;

public class ItemRemovedTask implements Runnable {

     public final CollapsibleAdapter adapter;
     public final int position;

     public ItemRemovedTask(CollapsibleAdapter adapter, int position) {
          this.adapter = adapter;
          this.position = position;
     }

     public void run() {
          this.adapter.notifyItemChanged(this.position - 1);
     }
}
