/*
 * Builds an advanced branch search screen: a city picker plus two collapsible sections of
 * checkboxes, one per service and one per accessibility option, all read from the target bank's
 * branch data. Checking a box adds its id, kept in the view tag, to the matching selection list,
 * and dispatchSearch passes the city and both lists to the registered SearchListener. Header taps
 * open one section at a time and close the other. A single global layout pass pushes the service
 * section down by the city view's height.
 */
package app.branch.finder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BranchService;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.find_branch.FindBranchFilterCityView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("deprecation")
public class FindBranchSearchFragment extends PermissionFragment implements FindBranchFilterCityView.SearchButtonClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

	public FindBranchFilterCityView cityFilterView;
	/**
	 * Hold the ids of checked boxes; onCheckedChanged adds and removes them, and dispatchSearch
	 * hands these same list objects to the listener.
	 */
	public ArrayList<String> selectedServiceTags;
	public ArrayList<String> selectedAccessibilityTags;
	public View accessibilityCapitalLayout;
	public View serviceCapitalLayout;
	public ImageView servicesArrow;
	public ImageView accessibilityArrow;
	public LinearLayout accessibilityParamsLayout;
	public LinearLayout serviceParamsLayout;
	public BranchesData branchesData;
	public View rootView;
	public View serviceLayout;
	public SearchListener searchListener;

	public FindBranchSearchFragment() {
		super();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.find_branch_advance_search_fragment, null);
		cityFilterView = (FindBranchFilterCityView) rootView.findViewById(R.id.findBranchFilterCityView);
		// Branch data must already be in the repository, since cities, services and
		// accessibilities are read from it right away.
		branchesData = FibiApplication.instance.getDataRepository().getTargetBankBranchesData();
		cityFilterView.setCityList(branchesData.getCities());
		cityFilterView.setSearchButtonClickListener(this);
		selectedServiceTags = new ArrayList<String>();
		serviceLayout = rootView.findViewById(R.id.advanceSearchServiceLayout);
		serviceParamsLayout = ((LinearLayout) rootView.findViewById(R.id.advanceSearchServiceParmtersLayout));

		final Map<String, BranchService> servicesMap = branchesData.getServicesMap();
		for (final BranchesData.Service service : branchesData.getServices()) {

			// Each service is resolved through the services map; the entry's id, not its name,
			// becomes the checkbox tag that ends up in the selection.
			final BranchService branchService = servicesMap.get(service.getId());
			final String title = branchService.getName();
			final String id = branchService.getId();

			final CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.find_branch_advance_search_cheackbox, null);
			checkBox.setText(title);
			checkBox.setTag(id);
			checkBox.setOnCheckedChangeListener(this);
			serviceParamsLayout.addView(checkBox, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.find_branch_advance_service_height));
		}
		// Both sections start collapsed.
		serviceParamsLayout.setVisibility(View.GONE);

		accessibilityParamsLayout = ((LinearLayout) rootView.findViewById(R.id.advanceSearchAccessibilityParmtersLayout));
		accessibilityArrow = (ImageView) rootView.findViewById(R.id.advanceSearchAccessibilityArrow);

		final Map<String, BranchService> accessibilitiesMap = branchesData.getAccessibilitiesMap();
		for (final BranchesData.Accessibility accessibility : branchesData.getAccessibilities()) {

			// Same lookup as for services, against the accessibilities map.
			final BranchService branchService = accessibilitiesMap.get(accessibility.getId());
			final String title = branchService.getName();
			final String id = branchService.getId();

			final CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.find_branch_advance_search_cheackbox, null);
			checkBox.setText(title);
			checkBox.setTag(id);
			checkBox.setOnCheckedChangeListener(this);
			accessibilityParamsLayout.addView(checkBox, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.find_branch_advance_service_height));
		}
		accessibilityParamsLayout.setVisibility(View.GONE);
		selectedAccessibilityTags = new ArrayList<String>();
		// Removed after its first call in onGlobalLayout, once the city view has a measured
		// height.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		accessibilityCapitalLayout = rootView.findViewById(R.id.advanceSearchAccessibilityCapitalLayout);
		serviceCapitalLayout = rootView.findViewById(R.id.advanceSearchServiceCapitalLayout);
		servicesArrow = (ImageView) rootView.findViewById(R.id.advanceSearchServicesArrow);

		serviceCapitalLayout.setOnClickListener(this);
		accessibilityCapitalLayout.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The city query is cleared every time the fragment starts.
		cityFilterView.mQuery.setText("");
	}

	public void dispatchSearch() {

		final String city = cityFilterView.getFilterText();
		// Free text that matches no listed city is sent as an empty string rather than as a
		// partial name.
		final String selectedCity = (branchesData.getCities().contains(city)) ? city : "";
		if (searchListener != null) {
			searchListener.onSearch(selectedCity, selectedServiceTags, selectedAccessibilityTags);
		}
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		((FibiFontCheckBox) buttonView).setFont((isChecked) ? R.string.reforma_medium : R.string.reforma_regular);

		// The parent layout decides the section; any box not inside the service layout counts as
		// accessibility.
		final Object parent = buttonView.getParent();
		if (parent.equals(serviceParamsLayout)) {
			if (isChecked) {
				selectedServiceTags.add((String) buttonView.getTag());
			} else {
				// remove drops one matching id, undoing the single add made when the box was
				// checked.
				selectedServiceTags.remove(buttonView.getTag());
			}
		} else {
			accessibilityArrow.setRotation(isChecked ? 0 : 90);
			if (isChecked) {
				selectedAccessibilityTags.add((String) buttonView.getTag());
			} else {
				selectedAccessibilityTags.remove(buttonView.getTag());
			}
		}
	}

	@Override
	public void onClick(final View view) {

		final int padding;
		switch (view.getId()) {
			case R.id.advanceSearchAccessibilityCapitalLayout:
				// Tapping an open header closes it; tapping a closed one opens it and closes the
				// other, so at most one section is expanded.
				if (accessibilityParamsLayout.getVisibility() == View.VISIBLE) {
					accessibilityParamsLayout.setVisibility(View.GONE);
					accessibilityCapitalLayout.setBackgroundResource(R.drawable.bg_alpha_radius);
				} else {
					accessibilityParamsLayout.setVisibility(View.VISIBLE);
					accessibilityCapitalLayout.setBackgroundResource(R.drawable.bg_tabs_selected);
					serviceParamsLayout.setVisibility(View.GONE);
					serviceCapitalLayout.setBackgroundResource(R.drawable.bg_alpha_radius);
				}
				// Arrow at 0 degrees marks an open section, 90 a closed one.
				accessibilityArrow.setRotation((accessibilityParamsLayout.getVisibility() != View.VISIBLE) ? 90 : 0);
				// Padding is reapplied to both headers after the background change, since a new
				// background drawable can replace a view's padding.
				padding = (int) getActivity().getResources().getDimension(R.dimen.find_branch_advance_padding);
				accessibilityCapitalLayout.setPadding(0, padding, 0, padding);
				serviceCapitalLayout.setPadding(0, padding, 0, padding);
				break;
			case R.id.advanceSearchServiceCapitalLayout:

				if (serviceParamsLayout.getVisibility() == View.VISIBLE) {
					serviceParamsLayout.setVisibility(View.GONE);
					serviceCapitalLayout.setBackgroundResource(R.drawable.bg_alpha_radius);
				} else {
					serviceParamsLayout.setVisibility(View.VISIBLE);
					serviceCapitalLayout.setBackgroundResource(R.drawable.bg_tabs_selected);
					accessibilityParamsLayout.setVisibility(View.GONE);
					accessibilityCapitalLayout.setBackgroundResource(R.drawable.bg_alpha_radius);
				}
				servicesArrow.setRotation((serviceParamsLayout.getVisibility() != View.VISIBLE) ? 90 : 0);
				padding = (int) getActivity().getResources().getDimension(R.dimen.find_branch_advance_padding);
				serviceCapitalLayout.setPadding(0, padding, 0, padding);
				accessibilityCapitalLayout.setPadding(0, padding, 0, padding);
				break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {

		// Adds the city view's height to the current top padding; a second run would add it again,
		// which is why the listener is removed right after.
		serviceLayout.setPadding(serviceLayout.getPaddingLeft(), serviceLayout.getPaddingTop() + cityFilterView.getHeight(), serviceLayout.getPaddingRight(), serviceLayout.getPaddingBottom());
		// removeOnGlobalLayoutListener exists from API 16; older releases use the deprecated name,
		// covered by the class-level SuppressWarnings.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else{
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

	/**
	 * Receives the chosen city, empty when none matched, and the selected service and
	 * accessibility ids.
	 */
	public interface SearchListener {
		void onSearch(final String selectedCity, final ArrayList<String> selectedServiceTags, final ArrayList<String> selectedAccessibilityTags);
	}
}
