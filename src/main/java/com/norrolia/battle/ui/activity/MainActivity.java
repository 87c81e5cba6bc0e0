/*
 * Shows the main screen: a bottom tab bar driving a ViewPager of fragments, with two pages when
 * the saved "false" flag is true and five otherwise. onCreate reads that flag, builds the fragment
 * list and then the tabs that page through it, opens any message screen a push payload names, and
 * checks for an app update. A push that needs a login leaves its category in messageCategory, so
 * onActivityResult can open the message once the login screen returns RESULT_OK.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.norrolia.battle.R;
import com.norrolia.battle.bean.UpdateBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.http.OkGoUpdateHttpUtil;
import com.norrolia.battle.other.FragmentListAdapter;
import com.norrolia.battle.other.NoTouchViewPager;
import com.norrolia.battle.tab.DefaultTabItem;
import com.norrolia.battle.tab.SpecialTab;
import com.norrolia.battle.ui.fragment.AuditCenterFragment;
import com.norrolia.battle.ui.fragment.AuditFragment;
import com.norrolia.battle.ui.fragment.CenterFragment;
import com.norrolia.battle.ui.fragment.FindFragment;
import com.norrolia.battle.ui.fragment.HomeFragment;
import com.norrolia.battle.ui.fragment.ProductFragment;
import com.norrolia.battle.ui.fragment.RelievedFragment;
import com.norrolia.battle.util.AppInfo;
import com.norrolia.battle.util.AppLogger;
import com.norrolia.battle.util.ConfirmDialog;
import com.norrolia.battle.util.LoadingDialogHelper;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.norrolia.battle.util.ToastUtil;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：main  page  activity
 */
public class MainActivity extends AppCompatActivity implements IntCallback {

  @BindView(R.id.viewPager)
  NoTouchViewPager viewPager;
  @BindView(R.id.tab)
  PageNavigationView tab;
  private NavigationController tabController;
  private ArrayList<Fragment> fragments;
  /**
   * auditMode comes from the key "false", which LoginActivity fills from the status reply; it
   * picks both the tab set and the fragment set.
   */
  private Boolean auditMode, success;
  /**
   * Category of the last push payload, kept for onActivityResult after request 1011.
   */
  private int messageCategory;

  private BaseTabItem createTab(int defaultIcon, int selectedIcon, String title) {
    DefaultTabItem normalItemView = new DefaultTabItem(this);
    normalItemView.initialize(defaultIcon, selectedIcon, title);
    normalItemView.setTextDefaultColor(Color.GRAY);
    normalItemView.setTextCheckedColor(Color.parseColor("#404B5F"));
    return normalItemView;
  }

  /**
   * Used only for the middle slot of the five-tab bar; its checked label color differs from the
   * standard tabs.
   */
  private BaseTabItem createBorrowTab(int defaultIcon, int selectedIcon, String title) {
    SpecialTab specialView = new SpecialTab(this);
    specialView.loadDrawables(defaultIcon, selectedIcon, title);
    specialView.setTextDefaultColor(Color.GRAY);
    specialView.setTextCheckedColor(Color.parseColor("#6164CF"));
    return specialView;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    StatusBarHelper.setTranslucentStatus(this);
    // The flag must be read before createFragments and setupTabs, which both branch on it, and
    // fragments must exist before setupTabs sizes the pager from them.
    auditMode = SpUtils.getBoolean("false");
    success = SpUtils.getBoolean("success");
    fragments = createFragments();
    setupTabs();
    handlePushIntent();
    checkUpdate();
  }

  /**
   * Opens the message screen that a push points to. Without a token it first asks for login with
   * request 1011, and onActivityResult opens the message afterwards. message_cate 1 and 2 select
   * the message type; any other value does nothing. A launch without the payload does nothing,
   * and a malformed payload is logged and ignored.
   */
  private void handlePushIntent() {
    // Push is initialised on every launch before the payload is read; with notifications off for
    // the app, a dialog offers to open its settings.
    JPushInterface.init(getApplicationContext());
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      showPushPermissionDialog();
    }
    Bundle extras = getIntent().getExtras();
    if (extras != null && extras.getString("cn.jpush.android.EXTRA") != null) {
      String extraJson = extras.getString("cn.jpush.android.EXTRA");
      try {
        JSONObject object = new JSONObject(extraJson);
        messageCategory = object.getInt("message_cate");
        String token = SpUtils.getString("token");
        Intent i = new Intent();
        switch (messageCategory) {
          case 1:
            if (TextUtils.isEmpty(token)) {
              i.setClass(MainActivity.this, VerificationActivity.class);
              startActivityForResult(i, 1011);
              ToastUtil.show("请先登录");
            } else {
              i.setClass(MainActivity.this, MsgActivity.class);
              i.putExtra("type", 1);
              startActivity(i);
            }
            break;
          case 2:
            if (TextUtils.isEmpty(token)) {
              i.setClass(MainActivity.this, VerificationActivity.class);
              startActivityForResult(i, 1011);
              ToastUtil.show("请先登录");
            } else {
              i.setClass(MainActivity.this, MsgActivity.class);
              i.putExtra("type", 2);
              startActivity(i);
            }
            break;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void showPushPermissionDialog() {
    final ConfirmDialog dialog = new ConfirmDialog(MainActivity.this);
    dialog.setTitle("发现您没有开启推送功能,有可能会错过很多订单哦,是否去开启？");
    dialog.setYesButton("去开启", new ConfirmDialog.YesClickListener() {
      @Override
      public void onYesClick() {
        Intent i = new Intent();
        // Opens the system details page for this app's own package, where notifications can be
        // switched on.
        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        startActivity(i);
        dialog.dismiss();
      }
    });
    dialog.setNoButton("取消", new ConfirmDialog.NoClickListener() {
      @Override
      public void onNoClick() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private void checkUpdate() {
    Map<String, String> params = new HashMap<String, String>();
    // Posts the installed version code and app name to the version endpoint.
    params.put("version", String.valueOf(AppInfo.getVersionCode()));
    params.put("name", AppInfo.getAppName());

    new UpdateAppManager.Builder().setActivity(this).setHttpManager(new OkGoUpdateHttpUtil())
        .setUpdateUrl("https://api.service.example/v3/data/version")
        .setPost(true).setParams(params).hideDialogOnDownloading().dismissNotificationProgress().build()
        .checkNewApp(new UpdateCallback() {
          @Override protected UpdateAppBean parseJson(String response) {
            UpdateAppBean updateAppBean = new UpdateAppBean();

            try {
              JSONObject jsonObject = new JSONObject(response);
              // Only error_code 0 fills the bean; any other code, or a JSON error, returns the
              // empty bean, which carries no "Yes" update flag.
              if (jsonObject.getInt("error_code") == 0) {

                UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                UpdateBean.DataBean dbean = bean.getData();
                AppLogger.error("APP=====" + bean.toString());

                // Size is sent as text with an M suffix: a size of 12 becomes "12M". isIsForce
                // sets the constraint flag that marks the update as mandatory.
                updateAppBean.setUpdate("Yes").setNewVersion(dbean.getVersioncode())
                    .setApkFileUrl(dbean.getUrl())
                    .setUpdateLog(dbean.getUpdatecontent())
                    .setTargetSize(dbean.getSize() + "M")
                    .setConstraint(dbean.isIsForce())
                    .setNewMd5(dbean.getMd5());
              }

              //updateAppBean封装了解析之后的数据，
            } catch (JSONException e) {
              e.printStackTrace();
            }
            return updateAppBean;
          }

          // The loading dialog covers the check; onAfter removes it once the check ends.
          @Override public void onBefore() {
            LoadingDialogHelper.showProgress(MainActivity.this);
          }

          @Override public void onAfter() {
            LoadingDialogHelper.dismissProgress(MainActivity.this);
          }
        });
  }

  private void setupTabs() {
    PageNavigationView.CustomBuilder builder = tab.custom();
    // Each branch must list tabs in the same order and number as createFragments, since
    // setupWithViewPager pairs tab i with page i: two in audit mode, five otherwise.
    if (auditMode) {
      builder.addItem(
          createTab(R.mipmap.icon_home_default, R.mipmap.icon_home_select, "首页"));
      builder.addItem(
          createTab(R.mipmap.icon_center_default, R.mipmap.icon_center_select, "我的"));
    } else {
      builder.addItem(
          createTab(R.mipmap.icon_home_default, R.mipmap.icon_home_select, "首页"));
      builder.addItem(
          createTab(R.mipmap.icon_exclusive_default, R.mipmap.icon_exclusive_select, "贷款"));
      // Middle tab uses one icon for both states and has no title.
      builder.addItem(createBorrowTab(R.mipmap.icon_borrow, R.mipmap.icon_borrow, ""));
      builder.addItem(createTab(R.mipmap.icon_tool_default, R.mipmap.icon_tool_select, "推荐"));
      builder.addItem(
          createTab(R.mipmap.icon_center_default, R.mipmap.icon_center_select, "我的"));
    }
    tabController = builder.build();
    // An offscreen limit equal to the page count keeps every fragment alive once created, so
    // switching tabs does not rebuild them.
    viewPager.setOffscreenPageLimit(fragments.size());
    viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
    tabController.setupWithViewPager(viewPager);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * True only between onResume and onPause; static, so other classes can check it without a
   * reference to this screen.
   */
  public static boolean resumed;

  @Override protected void onPause() {
    resumed = false;
    super.onPause();
  }

  @Override protected void onResume() {
    resumed = true;
    super.onResume();
    // The flag is refreshed here, but the tabs and fragments built in onCreate are not rebuilt
    // from it.
    auditMode = SpUtils.getBoolean("false");
  }

  public ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> fragments = new ArrayList<>();
    if (auditMode) {
      fragments.add(new AuditFragment());
      fragments.add(new AuditCenterFragment());
    } else {
      fragments.add(new HomeFragment());
      fragments.add(new FindFragment());
      fragments.add(new RelievedFragment());
      fragments.add(new ProductFragment());
      fragments.add(new CenterFragment());
    }
    return fragments;
  }

  /**
   * index must fall within the current tab count: 0 to 1 in audit mode, 0 to 4 otherwise.
   */
  @Override public void onResult(int index) {
    tabController.setSelect(index);
  }

  /**
   * Time of the back press that showed the exit hint; 0 means none yet.
   */
  long lastBackPressTime = 0;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1011://登录tuisong
        Intent intent;
        if (resultCode == RESULT_OK) {
          // Any category other than 2 opens type 1, though handlePushIntent only reaches here with
          // 1 or 2; a cancelled login opens nothing.
          if (messageCategory == 2) {
            intent = new Intent(this, MsgActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
          } else {
            intent = new Intent(this, MsgActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
          }
        }
        break;
    }
  }

  @Override public void onBackPressed() {
    long now = System.currentTimeMillis();
    // A press more than 2000 ms after the last hint shows the hint again and restarts the window:
    // hint at t, press at t+1500 exits, press at t+2500 hints again.
    if (now - lastBackPressTime > 2000) {
      lastBackPressTime = now;
      Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
      return;
    }
    super.onBackPressed();
  }
}
