/*
 * Shows an about screen with a name taken from the launching intent and the installed version
 * name, and runs an update check when the update row is tapped. The check posts the version code
 * and app name through the update library. It wraps the request in a loading dialog via onBefore
 * and onAfter, and turns the JSON reply into the update bean the library acts on. The back icon
 * closes the screen.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.UpdateBean;
import com.norrolia.battle.http.OkGoUpdateHttpUtil;
import com.norrolia.battle.util.AppInfo;
import com.norrolia.battle.util.AppLogger;
import com.norrolia.battle.util.LoadingDialogHelper;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @OnClick({R.id.iv_back, R.id.ll_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
        }
    }

    /*
     * 检测更新
     * */
    private void checkUpdate() {
        // Request parameters are the numeric version code as a string and the app name, sent as a
        // POST because setPost(true) is set below.
        Map<String, String> params = new HashMap<>();
        params.put("version", String.valueOf(AppInfo.getVersionCode()));
        params.put("name", AppInfo.getAppName());
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://api.appserver.example/v3/data/version")
                .setPost(true)
                .setParams(params)
                .hideDialogOnDownloading()
                .dismissNotificationProgress()
                .build()
                .checkNewApp(new UpdateCallback(){
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Starts empty and is filled only when error_code is 0, so any other code
                        // returns a bean with no update fields set.
                        UpdateAppBean json2Bean = new UpdateAppBean();
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("error_code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Parses the same reply a second time, now with Gson into
                                // UpdateBean, to reach its nested data through getData().
                                UpdateBean updateBean = gson.fromJson(json, UpdateBean.class);
                                UpdateBean.DataBean data = updateBean.getData();
                                AppLogger.error("APP=====" + updateBean.toString());
                                // Marks an update as available and copies version, download URL,
                                // changelog, force flag and MD5; the size gets an M suffix, so a
                                // size of 12 becomes the target size text 12M.
                                json2Bean.setUpdate("Yes")
                                        .setNewVersion(data.getVersioncode())
                                        .setApkFileUrl(data.getUrl())
                                        .setUpdateLog(data.getUpdatecontent())
                                        .setTargetSize(data.getSize() + "M")
                                        .setConstraint(data.isIsForce())
                                        .setNewMd5(data.getMd5());
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON or lacks error_code is only logged,
                            // and the still-empty bean is returned below.
                            e.printStackTrace();
                        }
                        return json2Bean;
                    }

                    @Override
                    public void onBefore() {
                        // Opened before the request and closed in onAfter, so the two calls work
                        // as a pair.
                        LoadingDialogHelper.showProgress(AboutUsActivity.this);
                    }

                    @Override
                    public void onAfter() {
                        LoadingDialogHelper.dismissProgress(AboutUsActivity.this);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView so the bound views exist before tvName and tvUpdate
        // are used.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
        tvUpdate.setText(AppInfo.getVersionName());
    }
}
