package fr.welvivik.exposed;

import app.jobs2.JobsHost;

public final class WelvivikLifecycleService extends JobsHost.JobService {
}
