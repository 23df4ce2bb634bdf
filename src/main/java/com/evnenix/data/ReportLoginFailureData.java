package com.evnenix.data;

/**
 * Answer to the login failure report. The caller reads nothing from it.
 */
public class ReportLoginFailureData extends BaseResponseData<ReportLoginFailureData.Message> {

    public class Message extends BaseMessageEntity {
    }
}
