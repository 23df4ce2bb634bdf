package common.framework.network.requests;

import app.network.api.request.CreditLineViewModel;

/**
 * The params of a JSON gateway call (CreditLineViewModel: the SUGBAKA code and the subclass's
 * fields) under the name its subclasses extend.
 */
public class BaseRequestParams extends CreditLineViewModel {

    public BaseRequestParams(String sugbaka) {
        super(sugbaka);
    }
}
