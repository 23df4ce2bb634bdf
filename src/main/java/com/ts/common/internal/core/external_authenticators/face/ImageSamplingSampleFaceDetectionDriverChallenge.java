/*
 * A face-capture challenge that reads a required "size" object from its JSON, either an object
 * width or a pixel width and height, and applies it to the sampler view before acquisition. Each
 * sample's response is the enrollment future of the driver that the subclass supplies, returned
 * unchanged. When a logger class has been registered through the static
 * registerExternalLoggerClass, every challenge also keeps its JSON and attaches a listener. On
 * successful enrollment, that listener writes a pretty-printed JSON record of the sample, result,
 * challenge and driver into the app's files directory, then passes the file to a new instance of
 * the registered class. The registration is one static slot shared by all instances.
 */
package com.ts.common.internal.core.external_authenticators.face;


import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import android.util.Base64;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSimpleSampleChallenge;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class ImageSamplingSampleFaceDetectionDriverChallenge extends ImageSamplingSimpleSampleChallenge
{
   public final static String TAG = Log.getLogTag( ImageSamplingSampleFaceDetectionDriverChallenge.class );
   /**
    * Also acts as the on/off switch for acquisition logging; null disables it.
    */
   public static Class<? extends ObservableFuture.Listener<File>> sRemotLoggingClass;

   public int width;
   public int height;
   public float objectWidth;
   public JsonObject jsonRepresentation;

   public ImageSamplingSampleFaceDetectionDriverChallenge( JsonObject challengeJson )
   {
      super( challengeJson );
      // The challenge JSON is kept only if a logger is registered at construction time; a logger
      // registered later produces log entries whose challenge is null.
      if ( isAcquisitionLogEnabled() )
      {
         jsonRepresentation = challengeJson;
      }

      JsonObject size = challengeJson.getAsJsonObject( "size" );
      if ( size == null )
      {
         throw new JsonSyntaxException( "Expecting size specification in challenge" );
      }

      // object_width wins when present; otherwise width and height must both exist, or get returns
      // null and the call fails.
      if ( size.get( "object_width" ) != null )
      {
         this.objectWidth = size.get( "object_width" ).getAsFloat();
      }
      else
      {
         this.width = size.get( "width" ).getAsInt();
         this.height = size.get( "height" ).getAsInt();
      }
   }

   private void addLoggingListener( ObservableFuture<byte[]> observableFuture, final ImageSamplerView.Sample sample, final Map<String, Object> extraSampleInformation )
   {
      observableFuture.addListener( new ObservableFuture.Listener<byte[]>()
      {
         @Override
         public void onComplete( byte[] result )
         {
            // A fresh logger instance is made on every completion, so the registered class needs
            // an accessible no-argument constructor; if that fails, the failure is only logged and
            // the local file is still written.
            ObservableFuture.Listener<File> remoteLogger = null;
            try
            {
               if ( sRemotLoggingClass != null )
               {
                  //TODO: validate that this is actually listener
                  remoteLogger = sRemotLoggingClass.newInstance();
               }
            }
            catch ( Throwable ignored )
            {
               Log.w( TAG, "failed to log remotely", ignored );
            }

            try
            {
               Date now = new Date();
               Map<Object, Object> logEntry = new HashMap<>();
               logEntry.put( "sampleBuffer", Base64.encodeToString( sample.getBuffer(), android.util.Base64.DEFAULT ) );
               logEntry.put( "sampleWidth", sample.getWidth() );
               logEntry.put( "sampleHeight", sample.getHeight() );
               logEntry.put( "result", result );
               logEntry.put( "challenge", jsonRepresentation );
               logEntry.put( "driver", getFaceDetectionDriver().toString() );
               logEntry.put( "completionTime", now );

               // The name holds year, month, day, an underscore, then hour, minute and second, so
               // two completions within the same second reuse one name and the later file
               // overwrites the earlier.
               String fileName = String.format( Locale.US, "xmacq_%1$tY%1$tm%1$td_%1$tH%1$tM%1$tS.json", now );
               File jsonFile = new File( getFaceDetectionDriver().getContext().getFilesDir(), fileName );
               OutputStreamWriter out;
               out = new OutputStreamWriter( new BufferedOutputStream( new FileOutputStream( jsonFile ) ) );
               try
               {
                  new GsonBuilder().setPrettyPrinting().create().toJson( logEntry, out );
               }
               finally
               {
                  // Closing in finally releases the file even when serialization throws, and the
                  // remote logger is handed the file only after it is closed and flushed.
                  out.close();
               }

               if ( remoteLogger != null )
               {
                  remoteLogger.onComplete( jsonFile );
               }
            }
            catch ( Throwable ignored )
            {
               // Logging failures never reach the enrollment future; the caller still receives its
               // result.
               Log.w( TAG, "failed to create log file", ignored );
            }
         }

         // Rejected enrollments are not logged.
         @Override
         public void onReject( Throwable error )
         {

         }
      } );
   }

   private boolean isAcquisitionLogEnabled()
   {
      return sRemotLoggingClass != null;
   }

   public static void registerExternalLoggerClass( Class<? extends ObservableFuture.Listener<File>> remotLoggingClass )
   {
      sRemotLoggingClass = remotLoggingClass;
   }

   public abstract FaceDetectionDriver getFaceDetectionDriver();

   public int getHeight()
   {
      return height;
   }

   @Override
   public ObservableFuture<byte[]> getResponseFromSampleWithFeatures( ImageSamplerView.Sample sample, Map<String, Object> sampleFeatures )
   {
      // The driver's future is returned as is; logging only adds a listener to it.
      ObservableFuture<byte[]> observableFuture = getFaceDetectionDriver().enrollTokenForSample( sample );
      if ( isAcquisitionLogEnabled() )
      {
         addLoggingListener( observableFuture, sample, sampleFeatures );
      }
      return observableFuture;
   }

   public int getWidth()
   {
      return width;
   }

   @Override
   public void prepareViewForAcquisition( ImageSamplerView view )
   {
      // Zero means object_width was absent. For example, size {"width":640,"height":480} leaves
      // objectWidth at 0f and requests a 640 by 480 sample.
      if ( objectWidth != 0f )
      {
         view.setRequestedObjectWidthInCm( objectWidth );
      }
      else
      {
         view.setRequestedSampleSize( getWidth(), getHeight() );
      }
      super.prepareViewForAcquisition( view );
   }
}
