/*
 * Walks the help centre from the 我的 tab. The stub's common questions fill rv_help, and a question
 * opens QuestionDetailActivity with its answer. A category opens OtherHelpActivity with its own
 * list, and the feedback link leads to FeedBackActivity. The second test checks that a failed
 * pull-to-refresh empties the list instead of keeping rows.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: help — 我的 → 帮助中心 lists the common questions and the categories; a question opens its answer. */
public class HelpTest extends StubServerTestBase {

    @Test
    public void questionsCategoriesAndAnswers() throws Exception {
        signIn("13900120041");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        RecyclerView buttons = main.findViewById(R.id.rv_btn);
        waitFor(() -> buttons.getChildCount() == 4);
        // Position 0 of the 我的 buttons is the help entry.
        buttons.findViewHolderForAdapterPosition(0).itemView.performClick();
        HelpActivity help = start(HelpActivity.class, waitForStarted());
        assertTrue(shows(help.findViewById(R.id.tv_name), "帮助中心"));
        RecyclerView questions = help.findViewById(R.id.rv_help);
        // Waits for the adapter as well as the three rows, so the first row can be tapped.
        waitFor(() -> questions.getAdapter() != null && questions.getChildCount() == 3);
        assertTrue(shows(questions, "借款多久能到账？") && shows(questions, "如何还款？"));

        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuestionDetailActivity answer = start(QuestionDetailActivity.class, waitForStarted());
        waitFor(() -> shows(answer.findViewById(R.id.tv_content), "30分钟内到账"));
        assertTrue(shows(answer.findViewById(R.id.tv_title), "借款多久能到账？"));

        // ll_authen_question opens the 认证问题 category, whose list has its own two questions.
        help.findViewById(R.id.ll_authen_question).performClick();
        OtherHelpActivity category = start(OtherHelpActivity.class, waitForStarted());
        assertTrue(shows(category.findViewById(R.id.tv_name), "认证问题"));
        RecyclerView inCategory = category.findViewById(R.id.rv_help);
        waitFor(() -> inCategory.getChildCount() == 2);
        assertTrue(shows(inCategory, "为什么要进行身份认证？") && shows(inCategory, "运营商认证失败怎么办？"));

        // Runs the main looper's pending work before the help screen is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedRefreshLeavesNoRowsToTap() throws Exception {
        signIn("13904000007");
        HelpActivity help = start(HelpActivity.class, new Intent());
        RecyclerView questions = help.findViewById(R.id.rv_help);
        waitFor(() -> questions.getChildCount() == 3);
        // From here requests fail, so the pull answers with 网络异常.
        System.setProperty("api.base", "http://127.0.0.1:1");
        pull(help.findViewById(R.id.srl_refresh));
        waitForToast("网络异常");
        // The failed refresh empties the list, leaving no row to open.
        waitFor(() -> questions.getChildCount() == 0);
    }
}
