/*
 * Bare RecyclerView holder around an item view; it keeps no bindings or adapter reference.
 */
package app.gto.stocklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GraphViewHolder extends RecyclerView.ViewHolder {


    public GraphViewHolder(GtoOverviewAdapter adapter, View itemView) {
        super(itemView);
    }
}
