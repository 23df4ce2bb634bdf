package app.store;

import app.auth.step.JsonAuthStep;
import app.emv2.EmvApplicationActivator;

import java.util.HashMap;
import java.util.Map;

/**
 * The step the wallet server last sent for each payment application, by AID.
 */
public final class StepStore {
    public final Map<String, JsonAuthStep> steps = new HashMap<>();

    public final JsonAuthStep find(EmvApplicationActivator application) {
        return steps.get(application.getAid());
    }
}
