package levent.register.screens;

import android.view.View;

import app.dialog.BaseDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.levent.FibiLeventActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class UnregisterDialogFragment extends BaseDialogFragment
{
	/*
	 *  Confirmation dialog: dialogButton1 closes the dialog and unregisters,
	 *  dialogButton2 and the close button only close the dialog.
	 */
	
	//Listener
	public DialogListener listener11;

	@Override
	public void setupContent()
	{
		// Inflating with a root attaches the layout and returns centerLayout, so findViewById
		// searches the inflated content.
		FibiFontTextView text = (FibiFontTextView) layoutInflater
				.inflate(R.layout.simple_dialog_fragment, centerLayout)
				.findViewById(R.id.dialogTextView);
        
        text.setText(getString(R.string.levent_unregister_dialog_text));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.dialogButton1:
			//Button 1 clicked: close and unregister
			if (listener11 != null)
			{
				// listener11 must be a FibiLeventActivity.UnregisterListener, or this cast throws.
				FibiLeventActivity.UnregisterListener unregisterListener = (FibiLeventActivity.UnregisterListener)listener11;
				// Same call as the close-only branch, made before the unregister screen starts.
				unregisterListener.activity.getSupportFragmentManager().popBackStack();
				FibiLeventActivity.startUnregisterActivity(unregisterListener.activity);
			}
			break;
		case R.id.closeDialogButton:
		case R.id.dialogButton2:
			//Button 2 or close button clicked: close only
			if (listener11 != null)
			{
				((FibiLeventActivity.UnregisterListener)listener11).activity.getSupportFragmentManager().popBackStack();
			}
			break;
		default:
			break;
		}
	}

    public interface DialogListener {
    }
	
}
