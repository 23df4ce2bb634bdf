/*
 * Holds a tappable drawer row with its label exposed for binding, and forwards every tap unchanged
 * to the listener given at construction.
 */
package app.navigation_drawer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ClickableViewHolder extends RecyclerView.ViewHolder {
        public FibiFontTextView text;

        public ClickableViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            itemView.getContext();
            text = itemView.findViewById(R.id.navGroupItem_text);
            ImageView icon = itemView.findViewById(R.id.navGroupItem_icon);

            // The tapped row view is passed on, so one listener can serve several rows and tell
            // them apart by view.
            itemView.setOnClickListener((view) -> listener.onClick(view));
        }

    public void clear(){/*empty implementation*/}
}
