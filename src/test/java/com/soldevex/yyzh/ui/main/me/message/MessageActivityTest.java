/*
 * Two tests of the message list opened from the Me tab's iv_message icon. The first logs in a user
 * with unread messages, waits for the badge, and loads both pages, ten rows and then eleven. It
 * expands every row and waits until each message's readBy on the server contains 10033, then
 * follows the badge to GONE and INVISIBLE. The second cuts one load-more short with a drop outage,
 * checks that the next pull still brings the eleventh row, and that rows scrolled past an expanded
 * row 0 show folded.
 */
package com.soldevex.yyzh.ui.main.me.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages and the unread badge on the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** The badge shows unread messages; the list pages; expanding a row reads it; all read clears the badge. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp") // all eleven rows on screen at once
    public void readingEveryMessageClearsTheBadge() {
        AppDriver app = AppDriver.loginWithPassword("13800138033", "test1234");
        app.tab(2);
        // Held from the main screen, so the waits after returning from MessageActivity read this
        // same view.
        View badge = app.current().findViewById(R.id.message_read);
        assertTrue(app.until(() -> badge.getVisibility() == View.VISIBLE, 10));
        app.click(R.id.iv_message).waitFor(MessageActivity.class);
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, 10));
        app.pullUp(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 11, 10));
        // The pause lets all eleven rows be laid out before their holders are read by position.
        app.run(200);
        for (int i = 0; i < 11; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row starts with its unread mark shown; a click opens the content and turns the
            // mark INVISIBLE, which keeps its space.
            assertEquals(View.VISIBLE, row.findViewById(R.id.message_detail_read).getVisibility());
            app.click(row);
            assertEquals(View.VISIBLE, row.findViewById(R.id.message_detail_content).getVisibility());
            assertEquals(View.INVISIBLE, row.findViewById(R.id.message_detail_read).getVisibility());
        }
        // Waiting on the server shows the clicks were sent and not only drawn: every message's
        // readBy, as text, must contain 10033.
        assertTrue(app.until(() -> AppDriver.state("messages").stream().allMatch(m -> m.get("readBy").toString().contains("10033")), 10));
        app.click(R.id.ivBack);
        assertTrue(app.until(() -> badge.getVisibility() == View.GONE, 10)); // getNoReadNum: 0
        app.click(R.id.iv_message).waitFor(MessageActivity.class);
        assertTrue(app.until(() -> badge.getVisibility() == View.INVISIBLE, 10)); // the list posts nohasmessage
    }

    /** A load-more cut short ends and the next pull loads the same page; a recycled row shows its message folded. */
    @Test
    public void failedLoadMoreAndRecycledRows() {
        AppDriver app = AppDriver.loginWithPassword("13800138012", "test1234");
        // The pause lets the Me page lay out before iv_message is clicked.
        app.tab(2).run(300);
        app.click(R.id.iv_message).waitFor(MessageActivity.class);
        RecyclerView list = app.current().findViewById(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, 10));
        AppDriver.admin("/admin/outage?path=/userMessage/list&mode=drop", null);
        try {
            app.pullUp(R.id.mRecyclerView);
            // The toast shows the cut-short load-more ended; finally lifts the outage even when
            // this wait fails.
            assertTrue(app.until(() -> app.toasts.contains("未连接到主机"), 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/userMessage/list", null);
        }
        // The next pull asks again for the second page and brings the total to eleven.
        app.pullUp(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 11, 10));
        list.scrollToPosition(0);
        app.run(200);
        // Row 0 is expanded, then forty scrolls of 40 pixels move it off screen so its holder can
        // be reused.
        app.click(list.findViewHolderForAdapterPosition(0).itemView);
        for (int i = 0; i < 40; i++) { // row 0 scrolls off and its holder comes back for a later message
            list.scrollBy(0, 40);
            app.run(50);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                // Every other row on screen, whatever holder it got, must show folded with the
                // label 展开.
                if (list.getChildAdapterPosition(row) == 0) continue;
                assertEquals(View.GONE, row.findViewById(R.id.message_detail_content).getVisibility());
                assertEquals("展开", ((TextView) row.findViewById(R.id.message_tv_detail_extend)).getText().toString());
            }
        }
    }
}
