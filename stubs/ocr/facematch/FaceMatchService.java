package ocr.facematch;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import scan.sdk.engine.ImageFrames;

/**
 * STAND-IN for the absent face matching engine. It does not compare the faces: the verdict for
 * the stand-in camera's image comes from that image's text sidecar (ImageFrames.sidecar()), key
 * face_match_score (0 to 1). It answers as the engine does, with the JSON {"success": .., "score":
 * ..}; success is false when there is no score or no images.
 */
public class FaceMatchService {
    public static final FaceMatchService instance = new FaceMatchService();

    public String match(Bitmap face, Bitmap document) {
        JSONObject result = new JSONObject();
        try {
            Properties fields = ImageFrames.sidecar();
            String score = fields.getProperty("face_match_score");
            boolean success = face != null && document != null && score != null;
            result.put("success", success);
            result.put("score", success ? Double.parseDouble(score) : 0d);
        } catch (IOException | JSONException | NumberFormatException e) {
            return "{\"success\":false,\"score\":0}";
        }
        return result.toString();
    }
}
