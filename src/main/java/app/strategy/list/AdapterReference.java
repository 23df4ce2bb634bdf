/*
 * Exposes a SummaryAdapter through the callback type for its delete listeners.
 */
package app.strategy.list;

public class AdapterReference implements SummaryAdapter.AdapterCallback
{
    public final SummaryAdapter adapter;
    
    public AdapterReference(final SummaryAdapter adapter)
    {
        this.adapter = adapter;
    }
}
