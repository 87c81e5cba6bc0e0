/*
 * Edits the user's basic profile, which holds marital status, education, a province-city-county
 * region and a detailed address, and posts it back. loadBasicInfo starts two requests. One fills
 * the label lists and name-to-id maps for the two option pickers and pre-fills the form. The other
 * loads the region tree that parseRegions flattens into name lists for the address picker and into
 * name-to-id maps. Every picker and the address watcher call updateSubmitState, which enables the
 * submit button only when every field has left its placeholder. submitBasicInfo turns the shown
 * names back into ids through the maps, so it relies on both responses having arrived.
 */
package com.norrolia.battle.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.AdressBean;
import com.norrolia.battle.bean.BasicInfoBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.AppLogger;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_marital)
    TextView tvMarital;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    private String token;
    /**
     * The label list feeds the option picker, and the map turns the picked name back into its id;
     * two labels with the same name leave only the later id in the map.
     */
    private ArrayList<String> maritalLabels;
    private Map<String, String> maritalIdMap;
    private Map<String, String> educationIdMap;
    /**
     * These three maps are keyed by area name alone, so when two areas at one level share a name,
     * the one parsed last keeps its id.
     */
    private Map<String, String> provinceIdMap;
    private Map<String, String> cityIdMap;
    private Map<String, String> countyIdMap;
    private ArrayList<String> educationLabels;
    private List<AdressBean.DataBean> regionList;
    private String countyId;
    /**
     * Parallel nested lists in the shape the three-level picker expects: provinceNames[i],
     * cityNames[i][j] and countyNames[i][j][k] name one province, city and county.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    /**
     * Set to true by message 2, which parseRegions sends when it finishes.
     */
    private boolean loaded = false;
    /**
     * Created at most once, by message 1 in the handler.
     */
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);
        ButterKnife.bind(this);
        initData();
        loadBasicInfo();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check keeps repeated message 1 deliveries from starting a second
                    // parse thread.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseRegions(regionList);
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    loaded = true;
                    break;
            }
        }
    };

    private void initData() {
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
        addTextWatcher(etAddress);
        // Disabling here runs after ButterKnife.bind has attached the click listener. Setting a
        // click listener makes a view clickable again, so calling this earlier would be undone.
        disableSubmit();
    }


    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the detailed address rechecks the whole form.
                updateSubmitState();
            }
        });
    }

    private void loadBasicInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.postRequest("https://api.service.example/v3/personcenter/baseinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String errStr) {
                showToast(errStr);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                Gson gson = new Gson();
                BasicInfoBean basicInfo = gson.fromJson(String.valueOf(param), BasicInfoBean.class);
                int code = basicInfo.getCode();
                if (code == 200) {
                    BasicInfoBean.DataBean data = basicInfo.getData();
                    List<BasicInfoBean.DataBean.EduLabelsBean> edu_labels = data.getEdu_labels();
                    List<BasicInfoBean.DataBean.MarryLabelsBean> marry_labels = data.getMarry_labels();
                    // The lists and maps are rebuilt on each success, so a later response replaces
                    // the earlier labels instead of adding to them.
                    maritalLabels = new ArrayList<>();
                    educationLabels = new ArrayList<>();
                    maritalIdMap = new HashMap<>();
                    educationIdMap = new HashMap<>();
                    //获取婚姻状况
                    for (int i = 0; i < marry_labels.size(); i++) {
                        maritalIdMap.put(marry_labels.get(i).getName(), String.valueOf(marry_labels.get(i).getId()));
                        maritalLabels.add(marry_labels.get(i).getName());
                    }
                    //获取教育程度
                    for (int i = 0; i < edu_labels.size(); i++) {
                        educationIdMap.put(edu_labels.get(i).getName(), String.valueOf(edu_labels.get(i).getId()));
                        educationLabels.add(edu_labels.get(i).getName());
                    }
                    BasicInfoBean.DataBean.UserInfoBean user_info = data.getUser_info();
                    // Without user_info, the form keeps its placeholders and the button stays
                    // disabled.
                    if (DataValidator.isNotEmpty(user_info)) {
                        tvMarital.setText(user_info.getMarry_str());
                        tvEducation.setText(user_info.getEducation_str());
                        // Joins the region with "-", the same separator submitBasicInfo splits on:
                        // for example "A-B-C" later becomes ["A","B","C"].
                        String region = user_info.getProvince_str() + "-" + user_info.getCity_str() + "-" + user_info.getCounty_str();
                        tvAddress.setText(region);
                        etAddress.setText(user_info.getAddress());
                        // Setting etAddress fires the text watcher, but the three TextViews do
                        // not, so the form is checked again here after all fields are filled.
                        updateSubmitState();
                    }

                }
            }
        });
        // Reuses the params map, which at this point holds only the token.
        ApiClient.getRequest("https://api.service.example/v3/other/region", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String errStr) {
                showToast(errStr);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                Gson gson = new Gson();
                AdressBean adressBean = gson.fromJson(String.valueOf(param), AdressBean.class);
                int code = adressBean.getCode();
                if (code == 200) {
                    regionList = adressBean.getData();
                    // The maps must exist before parseRegions writes into them; submitBasicInfo
                    // also checks provinceIdMap for null to tell whether regions have loaded.
                    provinceIdMap = new HashMap<>();
                    cityIdMap = new HashMap<>();
                    countyIdMap = new HashMap<>();
                    parseRegions(regionList);
                }
            }
        });

    }

    /**
     * Walks the province, city and county levels, appending to the nested name lists and filling
     * the id maps. It never clears them, so each call adds to what is already there. At the end it
     * sends message 2.
     */
    private void parseRegions(List<AdressBean.DataBean> regionList) {
        for (int i = 0; i < regionList.size(); i++) {
            provinceNames.add(regionList.get(i).getAreaname());
            provinceIdMap.put(regionList.get(i).getAreaname(), regionList.get(i).getId());
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> county = new ArrayList<>();
            for (int cy = 0; cy < regionList.get(i).getSon().size(); cy++) {
                city.add(regionList.get(i).getSon().get(cy).getAreaname());
                //获取城市id
                cityIdMap.put(regionList.get(i).getSon().get(cy).getAreaname(), regionList.get(i).getSon().get(cy).getId());
                ArrayList<String> countys = new ArrayList<>();
                for (int cs = 0; cs < regionList.get(i).getSon().get(cy).getSon().size(); cs++) {
                    countys.add(regionList.get(i).getSon().get(cy).getSon().get(cs).getAreaname());
                    //获取县/区的id
                    countyIdMap.put(regionList.get(i).getSon().get(cy).getSon().get(cs).getAreaname(), regionList.get(i).getSon().get(cy).getSon().get(cs).getId());
                }
                county.add(countys);
            }
            cityNames.add(city);
            countyNames.add(county);
        }
        handler.sendEmptyMessage(2);
    }

    private void submitBasicInfo() {
        // Submitting before the region response arrives returns silently, with no request and no
        // message.
        if (provinceIdMap == null) {
            return;
        }
        String maritalStr = tvMarital.getText().toString();
        String maritalId = maritalIdMap.get(maritalStr);
        String educationStr = tvEducation.getText().toString();
        String educationId = educationIdMap.get(educationStr);
        String region = tvAddress.getText().toString();
        //地址按照“-”分，获取省/市/县
        String[] regionParts = region.split("-", -1);
        String provinceStr = regionParts[0];
        // A name not in its map gives a null id, which is still put into the request parameters.
        String provinceId = provinceIdMap.get(provinceStr);
        String cityStr = regionParts[1];
        String cityId = cityIdMap.get(cityStr);
        String countyStr = regionParts[2];
        countyId = countyIdMap.get(countyStr);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("marry", maritalId);
        params.put("education", educationId);
        params.put("province", provinceId);
        params.put("city", cityId);
        params.put("county", countyId);
        params.put("address", etAddress.getText().toString());
        //日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        AppLogger.log("数据" + logParams.toString());
        ApiClient.postRequest("https://api.service.example/v3/personcenter/updatebaseinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String errStr) {
                showToast(errStr);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                try {
                    int code = param.getInt("code");
                    if (code == 200) {
                        // The screen closes only on code 200; other codes leave it open with no
                        // message.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showAddressPicker() {
        /**
         * 地址选择器
         */
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(BasicActivity.this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // When the lists are empty each part falls back to "", so the shown address
                // becomes "--". updateSubmitState rejects that value.
                String province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
                String city = (cityNames.size() > 0 && cityNames.get(options1).size() > 0
                        ? cityNames.get(options1).get(options2) : "");
                // The county also needs its city's county list to be non-empty. A city with no
                // counties gives "A-B-", which still passes the address check.
                String county = (cityNames.size() > 0 && countyNames.get(options1).size() > 0
                        && countyNames.get(options1).get(options2).size() > 0
                        ? countyNames.get(options1).get(options2).get(options3) : "");
                String address = province + "-" + city + "-" + county;
                tvAddress.setText(address);
                updateSubmitState();
            }
        })
                .setTitleText("所在城市")
                .setTitleColor(getResources().getColor(R.color.home_selectorbg))
                .setTextColorCenter(getResources().getColor(R.color.home_selectorbg))
                .setContentTextSize(15)
                .setCancelColor(getResources().getColor(R.color.home_selectorbg))
                .setSubmitColor(getResources().getColor(R.color.home_selectorbg))
                .setTitleBgColor(0xFFFFFFFF)
                .build();
        // The three levels must keep the same index shape that parseRegions builds, or selections
        // would map to the wrong names.
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        pvOptions.show();

    }

    @OnClick({R.id.iv_back, R.id.tv_btn, R.id.ll_marital, R.id.ll_education, R.id.ll_address,R.id.iv_close})
    public void onViewClicked(View view) {
        // One variable serves both the marital and education branches; each builds its own picker
        // from the matching label list.
        cn.qqtheme.framework.picker.OptionPicker picker;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                rlHead.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:
                submitBasicInfo();
                break;
            case R.id.ll_marital:
                // Ignores the tap until the profile response has filled the labels.
                if (maritalLabels == null) {
                    break;
                }
                picker = new cn.qqtheme.framework.picker.OptionPicker(this, maritalLabels);
                picker.setCanceledOnTouchOutside(true);
                picker.setTopBackgroundColor(0xFFEEEEEE);
                picker.setCycleDisable(false);
                picker.setTopHeight(40);
                picker.setSubmitText("确定");
                picker.setCancelTextColor(getResources().getColor(R.color.color_black));
                picker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                picker.setGravity(Gravity.CENTER);
                picker.setTextSize(17);
                picker.setTextColor(getResources().getColor(R.color.color_333));
                picker.setDividerVisible(false);
                picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvMarital.setText(item);
                        updateSubmitState();
                    }
                });
                picker.show();
                break;
            case R.id.ll_education:
                // The same guard, for the education labels.
                if (educationLabels == null) {
                    break;
                }
                picker = new cn.qqtheme.framework.picker.OptionPicker(this, educationLabels);
                picker.setCanceledOnTouchOutside(true);
                picker.setTopBackgroundColor(0xFFEEEEEE);
                picker.setCycleDisable(false);
                picker.setTopHeight(40);
                picker.setSubmitText("确定");
                picker.setCancelTextColor(getResources().getColor(R.color.color_black));
                picker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                picker.setGravity(Gravity.CENTER);
                picker.setTextSize(17);
                picker.setTextColor(getResources().getColor(R.color.color_333));
                picker.setDividerVisible(false);
                picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvEducation.setText(item);
                        updateSubmitState();
                    }
                });
                picker.show();
                break;
            case R.id.ll_address:
                showAddressPicker();
                break;
        }

    }

    // 更新提交按钮状态
    private void updateSubmitState() {
        // The checks run in order, and the first one that fails disables the button and returns.
        // Each of the two option fields counts as unset while it still shows "请选择".
        String marital = tvMarital.getText().toString();
        if (marital.equals("请选择")) {
            disableSubmit();
            return;
        }
        String education = tvEducation.getText().toString();
        if (education.equals("请选择")) {
            disableSubmit();
            return;
        }
        String address = tvAddress.getText().toString();
        // Must match the placeholder's exact text and spacing; a change to that text needs the
        // same change here. "--" is what the region picker gives before the regions have loaded.
        if (address.equals("省 /    市 /    区") || address.equals("--")) {
            disableSubmit();
            return;
        }
        String addressDetail = etAddress.getText().toString();
        //详细地址至少3个字
        if (addressDetail.length() < 3) {
            disableSubmit();
            return;
        }
        // Clickable and background change together, so the look of the button always matches
        // whether it responds.
        tvBtn.setClickable(true);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
    }

    public void disableSubmit() {
        // While not clickable, the button's touches no longer trigger its click listener, so
        // submitBasicInfo cannot run from tv_btn.
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }

}
