/*
 * Shows an online mail list and sends all of this screen's server calls: loading pages of
 * messages, filtering them by category, type or month range, and marking messages read. Each
 * request carries a SyreRioMessagesDataParams, goes onto the application session, and is answered
 * by one of three inner callback classes that post runnables to the UI thread; the static
 * accessors give those runnables the private fields and steps they need. The list, the filters,
 * the cleanup flag, the selected index and the folder name survive recreation through the
 * saved-instance bundle. Opening a message, registering and unregistering are separate activities,
 * and their results come back through onActivityResult, keyed by the three request codes.
 */
package com.evnenix.ui.online_mail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.request.SyreRioMessagesRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;
import app.request.BridgeRequestBase;
import app.core.ui.mail.MailListAdapter;
import app.syrerio.ui.MailListErrorRunnable;
import app.core.ui.mail.MailListFragment;
import app.syrerio.ui.MailListLoadedRunnable;
import app.core.ui.mail.MarkReadErrorRunnable;
import app.core.ui.mail.MarkReadSuccessRunnable;
import app.core.ui.mail.MarkSingleReadErrorRunnable;
import app.core.ui.mail.MarkSingleReadSuccessRunnable;
import app.core.ui.mail.ScheduleRefreshRunnable;
import app.syrerio.ui.UnregisterFragment;
import app.navigation.NativeAction;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.SyreRioMessagesData;
import com.evnenix.data.SyreRioMessagesDataParams;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;
import com.evnenix.ui.pdf_reader.GeneralPdfReaderActivity;
import com.evnenix.utils.DeleteDirectoryIntentService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

/**
 * Mail list screen. It loads messages through the application session, shows them in a
 * MailListFragment, opens single messages in SyreRioMessageActivity and switches to
 * registration or the unregister screen by request code.
 */
public class SyreRioMainActivity extends BaseWorldActivity implements MailListFragment.MailFragmentListener, UnregisterFragment.UnregisterListener
{
    /**
     * Request code for SyreRioMessageActivity; its RESULT_OK carries the indexes whose read state
     * is then updated.
     */
    private static final int MAIL_REQUEST_CODE = 102;

    /**
     * Request code for the activity started from ACTION_SYRERIO_UNREGISTER; a RESULT_OK shows
     * UnregisterFragment.
     */
    private static final int UNREGISTER_REQUEST_CODE = 101;

    /**
     * Request code for registration: RESULT_OK reloads the list, and RESULT_CANCELED shows the
     * unregister screen.
     */
    private static final int REGISTER_REQUEST_CODE = 100;

    /**
     * Keys for the saved-instance bundle; each key is written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";

    private static final String EXTRA_MESSAGES_DATA_PARAMS = "EXTRA_MESSAGES_DATA_PARAMS";

    private static final String EXTRA_SHOULD_REMOVE_ALL_MAILS = "EXTRA_SHOULD_REMOVE_ALL_MAILS";

    private static final String EXTRA_SELECTED_MAIL_ITEM_INDEX_TO_OPEN = "EXTRA_SELECTED_MAIL_ITEM_INDEX_TO_OPEN";

    private static final String EXTRA_DIRECTORY_NAME = "EXTRA_DIRECTORY_NAME";

    /**
     * The last list response. Indexes from the fragment and from the message screen refer to its
     * list, so it must not change between opening a message and handling that message's result.
     */
    private SyreRioMessagesData messagesData;

    /**
     * Filters and paging reused by every reload; clearMessagesParams resets only its details list
     * and link, so earlier filter values stay in place.
     */
    private SyreRioMessagesDataParams messagesParams;

    /**
     * True while an onBackgroundRefresh load is in flight, so no progress bar is shown;
     * updateDetailsFragment sets it back to false.
     */
    private boolean isBackgroundLoad = false;

    /**
     * It is not saved in the bundle; onRestoreInstanceState finds it again by tag, and it is set
     * to null on account change and after registration.
     */
    private MailListFragment detailsFragment;

    /**
     * Folder name returned by deleteOldDirectories (the current day as yyyyMMdd), passed to every
     * opened message.
     */
    private String directoryName;

    /**
     * True until the first message is opened, which triggers one cleanup of old download folders;
     * onAccountChanged sets it to true again.
     */
    private boolean shouldRemoveAllMails = true;

    /**
     * -1 means no message is waiting to be opened; it is kept so the permission result can open
     * the message that was tapped.
     */
    private int selectedItemIndex = -1;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        headerTitleText.setText( getString( R.string.action_mail_online ) );

        // Only on recreation: the list, filters and open-message state come back; on a first start
        // the field defaults stay.
        if ( savedInstanceState != null )
        {
            messagesData = savedInstanceState.getParcelable( EXTRA_DATA );
            messagesParams = savedInstanceState.getParcelable( EXTRA_MESSAGES_DATA_PARAMS );
            shouldRemoveAllMails = savedInstanceState.getBoolean( EXTRA_SHOULD_REMOVE_ALL_MAILS );
            selectedItemIndex = savedInstanceState.getInt( EXTRA_SELECTED_MAIL_ITEM_INDEX_TO_OPEN );
            directoryName = savedInstanceState.getString( EXTRA_DIRECTORY_NAME );
        }
    }

    @Override
    public void onAccountChanged()
    {
        super.onAccountChanged();
        // A new account starts from empty params, so filters from the previous account are
        // dropped, and the next open cleans old folders again.
        shouldRemoveAllMails = true;
        messagesParams = new SyreRioMessagesDataParams();
        hideErrorMessage();
        // Cleared before the reload, so getDetailsFragment returns null when this load's result
        // arrives.
        detailsFragment = null;
        loadMessages( messagesParams );
    }

    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState )
    {
        super.onRestoreInstanceState( savedInstanceState );
        // The FragmentManager recreates the fragment itself, so the field is found again by the
        // class-name tag it was added under.
        detailsFragment = ( MailListFragment ) getSupportFragmentManager().findFragmentByTag( MailListFragment.class.getName() );
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );
        outState.putParcelable( EXTRA_DATA, messagesData );
        outState.putParcelable( EXTRA_MESSAGES_DATA_PARAMS, messagesParams );
        outState.putBoolean( EXTRA_SHOULD_REMOVE_ALL_MAILS, shouldRemoveAllMails );
        outState.putInt( EXTRA_SELECTED_MAIL_ITEM_INDEX_TO_OPEN, selectedItemIndex );
        outState.putString( EXTRA_DIRECTORY_NAME, directoryName );
    }

    /**
     * Asynchronous: it returns once the request is queued, and the response reaches
     * LoadMessagesCallback and then the UI thread.
     */
    private void loadMessages( SyreRioMessagesDataParams params )
    {
        // A background refresh doesn't show the main progress bar
        if ( !isBackgroundLoad )
        {
            setProgressBarVisibile( true );
        }
        SyreRioMessagesRequest request = new SyreRioMessagesRequest( new LoadMessagesCallback() );
        request.setParams( params );
        ( ( FibiApplication ) getApplication() ).getSession().enqueue( request );
    }

    private void scheduleFragmentRefresh()
    {
        // Handler() with no looper argument binds to the calling thread's looper, so this must be
        // called on the UI thread; ScheduleRefreshRunnable runs 500 ms later.
        final Handler handler = new Handler();
        handler.postDelayed( new ScheduleRefreshRunnable( this ), 500 );
    }

    /**
     * Builds a new list fragment from the current messagesData under the MESSAGE_DATA argument and
     * puts it in place without a back stack entry, showing the context menu with it.
     */
    private void showDetailsFragment()
    {
        showContextMenu();
        SyreRioMessagesData data = messagesData;
        MailListFragment fragment = new MailListFragment();
        fragment.setArguments( new Bundle() );
        fragment.getArguments().putParcelable( "MESSAGE_DATA", data );
        detailsFragment = fragment;

        openFragment( detailsFragment, false );
    }

    /**
     * Updates the existing fragment in place instead of replacing it: counter, subtitle,
     * editability, adapter rows and scroll. It needs detailsFragment and its views to exist.
     */
    private void updateDetailsFragment()
    {
        MailListFragment fragment = detailsFragment;
        SyreRioMessagesData data = messagesData;
        fragment.messagesData = data;
        fragment.counterTextView.setText( data.getNewMessagesNum() );
        TextView counterTextView = fragment.counterTextView;
        // Keeps the counter view square
        counterTextView.setHeight( counterTextView.getWidth() );
        fragment.subtitleTextView.setText( fragment.buildSubtitle() );
        // The archive tab is matched by comparing the response's tab index string with the archive
        // category index; archive rows can't be edited.
        boolean isArchive = data.getTabIndex().equals( String.valueOf( MailListFragment.MailCategory.SyreRioArchive.getIndex() ) );
        MailListAdapter adapter = fragment.adapter;
        adapter.isEditable = !isArchive;
        // On a fresh load the stored open positions are cleared because they index the old list;
        // when loading more pages they still match the rows already shown.
        if ( !fragment.isLoadingMore )
        {
            adapter.itemManager.openPositions.clear();
        }
        MailListAdapter listAdapter = fragment.adapter;
        List< SyreRioMessagesData.SyreRioMessageItemData > list = fragment.messagesData.getSyreRioList();
        boolean hasMoreMessages = data.isMore();
        listAdapter.items = list;
        listAdapter.hasMoreMessages = hasMoreMessages;
        listAdapter.notifyDataSetChanged();
        fragment.updateViews();
        // Only a fresh load jumps back to the top; loading more keeps the user's place.
        if ( !fragment.isLoadingMore )
        {
            fragment.mailRecyclerView.smoothScrollToPosition( 0 );
        }
        // Ends the load-more and refresh cycle, and clearing isBackgroundLoad lets the next load
        // show the progress bar again.
        fragment.isLoadingMore = false;
        fragment.isRefreshRequested = false;

        isBackgroundLoad = false;
    }

    @Override
    public void onCategorySelected( MailListFragment.MailCategory selectedCategory )
    {
        // Only the details and link are reset, so a category choice combines with a type or month
        // range chosen earlier.
        clearMessagesParams();

        messagesParams.setHazeg( String.valueOf( selectedCategory.getIndex() ) );

        loadMessages( messagesParams );
    }

    @Override
    public void onTypeSelected( SyreRioMessagesData.SyreRioMessageTypeData selectedType )
    {
        clearMessagesParams();

        messagesParams.setSinun( selectedType.getId() );

        loadMessages( messagesParams );
    }

    /**
     * Picking only the start month just stores it; a request is sent once the end month is also
     * set.
     */
    @Override
    public void onFromMonthSelected( String selectedFromMonth )
    {
        clearMessagesParams();

        // The month arrives as MM/yyyy and day 01 is put in front, e.g. "04/yyyy" becomes
        // "01/04/yyyy".
        messagesParams.setTrFrom( "01/" + selectedFromMonth );
        if ( messagesParams.getTrTill() != null && !messagesParams.getTrTill().trim().isEmpty() )
        {
            loadMessages( messagesParams );
        }
    }

    @Override
    public void onToMonthSelected( String selectedToMonth )
    {
        clearMessagesParams();
        try
        {
            // The month is parsed only to find how many days it has: April gives 30, so the end
            // becomes "30/04/yyyy", and February gives 28 or 29 depending on the year.
            SimpleDateFormat sdf = new SimpleDateFormat( "MM/yyyy");
            Date date = sdf.parse( selectedToMonth );
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime( date );
            int endDay = calendar.getActualMaximum( Calendar.DAY_OF_MONTH );
            messagesParams.setTrTill( String.valueOf( endDay ) + "/" + selectedToMonth );

            if ( messagesParams.getTrFrom() != null && !messagesParams.getTrFrom().trim().isEmpty() )
            {
                loadMessages( messagesParams );
            }
        }
        catch ( ParseException e )
        {
            // A value that isn't MM/yyyy sends no request, although the params were already
            // cleared above.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before any params exist; otherwise it resets the details list and link and
     * keeps the filter fields.
     */
    private void clearMessagesParams()
    {
        if ( messagesParams != null )
        {
            messagesParams.getDetailsList().clear();
            messagesParams.resetLink();
        }
    }

    @Override
    public void onBackgroundRefresh()
    {
        // The params are built from the last response rather than from messagesParams, and the
        // flag is set before loading so loadMessages skips the progress bar.
        SyreRioMessagesDataParams params = new SyreRioMessagesDataParams( messagesData );

        isBackgroundLoad = true;

        loadMessages( params );
    }

    @Override
    public void onUnregister()
    {
        openRegistration();
    }

    @Override
    public void onOpenMessage( int itemIndex )
    {
        // Saved first, so that if a permission prompt is shown, handlePermissionsResult can open
        // the same message afterwards.
        selectedItemIndex = itemIndex;
        // Here we must check for permission to read/write data to the SD card.
        if ( safeCheckForPermission( "android.permission.WRITE_EXTERNAL_STORAGE", 1 ) )
        {
            // The permissions were granted, so proceed with the app logic.
            openMessage( itemIndex );
        }
    }

    private void openMessage( int itemIndex )
    {
        // The cleanup runs once; later opens reuse the directoryName returned by that cleanup.
        if ( shouldRemoveAllMails )
        {
            directoryName = deleteOldDirectories( this );

            shouldRemoveAllMails = false;
        }

        Intent intent = new Intent( this, SyreRioMessageActivity.class );
        intent.putExtra( SyreRioMessageActivity.MESSAGE_DATA, messagesData );
        intent.putExtra( SyreRioMessageActivity.POSITION_DATA, itemIndex );
        intent.putExtra( SyreRioMessageActivity.DIRECTORY_NAME, directoryName );
        // The archive flag is computed the same way as in updateDetailsFragment.
        intent.putExtra( SyreRioMessageActivity.IS_ARCHIVE_CATEGORY, messagesData.getTabIndex().equals( String.valueOf( MailListFragment.MailCategory.SyreRioArchive.getIndex() ) ) );
        // The result carries MESSAGES_SUCCEED_OPEN_INDEX and is handled under MAIL_REQUEST_CODE.
        startActivityForResult( intent, MAIL_REQUEST_CODE );
    }

    private void openRegistration()
    {
        Intent intent = new Intent( this, SyreRioRegistrationActivity.class );
        startActivityForResult( intent, REGISTER_REQUEST_CODE );
    }

    @Override
    public void onMarkSingleRead( int position )
    {
        // A one-item read-status update for the row at position in messagesData's list; the reply
        // goes to MarkSingleReadCallback.
        SyreRioMessagesDataParams params = new SyreRioMessagesDataParams();
        params.setPeula( "10" );
        params.setDstatus( "UPDSTATS" );
        SyreRioMessagesData.SyreRioMessageItemData item = messagesData.getSyreRioList().get( position );
        SyreRioMessagesDataParams.SyreRioMessagesDetailsData details = new SyreRioMessagesDataParams.SyreRioMessagesDetailsData( item );
        params.getDetailsList().add( details );
        setProgressBarVisibile( true );
        SyreRioMessagesRequest request = new SyreRioMessagesRequest( new MarkSingleReadCallback() );
        request.setParams( params );
        ( ( FibiApplication ) getApplication() ).getSession().enqueue( request );
    }

    @Override
    public void handlePermissionsResult( int requestCode, String[] permissions, boolean granted )
    {
        super.handlePermissionsResult( requestCode, permissions, granted );
        switch ( requestCode )
        {
            // Request code 1 is the one passed by onOpenMessage.
            case 1:
            {
                if ( granted )
                {
                    // Permission was granted.
                    if ( selectedItemIndex != -1 )
                    {
                        // Opens the index saved by onOpenMessage; -1 means nothing was waiting.
                        openMessage( selectedItemIndex );
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Branches on the result first and then on the request code; any other result code is
        // ignored.
        switch ( resultCode )
        {
            case RESULT_OK:
            {
                switch ( requestCode )
                {
                    case MAIL_REQUEST_CODE:
                    {
                        // Out-of-range indexes are dropped: with a list of 4 rows and the set {2,
                        // 5}, only row 2 is sent.
                        HashSet< Integer > succeedOpenIndexes = ( HashSet< Integer > ) data.getSerializableExtra( "MESSAGES_SUCCEED_OPEN_INDEX" );
                        if ( succeedOpenIndexes != null && succeedOpenIndexes.size() > 0 )
                        {
                            if ( messagesData != null && messagesData.getSyreRioList().size() > 0 )
                            {
                                List< SyreRioMessagesData.SyreRioMessageItemData > list = new ArrayList<>();
                                for ( int succeedOpenIndex : succeedOpenIndexes )
                                {
                                    if ( succeedOpenIndex >= 0 && succeedOpenIndex < messagesData.getSyreRioList().size() )
                                    {
                                        list.add( messagesData.getSyreRioList().get( succeedOpenIndex ) );
                                    }
                                }

                                // If every index was out of range, nothing is sent and the list is
                                // not reloaded.
                                if ( list.size() > 0 )
                                {
                                    setProgressBarVisibile( true );
                                    SyreRioMessagesDataParams params = new SyreRioMessagesDataParams();
                                    params.setDstatus( "UPDSTATS" );
                                    for ( SyreRioMessagesData.SyreRioMessageItemData item : list )
                                    {
                                        SyreRioMessagesDataParams.SyreRioMessagesDetailsData details = new SyreRioMessagesDataParams.SyreRioMessagesDetailsData( item );
                                        params.getDetailsList().add( details );
                                    }

                                    SyreRioMessagesRequest request = new SyreRioMessagesRequest( new MarkReadCallback() );
                                    request.setParams( params );
                                    ( ( FibiApplication ) getApplication() ).getSession().enqueue( request );
                                }
                            }
                        }
                        else
                        {
                            // An empty or missing set means nothing needs updating, so the list is
                            // reloaded with the current filters.
                            loadMessages( messagesParams );
                        }

                        break;
                    }

                    case REGISTER_REQUEST_CODE:
                    {
                        // Cleared so the load after registration doesn't write into the fragment
                        // shown before registering.
                        detailsFragment = null;
                        loadMessages( messagesParams );
                        break;
                    }

                    case UNREGISTER_REQUEST_CODE:
                    {
                        showUnregisterFragment();
                        break;
                    }
                }
                break;
            }

            case RESULT_CANCELED:
            {
                switch ( requestCode )
                {
                    case REGISTER_REQUEST_CODE:
                    {
                        // Cancelling registration leaves the user on the unregister screen instead
                        // of the list.
                        showUnregisterFragment();
                        break;
                    }
                }
                break;
            }
        }
    }

    private void showUnregisterFragment()
    {
        // The opposite of showDetailsFragment: the context menu is hidden while this screen is
        // shown.
        hideContextMenu();
        Fragment fragment = new UnregisterFragment();
        fragment.setArguments( new Bundle() );
        openFragment( fragment, false );
    }

    @Override
    public NativeAction getCurrentAction()
    {
        return NativeAction.ACTION_ONLINE_MAIL;
    }

    @Override
    public void openAction2( NativeAction action )
    {
        // Routes context menu actions. Terms open the PDF reader, unregister starts an activity by
        // its action string and waits for a result, ACTION_EMPTY does nothing, and the cases below
        // cover the rest.
        switch ( action )
        {
            case ACTION_SYRERIO_VIEW_TERMS:
                Intent intent = new Intent( this, GeneralPdfReaderActivity.class );
                intent.putExtra( "TITLE", getString( R.string.action_mail_online ) );
                intent.putExtra( "FILE_NAME", "" );
                intent.putExtra( "REQUEST_TYPE", BridgeRequestBase.RequestType.SyreRioRequest );

                startActivity( intent );
                overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );

                return;

            case ACTION_SYRERIO_UNREGISTER:
                startActivityForResult( new Intent( action.toString() ), UNREGISTER_REQUEST_CODE );
                return;

            case ACTION_EMPTY:
                return;

            default:
            {
                // Choosing the screen already shown does nothing.
                if ( action == getCurrentAction() )
                {
                    return;
                }
                Intent it;
                if ( NativeAction.ACTION_CAL_PASSWORD_RENEWAL.equals( action ) )
                {
                    // The three password-renewal actions open a web address taken from string
                    // resources in a viewer.
                    it = new Intent( "android.intent.action.VIEW", Uri.parse( getString( R.string.url_cal_password_renewal ) ) );
                    startActivity( it );
                }
                else if ( NativeAction.ACTION_ISRACART_PASSWORD_RENEWAL.equals( action ) )
                {
                    it = new Intent( "android.intent.action.VIEW", Uri.parse( getString( R.string.url_isracart_password_renewal ) ) );
                    startActivity( it );
                }
                else if ( NativeAction.ACTION_AMERICAN_EXPRESS_PASSWORD_RENEWAL.equals( action ) )
                {
                    it = new Intent( "android.intent.action.VIEW", Uri.parse( getString( R.string.url_american_express_password_renewal ) ) );
                    startActivity( it );
                }
                else
                {
                    // Any other action is started as an intent action string; if no activity
                    // handles it, the exception is logged and the screen stays.
                    try
                    {
                        startActivity( new Intent( action.toString() ) );
                        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                    }
                    catch ( ActivityNotFoundException e )
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public int getContextMenuItemsRes()
    {
        return R.array.online_mail_context_menu_string_array_menu_actions_names;
    }

    @Override
    public String getContextMenuTitle()
    {
        return getString( R.string.online_mail_context_header );
    }

    @Override
    public int getActionNamesRes()
    {
        return R.array.online_mail_context_menu_intent_actions;
    }

    // Deletes every download folder except today's and returns today's folder name
    public static String deleteOldDirectories( Context context )
    {
        // Folders are named by day in yyyyMMdd, so this value is both the name to keep and the
        // name returned.
        String def = new SimpleDateFormat( "yyyyMMdd" ).format( new Date() );

        String folderPath = BridgeRequestBase.RequestType.SyreRioRequest.getFolderName();
        String downloadPath = SpanUtils.buildDirectoryPath( context.getString( R.string.bank_name ), folderPath );

        List< String > excaptedDirectories = new ArrayList<>();
        excaptedDirectories.add( def );

        Intent intent = new Intent( context, DeleteDirectoryIntentService.class );
        intent.putExtra( "DIRECTORY_NAME", downloadPath );
        intent.putExtra( "EXCEPTED_DIRECTORIES", ( ArrayList< String > ) excaptedDirectories );
        intent.putExtra( "SHOULD_DELETE_PARENT_DIRECTORY", false );

        // Deletion runs in DeleteDirectoryIntentService, so this returns before the files are
        // gone; with SHOULD_DELETE_PARENT_DIRECTORY false, the download folder itself stays.
        context.startService( intent );

        return def;
    }

    // Accessors for the runnables that the callbacks post to the UI thread.
    public static void setMessagesData( SyreRioMainActivity activity, SyreRioMessagesData messagesData )
    {
        activity.messagesData = messagesData;
    }

    public static MailListFragment getDetailsFragment( SyreRioMainActivity activity )
    {
        return activity.detailsFragment;
    }

    public static void setBackgroundLoad( SyreRioMainActivity activity, boolean isBackgroundLoad )
    {
        activity.isBackgroundLoad = isBackgroundLoad;
    }

    /**
     * Reloads with the activity's current messagesParams, unlike the background refresh.
     */
    public static void loadMessages( SyreRioMainActivity activity )
    {
        activity.loadMessages( activity.messagesParams );
    }

    public static void scheduleFragmentRefresh( SyreRioMainActivity activity )
    {
        activity.scheduleFragmentRefresh();
    }

    public static void showDetailsFragment( SyreRioMainActivity activity )
    {
        activity.showDetailsFragment();
    }

    public static void updateDetailsFragment( SyreRioMainActivity activity )
    {
        activity.updateDetailsFragment();
    }

    public static void openRegistration( SyreRioMainActivity activity )
    {
        activity.openRegistration();
    }

    /**
     * Handles the read-status update sent from onActivityResult; both outcomes are posted through
     * runOnUIThreadSafe, and the activity field lets the runnables reach this activity.
     */
    public class MarkReadCallback implements SyreRioMessagesRequest.SyreRioMessagesListener
    {
        public final SyreRioMainActivity activity = SyreRioMainActivity.this;

        @Override
        public void onError( NetworkResult networkResult )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MarkReadErrorRunnable( this, networkResult ) );
        }

        @Override
        public void onSuccess( SyreRioMessagesData data )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MarkReadSuccessRunnable( this ) );
        }
    }

    /**
     * Handles the request from onMarkSingleRead and posts its outcome to the UI thread in the same
     * way.
     */
    public class MarkSingleReadCallback implements SyreRioMessagesRequest.SyreRioMessagesListener
    {
        public final SyreRioMainActivity activity = SyreRioMainActivity.this;

        @Override
        public void onError( NetworkResult networkResult )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MarkSingleReadErrorRunnable( this, networkResult ) );
        }

        @Override
        public void onSuccess( SyreRioMessagesData data )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MarkSingleReadSuccessRunnable( this ) );
        }
    }

    /**
     * Handles every list load from loadMessages; on success the response goes to
     * MailListLoadedRunnable, and on failure the network result goes to MailListErrorRunnable.
     */
    public class LoadMessagesCallback implements SyreRioMessagesRequest.SyreRioMessagesListener
    {
        public final SyreRioMainActivity activity = SyreRioMainActivity.this;

        @Override
        public void onError( NetworkResult networkResult )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MailListErrorRunnable( this, networkResult ) );
        }

        @Override
        public void onSuccess( SyreRioMessagesData data )
        {
            SyreRioMainActivity.this.runOnUIThreadSafe( new MailListLoadedRunnable( this, data ) );
        }
    }

}
