/*
 * Adapts loader callbacks to the flow. A completed mode is added to the flow's live operations
 * list and the flow is resumed. A failure only forwards its status to the listener and leaves the
 * flow's state untouched.
 */
package app.auth2;

import android.content.Context;

import app.auth.CipherMode;
import app.callback.ResultListener;
import protocol.state.CallbackStatus;

public final class ListenerAdapter implements ResultListener {
    public AuthenticationFlow flow;
    public Context context;

    public ListenerAdapter(AuthenticationFlow flow, Context context) {
        this.flow = flow;
        this.context = context;
    }

    @Override
    public final void onComplete(CipherMode mode) {
        AuthenticationFlow.getOperationsOf(flow).add(mode);
        AuthenticationFlow.runFlowOf(flow, context);
    }

    @Override
    public final void onFailure(CipherMode mode, CallbackStatus status) {
        AuthenticationFlow.getListenerOf(flow).onInternalError(status);
    }
}
