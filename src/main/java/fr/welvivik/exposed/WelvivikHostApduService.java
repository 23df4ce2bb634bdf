package fr.welvivik.exposed;

import app.hce.HceApduService;

public final class WelvivikHostApduService extends HceApduService {

}
