/*
 * Drives an expandable list of instruments in which every header position is given the same shared
 * list of trade-card rows. Header clicks expand or collapse a section and append a blank row when
 * one opens. A header row click may instead show a bank-employee dialog, based on a preference
 * flag and the instrument's restrictions. Buy, sell and short-sell taps on a card start an
 * asynchronous instrument lookup through the API and record the instrument's currency in shared
 * preferences.
 */
package app.strategy.list;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HeaderItem;
import app.model.Instrument;
import app.model.InstrumentItem;
import app.model.InstrumentRow;
import app.model.OrderSide;
import app.model.Strategy;
import app.model.ComplexStrategy;
import app.ui.listeners.SecondStepFragment;
import app.intent.ViewUtils;
import levent.ui.dialog.InstrumentInfoDialog;
import thirdparty.expandablelist.ExpandableHeaderAdapter;
import thirdparty.expandablelist.RowClickListener;
import thirdparty.expandablelist.RowViewClickListener;
import ui.holders.EmptyViewHolder;
import ui.holders.LogoViewHolder;
import ui.holders.TradeCardHolder;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class InstrumentAdapter extends ExpandableHeaderAdapter  implements RowViewClickListener, RowClickListener {

    private InstrumentInfoDialog infoDialog;
    /**
     * Sorted, duplicate-free set of tapped instruments' currencies; it starts empty for each
     * adapter and is written whole to preferences on every tap, replacing the stored set.
     */
    private TreeSet<String> currencies;

    /**
     * Since getContentItems returns this one list for every header position, each call adds a row
     * to all sections at once.
     */
    public void addItem() {
        InstrumentRow tempList = new InstrumentRow();
        this.items.add(tempList);
    }

    private List<InstrumentItem> headers;

    public List<InstrumentRow> items = new ArrayList<>();

    private ComplexStrategy settings;

    private Activity activity;
    private List<Instrument> instruments;
    /**
     * A single instance, created once and overwritten field by field by selectInstrument, so
     * anything holding this reference sees each new selection.
     */
    private Instrument selectedInstrument;
    private Strategy instrumentList;
    private SharedPreferences prefs;

    private SecondStepFragment ordersController;

    public InstrumentAdapter(Activity activity, List<InstrumentItem> headers, ComplexStrategy settings, List<Instrument> instruments, final SecondStepFragment ordersController) {

        // These are the same holder classes that the create holder methods below instantiate.
        super(LogoViewHolder.class, EmptyViewHolder.class, TradeCardHolder.class);

        this.activity = activity;
        // the adapter listens to its own item events
        viewClickListener = this;
        rowClickListener = this;
        this.headers = headers;
        this.ordersController = ordersController;
        this.selectedInstrument = new Instrument();
        this.instruments = instruments;
        this.settings = settings;
        // This preference file supplies the shortPermission and bankEmployee flags and receives
        // the CURRENCIES set.
        prefs = activity.getSharedPreferences("leventPrefs", Context.MODE_PRIVATE);
        currencies = new TreeSet<>();
    }

    /**
     * Static accessors hand the private activity and orders controller to other classes that hold
     * an adapter reference.
     */
    public static Activity getActivity(InstrumentAdapter adapter) {
        return adapter.activity;
    }

    public static SecondStepFragment getOrdersController(InstrumentAdapter adapter) {
        return adapter.ordersController;
    }

    @Override
    public void onContentViewClick(View view, Object item, int position, int viewType) {
        InstrumentRow model = ((InstrumentRow)item);

        // Each order button maps to one side, and the click position indexes instruments directly,
        // so that list must line up with the positions passed in.
        if (view.getId() == R.id.buy_container) {
            int instrumentId = instruments.get(position).id;
            ordersController.showLoading();
            placeOrder(instrumentId, OrderSide.BUY, position);
        }

        if (view.getId() == R.id.sell_container) {
            int instrumentId = instruments.get(position).id;
            ordersController.showLoading();
            placeOrder(instrumentId, OrderSide.SELL, position);
        }

        if (view.getId() == R.id.sell_sh_container) {
            int instrumentId = instruments.get(position).id;
            ordersController.showLoading();
            placeOrder(instrumentId, OrderSide.SELL_SHORT, position);
        }

        // Runs for every content view click, whatever the view id. A currency already present
        // changes nothing, but the whole set is still written back with apply, which saves
        // asynchronously.
        currencies.add(instruments.get(position).currency);

        prefs.edit().putStringSet("CURRENCIES", currencies).apply();
    }

    @Override
    public void onSubheaderViewClick(View view, Object item, int position, int viewType) {
        HeaderItem model = ((HeaderItem)item);


    }

    @Override
    public void onHeaderViewClick(View view, Object item, int position, int viewType) {
        InstrumentItem model = ((InstrumentItem)item);

        // The info dialog opens in addition to the expand or collapse handling below, not instead
        // of it.
        if (view.getId() == R.id.question_img) {
            infoDialog = InstrumentInfoDialog.newInstance(instruments.get(position));
            infoDialog.show(activity.getFragmentManager(), "");
        }

        // For viewType 0, an already expanded header is expanded again, while a closed one gets
        // refreshHeader and a new blank row; both switch to the up arrow. viewType 1 collapses and
        // restores the down arrow.
        if (viewType == 0) {
            if (isExpanded(position)) {
                expand(position);
            } else {
                refreshHeader(position);
                addItem();
            }
            model.setIcon(activity.getResources().getDrawable(R.drawable.levent_ic_keyboard_arrow_up_black_24dp));
        }
        else if (viewType == 1) {
            collapse(position);
            model.setIcon(activity.getResources().getDrawable(R.drawable.levent_ic_expand_more_black_24dp));
        }
    }

    /**
     * Fetches instrument details asynchronously by id; the reply goes to InstrumentInfoCallback
     * together with this adapter, the row position and the order side.
     */
    public final void placeOrder(final int instrumentId, final OrderSide type, final int pos) {

        ViewUtils.getApi(activity)
                .getInstrumentInfo(instrumentId)
                .enqueue(new InstrumentInfoCallback(this, pos, instrumentId, type));
    }

    @Override
    public RecyclerView.ViewHolder createSubheaderHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_subheader_item, parent, false);
        return new EmptyViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_header_item, parent, false);
        return new LogoViewHolder(v);

    }

    @Override
    public Object getSubheaderItem(int position) {
        // A new object is returned on each call, so nothing set on it is kept between calls.
        return new HeaderItem("");
    }

    @Override
    public Object getHeaderItem(int position) {
        // Also returns a fresh instance per call; the header's name is taken from headers in
        // bindHeader instead.
        return new InstrumentItem();
    }

    @Override
    public void onSubheaderRowClick(Object item, int position, int typeView) {
        HeaderItem model = ((HeaderItem)item);

        // Only typeView 3 reacts, by refreshing the header and appending a blank content row.
        if (typeView == 3) {
            refreshHeader(position);
            addItem();
        }
    }

    @Override
    public void bindSubheader(RecyclerView.ViewHolder holder, Object item, int position, int viewType) {
        EmptyViewHolder subheaderHolder = (EmptyViewHolder) holder;
        HeaderItem model = ((HeaderItem)item);

    }

    @Override
    public void bindContent(RecyclerView.ViewHolder holder, Object item, int position, int viewType) {

        TradeCardHolder cardHolderView = (TradeCardHolder) holder;
        InstrumentRow model = ((InstrumentRow)item);
        // Listeners are reattached on every bind.
        cardHolderView.sellContainer.setOnClickListener(this);
        cardHolderView.buyContainer.setOnClickListener(this);

        // The short-sell button is shown and wired only when the shortPermission preference is
        // true; it is hidden when the preference is false or missing.
        boolean short_permission = prefs.getBoolean("shortPermission", false);
        if(short_permission) {
            cardHolderView.sellShContainer.setVisibility(View.VISIBLE);
            cardHolderView.sellShContainer.setOnClickListener(this);
        }
        else {
            cardHolderView.sellShContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getSubheaderCount(int position) {
        // No position has subheaders.
        return 0;
    }

    @Override
    public boolean isRowClickable(int position, int typeView) {
        // Returns true only for types 2 and 3.
        return (typeView == 2 || typeView == 3);
    }

    /**
     * Total number of headers in the adapter
     *
     * @return 0 if the header list is null or the size of the list
     */
    @Override
    public int getHeaderCount() {
        if (headers != null) {
            return headers.size();
        } else {
            return 0;
        }
    }

    @Override
    public List<InstrumentRow> getContentItems(int position) {
        // The position is ignored because every header shares the items list.
        return items;
    }

    @Override
    public void onHeaderRowClick(Object item, int position, int typeView) {
        InstrumentItem model = ((InstrumentItem)item);

        // The list position is used directly as an index into instruments.
        Instrument instrument = instruments.get(position);
        final boolean bank_employee = prefs.getBoolean("bankEmployee", false);

        // The dialog appears only when the bankEmployee flag is true and the instrument is
        // restricted, has an empty bank code, or is bank-employee-only. A null instrument or a
        // non-employee user skips it. Example: flag true, restricted false, bank code set,
        // employee-only true shows the dialog.
        if (!(instrument == null || (!bank_employee || !instrument.restricted) && (!bank_employee || !instrument.bankCode.equals("")) && (!bank_employee || !instrument.bankEmployeeOnly)))
                ordersController.showBankEmployeeDialog();
        else {
            // A closed header is expanded, refreshed and given a blank row before the second
            // expand call, which also runs for an already open header. typeView 1 collapses, and
            // any other type does nothing.
            if (typeView == 0) {
               if(!isExpanded(position)){
                    expand(position);
                    refreshHeader(position);
                    addItem();
                }
                expand(position);
                model.setIcon(activity.getResources().getDrawable(R.drawable.levent_ic_keyboard_arrow_up_black_24dp));
            }
            else if(typeView == 1){
                collapse(position);
                model.setIcon(activity.getResources().getDrawable(R.drawable.levent_ic_expand_more_black_24dp));

            }else return;
        }
    }

    @Override
    public void onContentRowClick(Object item, int position, int typeView) {
        InstrumentRow model=((InstrumentRow)item);
    }

    /**
     * Copies thirteen fields of the instrument at position into the shared selectedInstrument
     * object instead of replacing it. The stored selection therefore keeps its values if the list
     * element is edited later.
     */
    public static void selectInstrument(InstrumentAdapter adapter, int position) {
        adapter.selectedInstrument.bankCode = adapter.instruments.get(position).bankCode;
        adapter.selectedInstrument.restricted = adapter.instruments.get(position).restricted;
        adapter.selectedInstrument.bankEmployeeOnly = adapter.instruments.get(position).bankEmployeeOnly;
        adapter.selectedInstrument.locked = adapter.instruments.get(position).locked;
        adapter.selectedInstrument.name = adapter.instruments.get(position).name;
        adapter.selectedInstrument.symbol = adapter.instruments.get(position).symbol;
        adapter.selectedInstrument.id = adapter.instruments.get(position).id;
        adapter.selectedInstrument.lotSize = adapter.instruments.get(position).lotSize;
        adapter.selectedInstrument.tradable = adapter.instruments.get(position).tradable;
        adapter.selectedInstrument.type = adapter.instruments.get(position).type;
        adapter.selectedInstrument.sector = adapter.instruments.get(position).sector;
        adapter.selectedInstrument.exchange = adapter.instruments.get(position).exchange;
        adapter.selectedInstrument.market = adapter.instruments.get(position).market;
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_content_item, parent, false);
        TradeCardHolder holder = new TradeCardHolder(root);
        return holder;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, Object item, int position, int viewType) {
        LogoViewHolder headerHolder = (LogoViewHolder) holder;
        InstrumentItem model = ((InstrumentItem)item);
        // Binding mirrors the click handlers: a viewType 0 header shows the down arrow and expands
        // when clicked, and a viewType 1 header shows the up arrow and collapses.
        headerHolder.itemView.setOnClickListener(this);
        // The name comes from headers at the same position, which getHeaderCount keeps in range by
        // reporting the headers size.
        headerHolder.logoName.setText(headers.get(position).name);

        if (viewType == 1) {
            headerHolder.arrowImage.setBackgroundResource(R.drawable.levent_ic_keyboard_arrow_up_black_24dp);
        } else if (viewType == 0) {
            headerHolder.arrowImage.setBackgroundResource(R.drawable.levent_ic_expand_more_black_24dp);
        }
    }

}
