package app.liveness.web;

import io.socket.emitter.Emitter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import sydedor.core.common.SNByteArray;
import sydedor.core.common.SNUtils;

public class FaceImageListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public FaceImageListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        // Expects a Base64 string as the first argument. If the bytes
        // are not a decodable image, decodeByteArray returns null.
        byte[] decode = Base64.decode((String) objects[0], Base64.DEFAULT);
        Bitmap cropped = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        SNByteArray frame = SNUtils.toByteArray(cropped);
        // emitter must already be set on owner.
        LivenessWebProcessor.getEmitter(owner).setJavaFaceArray(frame.data, frame.width, frame.height);
        LivenessWebProcessor.logEvent(owner, objects, LivenessEvent.ON_FACE_IMAGE);
    }
}
