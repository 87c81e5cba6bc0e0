/*
 * Shows products similar to the one named in the launching intent, loaded from the server and
 * reloaded by pulling down, and routes a tap on a product through login, agreement and VIP checks
 * before opening it. onCreate binds the views, then initViews reads the intent extras and the
 * stored VIP flag, builds both dialogs and the list, and starts the first load; initListeners then
 * wires refresh and item taps. A tap with no token starts the login screen for a result, and
 * onActivityResult repeats the same decision for the tapped product with the new token. The
 * decision ends in an agreement dialog whose confirm leads on, a VIP purchase prompt, or a usage
 * report followed by navigation to the product.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.SimilarityBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.SimilarityAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SimilarityActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_similarity)
    RecyclerView rvSimilarity;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Product id from the intent, sent as the "id" parameter on every load, including
     * pull-to-refresh reloads.
     */
    private String id;
    private String name;
    /**
     * Starts as the intent's "token" extra and is replaced from SpUtils after a successful login;
     * null or empty counts as logged out in the tap handler.
     */
    private String token;
    private SimilarityAdapter adapter;
    private String vipFlag;
    /**
     * One dialog reused for every VIP prompt; each show replaces its content view with a freshly
     * inflated layout.
     */
    private Dialog vipDialog;
    /**
     * Window of vipDialog, kept so gravity and size can be set just before each show.
     */
    private Window vipDialogWindow;
    /**
     * Last tapped item, kept as a field because onActivityResult and the confirm listeners read it
     * later, when the tap handler has already returned.
     */
    private SimilarityBean.DataBean selectedBean;
    /**
     * A single agreement dialog reused across taps, so each tap's setters overwrite the names, URL
     * and listeners left by the previous one.
     */
    private ProtocolDialog protocolDialog;

    /**
     * Must run after initViews: adapter and both dialogs are created there, and adapter is
     * dereferenced here at once.
     */
    private void initListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current token field, so after a login the refresh uses the new
                // token.
                loadSimilarity(id, token);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes the adapter's current data, which each successful load
                // replaces wholesale.
                selectedBean = (SimilarityBean.DataBean) adapter.getData().get(position);
                // Declared final so the anonymous click listeners below can read it after this
                // handler returns.
                final List<SimilarityBean.DataBean.ProtocolBean> protocols = selectedBean.getProtocol();
                if (TextUtils.isEmpty(token)) {
                    //未登录
                    Intent intent = new Intent(SimilarityActivity.this, VerificationActivity.class);
                    // Request code 1 is the value onActivityResult checks before replaying the
                    // tap.
                    startActivityForResult(intent, 1);
                } else {
                    // A null or empty protocol list means there is no agreement to accept, so the
                    // VIP check runs at once. Otherwise the list is read at index 0.
                    if (protocols == null || protocols.isEmpty()) {
                        // VIP-only product while the user is not a VIP
                        if (selectedBean.getIs_vip() == 1 && "0".equals(vipFlag)) {
                            // A new view is inflated for each prompt so the close and buy
                            // listeners bind to the views actually shown.
                            View vipView = View.inflate(SimilarityActivity.this, R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(vipView);
                            ImageView iv_close = vipView.findViewById(R.id.iv_close);
                            ImageView ivBtn = vipView.findViewById(R.id.iv_btn);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vipDialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            // Window gravity and layout are set before show, so the prompt appears
                            // centered, full width, and as tall as its content.
                            vipDialogWindow.setGravity(Gravity.CENTER);
                            vipDialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // product_id must parse as an int, for example "42" becomes 42; a
                            // non-numeric id throws NumberFormatException and neither the report
                            // nor the navigation happens.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedBean.getProduct_id()), 101, selectedBean.getPname());
                            // The report call above goes first, then the product is opened from
                            // its type, id, token, URL and name.
                            PageNavigator.navigate(selectedBean.getProduct_type(), Integer.parseInt(selectedBean.getProduct_id()), token, selectedBean.getProduct_url(), selectedBean.getPname());
                        }
                    } else {
                        // The first agreement's URL is set whatever the list size.
                        protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                        // With one agreement its name is shown in 《》 brackets, so a name "Terms"
                        // reads 《Terms》, and tapping it opens WebviewActivity with that entry's
                        // name and url extras.
                        if (protocols.size() == 1) {
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                                    protocolIntent.putExtra("name", protocols.get(0).getName());
                                    protocolIntent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(protocolIntent);
                                }
                            });
                        } else if (protocols.size() == 2) {
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                                    protocolIntent.putExtra("name", protocols.get(0).getName());
                                    protocolIntent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(protocolIntent);
                                }
                            });
                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                                    protocolIntent.putExtra("name", protocols.get(1).getName());
                                    protocolIntent.putExtra("url", protocols.get(1).getUrl());
                                    startActivity(protocolIntent);
                                }
                            });
                        }
                        // Confirming closes the agreement dialog and runs the same VIP check as the
                        // no-agreement path.
                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The agreement dialog is dismissed first so it is gone before the
                                // VIP prompt or the product screen appears.
                                protocolDialog.dismiss();
                                // selectedBean and vipFlag are read when confirm is pressed, not
                                // when the dialog was built, so a login in between changes the
                                // outcome.
                                if (selectedBean.getIs_vip() == 1 && "0".equals(vipFlag)) {
                                    View vipView = View.inflate(SimilarityActivity.this, R.layout.item_vip_dialog, null);
                                    vipDialog.setContentView(vipView);
                                    ImageView iv_close = vipView.findViewById(R.id.iv_close);
                                    ImageView ivBtn = vipView.findViewById(R.id.iv_btn);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            vipDialog.dismiss();
                                        }
                                    });
                                    ivBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openActivity(BuyVIPActivity.class);
                                            vipDialog.dismiss();
                                        }
                                    });
                                    vipDialogWindow.setGravity(Gravity.CENTER);
                                    vipDialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedBean.getProduct_id()), 101, selectedBean.getPname());
                                    PageNavigator.navigate(selectedBean.getProduct_type(), Integer.parseInt(selectedBean.getProduct_id()), token, selectedBean.getProduct_url(), selectedBean.getPname());
                                }
                            }
                        });
                        // Touching outside closes the dialog without running the confirm listener,
                        // so the product is not opened.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Posts id and token; the callback's onFinish stops the refresh spinner, onError shows the
     * server message, and onSuccess replaces the list only when the parsed code is 200, leaving
     * the old list for any other code.
     */
    private void loadSimilarity(String id, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        ApiClient.postRequest("https://api.appserver.example/v3/index/similarproduct", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                // The JSONObject is turned back into a string so Gson can map it onto
                // SimilarityBean.
                SimilarityBean similarityBean = gson.fromJson(String.valueOf(response), SimilarityBean.class);
                if (similarityBean.getCode() == 200) {
                    adapter.setNewData(similarityBean.getData());
                }
            }
        });

    }

    /**
     * Builds the dialogs before anything can show them, reads id, name and token from the intent,
     * sets up the list with empty data, and starts the first load.
     */
    private void initViews() {
        vipDialog = new Dialog(this, R.style.Dialog_Msg);
        vipDialogWindow = vipDialog.getWindow();
        protocolDialog = new ProtocolDialog(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        token = intent.getStringExtra("token");
        // The VIP flag is read once at creation, and "0" marks a non-VIP user in the checks. It
        // keeps this value until the activity is recreated or a login returns.
        vipFlag = SpUtils.getString("vip");
        tvName.setText(name);
        rvSimilarity.setNestedScrollingEnabled(false);
        rvSimilarity.addItemDecoration(new SpaceItemDecoration(3));
        rvSimilarity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; loadSimilarity fills it through setNewData.
        adapter = new SimilarityAdapter(R.layout.item_borrowmoney, null);
        rvSimilarity.setAdapter(adapter);
        loadSimilarity(id, token);
    }

    /**
     * Acts only on request code 1 with RESULT_OK, so a cancelled login leaves token and vipFlag
     * unchanged and opens nothing. It relies on selectedBean having been set by the tap that
     * started the login, then runs the same agreement and VIP decision as that tap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipFlag = SpUtils.getString("vip");
            // Same branches as the tap handler: no agreements go straight to the VIP check,
            // otherwise the agreement dialog is filled and shown.
            final List<SimilarityBean.DataBean.ProtocolBean> protocols = selectedBean.getProtocol();
            if (protocols == null || protocols.isEmpty()) {
                if (selectedBean.getIs_vip() == 1 && "0".equals(vipFlag)) {
                    View vipView = View.inflate(this, R.layout.item_vip_dialog, null);
                    vipDialog.setContentView(vipView);
                    ImageView iv_close = vipView.findViewById(R.id.iv_close);
                    ImageView ivBtn = vipView.findViewById(R.id.iv_btn);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipDialog.dismiss();
                        }
                    });
                    ivBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(BuyVIPActivity.class);
                            vipDialog.dismiss();
                        }
                    });
                    vipDialogWindow.setGravity(Gravity.CENTER);
                    vipDialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    vipDialog.show();
                } else {
                    // Runs with the token just read from SpUtils rather than the intent's token.
                    ApiClient.uploadProduct(token, Integer.parseInt(selectedBean.getProduct_id()), 101, selectedBean.getPname());
                    PageNavigator.navigate(selectedBean.getProduct_type(), Integer.parseInt(selectedBean.getProduct_id()), token, selectedBean.getProduct_url(), selectedBean.getPname());
                }
            } else {
                protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                if (protocols.size() == 1) {
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                            protocolIntent.putExtra("name", protocols.get(0).getName());
                            protocolIntent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(protocolIntent);
                        }
                    });
                } else if (protocols.size() == 2) {
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                            protocolIntent.putExtra("name", protocols.get(0).getName());
                            protocolIntent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(protocolIntent);
                        }
                    });
                    protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent protocolIntent = new Intent(SimilarityActivity.this, WebviewActivity.class);
                            protocolIntent.putExtra("name", protocols.get(1).getName());
                            protocolIntent.putExtra("url", protocols.get(1).getUrl());
                            startActivity(protocolIntent);
                        }
                    });
                }
                // Confirming closes the agreement dialog, then shows the VIP prompt for a VIP-only
                // product with vipFlag "0", or reports and opens the product otherwise.
                protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        protocolDialog.dismiss();
                        if (selectedBean.getIs_vip() == 1 && "0".equals(vipFlag)) {
                            View vipView = View.inflate(SimilarityActivity.this, R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(vipView);
                            ImageView iv_close = vipView.findViewById(R.id.iv_close);
                            ImageView ivBtn = vipView.findViewById(R.id.iv_btn);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vipDialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            vipDialogWindow.setGravity(Gravity.CENTER);
                            vipDialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedBean.getProduct_id()), 101, selectedBean.getPname());
                            PageNavigator.navigate(selectedBean.getProduct_type(), Integer.parseInt(selectedBean.getProduct_id()), token, selectedBean.getProduct_url(), selectedBean.getPname());
                        }
                    }
                });
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }
        }
    }

    /**
     * ButterKnife.bind must come before initViews because initViews writes to the bound views;
     * initListeners follows because it needs the adapter and dialogs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similarity);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
