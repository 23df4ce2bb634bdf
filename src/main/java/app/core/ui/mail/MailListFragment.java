package app.core.ui.mail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SyreRioMessagesData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The mail list: the counter of new messages, the dates shown, the category, type and month
 * filters and the messages. Choices are reported to the host activity through
 * MailFragmentListener; the host puts the loaded data back into the public fields.
 */
public class MailListFragment extends PermissionFragment {

    public SyreRioMessagesData messagesData;
    public TextView counterTextView;
    public TextView subtitleTextView;
    public TextView emptyTextView;
    public RecyclerView mailRecyclerView;
    public MailListAdapter adapter;
    public MailListFragment.MailFragmentListener listener;
    public boolean isLoadingMore = false;
    public boolean isRefreshRequested = false;
    public Spinner categorySpinner;
    public Spinner typeSpinner;
    public Spinner fromMonthSpinner;
    public Spinner toMonthSpinner;
    public final SelectionListener typeSelectionListener = new SelectionListener() {
        @Override
        void onSelected(int position) {
            if(listener != null) {
                listener.onTypeSelected(messagesData.getMessagesTypeList().get(position));
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.messagesData = (SyreRioMessagesData)arguments.getParcelable("MESSAGE_DATA");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement MailFragmentListener, as in the other online mail
        // fragments.
        if(activity instanceof MailListFragment.MailFragmentListener) {
            this.listener = (MailListFragment.MailFragmentListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_list_fragment, container, false);
        this.counterTextView = (TextView)view.findViewById(R.id.mailCounterTextView);
        this.subtitleTextView = (TextView)view.findViewById(R.id.mailSubtitleTextView);
        this.emptyTextView = (TextView)view.findViewById(R.id.mailEmptyTextView);
        this.mailRecyclerView = (RecyclerView)view.findViewById(R.id.mailRecyclerView);
        this.mailRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.adapter = new MailListAdapter(this);
        this.mailRecyclerView.setAdapter(this.adapter);

        this.categorySpinner = (Spinner)view.findViewById(R.id.mailCategorySpinner);
        this.categorySpinner.setAdapter(ArrayAdapter.createFromResource(view.getContext(), R.array.online_mail_categories, android.R.layout.simple_spinner_item));
        this.typeSpinner = (Spinner)view.findViewById(R.id.mailTypeSpinner);
        this.fromMonthSpinner = (Spinner)view.findViewById(R.id.mailFromMonthSpinner);
        this.toMonthSpinner = (Spinner)view.findViewById(R.id.mailToMonthSpinner);
        List<String> months = buildMonths();
        this.fromMonthSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, months));
        this.toMonthSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, months));

        if(this.messagesData != null) {
            this.counterTextView.setText(this.messagesData.getNewMessagesNum());
            this.subtitleTextView.setText(this.buildSubtitle());
            this.adapter.isEditable = !this.messagesData.getTabIndex().equals(String.valueOf(MailCategory.SyreRioArchive.getIndex()));
            this.adapter.items = this.messagesData.getSyreRioList();
            this.adapter.hasMoreMessages = this.messagesData.isMore();
            this.adapter.notifyDataSetChanged();
        }
        this.updateViews();

        // The spinners report only a choice that differs from the one already shown, so setting
        // them up does not send a request.
        this.categorySpinner.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected(int position) {
                if(listener != null) {
                    listener.onCategorySelected(MailCategory.values()[position]);
                }
            }
        });
        this.typeSpinner.setOnItemSelectedListener(this.typeSelectionListener);
        this.fromMonthSpinner.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected(int position) {
                if(listener != null) {
                    listener.onFromMonthSelected((String)fromMonthSpinner.getItemAtPosition(position));
                }
            }
        });
        this.toMonthSpinner.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected(int position) {
                if(listener != null) {
                    listener.onToMonthSelected((String)toMonthSpinner.getItemAtPosition(position));
                }
            }
        });
        return view;
    }

    /** The months that can be chosen, newest first, in the "MM/yyyy" form the host expects. */
    private static List<String> buildMonths() {
        List<String> months = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        for(int i = 0; i < 12; i++) {
            months.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /** The period the list shows, from the loaded data's dates. */
    public String buildSubtitle() {
        if(this.messagesData == null || this.messagesData.getFromDate() == null || this.messagesData.getToDate() == null) {
            return "";
        }
        return this.messagesData.getFromDate() + " - " + this.messagesData.getToDate();
    }

    /** Shows the empty text instead of the list when there are no messages, and the types. */
    public void updateViews() {
        boolean isEmpty = this.adapter.items == null || this.adapter.items.isEmpty();
        this.emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.mailRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if(this.messagesData != null && this.messagesData.getHalfYearMessage() != null) {
            this.emptyTextView.setText(this.messagesData.getHalfYearMessage());
        }
        if(this.messagesData != null && this.messagesData.getMessagesTypeList() != null) {
            List<SyreRioMessagesData.SyreRioMessageTypeData> types = this.messagesData.getMessagesTypeList();
            this.typeSpinner.setAdapter(new ArrayAdapter<>(this.typeSpinner.getContext(), android.R.layout.simple_spinner_item, types));
            // The type the server reports as selected is shown without sending it again.
            this.typeSelectionListener.selected = -1;
            for(int i = 0; i < types.size(); i++) {
                if(types.get(i).getId() != null && types.get(i).getId().equals(this.messagesData.getSelectedMessagesTypeCode())) {
                    this.typeSpinner.setSelection(i, false);
                }
            }
        }
    }

    /** Opening more rows reloads in the background with the loaded data's paging link. */
    public void loadMore() {
        if(!this.isRefreshRequested && this.listener != null) {
            this.isLoadingMore = true;
            this.isRefreshRequested = true;
            this.listener.onBackgroundRefresh();
        }
    }

    public void openMessage(int position) {
        if(this.listener != null) {
            this.listener.onOpenMessage(position);
        }
    }

    public void markSingleRead(int position) {
        if(this.listener != null) {
            this.listener.onMarkSingleRead(position);
        }
    }

    abstract static class SelectionListener implements AdapterView.OnItemSelectedListener {

        int selected = -1;

        abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first call is the spinner showing its initial item.
            if(this.selected != -1 && this.selected != position) {
                this.onSelected(position);
            }
            this.selected = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * The list's categories. The host sends the index as the tab ("hazeg") and compares the
     * loaded tab index with it. The server's index values are named nowhere in the code: the
     * plainest reading is the categories' order, the inbox first and the archive after it. The
     * spinner shows their titles, R.array.online_mail_categories, in the same order.
     */
    public enum MailCategory {
        SyreRioInbox(0),
        SyreRioArchive(1);

        private final int index;

        MailCategory(int index) {
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }
    }

    public interface MailFragmentListener {

        void onCategorySelected(MailListFragment.MailCategory selectedCategory);

        void onTypeSelected(SyreRioMessagesData.SyreRioMessageTypeData selectedType);

        void onFromMonthSelected(String selectedFromMonth);

        void onToMonthSelected(String selectedToMonth);

        void onBackgroundRefresh();

        void onOpenMessage(int itemIndex);

        void onMarkSingleRead(int position);
    }
}
