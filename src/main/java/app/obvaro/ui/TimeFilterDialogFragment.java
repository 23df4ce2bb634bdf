/*
 * A single-choice dialog of time filters. The list comes from the arguments in onCreate and fills
 * an AlertDialog that contains only a custom RecyclerView. Each row is a TextView. Tapping a row
 * hands its item to the listener and dismisses the dialog.
 */
package app.obvaro.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;

import app.intent.ViewUtils;

public class TimeFilterDialogFragment extends androidx.fragment.app.DialogFragment
{
  public ArrayList<GeneralItemEntity> filters;
  /**
   * Not kept in the arguments, so after recreation it is null and taps neither report nor dismiss.
   */
  public TimeFilterListener          listener;
  
  
  public TimeFilterDialogFragment()
  {
    // Required empty public constructor
  }
  
  
  public static TimeFilterDialogFragment newInstance(ArrayList<GeneralItemEntity> timeFilters, TimeFilterListener listener)
  {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("TIME_FILTERS_KEY", timeFilters);
    
    TimeFilterDialogFragment fragment = new TimeFilterDialogFragment();
    fragment.setArguments(bundle);
    fragment.listener = listener;
    return fragment;
  }
  
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Inflated with a null parent because the dialog, not a container, hosts this view.
    View customView = LayoutInflater.from(getActivity()).inflate(R.layout.future_transfer_time_filter_dialog, null);
    
    RecyclerView optionsRecycler = customView.findViewById(R.id.obvaRo_TimeFilterDialog_Recycler);
    optionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    optionsRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    TimeAdapter adapter = new TimeAdapter();
    optionsRecycler.setAdapter(adapter);
    
    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
    dialogBuilder.setView(customView);
    // The builder gets only the custom view, so the dialog has no title or buttons of its own.
    Dialog dialog = dialogBuilder.create();
    return dialog;
  }
  
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // onCreate runs before onCreateDialog, so filters is set by the time the adapter first reads
    // it.
    filters = getArguments().getParcelableArrayList("TIME_FILTERS_KEY");
  }
  
  
  private class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
      View root = ViewUtils.inflateLayout(parent, R.layout.future_transfer_time_filter_dialog_item, parent, false);
      return new TimeViewHolder(root);
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i)
    {
      TimeViewHolder viewHolder = (TimeViewHolder) holder;
      // The row layout's root view is cast to TextView and shows the item's value directly.
      GeneralItemEntity item = filters.get(i);
      ((TextView) viewHolder.itemView).setText(item.getValue());
    }
    
    
    @Override
    public int getItemCount()
    {
      return filters.size();
    }
    
    
    class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
      
      public TimeViewHolder(View root)
      {
        super(root);
        // The whole row is the tap target.
        root.setOnClickListener(this);
      }
      
      
      @Override
      public void onClick(View v)
      {
        // With no listener the tap is ignored and the dialog stays open.
        if(listener == null)
        {
          return;
        }
        // getAdapterPosition maps the tapped row back to its entry in filters.
        GeneralItemEntity pickedItem = filters.get(getAdapterPosition());
        listener.onFilterPicked(pickedItem);
        // Dismisses only after the listener has received the item.
        TimeFilterDialogFragment.this.dismiss();
      }
    }
  }
  
  
  public interface TimeFilterListener
  {
    void onFilterPicked(GeneralItemEntity item);
  }
  
}
