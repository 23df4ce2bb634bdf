package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.evnenix.R;

import java.io.InputStream;

/**
 * A special {@link View} for showing an avatar. The avatar size can be set from xml attributes and
 * defaults to the small avatar size.
 */
public class TransferToContactUserAvatarView extends FrameLayout
{
	/** The main container layout */
	public View rootView;

	/** The {@link View} that contains all avatar information. */
	public View avatarMainLayout;

	/** Shows the avatar bitmap or the avatar icon from resources. */
	public ImageView avatarImage;

	/** Clips the avatar image to a circle. */
	public CardView circularClip;

	/** The avatar size. */
	public int avatarSize;

	public TransferToContactUserAvatarView(@NonNull Context context)
	{
		super(context);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_small_avatar);
		initView(context, null);
	}

	public TransferToContactUserAvatarView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		// Attributes are read before initView so avatarSize is set when the image and clip are
		// sized. The one-argument constructor sets the small avatar size directly instead.
		readAttributes(context, attrs);
		initView(context, attrs);
	}

	public TransferToContactUserAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		initView(context, attrs);
	}

	/**
	 * Reads custom attributes for the view from xml attributes
	 */
	public void readAttributes(Context context, @Nullable AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TransferToContactUserAvatarView);
			// Falls back to the small avatar dimension when the attribute is missing.
			avatarSize = array.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_small_avatar));
			array.recycle();
		}
	}

	/**
	 * Inflates the view's layout and sets functional parameters of the view.
	 */
	public final void initView(@NonNull Context context, @Nullable  AttributeSet attrs)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.transfer_to_contact_user_avatar_view, this, true);
		avatarMainLayout = rootView.findViewById(R.id.transferToContactAvatarMainLayout);
		avatarImage = rootView.findViewById(R.id.transferToContactAvatarImage);
		circularClip = findViewById(R.id.transferToContactAvatarCircularClip);

		// The cast requires avatarImage to sit directly in a FrameLayout. Any other parent layout
		// throws ClassCastException.
		LayoutParams p = (LayoutParams) avatarImage.getLayoutParams();
		p.width = p.height = avatarSize;
		avatarImage.setLayoutParams(p);
		// A radius of half the size makes the card clip a circle; for example, a 48 px avatar gets
		// a 24 px radius.
		circularClip.setRadius(avatarSize / 2.0f);
		// The default icon is skipped in the layout editor preview.
		if (!isInEditMode()) {
			setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
		}
	}

	/**
	 * Decodes the image at the given {@link Uri} and sets it as the main source of the avatar.
	 */
	public void setAvatarImage(Uri uri)
	{
		// On any exception while opening or decoding, b stays null and the image is cleared.
		Bitmap b = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			InputStream image_stream = getContext().getContentResolver().openInputStream(uri);
			o.inJustDecodeBounds = false;
			b = BitmapFactory.decodeStream(image_stream, null, o);
			image_stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		avatarImage.setImageBitmap(null);
		avatarImage.setImageBitmap(b);
		circularClip.setVisibility(VISIBLE);
		// The themed getDrawable overload exists only from API 21.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			avatarMainLayout.setBackground(getResources().getDrawable(R.drawable.transfer_to_contact_avatar_frame, getContext().getTheme()));
		} else {
			avatarMainLayout.setBackground(getResources().getDrawable(R.drawable.transfer_to_contact_avatar_frame));
		}
	}

	/**
	 * This function sets an icon as the main resource of the avatar.
	 */
	public void setImageResourceIcon(@DrawableRes int drawableResourceId)
	{
		// In icon mode the bitmap is cleared and the circular clip hidden. The icon is drawn as
		// the main layout's background, not inside avatarImage.
		avatarImage.setImageBitmap(null);
		circularClip.setVisibility(GONE);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			avatarMainLayout.setBackground(getResources().getDrawable(drawableResourceId, getContext().getTheme()));
		} else {
			avatarMainLayout.setBackground(getResources().getDrawable(drawableResourceId));
		}
	}
}
