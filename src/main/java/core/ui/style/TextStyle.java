package core.ui.style;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text style of the scan screen's options: a size in sp (0 keeps the view's) and a font
 * resource (0 keeps the view's typeface). It travels inside the parcelled options.
 */
public class TextStyle implements Parcelable {
    public float textSize;
    public int fontResId;

    public TextStyle(float textSize, int fontResId) {
        this.textSize = textSize;
        this.fontResId = fontResId;
    }

    public TextStyle(Parcel in) {
        textSize = in.readFloat();
        fontResId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(textSize);
        dest.writeInt(fontResId);
    }

    public static final Parcelable.Creator<TextStyle> CREATOR = new Parcelable.Creator<TextStyle>() {
        @Override
        public TextStyle createFromParcel(Parcel source) {
            return new TextStyle(source);
        }

        @Override
        public TextStyle[] newArray(int size) {
            return new TextStyle[size];
        }
    };
}
