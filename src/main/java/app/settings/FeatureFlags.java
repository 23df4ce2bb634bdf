package app.settings;

public class FeatureFlags {

    public boolean enabled = true;
}
