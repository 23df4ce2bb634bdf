/*
 * Shows a live camera preview inside a view group, crops each preview frame to a live rectangle
 * mapped into camera sample space, and runs the registered acquisition constraints on that crop to
 * extract features, validate it and collect detection hints. startSampling opens the camera, picks
 * a preview size, builds the sample-to-view matrices and adds a TextureView plus an overlay child.
 * From then on, each preview frame goes through processPreviewFrame, which publishes the newest
 * frame, features and hints under the view's own monitor for the overlay to draw. A valid frame
 * starts the Hourglass countdown while acquisition is enabled, and an invalid frame cancels it. If
 * the countdown finishes with detection still valid, sampling ends, the last raw frame becomes a
 * still bitmap, and listeners receive the cropped sample on the UI thread. The matrices stay unset
 * until startSampling has read a preview size, and setLiveRect casts the parent to RelativeLayout
 * to add the hourglass.
 */
package com.ts.common.internal.ui.utils.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciator;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciator.Placement;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciatorProviderConstraint;
import com.ts.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImageSamplerView extends ViewGroup
{
   /**
    * Holds one camera frame as a byte buffer plus its pixel size. The view treats the buffer as
    * NV21: a full-resolution Y plane followed by interleaved V/U bytes at half resolution in both
    * directions.
    */
   public static class Sample
   {
      public Sample(byte[] buffer, int width, int height)
      {
         this.buffer = buffer;
         this.width = width;
         this.height = height;
      }

      // Converts the NV21 buffer to RGBA while rotating the image by 270 degrees
      public byte[] createRgbaBufferWith270DegreesRotation()
      {
         final int iw = width;
         final int ih = height;
         final byte[] input = getBuffer();

         final int frameSize = iw * ih;
         // The output image is ih pixels wide and iw pixels tall at four bytes per pixel, so one
         // output row spans ih*4 bytes.
         final int outputRowStride = ih * 4;

         byte[] rgba = new byte[getHeight() * iw * 4];
         for (int j = 0, yp = 0; j < ih; j++)
         {
            // Input pixel (i, j) lands at output column j, row iw-1-i. In a 4x2 input, pixel (0,0)
            // goes to output (0,3) and pixel (3,1) goes to output (1,0).
            int pixelPos = (iw - 1) * outputRowStride + j * 4;
            // Chroma starts after the iw*ih luma bytes, and one chroma row of iw bytes serves two
            // luma rows, hence j/2.
            int uvp = frameSize + (j / 2) * iw;
            for (int i = 0; i < iw; i++)
            {
               // V comes before U in each chroma pair, and both are re-centred on zero by
               // subtracting 128.
               int y = 0xff & input[yp];
               int v = (0xff & input[uvp]) - 128;
               int u = (0xff & input[uvp + 1]) - 128;

               // These are fixed-point factors scaled by 256: 351/256 is about 1.37, so y=100 and
               // v=50 give r = 100 + (17550 >> 8) = 168. The shift binds looser than + and *, so
               // the whole sum is shifted.
               int r = y + (v * 351 >> 8);
               int g = y - (v * 179 + u * 86 >> 8);
               int b = y + (u * 443 >> 8);

               // Each channel is clamped to 0..255 before it is stored, because the sums can
               // overshoot; for example, y=250 and v=50 give r=318.
               if (r > 255)
                  r = 255;
               else
                  if (r < 0)
                     r = 0;
               rgba[pixelPos] = (byte) (r & 0xff);
               if (g > 255)
                  g = 255;
               else
                  if (g < 0)
                     g = 0;
               rgba[1 + pixelPos] = (byte) (g & 0xff);
               if (b > 255)
                  b = 255;
               else
                  if (b < 0)
                     b = 0;
               rgba[2 + pixelPos] = (byte) (b & 0xff);
               rgba[3 + pixelPos] = (byte) 0xff; // alpha always 255 (opaque)

               // Stepping back one output row moves up the output column for the next input pixel.
               pixelPos -= outputRowStride;
               yp++;
               // One V/U pair serves two neighbouring pixels, so the chroma index advances after
               // every second pixel. The test uses the running index yp, which lines up with
               // column pairs when iw is even.
               if ((yp & 1) == 0)
               {
                  uvp += 2;
               }
            }
         }

         return rgba;
      }

      public byte[] getBuffer()
      {
         return buffer;
      }

      public int getHeight()
      {
         return height;
      }

      public int getWidth()
      {
         return width;
      }

      public void setShowingConstraint(Boolean isShowingConstraint)
      {
         this.isShowingConstraint = isShowingConstraint;
      }

      public byte[]  buffer;
      public final int width;
      public final int height;

      /**
       * A null value makes Hourglass.visibility hide the bar; true or false selects the success or
       * the regular background.
       */
      public Boolean  isShowingConstraint = null;
   }

   /**
    * Both callbacks are delivered through post, so they run on the UI thread. The hints list is
    * the view's own list object, which later frames clear and refill, so its contents can change
    * after the callback returns.
    */
   public static interface Listener
   {
      void onSamplerViewCollected(Sample image, Map<String, Object> features);

      void onSamplerViewHintsChanged(List<Integer> detectionHints);
   }

   /**
    * Countdown indicator: a ProgressBar with hourglass drawables that fills over the detection
    * timeout and reports the end through OnTimerFinishedListener. isLoading is true only from
    * startTimer until the countdown finishes or is stopped.
    */
   public static class Hourglass
   {

      public interface OnTimerFinishedListener
      {
         void onTimerFinished();
      }

      /**
       * The constructor is private, so only the enclosing view creates one. The bar starts
       * invisible at zero progress, sized square from a dimension resource.
       */
      private Hourglass(Context context)
      {
         ivHourglassBg = new ProgressBar(context, null, android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal);
         ivSize = context.getResources().getDimensionPixelSize(R.dimen._TS_dimen_40);
         ivHourglassBg.setLayoutParams(new RelativeLayout.LayoutParams(ivSize, ivSize));
         ivHourglassBg.setProgressDrawable(context.getResources().getDrawable(R.drawable.ic_face_hourglass_progress_bar));
         ivHourglassBg.setBackground(context.getResources().getDrawable(R.drawable.ic_face_hourglass_regular));
         ivHourglassBg.setIndeterminate(false);
         ivHourglassBg.setProgress(0);
         ivHourglassBg.setVisibility(View.INVISIBLE);
      }

      public boolean isLoading()
      {
         return isLoading;
      }

      public void reset()
      {
         ivHourglassBg.setVisibility(View.INVISIBLE);
         ivHourglassBg.setProgress(0);
      }

      /**
       * Adds the bar to the layout once, centred on the live rect's top-right corner. With ivSize
       * 40 and a live rect of right=500, top=200, the margins become 480 and 180. Later calls do
       * nothing once the bar has a parent or a left margin of 1 or more, and a rect with right <=
       * 0 is ignored.
       */
      public void setMargin(Rect liveRect, RelativeLayout relativeLayout)
      {
         boolean setMargin = liveRect.right > 0 && ((RelativeLayout.LayoutParams) ivHourglassBg.getLayoutParams()).leftMargin < 1 &&
               ivHourglassBg.getParent() == null;
         if (setMargin)
         {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHourglassBg.getLayoutParams();
            params.leftMargin = liveRect.right - ivSize / 2;
            params.topMargin = liveRect.top - ivSize / 2;
            relativeLayout.addView(ivHourglassBg);
         }
      }

      public void startTimer(final int timeoutMillisec, final OnTimerFinishedListener listener)
      {
         // isLoading is set before the timer starts, so processPreviewFrame does not start a
         // second countdown on later valid frames.
         isLoading = true;
         Log.v(TAG, "startTimer() started timer");
         // Progress is counted in milliseconds, so the bar's maximum equals the timeout, and
         // secondary progress is set to full.
         ivHourglassBg.setMax(timeoutMillisec);
         ivHourglassBg.setSecondaryProgress(timeoutMillisec);
         final int FRACTTION = 3;
         final long INTERVAL_MILLIS = 50;

         // Ticks every 50 ms and calls onFinish once after timeoutMillisec, unless stopTimer
         // cancels it first.
         completionTimer = new CountDownTimer(timeoutMillisec, INTERVAL_MILLIS)
         {
            @Override
            public void onFinish()
            {
               Log.v(TAG, "startTimer() finished timer");
               ivHourglassBg.setProgress(ivHourglassBg.getMax());
               // Passing null hides the bar if it is showing.
               visibility(null);
               isLoading = false;
               // The listener runs before completionTimer is cleared, so a stopTimer call made
               // from inside it still finds the timer and resets the bar.
               listener.onTimerFinished();
               completionTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished)
            {
               // progress runs a few ticks ahead of the elapsed time
               int progressToSet = (int) (timeoutMillisec + INTERVAL_MILLIS * FRACTTION - millisUntilFinished);
               // With a 500 ms timeout, the first tick near 500 ms remaining sets 500 + 150 - 500
               // = 150, so the bar reaches its maximum about 150 ms before the end.
               ivHourglassBg.setProgress(progressToSet);
            }
         };
         completionTimer.start();
      }

      /**
       * Acts only while a countdown exists. It hides and zeroes the bar, then cancels the timer so
       * neither onFinish nor the listener fires, and clears isLoading.
       */
      public void stopTimer()
      {
         if (completionTimer != null)
         {
            Log.d(TAG, "stopTimer() called. timer isn't null");
            reset();
            completionTimer.cancel();
            isLoading = false;
            completionTimer = null;
         }
      }

      /**
       * Syncs the bar with a sample. A null sample or an unknown constraint state hides the bar;
       * otherwise the background shows the success or regular state and the bar is made visible.
       * isShown also depends on ancestors, so a bar inside a hidden parent counts as not shown.
       */
      public void visibility(Sample sampleToUpdate)
      {
         final boolean ivIsVisible = ivHourglassBg.isShown();

         if (sampleToUpdate == null || sampleToUpdate.isShowingConstraint == null)
         {
            if (!ivIsVisible)
            {
               return;
            }
            ivHourglassBg.setVisibility(View.INVISIBLE);
            return;
         }

         // The background drawable is reloaded on every call with a known state, even when it
         // already matches.
         if (sampleToUpdate.isShowingConstraint)
            ivHourglassBg.setBackground(ivHourglassBg.getContext().getResources().getDrawable(R.drawable.ic_face_hourglass_success));
         else
            ivHourglassBg.setBackground(ivHourglassBg.getContext().getResources().getDrawable(R.drawable.ic_face_hourglass_regular));

         if (ivIsVisible)
         {
            return;
         }
         else
         {
            ivHourglassBg.setVisibility(View.VISIBLE);
         }

      }

      public CountDownTimer  completionTimer;
      public boolean         isLoading   = false;
      public ProgressBar     ivHourglassBg;
      public final int       ivSize;
   }

   /**
    * Collects annunciator drawables for one edge and lays them out at their intrinsic sizes,
    * either in a row or in a column. The overlay empties and refills every strip on each draw.
    */
   private class AnnunciatorStrip
   {
      public static final int ANNUNICATOR_SPACING = 5;

      public AnnunciatorStrip(boolean horizontal)
      {
         this.horizontal = horizontal;
         annunciators = new LinkedList<ImageSamplerViewAnnunciator>();
      }

      /**
       * Along the strip's axis, each item adds its intrinsic size plus 5 px of spacing, trailing
       * spacing included; across the axis, the strip takes the largest item. Horizontal items of
       * 30x20 and 40x10 give width 80 and height 20.
       */
      public void addAnnunciator(ImageSamplerViewAnnunciator annunciator)
      {
         annunciators.add(annunciator);
         if (horizontal)
         {
            width += annunciator.getDrawable().getIntrinsicWidth() + ANNUNICATOR_SPACING;
            height = (height > annunciator.getDrawable().getIntrinsicHeight()) ? height : annunciator.getDrawable().getIntrinsicHeight();
         }
         else
         {
            height += annunciator.getDrawable().getIntrinsicHeight() + ANNUNICATOR_SPACING;
            width = (width > annunciator.getDrawable().getIntrinsicWidth()) ? width : annunciator.getDrawable().getIntrinsicWidth();
         }
      }

      /**
       * vertAlignCode -1, 0 or 1 maps to factor 0, 0.5 or 1, which places each item at the start,
       * middle or end of the strip's cross extent. In a 40 px strip, a 20 px item at code 0 is
       * offset by (40-20)*0.5 = 10. The overlay only passes 0.
       */
      public void drawAtPoint(Canvas canvas, int xPoint, int yPoint, int vertAlignCode)
      {
         float verticalAlignFactor = (vertAlignCode + 1) * 0.5f;
         for (ImageSamplerViewAnnunciator ann : annunciators)
         {
            Drawable drawableToDraw = ann.getDrawable();
            if (horizontal)
            {
               drawableToDraw.setBounds(xPoint, yPoint + (int) ((height - drawableToDraw.getIntrinsicHeight()) * verticalAlignFactor), xPoint + drawableToDraw.getIntrinsicWidth(),
                     yPoint + (int) ((height - drawableToDraw.getIntrinsicHeight()) * verticalAlignFactor + drawableToDraw.getIntrinsicHeight()));
               xPoint += drawableToDraw.getIntrinsicWidth() + ANNUNICATOR_SPACING;
            }
            else
            {
               drawableToDraw.setBounds(xPoint + (int) ((width - drawableToDraw.getIntrinsicWidth()) * verticalAlignFactor), yPoint, xPoint
                     + (int) ((width - drawableToDraw.getIntrinsicWidth()) * verticalAlignFactor) + drawableToDraw.getIntrinsicWidth(), yPoint + drawableToDraw.getIntrinsicHeight());
               yPoint += drawableToDraw.getIntrinsicHeight() + ANNUNICATOR_SPACING;
            }
            drawableToDraw.draw(canvas);
         }
      }

      public int getHeight()
      {
         return height;
      }

      public int getWidth()
      {
         return width;
      }

      public void reset()
      {
         annunciators.clear();
         width = height = 0;
      }

      public boolean                    horizontal;
      public List<ImageSamplerViewAnnunciator> annunciators;
      public int                        width;
      public int                        height;
   }

   /**
    * Child view over the preview that draws constraint indicators and annunciators for the latest
    * detected frame. It reads the frame and features while holding the outer view's monitor, the
    * same lock processPreviewFrame uses to publish them.
    */
   private class OverlayView extends View
   {
      public OverlayView()
      {
         super(ImageSamplerView.this.getContext());
         this.setWillNotDraw(false);
         // There is one strip per Placement value, indexed by ordinal. All four are built with
         // horizontal set to true, so each lays its items out left to right.
         annunciatorStrips = new AnnunciatorStrip[Placement.values().length];
         annunciatorStrips[Placement.TOP.ordinal()] = new AnnunciatorStrip(true);
         annunciatorStrips[Placement.BOTTOM.ordinal()] = new AnnunciatorStrip(true);
         annunciatorStrips[Placement.LEFT.ordinal()] = new AnnunciatorStrip(true);
         annunciatorStrips[Placement.RIGHT.ordinal()] = new AnnunciatorStrip(true);
      }

      @Override
      public void onDraw(Canvas canvas)
      {
         super.onDraw(canvas);

         synchronized (ImageSamplerView.this)
         {
            // Nothing is drawn before the first frame arrives or after cancelSampling clears it.
            if (detectedFrame == null)
            {
               return;
            }

            canvas.save();
            // Constraint indicators are drawn in cropped-sample coordinates, which
            // croppedSampleToView maps onto the view.
            canvas.concat(croppedSampleToView);

            for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
            {
               constraint.drawIndicatorsForAcquiredImageWithFeatures(detectedFrame, features, getContext(), canvas);
            }

            // Each draw also refreshes the hourglass from the frame's constraint flag.
            hourglass.visibility(detectedFrame);

            // Annunciators are drawn after the restore, in plain view pixels.
            canvas.restore();

            // The strips are rebuilt on every draw, so they show only what the providers report
            // now.
            for (AnnunciatorStrip strip : annunciatorStrips)
               strip.reset();

            for (ImageSamplerViewAnnunciatorProviderConstraint consrraint : annunciatorProviders)
            {
               for (ImageSamplerViewAnnunciator annunciator : consrraint.getAnnunciators())
                  annunciatorStrips[annunciator.getPlacement().ordinal()].addAnnunciator(annunciator);
            }

            // Top and bottom strips are centred horizontally, 3 px from their edge; left and right
            // strips are centred vertically, 3 px from theirs. A 100 px wide top strip on a 720 px
            // canvas starts at x = 310.
            annunciatorStrips[Placement.TOP.ordinal()].drawAtPoint(canvas, (canvas.getWidth() - annunciatorStrips[Placement.TOP.ordinal()].getWidth()) / 2, 3, 0);
            annunciatorStrips[Placement.BOTTOM.ordinal()].drawAtPoint(canvas, (canvas.getWidth() - annunciatorStrips[Placement.BOTTOM.ordinal()].getWidth()) / 2, canvas.getHeight() - 3
                  - annunciatorStrips[Placement.BOTTOM.ordinal()].getHeight(), 0);
            annunciatorStrips[Placement.LEFT.ordinal()].drawAtPoint(canvas, 3, (canvas.getHeight() - annunciatorStrips[Placement.LEFT.ordinal()].getHeight()) / 2, 0);
            annunciatorStrips[Placement.RIGHT.ordinal()].drawAtPoint(canvas, canvas.getWidth() - 3 - annunciatorStrips[Placement.RIGHT.ordinal()].getWidth(),
                  (canvas.getHeight() - annunciatorStrips[Placement.RIGHT.ordinal()].getHeight()) / 2, 0);
         }
      }

      public AnnunciatorStrip[] annunciatorStrips;
   }

   public static final String TAG         = Log.getLogTag(ImageSamplerView.class);

   /**
    * Assumed camera-to-object distance, used when the sample size is derived from an object width.
    */
   public static final double  DEFAULT_SHOOTING_DISTANCE_IN_CM = 30;

   public ImageSamplerView(Context context)
   {
      super(context);
      init();
   }

   public ImageSamplerView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      init();
   }

   public ImageSamplerView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      init();
   }

   /**
    * Constraints run in insertion order for extraction, validation and drawing. A constraint that
    * also provides annunciators is kept in a second list for the overlay.
    */
   public void addAcquisitionConstraint(ImageSamplerViewAcquisitionConstraint constraint)
   {
      constraints.add(constraint);
      if (constraint instanceof ImageSamplerViewAnnunciatorProviderConstraint)
         annunciatorProviders.add((ImageSamplerViewAnnunciatorProviderConstraint) constraint);
   }

   public void addListener(Listener listener)
   {
      listeners.add(listener);
   }

   /**
    * Releases the camera, which turns a grabbed frame into a still, and clears the detected frame
    * so the overlay stops drawing.
    */
   public void cancelSampling()
   {
      endSampling();
      detectedFrame = null;
      invalidate();
   }

   public void clearAcquisitionConstraints()
   {
      constraints.clear();
      annunciatorProviders.clear();
   }

   /**
    * Pinhole focal length in pixels: half the preview width divided by the tangent of half the
    * horizontal angle. For 640 px and 60 degrees, that is 320 / tan(30) ≈ 554. It needs
    * previewSize, so it works only after startSampling has run.
    */
   public float getCameraFocalLen()
   {
      return (float) ((double) previewSize.width * 0.5 / Math.tan(horizontalViewingAngle / 180 * Math.PI / 2));
   }

   public double getDetectionTimeout()
   {
      return detectionTimeout;
   }

   public Hourglass getHourglass()
   {
      return hourglass;
   }

   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();
   }

   @Override
   public void onDetachedFromWindow()
   {
      super.onDetachedFromWindow();
      // Leaving the window releases the camera through endSampling.
      endSampling();
   }

   @Override
   public void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      // Once the preview child is gone, the captured still is drawn through the same
      // sample-to-view matrix that positions the overlay.
      if (picView == null && lastCaptureBitmap != null)
      {
         canvas.drawBitmap(lastCaptureBitmap, sampleToViewMatrix, null);
      }
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b)
   {
      // Children exist only while sampling, and both fill the whole view.
      if (picView != null)
      {
         picView.layout(0, 0, r - l, b - t);
         overlayView.layout(0, 0, r - l, b - t);
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      // Under AT_MOST as well as UNSPECIFIED, the view takes these fixed pixel sizes rather than
      // the available space.
      int defaultWidth = 60;
      int defaultHeight = 80;

      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);

      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);

      int width;
      int height;

      // Measure Width
      if (widthMode == MeasureSpec.EXACTLY)
      {
         // Must be this size
         width = widthSize;
      }
      else
      {
         // Otherwise use the default
         width = defaultWidth;
      }

      // Measure Height
      if (heightMode == MeasureSpec.EXACTLY)
      {
         // Must be this size
         height = heightSize;
      }
      else
      {
         // Otherwise use the default
         height = defaultHeight;
      }

      setMeasuredDimension(width, height);
   }

   public void removeListener(Listener listener)
   {
      listeners.remove(listener);
   }

   /**
    * Synchronized because processPreviewFrame reads acquisitionEnabled under the same monitor.
    * Disabling does not cancel a countdown that is already running.
    */
   public synchronized void setAcquisitionEnabled(boolean enabled)
   {
      acquisitionEnabled = enabled;
      lastDetectionTime = -1; // reset the last detection time
   }

   public void setDetectionTimeout(double timeout)
   {
      this.detectionTimeout = timeout;
   }

   /**
    * The rect is in view pixels. The crop and matrices are recomputed before the hourglass is
    * placed, and the parent must be a RelativeLayout because the hourglass is added to it.
    */
   public void setLiveRect(Rect liveRect)
   {
      this.liveRect = liveRect;
      updateSampleToViewMatrix();
      hourglass.setMargin(liveRect, (RelativeLayout) this.getParent());
   }

   /**
    * Compared with CameraInfo.facing when the camera opens, so it applies from the next
    * startSampling. It also decides the mirroring in updateSampleToViewMatrix.
    */
   public void setPreferredCameraDirection(int direction)
   {
      preferredCameraDirection = direction;
   }

   /**
    * Any value other than -1 makes startSampling derive the requested sample size from this width.
    */
   public void setRequestedObjectWidthInCm(float widthInCm)
   {
      requestedObjectWidthInCm = widthInCm;
   }

   /**
    * A value of -1 in either dimension selects the full preview frame. The matrices and crop are
    * rebuilt at once if a preview size is already known.
    */
   public synchronized void setRequestedSampleSize(int width, int height)
   {
      requestedSampleWidth = width;
      requestedSampleHeight = height;
      updateSampleToViewMatrix();
   }

   /**
    * INVISIBLE keeps the overlay in the layout while it stops drawing.
    */
   public void setShowIndicators(boolean doShow)
   {
      indicatorsEnabled = doShow;
      overlayView.setVisibility(indicatorsEnabled ? VISIBLE : INVISIBLE);
   }

   public void startSampling()
   {
      Log.d(TAG, "startSampling: enter");

      // Restarting first releases any camera that is still open.
      endSampling();

      camera = acquireCamera();
      // Display orientation stays 0, because rotation and mirroring are applied through the
      // TextureView transform.
      camera.setDisplayOrientation(0);

      Camera.Parameters parameters = camera.getParameters();
      Log.d(TAG, "Got camera parameters: " + parameters);

      List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
      Camera.Size rawPreviewSize = null;

      // With a full frame requested, the widest size wins. Otherwise the first 800x600 or 640x480
      // in list order is taken at once; failing that, the widest size whose height/width is within
      // 0.05 of 3/4 is used. For example, 1280x720 (0.5625) is skipped and 1440x1080 qualifies.
      for (Camera.Size sz : supportedPreviewSizes)
      {
         if (fullFrameRequested())
         {
            if (rawPreviewSize == null || sz.width > rawPreviewSize.width)
            {
               rawPreviewSize = sz;
            }
         }
         else
         {
            if ((sz.width == 800 && sz.height == 600) || (sz.width == 640 && sz.height == 480))
            {
               // take the first of the preferred sizes right away
               rawPreviewSize = sz;
               break;
            }
            else
               if (Math.abs((double) sz.height / sz.width - 3.0 / 4) < 0.05)
               {
                  if (rawPreviewSize == null || rawPreviewSize.width < sz.width)
                     rawPreviewSize = sz;
               }
         }
      }
      // Falls back to the first listed size when no size is close to 4:3.
      if (rawPreviewSize == null)
      {
         rawPreviewSize = supportedPreviewSizes.get(0); // choose anything...
      }
      parameters.setPreviewSize(rawPreviewSize.width, rawPreviewSize.height);

      if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
         parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

      // Read back from the parameters; this size defines every Sample and every matrix.
      previewSize = parameters.getPreviewSize();
      
      parameters.setRotation(0);

      camera.setParameters(parameters);
      // The preview format is not changed, so frames arrive in the camera's default NV21 layout.
      camera.setPreviewCallback(new Camera.PreviewCallback()
      {
         @Override
         public void onPreviewFrame(byte[] data, Camera camera)
         {
            processPreviewFrame(data);
         }
      });

      horizontalViewingAngle = parameters.getHorizontalViewAngle();

      // The sample size is derived here so that it is already set when the constraints prepare.
      if (requestedObjectWidthInCm != -1.0f)
      {
         deviseSampleSizeFromObjectWidthInCm(horizontalViewingAngle, requestedObjectWidthInCm);
      }

      for (ImageSamplerViewAcquisitionConstraint acquisitionConstraint : constraints)
         acquisitionConstraint.prepareForAcquisition(this);

      // A new TextureView is created for each session. The camera is bound to it only once its
      // surface exists.
      picView = new TextureView(getContext());
      picView.setWillNotDraw(false);
      updateSampleToViewMatrix();

      Log.d(TAG, "Setting surface texture listener for picView");
      picView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener()
      {
         @Override
         public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
         {
            // Binding and starting the preview wait for this callback because the SurfaceTexture
            // does not exist before it. An IOException is rethrown as an unchecked exception.
            try
            {
               Log.d(TAG, "Surface texture available");
               camera.setPreviewTexture(picView.getSurfaceTexture());
            }
            catch (IOException ioe)
            {
               throw new RuntimeException("Cannot prepare surface", ioe);
            }
            camera.startPreview();
         }

         @Override
         public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
         {
            Log.d(TAG, "Surface texture desstroyed");
            return false;
         }

         @Override
         public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
         {
            Log.d(TAG, "Surface texture size changed");
         }

         @Override
         public void onSurfaceTextureUpdated(SurfaceTexture surface)
         {
         }
      });

      // The overlay is added after the preview, so it draws on top.
      addView(picView);
      addView(overlayView);
   }

   /**
    * Opens the first camera whose facing matches preferredCameraDirection and records its
    * orientation. If none matches, camera 0 opens and cameraOrientation keeps its previous value.
    * Throws when the device reports no cameras.
    */
   private Camera acquireCamera()
   {
      if (Camera.getNumberOfCameras() == 0)
         throw new RuntimeException("No cameras avaialble for capturing.");

      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      int selectedCameraId = 0;

      for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); ++camIdx)
      {
         Camera.getCameraInfo(camIdx, cameraInfo);
         if (cameraInfo.facing == preferredCameraDirection)
         {
            selectedCameraId = camIdx;
            cameraOrientation = cameraInfo.orientation;
            break;
         }
      }

      return Camera.open(selectedCameraId);
   }

   /**
    * Scales the preview size by the share of the view angle the object fills at 30 cm:
    * sin(atan(half width / distance)) divided by sin(half the angle). A 15 cm object at 60 degrees
    * gives 0.2425 / 0.5 ≈ 0.485, so a 640x480 preview requests 310x232.
    */
   private void deviseSampleSizeFromObjectWidthInCm(double imageHorizontalAngleInDegrees, double objectSizeInCm)
   {
      Log.d(TAG, "deviseSampleSizeFromObjectWidthInCm: shootingDistance = " + DEFAULT_SHOOTING_DISTANCE_IN_CM + "; hAngle = " + imageHorizontalAngleInDegrees + "; requestedWidth = "
            + objectSizeInCm);

      double invScalingFactor = Math.sin(Math.atan((objectSizeInCm / 2.0) / DEFAULT_SHOOTING_DISTANCE_IN_CM))
            / Math.sin(imageHorizontalAngleInDegrees / 180.0 * Math.PI / 2.0);

      Log.d(TAG, "deviseSampleSizeFromObjectWidthInCm: --> horizontalScalingFactor = " + invScalingFactor);

      setRequestedSampleSize((int) ((double) previewSize.width * invScalingFactor), (int) ((double) previewSize.height * invScalingFactor));
   }

   /**
    * Returns without releasing the constraints when no camera is open. Otherwise it clears the
    * frame callback first, then stops the preview and releases the camera.
    */
   private void endSampling()
   {
      if (camera == null)
      {
         Log.d(TAG, "endSampling: bagging out.");
         return;
      }

      Log.d(TAG, "endSampling: entered.");
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;

      // The preview is swapped for a still only if a frame arrived. Otherwise picView and the
      // overlay are just removed.
      if (picView != null && grabbedFrame == null)
      {
         removeView(picView);
         removeView(overlayView);
         picView = null;
      }
      if (picView != null && grabbedFrame != null)
      {
         removeView(picView);
         removeView(overlayView);
         picView = null;

         // The raw NV21 frame is encoded as a full-quality JPEG and decoded back to obtain a
         // Bitmap for onDraw.
         YuvImage yuv = new YuvImage(grabbedFrame.getBuffer(), ImageFormat.NV21, grabbedFrame.getWidth(), grabbedFrame.getHeight(), null);
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         yuv.compressToJpeg(new Rect(0, 0, grabbedFrame.getWidth(), grabbedFrame.getHeight()), 100, out);
         byte[] bytes;
         bytes = out.toByteArray();
         lastCaptureBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      }

      for (ImageSamplerViewAcquisitionConstraint acquisitionConstraint : constraints)
         acquisitionConstraint.releaseAcquisition();
   }

   /**
    * Hands listeners the cropped frame and the current feature map. It is reached through post, so
    * it runs on the UI thread.
    */
   private void fireDetectionSuccessEvent()
   {
      Log.d(TAG, "fireDetectionSuccessEvent: Enter.");
      for (Listener l : listeners)
         l.onSamplerViewCollected(detectedFrame, this.features);
   }

   private boolean fullFrameRequested()
   {
      return requestedSampleWidth == -1 || requestedSampleHeight == -1;
   }

   /**
    * Copies an NV21 sub-rectangle: each Y row of the rect, then one V/U row for every two Y rows.
    * Each row copies croppedWidth bytes, because a V/U pair covers two pixels. A rect of
    * (100,50)-(420,290) yields 320x240 in a 115200-byte buffer. Odd left, top or height values
    * would shift the chroma, which is why updateSampleToViewMatrix rounds the edges to even.
    */
   private Sample getCroppedSample(Sample image, RectF faceRect)
   {
      int imageX = (int) faceRect.left;
      int imageY = (int) faceRect.top;
      int imageY2 = (int) faceRect.bottom;

      int croppedWidth = (int) (faceRect.right - faceRect.left);
      int croppedHeight = (int) (faceRect.bottom - faceRect.top);

      // buffer size = 3/2 * width *height
      byte[] croppedBuffer = new byte[(croppedHeight / 2 + croppedHeight) * croppedWidth];

      // Y
      int inputIndex = imageX + imageY * image.getWidth();
      int outputIndex = 0;
      for (int i = imageY; i < imageY2; i++)
      {
         System.arraycopy(image.getBuffer(), inputIndex, croppedBuffer, outputIndex, croppedWidth);

         inputIndex += image.getWidth();
         outputIndex += croppedWidth;
      }

      // Cb Cr
      inputIndex = image.getWidth() * image.getHeight() + (imageY / 2) * image.getWidth() + imageX;
      // Chroma rows start after the Y plane, at row imageY/2 and the same x offset.
      for (int i = imageY; i < imageY2; i = i + 2)
      {
         System.arraycopy(image.getBuffer(), inputIndex, croppedBuffer, outputIndex, croppedWidth);

         inputIndex += image.getWidth();
         outputIndex += croppedWidth;
      }

      return new Sample(croppedBuffer, croppedWidth, croppedHeight);
   }

   /**
    * Sets the defaults: front camera, acquisition off, overlay hidden, 0.5 s timeout and no object
    * width. The hourglass and overlay are created before setShowIndicators, which uses the
    * overlay.
    */
   private void init()
   {
      listeners = new ArrayList<ImageSamplerView.Listener>();
      constraints = new ArrayList<ImageSamplerViewAcquisitionConstraint>();
      annunciatorProviders = new ArrayList<ImageSamplerViewAnnunciatorProviderConstraint>();
      detectionHints = new ArrayList<Integer>();
      prevDetectionHints = new ArrayList<Integer>();
      features = new HashMap<String, Object>();
      prevFeatures = new HashMap<String, Object>();
      preferredCameraDirection = Camera.CameraInfo.CAMERA_FACING_FRONT;

      hourglass = new Hourglass(this.getContext());
      overlayView = new OverlayView();

      setAcquisitionEnabled(false);
      setShowIndicators(false);
      this.setWillNotDraw(false);
      setDetectionTimeout(0.5);
      requestedObjectWidthInCm = -1.0f;
   }

   /**
    * Runs once per preview frame. Features and hints go into the spare map and list outside the
    * lock and are swapped in under the view's monitor, so the overlay only reads complete maps.
    */
   private void processPreviewFrame(byte[] data)
   {
      Sample rawFrame = new Sample(data, previewSize.width, previewSize.height);

      Sample croppedFrame = getCroppedSample(rawFrame, sampleSpaceLiveRect);
      final boolean validAcquisition;
      boolean localValidAcquisition = true;

      prevDetectionHints.clear();
      prevFeatures.clear();
      for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
         constraint.extractFeaturesFromImage(croppedFrame, prevFeatures);

      // Every constraint validates even after one fails, so all hints are collected.
      for (ImageSamplerViewAcquisitionConstraint constraint : constraints)
         if (!constraint.validateAcquiredImageWithFeatures(croppedFrame, prevFeatures, prevDetectionHints))
         {
            localValidAcquisition = false;
         }

      validAcquisition = localValidAcquisition;

      synchronized (ImageSamplerView.this)
      {
         detectedFrame = croppedFrame;
         grabbedFrame = rawFrame;

         // Listeners are notified only when the hints differ from the last published list, and the
         // old list becomes the next frame's scratch list. The posted runnable reads
         // detectionHints when it runs, not when it is posted.
         if (!prevDetectionHints.equals(detectionHints))
         {
            ArrayList<Integer> temp = detectionHints;
            detectionHints = prevDetectionHints;
            prevDetectionHints = temp;
            Log.d(TAG, "processPreviewFrame: new detection hints: " + detectionHints.toString());
            post(new Runnable()
            {
               @Override
               public void run()
               {
                  for (Listener l : listeners)
                     l.onSamplerViewHintsChanged(detectionHints);
               }
            });
         }

         {
            HashMap<String, Object> temp = features;
            features = prevFeatures;
            prevFeatures = temp;
         }

         // An invalid frame cancels a running countdown, so the timeout needs an unbroken run of
         // valid frames.
         if (!validAcquisition)
         {
            lastDetectionTime = -1;

            if (validDetection)
            {
               Log.d(TAG, "processPreviewFrame: Invalid detection; cancelling timer.");
               validDetection = false;
               hourglass.stopTimer();
            }
         }
         else
         {
            validDetection = true;

            // While a countdown runs, the method returns here and also skips the overlay
            // invalidate at its end.
            if (hourglass.isLoading())
            {
               return;
            }

            if (acquisitionEnabled)
            {
               // The timeout is in seconds, so the default 0.5 becomes 500 ms.
               hourglass.startTimer((int) (detectionTimeout * 1000), new Hourglass.OnTimerFinishedListener()
               {

                  @Override
                  public void onTimerFinished()
                  {
                     // Success also requires that the latest processed frame is still valid.
                     if (validDetection)
                     {
                        Log.d(TAG, "processPreviewFrame: Detection timer done.");
                        endSampling();
                        // Posting delivers the event on the UI thread after endSampling has
                        // replaced the preview with the still.
                        post(new Runnable()
                        {
                           @Override
                           public void run()
                           {
                              fireDetectionSuccessEvent();
                           }
                        });
                     }
                  }
               });
            }
         }
      }

      overlayView.invalidate();
   }

   /**
    * Builds four things: the raw-preview-to-view mapping, the TextureView transform, the
    * even-aligned crop rect in sample space and the cropped-sample mapping. It holds the same
    * monitor the overlay draws under.
    */
   private synchronized void updateSampleToViewMatrix()
   {
      if (previewSize == null)
      {
         Log.d(TAG, "updateSampleToViewMatrix: No preview. Bagging out.");
         return;
      }

      int effectiveRequestedSampleWidth = fullFrameRequested() ? previewSize.width : requestedSampleWidth;
      int effectiveRequestedSampleHeight = fullFrameRequested() ? previewSize.height : requestedSampleHeight;
      // Without a live rect, or when a full frame is requested, the whole view is the target.
      Rect effectiveLiveRect = (liveRect == null || fullFrameRequested()) ? new Rect(0, 0, this.getWidth(), this.getHeight()) : liveRect;
      int effectiveCameraDirection = preferredCameraDirection;

      // Prepare viewport, aligning sample origin at the center, and applying (a) rotation and (b) scaling.
      Matrix sampleToView = new Matrix();
      sampleToView.postTranslate(-previewSize.width / 2, -previewSize.height / 2); // aligning to center
      sampleToView.postRotate(cameraOrientation);
      if (effectiveCameraDirection == Camera.CameraInfo.CAMERA_FACING_FRONT)
         sampleToView.postScale(-1, 1);
      // Translating by (height/2, width/2) moves the rotated frame's corner back to the origin.
      // This assumes an orientation of 90 or 270 degrees, which swaps width and height.
      sampleToView.postTranslate(previewSize.height / 2, previewSize.width / 2);

      // Fits the requested sample into the live rect with its sides swapped for the rotation. A
      // 600x800 live rect (ratio 0.75) with a 640x480 request (480/640 = 0.75) is not wider, so
      // the scale is 600/480 = 1.25.
      float scaleFactor = (float) effectiveLiveRect.width() / (float) effectiveLiveRect.height() > (float) effectiveRequestedSampleHeight / (float) effectiveRequestedSampleWidth ? (float) effectiveLiveRect
            .height()
            / (float) effectiveRequestedSampleWidth : (float) effectiveLiveRect.width() / (float) effectiveRequestedSampleHeight;

      sampleToView.postScale(scaleFactor, scaleFactor);
      // Centres the scaled, rotated preview in the view. With a 720x1280 view, a 640x480 preview
      // and scale 1.25, the offsets are (720-600)/2 = 60 and (1280-800)/2 = 240.
      sampleToView.postTranslate((this.getWidth() - (previewSize.height * scaleFactor)) / 2f, (this.getHeight() - (previewSize.width * scaleFactor)) / 2f);
      this.sampleToViewMatrix = sampleToView;

      // Prepare similar viewport, but for the TextureView, so that we place its contents appropriately, as the image is
      // upscaled when presented. Note that we don't need to take into account the effects of rotation and so on in terms of centering
      // etc. because these affect the TextureView directly
      if (picView != null)
      {
         // Scaling by preview size over view size turns the TextureView's stretched coordinates
         // back into sample pixels before the shared mapping is applied.
         float xscale = (float) previewSize.width / (float) (picView.getWidth());
         float yscale = (float) previewSize.height / (float) (picView.getHeight());

         Matrix picScaleAndMirror = new Matrix();
         picScaleAndMirror.postScale(xscale, yscale);
         if (effectiveCameraDirection == Camera.CameraInfo.CAMERA_FACING_FRONT)
         {
            // For the front camera, x maps to previewSize.width - x before the shared mapping.
            picScaleAndMirror.postScale(-1, 1);
            picScaleAndMirror.postTranslate(previewSize.width, 0);
         }
         picScaleAndMirror.postConcat(sampleToViewMatrix);
         picView.setTransform(picScaleAndMirror);
      }

      // This holds the inverted sample-viewport transformation, for use in converting the live rect to sample space
      Matrix viewToSample = new Matrix();
      sampleToViewMatrix.invert(viewToSample);

      // Transform live rect to sample space
      RectF effectiveLiveRectWarped = new RectF(effectiveLiveRect);
      // mapRect yields the bounding box of the mapped corners, so the rotated live rect stays
      // axis-aligned.
      viewToSample.mapRect(effectiveLiveRectWarped);

      // Make sure that the live rect is always even when creating the sub-sample
      effectiveLiveRectWarped = new RectF(((int) effectiveLiveRectWarped.left) & 0xFFFFFFFE, ((int) effectiveLiveRectWarped.top) & 0xFFFFFFFE,
            ((int) effectiveLiveRectWarped.right) & 0xFFFFFFFE, ((int) effectiveLiveRectWarped.bottom) & 0xFFFFFFFE);
      // Each edge was truncated and had bit 0 cleared, so 101.7 becomes 100. Even edges keep the
      // NV21 chroma pairs and rows aligned when getCroppedSample copies them.
      this.sampleSpaceLiveRect = effectiveLiveRectWarped;

      RectF sampleRect = new RectF(0, 0, previewSize.width, previewSize.height);

      Log.d(TAG, "updateSampleToViewMatrix: effectiveLiveRect=" + effectiveLiveRect);
      Log.d(TAG, "updateSampleToViewMatrix: preview size = [" + previewSize.width + ", " + previewSize.height + "]");
      Log.d(TAG, "updateSampleToViewMatrix: Effective requested sample size=[" + effectiveRequestedSampleWidth + ", " + effectiveRequestedSampleHeight + "]");
      Log.d(TAG, "updateSampleToViewMatrix: sampleToView =" + sampleToViewMatrix);
      Log.d(TAG, "updateSampleToViewMatrix: viewToSample =" + viewToSample);
      Log.d(TAG, "updateSampleToViewMatrix: sampleSpaceLiveRect=" + sampleSpaceLiveRect);

      // A live rect that reaches past the preview is clipped to it, which shrinks the crop.
      if (!sampleRect.contains(sampleSpaceLiveRect))
      {
         sampleSpaceLiveRect.intersect(sampleRect); // Clamp cropping rect within the sample rect.
         Log.w(TAG, "updateSampleToViewMatrix: adjusted sampleSpaceLiveRect=" + sampleSpaceLiveRect + " (effectiveLiveRect = " + effectiveLiveRect + ")");
      }

      // Adds back the crop origin, then applies the sample-to-view mapping.
      croppedSampleToView = new Matrix();
      croppedSampleToView.setTranslate(sampleSpaceLiveRect.left, sampleSpaceLiveRect.top);
      croppedSampleToView.postConcat(sampleToViewMatrix);
   }

   /**
    * Gates only the start of a countdown; frames still publish features and hints while it is
    * false.
    */
   public boolean             acquisitionEnabled;
   /**
    * Holds the open camera from startSampling until endSampling, and is null otherwise.
    */
   public Camera              camera;
   public ArrayList<ImageSamplerViewAcquisitionConstraint> constraints;
   public Rect                liveRect;
   /**
    * Present only while sampling; onDraw paints the still only when it is null.
    */
   public TextureView         picView;
   /**
    * Double-buffered with prevDetectionHints: each frame fills the spare list, and the two are
    * swapped only when the hints change.
    */
   public ArrayList<Integer>  detectionHints;
   public ArrayList<Integer>  prevDetectionHints;
   public OverlayView         overlayView;
   public Hourglass           hourglass;

   /**
    * The published map read by the overlay and listeners; prevFeatures is the spare map that the
    * next frame fills before the swap.
    */
   public HashMap<String, Object> features;
   public HashMap<String, Object> prevFeatures;

   /**
    * Requested crop size in raw preview pixels, before rotation.
    */
   public int                 requestedSampleWidth;
   public int                 requestedSampleHeight;

   public int                 preferredCameraDirection;
   /**
    * Camera mounting angle in degrees from CameraInfo, used as the rotation in sampleToViewMatrix.
    */
   public int                 cameraOrientation;

   public float               requestedObjectWidthInCm;
   /**
    * Seconds a detection must stay valid before the sample is collected.
    */
   public double              detectionTimeout;
   /**
    * Result of the most recent validation, read when the countdown finishes.
    */
   public boolean             validDetection;
   public ArrayList<Listener> listeners;

   public long                lastDetectionTime;
   public boolean             indicatorsEnabled;

   /**
    * Cropped newest frame, drawn over and sent to listeners; grabbedFrame is the full raw frame
    * that becomes the still.
    */
   public Sample              detectedFrame;
   public Sample              grabbedFrame;

   /**
    * Degrees, from the camera parameters, used for the focal length and sample sizing.
    */
   public float               horizontalViewingAngle;

   public Camera.Size         previewSize;

   public Bitmap              lastCaptureBitmap;

   public ArrayList<ImageSamplerViewAnnunciatorProviderConstraint> annunciatorProviders;

   /**
    * Maps raw preview pixels to view pixels.
    */
   public Matrix              sampleToViewMatrix;
   // Holds the cropping rect that is used for the crooped frames, in sample space
   public RectF               sampleSpaceLiveRect;
   // Holds the view transformation to present the cropped matrix
   public Matrix              croppedSampleToView;
}
