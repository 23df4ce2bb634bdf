/*
 * Models the error part of an open-account server reply and lets that error travel between Android
 * components as a Parcelable. Gson decodes it from JSON through the @SerializedName keys. The
 * nested types form a tree: an Error holds a list of Sections, each Sections holds a list of
 * Documents, and each Document holds a list of Comments. Each level writes its fields to a Parcel
 * in a fixed order and reads them back in that same order in its Parcel constructor. Child lists
 * are written and rebuilt through the child type's CREATOR.
 */
package com.ralvilix.data.open_account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.open_account.OpenAccountCommentsCreator;
import app.data.open_account.OpenAccountDocumentCreator;
import app.data.open_account.OpenAccountErrorCreator;
import app.data.open_account.OpenAccountSectionsCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Base for the open-account reply types; subclasses add their own JSON fields, and error stays
 * null unless the reply carried an "error" object or the int constructor built one.
 */
public class BaseOpenAccountResponseData
{
    @SerializedName("error")
    @Keep
    public Error error;

    public static class Error implements Parcelable
    {
        /**
         * The platform looks up this static CREATOR to rebuild an Error from a Parcel.
         */
        public static final Parcelable.Creator<BaseOpenAccountResponseData.Error> CREATOR = new OpenAccountErrorCreator();

        @SerializedName("errorCode")
        @Keep
        public int errorCode;

        @SerializedName("status")
        @Keep
        public int status;

        @SerializedName("action")
        @Keep
        public String action;

        /**
         * Written to a Parcel as a single byte, 1 for true and 0 for false.
         */
        @SerializedName("upload")
        @Keep
        public boolean upload;

        @SerializedName("text")
        @Keep
        public String text;

        @SerializedName("sections")
        @Keep
        public List<BaseOpenAccountResponseData.Error.Sections> sections;

        public int getErrorCode()
        {
            return errorCode;
        }

        /**
         * The only setter on Error; the int constructor of the outer class uses it to build an
         * error that carries just a code.
         */
        public void setErrorCode( int errorCode )
        {
            this.errorCode = errorCode;
        }

        public int getStatus()
        {
            return status;
        }

        public String getAction()
        {
            return action;
        }

        public String getText()
        {
            return text;
        }

        public List<BaseOpenAccountResponseData.Error.Sections> getSections()
        {
            return sections;
        }

        /**
         * Leaves every field at its default of 0, false or null; used when an Error is built in
         * code rather than from JSON or a Parcel.
         */
        public Error()
        {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field on one side but not the other shifts every later read onto the wrong
         * bytes.
         */
        public Error( Parcel parcel )
        {
            this.errorCode = parcel.readInt();
            this.status = parcel.readInt();
            this.action = parcel.readString();
            // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel stores
            // for upload.
            this.upload = parcel.readByte() != 0;
            this.text = parcel.readString();
            // Rebuilds the list through Sections.CREATOR; a list that was written as null comes
            // back as null, not as an empty list.
            this.sections = parcel.createTypedArrayList( BaseOpenAccountResponseData.Error.Sections.CREATOR );
        }

        /**
         * One titled group of documents with a note, nested inside an Error; it is parcelled along
         * with its parent.
         */
        public static class Sections implements Parcelable
        {
            public static final Parcelable.Creator<BaseOpenAccountResponseData.Error.Sections> CREATOR = new OpenAccountSectionsCreator();

            @SerializedName("title")
            @Keep
            public String title;

            @SerializedName("note")
            @Keep
            public String note;

            @SerializedName("documents")
            @Keep
            public List<BaseOpenAccountResponseData.Error.Sections.Document> documents;

            public String getTitle()
            {
                return title;
            }

            public String getNote()
            {
                return note;
            }

            public List<BaseOpenAccountResponseData.Error.Sections.Document> getDocuments()
            {
                return documents;
            }

            /**
             * A titled document that carries its own list of comments.
             */
            public static class Document implements Parcelable
            {
                public static final Parcelable.Creator<BaseOpenAccountResponseData.Error.Sections.Document> CREATOR = new OpenAccountDocumentCreator();

                @SerializedName("title")
                @Keep
                public String title;

                @SerializedName("comments")
                @Keep
                public List<BaseOpenAccountResponseData.Error.Sections.Document.Comments> comments;

                /**
                 * Mirrors writeToParcel below: the title comes first, then the comments list.
                 */
                public Document( Parcel parcel )
                {
                    this.title = parcel.readString();
                    this.comments = parcel.createTypedArrayList( BaseOpenAccountResponseData.Error.Sections.Document.Comments.CREATOR );
                }

                @Override
                public int describeContents()
                {
                    return 0;
                }

                public String getTitle()
                {
                    return title;
                }

                public List<BaseOpenAccountResponseData.Error.Sections.Document.Comments> getComments()
                {
                    return comments;
                }

                /**
                 * A comment split into a bold part and a plain part, each read and written as one
                 * string.
                 */
                public static class Comments implements Parcelable
                {
                    public static final Parcelable.Creator<BaseOpenAccountResponseData.Error.Sections.Document.Comments> CREATOR = new OpenAccountCommentsCreator();

                    @SerializedName("text_bold")
                    @Keep
                    public String text_bold;

                    @SerializedName("text")
                    @Keep
                    public String text;

                    public String getTextBold()
                    {
                        return text_bold;
                    }

                    public String getText()
                    {
                        return text;
                    }

                    /**
                     * Reads text_bold before text, the same order that writeToParcel uses.
                     */
                    public Comments( Parcel parcel )
                    {
                        this.text_bold = parcel.readString();
                        this.text = parcel.readString();
                    }

                    @Override
                    public int describeContents()
                    {
                        return 0;
                    }

                    @Override
                    public void writeToParcel( Parcel dest, int flags )
                    {
                        dest.writeString( this.text_bold );
                        dest.writeString( this.text );
                    }
                }

                /**
                 * Writes the title, then the typed comments list; each Comments entry writes
                 * itself through its own writeToParcel.
                 */
                @Override
                public void writeToParcel( Parcel dest, int flags )
                {
                    dest.writeString( this.title );
                    dest.writeTypedList( this.comments );
                }
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            /**
             * The order here (title, note, documents) must match the Parcel constructor below.
             */
            @Override
            public void writeToParcel( Parcel dest, int flags )
            {
                dest.writeString( this.title );
                dest.writeString( this.note );
                dest.writeTypedList( this.documents );
            }

            public Sections( Parcel parcel )
            {
                this.title = parcel.readString();
                this.note = parcel.readString();
                this.documents = parcel.createTypedArrayList( BaseOpenAccountResponseData.Error.Sections.Document.CREATOR );
            }
        }

        /**
         * Returns 0 because none of these types carry file descriptors.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes errorCode, status, action, upload, text and sections in that order. A null
         * sections list is written as a -1 length marker, which the Parcel constructor turns back
         * into null.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeInt( this.errorCode );
            dest.writeInt( this.status );
            dest.writeString( this.action );
            dest.writeByte( (byte) ( this.upload ? 1 : 0 ) );
            dest.writeString( this.text );
            dest.writeTypedList( this.sections );
        }
    }

    /**
     * Used by Gson and by subclasses; error stays null until it is set or decoded.
     */
    public BaseOpenAccountResponseData()
    {

    }

    /**
     * Builds a reply that carries only an error code. For example, passing 5 yields
     * error.errorCode 5, status 0 and upload false, with action, text and sections all null.
     */
    public BaseOpenAccountResponseData( int errorCode )
    {
        Error error = new Error();
        error.setErrorCode( errorCode );

        this.error = error;
    }

    public void setError( Error error )
    {
        this.error = error;
    }

    public Error getError()
    {
        return error;
    }

    public void reset()
    {
    }
}
