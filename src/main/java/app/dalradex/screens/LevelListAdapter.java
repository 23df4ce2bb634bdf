/*
 * RecyclerView adapter that shows each string of a list in its own row. onCreateViewHolder
 * inflates the row layout and wraps it in a LevelRowHolder, and onBindViewHolder sets that
 * holder's text to the item at the row position. The items field is public so callers can swap in
 * a new list and then notify the adapter.
 */
package app.dalradex.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

/**
 * Adapter class
 * Contains a list of string to display.
 */
public class LevelListAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount calls size on it; callers replace it with an empty list
     * rather than null.
     */
    public ArrayList<String> items;

    public LevelListAdapter(ArrayList<String> aItems) {
        this.items = aItems;

    }

    /**
     * Finds the row's text view by id once, so binding can reuse it for each position.
     */
    public class LevelRowHolder extends RecyclerView.ViewHolder {

        public FibiFontTextView textView;

        public LevelRowHolder(View mView) {
            super(mView);
            this.textView = mView.findViewById(R.id.updateSeriveLevelStep1RowPattern_Text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.update_service_level_step1_row_pattern, null);

        return new LevelRowHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((LevelRowHolder) holder).textView.setText(items.get(position));
    }
}
