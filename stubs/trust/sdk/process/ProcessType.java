package trust.sdk.process;

/**
 * STAND-IN part of the absent identity-process SDK (see ProcessRunner): the steps of the process,
 * as asked to redo and as named for the next step.
 */
public enum ProcessType {
    OCR,
    LIVENESS
}
