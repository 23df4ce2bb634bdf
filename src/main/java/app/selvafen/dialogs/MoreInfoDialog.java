/*
 * Dialog that shows a text passed in its arguments. onCreate reads the text under "TEXT_KEY", and
 * setupContent later puts it into the text view of a layout inflated into the base dialog's center
 * area. Its button runs the activity's back handling.
 */
package app.selvafen.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnenix.R;

import app.dialog.BaseDialogFragment;

public class MoreInfoDialog extends BaseDialogFragment {

    public String messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            messageText = arguments.getString("TEXT_KEY");
        }
    }

    @Override
	public void setupContent() {
        // With a root given, inflate attaches the layout and returns centerLayout, so the lookup
        // below searches that container.
        ViewGroup contentViewForHtml =(ViewGroup) layoutInflater.inflate(R.layout.release_password_more_info_dialog, centerLayout);

        TextView textView = (TextView) contentViewForHtml.findViewById(R.id.textView);
        textView.setText(messageText);
	}
	
	@Override
	public String getButtonText() {
        return getActivity().getResources().getString(R.string.close_button);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.dialogButton:
			getActivity().onBackPressed();
			break;
		}
	}


}
