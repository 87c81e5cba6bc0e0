/*
 * Shows the user's verification checklist: on create and on every resume it asks the server for
 * the status of each verification section and for the real-name record, then sets detail icons,
 * the progress percentage and the displayed name. The session token read in initData is sent both
 * as a parameter and to the request helper, so initData must run before loadAuthStatus. The status
 * response is kept in auditData, and the click handler reads it to gate sections in order:
 * identity card first, then bank card, then operator. The operator row fetches an address from the
 * server before its screen opens, while the other rows open their screens directly with the row's
 * label as the title.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.AuditBean;
import com.norrolia.battle.bean.GetIdCardBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.norrolia.battle.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证界面
 */
public class AuthenticationActivity extends BaseActivity {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate from the layout ids in their
     * annotations, and they are null until then.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progesss)
    ProgressBar progesss;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_social)
    TextView tvSocial;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.ll_property)
    LinearLayout llProperty;
    @BindView(R.id.ll_basic)
    LinearLayout llBasic;
    @BindView(R.id.ll_social)
    LinearLayout llSocial;
    @BindView(R.id.tv_progress_value)
    TextView tvProgressValue;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_operator)
    ImageView ivOperator;
    @BindView(R.id.iv_basic)
    ImageView ivBasic;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_credit)
    ImageView ivCredit;
    @BindView(R.id.iv_property)
    ImageView ivProperty;
    @BindView(R.id.iv_social)
    ImageView ivSocial;
    @BindView(R.id.iv_auton)
    ImageView ivAuton;
    /**
     * Session token loaded from SpUtils in initData and sent with every request made here.
     */
    private String token;
    /**
     * Most recent successful status response. It stays null until the first one arrives, and that
     * is why the identity, bank and operator clicks return early while it is null.
     */
    private AuditBean.DataBean auditData;
    /**
     * Set from the name extra returned by the identity-card screen in onActivityResult.
     */
    private String authName;

    /**
     * Order matters here: views are bound before initData writes the title, and the token is
     * loaded before loadAuthStatus sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        StatusBarHelper.setTranslucentStatus(this);
        initData();
        loadAuthStatus();
    }

    /**
     * Queries again so that statuses changed on a sub-screen show up on return. On first launch
     * this runs right after the query in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAuthStatus();
    }

    /**
     * Fires two independent asynchronous requests, one for the status of every section and one for
     * the real-name record. Their callbacks can arrive in either order, and each one updates only
     * its own views.
     */
    private void loadAuthStatus() {
        //查询认证状态
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Errors from the status query are ignored, so on failure the icons keep what they showed
        // and auditData keeps its previous value.
        ApiClient.getRequest("https://api.appserver.example/v3/auth/all", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String result) {

            }

            @Override
            public void onSuccess(int code, JSONObject result) {
                Gson gson = new Gson();
                // The JSONObject is turned back into a string so Gson can map it onto AuditBean.
                AuditBean auditBean = gson.fromJson(String.valueOf(result), AuditBean.class);
                // Nothing is updated unless the top-level code is 200.
                if (auditBean.getCode() == 200) {
                    auditData = auditBean.getData();
                    AuditBean.DataBean.IDCARDBean id_card = auditData.getID_CARD();
                    AuditBean.DataBean.BANKBean bank = auditData.getBANK();
                    AuditBean.DataBean.BASICBean basic = auditData.getBASIC();
                    AuditBean.DataBean.CAPITALBean capital = auditData.getCAPITAL();
                    AuditBean.DataBean.CONTACTBean contact = auditData.getCONTACT();
                    AuditBean.DataBean.CREDITBean credit = auditData.getCREDIT();
                    AuditBean.DataBean.OPERATORBean operator = auditData.getOPERATOR();
                    AuditBean.DataBean.RELATIONBean relation = auditData.getRELATION();
                    AuditBean.DataBean.WORKBean work = auditData.getWORK();
                    double rate = auditData.getRate();
                    // rate is a fraction, and updateProgress scales it to a percentage.
                    updateProgress(rate);
                    // Each section whose code is 1003 switches to its detail icon. Icons are only
                    // set here and are never reset to another image in this class.
                    if (id_card.getCode() == 1003) {
                        ivIdcard.setImageResource(R.drawable.ic_details_idcard);
                    }
                    if (bank.getCode() == 1003) {
                        ivBank.setImageResource(R.drawable.ic_details_bank);

                    }
                    if (basic.getCode() == 1003) {
                        ivBasic.setImageResource(R.drawable.ic_details_basic);
                    }
                    if (capital.getCode() == 1003) {
                        ivProperty.setImageResource(R.drawable.ic_details_property);
                    }
                    if (contact.getCode() == 1003) {
                        ivSocial.setImageResource(R.drawable.ic_details_social);
                    }
                    if (credit.getCode() == 1003) {
                        ivCredit.setImageResource(R.drawable.ic_details_credit);
                    }
                    if (operator.getCode() == 1003) {
                        ivOperator.setImageResource(R.drawable.ic_details_operator);
                    }
                    // RELATION drives ivContacts and CONTACT drives ivSocial, so the pairing
                    // follows the icon, not the field name.
                    if (relation.getCode() == 1003) {
                        ivContacts.setImageResource(R.drawable.ic_details_contacts);
                    }
                    if (work.getCode() == 1003) {
                        ivWork.setImageResource(R.drawable.ic_details_work);
                    }
                }
            }
        });

        //查询是否实名认证
        Map<String, String> idCardParm = new HashMap<>();
        idCardParm.put("token", token);
        // Unlike the status query, an error here is shown to the user as a toast.
        ApiClient.getRequest("https://api.appserver.example/v3/auth/id", idCardParm, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String result) {
                showToast(result);
            }

            @Override
            public void onSuccess(int code, JSONObject result) {
                Gson gson = new Gson();
                GetIdCardBean getIdCardBean = gson.fromJson(String.valueOf(result), GetIdCardBean.class);
                if (getIdCardBean.getCode() == 200) {
                    GetIdCardBean.DataBeanX data = getIdCardBean.getData();
                    // An inner code of 1003 with a non-empty record shows the real name. Any other
                    // inner code shows the default icon and masks the name as ***. An inner 1003
                    // with an empty record leaves both views unchanged.
                    if (data.getCode() == 1003) {
                        GetIdCardBean.DataBeanX.DataBean idCard = data.getData();
                        if (DataValidator.isNotEmpty(idCard)) {
                            ivAuton.setImageResource(R.drawable.ic_autonym);
                            tvName.setText(idCard.getRealname());
                        }
                    } else {
                        ivAuton.setImageResource(R.drawable.ic_autonym_default);
                        tvName.setText("***");
                    }
                }
            }
        });
    }

    /**
     * Scales the fraction to 0–100 and truncates it: a rate of 0.456 becomes 45.6, is cast to 45
     * and is shown as 45%. The label reads its value back from the bar, so it shows whatever the
     * bar holds after clamping to its range.
     */
    private void updateProgress(double rate) {
        progesss.setProgress((int) (rate * 100));
        tvProgressValue.setText(new StringBuffer()
                .append(progesss.getProgress())
                .append("%")
        );
    }


    /**
     * Reads the stored token and sets the page title from the name extra passed by the launching
     * screen.
     */
    private void initData() {
        token = SpUtils.getString("token");
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
    }

    /**
     * Routes taps from the back arrow and from the section rows. The identity, bank and operator
     * rows do nothing until auditData has arrived, and each shows a toast instead when its own
     * code is already 1003. The bank row also requires identity at 1003, and the operator row
     * requires both identity and bank. The other rows skip every check and reach the shared
     * startActivity at the end through break, while cases that launch elsewhere or refuse use
     * return to skip it.
     */
    @OnClick({R.id.iv_back, R.id.ll_idcard, R.id.ll_bank, R.id.ll_operator, R.id.ll_work, R.id.ll_credit, R.id.ll_property, R.id.ll_basic, R.id.ll_social, R.id.ll_address})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.ll_idcard:
                if (auditData == null) {
                    return;
                }
                if (auditData.getID_CARD().getCode() == 1003) {
                    ToastUtil.show("请勿重复认证");
                    return;
                }
                intent.putExtra("name", tvIdcard.getText().toString());
                intent.setClass(this, IdCardsActivity.class);
                // Launched for a result with request code 1, which onActivityResult matches.
                startActivityForResult(intent, 1);
                return;
            case R.id.ll_bank:
                if (auditData == null) {
                    return;
                }
                if (auditData.getID_CARD().getCode() != 1003) {
                    ToastUtil.show("请先实名认证");
                    return;
                }
                if (auditData.getBANK().getCode() == 1003) {
                    ToastUtil.show("请勿重复认证");
                    return;
                } else {
                    // Uses a fixed title instead of the row label, then reaches the shared
                    // startActivity through break.
                    intent.putExtra("name", "添加银行卡");
                    intent.setClass(this, BankActivity.class);
                    break;
                }
            case R.id.ll_operator:
                if (auditData == null) {
                    return;
                }
                if (auditData.getID_CARD().getCode() != 1003) {
                    ToastUtil.show("请先实名认证");
                    return;
                }
                if (auditData.getBANK().getCode() != 1003) {
                    ToastUtil.show("请进行银行卡认证");
                    return;
                }
                if (auditData.getOPERATOR().getCode() == 1003) {
                    ToastUtil.show("请勿重复认证");
                    return;
                }
                // The operator screen opens only once the request in openOperatorAuth succeeds.
                openOperatorAuth();
                return;
            case R.id.ll_work:
                intent.putExtra("name", tvWork.getText().toString());
                intent.setClass(this, WorkActivity.class);
                break;
            case R.id.ll_credit:
                intent.putExtra("name", tvCredit.getText().toString());
                intent.setClass(this, CreditActivity.class);
                break;
            case R.id.ll_property:
                intent.putExtra("name", tvProperty.getText().toString());
                intent.setClass(this, PropertyActivity.class);
                break;
            case R.id.ll_basic:
                intent.putExtra("name", tvBasic.getText().toString());
                intent.setClass(this, BasicActivity.class);
                break;
            case R.id.ll_social:
                intent.putExtra("name", tvSocial.getText().toString());
                intent.setClass(this, SocialActivity.class);
                break;
            case R.id.ll_address:
                intent.putExtra("name", tvContact.getText().toString());
                intent.setClass(this, ContactActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    //打开运营商认证页面
    private void openOperatorAuth() {
        final String name = tvOperator.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.appserver.example/v3/auth/operator", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String result) {
                showToast(result);
            }

            @Override
            public void onSuccess(int code, JSONObject result) {
                try {
                    int resCode = result.getInt("code");
                    // Codes other than 200 produce no feedback. A missing code or data field
                    // throws JSONException, which is only logged.
                    if (resCode == 200) {
                        String url = result.getString("data");
                        Intent intent = new Intent(AuthenticationActivity.this, OperatorActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles only request code 1 (the identity-card screen) with RESULT_OK, and stores its name
     * extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            authName = data.getStringExtra("name");
        }
    }
}
