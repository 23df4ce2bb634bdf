package location.task;

// Which wallet refresh a server message asks for: the whole wallet, or the entries it names.
public enum JobMode {
    PRIMARY,
    SECONDARY
}
