/*
 * A multi-select dialog of transfer statuses in which the first entry of the full list acts as an
 * "all" option. The picked statuses sit in a HashSet that is seeded from the arguments, or from
 * saved state after recreation, and is saved again on rotation. Each checkbox row edits that set
 * and keeps the "all" entry consistent with the others, then redraws every row. The choose button
 * collapses a full selection to the "all" entry, reports the set to the listener, and closes
 * through a back press.
 */
package app.obvaro.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.dialog.BaseDialogFragment;
import app.intent.ViewUtils;

public class StatusFilterDialogFragment extends BaseDialogFragment
{
  /**
   * Passed only in newInstance and never restored. The choose handler calls it without a null
   * check.
   */
  public StatusFilterListener  listener;
  public StatusAdapter         adapter;
  public List<GeneralItemEntity> totalStatuses;
  /**
   * Membership relies on GeneralItemEntity's equals and hashCode. onCheckedChanged, however,
   * compares against allStatus by reference.
   */
  public HashSet<GeneralItemEntity> selectedStatuses;
  /**
   * The first entry of totalStatuses, set only when that list has more than one entry; otherwise
   * it stays null.
   */
  public GeneralItemEntity     allStatus;
  
  
  public StatusFilterDialogFragment()
  {
    // Required empty public constructor
  }
  
  
  public static StatusFilterDialogFragment newInstance(Context context,
    StatusFilterListener statusFilterListener,
    ArrayList<GeneralItemEntity> pickedStatuses, ArrayList<GeneralItemEntity> totalStatuses)
  {
    Resources res = context.getResources();
    
    Bundle args = new Bundle();
    args.putString("title", res.getString(R.string.future_transfers_choose_status_filter));
    args.putString("buttonText", res.getString(R.string.choose));
    // This class reads back only the picked and total lists. The title and buttonText keys are not
    // read here.
    args.putParcelableArrayList("EXTRA_PICKED_STATUSES", pickedStatuses);
    args.putParcelableArrayList("EXTRA_TOTAL_STATUSES", totalStatuses);
    
    StatusFilterDialogFragment fragment = new StatusFilterDialogFragment();
    fragment.setArguments(args);
    fragment.listener = statusFilterListener;
    return fragment;
  }
  
  
  @Override
  public void setupContent()
  {
    RecyclerView recyclerView = new RecyclerView(getActivity());
    recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The list is built in code to fill centerLayout, and it is forced right-to-left whatever the
    // device direction.
    recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    
    // Add the horizontal dividers.
    androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), 1);
    // The 1 passed above is DividerItemDecoration.VERTICAL, which draws lines between rows. A null
    // drawable is rejected here before setDrawable.
    Drawable mDivider = getResources().getDrawable(R.drawable.future_transfer_dialog_item_decoration);
    if(mDivider == null)
    {
      throw new IllegalArgumentException("Drawable cannot be null.");
    }
    itemDecoration.setDrawable(mDivider);
    recyclerView.addItemDecoration(itemDecoration);
    
    adapter = new StatusAdapter();
    recyclerView.setAdapter(adapter);
    centerLayout.addView(recyclerView);
    // The padding is zeroed so the list and its dividers reach the edges of centerLayout.
    centerLayout.setPadding(0, 0, 0, 0);
  }
  
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle args;
    String key;
    // On first creation the picks come from the arguments. After recreation they come from the key
    // that onSaveInstanceState writes, so choices made before a rotation survive.
    if(savedInstanceState == null)
    {
      args = getArguments();
      key = "EXTRA_PICKED_STATUSES";
    }
    else
    {
      args = savedInstanceState;
      key = "EXTRA_PICKED_STATUSES_TO_RESTORE";
    }
    
    ArrayList<GeneralItemEntity> picked = args.getParcelableArrayList(key);
    // The picked list must not be null, because the HashSet constructor throws on null.
    selectedStatuses = new HashSet<>(picked);
    
    totalStatuses = getArguments().getParcelableArrayList("EXTRA_TOTAL_STATUSES");
   
    if(totalStatuses != null && totalStatuses.size() > 1)
    {
      allStatus = totalStatuses.get(0);
    }
    // A saved "all" pick expands to every status so every box starts checked. For example, totals
    // [All, A, B] with picks [All] give {All, A, B}.
    if(selectedStatuses.contains(allStatus))
    {
      selectedStatuses.addAll(totalStatuses);
    }
  }
  
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saves the live set, including any expansion, under the restore key that onCreate reads.
    outState.putParcelableArrayList("EXTRA_PICKED_STATUSES_TO_RESTORE",
      new ArrayList<>(selectedStatuses));
  }
  
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    // primaryButton comes from the base dialog and is replaced with this handler after the view
    // exists.
    primaryButton.setOnClickListener(new ChooseClickListener());
  }
  
  
  private class ChooseClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View v)
    {
      // A full selection is reported as the "all" entry alone. For example, {All, A, B} is sent as
      // {All}.
      if(selectedStatuses.contains(allStatus))
      {
        selectedStatuses.clear();
        selectedStatuses.add(allStatus);
      }
      listener.onStatusesChosen(selectedStatuses);
      // Closes the dialog through the activity's back handling after the listener has run.
      getActivity().onBackPressed();
    }
  }
  
  private class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
      FibiFontCheckBox checkBox = ((StatusViewHolder) holder).checkBox;
      GeneralItemEntity item = totalStatuses.get(position);
      checkBox.setText(item.getValue());
      // The checked state is taken from the set, so the notifyDataSetChanged call in
      // onCheckedChanged redraws every box to match.
      checkBox.setCheckedSilently(selectedStatuses.contains(item), false);
    }
    
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      View root = ViewUtils.inflateLayout(parent, R.layout.future_transfer_filter_dialog_checkbox, parent, false);
      return new StatusViewHolder(root);
    }
    
    
    @Override
    public int getItemCount()
    {
      return totalStatuses.size();
    }
    
    
    class StatusViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener
    {
      public FibiFontCheckBox checkBox;
      
      
      public StatusViewHolder(View itemView)
      {
        super(itemView);
        checkBox = itemView.findViewById(R.id.obvaRo_FilterDialog_Checkbox);
        checkBox.setOnCheckedChangeListener(this);
      }
      
      
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        // getAdapterPosition gives this row's current index in totalStatuses.
        GeneralItemEntity item = totalStatuses.get(getAdapterPosition());
        if(isChecked)
        {
          selectedStatuses.add(item);
        }
        else
        {
          selectedStatuses.remove(item);
        }

        boolean clickedAllOption = item == allStatus;
        if(clickedAllOption)
        {
          if(isChecked)
          {
            // Checking "all" adds every status, and unchecking it clears the whole set.
            selectedStatuses.addAll(totalStatuses);
          }
          else
          {
            selectedStatuses.clear();
          }
        }
        
        // With totals [All, A, B, C], checking A, B and C leaves a set of size 3, which is 4 - 1
        // and lacks All, so All is added. Unchecking A from the full set leaves {All, B, C}, which
        // is still size 3 but contains All, so All is removed to give {B, C}.
        boolean allChecked = totalStatuses.size() - 1 == selectedStatuses.size();
        boolean checkAllOption = allChecked && !selectedStatuses.contains(allStatus);
        if(checkAllOption)
        {
          selectedStatuses.add(allStatus);
        }
        else if(allChecked)
        {
          selectedStatuses.remove(allStatus);
        }
        // Every row is refreshed because one tap can change the "all" box and others. Choose stays
        // disabled while the set is empty.
        StatusAdapter.this.notifyDataSetChanged();
        primaryButton.setEnabled(!selectedStatuses.isEmpty());
      }
    }
  }
  
  
  public interface StatusFilterListener
  {
    void onStatusesChosen(HashSet<GeneralItemEntity> statuses);
  }
}
