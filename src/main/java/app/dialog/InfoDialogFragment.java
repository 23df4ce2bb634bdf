/*
 * Dialog that shows one disclosure text with a close button. withDisclosure builds its arguments,
 * including a captured screenshot of the activity.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.evnenix.R;

@Deprecated
public class InfoDialogFragment extends BaseDialogFragment {
    public InfoDialogFragment withDisclosure(Activity ctx, String disclosureMessage, String title) {
        // Replaces any existing arguments, so it has to be called before the fragment is used.
        setArguments(new Bundle());

        getArguments().putString("title", title);
        getArguments().putString("buttonText", ctx.getString(R.string.close_button));
        // Wrapped in right-to-left marks so the message takes right-to-left direction at both
        // ends.
        getArguments().putString("KEY_DISCLOSURE", '\u200F' + disclosureMessage + '\u200F');
        // The screenshot of the activity is stored as a string under "bitmap".
        getArguments().putString("bitmap", ViewUtils.captureToString(ctx));

        return this;
    }

    @Override
    public void setupContent() {
        View parent = layoutInflater.inflate(R.layout.dialog_info_body, centerLayout);
        TextView bodyText = (TextView) parent.findViewById(R.id.bodyText);
        bodyText.setText(getArguments().getString("KEY_DISCLOSURE"));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The base handler runs first; only dialogButton then triggers back handling.
            case R.id.dialogButton:
                getActivity().onBackPressed();
        }
    }
}
