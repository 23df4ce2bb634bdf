/*
 * Declares an object that produces a result of type ObjRes for a Context and exposes its model,
 * decoder and data type.
 */
package app.loader;

import android.content.Context;

import app.crypto2.EncodedText;
import app.drawable.ResourceLoader;
import app.token.Tokenizable;

public interface ModelLoader<Type extends EncodedText, Source extends Tokenizable, Decoder extends ResourceLoader<ObjRes>, ObjRes> {

    ObjRes loadDrawable(Context context);

    Tokenizable getModel();

    ResourceLoader getDecoder();

    EncodedText getDataType();

}
