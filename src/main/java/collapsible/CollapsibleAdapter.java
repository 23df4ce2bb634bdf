/*
 * Adapter that shows a list of child rows with extra rows inserted directly after some of them.
 * selectedPositions holds the adapter positions of those inserted rows. getItemCount adds them to
 * getChildCount, and toAdapterPosition maps an adapter position back to a child index. toggleItem
 * adds or removes the row after a child, shifts the other stored positions, notifies the list,
 * then posts a task that rebinds the child once the animation ends. onAttachedToRecyclerView must
 * run before toggleItem.
 */
package collapsible;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public abstract class CollapsibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     /**
      * These are adapter positions, not child indices, so every entry above a changed position
      * must shift when a row is added or removed.
      */
     public HashSet<Integer> selectedPositions = new HashSet<>();
     public RecyclerView recyclerView;

     public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          boolean isSelected;

          // With selectedPositions {3}, position 5 maps to child 4, because one inserted row comes
          // before it.
          int index = toAdapterPosition(position);

          if (selectedPositions.contains(position)) {
               // An inserted row at 3 maps to index 3, so the decrement gives child 2, the row it
               // belongs to.
               index--;
               bindCollapsedItem(holder, position, index);
          } else {
               // A child counts as expanded when the row just below it is an inserted row.
               isSelected = isSelected(position + 1);
               bindExpandedItem(holder, index, isSelected);
          }
     }

     public final long getItemId(int position) {
          int index = toAdapterPosition(position);

          if (selectedPositions.contains(position)) {
               return super.getItemId(position);
          } else {
               return super.getItemId(index);
          }
     }

     public final int getItemViewType(int position) {
          int index = toAdapterPosition(position);

          if (selectedPositions.contains(position)) {
               index--;
               return getItemViewTypeFor(position, index);
          } else {
               return getItemCountFor(index);
          }
     }

     public void toggleItem(int position) {
          int index = position + 1;
          if (selectedPositions.contains(index)) {
               selectedPositions.remove(index);

               // Closing: with {3, 7} and position 2, entry 3 is removed and 7 becomes 6.
               HashSet<Integer> revised = new HashSet<>();
               for (int p : selectedPositions) {
                    if (p > index) {
                         p--;
                    }
                    revised.add(p);
               }
               selectedPositions = revised;

               notifyItemRangeRemoved(index, 1);

               // Waits for the remove animation, so getItemAnimator must not be null.
               recyclerView.postDelayed(new ItemRemovedTask(this, index), recyclerView.getItemAnimator().getRemoveDuration());
          } else {

               // Opening: with {6} and position 2, entry 6 shifts to 7 before 3 is added.
               HashSet<Integer> revised = new HashSet<>();
               for (int p : selectedPositions) {
                    if (p > index) {
                         p++;
                    }
                    revised.add(p);
               }
               selectedPositions = revised;

               selectedPositions.add(index);

               notifyItemRangeInserted(index, 1);

               recyclerView.postDelayed(new ItemInsertedTask(this, index), recyclerView.getItemAnimator().getAddDuration());
          }
     }

     /**
      * Sends no notification, so the caller must refresh the list.
      */
     public void clearSelection() {
          selectedPositions = new HashSet<>();
     }

     public abstract void bindCollapsedItem(RecyclerView.ViewHolder holder, int position, int itemPosition);

     public abstract void bindExpandedItem(RecyclerView.ViewHolder holder, int position, boolean isExpanded);

     public final int getItemCount() {
          int itemCountOfChildren = getChildCount();
          return selectedPositions.size() + itemCountOfChildren;
     }

     public abstract int getChildCount();

     public abstract int getItemCountFor(int position);

     public int getItemViewTypeFor(int position, int itemPosition) {
          return 0;
     }

     public boolean isSelected(int position) {
          return selectedPositions.contains(position);
     }

     /**
      * Counts stored positions strictly below position, walking the whole set on each call.
      */
     public int toAdapterPosition(int position) {
          int offset = 0;

          for (int p : selectedPositions) {
               if (p < position) {
                    offset++;
               }
          }
          return position - offset;
     }

     public void onAttachedToRecyclerView(RecyclerView recyclerView) {
          this.recyclerView = recyclerView;
     }
}
