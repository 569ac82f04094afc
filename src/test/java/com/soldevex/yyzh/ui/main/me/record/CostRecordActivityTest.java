/*
 * Two tests of the cost record screen opened from the Me tab as the user on 13800138028. The first
 * checks the newest order in the first row, the totals for all twelve orders, and a load-more from
 * ten rows to twelve. The second makes the order list answer with an error status on opening, then
 * cuts a load-more short, and checks that later pulls still load ten and then twelve rows. Outages
 * are lifted in finally blocks, so a failed wait leaves the server working.
 */
package com.soldevex.yyzh.ui.main.me.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cost records (消费记录). */
@RunWith(RobolectricTestRunner.class)
public class CostRecordActivityTest {

    /** The paid orders page by page, newest first, with the count and sum of all of them. */
    @Test
    public void paidOrdersWithTotals() {
        AppDriver app = AppDriver.loginWithPassword("13800138028", "test1234");
        // The pause lets the Me page lay out before its consumption-record row is clicked.
        app.tab(2).run(300);
        app.click(R.id.cl_toconsumption_record).waitFor(CostRecordActivity.class);
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, 10));
        app.run(200);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10小时时长", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The newest order is 10小时时长 at 45.00, shown with a minus sign; the totals cover all
        // twelve orders, not only the ten on the first page.
        assertEquals("-45.00", ((TextView) first.findViewById(R.id.tv_cost)).getText().toString());
        assertEquals("总消费次数12次", ((TextView) app.current().findViewById(R.id.tv_total_use)).getText().toString());
        assertEquals("总消费金额304.00", ((TextView) app.current().findViewById(R.id.tv_total_cost)).getText().toString());
        // With rows present, the no-data image stays INVISIBLE.
        assertEquals(View.INVISIBLE, app.current().findViewById(R.id.iv_nodata).getVisibility());
        app.pullUp(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 12, 10));
    }

    /** A refresh answered with no body and a load-more cut short both end, so the next pull loads that page. */
    @Test
    public void failedLoadsEnd() {
        AppDriver app = AppDriver.loginWithPassword("13800138028", "test1234");
        app.tab(2).run(300);
        AppDriver.admin("/admin/outage?path=/order/selectOrderList&mode=status", null);
        try {
            app.click(R.id.cl_toconsumption_record).waitFor(CostRecordActivity.class);
            assertTrue(app.until(() -> app.toasts.contains("未连接到主机"), 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/order/selectOrderList", null);
        }
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        // A downward pull of 400 on the refresh layout retries the first page after the failed
        // opening.
        app.pull(R.id.mRefreshLayout, 400);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, 10));
        AppDriver.admin("/admin/outage?path=/order/selectOrderList&mode=drop", null);
        try {
            app.pullUp(R.id.mRecyclerView);
            // Counting the 未连接到主机 toasts tells this failure from the one on opening, which already
            // left one in the list.
            assertTrue(app.until(() -> app.toasts.stream().filter("未连接到主机"::equals).count() == 2, 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/order/selectOrderList", null);
        }
        // The next pull asks again for the second page and brings the list to twelve rows.
        app.pullUp(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 12, 10));
    }
}
