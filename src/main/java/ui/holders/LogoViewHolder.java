/*
 * RecyclerView holder that looks up a logo row's name text, arrow image and question image once,
 * at construction, so an adapter can bind them without repeated findViewById calls.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class LogoViewHolder extends RecyclerView.ViewHolder {
    public TextView logoName;
    public ImageView arrowImage, questionImage;

    public LogoViewHolder(View itemView) {
        super(itemView);
        logoName = itemView.findViewById(R.id.logo_name);
        arrowImage = itemView.findViewById(R.id.up_img);
        questionImage = itemView.findViewById(R.id.question_img);
    }
}
