/*
 * Shows and submits a work-information form. On creation it reads a saved token and a passed-in
 * name, then sends two requests: one for the user's saved work info together with the label lists
 * for each choice, and one for a province-city-county region tree. The work-info response fills
 * the picker option lists and label-to-id maps and prefills the rows. The region response fills
 * nested name lists and name-to-id maps for a three-level picker. Each picker choice and each
 * company-name edit re-runs checkFormValid, which enables the submit button only when the rows for
 * the chosen profession are set; submitting turns the shown texts back into ids through those
 * maps.
 */
package com.norrolia.battle.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.norrolia.battle.bean.WorkInfoBean;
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
 * 工作信息
 */
public class WorkActivity extends BaseActivity {
    /**
     * ButterKnife binds these views in onCreate, so each id named here must exist in activity_work
     * or the bind call fails.
     */
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_companyName)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_workCity)
    LinearLayout llWorkCity;
    @BindView(R.id.ll_monthMoney)
    LinearLayout llMonthMoney;
    @BindView(R.id.ll_incom)
    LinearLayout llIncom;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_water)
    LinearLayout llWater;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_workCity)
    TextView tvWorkCity;
    @BindView(R.id.tv_monthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_security)
    TextView tvSecurity;
    @BindView(R.id.tv_reserved)
    TextView tvReserved;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Read from SpUtils in initData, then sent both as a request parameter and as the separate
     * token argument of every ApiClient call.
     */
    private String token;
    /**
     * Option lists hold label names in server order and are what the single-column pickers show.
     * They stay null until a work-info response with code 200 arrives, and onViewClicked treats a
     * null companyYearOptions as meaning none are ready.
     */
    private List<String> professionOptions;
    private List<String> monthMoneyOptions;
    private List<String> workYearOptions;
    private List<String> moneyTypeOptions;
    private List<String> companyMoneyOptions;
    private List<String> companyYearOptions;
    private List<String> socialSecurityOptions;
    private List<String> fundOptions;
    /**
     * Parallel lists indexed by picker position: provinceNames[i] is a province, cityNames[i][j] a
     * city in it and countyNames[i][j][k] a county in that city. They are created once here and
     * only appended to.
     */
    private List<String> provinceNames = new ArrayList<>();//所属省的集合
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//所属市的集合
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();//所属县的集合
    /**
     * Label-to-id maps keyed by the text the user sees. A shown text that is not a key yields
     * null, and that null is what goes into the submit params. A label that repeats in a response
     * keeps the id of its last occurrence.
     */
    private Map<String, String> professionIds;
    private Map<String, String> moneyIds;
    private Map<String, String> workYearIds;
    private Map<String, String> moneyTypeIds;
    /**
     * Region maps are keyed by area name alone, so a city or county name that appears under two
     * provinces keeps the id read last. Each successful region response replaces them.
     */
    private Map<String, String> provinceIds;
    private Map<String, String> cityIds;
    private Map<String, String> countyIds;
    private Map<String, String> companyMoneyIds;
    private Map<String, String> companyYearIds;
    private Map<String, String> socialSecurityIds;
    private Map<String, String> fundIds;
    /**
     * Runs buildAddressData off the main thread when message 1 arrives; it is built only while
     * null, so at most one is ever started.
     */
    private Thread loadThread;
    /**
     * Set to true by message 2, which buildAddressData sends once it has filled the region lists.
     */
    private boolean dataLoaded = false;
    /**
     * Holds the county id resolved by the latest submitWorkInfo call.
     */
    private String workCountyId;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check stops a repeated message 1 from starting a second build over
                    // the same lists.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                buildAddressData(adressBeans);
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    dataLoaded = true;
                    break;
            }
        }
    };
    /**
     * Region tree from the latest successful region response; the message 1 worker builds from
     * this field.
     */
    private List<AdressBean.DataBean> adressBeans;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;

    /**
     * Builds a single-column picker with the shared style over the given list; the caller attaches
     * its listener and calls show. The list must not be null. The guard in onViewClicked checks
     * companyYearOptions, which the work-info handler fills after the other option lists.
     */
    private cn.qqtheme.framework.picker.OptionPicker createPicker(List<String> options) {
        cn.qqtheme.framework.picker.OptionPicker pvOptions = new cn.qqtheme.framework.picker.OptionPicker(this, options);
        pvOptions.setCanceledOnTouchOutside(true);
        pvOptions.setTopBackgroundColor(-1118482);
        pvOptions.setCycleDisable(false);
        pvOptions.setTopHeight(40);
        pvOptions.setSubmitText("确定");
        pvOptions.setCancelTextColor(getResources().getColor(R.color.color_black));
        pvOptions.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
        pvOptions.setGravity(Gravity.CENTER);
        pvOptions.setTextSize(17);
        pvOptions.setTextColor(getResources().getColor(R.color.color_333));
        pvOptions.setDividerVisible(false);
        return pvOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. initData must run before loadWorkInfo because it reads the token
        // the requests send. The button is disabled after ButterKnife.bind because attaching a
        // click listener marks a view clickable again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        ButterKnife.bind(this);
        initData();
        loadWorkInfo();
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }

    /**
     * Re-checks the form after every edit. Typing the second character of a company name can
     * enable submit, and deleting it disables submit again.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFormValid();
            }
        });
    }

    /**
     * Both requests start at once and their callbacks may arrive in either order. Both calls are
     * passed the same params map, which holds only the token.
     */
    private void loadWorkInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.postRequest("https://api.lender.example/v3/personcenter/workinfo", params, token, new ApiCallback() {
            @Override
            public void onError(int errNum, String errMsg) {
                // Failures only show the message; the option lists and maps stay as they were, so
                // pickers stay blocked if nothing has loaded yet.
                showToast(errMsg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject content) {
                Gson gson = new Gson();
                // The JSONObject is turned back into its string form and parsed by Gson into the
                // bean.
                WorkInfoBean workInfoBean = gson.fromJson(String.valueOf(content), WorkInfoBean.class);
                // Any code other than 200 is ignored without a message. The id maps stay null in
                // that case, and the rows and the submit do nothing when tapped.
                if (workInfoBean.getCode() == 200) {
                    WorkInfoBean.DataBean data = workInfoBean.getData();
                    // These are the profession choices; their ids are the id_type values 16 to 20
                    // that the prefill, updateFieldVisibility and submitWorkInfo branch on.
                    List<WorkInfoBean.DataBean.IdLabelsBean> id_labels = data.getId_labels();

                    // Every option list and label id map is replaced on each successful response, so
                    // old labels never mix with new ones. The region id maps belong to the region
                    // response, which may answer first.
                    professionOptions = new ArrayList<>();
                    professionIds = new HashMap<>();
                    moneyIds = new HashMap<>();
                    moneyTypeIds = new HashMap<>();
                    workYearIds = new HashMap<>();
                    socialSecurityIds = new HashMap<>();
                    fundIds = new HashMap<>();
                    companyMoneyIds = new HashMap<>();
                    companyYearIds = new HashMap<>();

                    // Each loop builds a picker list and a label-to-id map from the same entries,
                    // so any label picked from that list has an id in the matching map.
                    for (int i = 0; i < id_labels.size(); i++) {
                        professionIds.put(id_labels.get(i).getName(), String.valueOf(id_labels.get(i).getId()));
                        professionOptions.add(id_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.MoneyLabelsBean> money_labels = data.getMoney_labels();
                    monthMoneyOptions = new ArrayList<>();
                    for (int i = 0; i < money_labels.size(); i++) {
                        moneyIds.put(money_labels.get(i).getName(), String.valueOf(money_labels.get(i).getId()));
                        monthMoneyOptions.add(money_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.MoneyTypeLabelsBean> money_type_labels = data.getMoney_type_labels();
                    moneyTypeOptions = new ArrayList<>();
                    for (int i = 0; i < money_type_labels.size(); i++) {
                        moneyTypeIds.put(money_type_labels.get(i).getName(), String.valueOf(money_type_labels.get(i).getId()));
                        moneyTypeOptions.add(money_type_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.WorkYearLabelsBean> work_year_labels = data.getWork_year_labels();
                    workYearOptions = new ArrayList<>();
                    for (int i = 0; i < work_year_labels.size(); i++) {
                        workYearIds.put(work_year_labels.get(i).getName(), String.valueOf(work_year_labels.get(i).getId()));
                        workYearOptions.add(work_year_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.SocialSecurityLabelsBean> social_security_labels = data.getSocial_security_labels();
                    socialSecurityOptions = new ArrayList<>();
                    for (int i = 0; i < social_security_labels.size(); i++) {
                        socialSecurityIds.put(social_security_labels.get(i).getName(), String.valueOf(social_security_labels.get(i).getId()));
                        socialSecurityOptions.add(social_security_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.FundLabelsBean> fund_labels = data.getFund_labels();
                    fundOptions = new ArrayList<>();
                    for (int i = 0; i < fund_labels.size(); i++) {
                        fundIds.put(fund_labels.get(i).getName(), String.valueOf(fund_labels.get(i).getId()));
                        fundOptions.add(fund_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.CompanyMoneyLabelsBean> company_money_labels = data.getCompany_money_labels();
                    companyMoneyOptions = new ArrayList<>();
                    for (int i = 0; i < company_money_labels.size(); i++) {
                        companyMoneyIds.put(company_money_labels.get(i).getName(), String.valueOf(company_money_labels.get(i).getId()));
                        companyMoneyOptions.add(company_money_labels.get(i).getName());
                    }

                    List<WorkInfoBean.DataBean.CompanyYearLabelsBean> company_year_labels = data.getCompany_year_labels();
                    companyYearOptions = new ArrayList<>();
                    for (int i = 0; i < company_year_labels.size(); i++) {
                        companyYearIds.put(company_year_labels.get(i).getName(), String.valueOf(company_year_labels.get(i).getId()));
                        companyYearOptions.add(company_year_labels.get(i).getName());
                    }

                    WorkInfoBean.DataBean.UserInfoBean user_info = data.getUser_info();
                    // Prefill runs only when user_info is present. Each id_type group writes just
                    // the rows it shows, and the other rows keep their layout text.
                    if (DataValidator.isNotEmpty(user_info)) {
                        int idType = user_info.getId_type();

                        // Example: a saved id_type of 18 skips this block and the 19/20 block and
                        // writes only the work city and monthly income below, then the shared
                        // security and fund rows.
                        if (16 == idType || 17 == idType) {
                            //上班族+公务员
                            etCompanyName.setText(user_info.getCompany_name());
                            // The work city is written as province-city-county joined by dashes,
                            // the same format showCityPicker writes and submitWorkInfo splits.
                            tvWorkCity.setText(user_info.getWork_province_str() + "-" + user_info.getWork_city_str() + "-" + user_info.getWork_county_str());
                            tvMonthMoney.setText(user_info.getMoney_str());
                            tvIncome.setText(user_info.getMoney_type_str());
                            tvAge.setText(user_info.getWork_year_str());
                        }

                        if (18 == idType) {
                            // 自由职业
                            tvWorkCity.setText(user_info.getWork_province_str() + "-" + user_info.getWork_city_str() + "-" + user_info.getWork_county_str());
                            tvMonthMoney.setText(user_info.getMoney_str());
                        }

                        if (19 == idType || 20 == idType) {
                            // 企业法人+个体户
                            etCompanyName.setText(user_info.getCompany_name());
                            tvWorkCity.setText(user_info.getWork_province_str() + "-" + user_info.getWork_city_str() + "-" + user_info.getWork_county_str());
                            tvTime.setText(user_info.getCompany_year_str());
                            tvWater.setText(user_info.getCompany_money_str());
                            tvAge.setText(user_info.getWork_year_str());
                        }

                        tvSecurity.setText(user_info.getSocial_security_str());
                        tvReserved.setText(user_info.getFund_str());
                        // The saved profession is shown by its label, which decides the rows shown.
                        for (String label : professionOptions) {
                            if (String.valueOf(idType).equals(professionIds.get(label))) {
                                tvProfession.setText(label);
                            }
                        }
                        // updateFieldVisibility reads the profession label set just above, and
                        // checkFormValid then judges only the fields of that profession.
                        updateFieldVisibility();
                        checkFormValid();
                    }
                }
            }

            @Override
            public void onFinish() {

            }

        });
        // The region tree comes from a GET with the same token-only params.
        ApiClient.getRequest("https://api.lender.example/v3/other/region", params, token, new ApiCallback() {
            @Override
            public void onError(int errNum, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject content) {
                Gson gson = new Gson();
                AdressBean bean = gson.fromJson(String.valueOf(content), AdressBean.class);
                // The region maps are made fresh before buildAddressData writes into them; the
                // name lists are not cleared here.
                if (bean.getCode() == 200) {
                    adressBeans = bean.getData();
                    provinceIds = new HashMap<>();
                    cityIds = new HashMap<>();
                    countyIds = new HashMap<>();
                    buildAddressData(adressBeans);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //处理地址数据
    private void buildAddressData(List<AdressBean.DataBean> adressBeans) {
        // Walks the province, city and county levels, adding names to the lists and name-to-id
        // pairs to the maps. County lists are grouped per city and city lists per province, so the
        // picker's three indices line up. Example: one province A with city B holding counties C
        // and D gives provinceNames [A], cityNames [[B]] and countyNames [[[C, D]]]. The id maps
        // must not be null, so the region callback creates them before this runs.
        for (int i = 0; i < adressBeans.size(); i++) {
            provinceNames.add(adressBeans.get(i).getAreaname());
            provinceIds.put(adressBeans.get(i).getAreaname(), adressBeans.get(i).getId());

            // These locals shadow the fields; each province's finished lists are added to
            // this.cityNames and this.countyNames at the end of its pass.
            ArrayList<String> cityNames = new ArrayList<>();//该省的市的集合
            ArrayList<ArrayList<String>> countyNames = new ArrayList<>();//该省各市的县的集合
            for (int c = 0; c < adressBeans.get(i).getSon().size(); c++) {
                cityNames.add(adressBeans.get(i).getSon().get(c).getAreaname());
                cityIds.put(adressBeans.get(i).getSon().get(c).getAreaname(), adressBeans.get(i).getSon().get(c).getId());

                ArrayList<String> pCountyNames = new ArrayList<>();//该市的县的集合
                for (int k = 0; k < adressBeans.get(i).getSon().get(c).getSon().size(); k++) {
                    pCountyNames.add(adressBeans.get(i).getSon().get(c).getSon().get(k).getAreaname());
                    countyIds.put(adressBeans.get(i).getSon().get(c).getSon().get(k).getAreaname(), adressBeans.get(i).getSon().get(c).getSon().get(k).getId());
                }
                // A city with no counties still adds an empty list, keeping countyNames[i] the
                // same length as cityNames[i].
                countyNames.add(pCountyNames);
            }
            this.cityNames.add(cityNames);
            this.countyNames.add(countyNames);
        }
        // Posting message 2 is the last step, so dataLoaded becomes true only after every province
        // has been added.
        handler.sendEmptyMessage(2);
    }

    private void initData() {
        // The token saved in SpUtils becomes the session for all three requests.
        token = SpUtils.getString("token");
        //获取上一页面传过来的姓名
        String name = getIntent().getStringExtra("name");
        // getStringExtra returns null when the extra is absent, and the name row then shows empty.
        tvName.setText(name);
        addTextWatcher(etCompanyName);
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.ll_profession,
            R.id.ll_workCity, R.id.ll_monthMoney, R.id.ll_incom, R.id.ll_age,
            R.id.ll_water, R.id.ll_time, R.id.ll_security, R.id.ll_reserved, R.id.tv_btn})
    public void onViewClicked(View view) {
        cn.qqtheme.framework.picker.OptionPicker pvOptions;
        cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener pvSubmit;
        // The pickers need the work-info labels, and the submit the region ids as well.
        if ((companyYearOptions == null || provinceIds == null && view.getId() == R.id.tv_btn)
                && view.getId() != R.id.iv_back && view.getId() != R.id.iv_close) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_close:
                // Close only hides the header row; the form stays open.
                rlHead.setVisibility(View.GONE);
                break;
            case R.id.ll_profession:
                // Each tap builds a new picker, so the list shown is the current field value at
                // tap time.
                pvOptions = createPicker(professionOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvProfession.setText(option);

                        // Visibility is updated before the button state because checkFormValid
                        // decides by the profession label just set.
                        updateFieldVisibility();
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_workCity:
                // The city picker shows whatever region lists exist; before the region response
                // they are empty.
                showCityPicker();
                break;
            case R.id.ll_monthMoney:
                pvOptions = createPicker(monthMoneyOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvMonthMoney.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_incom:
                pvOptions = createPicker(moneyTypeOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvIncome.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_age:
                pvOptions = createPicker(workYearOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvAge.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_water:
                pvOptions = createPicker(companyMoneyOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvWater.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_time:
                pvOptions = createPicker(companyYearOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvTime.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_security:
                pvOptions = createPicker(socialSecurityOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvSecurity.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.ll_reserved:
                pvOptions = createPicker(fundOptions);
                pvSubmit = new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String option) {
                        tvReserved.setText(option);
                        checkFormValid();
                    }
                };
                pvOptions.setOnOptionPickListener(pvSubmit);
                pvOptions.show();
                break;
            case R.id.tv_btn:
                // Reached only while the button is clickable and the guard above has seen both
                // responses.
                submitWorkInfo();
                break;
        }
    }

    /**
     * Turns each shown text into an id through its map, then sends token, social security, fund
     * and id_type, plus only the fields of the chosen id_type group.
     */
    private void submitWorkInfo() {
        String workCity = tvWorkCity.getText().toString();
        // String.split drops trailing empty strings, so "P-C-K" gives ["P","C","K"] but "P--"
        // gives ["P"] and parts[1] throws; "P-C-" gives two parts and parts[2] throws. The text must
        // therefore hold a non-empty city and county after two dashes, in the format that
        // showCityPicker and the work-info prefill write. The placeholder "请选择" has no dash at
        // all.
        String[] parts = workCity.split("-");
        String provinceText = parts[0];
        String cityText = parts[1];
        String countyText = parts[2];
        // Each name is looked up on its own, so a county resolves to the id stored for that name,
        // whichever city it came from.
        String workProvinceId = provinceIds.get(provinceText);
        String workCityId = cityIds.get(cityText);
        workCountyId = countyIds.get(countyText);

        // idType is the id string of the shown profession label, and the branches below compare it
        // as a string.
        String idType = professionIds.get(tvProfession.getText().toString());
        String moneyId = moneyIds.get(tvMonthMoney.getText().toString());
        String moneyTypeId = moneyTypeIds.get(tvIncome.getText().toString());
        String workYearId = workYearIds.get(tvAge.getText().toString());

        String companyMoney = companyMoneyIds.get(tvWater.getText().toString());
        String companyYear = companyYearIds.get(tvTime.getText().toString());

        String socialSecurity = socialSecurityIds.get(tvSecurity.getText().toString());
        String fundText = fundIds.get(tvReserved.getText().toString());
        // A HashMap accepts null values, so a label with no id goes in as a null entry rather than
        // being left out.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("social_security", socialSecurity);
        params.put("fund", fundText);
        params.put("id_type", idType);

        // Example: idType "18" sends eight keys: token, social_security, fund, id_type,
        // work_province, work_city, work_county and money. The company fields are left out.
        if ("16".equals(idType) || "17".equals(idType)) {
            //上班族
            //公务员
            params.put("company_name", etCompanyName.getText().toString());
            params.put("work_province", workProvinceId);
            params.put("work_city", workCityId);
            params.put("work_county", workCountyId);
            params.put("money", moneyId);
            params.put("money_type", moneyTypeId);
            params.put("work_year", workYearId);
        }

        if ("18".equals(idType)) {
            //自由职业
            params.put("work_province", workProvinceId);
            params.put("work_city", workCityId);
            params.put("work_county", workCountyId);
            params.put("money", moneyId);
        }

        if ("19".equals(idType) || "20".equals(idType)) {
            //企业法人
            //个体户
            params.put("company_name", etCompanyName.getText().toString());
            params.put("work_province", workProvinceId);
            params.put("work_city", workCityId);
            params.put("work_county", workCountyId);
            params.put("company_money", companyMoney);
            params.put("company_year", companyYear);
            params.put("work_year", workYearId);
        }

        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        AppLogger.error("数据" + logParams.toString());
        // The update is posted with the same token argument as the load requests.
        ApiClient.postRequest("https://api.lender.example/v3/personcenter/updateworkinfo", params, token, new ApiCallback() {
            @Override
            public void onError(int errNum, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject content) {
                try {
                    // Only code 200 closes the screen. Other codes leave it open and show the
                    // server's message.
                    if (content.getInt("code") == 200) {
                        WorkActivity.this.finish();
                    } else {
                        // optString returns an empty string when error_message is absent, so the
                        // toast can be blank.
                        showToast(content.optString("error_message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response without an integer code lands here, and the screen stays open.
                    showToast("数据格式错误");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 根据职业id显示对应的字段
     */
    private void updateFieldVisibility() {
        // Turns the label into its id, then shows or hides rows for that group. An id outside 16
        // to 20, or a text that is not a key (such as the placeholder), leaves the rows as they
        // were. The profession, security and fund rows are never touched here.
        String profession = tvProfession.getText().toString();
        String idType = professionIds.get(profession);
        if ("16".equals(idType) || "17".equals(idType)) {
            //上班族、公务员
            llCompanyName.setVisibility(View.VISIBLE);
            llWorkCity.setVisibility(View.VISIBLE);
            llMonthMoney.setVisibility(View.VISIBLE);
            llIncom.setVisibility(View.VISIBLE);
            llAge.setVisibility(View.VISIBLE);
            llWater.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
        } else if ("18".equals(idType)) {
            //自由职业者
            llCompanyName.setVisibility(View.GONE);
            llWorkCity.setVisibility(View.VISIBLE);
            llMonthMoney.setVisibility(View.VISIBLE);
            llIncom.setVisibility(View.GONE);
            llAge.setVisibility(View.GONE);
            llWater.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
        } else if ("19".equals(idType) || "20".equals(idType)) {
            //企业法人、个体户
            llCompanyName.setVisibility(View.VISIBLE);
            llWorkCity.setVisibility(View.VISIBLE);
            llMonthMoney.setVisibility(View.GONE);
            llIncom.setVisibility(View.GONE);
            llAge.setVisibility(View.VISIBLE);
            llWater.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建省市县三级联动选择器
     */
    private void showCityPicker() {
        // Builds a new three-level linked picker over the region lists on each call.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions;
        pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String region = (provinceNames.size() > 0 ? provinceNames.get(options1) : "") + "-" +
                        (cityNames.size() > 0 ? cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "" : "") + "-" +
                        (cityNames.size() > 0 ? countyNames.get(options1).size() > 0 ? countyNames.get(options1).get(options2).size() > 0 ? countyNames.get(options1).get(options2).get(options3) : "" : "" : "");

                tvWorkCity.setText(region);
                // The new city text can complete the form, so the button state is re-checked here.
                checkFormValid();
            }
        })
                .setTitleText("所在城市")
                .setTitleColor(getResources().getColor(R.color.home_selectorbg))
                .setTextColorCenter(getResources().getColor(R.color.home_selectorbg))
                .setContentTextSize(15)
                .setCancelColor(getResources().getColor(R.color.home_selectorbg))
                .setSubmitColor(getResources().getColor(R.color.home_selectorbg))
                .setTitleBgColor(Color.WHITE)
                .build();
        //三级联动效果
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        // Shown only after setPicker has given the wheels their lists.
        pvOptions.show();
    }


    /**
     * 提交按钮逻辑
     */
    private void checkFormValid() {
        // Checks run in order, and the first unmet one disables submit and returns. Profession,
        // social security and fund must differ from the placeholder "请选择", and the profession text
        // then adds the rows its group needs. Matching is by label text, so it relies on the
        // server's labels being these exact strings; a label that matches none needs only the
        // three common rows. Example: "自由职业者" with a city and monthly income chosen passes every
        // check and enables submit.
        if (tvProfession.getText().toString().equals("请选择")) {
            disableSubmit();
            return;
        }
        if (tvSecurity.getText().toString().equals("请选择")) {
            disableSubmit();
            return;
        }
        if (tvReserved.getText().toString().equals("请选择")) {
            disableSubmit();
            return;
        }
        // 上班族
        if (tvProfession.getText().toString().equals("上班族")) {
            Log.e("TAG----", etCompanyName.getText().toString());
            // The company name needs at least two chars as counted by String.length, that is two
            // UTF-16 units.
            if (etCompanyName.getText().toString().length() < 2) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvWorkCity.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvMonthMoney.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvIncome.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvAge.getText().toString())) {
                disableSubmit();
                return;
            }
        }
        // 公务员
        if (tvProfession.getText().toString().equals("公务员")) {
            // Only logs the name and its length; the outcome does not depend on it.
            Log.e("TAG----", "---1++" + etCompanyName.getText().toString().length());
            Log.e("TAG----", "---0++" + etCompanyName.getText().toString());
            if (etCompanyName.getText().toString().length() < 2) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvWorkCity.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvMonthMoney.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvIncome.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvAge.getText().toString())) {
                disableSubmit();
                return;
            }
        }
        // 自由职业
        if (tvProfession.getText().toString().equals("自由职业者")) {
            if ("请选择".equals(tvWorkCity.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvMonthMoney.getText().toString())) {
                disableSubmit();
                return;
            }
        }
        // 个体户
        if (tvProfession.getText().toString().equals("个体户")) {
            Log.e("TAG----", etCompanyName.getText().toString());
            if (etCompanyName.getText().toString().length() < 2) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvWorkCity.getText().toString())) {
                disableSubmit();
                return;
            }
            // The 个体户 and 企业法人 groups need company money and company years instead of monthly
            // income and income type.
            if ("请选择".equals(tvWater.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvTime.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvAge.getText().toString())) {
                disableSubmit();
                return;
            }
        }
        // 企业法人
        if (tvProfession.getText().toString().equals("企业法人")) {
            Log.e("TAG----", etCompanyName.getText().toString());
            if (etCompanyName.getText().toString().length() < 2) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvWorkCity.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvWater.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvTime.getText().toString())) {
                disableSubmit();
                return;
            }
            if ("请选择".equals(tvAge.getText().toString())) {
                disableSubmit();
                return;
            }
        }
        // Reached only when no check failed, which restores the active background as well as
        // clickability.
        tvBtn.setClickable(true);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
    }

    /**
     * 禁用提交按钮
     */
    public void disableSubmit() {
        // A view that is not clickable does not turn taps into clicks, so taps on the button don't
        // reach onViewClicked until checkFormValid enables it again.
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }
}
