package fr.welvivik.exposed;

import h.screen.ScreenUnlockReceiver;

public final class WelvivikCompatScreenUnlockReceiver extends ScreenUnlockReceiver {
}
