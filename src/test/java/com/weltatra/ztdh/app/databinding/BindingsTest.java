/*
 * For each generated view binding class listed, reflectively calls its static inflate with an
 * app-themed inflater and checks that every public instance field is filled. Nested bindings must
 * sit in the same view tree as the outer root. One leaf view is then detached and the static bind
 * is called on the same root, which must throw a NullPointerException naming that view's id.
 * Together this checks that each inflated layout has every field, and that a layout lacking one is
 * reported by its resource entry name.
 */
package com.weltatra.ztdh.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each class here must declare public static inflate(LayoutInflater) and bind(View); getMethod
     * otherwise throws NoSuchMethodException and the test errors.
     */
    private static final Class<?>[] BINDINGS = {
        AcLogoffBinding.class, AcMyIncomeBinding.class, AcMyQyBinding.class, AcMyQyTransferBinding.class,
        AcMyTeamBinding.class, FmHomeotherBinding.class, FmRecommendBinding.class,
        FragmentLocalHomeBinding.class, FragmentMineBinding.class, FragmentNewHomeBinding.class,
        ItemOtherVideoBinding.class, ItemRecommendTablayoutBinding.class,
        ItemVideoSelectTypeTabBinding.class, LayoutItemVipBinding.class,
    };

    /** A1: every binding inflates its layout and binds each field; a missing view is named. */
    @Test
    public void everyBindingInflatesAndNamesAMissingView() throws Exception {
        // The application context is wrapped in AppTheme so that theme attributes referenced by
        // the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<?> type : BINDINGS) {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            View root = binding.getRoot();
            View last = null;
            // getFields returns public static members as well as instance ones, so statics are
            // skipped and only view fields are checked.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), value);
                if (value instanceof ViewBinding) {
                    // An included layout's binding has its own root, and that root's getRootView
                    // must be the outer root, so it belongs to the same inflated tree.
                    assertSame(root, ((ViewGroup) ((ViewBinding) value).getRoot()).getRootView());
                } else if (value != root && !(value instanceof ViewGroup
                        && ((ViewGroup) value).getChildCount() > 0)) {
                    // Ends holding the last field in declaration order that is neither the root
                    // nor a ViewGroup with children, which is the view removed below. Each listed
                    // binding needs at least one such field, or last.getId() fails.
                    last = (View) value;
                }
            }
            // The entry name is read before removal, while the view can still reach its Resources
            // through the root.
            String name = root.getResources().getResourceEntryName(last.getId());
            ((ViewGroup) last.getParent()).removeView(last);
            try {
                // Reflection wraps whatever bind throws in InvocationTargetException. The
                // AssertionError from fail is not of that type, so it is not caught here and it
                // fails the test.
                type.getMethod("bind", View.class).invoke(null, root);
                fail(type.getSimpleName() + " bound without " + name);
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NullPointerException);
                // The message carries the package-qualified id, "com.weltatra.ztdh.app:id/"
                // followed by the entry name taken above.
                assertEquals("Missing required view with ID: com.weltatra.ztdh.app:id/" + name,
                        e.getCause().getMessage());
            }
        }
    }
}
