package app.core;

import app.databinding.BaseFibiActivity;

/**
 * The app's root screen (app.databinding.BaseActivity) under the name its subclasses extend.
 */
public class BaseAppActivity extends BaseFibiActivity {
}
