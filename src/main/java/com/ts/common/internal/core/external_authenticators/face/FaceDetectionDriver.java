/*
 * Abstract base for face drivers: it holds the Android Context passed at construction and declares
 * two asynchronous operations, turning a camera sample into an enrolled token and scoring a sample
 * against a stored token.
 */
package com.ts.common.internal.core.external_authenticators.face;

import android.content.Context;

import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.concurrent.Future;

public abstract class FaceDetectionDriver
{
   public Context context;

   public FaceDetectionDriver ( Context context )
   {
      this.context = context;
   }

   public abstract ObservableFuture<byte[]> enrollTokenForSample( ImageSamplerView.Sample sample );

   public Context getContext ()
   {
      return context;
   }

   public abstract Future<Double> verifyTokenWithSample( byte[] token, ImageSamplerView.Sample sample );
}
