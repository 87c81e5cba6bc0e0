package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;
import com.norrolia.battle.util.SpUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J8ScratchShots extends StubServerTestBase {

    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/j8shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void shots() throws Exception {
        VerificationActivity v = start(VerificationActivity.class, new Intent());
        ((EditText) v.findViewById(R.id.et_inputnumber)).setText("13900000801");
        shot(v, "verification");
        LoginActivity l = start(LoginActivity.class, new Intent().putExtra("phone", "13900000801"));
        shot(l, "login");
        signIn("13900000802");
        MainActivity m = start(MainActivity.class, new Intent());
        ViewGroup tab = m.findViewById(R.id.tab);
        for (int i = 0; i < tab.getChildCount(); i++) {
            tab.getChildAt(i).performClick();
            shot(m, "main" + i);
        }
    }

    @Test
    public void review() throws Exception {
        SpUtils.put("false", true);
        MainActivity m = start(MainActivity.class, new Intent());
        ViewGroup tab = m.findViewById(R.id.tab);
        for (int i = 0; i < tab.getChildCount(); i++) {
            tab.getChildAt(i).performClick();
            shot(m, "review" + i);
        }
    }
}
