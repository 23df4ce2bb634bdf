/*
 * Wraps a Token built from a URL and serves it as a drawable through the DiskCache singleton,
 * which calls back into getModel, getDecoder and getDataType to build the cache name, decode the
 * cached file and check the decoded type. decodeString restores the text pieces that toString
 * joins.
 */
package app.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import app.crypto2.EncodedText;
import app.crypto2.StringDecryptor;
import app.drawable.DrawableLoader;
import app.drawable.ResourceLoader;
import app.token.Token;
import app.token.Tokenizable;
import lib.util.array.copy.ArrayRotator;

/**
 * Loads drawable images from token.
 */
public final class DrawableRequest implements ModelLoader<StringDecryptor, Token, DrawableLoader, Drawable> {

    /** Container of the location where the drawable can be resolved. */
    public final Token model;

    /** Amount subtracted from every decoded character. */
    public static int offset = 31;

    /**
     * Constructor.
     *
     * @param url location where the drawable can be resolved
     */
    public DrawableRequest(String url) {
        this.model = new Token(url);
    }

    public static String decodeString(int length, int rotation, String data, boolean closure, int multiplier) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] output = new char[length];
        for (int i = 0; i < length; i++)
        {
            // Net shift per char is multiplier minus offset, with char wrap-around; with
            // multiplier 132 and offset 31, 'A' (65) becomes 166. The data must hold at least
            // length chars.
            output[i] = (char) (input[i] + multiplier);
            output[i] -= offset;
        }
        if (rotation > 0)
        {
            char[] protoResult = new char[length];
            ArrayRotator.rotate(output, 0, protoResult, 0, length, length, rotation, protoResult, 0, output, rotation, protoResult, rotation, output, 0);
        }
        char[] result;
        // When closure is set, output is read back to front, so "abc" becomes "cba".
        if (closure)
        {
            // Reverse the decoded characters.
            result = new char[length];
            for (int i = 0; i < length; i++)
            {
                result[i] = output[length - i - 1];
            }
        }
        else
        {
            result = output;
        }
        return new String(result);
    }

    @Override
    public final Drawable loadDrawable(Context context) {
        try
        {
            // getCached first loads the cache file into memory; a missing file or a wrong decoded
            // type raises CacheException, reported here as null, and an undecodable file also
            // returns null.
            return DiskCache.getInstance().getCached(context, this);
        }
        catch (CacheException e) {
            return null;
        }
    }

    @Override
    public final Tokenizable getModel() {
        return model;
    }

    @Override
    public final ResourceLoader getDecoder() {
        // DiskCache uses this decoder to load the cache file and to check the type of the cached
        // object.
        return DrawableLoader.INSTANCE;
    }

    @Override
    public final EncodedText getDataType() {
        // Its label forms part of the name under which DiskCache stores this request.
        return StringDecryptor.INSTANCE;
    }

    @Override
    public final String toString() {
        String s = decodeString(30, 14, "", false, 132).intern() + StringDecryptor.INSTANCE.toString() + decodeString(12, 5, "", false, 121).intern() + model.toString() + decodeString(13, 1, "", false, 119).intern() + DrawableLoader.INSTANCE.toString() + "";
        return s;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        if (o != null && getClass() == o.getClass())
        {
            DrawableRequest imageRequest = (DrawableRequest) o;
            // Equality depends only on the token, not on decoder or data type.
            boolean b = Objects.equals(model, imageRequest.model);
            return b;
        }
        return false;
    }
}
