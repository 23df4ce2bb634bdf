/*
 * Turns a cheque response into images. The front and back fields of ChequeMessage hold Base64
 * text, which the getters decode into Bitmaps on each call.
 */
package com.evnenix.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ChequeData extends BaseResponseData<ChequeData.ChequeMessage> {

    @Override
    public void postProcess() {

    }

    /**
     * Returns null when the field is absent. BitmapFactory also returns null when the decoded
     * bytes are not an image, and Base64.decode throws IllegalArgumentException on malformed text.
     */
    public Bitmap getFrontBitmap() {
        String frontEncoded = ChequeMessage.getFront(message);
        if (frontEncoded == null) {
            return null;
        }
        byte[] data = Base64.decode(frontEncoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Works like getFrontBitmap but reads the back field. Each call decodes afresh and allocates a
     * new Bitmap.
     */
    public Bitmap getBackBitmap() {
        String frontEncoded = ChequeMessage.getBack(message);
        if (frontEncoded == null) {
            return null;
        }
        byte[] data = Base64.decode(frontEncoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    class ChequeMessage extends BaseMessageEntity {
        public String sum;
        public String front;
        public String back;

        public static String getFront(ChequeMessage msg) {
            return msg.front;
        }

        public static String getBack(ChequeMessage msg) {
            return msg.back;
        }
    }
}
