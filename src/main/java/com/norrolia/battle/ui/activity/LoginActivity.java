/*
 * Verifies a phone number by SMS code and signs the user in. initData takes the phone number from
 * the launching intent and the saved token, and onCreate starts the resend countdown at once. The
 * resend link and the login button both go through onViewClicked. A successful login saves the new
 * token, vip flag and phone, tags push delivery with the phone, sets RESULT_OK and then asks for
 * the status flag. Only a 200 status reply opens MainActivity and closes this screen.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.CodeBean;
import com.norrolia.battle.bean.GetStatusBean;
import com.norrolia.battle.bean.LoginBean;
import com.norrolia.battle.customview.PhoneCode;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.ToastUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.meituan.android.walle.WalleChannelReader;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 文件描述：  login  activity
 */
public class LoginActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.phone)
  TextView mPhone;
  @BindView(R.id.pc_1)
  PhoneCode pc1;
  @BindView(R.id.send)
  TextView send;
  @BindView(R.id.bt_login)
  Button btLogin;
  /**
   * Subscription of the running resend countdown; onDestroy disposes it so no later tick touches
   * the views after the screen is gone.
   */
  private Disposable disposable;
  private String phone;
  /**
   * Read once in initData and sent by all three requests here; it is not refreshed after login
   * saves a new token.
   */
  private String token;
  private String channel;
  private Random random;
  private KProgressHUD progressHud;
  /**
   * Status from the last status reply; a value of 1 is saved as true under the preference key
   * "false".
   */
  private int status;

  private void initData() {
    token = SpUtils.getString("token");
    channel = WalleChannelReader.getChannel(getApplicationContext());
    random = new Random();
    progressHud = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setDimAmount(.5f);
    // The number comes only from the launch intent and both sendCode and login use it unchanged;
    // without the extra it stays null and the label below keeps its layout text.
    phone = getIntent().getStringExtra("phone");
    if (!TextUtils.isEmpty(phone)) {
      mPhone.setText("验证码已发送至" + phone);
    }
  }

  private void startCountdown(final TextView tv) {
    // intervalRange emits 0 through 60, the first at once and then one per second, so the label
    // counts down: elapsed 0 shows (60) and elapsed 60 shows (0). Completion follows the last tick
    // and re-enables the link. While the view is disabled it takes no clicks, so no second code
    // can be requested during the count.
    disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
          @Override public void accept(Long elapsed) throws Exception {
            tv.setEnabled(false);
            tv.setTextColor(getResources().getColor(R.color.color_999));
            tv.setText("重新获取(" + (60 - elapsed) + ")");
          }
        }).doOnComplete(new Action() {
          @Override public void run() throws Exception {
            tv.setEnabled(true);
            tv.setTextColor(getResources().getColor(R.color.color_black));
            tv.setText("获取验证码");
          }
        }).subscribe();
  }

  /**
   * 发送验证码
   */
  private void sendCode(String phone) {
    HashMap<String, String> params = new HashMap<>();
    params.put("userphone", phone);
    params.put("name", "fqjq");
    ApiClient.postRequest("https://api.service.example/v1/sms/getcode", params, token,
        new ApiCallback() {
          @Override public void onFinish() {

          }

          @Override public void onError(int code, String msg) {
            showToast(msg);
          }

          @Override public void onSuccess(int code, JSONObject jsonObject) {
            CodeBean bean = new Gson().fromJson(jsonObject.toString(), CodeBean.class);
            // The countdown restarts only when the reply has code 200 and isSuccess "1"; any other
            // reply shows the server's error_message, and a transport error shows its message.
            if (bean.getCode() == 200) {
              CodeBean.DataBean db = bean.getData();
              if ("1".equals(db.getIsSuccess())) {
                Toast.makeText(LoginActivity.this, db.getMsg(), Toast.LENGTH_SHORT).show();
                startCountdown(send);
              } else {
                Toast.makeText(LoginActivity.this, bean.getError_message(), Toast.LENGTH_SHORT)
                    .show();
              }
            } else {
              Toast.makeText(LoginActivity.this, bean.getError_message(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });
  }

  /**
   * 登录
   */
  private void login(final String phone, String code) {
    // Showing is skipped when the HUD is already up, so a second tap during a pending request
    // sends another request under the same HUD; onFinish dismisses it either way.
    if (!progressHud.isShowing()) {
      progressHud.show();
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("userphone", phone);
    params.put("code", code);
    params.put("terminal", "1");
    params.put("channel_nid", "android-fenqijieqian-vivo");
    ApiClient.postRequest("https://api.service.example/v1/sms/newCheckCode", params, token,
        new ApiCallback() {
          @Override public void onFinish() {
            if (progressHud.isShowing()) {
              progressHud.dismiss();
            }
          }

          @Override public void onError(int code, String msg) {
            ToastUtil.show(msg);
          }

          @Override public void onSuccess(int code, JSONObject jsonObject) {
            LoginBean bean = new Gson().fromJson(jsonObject.toString(), LoginBean.class);
            if (bean.getCode() == 200) {
              LoginBean.DataBean db = bean.getData();
              if ("1".equals(db.getIsSuccess())) {
                // MainActivity reads "token" to decide whether a push must go through login first.
                SpUtils.put("token", db.getToken());
                SpUtils.put("vip", String.valueOf(db.getVip()));
                SpUtils.put("phone", phone);
                // Registers the phone as the push alias; 1001 is the sequence number JPush hands
                // back to its alias callback.
                JPushInterface.setAlias(LoginActivity.this, 1001, phone);
                // The result is set before the status request, so a caller sees RESULT_OK even if
                // that request fails and this screen stays open.
                setResult(RESULT_OK);
                fetchLoginStatus();
              } else {
                Toast.makeText(LoginActivity.this, bean.getError_message(), Toast.LENGTH_SHORT)
                    .show();
              }
            } else {
              Toast.makeText(LoginActivity.this, bean.getError_message(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    initData();
    // The resend link starts locked for 60 seconds on entry, matching the message initData shows.
    startCountdown(send);
    updateLoginButton();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @OnClick({ R.id.iv_back, R.id.send, R.id.bt_login })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.send:
        // Requests a fresh code for the number from the launch intent.
        sendCode(phone);
        break;
      case R.id.bt_login:
        // The entered code goes to login as read; no length or emptiness check happens here.
        String phoneCodes = pc1.getPhoneCode();
        login(phone, phoneCodes);
        break;
    }
  }

  /**
   * Runs only from onCreate, so the button reflects the code box's content at that moment: an
   * empty box gives the enabled login_button background, any text the disabled nologin_button one.
   */
  private void updateLoginButton() {
    if (TextUtils.isEmpty(pc1.getPhoneCode())) {
      btLogin.setEnabled(true);
      btLogin.setBackgroundResource(R.drawable.login_button);
    } else {
      btLogin.setEnabled(false);
      btLogin.setBackgroundResource(R.drawable.nologin_button);
    }
  }

  /**
   * Only a 200 reply moves on: status 1 stores true under "false", which MainActivity reads at
   * creation to show its two-tab layout, and any other status stores false for the five-tab one.
   * Errors and other codes are ignored, leaving the user on this screen.
   */
  private void fetchLoginStatus() {
    WalleChannelReader.getChannel(this);
    HashMap<String, String> params = new HashMap<>();
    params.put("market", "vivo");
    ApiClient.postRequest("https://api.service.example/notify/getStatus", params, token,
        new ApiCallback() {
          @Override public void onFinish() {
          }

          @Override public void onError(int code, String msg) {
          }

          @Override public void onSuccess(int code, JSONObject jsonObject) {
            GetStatusBean bean = new Gson().fromJson(String.valueOf(jsonObject), GetStatusBean.class);
            if (bean.getCode() == 200) {
              GetStatusBean.DataBean db = bean.getData();
              status = db.getStatus();
              SpUtils.put("false", status == 1);
              // MainActivity is opened before this screen finishes, so the back stack never
              // briefly empties.
              openActivity(MainActivity.class);
              finish();
            }
          }
        });
  }
}
