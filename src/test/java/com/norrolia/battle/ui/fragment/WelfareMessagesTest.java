package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.MainActivity;
import com.norrolia.battle.ui.activity.MsgActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: the message centre's welfare category (push message_cate 1). */
public class WelfareMessagesTest extends StubServerTestBase {

    @Test
    public void welfarePushListsWelfareMessagesOnly() throws Exception {
        signIn("13900130003");
        Intent push = new Intent();
        push.putExtra("cn.jpush.android.EXTRA", "{\"message_cate\":1}");
        start(MainActivity.class, push);
        Intent next = waitForStarted();
        assertEquals(MsgActivity.class.getName(), next.getComponent().getClassName());
        View list = start(MsgActivity.class, next).getWindow().getDecorView();
        waitFor(() -> shows(list, "会员福利"));
        assertFalse(shows(list, "系统升级公告"));
    }
}
