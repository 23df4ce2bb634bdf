package api.request;

import app.core.network.request.ForgotUserStep1Params;

/**
 * The first step's body (ForgotUserStep1Params) under the name the step's screen fills in.
 */
public class ForgotUserRequest extends ForgotUserStep1Params {
}
