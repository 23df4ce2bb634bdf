package app.databinding2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A binding finds its layout's views by their tags and ids wherever they sit in the view tree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingViewMappingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewsAreFoundByIdInNestedGroupsAndTheRootByItsLayoutTag() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/complex_validation_alert_dialog_0");
        ImageView icon = new ImageView(context);
        icon.setId(R.id.AlertIcon);
        FrameLayout group = new FrameLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.contentRecycler);
        group.addView(list);
        root.addView(icon);
        root.addView(group);

        AlertRecyclerBinding binding = new AlertRecyclerBinding(null, root);

        assertSame(root, binding.rootLayout);
        assertSame(icon, binding.imageView);
        assertSame(list, binding.recyclerView);
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void viewsTaggedWithABindingNumberAreBoundAndTheirTagCleared() {
        FrameLayout root = new FrameLayout(context);
        root.setTag("layout/base_navigation_activity_0");
        LinearLayout content = new LinearLayout(context);
        content.setTag("binding_1");
        root.addView(content);

        DrawerScreenBinding binding = new DrawerScreenBinding(null, root);

        assertSame(content, binding.contentLayout);
        assertNull(content.getTag());
        assertSame(root, binding.rootLayout);

        // a new binding asks for a rebind, which runs on the main thread
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
