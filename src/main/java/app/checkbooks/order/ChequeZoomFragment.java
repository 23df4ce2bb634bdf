/*
 * Shows a full-screen cheque preview. A cheque image is downloaded for the given bank and cheque
 * type, the owners' names, address and phone are drawn over it, and the result is rendered to one
 * bitmap shown in the zoom view. Arguments are read in onCreate and the image is built in
 * onCreateView. The finished bitmap is encoded to a string in onSaveInstanceState and decoded at
 * the next onCreateView, which skips the download when a bitmap comes back. The close icon
 * finishes the host activity.
 */
package app.checkbooks.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class ChequeZoomFragment extends PermissionFragment
{
	public String bankId;
	public String chequeType;
	public ArrayList<String> chequeOwners;
	public String chequeAddress;
	public String chequePhone;
	/**
	 * Rendered cheque with its overlays; null until the download finishes or a saved copy is
	 * restored, and recycled in onDestroy.
	 */
	public Bitmap chequeBitmap;
	public ImageView zoomImageView;
	public View loadingView;
	public FibiFontTextView errorText;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			chequeOwners = getArguments().getStringArrayList("chequeOwnersKey");
			chequeAddress = getArguments().getString("chequeAddressKey");
			chequePhone = getArguments().getString("chequePhoneKey");
			bankId = getArguments().getString("bankIdKey");
			chequeType = getArguments().getString("chequeTypeKey");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			chequeBitmap = ViewUtils.stringToBitmap(savedInstanceState.getString("bitmap"));
		}

		View view = inflater.inflate(R.layout.cheque_preview_zoom_fragment, null);
		zoomImageView = (ImageView) view.findViewById(R.id.chequeZoomImageView);
		view.findViewById(R.id.checkbookHeaderXImage).setOnClickListener(new CloseClickListener());
		loadingView = view.findViewById(R.id.loadingView);
		errorText = (FibiFontTextView) view.findViewById(R.id.errorMessageText);
		if (chequeBitmap == null)
		{
			loadingView.setVisibility(View.VISIBLE);
			int resId;
			// Types 2, 4 and 6 each pick their own image URL, and any other number falls back to
			// the plain cheque; parseInt throws if the type argument is missing or not a number.
			switch (Integer.parseInt(chequeType))
			{
				case 2:
					resId = R.string.cheque_by_bank_image_url_limited;
					break;
				case 4:
					resId = R.string.cheque_by_bank_image_url_with_copy;
					break;
				case 6:
					resId = R.string.cheque_by_bank_image_url_limited_with_copy;
					break;
				default:
					resId = R.string.cheque_by_bank_image_url_clean;
					break;
			}
			String url = getString(resId, bankId);
			CreditLineViewModel model = (CreditLineViewModel) ViewUtils.getViewModel(this, CreditLineViewModel.class);
			// Observed with the fragment as lifecycle owner; a null bitmap means the download
			// failed, so the spinner is hidden and the general error is shown.
			model.loadImage(url).observe(this, bitmap ->
			{
				if (bitmap != null)
				{
					final Runnable update = new Runnable()
					{
						@Override
						public void run()
						{
							LayoutInflater inflater = getLayoutInflater();
							View imageView = inflater.inflate(R.layout.cheque_preview_view, null);
							ImageView imageView_img = (ImageView)imageView.findViewById(R.id.chequeImage);
							imageView_img.setImageBitmap(bitmap);
							// Add owner names
							LinearLayout ownersLayout = (LinearLayout)imageView.findViewById(R.id.ownersLayout);
							for(String name : chequeOwners)
							{
								TextView textView = (TextView) inflater.inflate(R.layout.cheque_vertical_text_view, null);
								textView.setText(name);
								ownersLayout.addView(textView);
							}
							// Add address
							TextView addressTextView = (TextView)imageView.findViewById(R.id.addressTextView);
							addressTextView.setText(chequeAddress);
							// Add telephone number
							TextView phoneTextView = (TextView)imageView.findViewById(R.id.phoneTextView);
							phoneTextView.setText(chequePhone);

							imageView.setDrawingCacheEnabled(true);
							// The preview is measured at exactly the downloaded image's intrinsic
							// size and laid out at that size, so the overlays sit where the layout
							// places them over the cheque and the captured bitmap matches the
							// image's dimensions.
							imageView.measure(View.MeasureSpec.makeMeasureSpec(imageView_img.getDrawable().getIntrinsicWidth(), View.MeasureSpec.EXACTLY),
									View.MeasureSpec.makeMeasureSpec(imageView_img.getDrawable().getIntrinsicHeight(), View.MeasureSpec.EXACTLY));
							imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
							imageView.buildDrawingCache(true);
							// The copy is taken while the drawing cache is still enabled, because
							// disabling it on the next line drops the cache.
							chequeBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
							imageView.setDrawingCacheEnabled(false);

							zoomImageView.setImageBitmap(chequeBitmap);
							loadingView.setVisibility(View.GONE);
						}
					};
					// isAdded is checked before getActivity, which returns null for a detached
					// fragment.
					if (isAdded())
					{
						Activity activity = getActivity();
						activity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								runIfAdded(update);
							}
						});
					}
				}
				else
				{
					loadingView.setVisibility(View.GONE);
					errorText.setText(R.string.error_general_message);
					errorText.setVisibility(View.VISIBLE);
				}
			});
		}
		else
		{
			loadingView.setVisibility(View.GONE);
		}
		// On the restored path the decoded bitmap is shown at once; on the download path the
		// update runnable sets the image itself.
		if (chequeBitmap != null)
		{
			zoomImageView.setImageBitmap(chequeBitmap);
		}
		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (chequeBitmap != null)
		{
			chequeBitmap.recycle();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		bundle.putString("bitmap", ViewUtils.bitmapToString(getActivity(), chequeBitmap));
	}

	public class CloseClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			getActivity().finish();
		}
	}
}
