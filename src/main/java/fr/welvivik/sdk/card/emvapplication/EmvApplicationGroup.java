package fr.welvivik.sdk.card.emvapplication;

import app.archive.ApplicationSet;

import java.util.Map;

/**
 * The payment applications of a card that share one application identifier.
 */
public final class EmvApplicationGroup {
    public final ApplicationSet innerGroup;

    public EmvApplicationGroup(ApplicationSet innerGroup) {
        this.innerGroup = innerGroup;
    }

    public final Map<String, EmvApplication> emvApplications() {
        return innerGroup.toEmvMap();
    }
}
