/*
 * Shows the optional account-opening step where the user picks one track card. The host activity
 * must implement RalviLixChooseTrackFragmentListener; the fragment stores it in onAttach and
 * clears it in onDetach. After the view exists, onDataLoaded builds one TrackCardView per CMS
 * track item taken from the view model and preselects the card whose id matches the saved track.
 * It shows the club text and notes only when the response names a club. Card clicks come back
 * through onTrackCardClicked, which keeps at most one selection and enables the next button only
 * while one exists; setDataParams then sends the chosen card's title.
 */
package app.openaccount.tracks.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.account2.OpenAccountViewModel;
import app.databinding2.ChooseTrackBinding;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.tracks.TrackCardView;
import app.openaccount.tracks.TrackViewModel;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSTracksData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.util.List;

public class ChooseTrackFragment extends OpenAccountStepFragment implements TrackCardView.TrackCardListener {

    /**
     * Card currently chosen, or null. onTrackCardClicked keeps it in step with hasSelection, and
     * setDataParams reads the value to submit from it.
     */
    public TrackCardView selectedCard;
    /**
     * Drives the next button through updateNextButton, and is true only while selectedCard is
     * non-null.
     */
    public boolean hasSelection = false;
    public OpenAccountViewModel viewModel;
    public ChooseTrackBinding binding;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so every caller checks it for null
     * first.
     */
    public RalviLixChooseTrackFragmentListener listener;

    public static ChooseTrackFragment newInstance() {
        Bundle args = new Bundle();
        ChooseTrackFragment fragment = new ChooseTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor that ConfirmClickListener uses to reach the host listener.
     */
    public static RalviLixChooseTrackFragmentListener getListener(ChooseTrackFragment fragment) {
        return fragment.listener;
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_14);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        // Asks for both track and club, the two response values onDataLoaded reads.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setTrack(true);
        params.setClub(true);
        return params;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        // With no card chosen, or a card without a view model, the params go out with no track
        // set.
        OpenAccountSetDataParams stepData = new OpenAccountSetDataParams();
        if (selectedCard != null) {
            if (selectedCard.getViewModel() != null) {
                stepData.setTrack(selectedCard.getViewModel().title);
            }
        }
        return stepData;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public boolean needsGetData() {
        return true;
    }

    // Selecting the already selected card clears the selection.
    public final void onTrackCardClicked(TrackCardView cardView) {
        // The previous card's radio is cleared in both branches. Example: with A selected,
        // clicking B clears A and selects B, while clicking A again clears A and leaves nothing
        // selected, which disables next. This uses binding, so it only runs after onCreateView.
        if (selectedCard != null) {
            selectedCard.setRadioState(false);
        }
        if (selectedCard == cardView) {
            selectedCard = null;
            hasSelection = false;
        } else {
            selectedCard = cardView;
            hasSelection = true;
        }
        updateNextButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement the listener fails fast with a
        // RuntimeException.
        if (!(context instanceof RalviLixChooseTrackFragmentListener)) {
            throw new RuntimeException(context
                    + " must implement RalviLixChooseTrackFragmentListener");
        }

        listener = (RalviLixChooseTrackFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Source of the CMS track list that onDataLoaded reads.
        viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChooseTrackBinding.inflate(inflater, container, false);
        binding.nextButton.setOnClickListener(new NextClickListener(this));
        binding.titleText.setOnClickListener(new ConfirmClickListener(this));

        // hasSelection is still false here, so next starts disabled until a card is chosen.
        updateNextButton();

        return binding.getRoot();
    }

    @Override
    public void fetchTemplateData() {
        // Forwards to the host's help callback, and does nothing while detached.
        if (listener != null) {
            listener.onHelpClicked();
        }
    }

    @Override
    public void fetchGetData() {
        // Hands the fetch to the host's submit callback, again only while a listener is set.
        if (listener != null) {
            listener.onSubmitClicked();
        }
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data) {
        // Made visible before the null checks, so this container shows even when an early return
        // leaves everything else unfilled.
        binding.firstLayout.setVisibility(View.VISIBLE);

        OACMSTracksData cmsTracksData = viewModel.getTracks();
        if (data == null || cmsTracksData == null) {
            return;
        }

        String track = data.getTrack();

        if (cmsTracksData.getTracks() != null) {
            List<OACMSTracksData.Tracks.Items> trackItems = cmsTracksData.getTracks().getItems();

            if (trackItems != null && !trackItems.isEmpty()) {
                for (OACMSTracksData.Tracks.Items item : trackItems) {
                    if (item != null) {
                        // A null saved track matches no item, so no card starts selected. If two
                        // ids match, each is clicked in turn and the later one wins, because each
                        // click clears the earlier card.
                        boolean selected = item.getId().equalsIgnoreCase(track);
                        final TrackViewModel trackCardViewModel = new TrackViewModel(item);
                        trackCardViewModel.selected = selected;
                        TrackCardView trackCard = new TrackCardView(getContext());
                        trackCard.bind(trackCardViewModel);
                        trackCard.setTrackCardViewListener(this);

                        if (selected) {
                            // Routes the preselection through the click handler so selectedCard,
                            // hasSelection and the next button stay consistent.
                            onTrackCardClicked(trackCard);
                        }

                        binding.secondLayout.addView(trackCard);
                    }
                }
            }
        }

        // Example: a club that is null, empty or exactly "none" gives false, which hides firstText
        // and skips the notes below.
        boolean hasClub = data.getClub() != null && !data.getClub().isEmpty() && !data.getClub().equals("none");

        SpannableString spannableString = new SpannableString(getString(R.string.choose_bank_fees_sub_title2_content));
        // Bolds characters 0 to 16 of the resource string. The string must be at least 17
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new TypefaceSpan(getResources().getString(R.string.assistant_bold)), 0, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.secondText.setText(spannableString);

        if (hasClub) {
            binding.firstText.setVisibility(View.VISIBLE);
        } else {
            binding.firstText.setVisibility(View.GONE);
        }

        // notes only show if club selected.
        List<String> notes = cmsTracksData.getTracks() != null ? cmsTracksData.getTracks().getNotes() : null;
        // Notes appear only when there is a club. The container gets a 10dp bottom margin, and
        // each note becomes a right-aligned text view with a 10dp top margin.
        if (notes != null && hasClub) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, ViewUtils.dpToPx(10, getContext()));
            binding.thirdLayout.setLayoutParams(layoutParams);

            for (String note : notes) {
                FibiFontTextView descriptionText = new FibiFontTextView(getContext());
                descriptionText.setText(note);
                descriptionText.setFont(getContext().getString(R.string.assistant_regular));
                descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.font_size_7));
                descriptionText.setGravity(Gravity.RIGHT);
                descriptionText.setTextColor(getContext().getResources().getColor(R.color.dark_jungle_green));
                LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                descriptionLayoutParams.setMargins(0, ViewUtils.dpToPx(10, getContext()), 0, 0);
                descriptionText.setLayoutParams(descriptionLayoutParams);
                binding.thirdLayout.addView(descriptionText);
            }
        }

        // Runs after any preselection so the button reflects it.
        updateNextButton();
    }

    /**
     * Uses binding, so it must not run before onCreateView.
     */
    public void updateNextButton() {
        if (hasSelection) {
            binding.nextButton.setEnabled(true);
        } else {
            binding.nextButton.setEnabled(false);
        }
    }

    /**
     * Implemented by the host activity; NextClickListener and ConfirmClickListener call into it.
     */
    public interface RalviLixChooseTrackFragmentListener extends StepListener {
        void onContinue();
    }
}
