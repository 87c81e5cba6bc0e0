/*
 * Follows a submitted loan screen by screen: each activity is started from the intent its
 * predecessor launched, from LoanActivity through ApplySuccessActivity's order row to
 * BorrowRecordActivity. The test ends by checking the record screen's title.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: borrow record — opened from the order row of the review-mode 提交成功 screen. */
public class BorrowRecordTest extends StubServerTestBase {

    @Test
    public void submittedLoanOpensItsRecord() throws Exception {
        // Unlike the other tests, this one never signs in; the only extra set is the screen name.
        Intent intent = new Intent();
        intent.putExtra("name", "借款详情");
        LoanActivity loan = start(LoanActivity.class, intent);
        loan.findViewById(R.id.tv_submit).performClick();
        ApplySuccessActivity success = start(ApplySuccessActivity.class, waitForStarted());
        success.findViewById(R.id.ll_order).performClick();
        Intent next = waitForStarted();
        assertEquals(BorrowRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record screen is started from the intent the order row produced, so its title comes
        // through that path.
        BorrowRecordActivity record = start(BorrowRecordActivity.class, next);
        assertTrue(shows(record.findViewById(R.id.tv_name), "借款详情"));
    }
}
