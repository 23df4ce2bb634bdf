/*
 * Hosts the online know-your-customer questionnaire in a WebView for one of three account-opening
 * sessions, chosen by the view model's session id "1", "2" or "3". onCreate fetches the shared
 * view model, and onCreateView loads a page that depends on the server setting and exposes a
 * bridge named "Android". When the page first finishes loading, KycWebViewClient calls
 * pushSessionParams. The page then calls back through the bridge: questionsLoaded switches the
 * page to the current section, while raiseError and referToBranch report to the listener.
 * finishSet either submits at once or, for success id "3", first reads fields Q30 and Q60 through
 * the callback classes before submitStepResult builds the set-data for the activity.
 */
package app.openaccount.kyc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.account2.OpenAccountSubmitViewModel;
import app.intent.ViewUtils;
import app.network2.AppSession;
import app.openaccount.base.OpenAccountStepFragment;


import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.StepTitleView;

/**
 * KYC Step Fragment
 */
public class KycStepFragment extends OpenAccountStepFragment {

    /**
     * The Interface Fragment KYC listener.
     */
    public interface KycStepListener  extends OpenAccountStepFragment.StepListener{

    	/**
    	 * Receives the set-data for a finished session, in which only the KYC field that matches
    	 * the session id is filled.
    	 */
    	void onStepComplete(OpenAccountSetDataParams params);
    	/**
    	 * Receives set-data whose session KYC field holds the failing question and answer instead
    	 * of "ok".
    	 */
    	void onStepReferred(OpenAccountSetDataParams params);
    	/**
    	 * Receives the page's error text unchanged.
    	 */
    	void onStepError(String error);


    }

    class KycJsBridge {

        /** The fragment owning this bridge. */
        final KycStepFragment fragment = KycStepFragment.this;

        @JavascriptInterface
        public void referToBranch(String blockId, String result) {
            String callMessage = "JAVA SCRIPT BRIDGE 'referToBranch' called from web block:"+flow.getSessionId();
            String blockMessage = "BLOCK qID:"+blockId;
            // The listener is null after onDetach, so a referral that arrives after detach builds
            // nothing.
            if (KycStepFragment.this.listener22==null)
                return;
            OpenAccountSetDataParams setdata= new OpenAccountSetDataParams();
            if (flow!=null){
                // For block id "7" with answer "yes", the value is "failed  Q:7 Answer:yes", with
                // two spaces after "failed".
                String resultToSet="failed  Q:"+blockId+ " Answer:"+result;
                // A session id other than 1 to 3 leaves every KYC field unset, but the step is
                // still referred.
                switch (flow.getSessionId()){
                    case "1":
                        setdata.setKyc1(resultToSet);
                        break;
                    case "2":
                        setdata.setKyc2(resultToSet);
                        break;
                    case "3":
                        setdata.setKyc3(resultToSet);
                        break;
                }

                // The referral is delivered only when the view model exists; with no flow the call
                // has no effect.
                getActivity().runOnUiThread(() -> listener22.onStepReferred(setdata));
            }
        }
        @JavascriptInterface
        public void finishSet(String successId) {
            // The finished flag makes completion one-shot: repeat calls from the page return here,
            // and only onCreateView clears the flag again.
            if (KycStepFragment.this.isFinished())
                return;
            KycStepFragment.this.setFinished(true);
            String callMessage = "JAVA SCRIPT BRIDGE 'finishSet' called from web block:"+flow.getSessionId();
            // The flag is already set at this point, so a call that arrives while the fragment is
            // not added is used up without submitting.
            if (!KycStepFragment.this.isAdded())
                return;
            // Only success id "3" takes the field-reading path; any other value, including null,
            // submits right away.
            if (successId!=null && successId.equals("3")) {
                // the last block reads the Q30 and Q60 fields before the result is submitted
                    new android.os.Handler().postDelayed(
                        () -> getActivity().runOnUiThread(()-> KycStepFragment.this.requestProField()),
                        200);

            } else {
                // This check only guards the dispatch; submitStepResult checks the listener again
                // when it runs on the UI thread.
                if (KycStepFragment.this.listener22!=null) {
                    getActivity().runOnUiThread(KycStepFragment.this::submitStepResult);
                }
            }
        }
        @JavascriptInterface
        public void raiseError(String errorMessage) {
            String callMessage = "JAVA SCRIPT BRIDGE 'raiseError' called from web block:"+flow.getSessionId();
            // The listener is read inside the UI-thread runnable, so a detach between the page's
            // call and the runnable drops the error.
            getActivity().runOnUiThread(() -> {if (KycStepFragment.this.listener22!=null) KycStepFragment.this.listener22.onStepError(errorMessage);});

        }

        @JavascriptInterface
        public void questionsLoaded() {
            String callMessage = "JAVA SCRIPT BRIDGE 'questionsLoaded' called from web block:"+ flow.getSessionId();
            // Waits 200 ms after the page reports that its questions are loaded, then switches the
            // page to the current session's section on the UI thread.
            new Handler().postDelayed(
                    () -> getActivity().runOnUiThread(() -> {

                        String changeMessage = "JAVA SCRIPT BRIDGE call to 'changeSection()' for block:"+ flow.getSessionId();
                        // For session 2 this evaluates changeSection("2").
                        String javaScriptMethod= "javascript: changeSection(\""+flow.getSessionId()+"\")";
                        // The bridge is passed so that the callback can reach the fragment's
                        // listener after the script returns, and advance the flow with
                        // onNextClicked.
                        KycStepFragment.this.getWebView().evaluateJavascript(javaScriptMethod, new SectionChangeCallback(this));

                    }),
                    200);

        }
    }

    /** The listener. */
    public KycStepListener listener22;

    /**
     *   main method which build the set-data from the result of the data collection, retrieved by the web wiew
     */
    public void submitStepResult(){
        if (listener22==null)
            return;
        OpenAccountSetDataParams setdata= new OpenAccountSetDataParams();
        // With no view model, the listener still receives an empty set-data.
        if (flow!=null){
            switch (flow.getSessionId()){
                case "1":
                    setdata.setKyc1("ok");
                    break;
                case "2":
                    setdata.setKyc2("ok");
                    break;
                // Session 3 also carries the two answers that ProFieldCallback (Q30, kept in the
                // phone slot) and WorkFieldCallback (Q60, kept in the email slot) stored in the
                // view model. Their JSON quotes from evaluateJavascript are removed, so
                // "\"Teacher\"" is sent as Teacher.
                case "3":
                    setdata.setKyc3("ok");
                    setdata.setWorkPlaceHe(stripQuotes(flow.getEmail()));
                    setdata.setProfessionHe(stripQuotes(flow.getPhoneNumber()));
                    break;
            }
        }
        listener22.onStepComplete(setdata);
        // Drops the "Android" bridge once the result has been handed over; WebView applies the
        // removal from the next page load.
        if(this.webView!=null) {
            this.webView.removeJavascriptInterface("Android");
        }
    }

    /**
     *  method building the parameter string for the KYC online sessions
     */
    public final void pushSessionParams() {
        // Produces a call of the form setParams("Bearer <session token>","031","<id from
        // ViewUtils.getUuid>"), which hands the page the app session's bearer value and that id.
        StringBuilder sb = new StringBuilder();
        AppSession appSession = FibiApplication.instance.getAppSession();
        sb.append("Bearer ");
        sb.append(appSession.sessionToken);
        String sb2 = sb.toString();
        String json = ViewUtils.getUuid(FibiApplication.instance);
        StringBuilder message = new StringBuilder();
        message.append("javascript: setParams(\"");
        message.append(sb2);
        message.append("\",\"");
        message.append("031");
        message.append("\",\"");
        message.append(json);
        message.append("\")");
        String javaScriptMethod= message.toString();
        String logMessage = "javaScriptMethod: "+javaScriptMethod;

        // The script's return value is ignored.
        webView.evaluateJavascript(javaScriptMethod, value -> {
        });


    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_open_account_kyc, container, false);
        webView = v.findViewById(R.id.KycWebView);
        // Both flags are reset each time the view is created, so a recreated view pushes session
        // parameters and accepts finishSet again; pageLoaded is what KycWebViewClient checks.
        this.pageLoaded= false;
        this.finished=false;

        // The client keeps navigation on the KYC host and pushes session parameters after the
        // first load.
        webView.setWebViewClient(new KycWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings novaBrowserSettings = webView.getSettings();
        // JavaScript must be enabled for the bridge and for every evaluateJavascript call.
        novaBrowserSettings.setJavaScriptEnabled(true);
        novaBrowserSettings.setDefaultTextEncodingName("utf-8");

        // The bridge is registered before loadUrl so that the page's script finds it from the
        // first load.
        webView.addJavascriptInterface(new KycJsBridge(), "Android");
        String url;
        // The page address follows the ordinal of the default server setting, 0 to 2; any other
        // ordinal leaves url empty.
        switch (AppSession.DEFAULT_SERVER.ordinal()) {
            case 0:
                url="https://marketingq.bank.example/kycOnlineT/";
                break;
            case 1:
                url="https://marketingq.bank.example/kycOnline/";
                break;
            case 2:
                url="https://marketing.bank.example/kycOnline/";
                break;
            default:
                url="";
                break;
        }
        String urlMessage = "url: "+url;
        // KycWebViewClient compares every navigation with kycUrl. An empty url parses with no
        // scheme, so then no page counts as the KYC page and session parameters are never pushed.
        this.kycUrl = url;
        webView.loadUrl(url);

        ((StepTitleView) v.findViewById(R.id.KycTitle)).setText(
            flow!=null?
            (flow.getSessionId().equals("1")?getString(R.string.open_account_kyc_1_title):
             (flow.getSessionId().equals("2")?getString(R.string.open_account_kyc_2_title):
              (flow.getSessionId().equals("3")?getString(R.string.open_account_kyc_3_title):
               ""))):
            "");     
        return v;
    }

    @Override
    public void onAttach(final Context activity) {
        super.onAttach(activity);
        // make sure activity implements the listener
        if (activity instanceof KycStepListener) {
            // The hosting activity must implement KycStepListener; otherwise attaching throws a
            // RuntimeException.
            this.listener22 = (KycStepListener) activity;
        } else {
            throw new RuntimeException(activity + " must implement RalviLixStepFragmentKycBlockListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {


        // flow is assigned before the base onCreate runs.
        flow= (OpenAccountSubmitViewModel) ViewUtils.getViewModel(this,OpenAccountSubmitViewModel.class);

        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDataLoaded(OpenAccountResponseData responseData) {

    }

    @Override
    public void onDestroy() {
        // Relies on webView having been set by onCreateView.
        this.webView.removeJavascriptInterface("Android");


        super.onDestroy();
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, the bridge methods, submitStepResult and
        // SectionChangeCallback skip their listener calls.
        listener22 = null;
    }



    //region -Dynamic customizations-------------------------------------------------

    public KycStepFragment() {
        super();
        // KycWebViewClient pushes session parameters only while submitted is false.
        submitted=false;
        finished=false;
    }


    /** The web view. */
    public WebView webView;
    /** The KYC page address loaded into the web view. */
    public String kycUrl;
    /** The page loade ind. */
    public boolean pageLoaded;
    /** The session view model. */
    public OpenAccountSubmitViewModel flow;
    /**
     * When true, KycWebViewClient does not push session parameters on page load.
     */
    public boolean submitted;
    /**
     * Set by finishSet so that repeat completion calls are ignored.
     */
    public boolean finished;
    /**
     * Removes one leading and one trailing double quote only when both are present: "\"abc\""
     * becomes abc, "\"abc" is returned unchanged, and null or empty input is returned as is.
     */
    public final String stripQuotes(String strIn){
        String strOut;
        if (strIn==null ||  strIn.isEmpty()) {
            strOut= strIn;
        } else {
            if (strIn.substring(0, 1).equalsIgnoreCase("\"") && strIn.substring(strIn.length() - 1).equalsIgnoreCase("\"")) {
                strOut= strIn.substring(1,strIn.length() - 1);
            }
            else {
                strOut= strIn;
            }
        }
        return strOut;
    }

    // region Accessor methods
    /* ------------------------------------- Accessor methods ---------------------------------- */

    @Override
    public String getTrackScreenName() {
        // Maps sessions 1, 2 and 3 to their tracking screen names; any other id, or a missing view
        // model, gives null.
        if (flow!=null) {
            switch (flow.getSessionId()){
                case "1":
                    return getString(R.string.open_account_track_step_8_know_the_costumer_questionnaire_start);
                case "2":
                    return getString(R.string.open_account_track_step_12_start_questionnaire);
                case "3":
                    return getString(R.string.open_account_track_step_15_start_questionnaire);
            }
        }
        return null;
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    /**
     * Builds the same set-data as submitStepResult but notifies no listener and leaves the bridge
     * in place; for example, session 2 yields only kyc2 = "ok".
     */
    @Override
    public OpenAccountSetDataParams setDataParams() {        
		OpenAccountSetDataParams setdata= new OpenAccountSetDataParams();
        if (this.flow!=null) {
			switch (flow.getSessionId()){
				case "1":
					setdata.setKyc1("ok");
					break;
				case "2":
					setdata.setKyc2("ok");
					break;
				case "3":
					setdata.setKyc3("ok");
					setdata.setWorkPlaceHe(stripQuotes(flow.getEmail()));
					setdata.setProfessionHe(stripQuotes(flow.getPhoneNumber()));
					break;
			}
		}
        return setdata;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    /**
     *  called after the last KYC section (block 3) is finished, in order to read field Q30
     */
    public void requestProField() {


        // First of two chained reads: ProFieldCallback stores the result of getField("Q30") and
        // then calls requestWorkField.
        StringBuilder sb = new StringBuilder();
        sb.append("javascript: getField(\"");
        sb.append("Q30");
        sb.append("\")");
        WebView kycWebView = KycStepFragment.this.getWebView();
        String javaScriptMethod= sb.toString();
        kycWebView.evaluateJavascript(javaScriptMethod, new ProFieldCallback(this));
    }

    /**
     *  called after field Q30 is read, in order to read field Q60
     */
    public void requestWorkField(){
        // Second read: WorkFieldCallback stores the result of getField("Q60") and then calls
        // submitStepResult, which ends the chain.
        StringBuilder sb = new StringBuilder();
        sb.append("javascript: getField(\"");
        sb.append("Q60");
        sb.append("\")");
        WebView kycWebView = KycStepFragment.this.getWebView();
        String javaScriptMethod= sb.toString();
        kycWebView.evaluateJavascript(javaScriptMethod, new WorkFieldCallback(this));
    }

    /**
     * Get the kyc web view.
     * @return the kyc web view
     */
    private WebView getWebView() {
        return this.webView;
    }

    // endregion



    private boolean isFinished() {
        return finished;
    }

    private void setFinished(boolean finished) {
        this.finished = finished;
    }
    //endregion
}
