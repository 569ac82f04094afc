/*
 * Logs in, opens the help list from the Me tab, and checks that the first page holds ten questions
 * and that a pull-up loads the last two, making twelve. It then makes the list endpoint fail twice
 * through admin outages and checks that each failed load-more shows a toast and hides the loading
 * footer, lifting the outage in finally. Last, it opens question 12 and polls the server state
 * until that question's readCount has gone up by one.
 */
package com.soldevex.yyzh.ui.main.me.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 需要帮助 lists the questions page by page; a tap shows the answer and records the reading. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void pagesQuestionsAndShowsAnAnswer() {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        HelpActivity help = app.tab(2).click(R.id.cl_help).waitFor(HelpActivity.class);
        assertEquals("需要帮助", ((TextView) help.findViewById(R.id.mTvTitle)).getText().toString());
        RecyclerView list = help.findViewById(R.id.mRecyclerView);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, 10));
        // Scrolling to the last of the ten rows and pulling the refresh layout by -400 triggers
        // load-more.
        list.scrollToPosition(9);
        app.run(100).pull(R.id.mRefreshLayout, -400);
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 12, 10));
        // The LoadingView inside the refresh layout is the load-more footer; it is found once, and
        // its visibility is read after each failed round.
        View footer = AppDriver.find(help.findViewById(R.id.mRefreshLayout), LoadingView.class).get(0);
        try {
            for (String mode : new String[]{"status", "drop"}) { // no body, then a cut answer: the failed load-more is finished
                AppDriver.admin("/admin/outage?path=/questions/selectQuestionsList&mode=" + mode, null);
                int shown = app.toasts.size();
                app.pullUp(R.id.mRecyclerView);
                assertTrue(app.until(() -> app.toasts.size() > shown && footer.getVisibility() == View.GONE, 10));
            }
        } finally {
            AppDriver.admin("/admin/outage?path=/questions/selectQuestionsList", null);
        }

        // The count is read just before the tap, so the check after it holds however often
        // question 12 was read earlier.
        int before = readCount(12);
        list.scrollToPosition(11);
        // Scrolling and then running the loop for 100 lets position 11 be laid out; otherwise
        // findViewHolderForAdapterPosition can return null.
        app.run(100).click(list.findViewHolderForAdapterPosition(11).itemView);
        ProblemDetailActivity detail = app.waitFor(ProblemDetailActivity.class);
        assertEquals("如何联系客服？", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("在“问题反馈”中提交问题，客服会尽快回复。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(app.until(() -> readCount(12) == before + 1, 10));
    }

    private static int readCount(int id) {
        // admin with a null body returns JSON whose data array lists the questions; the first
        // entry with the id gives the count, and the test fails when no entry has it.
        for (JsonElement q : AppDriver.admin("/admin/state?what=questions", null).getAsJsonArray("data")) {
            if (q.getAsJsonObject().get("id").getAsInt() == id) return q.getAsJsonObject().get("readCount").getAsInt();
        }
        throw new AssertionError("no question " + id);
    }
}
