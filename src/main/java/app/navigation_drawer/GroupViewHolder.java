/*
 * Holds one top-level drawer row: its label, animated icon and new-badge. A tap anywhere on the
 * row reports the holder itself, not the view, to the item listener, so the listener gets the
 * holder's views and position.
 */
package app.navigation_drawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.RecyclerItemListener;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public FibiFontTextView text;
    public ImageView newIcon;
    public LottieAnimationView icon;
    public Context context;

    public GroupViewHolder(View itemView, RecyclerItemListener listener) {
        super(itemView);
        context = itemView.getContext();
        text = itemView.findViewById(R.id.navGroupItem_text);
        // Here this id must resolve to a LottieAnimationView, whereas ClickableViewHolder reads
        // the same id as a plain ImageView.
        icon = itemView.findViewById(R.id.navGroupItem_icon);
        newIcon = itemView.findViewById(R.id.itemIsNewIcon);

        itemView.setOnClickListener((parent) -> {
            listener.onItemAction(this);
        });
    }


}
