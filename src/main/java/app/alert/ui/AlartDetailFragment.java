/*
 * Offers price and volume choices for the alert passed in the fragment's arguments and opens
 * AlertFragment for the chosen one. onCreate reads the alert from ALART_MODEL_EXTRA.
 * PriceClickListener and VolumeClickListener call showExpression with type 14 or 13. One
 * PopupToggleListener, shared by the question and closing icons, shows or hides the volume popup.
 */
package app.alert.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.model.Alert;
import app.ui.listeners.AlertFragment;

import com.example.levent.levent.R;

public class AlartDetailFragment extends Fragment {

    static {
        AlartDetailFragment.class.getSimpleName();
    }

    /**
     * Set from the arguments in onCreate; showExpression passes it on unchanged.
     */
    public Alert alart;

    /**
     * Hands the alert read in onCreate and the given type to a new AlertFragment, with alart_pager
     * as the container id. getContext() must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    public void showExpression(int expressionType) {
        AlertFragment alartList = new AlertFragment();
        Bundle extra = new Bundle();
        extra.putParcelable("ALART_MODEL_EXTRA", alart);
        extra.putInt("SCREEN_EXPRESSION_TYPE_EXTRA", expressionType);
        alartList.setArguments(extra);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        FragmentTransaction fragmentManager = activity.getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, and put on the back stack, so Back returns to this screen.
        fragmentManager.add(R.id.alart_pager, alartList, AlertFragment.TAG);
        fragmentManager.addToBackStack(AlertFragment.TAG);
        fragmentManager.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so whoever creates this fragment has to supply
        // ALART_MODEL_EXTRA.
        alart = (Alert) getArguments().getParcelable("ALART_MODEL_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_alart_second_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.alart_by_price).setOnClickListener(new PriceClickListener(this));
        view.findViewById(R.id.alart_by_volume).setOnClickListener(new VolumeClickListener(this));

        View popup = view.findViewById(R.id.alart_volume_popup);
        // A single instance serves both icons, so either tap toggles the same popup.
        PopupToggleListener listener = new PopupToggleListener(this, popup);
        view.findViewById(R.id.question_icon).setOnClickListener(listener);

        view.findViewById(R.id.closing_icon).setOnClickListener(listener);
    }
}
