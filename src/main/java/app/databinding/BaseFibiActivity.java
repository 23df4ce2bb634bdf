package app.databinding;

/**
 * The app's root screen (BaseActivity of this package) under the name most screens extend.
 */
public class BaseFibiActivity extends BaseActivity {
}
