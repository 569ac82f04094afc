/*
 * Inflates every layout that the data binding mapper knows through a themed Robolectric inflater,
 * then checks each gets its own BindingImpl class with every View field bound. Layout names come
 * from reflecting over R.layout and are looked up in the mapper by tag; names it does not know are
 * skipped. The final count pins how many binding layouts exist, so adding or removing one means
 * changing it.
 */
package com.soldevex.yyzh;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Every layout of DataBinderMapperImpl inflates through DataBindingUtil into its own binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            // The mapper answers the tag of a layout's root view, "layout/<name>_0", with the
            // layout id, and with 0 for a layout without data binding.
            int id = mapper.getLayoutId("layout/" + f.getName() + "_0");
            if (id == 0) continue;
            // A parent with attachToRoot false gives the root its layout params without adding it
            // to the FrameLayout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
            StringBuilder name = new StringBuilder();
            // Turns the resource name into the class name part by part, so "item_file" gives
            // "ItemFile" and the expected class "ItemFileBindingImpl".
            for (String part : f.getName().split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(f.getName(), name + "BindingImpl", binding.getClass().getSimpleName());
            // The view fields are declared on the generated base binding class that the Impl
            // extends, not on the Impl itself.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (view.getType() != android.view.View.OnClickListener.class && android.view.View.class.isAssignableFrom(view.getType())) {
                    view.setAccessible(true);
                    // A null field means the inflated layout had no view for that binding's id.
                    if (view.get(binding) == null) throw new AssertionError(f.getName() + ": no view for " + view.getName());
                }
            }
            count++;
        }
        assertEquals(50, count);
    }
}
