package com.soldevex.yyzh.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The first-run guide shows the server's guide_figure images as pages; the last page's button leads to login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideActivityTest {
    @Test
    public void guidePagesThenLogin() {
        AppDriver app = AppDriver.launch();
        app.waitFor(WelcomeGuideActivity.class);
        app.until(() -> app.current().findViewById(R.id.btn) != null, 10);
        ViewPager pages = app.current().findViewById(R.id.vp_guide);
        assertEquals(3, pages.getAdapter().getCount()); // the three images of seed.json's guide_figure
        pages.setCurrentItem(2);
        app.run(300);
        View last = pages.getChildAt(pages.getChildCount() - 1); // the page the pager added last
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.btn_enter).getVisibility());
        app.click(last.findViewById(R.id.btn)).waitFor(LoginMethodActivity.class);
        assertEquals(0, AppUtils.INSTANCE.getInt("firstEnter", -1));
    }
}
