package fr.welvivik.exposed;

import app.lifecycle.BootReceiver;

public final class WelvivikBootReceiver extends BootReceiver {
}
