/*
 * Models the OTP authentication response: a headers list carrying the session id, a data tree
 * holding challenge, control flow, lock details and token, and an error message. Accessors walk
 * the tree and check every level for null or an empty list, so a partial response gives "" or
 * false instead of throwing. Assertion ids come only from the first method of the first
 * control-flow step, taking its first or second channel. The error code and success check come
 * from BaseTransmitResponseData.
 */
package com.ralvilix.data.transmit;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrasmitOtpAuthData extends BaseTransmitResponseData {


    @Keep
    @SerializedName("headers")
    public List<HeadersBean> headers;
    @Keep
    @SerializedName("data")
    public DataBean data;
    @Keep
    @SerializedName("error_message")
    public String error_message;

    /**
     * The path is control_flow[0].methods[0].channels[0].assertion_id. A null or empty list at any
     * step gives "", but a present channel with no assertion_id yields null.
     */
    public String getAssertionId() {
        if(data!=null && data.control_flow != null && !data.control_flow.isEmpty() && data.control_flow.get(0) != null &&
                data.control_flow.get(0).methods != null && !data.control_flow.get(0).methods.isEmpty() && data.control_flow.get(0).methods.get(0) != null &&
                data.control_flow.get(0).methods.get(0).channels != null && !data.control_flow.get(0).methods.get(0).channels.isEmpty() && data.control_flow.get(0).methods.get(0).channels.get(0) != null){

            return data.control_flow.get(0).methods.get(0).channels.get(0).assertion_id;
        }else{
            return "";
        }
    }

    /**
     * Follows the same path at channel index 1. The size() > 1 check guards that index, so a
     * method with only one channel returns "".
     */
    public String getSecondAssertionId() {
        if(data!=null && data.control_flow != null && !data.control_flow.isEmpty() && data.control_flow.get(0) != null &&
                data.control_flow.get(0).methods != null && !data.control_flow.get(0).methods.isEmpty() && data.control_flow.get(0).methods.get(0) != null &&
                data.control_flow.get(0).methods.get(0).channels != null && data.control_flow.get(0).methods.get(0).channels.size() > 1 && data.control_flow.get(0).methods.get(0).channels.get(1) != null){

            return data.control_flow.get(0).methods.get(0).channels.get(1).assertion_id;
        }else{
            return "";
        }
    }

    /**
     * Gives "" only when data is absent; a data object without a challenge key returns null.
     */
    public String getChallenge() {
        return data != null ? data.challenge : "";
    }

    public boolean isAssertionsComplete() {
        return data != null && data.assertions_complete;
    }

    /**
     * False when data or its nested data block is missing, so an absent lock block reads as
     * unlocked.
     */
    public boolean isLocked() {
        return data != null && data.data != null && data.data.locked;
    }
    /**
     * wrong_inputs_left is an Integer, so a missing count stays null and yields false. A count of
     * 0 yields true and 2 yields false.
     */
    public boolean isNoInputsLeft() {
        return data != null && data.data != null && data.data.wrong_inputs_left != null && data.data.wrong_inputs_left == 0;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Reads only the first header; a header without session_id returns null rather than "".
     */
    public String getSessionId() {
        return headers != null && !headers.isEmpty() && headers.get(0) != null ? headers.get(0).getSessionId() : "";
    }

    public class HeadersBean {
        @Keep
        @SerializedName("type")
        public String type;
        @Keep
        @SerializedName("session_id")
        public String session_id;

        public String getSessionId() {
            return session_id;
        }
    }

    public class DataBean {
        @Keep
        @SerializedName("challenge")
        public String challenge;
        @Keep
        @SerializedName("assertions_complete")
        public boolean assertions_complete;
        @Keep
        @SerializedName("control_flow")
        public List<ControlFlowBean> control_flow;
        /**
         * Nested data block holding lock state, read by isLocked and isNoInputsLeft; its type
         * DataEntity is private to DataBean.
         */
        @Keep
        @SerializedName("data")
        public DataEntity data;
        @Keep
        @SerializedName("state")
        public String state;
        /**
         * The token is read through DataBean.getToken; no top-level accessor exposes it.
         */
        @Keep
        @SerializedName("token")
        public String token;

        public String getToken() {
            return token;
        }

        private class DataEntity {
            @Keep
            @SerializedName("locked")
            public boolean locked;
            @Keep
            @SerializedName("lock_reason")
            public String lock_reason;
            @Keep
            @SerializedName("wrong_inputs_left")
            public Integer wrong_inputs_left;
        }

        /**
         * A step has its own type and assertion_id, but the accessors above take assertion ids
         * from its methods' channels, not from the step.
         */
        public class ControlFlowBean {
            @Keep
            @SerializedName("type")
            public String type;
            @Keep
            @SerializedName("assertion_id")
            public String assertion_id;
            @Keep
            @SerializedName("methods")
            public List<MethodsBean> methods;
            @Keep
            @SerializedName("options")
            public OptionsBean options;

            public class MethodsBean {
                @Keep
                @SerializedName("type")
                public String type;
                @Keep
                @SerializedName("assertion_id")
                public String assertion_id;
                @Keep
                @SerializedName("state")
                public String state;
                /**
                 * last_used is parsed as a long but not interpreted anywhere in this class.
                 */
                @Keep
                @SerializedName("last_used")
                public long last_used;
                @Keep
                @SerializedName("expired")
                public boolean expired;
                @Keep
                @SerializedName("channels")
                public List<ChannelsBean> channels;
                @Keep
                @SerializedName("locked")
                public boolean locked;
                /**
                 * This is a primitive int, so a missing key reads 0, unlike the Integer count in
                 * DataEntity, which stays null.
                 */
                @Keep
                @SerializedName("wrong_inputs_left")
                public int wrong_inputs_left;
                @Keep
                @SerializedName("status")
                public String status;

                public class ChannelsBean {
                    @Keep
                    @SerializedName("type")
                    public String type;
                    @Keep
                    @SerializedName("assertion_id")
                    public String assertion_id;
                    @Keep
                    @SerializedName("user_id")
                    public String user_id;
                    @Keep
                    @SerializedName("from")
                    public String from;
                    @Keep
                    @SerializedName("target")
                    public String target;
                    @Keep
                    @SerializedName("targets")
                    public TargetsBean targets;
                    @Keep
                    @SerializedName("language")
                    public String language;
                    @Keep
                    @SerializedName("text")
                    public String text;

                    /**
                     * Maps the JSON key "1", which cannot be a Java field name, onto firstTarget.
                     */
                    public class TargetsBean {
                        @Keep
                        @SerializedName("1")
                        public String firstTarget;
                    }
                }
            }

            /**
             * Options for a step; they are parsed, but no method in this class reads them.
             */
            public class OptionsBean {
                @Keep
                @SerializedName("start_with")
                public String start_with;
                @Keep
                @SerializedName("start_in_menu")
                public boolean start_in_menu;
                @Keep
                @SerializedName("update_default")
                public boolean update_default;
            }
        }
    }

}
