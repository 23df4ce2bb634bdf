package app.checkbooks.order;

import com.evnenix.data.ChecksOrderData;

/**
 * Shows the server's answer to a chequebook order: the form is redrawn from the returned order
 * data, whose info messages tell the result. (A guess: the code names no other result screen.)
 */
public class OrderResultRunnable implements Runnable {

    public final CheckbookOrderFragment.OrderCallback callback;
    public final ChecksOrderData data;

    public OrderResultRunnable(CheckbookOrderFragment.OrderCallback callback, ChecksOrderData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        CheckbookOrderFragment fragment = callback.fragment;
        fragment.orderData = data;
        fragment.postRefresh();
    }
}
