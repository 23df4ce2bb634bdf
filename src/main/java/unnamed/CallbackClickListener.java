/*
 * Forwards a click on a recommended-item row to the adapter's listener. Kind 0 reports a details
 * click and kind 1 an item click, both with the holder's adapter position. The listener is read
 * from holder.adapter when the click happens, so a listener set or cleared after binding is
 * honored, and a null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import app.deposits.detail.RecommendedAdapter;

public final class CallbackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CallbackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final RecommendedAdapter.RecommendedViewHolder holder = (RecommendedAdapter.RecommendedViewHolder) target;
                final RecommendedAdapter.RecommendedItemListener listener = holder.adapter.listener;
                if (listener != null) {
                    // The position is read at click time rather than stored, so it follows the
                    // row's place in the adapter when the click happens.
                    listener.onItemDetailsClicked(holder.getAdapterPosition());
                }
                return;
            }
            case 1: {
                final RecommendedAdapter.RecommendedViewHolder holder = (RecommendedAdapter.RecommendedViewHolder) target;
                final RecommendedAdapter.RecommendedItemListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClicked(holder.getAdapterPosition());
                }
                return;
            }
            default:
                // A kind other than 0 or 1 ends the click with a NullPointerException from throw
                // null.
                throw null;
        }
    }
}
