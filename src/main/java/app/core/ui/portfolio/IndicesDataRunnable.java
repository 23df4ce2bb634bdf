package app.core.ui.portfolio;

import com.evnenix.data.IndicesData;

/** Hands loaded indexes to the carousel's callback on the UI thread. */
public class IndicesDataRunnable implements Runnable
{
    public final IndicesFragment.IndicesCallback callback;
    public final IndicesData data;

    public IndicesDataRunnable(IndicesFragment.IndicesCallback callback, IndicesData data)
    {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run()
    {
        callback.onIndicesLoaded(data);
    }
}
