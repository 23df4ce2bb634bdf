package fr.welvivik.exposed;

import app.checkout.WallpaperDownloadService;

public final class WelvivikCheckoutTransactionService extends WallpaperDownloadService {
}
