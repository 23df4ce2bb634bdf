package openaccount.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.R;

/**
 * One note or tag line: a bullet icon and its text.
 */
public class ClubTagView extends FrameLayout {

    public final ImageView bullet;
    public final TextView comment;

    public ClubTagView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.open_account_note_view_layout, this, true);
        bullet = findViewById(R.id.bullet);
        comment = findViewById(R.id.comment);
    }

    public void setText(CharSequence text) {
        comment.setText(text);
    }

    public void setTextColorList(ColorStateList colors) {
        comment.setTextColor(colors);
    }

    public void setIcon(int drawableRes) {
        bullet.setImageResource(drawableRes);
    }

    // The icon and text take their enabled or disabled look from their selectors.
    public void setViewEnable(boolean enabled) {
        setEnabled(enabled);
        bullet.setEnabled(enabled);
        comment.setEnabled(enabled);
    }
}
