/*
 * Shows a single cheque bitmap in the zoom layout. The bitmap field must be set before the view is
 * created, because onCreateView reads it once; changing the field later does not update the image.
 */
package app.core.ui.transactions.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class ChequeZoomFragment extends PermissionFragment {

    public Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cheque_zoom_fragment, container, false);
        ImageView image = (ImageView) v.findViewById(R.id.chequeZoomImageView);
        image.setImageBitmap(bitmap);
        return v;
    }

}
