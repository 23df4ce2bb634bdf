/*
 * Builds the documents step of the account-opening flow. The next button starts disabled.
 * onTemplateLoaded turns each active template document into an item view, placing type A views in
 * the documents list and type B views in the button layout. The host context must implement
 * DocumentsStepListener, which receives step changes, document selections and the next click.
 * setDataV2Params then reports which of those views were viewed, plus a fixed documents entry, so
 * it relies on the lists that onTemplateLoaded filled.
 */
package app.openaccount.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountDocumentsBinding;
import app.account2.OpenAccountViewModel;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

import java.util.ArrayList;
import java.util.List;

import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import openaccount.documents.DocumentItemModel;
import openaccount.documents.DocumentItemView;

/**
 * Open account step that shows the list of documents
 */
public class DocumentsStepFragment extends OpenAccountStepFragment implements DocumentItemView.Listener {
  public OpenAccountDocumentsBinding binding;

  /**
   * Type A and type B item views built by onTemplateLoaded. Both stay null until a template
   * arrives with a non-empty document list.
   */
  public ArrayList<DocumentItemView> requiredDocuments;
  public ArrayList<DocumentItemView> optionalDocuments;
  public DocumentsStepListener documentsListener;
  /**
   * Set when any active document has state "error", which keeps the next button disabled; onCreate
   * resets it.
   */
  public boolean hasErrorDocument = false;

  public DocumentsStepFragment() {
  }


  /**
   * Callbacks the host context must implement; onAttach throws otherwise.
   */
  public interface DocumentsStepListener extends StepListener {
    void onDocumentSelected(String itemId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = OpenAccountDocumentsBinding.inflate(inflater, container, false);

    binding.nextButton.setOnClickListener(new ConfirmFilesClickListener(this));

    // Disabled until onTemplateLoaded calls updateNextButton(true).
    updateNextButton(false);

    return binding.getRoot();
  }

  @Override
  public void onTemplateLoaded(OpenAccountTemplateData templateData) {
    // The container is shown even when templateData is null. The next button is still enabled at
    // the end unless an error document was flagged.
    binding.container.setVisibility(View.VISIBLE);

    if (templateData != null) {
      List<OpenAccountTemplateData.DocumentItem> documents = templateData.getDocuments();

      if (documents != null && !documents.isEmpty()) {
        requiredDocuments = new ArrayList<>();
        optionalDocuments = new ArrayList<>();

        for (OpenAccountTemplateData.DocumentItem documentItem : documents) {
          // Null or inactive entries are skipped entirely, so they add no view and cannot set the
          // error flag.
          if (documentItem != null && documentItem.getActive()) {

            // A null state is checked first, and only the exact lowercase "error" flags the step.
            if (documentItem.getState() != null && documentItem.getState().equals("error")) {
              hasErrorDocument = true;
            }

            DocumentItemView documentView = new DocumentItemView(getContext(), new DocumentItemModel(documentItem));
            documentView.setListener(this);

            // A view with a null type, or a type other than A or B, is built but neither shown nor
            // kept.
            if (documentView.getType() != null) {
              switch (documentView.getType()) {
                case TYPE_A:
                  requiredDocuments.add(documentView);
                  binding.documentsList.addView(documentView);
                  break;
                case TYPE_B:
                  optionalDocuments.add(documentView);
                  binding.buttonLayout.addView(documentView);
                  break;
              }
            }
          }
        }
      }
    }

    // The header shows only when at least one type A view exists, and the subtitle likewise
    // follows type B views.
    if (requiredDocuments != null && !requiredDocuments.isEmpty()) {
      binding.headerText.setVisibility(View.VISIBLE);
    } else {
      binding.headerText.setVisibility(View.GONE);
    }

    if (optionalDocuments != null && !optionalDocuments.isEmpty()) {
      binding.subtitleView.setVisibility(View.VISIBLE);
    } else {
      binding.subtitleView.setVisibility(View.GONE);
    }

    updateNextButton(true);
  }

  @Override
  public String getTrackScreenName() {
    return getString(R.string.open_account_track_step_17);
  }

  /**
   * Sends the selected model's itemId to the host; a null model or a missing host makes this a
   * no-op.
   */
  public void notifyDocumentSelected(DocumentItemModel itemModel) {
    if (itemModel != null) {
      if (documentsListener != null) {
        documentsListener.onDocumentSelected(itemModel.itemId);
      }
    }
  }

  @Override
  public OpenAccountSetDataV2Params setDataV2Params() {
    OpenAccountSetDataV2Params params = new OpenAccountSetDataV2Params();
    ArrayList<OpenAccountSetDataV2Params.DataItem> paramItems = new ArrayList<>();

    // mark template view needed items
    if (requiredDocuments != null && !requiredDocuments.isEmpty()) {
      addViewedDocuments(requiredDocuments, paramItems);
    }

    if (optionalDocuments != null && !optionalDocuments.isEmpty()) {
      addViewedDocuments(optionalDocuments, paramItems);
    }

    // Added after the viewed entries and sent unconditionally, even when no document was viewed.
    OpenAccountSetDataV2Params.DataItem doneKey = new OpenAccountSetDataV2Params.DataItem();
    doneKey.setId("documents");
    doneKey.setValue("true");
    paramItems.add(doneKey);
    params.setData(paramItems);

    return params;
  }

  @Override
  public OpenAccountTemplateDataParams getTemplateDataParams() {
    OpenAccountTemplateDataParams out = new OpenAccountTemplateDataParams();
    out.setDocuments(true);
    return out;
  }

  @Override
  public boolean isOptional() {
    return true;
  }

  @Override
  public boolean needsTemplateData() {
    return false;
  }

  @Override
  public boolean needsSetData() {
    return true;
  }

  /**
   * Sends nothing itself and hands control to the host's onNextClicked.
   */
  @Override
  public void submitSetData() {
    if (documentsListener != null) {
      documentsListener.onNextClicked();
    }
  }

  /**
   * Appends one entry per non-null, viewed view, in list order.
   */
  public final void addViewedDocuments(ArrayList<DocumentItemView> views, ArrayList<OpenAccountSetDataV2Params.DataItem> paramData) {
    for (DocumentItemView requiredDocument : views) {
      if (requiredDocument != null && requiredDocument.isViewed()) {
        OpenAccountSetDataV2Params.DataItem needsViewData = new OpenAccountSetDataV2Params.DataItem();
        // String.replace swaps every "data" in the id, not just a prefix. Example: "doc_data_1"
        // gives the entry {"doc_user_1", "viewed"}.
        needsViewData.setId(requiredDocument.getItemId().replace("data", "user"));
        needsViewData.setValue("viewed");
        paramData.add(needsViewData);
      }
    }
  }



  /**
   * Example: with an error document, updateNextButton(true) still leaves the button disabled; only
   * a viewed template with no error enables it.
   */
  public final void updateNextButton(boolean viewed) {
    boolean isEnabled = viewed && !hasErrorDocument;
    binding.nextButton.setEnabled(isEnabled);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast with a RuntimeException when the host lacks the interface, since every callback
    // goes through documentsListener.
    if (context instanceof DocumentsStepListener) {
      documentsListener = (DocumentsStepListener) context;
    } else {
      throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement RalviLixStepFragmentDocumentsListener"));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    OpenAccountViewModel openAccountViewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    // Cleared on each creation, so the flag is worked out again from the next template.
    hasErrorDocument = false;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared on detach; the null checks before each callback then stop calls to a detached host.
    documentsListener = null;
  }
}
