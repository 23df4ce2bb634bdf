package app.loader;

import app.crypto2.EncodedText;
import app.drawable.ResourceLoader;
import app.token.Tokenizable;

public interface ModelLoader<Type extends EncodedText, Source extends Tokenizable, Decoder extends ResourceLoader<ObjRes>, ObjRes> {

}
