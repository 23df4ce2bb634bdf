package com.zenrivik.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a capture session hands back to the host (CaptureIntent.parseActivityResult): the paths
 * of the captured front and back images (in colour, and in grey and black and white when asked
 * for) and the MICR line read from the front. The original
 * image bytes of the last capture stay in originalFront and originalBack.
 */
public class SessionResultParams implements Parcelable {
    public static byte[] originalFront;
    public static byte[] originalBack;

    public String frontImagePath;
    public String backImagePath;
    public String grayFrontImagePath;
    public String grayBackImagePath;
    public String bwFrontImagePath;
    public String bwBackImagePath;
    public String ocrResult;
    public String ocrRawResult;

    public SessionResultParams() {
    }

    public SessionResultParams(Parcel in) {
        frontImagePath = in.readString();
        backImagePath = in.readString();
        ocrResult = in.readString();
        ocrRawResult = in.readString();
        grayFrontImagePath = in.readString();
        grayBackImagePath = in.readString();
        bwFrontImagePath = in.readString();
        bwBackImagePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(frontImagePath);
        dest.writeString(backImagePath);
        dest.writeString(ocrResult);
        dest.writeString(ocrRawResult);
        dest.writeString(grayFrontImagePath);
        dest.writeString(grayBackImagePath);
        dest.writeString(bwFrontImagePath);
        dest.writeString(bwBackImagePath);
    }

    public static final Parcelable.Creator<SessionResultParams> CREATOR = new Parcelable.Creator<SessionResultParams>() {
        @Override
        public SessionResultParams createFromParcel(Parcel source) {
            return new SessionResultParams(source);
        }

        @Override
        public SessionResultParams[] newArray(int size) {
            return new SessionResultParams[size];
        }
    };
}
