/*
 * Loads, shows and edits a user's asset profile: house, house type, house valuation, car, car
 * valuation, policy and policy valuation. onCreate binds the views, reads the saved token and the
 * "name" extra, then posts a request whose reply fills seven label lists and seven name-to-id maps
 * and shows the user's current values. Each row click opens an OptionPicker over one list. A pick
 * writes the label name into the row's TextView, may hide and reset dependent rows, and reruns
 * updateSubmitState. Submit turns the shown names back into ids through the maps and posts them,
 * so the lists must be loaded before any picker or submit can work.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.PropertyInfoBean;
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

/**
 * Screen state lives in two places: the bound TextViews hold the chosen label names, and the maps
 * turn those names back into server ids.
 */
public class PropertyActivity extends BaseActivity{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_assessment)
    TextView tvHouseAssessment;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_car_value)
    TextView tvCarValue;
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    @BindView(R.id.tv_guarantee_value)
    TextView tvGuaranteeValue;
    @BindView(R.id.ll_house_type)
    LinearLayout llHouseType;
    @BindView(R.id.ll_house_assessment)
    LinearLayout llHouseAssessment;
    @BindView(R.id.ll_car_value)
    LinearLayout llCarValue;
    @BindView(R.id.ll_guarantee_value)
    LinearLayout llGuaranteeValue;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Read once in initViews from SpUtils. It is sent both as the "token" form field and as the
     * separate token argument of every ApiClient.postRequest call here.
     */
    private String token;
    /**
     * Label names in the order the server sent them. They stay null until a successful assets
     * reply, and all seven are assigned in the same block, so onViewClicked uses a null
     * policyValueOptions as its "not loaded yet" test.
     */
    private List<String> houseOptions;
    private List<String> carOptions;
    private List<String> houseTypeOptions;
    private List<String> houseValueOptions;
    private List<String> carValueOptions;
    private List<String> policyOptions;
    private List<String> policyValueOptions;
    /**
     * Maps a label name to its id as a string. If two labels share a name, the later id wins while
     * both names still appear in the list. A lookup of text that matches no label, such as the
     * "请选择" placeholder, returns null.
     */
    private Map<String, String> houseIdMap;
    private Map<String, String> houseTypeIdMap;
    private Map<String, String> houseValueIdMap;
    private Map<String, String> carIdMap;
    private Map<String, String> carValueIdMap;
    private Map<String, String> policyIdMap;
    private Map<String, String> policyValueIdMap;

    /**
     * 选择器初始化
     */
    private cn.qqtheme.framework.picker.OptionPicker createPicker(List<String> options) {
        // A new picker is built for every click with the same styling. Colours come from the
        // application context's resources, and the caller attaches the listener and calls show().
        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker(this, options);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopBackgroundColor(0xffeeeeee);
        picker.setCycleDisable(false);
        picker.setTopHeight(40);
        picker.setSubmitText("确定");
        picker.setCancelTextColor(App.getAppContext().getResources().getColor(R.color.color_black));
        picker.setSubmitTextColor(App.getAppContext().getResources().getColor(R.color.home_selectorbg));
        picker.setGravity(Gravity.CENTER);
        picker.setTextSize(17);
        picker.setTextColor(App.getAppContext().getResources().getColor(R.color.color_333));
        picker.setDividerVisible(false);
        return picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews because initViews writes to bound views.
        // loadPropertyInfo runs after initViews because it sends the token that initViews reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        initViews();
        loadPropertyInfo();
    }

    private void initViews() {
        // An absent token is passed on unchanged to both requests. Nothing here checks it.
        token = SpUtils.getString("token");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        //默认提交不可点击
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }

    /**
     * 获取个人物质信息
     */
    private void loadPropertyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Only onSuccess changes state. onError just shows the message, so the lists stay null and
        // every picker and the submit button stay inert.
        ApiClient.postRequest("https://api.service.example/v3/personcenter/assetsinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(int code, JSONObject object) {
                Gson gson = new Gson();
                // The JSONObject is turned back into text and parsed into PropertyInfoBean. A
                // reply whose body code is not 200 is dropped without any message.
                PropertyInfoBean bean = gson.fromJson(String.valueOf(object), PropertyInfoBean.class);
                if (bean.getCode() == 200) {
                    PropertyInfoBean.DataBean data = bean.getData();
                    //房产
                    List<PropertyInfoBean.DataBean.HouseLabelsBean> houseLabels = data.getHouse_labels();
                    // Each label group builds a new map and list, so a reload replaces the old
                    // data instead of adding to it. For example, a label {id 38, name N} gives
                    // houseIdMap N→"38" and adds N to houseOptions.
                    houseIdMap = new HashMap<>();
                    houseOptions = new ArrayList<>();
                    for (int i = 0; i < houseLabels.size(); i++) {
                        houseIdMap.put(houseLabels.get(i).getName(), String.valueOf(houseLabels.get(i).getId()));
                        houseOptions.add(houseLabels.get(i).getName());
                    }
                    //房产类型
                    List<PropertyInfoBean.DataBean.HouseTypeLabelsBean> houseTypeLabels = data.getHouse_type_labels();
                    houseTypeIdMap = new HashMap<>();
                    houseTypeOptions = new ArrayList<>();
                    for (int i = 0; i < houseTypeLabels.size(); i++) {
                        houseTypeIdMap.put(houseTypeLabels.get(i).getName(), String.valueOf(houseTypeLabels.get(i).getId()));
                        houseTypeOptions.add(houseTypeLabels.get(i).getName());
                    }
                    //房产评估
                    List<PropertyInfoBean.DataBean.HouseValueLabelsBean> houseValueLabels = data.getHouse_value_labels();
                    houseValueIdMap = new HashMap<>();
                    houseValueOptions = new ArrayList<>();
                    for (int i = 0; i < houseValueLabels.size(); i++) {
                        houseValueIdMap.put(houseValueLabels.get(i).getName(), String.valueOf(houseValueLabels.get(i).getId()));
                        houseValueOptions.add(houseValueLabels.get(i).getName());
                    }
                    //车产
                    List<PropertyInfoBean.DataBean.CarLabelsBean> carLabels = data.getCar_labels();
                    carIdMap = new HashMap<>();
                    carOptions = new ArrayList<>();
                    for (int i = 0; i < carLabels.size(); i++) {
                        carIdMap.put(carLabels.get(i).getName(), String.valueOf(carLabels.get(i).getId()));
                        carOptions.add(carLabels.get(i).getName());
                    }
                    //车评估
                    List<PropertyInfoBean.DataBean.CarValueLabelsBean> carValueLabels = data.getCar_value_labels();
                    carValueIdMap = new HashMap<>();
                    carValueOptions = new ArrayList<>();
                    for (int i = 0; i < carValueLabels.size(); i++) {
                        carValueIdMap.put(carValueLabels.get(i).getName(), String.valueOf(carValueLabels.get(i).getId()));
                        carValueOptions.add(carValueLabels.get(i).getName());
                    }
                    //保单
                    List<PropertyInfoBean.DataBean.PolicyLabelsBean> policyLabels = data.getPolicy_labels();
                    policyIdMap = new HashMap<>();
                    policyOptions = new ArrayList<>();
                    for (int i = 0; i < policyLabels.size(); i++) {
                        policyIdMap.put(policyLabels.get(i).getName(), String.valueOf(policyLabels.get(i).getId()));
                        policyOptions.add(policyLabels.get(i).getName());
                    }
                    //保单评估
                    List<PropertyInfoBean.DataBean.PolicyValueLabelsBean> policyValueLabels = data.getPolicy_value_labels();
                    policyValueIdMap = new HashMap<>();
                    policyValueOptions = new ArrayList<>();
                    for (int i = 0; i < policyValueLabels.size(); i++) {
                        policyValueIdMap.put(policyValueLabels.get(i).getName(), String.valueOf(policyValueLabels.get(i).getId()));
                        policyValueOptions.add(policyValueLabels.get(i).getName());
                    }

                    // User info is optional. Without it the rows keep their layout text and the
                    // button keeps the disabled state set in initViews.
                    PropertyInfoBean.DataBean.UserInfoBean userInfo = data.getUser_info();
                    if (DataValidator.isNotEmpty(userInfo)) {
                        // The saved display strings go straight into the rows. Then the same
                        // numeric ids the pickers use decide which dependent rows are hidden.
                        tvHouse.setText(userInfo.getHouse_str());
                        tvHouseType.setText(userInfo.getHouse_type_str());
                        tvHouseAssessment.setText(userInfo.getHouse_value_str());
                        tvCar.setText(userInfo.getCar_str());
                        tvCarValue.setText(userInfo.getCar_value_str());
                        tvGuarantee.setText(userInfo.getPolicy_str());
                        tvGuaranteeValue.setText(userInfo.getPolicy_value_str());
                        // Logs the saved policy id.
                        AppLogger.log("id" + userInfo.getPolicy());
                        // Here the saved ids are compared as ints, while the pickers compare
                        // looked-up strings. With policy 75, the valuation text is reset to "请选择"
                        // and its row is hidden, so a value left over from the server is cleared.
                        if (75 == userInfo.getPolicy()) {
                            tvGuaranteeValue.setText("请选择");
                            llGuaranteeValue.setVisibility(View.GONE);
                        } else {
                            llGuaranteeValue.setVisibility(View.VISIBLE);
                        }
                        if (54 == userInfo.getCar()) {
                            tvCarValue.setText("请选择");
                            llCarValue.setVisibility(View.GONE);
                        } else {
                            llCarValue.setVisibility(View.VISIBLE);
                        }
                        // With house 38, both the type and the assessment are reset and hidden
                        // together, matching the house picker listener.
                        if (38 == (userInfo.getHouse())) {
                            tvHouseType.setText("请选择");
                            tvHouseAssessment.setText("请选择");
                            llHouseType.setVisibility(View.GONE);
                            llHouseAssessment.setVisibility(View.GONE);
                        } else {
                            llHouseType.setVisibility(View.VISIBLE);
                            llHouseAssessment.setVisibility(View.VISIBLE);
                        }
                        // The button state is worked out again now that all seven rows hold server
                        // values.
                        updateSubmitState();//检查提交按钮状态
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_house, R.id.ll_car, R.id.ll_guarantee, R.id.iv_back, R.id.iv_close, R.id.tv_btn, R.id.ll_house_type, R.id.ll_house_assessment, R.id.ll_car_value, R.id.ll_guarantee_value})
    public void onViewClicked(View view) {

        // The pickers and the submit need the label lists, which the assets response fills.
        if (policyValueOptions == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_close) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Back and close still work before the data loads, because the guard above lets
                // these two ids through.
                finish();
                break;
            case R.id.iv_close:
                // Only the header banner is hidden. The page stays open.
                rlHead.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:
                // This only fires while updateSubmitState has left tvBtn clickable.
                submitProperty();
                break;
            case R.id.ll_house:
                // The listener writes the chosen name first and then looks up its id from that
                // same text. Id "38" resets and hides the type and assessment rows. Any other id
                // shows them again with whatever text they held before.
                cn.qqtheme.framework.picker.OptionPicker picker = createPicker(houseOptions);
                picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvHouse.setText(option);
                        // When the rows are shown again after being hidden, their text is still
                        // "请选择", so updateSubmitState keeps submit disabled until both are picked.
                        if ("38".equals(houseIdMap.get(tvHouse.getText().toString()))) {
                            tvHouseType.setText("请选择");
                            tvHouseAssessment.setText("请选择");
                            llHouseType.setVisibility(View.GONE);
                            llHouseAssessment.setVisibility(View.GONE);
                        } else {
                            llHouseType.setVisibility(View.VISIBLE);
                            llHouseAssessment.setVisibility(View.VISIBLE);
                        }
                        updateSubmitState();
                    }
                });
                picker.show();
                break;
            case R.id.ll_car:
                cn.qqtheme.framework.picker.OptionPicker carPicker = createPicker(carOptions);
                carPicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvCar.setText(option);
                        // Same pattern for the car: id "54" resets and hides only the car
                        // valuation row.
                        if ("54".equals(carIdMap.get(tvCar.getText().toString()))) {
                            tvCarValue.setText("请选择");
                            llCarValue.setVisibility(View.GONE);
                        } else {
                            llCarValue.setVisibility(View.VISIBLE);
                        }
                        updateSubmitState();
                    }
                });
                carPicker.show();
                break;
            case R.id.ll_guarantee:
                cn.qqtheme.framework.picker.OptionPicker policyPicker = createPicker(policyOptions);
                policyPicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvGuarantee.setText(option);
                        // Same pattern for the policy: id "75" resets and hides only the policy
                        // valuation row.
                        if ("75".equals(policyIdMap.get(tvGuarantee.getText().toString()))) {
                            tvGuaranteeValue.setText("请选择");
                            llGuaranteeValue.setVisibility(View.GONE);
                        } else {
                            llGuaranteeValue.setVisibility(View.VISIBLE);
                        }
                        updateSubmitState();
                    }
                });
                policyPicker.show();
                break;
            case R.id.ll_house_type:
                // The four dependent pickers only set their text and recheck the button. They
                // never change whether rows are visible.
                cn.qqtheme.framework.picker.OptionPicker houseTypePicker = createPicker(houseTypeOptions);
                houseTypePicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvHouseType.setText(option);
                        updateSubmitState();
                    }
                });
                houseTypePicker.show();
                break;
            case R.id.ll_house_assessment:
                cn.qqtheme.framework.picker.OptionPicker houseValuePicker = createPicker(houseValueOptions);
                houseValuePicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvHouseAssessment.setText(option);
                        updateSubmitState();
                    }
                });
                houseValuePicker.show();
                break;
            case R.id.ll_car_value:
                cn.qqtheme.framework.picker.OptionPicker carValuePicker = createPicker(carValueOptions);
                carValuePicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvCarValue.setText(option);
                        updateSubmitState();
                    }
                });
                carValuePicker.show();
                break;
            case R.id.ll_guarantee_value:
                cn.qqtheme.framework.picker.OptionPicker policyValuePicker = createPicker(policyValueOptions);
                policyValuePicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvGuaranteeValue.setText(option);
                        updateSubmitState();
                    }
                });
                policyValuePicker.show();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submitProperty() {
        // Every id is found from the text now on screen. A row still showing "请选择" gives null
        // unless a label actually has that name.
        String house = houseIdMap.get(tvHouse.getText().toString());//有无房产
        String houseType = houseTypeIdMap.get(tvHouseType.getText().toString());//房屋类别
        String houseValue = houseValueIdMap.get(tvHouseAssessment.getText().toString());//房产估值
        String car = carIdMap.get(tvCar.getText().toString());//有无车产
        String carValue = carValueIdMap.get(tvCarValue.getText().toString());//车产估值
        String policy = policyIdMap.get(tvGuarantee.getText().toString());//保单
        String policyValue = policyValueIdMap.get(tvGuaranteeValue.getText().toString());//保单估值
        // The parent ids override the dependent values whatever their text is. For example, house
        // "38" sends house_type="" and house_value="", even if the text lookups had returned ids.
        if ("38".equals(house)) {
            houseType = "";
            houseValue = "";
        }
        if ("54".equals(car)) {
            carValue = "";
        }
        if ("75".equals(policy)) {
            policyValue = "";
        }

        // Values that are null or empty strings go into the map as they are. Nothing is left out.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("house", house);
        params.put("house_type", houseType);
        params.put("house_value", houseValue);
        params.put("car", car);
        params.put("car_value", carValue);
        params.put("policy", policy);
        params.put("policy_value", policyValue);
        AppLogger.log("参数" + params.toString());
        // A transport error only shows a toast, so the user can tap submit again.
        ApiClient.postRequest("https://api.service.example/v3/personcenter/updateassetsinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(int code, JSONObject object) {
                try {
                    // The page closes only when the body code is 200. Errors and other codes show
                    // their message and leave it open with the choices intact.
                    if (object.getInt("code") == 200) {
                        finish();
                    } else {
                        showToast(object.optString("error_message"));
                    }
                } catch (JSONException e) {
                    // A reply with no int "code" field lands here. The page stays open and shows a
                    // format-error toast.
                    e.printStackTrace();
                    showToast("数据格式错误");
                }
            }
        });
    }

    /**
     * 检查按钮提交状态
     */
    public void updateSubmitState() {
        // The checks run in order and the first failure disables submit and returns. The three
        // main rows must be picked first, and each dependent row is checked only when its parent's
        // text is not that group's named "none" label. For example, house "无房产", car and policy
        // chosen, policy text not "无保单" and policy value "请选择" means the button stays disabled.
        if (tvHouse.getText().toString().equals("请选择")) { //有无房产
            disableSubmit();
            return;
        }
        if (tvCar.getText().toString().equals("请选择")) { //有无车产
            disableSubmit();
            return;
        }
        if (tvGuarantee.getText().toString().equals("请选择")) { //保单
            disableSubmit();
            return;
        }
        // These checks use the shown text, not ids. A row counts as needing its dependents unless
        // its text is exactly the named "none" string.
        if (!(tvHouse.getText().toString().equals("无房产"))) {  //有房产时
            if (tvHouseType.getText().toString().equals("请选择")) {
                disableSubmit();
                return;
            }
            if (tvHouseAssessment.getText().toString().equals("请选择")) {
                disableSubmit();
                return;
            }
        }
        if (!(tvCar.getText().toString().equals("无车产"))) {  //有车产时
            if (tvCarValue.getText().toString().equals("请选择")) {
                disableSubmit();
                return;
            }
        }
        if (!(tvGuarantee.getText().toString().equals("无保单"))) { //有保单时
            if (tvGuaranteeValue.getText().toString().equals("请选择")) {
                disableSubmit();
                return;
            }
        }
        //可以提交
        tvBtn.setClickable(true);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
    }

    /**
     * 禁用提交按钮
     */
    public void disableSubmit() {
        // Gives the same state as initViews: not clickable, with the inactive background.
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }
}
