package app.databinding;

/**
 * The app's root screen (BaseFibiActivity) under the name the screens that extend it directly
 * use.
 */
public class BaseActivity extends BaseFibiActivity {
}
