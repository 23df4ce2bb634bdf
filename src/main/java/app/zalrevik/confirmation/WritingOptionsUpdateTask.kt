package app.zalrevik.confirmation

import app.network.result.NetworkResult
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData

class WritingOptionsUpdateTask(private val owner: GtoWritingOptionsFragment.ResultObserver, private val result: NetworkResult) : Runnable {
    override fun run() {
        owner.fragment.messagesLayout.setMessages(result.data.messagesList)
        val fragment = owner.fragment
        // Throws ClassCastException unless the data is GtoWritingOptionsData; the messages set
        // above are already shown by then.
        fragment.setData(result.data as GtoWritingOptionsData)
        fragment.refresh()
        owner.fragment.header.setProgressBarVisibility(false)
    }
}
