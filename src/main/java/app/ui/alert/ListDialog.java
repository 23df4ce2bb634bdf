/*
 * Alert fragment with an optional header, a RecyclerView of string resources, and one or two
 * buttons, all configured through the arguments bundle that newInstance builds. onViewCreated
 * reads the header id, the list of ids, the two-button flag and the button text ids, then hands
 * the list to the inner adapter, which binds each id into an inflated item view. The exit and
 * upper buttons and the content area call SolmeVanActivity.popBackStackEntry with the activity
 * taken from the listener.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AlertButtonItemBinding;
import app.databinding2.ButtonsAlertListFragmentBinding;
import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.fibi_guard.SolmeVanActivity;

import java.util.ArrayList;

public class ListDialog extends PermissionFragment implements View.OnClickListener {

	public ButtonsAlertListFragmentBinding binding;
	public ListDialogListener listener;

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
		// This sets the binding that onViewCreated uses, so onCreateView must run first.
		binding = (ButtonsAlertListFragmentBinding) DataBindingUtil.inflate(
				pInflater,
				R.layout.buttons_alert_list_fragment,
				pContainer,
				false);
		return binding.getRoot();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ConstraintLayout mainDialogLayout = view.findViewById(R.id.mainDialogLayout);

		view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));

		int headerTitle = getArguments().getInt("HEADER_KEY");
		// A header id of 0, which is also what getInt returns when the key is missing, hides the
		// header view.
		if (headerTitle != 0) {
			binding.titleView.setVisibility(View.VISIBLE);
			binding.titleView.setText(headerTitle);
		} else {
			binding.titleView.setVisibility(View.GONE);
		}

		// newInstance always stores this list. If a null list was passed there, it reaches the
		// adapter, whose getItemCount calls size() on it.
		ArrayList<Integer> titlesList = getArguments().getIntegerArrayList("CONTENT_LIST_KEY");

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
		binding.recyclerView.setHasFixedSize(false);
		binding.recyclerView.setAdapter(new ItemAdapter(titlesList));
		binding.imageView.setOnClickListener(this);

		// getBoolean returns false for a missing key, so without the flag only one button is
		// shown.
		Boolean showTwoButtons = getArguments().getBoolean("SHOW_TWO_BUTTONS");
		// getString throws for an invalid id, so FIRST_BUTTON_TEXT must be a real string resource.
		binding.listBinding.secondaryButton.setText(getString(getArguments().getInt("FIRST_BUTTON_TEXT")));
		binding.listBinding.secondaryButton.setOnClickListener(this);

		if (!showTwoButtons)
			binding.listBinding.primaryButton.setVisibility(View.GONE);
		else {
			binding.listBinding.primaryButton.setText(getString(getArguments().getInt("SECOND_BUTTON_TEXT")));
			binding.listBinding.primaryButton.setOnClickListener(this);
		}

		// Tapping the content area requires listener to be a non-null
		// SolmeVanActivity.HelpPopUpCallback, since it is cast with no check.
		binding.contentLayout.setOnClickListener(view1 -> SolmeVanActivity.popBackStackEntry(((SolmeVanActivity.HelpPopUpCallback) listener).activity));
	}

	public static ListDialog newInstance(int headerTitle, ArrayList<Integer> items, boolean showTwoButtons, int buttonText, int buttonText2) {
		Bundle bundle = new Bundle();
		bundle.putInt("HEADER_KEY", headerTitle);
		bundle.putIntegerArrayList("CONTENT_LIST_KEY", items);
		bundle.putBoolean("SHOW_TWO_BUTTONS", showTwoButtons);
		bundle.putInt("FIRST_BUTTON_TEXT", buttonText);
		bundle.putInt("SECOND_BUTTON_TEXT", buttonText2);
		ListDialog fragment = new ListDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View view) {
		// exitBtn and upperButton take the same action, and nothing happens when listener is null.
		switch (view.getId()) {
			case R.id.exitBtn:
				if (listener != null) {
					SolmeVanActivity.popBackStackEntry(((SolmeVanActivity.HelpPopUpCallback) listener).activity);
				}
				break;
			case R.id.lowerButton:
				if (listener != null) {
					// the lower button has no action
				}
				break;
			case R.id.upperButton:
				if (listener != null) {
					SolmeVanActivity.popBackStackEntry(((SolmeVanActivity.HelpPopUpCallback) listener).activity);
				}
				break;
		}
	}

	/**
	 * Declares no methods. onClick casts the listener to SolmeVanActivity.HelpPopUpCallback to
	 * reach its activity.
	 */
	public interface ListDialogListener {
	}

	/**
	 * Adapter over the string resource ids. It creates one holder per visible row and binds by
	 * position.
	 */
	private class ItemAdapter extends RecyclerView.Adapter {

		public ArrayList<Integer> items;

		public ItemAdapter(ArrayList<Integer> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			// The list must be non-null, because a null list fails here.
			return items.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each holder wraps a newly inflated buttons_alert_list_item view.
			return new ItemHolder(ViewUtils.inflateLayout(parent, R.layout.buttons_alert_list_item, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemHolder itemHolder = (ItemHolder) holder;

			// The Integer unboxes to setText(int), which treats the value as a string resource id.
			// Each entry must therefore be a valid string id, and position 0 shows the string for
			// items.get(0).
			itemHolder.binding.textView.setText(items.get(position));
		}

		class ItemHolder extends RecyclerView.ViewHolder {

			public AlertButtonItemBinding binding;

			public ItemHolder(View itemView) {
				super(itemView);

				// The binding is created once per holder, so later rebinds reuse it without
				// looking up views again.
				binding = AlertButtonItemBinding.bind(itemView);
			}
		}
	}
}
