package com.evnenix.ui.transactions;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.BaseFibiActivity;
import app.core.ui.transactions.cube.CubeGLSurfaceView;

import com.evnenix.R;

/**
 * Full-screen cube flip over the transactions screen. It reads the bitmaps TransactionsActivity
 * keeps in static fields, so those must be set before this starts.
 */
public class PinchAnimationActivity extends BaseFibiActivity implements CubeGLSurfaceView.CubeSurfaceListener
{
	/**
	 * The main cube view
	 */
	public CubeGLSurfaceView cubeView;
	
	/**
	 * The dialog that covers the whole screen with the background bitmap
	 */
	public Dialog dialog;
	
	/**
	 * Back is swallowed so the flip cannot be interrupted; the activity finishes itself in
	 * onFlipStart.
	 */
	@Override
	public void onBackPressed()
	{
		// Do nothing
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		// The cube and dialog are built only on a fresh start; a recreated instance finishes at
		// once.
		if (savedInstanceState == null)
		{
			Bitmap leftBitmap = TransactionsActivity.leftBitmap;
			Bitmap rightBitmap = TransactionsActivity.rightBitmap;

			boolean isAccountOpen = getIntent().getBooleanExtra("EXTRA_IS_OPEN", false);
			
			cubeView = new CubeGLSurfaceView( this, leftBitmap, rightBitmap, isAccountOpen );
	        
			setContentView(R.layout.empty_activity);
			ViewGroup mainContainer = findViewById(R.id.activityMainLayout);
			// add the cube view
			mainContainer.addView(cubeView);
			// add background drawable to main container
			mainContainer.setBackground(new BitmapDrawable(getResources(), TransactionsActivity.backgroundBitmap));
			// set the listener
			cubeView.setCubeGLSurfaceViewListener(this);
	        
			// set the cube rotation according to boolean extra
			if (isAccountOpen)
				cubeView.showFrontSide();
			else
				cubeView.showBackSide();
			
			// create the dialog
			dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
			// The dialog repeats the same background, so the screen stays covered while the cube
			// surface starts. It is dismissed in onFlipEnd.
			dialog.setContentView(R.layout.empty_activity);
			dialog.findViewById(R.id.activityMainLayout).setBackground(
					new BitmapDrawable(getResources(), TransactionsActivity.backgroundBitmap));
			dialog.show();
		}
		else
		{
			finish();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The cube view's own pause and resume must follow the activity's lifecycle.
		cubeView.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		cubeView.onResume();
	}

	@Override
	public void onFlipEnd( CubeGLSurfaceView view )
	{
		// dismiss the dialog
		dialog.dismiss();
		// Sent only after the covering dialog is gone, to tell receivers in this app that the flip
		// has ended.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("PINCH_BROADCAST"));
		
	}

	@Override
	public void onFlipStart( CubeGLSurfaceView view )
	{
		// finish this activity without a transition animation
		finish();
		// Zero for both resources turns off the exit animation; this must directly follow
		// finish().
		overridePendingTransition(0, 0);
	}
}
