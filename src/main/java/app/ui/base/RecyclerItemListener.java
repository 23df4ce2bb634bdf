/*
 * Callback that receives the ViewHolder of a RecyclerView item when an action happens on it.
 */
package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemListener {

    void onItemAction(RecyclerView.ViewHolder viewHolder);
}
