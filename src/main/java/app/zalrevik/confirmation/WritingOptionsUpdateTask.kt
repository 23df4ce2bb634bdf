/*
 * Applies a network result to the fragment held by a ResultObserver: it shows the response
 * messages, stores the response as GtoWritingOptionsData, redraws the views and hides the header
 * progress bar.
 */
package app.zalrevik.confirmation

import app.network.result.NetworkResult
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData

class WritingOptionsUpdateTask(private val owner: GtoWritingOptionsFragment.ResultObserver, private val result: NetworkResult) : Runnable {
    override fun run() {
        owner.fragment.messagesLayout.setMessages(result.response.messagesList)
        val fragment = owner.fragment
        fragment.data = result.response as GtoWritingOptionsData
        fragment.populateViews()
        owner.fragment.header.setProgressBarVisibility(false)
    }
}
