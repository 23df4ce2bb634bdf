/*
 * Lets the user pick a deposit product. When the view is created, the fragment turns on the header
 * progress bar and queues a deposit-types request with itself as the listener. The inner adapter
 * shows the groups in an expandable list below a title row at position 0, so each deposit group
 * appears one position after its index in the list. The adapter and the fragment share
 * selectedGroup so the group that was open before gets collapsed. Each child row has two click
 * listeners: one opens a confirmation dialog, and the other finishes the activity and starts a
 * deposit screen.
 */
package app.deposit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import api.request.DepositTypesRequest;
import api.request.DepositTypesRequest.DepositTypesListener;

import app.deposit.amount.DepositRules;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData.MessageEntity.DepositsEntity;
import com.evnenix.data.DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingActivity;
import com.evnenix.ui.deposits.deposit_savings.DepositSavingsActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class DepositTypeSelectionFragment extends PermissionFragment implements View.OnClickListener, DepositTypesListener
{
	public ExpandableListView	expandableList;
	public FibiHeader			header;
	/**
	 * Adapter position of the open group, or -1 when none is open. Deposit groups start at 1
	 * because of the title row.
	 */
	public int					selectedGroup	= -1;


	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Inflating with a null parent means the root layout params in the XML are not applied
		// against the container.
		return inflater.inflate(R.layout.deposits_type_selection_fragment, null);
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		this.header = (FibiHeader) view.findViewById(R.id.depositsTypeSelectionHeader);
		this.header.setProgressBarVisibility(true);
		this.header.setTitle(getString(R.string.all_actions_deposit_depositing));
		this.expandableList = (ExpandableListView) view.findViewById(R.id.depositsTypeSelectionList);

		((FibiApplication) getActivity().getApplication()).getRequestManager().enqueue(new DepositTypesRequest(this));
	}


	@Override
	public void onClick(final View v)
	{
		// Hide keyboard
		final InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the window token of the tapped view.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		switch (v.getId())
		{
		}
	}


	/**
	 * Each group position maps to depositGroups[position - 1]. Position 0 is the title row and has
	 * no backing entity.
	 */
	public class DepositTypesAdapter extends BaseExpandableListAdapter
	{
		public Context				context;
		public List<DepositsEntity>	depositGroups;


		public DepositTypesAdapter(final Context context, final List<DepositsEntity> depositGroups)
		{
			this.context = context;
			this.depositGroups = depositGroups;
		}


		@Override
		public Object getChild(final int groupPosition, final int childPosition)
		{
			// Subtracts 1 for the title row. Position 0 is never asked for, because
			// getChildrenCount reports no children there.
			return this.depositGroups.get(groupPosition - 1).sugMutzarList.get(childPosition);
		}


		@Override
		public long getChildId(final int groupPosition, final int childPosition)
		{
			// All ids are 0, which works only because hasStableIds returns false.
			return 0;
		}


		@Override
		public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent)
		{
			// For example, groupPosition 2 with childPosition 0 reads
			// depositGroups[1].sugMutzarList[0].
			final SugMutzarListEntity depositType = this.depositGroups.get(groupPosition - 1).sugMutzarList.get(childPosition);

			// A recycled row is reused, and only a fresh one is inflated. Listeners, background
			// and text are reset below on every call, so stale state from a reused row is
			// overwritten.
			if (convertView == null)
			{
				final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.deposits_type_selection_child_item, null);
			}

			final View infoView = convertView.findViewById(R.id.depositsTypeItemInfo);
			final View layoutView = convertView.findViewById(R.id.depositsTypeLayout);
			final View dividerView = convertView.findViewById(R.id.depositsTypeDivider);
			final FibiFontTextView typeText = (FibiFontTextView) convertView.findViewById(R.id.depositsTypeItemType);

			final DepositsEntity depositsEntity = this.depositGroups.get(groupPosition - 1);
			// Tapping the info view opens the confirm dialog (showDialog true), while tapping the
			// type text launches the deposit screen directly. Both pass the group's sugMutzar as
			// the title.
			infoView.setOnClickListener(new DepositTypeClickListener(depositType, depositsEntity.sugMutzar, true));
			typeText.setOnClickListener(new DepositTypeClickListener(depositType, depositsEntity.sugMutzar, false));
			// The last child gets a rounded bottom background and no divider, which visually
			// closes off the expanded group.
			layoutView.setBackgroundResource(isLastChild ? R.drawable.bg_white_radius_bottom : R.drawable.bg_white_mid);
			dividerView.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
			typeText.setText(depositType.shemmutzarmale);

			return convertView;
		}


		@Override
		public int getChildrenCount(final int groupPosition)
		{
			// The title row has zero children, which also keeps getChild and getChildView from
			// being called with index -1.
			return groupPosition == 0 ? 0 : this.depositGroups.get(groupPosition - 1).sugMutzarList.size();
		}


		@Override
		public Object getGroup(final int groupPosition)
		{
			return this.depositGroups.get(groupPosition - 1);
		}


		@Override
		public int getGroupCount()
		{
			// Group 0 is the title row; deposit groups start at position 1
			return this.depositGroups.size() + 1;
		}


		@Override
		public long getGroupId(final int groupPosition)
		{
			return 0;
		}


		@Override
		public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent)
		{
			// Group rows ignore convertView and inflate a new view on every call, so the title row
			// and group rows never reuse each other's layouts.
			final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (groupPosition == 0)
			{
				convertView = inflater.inflate(R.layout.deposits_type_selection_title, null);
				// The title row is returned early and made non-clickable, so nothing below runs
				// for position 0.
				convertView.setClickable(false);
				return convertView;
			}

			final DepositsEntity depositsData = this.depositGroups.get(groupPosition - 1);
			convertView = inflater.inflate(R.layout.deposits_type_selection_group_item, null);

			final FibiFontTextView titleText = (FibiFontTextView) convertView.findViewById(R.id.depositsTypeItemTitle);
			final FibiFontTextView subtitleText = (FibiFontTextView) convertView.findViewById(R.id.depositsTypeItemSubtitle);
			final ImageView imageView = (ImageView) convertView.findViewById(R.id.depositsTypeItemImage);
			final ImageView arrowView = (ImageView) convertView.findViewById(R.id.depositsTypeItemArrow);
			final View dividerTop = convertView.findViewById(R.id.depositTypeGroupDividerTop);
			final View groupLayout = convertView.findViewById(R.id.depositTypeGroupLayout);

			titleText.setText(depositsData.sugMutzar);
			// The arrow and background follow the expanded state, so an open group shows a
			// top-only rounded background that joins onto its children.
			arrowView.setImageResource(isExpanded ? R.drawable.white_arrow_down : R.drawable.bg_arrow_left);
			groupLayout.setBackgroundResource(isExpanded ? R.drawable.bg_alpha_top_radius : R.drawable.bg_alpha_radius);

			// The icon is picked by matching sugMutzar exactly against localized strings. A name
			// that matches none of the four keeps the combined icon.
			int imageRes = R.drawable.combined_deposit_icon;

			if (getString(R.string.deposit_type_short_term).equals(depositsData.sugMutzar))
			{
				imageRes = R.drawable.short_term_deposit_icon;
			}
			else if (getString(R.string.deposit_type_long_term).equals(depositsData.sugMutzar))
			{
				imageRes = R.drawable.long_term_deposit_icon;
			}
			else if (getString(R.string.deposit_type_permanent_order_term).equals(depositsData.sugMutzar))
			{
				imageRes = R.drawable.standing_order_deposit_icon;
			}
			else if (getString(R.string.deposit_type_special).equals(depositsData.sugMutzar))
			{
				imageRes = R.drawable.spacial_icon;
			}

			imageView.setImageResource(imageRes);
			dividerTop.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
			return convertView;
		}


		@Override
		public boolean hasStableIds()
		{
			return false;
		}


		@Override
		public boolean isChildSelectable(final int groupPosition, final int childPosition)
		{
			// Children are not selectable; taps are handled by the listeners attached to views
			// inside each row.
			return false;
		}


		@Override
		public void onGroupExpanded(final int groupPosition)
		{
			super.onGroupExpanded(groupPosition);

			// Expanding the title row leaves selectedGroup unchanged.
			if (groupPosition == 0)
			{
				return;
			}

			// Keeps a single group open. For example, if group 1 is open and group 3 expands,
			// group 1 is collapsed and selectedGroup becomes 3. When nothing was open (-1),
			// nothing is collapsed.
			if (DepositTypeSelectionFragment.this.selectedGroup != groupPosition && DepositTypeSelectionFragment.this.selectedGroup != -1)
			{
				DepositTypeSelectionFragment.this.expandableList.collapseGroup(DepositTypeSelectionFragment.this.selectedGroup);
			}

			DepositTypeSelectionFragment.this.selectedGroup = groupPosition;
		}
	}


	/**
	 * One instance is created per child view and tap target. It carries the chosen product, its
	 * group's title and which action to take.
	 */
	class DepositTypeClickListener implements View.OnClickListener
	{
		public final DepositsEntity.SugMutzarListEntity	depositType;
		public final boolean							showDialog;
		public final String								title;


		public DepositTypeClickListener(final DepositsEntity.SugMutzarListEntity depositType, final String title, final boolean showDialog)
		{
			this.title = title;
			this.depositType = depositType;
			this.showDialog = showDialog;
		}


		@Override
		public void onClick(final View v)
		{
			if (this.showDialog)
			{
				// With anything on the back stack, the tap does nothing.
				if (DepositTypeSelectionFragment.this.getParentFragmentManager().getBackStackEntryCount() == 0)
				{
					final String depositInfo = ViewUtils.captureToString(getActivity());
					DepositConfirmFragment depositConfirmFragment = DepositConfirmFragment.newInstance(this.depositType.shemmutzarmale, getResources().getString(R.string.deposit_info_continue),
							depositInfo);
					// The dialog gets the selected product, and through DepositTypeDialogCallback
					// it keeps a reference back to this listener.
					depositConfirmFragment.selectedDeposit = this.depositType;
					depositConfirmFragment.listener = new DepositTypeDialogCallback(this);

					final FragmentTransaction transaction = DepositTypeSelectionFragment.this.getParentFragmentManager().beginTransaction();
					// Adding to the back stack makes the entry count non-zero, which blocks
					// further info taps until the dialog is popped.
					transaction.addToBackStack(null);
					// The dialog is added rather than replacing anything, so the selection screen
					// stays underneath it.
					transaction.add(R.id.mainLayout, depositConfirmFragment, "");
					transaction.commit();
				}
			}
			else
			{
				launchDepositScreen();
			}
		}


		/**
		 * Finishes the hosting activity first so it is not left beneath the new deposit screen.
		 * Both targets receive the same two extras.
		 */
		public final void launchDepositScreen()
		{
			getActivity().finish();
			// DepositRules decides between the savings screen and the regular depositing screen
			// for this product.
			if (DepositRules.isSugbaka536(this.depositType))
			{
				DepositTypeSelectionFragment.this
						.startActivity(
								new Intent(DepositTypeSelectionFragment.this.getActivity(), DepositSavingsActivity.class).putExtra("EXTRA_DATA", this.depositType).putExtra(
										"EXTRA_INFO_TITLE", this.title), null);

			}
			else
			{
				// Every product that fails the rule check opens the depositing screen with the
				// same extras.
				DepositTypeSelectionFragment.this
						.startActivity(
								new Intent(DepositTypeSelectionFragment.this.getActivity(), DepositDepositingActivity.class).putExtra("EXTRA_DATA", this.depositType).putExtra(
										"EXTRA_INFO_TITLE", this.title), null);
			}
		}

	}

}
