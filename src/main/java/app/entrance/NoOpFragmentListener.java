package app.entrance;

import app.auth.session.FibiUIHandler;

public class NoOpFragmentListener implements FibiUIHandler.IndicatorListener {}
