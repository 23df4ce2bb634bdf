/*
 * Loads and shows current-account transactions through two chained requests. The first is a
 * transactions request for today's date; the second is a today-transactions request for the
 * account type that the first reply selected. The replies are stored in currentData and lastData,
 * and a runnable then hides the progress indicator and refreshes. Choosing a date item or a new
 * account type starts another request, and a session flag that is set while the screen is away
 * forces a full reload on resume. Static helpers expose the loader and both data fields and build
 * the combined fragment, and static bitmaps are kept for the pinch animation screen to read.
 */
package com.evnenix.ui.transactions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.NativeAction;
import app.network.FibiNetworkManager;
import api.request.TodayTransactionsRequest;
import api.request.TransactionsRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.transactions.R.DateSpinnerAdapter.DateItem;
import app.transactions.R.HideProgressAndRefreshRunnable;
import app.transactions.R.HideProgressRunnable;

import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransactionsData;

import java.util.Calendar;

/**
 * Current account transactions activity
 */
public class TransactionsActivity extends BaseActivity implements TransactionsFragment.TransactionsFragmentListener
{
    /** Intent extra key for the transactions data type */
    public static String extraTypeKey = "EXTRA_TYPE_DATA";

    /**
     * These bitmaps are static so the pinch animation activity can read them directly. Both side
     * bitmaps are created once, sized to the content view, in onWindowFocusChanged.
     */
    public static Bitmap leftBitmap;

    public static Bitmap rightBitmap;

    /**
     * Drawn as the pinch screen's background. Its pixels are recycled each time this activity
     * starts while it is set.
     */
    public static Bitmap backgroundBitmap;

    /**
     * Reply of the today-transactions request. It is null after an error callback that carries a
     * success result.
     */
    public TransactionsData lastData;

    /**
     * Reply of the first transactions request. Its selected account type is sent with the
     * follow-up today request and with every date-range request.
     */
    public TransactionsData currentData;

    public FibiNetworkManager dataLoader;

    /**
     * Account type taken from the intent. If it is null or empty, onAccountChanged sets explicit
     * one-day parameters instead of calling setDateRange.
     */
    public String typeExtra;

    /**
     * Handles replies to date-range requests. It opens a fragment holding only that range's data,
     * with the chosen index and no today data.
     */
    public class TransactionsResultHandler implements TransactionsRequest.TransactionsListener
    {
        public final TransactionsActivity outer = TransactionsActivity.this;

        public int index;

        @Override
        public void onSuccess( TransactionsData result )
        {
            // A reply that arrives after the activity is finishing or destroyed is ignored, so no
            // fragment is opened on a closing screen.
            if( !isDestroyed() && !isFinishing() )
            {
                TransactionsFragment fragment = TransactionsFragment.newInstance( result, null, index );
                openFragment( fragment, false );
                runOnUiThread( new HideProgressRunnable( this ) );
            }
        }

        @Override
        public void onError( NetworkResult result )
        {
            // Only a failed result is shown as an error; an error callback that carries a success
            // result is ignored here.
            if( !result.isSuccess() && !isDestroyed() && !isFinishing() )
            {
                setErrorMessage( result );
            }
        }
    }

    @Override
    public Pair<String, String> getScreenTagPair()
    {
        return new Pair<>( "/MyAccount", getString( R.string.transactions_title ) );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        typeExtra = getIntent().getStringExtra( extraTypeKey );
        // The application's session object serves as the queue for every request this activity
        // makes.
        dataLoader = ( (FibiApplication)getApplication() ).getSession();

        headerTitleText.setText( R.string.transactions_title );

        initChatButton();

        // The flag is cleared here, so onResume reloads only if it is set again while this
        // activity is in the background.
        FibiApplication.instance.setSessionActive( false );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The flag is cleared before reloading, so one change triggers exactly one reload.
        if( FibiApplication.instance.isSessionActive() )
        {
            FibiApplication.instance.setSessionActive( false );
            onAccountChanged();
        }
    }

    @Override
    public void onAccountChanged()
    {
        super.onAccountChanged();
        hideErrorMessage();
        setProgressBarVisibile( true );

        Calendar calendar = Calendar.getInstance();
        TransactionsRequest request = new TransactionsRequest( new InitialDataHandler() );
        // Without a type extra, today is sent as both the from and till date, with I-S-TZG set to
        // 1. With a type extra, setDateRange receives today's date and the type. Values are not
        // zero-padded, and Calendar.MONTH counts from zero: MONTH 2 is sent as "3", and day 5 is
        // sent as "5".
        if( typeExtra == null || typeExtra.length() == 0 )
        {
            String year = "" + calendar.get( Calendar.YEAR );
            String month = "" + ( calendar.get( Calendar.MONTH ) + 1 );
            String day = "" + calendar.get( Calendar.DAY_OF_MONTH );
            RequestParams params = request.getParams();
            params.values.put( "I-FROM-YY", year );
            params.values.put( "I-FROM-MM", month );
            params.values.put( "I-FROM-DD", day );
            params.values.put( "I-TILL-YY", year );
            params.values.put( "I-TILL-MM", month );
            params.values.put( "I-TILL-DD", day );
            params.values.put( "I-S-TZG", "1" );
        }
        else
        {
            String day = "" + calendar.get( Calendar.DAY_OF_MONTH );
            String month = "" + ( calendar.get( Calendar.MONTH ) + 1 );
            String year = "" + calendar.get( Calendar.YEAR );
            request.setDateRange( year, month, day, typeExtra );
        }

        // The reply goes to InitialDataHandler, which starts the second request of the chain.
        dataLoader.enqueue( request );
    }

    @Override
    public void onAccountTypeChanged( String newType )
    {
        // Works like onAccountChanged with a type extra, but uses the newly chosen type and does
        // not hide an error already shown.
        TransactionsRequest request = new TransactionsRequest( new InitialDataHandler() );
        Calendar calendar = Calendar.getInstance();
        String day = "" + calendar.get( Calendar.DAY_OF_MONTH );
        String month = "" + ( calendar.get( Calendar.MONTH ) + 1 );
        String year = "" + calendar.get( Calendar.YEAR );
        request.setDateRange( year, month, day, newType );
        dataLoader.enqueue( request );
        setProgressBarVisibile( true );
    }

    /**
     * First step of the load chain. It stores the reply, then requests today's transactions for
     * the reply's selected account type, so both data sets describe the same account.
     */
    private class InitialDataHandler implements TransactionsRequest.TransactionsListener
    {
        @Override
        public void onSuccess( TransactionsData result )
        {
            if( !isDestroyed() && !isFinishing() )
            {
                currentData = result;

                TodayTransactionsRequest todayTransactionsRequest = new TodayTransactionsRequest( new LastDataHandler() );
                String typeZ = result.getSelectedAccountType();
                RequestParams paramsZ = todayTransactionsRequest.getParams();
                paramsZ.values.put( "I-SCH-P", typeZ );
                dataLoader.enqueue( todayTransactionsRequest );
            }
        }

        @Override
        public void onError( NetworkResult result )
        {
            // An error here ends the chain. No today request is sent, and lastData keeps its
            // previous value.
            if( !isDestroyed() && !isFinishing() )
            {
                setErrorMessage( result );
            }
        }
    }

    /**
     * Second step of the chain. It stores today's data and posts the refresh through
     * runOnUIThreadSafe.
     */
    public class LastDataHandler implements TodayTransactionsRequest.TodayTransactionsListener
    {

        public final TransactionsActivity outer = TransactionsActivity.this;

        @Override
        public void onSuccess( TransactionsData result )
        {
            lastData = result;
            runOnUIThreadSafe( new HideProgressAndRefreshRunnable( this ) );
        }

        @Override
        public void onError( NetworkResult result )
        {
            if( !isDestroyed() && !isFinishing() )
            {
                // An error callback that carries a success result is treated as having no today
                // data: lastData is cleared, and the screen still refreshes.
                if( !result.isSuccess() )
                {
                    setErrorMessage( result );
                }
                else
                {
                    lastData = null;
                    runOnUIThreadSafe( new HideProgressAndRefreshRunnable( this ) );
                }
            }
        }

    }

    @Override
    public String getContextMenuTitle()
    {
        return getString( R.string.current_account_context_header );
    }

    @Override
    public int getActionNamesRes()
    {
        return R.array.osh_context_menu_intent_actions;
    }

    @Override
    public int getContextMenuItemsRes()
    {
        return R.array.osh_context_menu_string_array_menu_actions_names;
    }

    @Override
    public void onAccountSelected( DateItem dateItem, int index )
    {
        // The index is kept on the listener and passed with the reply to
        // TransactionsFragment.newInstance.
        TransactionsResultHandler listener = new TransactionsResultHandler();
        listener.index = index;
        TransactionsRequest request = new TransactionsRequest( listener );
        String fromYear = dateItem.year;
        String fromMonth = dateItem.month;
        String fromDay = dateItem.startDay;
        String tillYear = dateItem.endYear;
        String tillMonth = dateItem.endMonth;
        String tillDay = dateItem.endDay;
        // Requires currentData from the first load, because the account type is read from it.
        String typeZ = currentData.getSelectedAccountType();
        RequestParams params = request.getParams();
        params.values.put( "I-FROM-YY", fromYear );
        params.values.put( "I-FROM-MM", fromMonth );
        params.values.put( "I-FROM-DD", fromDay );
        params.values.put( "I-TILL-YY", tillYear );
        params.values.put( "I-TILL-MM", tillMonth );
        params.values.put( "I-TILL-DD", tillDay );
        params.values.put( "I-SCH1", typeZ );
        // Here I-S-TZG is 2, where the default one-day load uses 1. The type goes under I-SCH1
        // rather than the I-SCH-P key that the today request uses.
        params.values.put( "I-S-TZG", "2" );

        dataLoader.enqueue( request );
        setProgressBarVisibile( true );
    }

    /**
     * Static accessors read or assign the activity's loader and data fields; each setter returns
     * the value it stored.
     */
    public static FibiNetworkManager getDataLoader( TransactionsActivity activity )
    {
        return activity.dataLoader;
    }

    public static TransactionsData setCurrentData( TransactionsActivity activity, TransactionsData data )
    {
        return activity.currentData = data;
    }

    public static TransactionsData setLastData( TransactionsActivity activity, TransactionsData data )
    {
        return activity.lastData = data;
    }

    /**
     * Builds a fragment from both data sets with index -1, unlike the single-range fragment opened
     * by TransactionsResultHandler. It replaces whatever is in the current screen container, using
     * the fragment class name as the tag. commitAllowingStateLoss lets this run after state has
     * been saved, but the change may then be lost on restore.
     */
    public static void showTransactionsFragment( TransactionsActivity activity )
    {
        TransactionsFragment transactionsFragment = TransactionsFragment.newInstance( activity.currentData, activity.lastData,
                -1 );

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        String tag = TransactionsFragment.class.getName();
        transaction.replace(R.id.currentScreenLayout, transactionsFragment, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed()
    {
        // Back first dismisses a visible error message. Only when no error is shown does it fall
        // through to the default behavior.
        if( isErrorDisplayed() )
        {
            hideErrorMessage();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if( backgroundBitmap != null )
        {
            backgroundBitmap.recycle();
        }
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        super.onWindowFocusChanged( hasFocus );
        // The bitmaps are created on a focus change, once the content view has been laid out and
        // has a real size. A null rightBitmap marks that they are still missing. Each ARGB_8888
        // bitmap uses four bytes per pixel, so a 1080 by 1920 view needs about 8.3 million bytes
        // per bitmap.
        if( rightBitmap == null )
        {
            View mainView = getWindow().findViewById( android.R.id.content );
            rightBitmap = Bitmap.createBitmap( mainView.getWidth(), mainView.getHeight(), Bitmap.Config.ARGB_8888 );
            leftBitmap = Bitmap.createBitmap( mainView.getWidth(), mainView.getHeight(), Bitmap.Config.ARGB_8888 );
        }
    }

    @Override
    public NativeAction getCurrentAction()
    {
        return NativeAction.ACTION_CURRENT_ACCOUNT;
    }

    @Override
    public String getWorldContentDescTitle()
    {
        return getString( R.string.transactions_title );
    }
}
