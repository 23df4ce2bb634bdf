// Stand-in for a list library that could not be identified (c.d.a in the given code): a
// RecyclerView adapter of headers that expand. Each header row (view type 0 collapsed, 1 expanded)
// is followed, while expanded, by its sub-header rows (type 3) and its content rows (type 2). The
// subclass creates and binds the three kinds of rows and says how many headers there are; this
// class lays them out in one list and reports clicks on rows (to rowClickListener) and on views in
// them (to viewClickListener).
package thirdparty.expandablelist;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ExpandableHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int TYPE_HEADER_COLLAPSED = 0;
    public static final int TYPE_HEADER_EXPANDED = 1;
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_SUBHEADER = 3;

    public final Class<?> headerHolderClass, subheaderHolderClass, contentHolderClass;
    public RowViewClickListener viewClickListener;
    public RowClickListener rowClickListener;
    public final SparseBooleanArray expanded = new SparseBooleanArray();
    public RecyclerView recyclerView;

    public ExpandableHeaderAdapter(Class<?> headerHolderClass, Class<?> subheaderHolderClass, Class<?> contentHolderClass) {
        this.headerHolderClass = headerHolderClass;
        this.subheaderHolderClass = subheaderHolderClass;
        this.contentHolderClass = contentHolderClass;
    }

    /** Creates a content row. */
    public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent);

    /** Creates a sub-header row. */
    public abstract RecyclerView.ViewHolder createSubheaderHolder(ViewGroup parent);

    /** Creates a header row. */
    public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    /** The sub-header item of a header. */
    public abstract Object getSubheaderItem(int position);

    /** The item of a header. */
    public abstract Object getHeaderItem(int position);

    /** The content items of a header. */
    public abstract List<?> getContentItems(int position);

    /** The number of sub-header rows an expanded header shows. */
    public abstract int getSubheaderCount(int position);

    /** Whether a row of this type under the header takes clicks on the whole row. */
    public abstract boolean isRowClickable(int position, int viewType);

    /** The number of headers. */
    public abstract int getHeaderCount();

    public abstract void bindHeader(RecyclerView.ViewHolder holder, Object item, int position, int viewType);

    public abstract void bindSubheader(RecyclerView.ViewHolder holder, Object item, int position, int viewType);

    public abstract void bindContent(RecyclerView.ViewHolder holder, Object item, int position, int viewType);

    /** Whether the header is expanded. */
    public boolean isExpanded(int position) {
        return expanded.get(position);
    }

    /** Expands the header. */
    public void expand(int position) {
        expanded.put(position, true);
        notifyDataSetChanged();
    }

    /** Shows the header's rows again after its content changed, expanding it. */
    public void refreshHeader(int position) {
        expand(position);
    }

    /** Collapses the header. */
    public void collapse(int position) {
        expanded.put(position, false);
        notifyDataSetChanged();
    }

    /** The header index, view type and index within the header's rows of a list position. */
    public int[] locate(int listPosition) {
        int row = 0;
        for (int header = 0; header < getHeaderCount(); header++) {
            if (row == listPosition) {
                return new int[]{header, isExpanded(header) ? TYPE_HEADER_EXPANDED : TYPE_HEADER_COLLAPSED, 0};
            }
            row++;
            if (isExpanded(header)) {
                int subheaders = getSubheaderCount(header);
                if (listPosition < row + subheaders) {
                    return new int[]{header, TYPE_SUBHEADER, listPosition - row};
                }
                row += subheaders;
                int contents = getContentItems(header).size();
                if (listPosition < row + contents) {
                    return new int[]{header, TYPE_CONTENT, listPosition - row};
                }
                row += contents;
            }
        }
        throw new IndexOutOfBoundsException("position " + listPosition);
    }

    public Object itemAt(int[] location) {
        switch (location[1]) {
            case TYPE_SUBHEADER:
                return getSubheaderItem(location[0]);
            case TYPE_CONTENT:
                return getContentItems(location[0]).get(location[2]);
            default:
                return getHeaderItem(location[0]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int header = 0; header < getHeaderCount(); header++) {
            count++;
            if (isExpanded(header)) {
                count += getSubheaderCount(header) + getContentItems(header).size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SUBHEADER:
                return createSubheaderHolder(parent);
            case TYPE_CONTENT:
                return createContentHolder(parent);
            default:
                return createHeaderHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int[] location = locate(position);
        final Object item = itemAt(location);
        boolean header = location[1] == TYPE_HEADER_COLLAPSED || location[1] == TYPE_HEADER_EXPANDED;
        if (header || isRowClickable(location[0], location[1])) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowClickListener == null) {
                        return;
                    }
                    if (location[1] == TYPE_SUBHEADER) {
                        rowClickListener.onSubheaderRowClick(item, location[0], location[1]);
                    } else if (location[1] == TYPE_CONTENT) {
                        rowClickListener.onContentRowClick(item, location[0], location[1]);
                    } else {
                        rowClickListener.onHeaderRowClick(item, location[0], location[1]);
                    }
                }
            });
        }
        // Bound after the row's click listener is set, so a listener the subclass puts on the
        // row itself takes its place.
        switch (location[1]) {
            case TYPE_SUBHEADER:
                bindSubheader(holder, item, location[0], location[1]);
                break;
            case TYPE_CONTENT:
                bindContent(holder, item, location[0], location[1]);
                break;
            default:
                bindHeader(holder, item, location[0], location[1]);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** A click on a view inside a row, which the subclass wired to this adapter. */
    @Override
    public void onClick(View view) {
        if (viewClickListener == null || recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int[] location = locate(holder.getAdapterPosition());
        Object item = itemAt(location);
        if (location[1] == TYPE_SUBHEADER) {
            viewClickListener.onSubheaderViewClick(view, item, location[0], location[1]);
        } else if (location[1] == TYPE_CONTENT) {
            viewClickListener.onContentViewClick(view, item, location[0], location[1]);
        } else {
            viewClickListener.onHeaderViewClick(view, item, location[0], location[1]);
        }
    }
}
