package app.ui.listeners;

import android.view.View;

public class BackButtonClickListener implements View.OnClickListener {
    public final SecondStepFragment fragment;

    public BackButtonClickListener(SecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
