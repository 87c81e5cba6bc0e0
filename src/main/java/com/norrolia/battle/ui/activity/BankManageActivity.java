/*
 * Shows the user's bound bank cards in a list and lets the user unbind a tapped card through a
 * bottom dialog; it also offers an add-card button and an ad banner. loadData fires three
 * independent requests for audit status, the banner and the card list. Their callbacks fill
 * auditData, bannerData and adInfo, and the adapter. onViewClicked reads those fields, and it
 * ignores the add button or the banner until the matching response has arrived. loadData runs from
 * onCreate and again from every onResume, so coming back from another screen refreshes all three.
 * Deleting goes from the item-click dialog to deleteBank, which removes the row only when the
 * server answers with code 200.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.AuditBean;
import com.norrolia.battle.bean.BankBannerBean;
import com.norrolia.battle.bean.MyBankBean;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.MyBankAdapter;
import com.norrolia.battle.util.ConfirmDialog;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankManageActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    /**
     * Both are read once from SpUtils in initData; token goes into every request both as the
     * "token" parameter and as the third argument of the ApiClient call, and vip is only passed on
     * to the banner router.
     */
    private String vip;
    private String token;
    /**
     * Stays null until the audit request succeeds with code 200; while null, the add-card button
     * does nothing.
     */
    private AuditBean.DataBean auditData;
    private BankBannerBean.DataBean bannerData;
    /**
     * Stays null when the banner request fails or returns another code; iv_img clicks are ignored
     * while it is null.
     */
    private BankBannerBean.DataBean.AdInfoBean adInfo;
    private MyBankAdapter bankAdapter;
    /**
     * Assigned only inside the item click listener, from the adapter's current data, so deleteBank
     * always works against the list seen at the moment of the last tap.
     */
    private List<MyBankBean.DataBean> bankList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, which writes tvName. initRecyclerView must
        // precede initItemClick, which sets a listener on bankAdapter. loadData comes last because
        // its callbacks use bankAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_manage);
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
        initItemClick();
        loadData();
    }

    private void initData() {
        vip = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    /**
     * position is the adapter index captured when the row was tapped; the row is dropped only
     * after the server confirms, not when the dialog closes.
     */
    private void deleteBank(String id, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        ApiClient.postRequest("https://api.service.example/v3/auth/delbank", params, token, new ApiCallback() {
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
                    // Any code other than 200 leaves the list untouched without a message; only
                    // transport errors reach onError and show a toast.
                    if (code == 200) {
                        bankAdapter.remove(position);
                        // Re-sets the adapter with the list read at click time, so the shown rows
                        // match the list bankList refers to after the removal.
                        bankAdapter.setNewData(bankList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        rvBank.setNestedScrollingEnabled(false);
        rvBank.addItemDecoration(new SpaceItemDecoration(2));
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the card list response in loadData fills it through setNewData.
        bankAdapter = new MyBankAdapter(R.layout.item_mybank, null);
        rvBank.setAdapter(bankAdapter);
    }

    private void initItemClick(){
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-read on every tap so the id and the later deleteBank call refer to the
                // current data, not to a list from an earlier load.
                bankList = bankAdapter.getData();
                final String id = bankList.get(position).getId();
                // A new dialog is built per tap; id and position are captured as finals so the
                // unbind button acts on the tapped row.
                final Dialog dialog = new Dialog(BankManageActivity.this, R.style.Dialog_Msg);
                Window dialogWindow = dialog.getWindow();
                View inputView = View.inflate(BankManageActivity.this, R.layout.item_bank_dialog, null);
                dialog.setContentView(inputView);
                final TextView tvUnbind = inputView.findViewById(R.id.tv_unbind);
                final TextView tvClose = inputView.findViewById(R.id.tv_close);
                tvUnbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the asynchronous delete and closes the dialog at once; the row
                        // disappears later, when the success callback runs.
                        deleteBank(id, position);
                        dialog.dismiss();
                    }
                });
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Full width and content height, anchored to the bottom edge.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        });

    }

    /**
     * The three requests are independent and their callbacks may arrive in any order; each one
     * writes only its own field or view.
     */
    private void loadData() {
        Map<String, String> getAuditorParam = new HashMap<>();
        getAuditorParam.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/auth/all", getAuditorParam, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            // Audit failures are silent, so auditData keeps whatever an earlier successful load
            // set, or null.
            @Override
            public void onError(int code, String errStr) {
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                Gson gson = new Gson();
                // The JSONObject is turned back into JSON text so Gson can map it onto AuditBean.
                AuditBean auditBean = gson.fromJson(String.valueOf(param), AuditBean.class);
                int code = auditBean.getCode();
                if (code == 200) {
                    auditData = auditBean.getData();
                }
            }
        });
        Map<String, String> banner = new HashMap<>();
        banner.put("token", token);
        ApiClient.postRequest("https://api.service.example/v3/personcenter/bankcard", banner, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String errStr) {
                // On failure the banner is hidden rather than left empty.
                ivImg.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                Gson gson = new Gson();
                BankBannerBean bankContent = gson.fromJson(String.valueOf(param), BankBannerBean.class);
                int code = bankContent.getCode();
                if (code == 200) {
                    bannerData = bankContent.getData();
                    adInfo = bannerData.getAdInfo();
                    // When adInfo is empty the banner is hidden. When it is present, its logo is
                    // loaded with corners rounded by a 14-pixel radius.
                    if (DataValidator.isNotEmpty(adInfo)) {
                        Glide.with(App.getAppContext())
                                .load(adInfo.getCategory_logo())
                                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)))
                                .into(ivImg);
                    } else {
                        ivImg.setVisibility(View.GONE);
                    }
                }
            }
        });
        Map<String, String> bankParams = new HashMap<>();
        bankParams.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/pay/bank", bankParams, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String errStr) {
                // Card list errors are shown to the user, unlike audit errors.
                showToast(errStr);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject param) {
                Gson gson = new Gson();
                MyBankBean bankContent = gson.fromJson(String.valueOf(param), MyBankBean.class);
                int code = bankContent.getCode();
                if (code == 200) {
                    List<MyBankBean.DataBean> bankData = bankContent.getData();
                    // Replaces the whole list, so repeated loads from onResume never duplicate
                    // rows.
                    bankAdapter.setNewData(bankData);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this runs right after onCreate's own loadData, so all three requests are
        // sent twice.
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_btn,R.id.iv_img})
    public void onViewClicked(View view) {
        // One Intent is shared by the branches below; the dialog callback captures it, so it is
        // declared final.
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // Ignores the tap until the audit response has arrived.
                if (auditData == null) {
                    break;
                }
                // Any ID card code other than 1003 asks the user to verify identity and leads to
                // IdCardsActivity; only 1003 goes straight to BankActivity to add a card.
                if (auditData.getID_CARD().getCode() != 1003) {
                    final ConfirmDialog dialog = new ConfirmDialog(BankManageActivity.this);
                    dialog.setTitle("为了您的资金安全，请您实名认证");
                    dialog.setYesButton("确定", new ConfirmDialog.YesClickListener() {
                        @Override
                        public void onYesClick() {
                            intent.setClass(BankManageActivity.this, IdCardsActivity.class);
                            intent.putExtra("name", "身份认证");
                            startActivity(intent);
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
                } else {
                    intent.setClass(BankManageActivity.this, BankActivity.class);
                    intent.putExtra("name", "添加银行卡");
                    startActivity(intent);
                }
                break;
            case R.id.iv_img:
                // Guards against a tap before the banner loaded. A non-null adInfo implies
                // bannerData is set too, since adInfo is read from it.
                if (adInfo == null) {
                    break;
                }
                // Every value is handed to the router as a String, so numeric ids and types are
                // converted with String.valueOf.
                ActionRouter.openAdBanner(String.valueOf(adInfo.getUrl_type()),
                        String.valueOf(adInfo.getId()),
                        adInfo.getName(),
                        String.valueOf(adInfo.getUrl()),
                        bannerData.getAdProducts(),
                        token,
                        vip,
                        BankManageActivity.this, adInfo);
                break;

        }
    }
}
