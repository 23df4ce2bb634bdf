/*
 * Holds the views of one nested drawer row and turns a tap anywhere on the row into a child-click
 * callback. The callback carries the row's action and its displayed label.
 */
package app.navigation_drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ChildItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public FibiFontTextView nameText;
    public ImageView newIcon;
    /**
     * Read at click time rather than captured in the constructor, so binding code must set it
     * before the row is tapped. Whatever value it holds, null included, is passed on as is.
     */
    public NativeAction action;

    public ChildItemViewHolder(View itemView, NavigationDrawerAdapter.ChildClickListener itemClickListener) {
        super(itemView);
        // The row's root view must itself be a LinearLayout, or this cast throws.
        itemLayout = (LinearLayout) itemView;
        nameText = itemView.findViewById(R.id.childItemName);
        newIcon = itemView.findViewById(R.id.childItemIsNewIcon);
        itemLayout.setOnClickListener((view) -> {
            itemClickListener.onChildClick(this.action, nameText.getText().toString());
        });
    }
}
