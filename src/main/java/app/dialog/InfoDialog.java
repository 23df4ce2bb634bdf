/*
 * Dialog built on BaseDialogFragment with a title, a title icon, a text body and one close button.
 * newInstance packs the bitmap path and title through ViewUtils.bundleTwoStrings and adds the body
 * under its own key. onCreate copies the body into a field, and setupContent later writes that
 * field into the inflated body layout. A click on the dialog button is handled by the base class
 * first and then sent to the host activity as a back press.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.evnenix.R;

@SuppressWarnings("unused")
@Deprecated
public class InfoDialog extends BaseDialogFragment {

    public String bodyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate reads bodyKey only when getArguments() is non-null; otherwise bodyText stays null and the
        // body TextView shows nothing.
        if (getArguments() != null) {
            bodyText = getArguments().getString("bodyKey");
        }
    }

    public static InfoDialog newInstance(String bitmapPath, String dialogTitle, String bodyText) {
        InfoDialog newDialog = new InfoDialog();
        Bundle dialogArgs = ViewUtils.bundleTwoStrings("bitmap", bitmapPath, "title", dialogTitle);
        dialogArgs.putString("bodyKey", bodyText);

        newDialog.setArguments(dialogArgs);

        return newDialog;
    }

    @Override
    public void setupContent() {
        // When inflate is given a parent, it attaches the layout to centerLayout and returns
        // centerLayout itself, so findViewById searches the whole center area.
        View contentView = layoutInflater.inflate(R.layout.dialog_info_body, centerLayout);
        TextView tvContent = contentView.findViewById(R.id.bodyText);
        tvContent.setText(bodyText);
    }

    @Override
    public String getButtonText() {
        return getActivity().getResources().getString(R.string.close_button);
    }

    @Override
    public int getTitleIconRes() {
        return R.drawable.password_renewal_help_icon_white;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the back press below.
        super.onClick(v);

        int vId = v.getId();
        if (vId == R.id.dialogButton) {
            getActivity().onBackPressed();
        }
    }
}
