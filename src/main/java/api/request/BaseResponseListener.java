/*
 * Callback interface whose one method, onResponse, receives a BaseResponseData.
 */
package api.request;

import com.evnenix.data.BaseResponseData;

public interface BaseResponseListener  {

    void onResponse(BaseResponseData baseResponseData);
}
