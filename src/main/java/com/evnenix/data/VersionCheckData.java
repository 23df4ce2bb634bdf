/*
 * Exposes a version-check reply held in an inner Message, through getters that read its fields
 * directly.
 */
package com.evnenix.data;

public class VersionCheckData extends BaseResponseData<VersionCheckData.Message> {

    public String getHeader() {
        return message.header;
    }
    public String getText() {
        return message.text;
    }
    public String getButtonText() {
        return message.buttonText;
    }
    public String getSecondButtonText() {
        return message.secondButtonText;
    }
    public boolean isLastVersion() {
        return message.isLastVersion;
    }
    public String getFibiPayActive(){return message.isFibiPayActive;}
    public boolean isSupported() {
        return message.isSupported;
    }

    /**
     * Defaults a missing isLastVersion to true. isLastVersion() unboxes the Boolean, so when the
     * field was absent it relies on this step having run.
     */
    @Override
    public void postProcess() {
        if (message.isLastVersion == null) {
            message.isLastVersion = true;
        }
    }

    /**
     * This is an inner class rather than a static one, so each Message belongs to an enclosing
     * VersionCheckData instance.
     */
    public class Message extends BaseMessageEntity {
        public String header;
        public String text;
        public String buttonText;
        public String secondButtonText;
        public Boolean isLastVersion;
        public String isFibiPayActive;
        public boolean isSupported;
    }
}
