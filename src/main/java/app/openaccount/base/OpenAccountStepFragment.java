/*
 * Base for one step of the open-account flow. On attach the host activity becomes the
 * StepListener, and each time the view is created loadStep runs one data action chosen by the
 * needs flags. Subclasses override the flags, the request-parameter getters and the fetch, submit
 * and loaded hooks. Here those hooks do nothing and the getters return null or false, except
 * needsTemplateData, which returns true.
 */
package app.openaccount.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.intent.ViewUtils;

import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

public abstract class OpenAccountStepFragment extends OpenAccountBaseFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public StepListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public interface StepListener {
        void onStepChanged(int stepNumber);

        void onLoadingChanged(boolean loading);

        void onNextClicked();

        void onBackClicked();

        void onSkipClicked();

        void onSubmitClicked();

        void onExitClicked();

        void onRetryClicked();

        void onHelpClicked();
    }

    public boolean isOptional() {
        return false;
    }

    public boolean needsTemplateData() {
        return true;
    }

    public boolean needsGetData() {
        return false;
    }

    public boolean needsSetData() {
        return false;
    }

    public OpenAccountTemplateDataParams getTemplateDataParams() {
        return null;
    }

    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    public OpenAccountSetDataParams setDataParams() {
        return null;
    }

    public OpenAccountSetDataV2Params setDataV2Params() {
        return null;
    }

    /**
     * Only the first matching need runs, checked in the order get, template, set. With the
     * defaults, a step that overrides nothing calls fetchTemplateData.
     */
    public void loadStep() {
        if (needsGetData()) {
            fetchGetData();
        } else if (needsTemplateData()) {
            fetchTemplateData();
        } else if (needsSetData()) {
            submitSetData();
        }
    }

    public void fetchGetData() {
    }

    public void fetchTemplateData() {
    }

    public void submitSetData() {
    }

    public void onDataLoaded(OpenAccountResponseData openAccountResponseData) {
    }

    public void onTemplateLoaded(OpenAccountTemplateData openAccountTemplateData) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement StepListener fails here at attach time with a
        // RuntimeException, not later on a callback.
        if (context instanceof StepListener) {
            listener = (StepListener) context;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement RalviLixMainBaseStepListener"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadStep();
    }
}
