/*
 * Shows one message from the list passed in by the list screen and lets the user page through its
 * neighbours. onCreate reads the list, the start position, the folder name and the archive flag
 * from the intent, creates the day's download folder, and loads the message at the position. A
 * file already on disk is shown at once; otherwise a SyreRioRequest carrying the item's fields
 * goes onto the session and is answered through LoadMessageCallback. Indexes of new messages
 * collected in onPageRefresh are returned as MESSAGES_SUCCEED_OPEN_INDEX when back is pressed, and
 * the header's share button sends the stored file as a PDF.
 */
package com.evnenix.ui.online_mail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.NetworkManager;
import api.request.BaseRequest;
import api.request.SyreRioMessagesRequest;
import api.request.SyreRioRequest;
import app.network.result.NetworkResult;
import app.request.BridgeRequestBase;
import app.syrerio.ui.MessageErrorRunnable;
import app.syrerio.ui.MessagePageLoadedRunnable;
import app.syrerio.ui.SyreRioPageFragment;
import app.navigation.SpanUtils;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.SyreRioMessageData;
import com.evnenix.data.SyreRioMessagesData;
import com.evnenix.data.SyreRioMessagesDataParams;
import com.evnenix.managers.FibiFileProvider;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.io.File;
import java.util.HashSet;

/**
 * Implements the page fragment's listener, so paging, refresh and history requests from the
 * fragment arrive here.
 */
public class SyreRioMessageActivity extends BaseActivity implements SyreRioPageFragment.OnPageActionListener
{
    /**
     * Intent extra keys used by SyreRioMainActivity; DIRECTORY_NAME and IS_ARCHIVE_CATEGORY also
     * serve as the fragment's argument keys.
     */
    public static final String DIRECTORY_NAME = "DIRECTORY_NAME";

    public static final String IS_ARCHIVE_CATEGORY = "IS_ARCHIVE_CATEGORY";

    public static final String MESSAGE_DATA = "MESSAGE_DATA";

    public static final String POSITION_DATA = "POSITION_DATA";

    /**
     * Index of the shown message in messagesData's list; paging changes it.
     */
    private int position;

    private SyreRioPageFragment messageFragment;

    private SyreRioMessageData messageData;

    private SyreRioMessagesData messagesData;

    private String directoryName;

    /**
     * Starts as the request type's folder name; onCreate then appends "/" plus directoryName, so
     * later file lookups use the day's subfolder.
     */
    private String folderPath;

    private boolean isArchiveCategory;

    /**
     * A set, so a message refreshed several times is reported once.
     */
    private HashSet<Integer> succeedOpenIndexes;

    private FibiHeader fibiHeader;

    private NetworkManager taskManager;

    private void loadMessage()
    {
        // A file already downloaded for this item is shown with null message data, and no request
        // is sent.
        if ( SpanUtils.isFileDownloaded( messagesData.getSyreRioList().get( position ).toString(), folderPath, getString( R.string.bank_name ) ) )
        {
            showMessageFragment( null );
        }
        else
        {
            int position = SyreRioMessageActivity.this.position;
            fibiHeader.setProgressBarVisibility( true );
            BaseRequest< SyreRioMessageData > request = new SyreRioRequest( new LoadMessageCallback() );
            SyreRioMessagesData.SyreRioMessageItemData item = messagesData.getSyreRioList().get( position );
            RequestParams requestParams = request.getParams();

            // Each item field is copied into the request under the key names the server expects.
            String screenPagingText = item.getScreenForPaging();
            requestParams.values.put( "IN-SCREEN", screenPagingText );

            String bank = item.getBank();
            requestParams.values.put( "IN-BANK", bank );

            String kodtad = item.getKodTadpis();
            requestParams.values.put( "IN-KOD-TAD", kodtad );

            String misHodaa = item.getMisHodaha();
            requestParams.values.put( "IN-MIS-HODAA", misHodaa );

            String matbea = item.getMatbea();
            requestParams.values.put( "IN-MATBEA", matbea );

            String sch = item.getSch();
            requestParams.values.put( "IN-SCH", sch );

            String shana = item.getYear();
            requestParams.values.put( "IN-SHANA", shana );

            String snifa = item.getSnif();
            requestParams.values.put( "SNIFA", snifa );

            String mcha = item.getMch();
            requestParams.values.put( "MCHA", mcha );

            // Sent on the application session; the reply comes back through LoadMessageCallback.
            taskManager.enqueue( request );
        }
    }

    /**
     * After the first call the existing fragment is reused and only its message is swapped; the
     * first call creates it with the folder and archive flag. The list size and position are
     * passed along for paging.
     */
    private void showMessageFragment( final SyreRioMessageData messageData2 )
    {
        if ( messageFragment != null )
        {
            messageFragment.setMessage( messagesData.getSyreRioList().get( position ), messageData2, messagesData.getSyreRioList().size(), position );
            messageFragment.showMessage();
        }
        else
        {
            SyreRioPageFragment fragment = new SyreRioPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString( DIRECTORY_NAME, folderPath );
            bundle.putBoolean( IS_ARCHIVE_CATEGORY, isArchiveCategory );
            fragment.setArguments( bundle );
            messageFragment = fragment;
            messageFragment.setMessage( messagesData.getSyreRioList().get( position ), messageData2, messagesData.getSyreRioList().size(), position );

            openFragment( messageFragment, false );
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.title_activity );

        messagesData = getIntent().getParcelableExtra( MESSAGE_DATA );
        position = getIntent().getExtras().getInt( POSITION_DATA );
        directoryName = getIntent().getExtras().getString( DIRECTORY_NAME );
        isArchiveCategory = getIntent().getExtras().getBoolean( IS_ARCHIVE_CATEGORY );
        folderPath = BridgeRequestBase.RequestType.SyreRioRequest.getFolderName();

        // The day's folder is created before any download is written into it; mkdirs also creates
        // missing parent folders.
        if ( directoryName != null )
        {
            String directoryPath = SpanUtils.buildDirectoryPath( getString( R.string.bank_name ), folderPath ) + "/" + directoryName;
            File directory = new File( directoryPath );
            if ( !directory.exists() )
            {
                directory.mkdirs();
            }
        }

        fibiHeader = findViewById( R.id.fibiHeader );
        fibiHeader.setIsBackButton( false );
        fibiHeader.setTitle( "" );
        fibiHeader.setSubtitle( "" );
        fibiHeader.showRightContainer();
        fibiHeader.setRightButtonImage( R.drawable.share_icon );
        fibiHeader.setRightButtonClickListener( new ShareClickListener() );

        taskManager = ( ( FibiApplication ) getApplication() ).getSession();

        // Appended after the directory check above, which builds its own full path from the base
        // folder name.
        folderPath += ( "/" + directoryName );

        succeedOpenIndexes = new HashSet<>();

        loadMessage();
    }

    @Override
    public boolean isSessionValid()
    {
        return false;
    }

    @Override
    public void onHistoryRequested()
    {
        // The same one-item read-status update that the list screen's onMarkSingleRead sends, for
        // the message shown here; the reply goes to MarkReadCallback.
        SyreRioMessagesDataParams params = new SyreRioMessagesDataParams();
        params.setPeula( "10" );
        params.setDstatus( "UPDSTATS" );
        SyreRioMessagesData.SyreRioMessageItemData item = messagesData.getSyreRioList().get( position );
        SyreRioMessagesDataParams.SyreRioMessagesDetailsData details = new SyreRioMessagesDataParams.SyreRioMessagesDetailsData( item );
        params.getDetailsList().add( details );
        fibiHeader.setProgressBarVisibility( true );
        SyreRioMessagesRequest request = new SyreRioMessagesRequest( new MarkReadCallback() );
        request.setParams( params );
        ( ( FibiApplication ) getApplication() ).getSession().enqueue( request );
    }

    @Override
    public void onPreviousPage()
    {
        // Steps one item back and runs the same load path as the first open.
        position--;
        loadMessage();

    }

    @Override
    public void onNextPage()
    {
        position++;
        loadMessage();
    }

    @Override
    public void onPageRefresh()
    {
        // Only messages flagged as new are recorded; the list screen later sends these indexes for
        // a read-status update.
        if ( messagesData.getSyreRioList().get( position ).isNew() )
        {
            succeedOpenIndexes.add( position );
        }
    }

    public File getMessageFile()
    {
        // Returns null if the position is out of range or the file is not on disk; the share
        // button depends on that null.
        if ( position >= 0 && position < messagesData.getSyreRioList().size() )
        {
            File file = SpanUtils.resolveFile( messagesData.getSyreRioList().get( position ).toString(), folderPath, getString( R.string.bank_name ) );
            if ( file.exists() )
            {
                return file;
            }
        }

        return null;
    }

    @Override
    public void onBackPressed()
    {
        // Back always returns RESULT_OK with the set, even when it is empty, in which case the
        // list screen reloads.
        Intent intent = new Intent();
        intent.putExtra( "MESSAGES_SUCCEED_OPEN_INDEX", succeedOpenIndexes );
        setResult( RESULT_OK, intent );
        finish();
    }

    public void openFragment( Fragment fragment, boolean addToBackStack )
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The fragment replaces the current content under its class-name tag; both calls in this
        // activity pass false, so no back stack entry is added.
        transaction.replace( R.id.fragmentLayout, fragment, fragment.getClass().getName() );

        if ( addToBackStack )
        {
            transaction.addToBackStack( fragment.getClass().getName() );
        }
        transaction.commit();
    }

    // Accessors for the runnables that the callbacks post to the UI thread.
    public static FibiHeader getFibiHeader( SyreRioMessageActivity activity )
    {
        return activity.fibiHeader;
    }

    public static void showMessageFragment( SyreRioMessageActivity activity, SyreRioMessageData messageData )
    {
        activity.showMessageFragment( messageData );
    }

    public class MarkReadCallback implements SyreRioMessagesRequest.SyreRioMessagesListener
    {
        /**
         * Lets the runnables reach this activity; the success runnable receives only the callback,
         * not the response data.
         */
        public final SyreRioMessageActivity outer = SyreRioMessageActivity.this;

        @Override
        public void onError( NetworkResult networkResult )
        {
            SyreRioMessageActivity.this.runOnUIThreadSafe( new MessageErrorRunnable( this, networkResult ) );
        }

        @Override
        public void onSuccess( SyreRioMessagesData data )
        {
            SyreRioMessageActivity.this.runOnUIThreadSafe( new MessagePageLoadedRunnable( this ) );
        }
    }

    /**
     * Listener for the single-message request sent by loadMessage; outer gives its runnables this
     * activity.
     */
    public class LoadMessageCallback implements SyreRioRequest.SyreRioListener
    {
        public final SyreRioMessageActivity outer = SyreRioMessageActivity.this;
    }

    private class ShareClickListener implements View.OnClickListener
    {
        @Override
        public void onClick( View v )
        {
            File messageFile = SyreRioMessageActivity.this.getMessageFile();
            if ( messageFile != null )
            {
                Intent intent = new Intent( Intent.ACTION_SEND );

                // The content URI from FileProvider plus the read-grant flag let the receiving app
                // read the PDF without direct file access.
                Uri uri = FileProvider.getUriForFile( v.getContext(), FibiFileProvider.getAuthority(), messageFile );
                intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
                intent.setType( "application/pdf" );
                intent.putExtra( Intent.EXTRA_STREAM, uri );
                SyreRioMessageActivity.this.startActivity( Intent.createChooser( intent, "Share" ) );
            }
            else
            {
                // A message with no stored file can't be shared, so a short toast is shown
                // instead.
                Toast.makeText( v.getContext(), R.string.problem_with_sharing_file, Toast.LENGTH_SHORT ).show();
            }
        }
    }
}
