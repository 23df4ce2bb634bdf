/*
 * RecyclerView holder for a row view that needs no child views bound.
 */
package ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);

    }
}
