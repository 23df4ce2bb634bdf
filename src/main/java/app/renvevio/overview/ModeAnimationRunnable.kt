package app.renvevio.overview

/**
 * On the first load, moves the overview to the switch position of [mode], scrolling the data
 * sideways to it.
 */
class ModeAnimationRunnable(private val overview: RenvevioOverviewFragment, private val mode: RenvevioMode) : Runnable {
    override fun run() {
        overview.selectMode(mode.switchPosition)
    }
}
