/*
 * Parcelable bundle of display settings for a document-scanning overlay: colors, stroke and corner
 * geometry, timings, messages, icons and button text, all public and mutable with defaults. The
 * Parcel constructor and writeToParcel move every field in one fixed order, and the three nested
 * enums parcel themselves as ordinals. An instance crosses Activity or process boundaries intact
 * only while both sides agree on that field order and on each enum's constant order.
 */
package app.annotation;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import core.ui.style.TextStyle;
import nornemex.hybridocr.R;

public class Annotation implements Parcelable {

    /**
     * Parceled as its ordinal, so LEFT is 0 and RIGHT 1; inserting or reordering constants changes
     * how parcels that were already written decode.
     */
    public enum Side implements Parcelable {
        LEFT, RIGHT;
        public static final Parcelable.Creator<Side> CREATOR = new SideCreator();
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    public Side side = Side.RIGHT;
    public boolean visible = true;
    public Bitmap bitmap;
    /**
     * Color fields here and below default to R.color resource IDs rather than packed ARGB values;
     * the parcel carries only the int, so a consumer must know which kind was stored.
     */
    public int backgroundColor = R.color.snWhite;

    public Side getSide() {
        return side;
    }



    public enum BoxStyle implements Parcelable {
        /**
         * RECTANGLE parcels as 0 and CORNERS as 1, and BoxStyleCreator reads them back by indexing
         * values().
         */
        RECTANGLE, CORNERS;
        public static final Parcelable.Creator<BoxStyle> CREATOR = new BoxStyleCreator();
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    public int color = R.color.snWhite;

    /**
     * One of two separate timing defaults: 1250 ms here and timeoutMillis below at 2000 ms;
     * neither has a range check.
     */
    public long durationMillis = 1250;
    public BoxStyle shape = BoxStyle.RECTANGLE;
    public float strokeWidth = 3f;

    public float radius = 75f;

    public int okColor = R.color.snOCRGreen;
    public int errorColor = R.color.snOCRRed;
    public int errorBorderColor = R.color.snOCRRed;

    public Paint.Join joinStyle = Paint.Join.ROUND;
    public Paint.Cap capStyle = Paint.Cap.ROUND;
    public float textSize = 14f;

    /**
     * Default on-screen strings are hard-coded here rather than taken from resources; callers may
     * overwrite them before parceling, and a null string comes back as null because Parcel strings
     * accept null.
     */
    public String scanningMessage = "סורק תעודה...";
    public String placementMessage = "מקם תעודה במסגרת";
    public String outOfFrameMessage = "התעודה לא במסגרת";
    public int timeoutMillis = 2000;

    public TextStyle titleIcon;
    public int textColor = R.color.snWhite;

    public int highlightColor = R.color.snOCRGreen;
    public int strokeColor = R.color.snOCRRed;
    public int innerColor = R.color.snOCRRed;
    public int haloColor = R.color.snWhite;
    public float opacity = 1.f;
    public int shadowColor;

    public int padding = 60;
    public int iconColor = R.color.snWhite;

    public float iconSize = 27f;

    public String instructionText = "יש לסובב המכשיר למצב אופקי";
    public TextStyle buttonIcon;
    public int labelColor = R.color.snBlack;

    public String buttonText = "הבנתי";
    public int buttonColor = R.color.snButtonBlue;
    public int buttonTextColor = R.color.snWhite;
    public TextStyle footerIcon;

    public float cornerRadius = 10.f;

    public enum ArrowStyle implements Parcelable {
        /**
         * Three constants, parceled by ordinal 0 to 2 like the other nested enums.
         */
        ARROW_HEAD, ARROW_HEAD_AND_TAIL, X;
        public static final Parcelable.Creator<ArrowStyle> CREATOR = new AbortReasonParcelCreator();
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    public ArrowStyle arrowStyle = ArrowStyle.ARROW_HEAD;

    /**
     * Leaves every field at its declared default.
     */
    public Annotation() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch in order or type,
     * for example an int read where a float was written, shifts every later field. Nullable
     * objects such as the bitmap, the three TextStyle icons and the enums come back as null when
     * they were written as null.
     */
    public Annotation(Parcel in) {
        arrowStyle = in.readParcelable(ArrowStyle.class.getClassLoader());
        side = in.readParcelable(Side.class.getClassLoader());
        this.color = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        this.visible = in.readByte() != 0;
        this.backgroundColor = in.readInt();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.durationMillis = in.readLong();
        this.shape = in.readParcelable(BoxStyle.class.getClassLoader());
        this.strokeWidth = in.readFloat();
        this.radius = in.readFloat();
        this.okColor = in.readInt();
        this.errorColor = in.readInt();
        this.errorBorderColor = in.readInt();
        // Paint.Join and Paint.Cap are Java enums and therefore Serializable, so they travel
        // through readSerializable and writeSerializable instead of as an ordinal.
        this.joinStyle = (Paint.Join) in.readSerializable();
        this.capStyle = (Paint.Cap) in.readSerializable();
        this.textSize = in.readFloat();
        this.scanningMessage = in.readString();
        this.placementMessage = in.readString();
        this.outOfFrameMessage = in.readString();
        this.timeoutMillis = in.readInt();
        this.titleIcon = in.readParcelable(TextStyle.class.getClassLoader());
        this.textColor = in.readInt();

        this.highlightColor = in.readInt();
        this.strokeColor = in.readInt();
        this.innerColor = in.readInt();
        this.haloColor = in.readInt();
        this.opacity = in.readFloat();
        this.shadowColor = in.readInt();

        this.padding = in.readInt();
        this.iconColor = in.readInt();
        this.iconSize = in.readFloat();

        this.instructionText = in.readString();
        this.buttonIcon = in.readParcelable(TextStyle.class.getClassLoader());
        this.labelColor = in.readInt();

        this.buttonText = in.readString();
        this.buttonColor = in.readInt();
        this.buttonTextColor = in.readInt();

        this.footerIcon = in.readParcelable(TextStyle.class.getClassLoader());
        this.cornerRadius = in.readFloat();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain getters expose only some fields; the rest are read directly as public fields.
     */
    public TextStyle getFooterIcon() {
        return footerIcon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public TextStyle getButtonIcon() {
        return buttonIcon;
    }

    public String getInstructionText() {
        return instructionText;
    }

    public int getOkColor() {
        return okColor;
    }

    public int getErrorBorderColor() {
        return errorBorderColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public TextStyle getTitleIcon() {
        return titleIcon;
    }

    public String getScanningMessage() {
        return scanningMessage;
    }

    public String getOutOfFrameMessage() {
        return outOfFrameMessage;
    }

    /**
     * Mirror of the Parcel constructor; a new field needs its write appended here and its matching
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(arrowStyle, flags);
        dest.writeParcelable(side, flags);
        dest.writeInt(this.color);
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeInt(this.backgroundColor);
        // writeParcelable accepts null, so no bitmap has to be set before parceling.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeLong(this.durationMillis);
        dest.writeParcelable(this.shape, flags);
        dest.writeFloat(this.strokeWidth);
        dest.writeFloat(this.radius);
        dest.writeInt(this.okColor);
        dest.writeInt(this.errorColor);
        dest.writeInt(this.errorBorderColor);
        dest.writeSerializable(this.joinStyle);
        dest.writeSerializable(this.capStyle);
        dest.writeFloat(this.textSize);
        dest.writeString(this.scanningMessage);
        dest.writeString(this.placementMessage);
        dest.writeString(this.outOfFrameMessage);
        dest.writeInt(this.timeoutMillis);
        dest.writeParcelable(this.titleIcon, flags);
        dest.writeInt(this.textColor);

        dest.writeInt(this.highlightColor);
        dest.writeInt(this.strokeColor);
        dest.writeInt(this.innerColor);
        dest.writeInt(this.haloColor);
        dest.writeFloat(this.opacity);
        dest.writeInt(this.shadowColor);

        dest.writeInt(this.padding);
        dest.writeInt(this.iconColor);
        dest.writeFloat(this.iconSize);

        dest.writeString(this.instructionText);

        dest.writeParcelable(this.buttonIcon, flags);
        dest.writeInt(this.labelColor);

        dest.writeString(this.buttonText);
        dest.writeInt(this.buttonColor);
        dest.writeInt(this.buttonTextColor);

        dest.writeParcelable(this.footerIcon, flags);
        dest.writeFloat(this.cornerRadius);
    }


    public static final Parcelable.Creator<Annotation> CREATOR = new NotificationParcelCreator();
}
