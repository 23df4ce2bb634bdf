/*
 * Response wrapper for a keep-alive call whose message carries nothing beyond the base entity.
 */
package com.evnenix.data.keep_alive;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class KeepAliveResponseData extends BaseResponseData<KeepAliveResponseData.Message> {

    class Message extends BaseMessageEntity {

    }
}
