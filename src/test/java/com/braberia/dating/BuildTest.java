package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build: pinned resource ids keep the first commit's values, and every binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void pinnedIdsKeepTheirValues() {
        assertEquals(2131558428, R.layout.aboutus_aty);
        assertEquals(0x7f0a00fe, R.id.baseinfo_fg_work);
        assertEquals(0x7f0f0000, R.mipmap.activityaty_price_bg);
        assertEquals(0x7f080078, R.drawable.aboutus_bg);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.id.baseinfo_fg_work, app.getResources().getIdentifier("baseinfo_fg_work", "id", app.getPackageName()));
        assertNotNull(app.getDrawable(R.mipmap.app_icon));
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(app);
        List<String> failed = new ArrayList<>();
        File dir = new File("src/main/java/com/braberia/dating/databinding");
        String[] names = dir.list();
        int count = 0;
        for (String name : names) {
            String cls = "com.braberia.dating.databinding." + name.replace(".java", "");
            Class<?> c = Class.forName(cls);
            Method inflate = c.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                ViewBinding b = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(app), false);
                assertNotNull(b.getRoot());
                count++;
            } catch (Exception e) {
                Throwable t = e.getCause() == null ? e : e.getCause();
                failed.add(name + ": " + t);
            }
        }
        assertEquals("bindings that failed: " + failed, 0, failed.size());
        assertEquals(names.length, count);
    }
}
