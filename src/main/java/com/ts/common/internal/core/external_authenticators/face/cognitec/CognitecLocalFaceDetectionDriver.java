/*
 * Face driver backed by the bundled on-device face-recognition SDK. One Configuration future is
 * built lazily and shared by all calls. Unless a ".extracted" marker exists, a background thread
 * unpacks the models.zip asset into files/cognitec. A config file is then generated from a
 * template with that folder as the install directory, and the Configuration is parsed from it.
 * Enrollment and verification map that future. They convert the NV21 sample to JPEG and rotate it,
 * require a face with both eyes, and build a template. Verification also decodes the stored token
 * and returns the matcher's score. A single static instance is created through initInstance, and
 * its construction starts the loading.
 */
package com.ts.common.internal.core.external_authenticators.face.cognitec;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.cognitec.jfrsdk.AnnotatedImage;
import com.cognitec.jfrsdk.ConfigFileEditor;
import com.cognitec.jfrsdk.Configuration;
import com.cognitec.jfrsdk.EnrollmentProcessor;
import com.cognitec.jfrsdk.EyesFinder;
import com.cognitec.jfrsdk.FIR;
import com.cognitec.jfrsdk.FIRFactory;
import com.cognitec.jfrsdk.FaceFinder;
import com.cognitec.jfrsdk.FaceMatcher;
import com.cognitec.jfrsdk.Image;
import com.cognitec.jfrsdk.ImageFactory;
import com.ts.common.internal.core.external_authenticators.face.FaceDetectionDriver;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.core.utils.PromiseMappingFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CognitecLocalFaceDetectionDriver extends FaceDetectionDriver
{
   public final static String TAG = Log.getLogTag(CognitecLocalFaceDetectionDriver.class);
   /**
    * Set once by initInstance; getInstance returns null before that.
    */
   public static CognitecLocalFaceDetectionDriver instance;

   /**
    * Created on first use under the instance lock and reused afterwards, so extraction and config
    * generation run at most once per driver instance.
    */
   public PromiseFuture<Configuration> configurationFuture;

   public CognitecLocalFaceDetectionDriver( Context context, final PromiseFuture<Boolean> initResult )
   {
      super( context );
      // Calling getConfiguration here starts loading at construction; initResult becomes true once
      // a Configuration exists and is rejected with the cause otherwise.
      getConfiguration().addListener( new ObservableFuture.Listener<Configuration>()
      {

         @Override
         public void onComplete( Configuration result )
         {
            try
            {
               // If completing the promise itself throws, initResult is rejected with that
               // throwable instead.
               initResult.complete( true );
            }
            catch ( Throwable ignored )
            {
               initResult.reject( ignored );
            }
         }

         @Override
         public void onReject( Throwable error )
         {
            initResult.reject( error );
         }
      } );
   }

   private PromiseFuture<Configuration> getConfiguration()
   {
      // The lock keeps concurrent first callers from starting two extraction threads or building
      // two futures.
      synchronized ( this )
      {
         if ( configurationFuture == null )
         {
            final PromiseFuture<String> mountFuture = new PromiseFuture<>();
            final String mountPath = getContext().getFilesDir() + "/cognitec";

            // Extraction is skipped only when a previous extraction ran to completion.
            if( !(new File(mountPath, ".extracted").exists()) ) {

                // Extraction runs off the calling thread; mountFuture settles from this thread
                // when it ends.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Exception ex = null;
                        try {
                            InputStream temp = getContext().getAssets().open("models.zip", AssetManager.ACCESS_STREAMING);
                            ZipInputStream zipInputStream = new  ZipInputStream(temp);
                            ZipEntry zipEntry = null;
                            // Each entry is written under mountPath by its own name; file entries
                            // need their parent folders to exist already, usually from earlier
                            // directory entries, or FileOutputStream fails and the extraction
                            // aborts.
                            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                                Log.d(TAG, "Unzipping " + zipEntry.getName());
                                Log.d(TAG, "into: " + mountPath + '/' + zipEntry.getName());
                                // Directory entries are created up front. A folder that can not be
                                // created and does not already exist aborts the whole extraction.
                                if (zipEntry.isDirectory()) {
                                    File out = new File(mountPath + '/' + zipEntry.getName());
                                    boolean res = out.mkdirs();
                                    if(!res && !out.isDirectory()) {
                                        throw new RuntimeException("failed to create folder:" + mountPath + '/' + zipEntry.getName());
                                    }
                                    continue;
                                }
                                // Copies the entry in 2048-byte chunks until read reports no more
                                // data.
                                final int BUF_LEN = 2048;
                                FileOutputStream fout = null;
                                byte buffer[] = new byte[BUF_LEN];
                                int rc = 0;
                                fout = new FileOutputStream(mountPath + '/' + zipEntry.getName());
                                rc = zipInputStream.read(buffer, 0, buffer.length);
                                while(rc > 0)
                                {
                                    fout.write(buffer, 0, rc);
                                    rc = zipInputStream.read(buffer, 0, buffer.length);

                                }
                                zipInputStream.closeEntry();
                                fout.close();
                            }
                            zipInputStream.close();
                            new File(mountPath, ".extracted").createNewFile();
                        } catch (Throwable e) {
                            // Any failure, including a missing asset, is wrapped under one message
                            // and later rejects mountFuture.
                            ex = new RuntimeException("failed to decompress models", e);
                        }

                        // Settling happens after the try, so the future is completed with the path
                        // or rejected with the wrapped error.
                        try {
                            if (ex == null) {
                                mountFuture.complete( mountPath );
                            } else {
                                mountFuture.reject( ex );
                            }
                        } catch ( InterruptedException ignored) {
                            Log.w(TAG, "models decompression operation interrupted", ignored);
                        }

                    }
                }).start();
            }
            else {
                try {
                    // The marker exists, so the path is resolved at once on the calling thread
                    // with no extraction.
                    mountFuture.complete( mountPath );
                } catch (InterruptedException ignored) {
                    Log.w(TAG, "models folder check interrupted", ignored);
                }
            }

            // Turns the mount path into a Configuration by writing the config file and parsing it;
            // any error is rethrown unchanged out of map.
            configurationFuture = new PromiseMappingFuture<>( mountFuture, new PromiseMappingFuture.Mapping<String, Configuration>()
            {
               @Override public Configuration map( String mountPath )
               {
                  try
                  {
                     final File configFile = prepareConfigFromMountedObb( mountPath );

                     return new Configuration( new FileInputStream( configFile ) );
                  }
                  catch ( Throwable t )
                  {
                     throw rethrow( t );
                  }
               }
            } );
         }

         return configurationFuture;
      }
   }

   public static CognitecLocalFaceDetectionDriver getInstance()
   {
      return instance;
   }

   public static void initInstance( Context context, PromiseFuture<Boolean> initResult )
   {
      if ( instance != null )
      {
         // A second call throws, so the driver and its initResult are created only once per
         // process.
         throw new RuntimeException( "Double initialization of Cognitec driver" );
      }
      instance = new CognitecLocalFaceDetectionDriver( context, initResult );
   }

   /**
    * Builds files/frsdk/etc/frsdk.cfg from the asset template named by a string resource, with
    * FRSDK.Substitutions.INSTALLDIR set to the extraction folder, and returns that file; the file
    * is rewritten each time a configuration is built.
    */
   private File prepareConfigFromMountedObb( String mountPath )
   {
      try
      {
         Context context = getContext();
         String templateFileName = context.getString( R.string._TS_faceauth_cognitec_frsdk_template_file_name );
         InputStream configTemplate = context.getAssets().open( templateFileName, AssetManager.ACCESS_STREAMING );

         File configFile = new File( context.getFilesDir() + "/frsdk/etc/frsdk.cfg" );
         File configFileDir = configFile.getParentFile();
         try
         {
            configFileDir.mkdirs();
         }
         catch ( Exception e )
         {
            // An exception from mkdirs is rethrown only when the folder still does not exist.
            if ( !configFileDir.exists() )
            {
               throw e;
            }
         }

         ConfigFileEditor.setValue( new InputStreamReader( configTemplate ), new OutputStreamWriter( new FileOutputStream( configFile ) ), "FRSDK.Substitutions.INSTALLDIR", mountPath );
         return configFile;
      }
      catch ( Throwable t )
      {
         throw rethrow( t );
      }
   }

   private AnnotatedImage sampleToAnnotatedImage( Configuration configuration, ImageSamplerView.Sample sample )
   {
      try
      {
         Image image = sampleToImage( sample );

         FaceFinder faceFinder = new FaceFinder( configuration );
         EyesFinder eyesFinder = new EyesFinder( configuration );
         // Only the first face returned is used for eye finding.
         ArrayList<FaceFinder.Location> faces = faceFinder.find( image, 0.2f, 0.5f );
         if ( faces == null || faces.isEmpty() )
         {
            throw new Exception( "No face was found in the image" );
         }
         EyesFinder.Location eye0Location = new EyesFinder.Location();
         EyesFinder.Location eye1Location = new EyesFinder.Location();
         EyesFinder.Result eyesResult = eyesFinder.find( image, faces.get( 0 ), eye0Location, eye1Location );
         // Both eyes must be found, because the annotated image is built from the two eye
         // locations.
         if ( !eyesResult.getIsFoundEye0() || !eyesResult.getIsFoundEye1() )
         {
            throw new Exception( "At least one eye of the face was not found" );
         }
         AnnotatedImage annotatedImage = new AnnotatedImage( image, eye0Location, eye1Location );

         return annotatedImage;

      }
      catch ( Throwable t )
      {
         throw rethrow( t );
      }
   }

   private Image sampleToImage( ImageSamplerView.Sample sample )
   {
      // The sample buffer is read as NV21 at the sample's width and height, then compressed to a
      // full-frame JPEG at quality 100 for the SDK's image factory.
      YuvImage yuvImage = new YuvImage( sample.getBuffer(), ImageFormat.NV21, sample.getWidth(), sample.getHeight(), null );

      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      yuvImage.compressToJpeg( new Rect( 0, 0, sample.getWidth(), sample.getHeight() ), 100, stream );
      Image image = ImageFactory.create( stream.toByteArray() );
      // A 270-degree rotation swaps width and height, so the image handed to the finders is
      // rotated relative to the raw sample.
      image = ImageFactory.createRotated( image, ImageFactory.Rotation.ROTATION_270 );
      return image;
   }

   @Override
   public ObservableFuture<byte[]> enrollTokenForSample( final ImageSamplerView.Sample sample )
   {
      // The returned bytes are the token later passed to verifyTokenWithSample; face or eye
      // detection failures surface as exceptions thrown from map.
      return new PromiseMappingFuture<>( getConfiguration(), new PromiseMappingFuture.Mapping<Configuration, byte[]>()
      {
         @Override public byte[] map( Configuration configuration )
         {
            EnrollmentProcessor processor = new EnrollmentProcessor( configuration );
            AnnotatedImage annotatedImage = sampleToAnnotatedImage( configuration, sample );
            return processor.enroll( annotatedImage ).toByteArray();
         }
      } );
   }

   @Override
   public Future<Double> verifyTokenWithSample( final byte[] token, final ImageSamplerView.Sample sample )
   {
      // The stored token is decoded into a template, the sample is enrolled afresh, and the
      // matcher's raw score is returned with no threshold applied here.
      return new PromiseMappingFuture<>( getConfiguration(), new PromiseMappingFuture.Mapping<Configuration, Double>()
      {
         @Override public Double map( Configuration configuration )
         {
            AnnotatedImage annotatedImage = sampleToAnnotatedImage( configuration, sample );
            EnrollmentProcessor processor = new EnrollmentProcessor( configuration );
            FIRFactory firFactory = new FIRFactory( configuration );
            FIR tokenFIR = firFactory.create( token );
            FIR sampleFIR = processor.enroll( annotatedImage );
            FaceMatcher faceMatcher = new FaceMatcher( configuration );

            return new Double( faceMatcher.match( tokenFIR, sampleFIR ) );
         }
      } );
   }

   // Rethrows any throwable unchanged without declaring it, so checked exceptions pass through unwrapped.
   @SuppressWarnings( "unchecked" )
   private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
   {
      // The cast is erased and checks nothing at runtime; the RuntimeException return type only
      // lets callers write throw rethrow(t) so the compiler treats the branch as ending.
      throw (T) thrown;
   }
}
