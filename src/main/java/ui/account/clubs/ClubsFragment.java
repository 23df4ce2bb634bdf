/*
 * Shows a club's header, its title and an icon decoded from Base64, and nests a ClubDetailFragment
 * in levelsFrame for the details. The item arrives in the arguments under
 * CLUBS_DATA_PARAMS_BUNDLE_KEY. onCreateView posts a ShowDetailRunnable, so the child transaction
 * runs from the view's message queue after the inflated root has been returned. The close button
 * reaches the host through InfoClickListener. onAttach requires the host to implement
 * ClubsFragmentListener, and onDetach clears that listener again.
 */
package ui.account.clubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding2.OpenAccountServicesLevelsBinding;
import app.intent.ViewUtils;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

/**
 * Shows a club's title and icon and adds a {@link ClubDetailFragment} with its details.
 */
public class ClubsFragment extends Fragment{
    /**
     * The same key is used by ClubDetailFragment's arguments and by the intent extra that the step
     * fragment sends to the more-info activity.
     */
    public static final String CLUBS_DATA_PARAMS_BUNDLE_KEY = "CLUBS_DATA_PARAMS_BUNDLE_KEY";
    public OpenAccountServicesLevelsBinding binding;
    /**
     * Non-null only between onAttach and onDetach, which is why InfoClickListener checks it before
     * calling.
     */
    public ClubsFragmentListener listener;
    public OACMSClubsData.ClubItem clubItem;




    /**
     * A null item adds nothing. Each call replaces the detail fragment in levelsFrame.
     */
    public final void showDetail(OACMSClubsData.ClubItem clubItem){
        if(clubItem != null){
            ClubDetailFragment clubDetailFragment = ClubDetailFragment.newInstance(clubItem);
            // The child fragment manager ties the detail fragment's lifecycle to this fragment and
            // puts it inside this fragment's own levelsFrame.
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(this.binding.levelsFrame.getId(), clubDetailFragment, null);
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onDetach(){
        super.onDetach();
        this.listener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        this.binding = OpenAccountServicesLevelsBinding.inflate(inflater, container, false);


        Bundle arguments = this.requireArguments();
        if (arguments != null){
            this.clubItem = arguments.getParcelable( CLUBS_DATA_PARAMS_BUNDLE_KEY);

            if (this.clubItem != null){
                String title = this.clubItem.getTitle();
                String iconBase64 = this.clubItem.getIcon();
                this.binding.titleText.setText(title);
                // The description line is always hidden for clubs, whatever the item holds.
                this.binding.descriptionText.setVisibility(View.GONE);



                Bitmap bitmap = null;
                // A null or malformed Base64 string makes decode throw, and the exception is
                // swallowed. decodeByteArray returns null for bytes that are not an image. In both
                // cases the bitmap stays null and the icon keeps its layout default.
                try{
                    byte[] byteArray = Base64.decode(iconBase64, Base64.DEFAULT);
                    bitmap =  BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                }catch (Exception ignored){}

                if(bitmap != null){
                    this.binding.iconView.setImageBitmap(bitmap);
                    this.binding.iconView.setVisibility(View.VISIBLE);
                }


                // Posting defers showDetail until the queue runs the runnable. The runnable reads
                // clubItem at that point, not now.
                this.binding.contentLayout.post(new ShowDetailRunnable(this));

            }
        }


        this.binding.closeButton.setOnClickListener(new InfoClickListener(this));


        return this.binding.getRoot();
    }



    public static ClubsFragment newInstance(OACMSClubsData.ClubItem clubItem){
        Bundle args = ViewUtils.bundleParcelable(CLUBS_DATA_PARAMS_BUNDLE_KEY, clubItem);
        ClubsFragment fragment = new ClubsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public interface ClubsFragmentListener{
        void onMoreInfoClicked();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // Attaching to a host that does not implement the interface fails at once with a
        // RuntimeException naming the context.
        if(context instanceof ClubsFragmentListener){
            this.listener = (ClubsFragmentListener)context;
        }else{
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement RalviLixClubsFragmentListener"));
        }
    }











}
