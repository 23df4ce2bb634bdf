/*
 * Wraps a graph view built in code as a RecyclerView row. Both factories create the view from the
 * parent's context and pass it to the constructor, which sets the index and period selection
 * listeners before the holder is used. create passes null for both listeners, while
 * createWithListeners passes the caller's.
 */
package app.gto.overview.rows;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

public class GtoIndexGraphHolder extends RecyclerView.ViewHolder
{
    public FibiGTOIndexGraphView graphView;

    public static RecyclerView.ViewHolder create(ViewGroup parent)
    {
        Context context = parent.getContext();

        FibiGTOIndexGraphView view = new FibiGTOIndexGraphView(context);

        return new GtoIndexGraphHolder(view, null, null);
    }

    public GtoIndexGraphHolder(FibiGTOIndexGraphView view, FibiGTOIndexGraphView.PeriodSelectionListener listener, FibiGTOIndexGraphView.IndexSelectionListener indexSelectionListener)
    {
        super(view);

        graphView = view;

        // Listeners are set only here, not per bind, so a recycled holder keeps the ones it was
        // created with.
        graphView.setIndexListener(indexSelectionListener);
        graphView.setPeriodSelectionListener(false, listener);
    }

    public static RecyclerView.ViewHolder createWithListeners(ViewGroup parent, FibiGTOIndexGraphView.PeriodSelectionListener listener, FibiGTOIndexGraphView.IndexSelectionListener indexSelectionListener)
    {
        Context context = parent.getContext();

        FibiGTOIndexGraphView view = new FibiGTOIndexGraphView(context);

        return new GtoIndexGraphHolder(view, listener, indexSelectionListener);
    }
}
