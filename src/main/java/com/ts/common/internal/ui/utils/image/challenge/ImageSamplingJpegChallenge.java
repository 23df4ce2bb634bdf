package com.ts.common.internal.ui.utils.image.challenge;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * This class defines a challenge API for sending an acquired image sample of a variable size.
 * The API allows for specification of the sample size in terms of a fixed pixel size, or determined by a desired real-life size of an image.
 */
public class ImageSamplingJpegChallenge extends ImageSamplingSimpleSampleChallenge {
	public static final String TAG = Log.getLogTag(ImageSamplingJpegChallenge.class);

	public static final String sType = "jpeg";
	public int width;

	public int height;

	public float objectWidth;
	public int scaleToSize;


	/**
	 * Register this class as a handler of sampling challenge.
	 */
	public static void registerChallenge() {
		ImageSamplingSampleChallenge.registerChallengeClass(sType, ImageSamplingJpegChallenge.class);
	}

	/**
	 * Create a new RGB jpeg solicitation with a JSON challenge.
	 *
	 * @param json a JSON object representing an image sampling challenge.
	 */
	public ImageSamplingJpegChallenge(JsonObject json) {
		super(json);

		JsonObject size = json.getAsJsonObject("size");

		if (size == null) {
			throw new JsonSyntaxException("Expecting size specification in challenge");
		}

		// When object_width is present, the size is physical and width and height stay 0;
		// otherwise both width and height must be present.
		if (size.get("object_width") != null) {
			objectWidth = size.get("object_width").getAsFloat();
		} else {
			width = size.get("width").getAsInt();
			height = size.get("height").getAsInt();
		}

		// by default resample input image to size 250x?
		scaleToSize = (size.get("scale_to") != null) ? size.get("scale_to").getAsInt() : 250;
	}

	/**
	 * Sample image height
	 * May be 0 if objectWidth is greater than zero.
	 *
	 * @return image height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param sample   rgba source sample.
	 * @param features {@see ImageSamplerView} for description of supported features.
	 * @return promise to return byte[] containing a jpeg encoded rgb sample.
	 */
	@Override
	public ObservableFuture<byte[]> getResponseFromSampleWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features) {
		// The buffer is rotated by 270 degrees, so the bitmap swaps the sample's dimensions: a
		// 640x480 sample becomes a 480x640 bitmap.
		byte[] rgba = sample.createRgbaBufferWith270DegreesRotation();

		Bitmap bitmap = Bitmap.createBitmap(sample.getHeight(), sample.getWidth(), Bitmap.Config.ARGB_8888);

		bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));

		Matrix matrix = new Matrix();

		// A scale_to of 0 skips resampling and encodes the bitmap at full size.
		if (scaleToSize != 0) {
			// The shorter side is scaled to scaleToSize and the aspect ratio is kept. With 640x480
			// and 250, the factor is 250/480, about 0.52, giving about 250x333. The factor exceeds
			// 1 when the shorter side is below scaleToSize.
			int origSize = sample.getWidth() < sample.getHeight() ? sample.getWidth() : sample.getHeight();
			float scaleFactor = (float) scaleToSize / origSize;
			matrix.postScale(scaleFactor, scaleFactor);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}

		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG quality.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
		byte[] compressed = blob.toByteArray();

		// Encoding happens on the calling thread, and the promise is completed here before it is
		// returned.
		PromiseFuture<byte[]> promise = new PromiseFuture<>();
		try {
			promise.complete(compressed);
		} catch (InterruptedException e) {
			Log.w(TAG, "image sampling completion interrupted", e);
		}
		return promise;
	}

	/**
	 * Get the type of this sampling challenge "jpeg"
	 *
	 * @return the string "jpeg"
	 */
	@Override
	public String getType() {
		return sType;
	}

	/**
	 * Image sample width
	 * May be 0 if objectWidth is greater than zero.
	 *
	 * @return image width
	 */
	public int getWidth() {
		return width;
	}

	@Override
	public void prepareViewForAcquisition(ImageSamplerView view) {
		// A nonzero objectWidth takes precedence over the pixel size. The superclass call comes
		// last, so constraints are added after the size is set.
		if (this.objectWidth != 0) {
			view.setRequestedObjectWidthInCm(this.objectWidth);
		} else {
			view.setRequestedSampleSize(this.getWidth(), this.getHeight());
		}
		super.prepareViewForAcquisition(view);
	}
}
