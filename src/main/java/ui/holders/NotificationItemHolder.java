/*
 * RecyclerView holder for a notification row: it caches the alert icon, date, name and background
 * layout views once, and offers setters so an adapter can swap the card background and alert
 * drawable for each item.
 */
package ui.holders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class NotificationItemHolder extends RecyclerView.ViewHolder {
    public ImageView alertImage;
    public TextView dateText;
    public TextView nameText;
    public RelativeLayout backgroundLayout;


    public NotificationItemHolder(View itemView) {
        super(itemView);
        // If an id is missing from the layout, findViewById returns null and the matching setter
        // below would throw NullPointerException.
        alertImage = (ImageView) itemView.findViewById(R.id.notification_alert);
        dateText = (TextView) itemView.findViewById(R.id.date_of_notification);
        nameText = (TextView) itemView.findViewById(R.id.name_of_notification);
        backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.background_notification_color);

    }

    public void setCardBackground(Drawable drawable) {
        backgroundLayout.setBackground(drawable);
    }

    public void setAlertIcon(Drawable drawable) {
        alertImage.setImageDrawable(drawable);
    }
}
