/*
 * Shows a banner popup described by the hosting activity's intent and loads its picture from the
 * network in a background task. The decoded bitmap is cached and written to the saved state as a
 * string, so a recreated fragment applies it directly instead of downloading it again. The banner
 * type picks either the full-screen layout or the inline image as the tap target. A tap on a
 * banner that has an action link finishes the activity and returns that link as its result.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.intent.ViewUtils;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.BannersData;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.net.URL;

public class BannerPopupFragment extends PermissionFragment {
	
	 /**
	  * Read from the activity's intent extra "EXTRA_DATA" rather than from fragment arguments;
	  * every view setup below dereferences it.
	  */
	 private BannersData.BannerEntity banner;
	 private FibiHeader header;
	 private ImageView bannerImage, fullScreenImage;
	 private Bitmap bitmap;
	 /**
	  * Becomes true once onPostExecute has run, even when the download gave a null bitmap; it
	  * decides whether the bitmap is saved.
	  */
	 private boolean bitmapReady;
	 private View fullScreenLayout;
	 private FibiFontTextView actionLink;

	 /**
	  * These static accessors let BannerImageTask write the download result back and reach the
	  * views.
	  */
	 public static Bitmap setBitmap(BannerPopupFragment fragment, Bitmap bitmap) {
		  fragment.bitmap = bitmap;
		  return bitmap;
	 }

	 public static FibiHeader getHeader(BannerPopupFragment fragment) {
		  return fragment.header;
	 }

	 public static boolean setBitmapReady(BannerPopupFragment fragment, boolean bitmapReady) {
		  fragment.bitmapReady = bitmapReady;
		  return bitmapReady;
	 }

	 public static ImageView getFullScreenImage(BannerPopupFragment fragment) {
		  return fragment.fullScreenImage;
	 }

	 public static ImageView getBannerImage(BannerPopupFragment fragment) {
		  return fragment.bannerImage;
	 }
	
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  banner = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
		
		 // Inflated with no parent; all views are looked up later in onViewCreated.
		 View root = inflater.inflate(R.layout.banner_popup_fragment, null);
		return root;

	 }
	
	 @Override
	 public void onSaveInstanceState(Bundle outState) {
		  super.onSaveInstanceState(outState);
		
		  // Only a finished load is saved; before that the bitmap field has not been set and a
		  // fresh download runs after recreation.
		  if (bitmapReady)
			   outState.putString("KEY_BITMAP", ViewUtils.bitmapToString(getActivity(), bitmap));
	 }
	
	 @Override
	 public void onViewCreated(View root, Bundle savedInstanceState) {
		  header = (FibiHeader) root.findViewById(R.id.bannerPopupFibiHeader);
		  FibiFontTextView title = (FibiFontTextView) root.findViewById(R.id.bannerPopupTitle);
		  bannerImage = (ImageView) root.findViewById(R.id.bannerPopupImageView);
		  fullScreenImage = (ImageView) root.findViewById(R.id.bannerPopupFullScreenImageView);
		  actionLink = (FibiFontTextView) root.findViewById(R.id.bannerPopupActionLink);
		  fullScreenLayout = root.findViewById(R.id.bannerPopupFullScreenLayout);
	
		  actionLink.setText(banner.getButtonText());
		  actionLink.setPaintFlags(actionLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		  actionLink.setOnClickListener(new BannerActionClickListener());
	
		  header.setSubtitle("");
	
		  // With a saved bitmap, onPostExecute is called directly on the main thread, which
		  // applies the image and hides the progress bar without starting a background download.
		  if (savedInstanceState != null && savedInstanceState.containsKey("KEY_BITMAP")) {
			   new BannerImageTask().onPostExecute(ViewUtils.stringToBitmap(savedInstanceState.getString("KEY_BITMAP")));
		  } else {
			   // The header spinner stays visible until onPostExecute turns it off.
			   header.setProgressBarVisibility(true);
			   new BannerImageTask().execute();
		  }
	
		  // Full-screen banners show the overlay layout and take taps on the full-screen image;
		  // all other types take taps on the inline image.
		  if (banner.getType() == BannersData.TYPE.BIG_BANNER_FULLSCREEN) { // fullscreen
			   fullScreenLayout.setVisibility(View.VISIBLE);
			   fullScreenImage.setOnClickListener(new BannerActionClickListener());
		  } else {
			   bannerImage.setOnClickListener(new BannerActionClickListener());
		  }
	 }
	
	 class BannerImageTask extends AsyncTask<Void, Integer, Bitmap> {
	
		  @Override
		  protected Bitmap doInBackground(Void... voids) {
			   Bitmap bitmap = null;
			   try {
					// Downloads the URL from getSecondPic; any exception, including a bad URL or a
					// network error, leaves the result null.
					bitmap = BitmapFactory.decodeStream(new URL(banner.getSecondPic()).openConnection().getInputStream());
			   } catch (Exception e) {
			   }
			
			   return bitmap;
		  }
		
		  @Override
		  protected void onPostExecute(Bitmap bitmap) {
			   getHeader(BannerPopupFragment.this).setProgressBarVisibility(false);
			   setBitmap(BannerPopupFragment.this, bitmap);
			   setBitmapReady(BannerPopupFragment.this, true);
			
			   // A null bitmap leaves both images empty. Types whose ordinal is 1 draw into the
			   // inline image, and every other type draws into the full-screen image.
			   if (bitmap != null)
					(banner.getType().ordinal() != 1 ? getFullScreenImage(BannerPopupFragment.this) : getBannerImage(BannerPopupFragment.this))
							.setImageBitmap(bitmap);
		  }
	 }
	
	 class BannerActionClickListener implements View.OnClickListener {
		
		  @Override
		  public void onClick(View view) {
			   // A null or empty link makes the tap do nothing; otherwise the link is returned
			   // under "RESULT_BANNER_ACTION_STRING" with RESULT_OK and the activity closes.
			   if (banner.getCallToActionLink() != null && !banner.getCallToActionLink().isEmpty()) {
					getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT_BANNER_ACTION_STRING", banner.getCallToActionLink()));
					getActivity().finish();
			   }
		  }
	 }
}
