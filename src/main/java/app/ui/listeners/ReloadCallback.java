package app.ui.listeners;

import java.util.ArrayList;
import java.util.List;

import app.model.ComplexStrategy;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the user's strategies: keeps those whose legs match the search query, rebuilds the
 * list and then runs the given follow-up, which may be null.
 */
public class ReloadCallback implements Callback<List<ComplexStrategy>> {
    public final DashboardFragment owner;
    public final Runnable then;

    public ReloadCallback(DashboardFragment owner, Runnable then) {
        this.owner = owner;
        this.then = then;
    }

    @Override
    public void onResponse(Call<List<ComplexStrategy>> call, Response<List<ComplexStrategy>> response) {
        // A detached fragment has no context to build the list with.
        if (response.isSuccessful() && response.body() != null && owner.getContext() != null) {
            String query = DashboardFragment.getSearchQuery(owner);
            List<ComplexStrategy> strategies = new ArrayList<>();
            for (ComplexStrategy strategy : response.body()) {
                if (query == null || query.isEmpty() || matches(strategy, query)) {
                    strategies.add(strategy);
                }
            }
            DashboardFragment.setStrategies(owner, strategies);
            DashboardFragment.initList(owner, owner.getContext());
        }
        if (then != null) {
            then.run();
        }
    }

    @Override
    public void onFailure(Call<List<ComplexStrategy>> call, Throwable t) {
        if (then != null) {
            then.run();
        }
    }

    public static boolean matches(ComplexStrategy strategy, String query) {
        return strategy.primary != null && strategy.primary.label != null && strategy.primary.label.contains(query)
                || strategy.secondary != null && strategy.secondary.label != null && strategy.secondary.label.contains(query);
    }
}
