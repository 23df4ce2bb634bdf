/*
 * On a tap, records a confirm-files analytics event with category, action and name strings taken
 * from resources. It then reports step 16 to the fragment's documents listener if one is attached.
 */
package app.openaccount.documents;

import android.view.View;

import com.evnenix.R;

public class ConfirmFilesClickListener implements View.OnClickListener {
  public final DocumentsStepFragment fragment;

  public ConfirmFilesClickListener(DocumentsStepFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.trackEvent(this.fragment.getString(R.string.open_account_track_category_confirm_files), this.fragment.getString(R.string.open_account_track_action_button), this.fragment.getString(R.string.open_account_track_name_confirm));
    if (this.fragment.documentsListener != null) {
      this.fragment.documentsListener.onStepChanged(16);
    }
    
  }
}
