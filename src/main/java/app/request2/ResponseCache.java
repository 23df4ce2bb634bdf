package app.request2;

import app.session5.ActionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's credentials gathered for one wallet operation.
 */
public final class ResponseCache {
    public final List<ActionRequest> requests = new ArrayList<>();

    public final List<ActionRequest> getRequests() {
        return requests;
    }

    public final void add(ActionRequest request) {
        requests.add(request);
    }

    public final void clear() {
        requests.clear();
    }
}
