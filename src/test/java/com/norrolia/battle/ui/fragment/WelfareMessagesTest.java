package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.ui.activity.MsgActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** Job: the message centre's welfare category (type 1, which a push of message_cate 1 passes, as PushTest shows). */
public class WelfareMessagesTest extends StubServerTestBase {

    @Test
    public void welfareTypeListsWelfareMessagesOnly() throws Exception {
        signIn("13900130003");
        View list = start(MsgActivity.class, new Intent().putExtra("type", 1)).getWindow().getDecorView();
        waitFor(() -> shows(list, "会员福利"));
        assertFalse(shows(list, "系统升级公告"));
    }
}
