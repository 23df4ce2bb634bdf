/*
 * Holds the look and text of the liveness overlay and carries them between components as a
 * Parcelable. The no-argument constructor fills in defaults, while the Parcel constructor and
 * writeToParcel move every field in one fixed order, so the two must change together. Each nested
 * enum parcels itself as its ordinal and is read back by its own creator, and Margin parcels its
 * two ints the same way.
 */
package app.liveness.web;

import core.ui.style.TextStyle;

import android.os.Parcel;
import android.os.Parcelable;

import scanovate.hybridliveness.R;

public class OverlayConfig implements Parcelable {

    /**
     * Written as the ordinal alone, so the values() index in MarkerShapeCreator must match this
     * constant order.
     */
    public enum MarkerShape implements Parcelable {
        ARROW,
        TRIANGLE;

        public static final Creator<MarkerShape> CREATOR = new MarkerShapeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    public enum HeadStyle implements Parcelable {
        HEAD,
        HEAD_AND_TAIL;

        public static final Creator<HeadStyle> CREATOR = new HeadStyleCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    public enum HorizontalPosition implements Parcelable {
        LEFT,
        RIGHT;

        /**
         * Like the other enums, it is written as its ordinal, so its creator must read that int
         * back.
         */
        public static final Creator<HorizontalPosition> CREATOR = new EnumParcelCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    public enum VerticalPosition implements Parcelable {
        TOP,
        BOTTOM;

        public static final Parcelable.Creator<VerticalPosition> CREATOR = new VerticalPositionCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    /**
     * The no-argument constructor does not set it, so it starts false; useBackCamera also starts
     * false.
     */
    public boolean showHints;
    public MarkerShape shape;
    public HeadStyle headStyle;
    public HorizontalPosition horizontalPosition;
    public VerticalPosition verticalPosition;
    public Margin margin;
    public boolean useBackCamera;
    /**
     * Stays null unless assigned; writeParcelable and readParcelable carry a null through the
     * parcel as null.
     */
    public TextStyle toastStyle;
    /**
     * The defaults for these six color fields are R.color resource IDs, not packed color values.
     */
    public int textColor;
    public int accentColor;
    public int borderColor;
    public int hintColor;
    public int errorColor;
    public int successColor;

    public String centerFacePrompt;
    /**
     * TargetUpdateListener copies this hint into centerFacePrompt on each target update.
     */
    public String getCenterFaceHint() {
        return centerFaceHint;
    }
    public String getProcessingMessage() {
        return processingMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String centerFaceHint;
    public String noBackgroundFacesPrompt;
    public String tooClosePrompt;
    public String tooFarPrompt;
    public String tiltLeftPrompt;
    public String tiltRightPrompt;
    public String faceCenterPrompt;
    public String processingMessage;
    public String successMessage;

    public OverlayConfig() {
        shape = MarkerShape.ARROW;
        headStyle = HeadStyle.HEAD;
        horizontalPosition = HorizontalPosition.RIGHT;
        verticalPosition = VerticalPosition.TOP;
        // The default margin is 0 horizontally and 20 vertically.
        margin = new Margin(0, 20);
        textColor = R.color.snWhite;
        accentColor = R.color.snDefaultLiveness;
        borderColor = R.color.snWhite;
        hintColor = R.color.snDefaultLiveness;

        // The chained assignment gives error and success the same white default.
        errorColor = successColor = R.color.snWhite;


        // centerFacePrompt and faceCenterPrompt start with identical text.
        centerFacePrompt = "יש לכוון את המכשיר מול הפנים";
        centerFaceHint = "יש לכוון את המכשיר מול חזית הפנים";
        noBackgroundFacesPrompt = "יש לוודא שאין עוד פנים ברקע";
        tooClosePrompt = "קרוב מדי";
        tooFarPrompt = "רחוק מדי";
        tiltLeftPrompt = "יש להטות את הראש מעט שמאלה";
        tiltRightPrompt = "יש להטות את הראש מעט ימינה";
        faceCenterPrompt = "יש לכוון את המכשיר מול הפנים";

        // The newline splits the processing message over two lines.
        processingMessage = "מעבד... \n יש להמתין";
        successMessage = "מעולה! סיימנו";


    }

      /**
       * Reads fields in exactly the order writeToParcel writes them: a byte, five parcelables, a
       * byte, one parcelable, six ints and ten strings; any mismatch shifts every later field.
       */
      public OverlayConfig(Parcel src) {

        // A boolean comes back true for any non-zero byte, matching the 1 or 0 that writeToParcel
        // writes.
        showHints = src.readByte() != 0;
        // readParcelable uses the given class loader to find each type's CREATOR, so every nested
        // enum needs its creator field.
        shape = src.readParcelable(OverlayConfig.MarkerShape.class.getClassLoader());
        headStyle = src.readParcelable(HeadStyle.class.getClassLoader());
        horizontalPosition = src.readParcelable(HorizontalPosition.class.getClassLoader());
        verticalPosition = src.readParcelable(VerticalPosition.class.getClassLoader());
        margin = src.readParcelable(Margin.class.getClassLoader());
        useBackCamera = src.readByte() != 0;
        toastStyle = src.readParcelable(TextStyle.class.getClassLoader());

        textColor = src.readInt();
        accentColor = src.readInt();
        borderColor = src.readInt();
        hintColor = src.readInt();
        errorColor = src.readInt();
        successColor = src.readInt();

        centerFacePrompt = src.readString();
        centerFaceHint = src.readString();
        noBackgroundFacesPrompt = src.readString();
        tooClosePrompt = src.readString();
        tooFarPrompt = src.readString();
        tiltLeftPrompt = src.readString();
        tiltRightPrompt = src.readString();
        faceCenterPrompt = src.readString();
        processingMessage = src.readString();
        successMessage = src.readString();
    }

    public static final Parcelable.Creator<OverlayConfig> CREATOR = new OverlayConfigCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showHints ? 1 : 0));
        dest.writeParcelable(shape, flags);
        dest.writeParcelable(headStyle, flags);
        dest.writeParcelable(horizontalPosition, flags);
        dest.writeParcelable(verticalPosition, flags);
        dest.writeParcelable(margin, flags);
        dest.writeByte((byte) (useBackCamera ? 1 : 0));
        dest.writeParcelable(toastStyle, flags);
        dest.writeInt(textColor);
        dest.writeInt(accentColor);
        dest.writeInt(borderColor);
        dest.writeInt(hintColor);
        dest.writeInt(errorColor);
        dest.writeInt(successColor);

        dest.writeString(centerFacePrompt);
        dest.writeString(centerFaceHint);
        dest.writeString(noBackgroundFacesPrompt);
        dest.writeString(tooClosePrompt);
        dest.writeString(tooFarPrompt);
        dest.writeString(tiltLeftPrompt);
        dest.writeString(tiltRightPrompt);
        dest.writeString(faceCenterPrompt);
        dest.writeString(processingMessage);
        dest.writeString(successMessage);
    }

    /**
     * Margin parcels horizontal and then vertical as plain ints, and its Parcel constructor reads
     * them back in that order.
     */
    public static class Margin implements Parcelable {
        public int horizontal;
        public int vertical;

        public Margin(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        public Margin(Parcel src){
            horizontal = src.readInt();
            vertical = src.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(horizontal);
            dest.writeInt(vertical);
        }

        public static final Parcelable.Creator<Margin> CREATOR = new MarginCreator();
    }
}
