/*
 * Holds the value text and current-value marker view of one list row, looked up once by id when
 * the holder is created.
 */
package app.strategy.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class ValueViewHolder extends RecyclerView.ViewHolder {
    public TextView valueText;
    public View currentValueView;

    public ValueViewHolder(View itemView) {
        super(itemView);
        valueText = itemView.findViewById(R.id.value_tv);
        currentValueView = itemView.findViewById(R.id.current_value_view);
    }
}
