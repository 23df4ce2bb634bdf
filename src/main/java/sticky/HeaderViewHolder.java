package sticky;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header view holder that is created by code to reflect the position and size of the real
 * header view inside the recyclerView.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView.LayoutParams layoutParams;

    public HeaderViewHolder(View itemView, RecyclerView.LayoutParams layoutParams) {
        super(itemView);
        this.layoutParams = layoutParams;
    }

    /**
     * Creates a new HeaderViewHolder with the given height
     * @param parent Parent view
     * @param height The desired height of the header placeholder
     * @return A new HeaderViewHolder with the desired height
     */
    public static HeaderViewHolder create(ViewGroup parent, int height) {
        // A plain View fills the width and is height pixels tall; its layoutParams are also kept
        // on the holder.
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        return new HeaderViewHolder(view, layoutParams);
    }

    /**
     * Returns 0 while detached, otherwise the view's current y in its parent, truncated to int.
     */
    public int getTopOffset() {
        if (itemView.getParent() == null) {
            return 0;
        } else {
            return (int) itemView.getY();
        }
    }
}
