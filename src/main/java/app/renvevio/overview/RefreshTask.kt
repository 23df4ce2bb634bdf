package app.renvevio.overview

import com.evnenix.ui.stock.gto.renvevio.FibiGTORenvevioActivity
import java.util.TimerTask

/**
 * Runs on the activity's Timer thread and hands the reload of [mode] to the UI thread.
 */
class RefreshTask(private val activity: FibiGTORenvevioActivity, private val mode: RenvevioMode) : TimerTask() {
    override fun run() {
        activity.postModeUpdate(mode, false)
    }
}
