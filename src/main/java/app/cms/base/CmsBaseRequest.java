/*
 * Subclass of ApiRequest whose only constructor passes its callback to the superclass.
 */
package app.cms.base;

import api.request.ApiRequest;

public class CmsBaseRequest extends ApiRequest {
    public CmsBaseRequest(ApiCallback callback) {
        super(callback);
    }

}
