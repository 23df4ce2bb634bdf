package app.core;

import app.databinding.BaseActivity;

/**
 * The app's root screen (app.databinding.BaseActivity) under the name its subclasses extend.
 */
public class BaseAppActivity extends BaseActivity {
}
