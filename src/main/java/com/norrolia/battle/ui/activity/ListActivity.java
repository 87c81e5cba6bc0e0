/*
 * Shows the products of one category, named by the launching intent, in a pull-to-refresh list
 * filled by a product-list request, and turns a tap on a row into a gated jump to that product.
 * The gates run in a fixed order. A missing token sends the user to login first. Any agreements
 * attached to the product are then shown in a confirm dialog. A VIP-only product, seen with a
 * stored vip flag of "0", opens a purchase dialog instead of the product. Only past those gates is
 * the product reported and opened. The tapped row is kept in a field so a successful login can
 * replay the same steps.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.TodayBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.TodayLoanAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the state that the tap handler, its dialogs and the login result share: the cached token
 * and vip flag, two reused dialogs and the last tapped product.
 */
public class ListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Created in setupRecyclerView; setListeners attaches the item click to it, so it must exist
     * by then.
     */
    private TodayLoanAdapter adapter;
    /**
     * Both are inflated once in initData and swapped in as the adapter's empty view: errorView
     * after a failed request, emptyView after a successful one that returns no rows.
     */
    private View errorView, emptyView;
    /**
     * One VIP dialog for the whole activity; each time it is shown, its content view is replaced
     * with a freshly inflated layout, so the close and buy listeners belong to the views actually
     * on screen.
     */
    private Dialog vipDialog;
    /**
     * Window of vipDialog, taken once in initData; gravity and size are set on it just before each
     * show.
     */
    private Window dialogWindow;
    private String vip, token;
    /**
     * Category id from the launching intent; sent with every list request and parsed as an int
     * whenever a product is reported.
     */
    private String categoryId;
    /**
     * A single agreement dialog reused for every tap; each tap overwrites its URL, names and
     * listeners before showing it again.
     */
    private ProtocolDialog protocolDialog;
    /**
     * Last tapped row. The confirm listener reads it when pressed and onActivityResult reads it
     * after login, so a tap must have set it before either runs.
     */
    private TodayBean.DataBean selectedProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding has to come before initData, which writes to tvName and reads rvList's parent.
        ButterKnife.bind(this);
        // Order matters: initData sets the categoryId and token that the first load in
        // setupRecyclerView sends, and setListeners needs the adapter that setupRecyclerView
        // creates.
        initData();
        setupRecyclerView();
        setListeners();
    }

    private void initData() {
        // vip and token are read once per activity instance, and again only when a login returns.
        vip = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        vipDialog = new Dialog(this, R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();

        protocolDialog = new ProtocolDialog(this);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // If the "id" extra is absent, categoryId stays null; the list request then sends the text
        // "null" and parseInt throws when a product is reported.
        categoryId = intent.getStringExtra("id");
        tvName.setText(name);
        // Inflating against the list's parent with attachToRoot false gives these views that
        // parent's layout params without adding them to it.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvList.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvList.getParent(), false);
    }

    private void setupRecyclerView() {
        // Nested scrolling is turned off so the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new SpaceItemDecoration(3));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through setNewData after a successful
        // load.
        adapter = new TodayLoanAdapter(R.layout.item_borrowmoney, null);
        rvList.setAdapter(adapter);
        // The first load starts here, after the adapter is attached, so its callbacks find a
        // non-null adapter.
        loadProducts();
    }

    private void setListeners() {

        // Pull-to-refresh re-runs the same request; the spinner it shows is stopped in that
        // request's onFinish.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts();
            }
        });

        // Tap handler: it stores the row, then walks the gates in order (login, agreements, VIP)
        // before reporting and opening the product.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data list directly, since no header
                // rows are added to this adapter.
                selectedProduct = adapter.getData().get(i);
                List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();

                // With no stored token, the tap only launches login with request code 1; the rest
                // of the flow resumes in onActivityResult if that screen returns RESULT_OK.
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(ListActivity.this, VerificationActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    // A null or empty list means no agreement; otherwise the first entry's URL
                    // is read whatever the size.
                    if (protocols != null && !protocols.isEmpty()) {
                        // The dialog's URL always comes from the first entry, even when two
                        // agreements are listed.
                        protocolDialog.setProtocolUrl(protocols.get(0).getUrl());//协议url
                        // Names are wrapped in 《》 title marks; with three or more entries, only
                        // the URL is set and control goes straight on to the confirm button.
                        if (protocols.size() == 1) {//一个协议
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            // The listener closes over this tap's protocols list, so it opens the
                            // first agreement of the product tapped now, not that of a later tap.
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(0).getName());
                                    intent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocols.size() == 2) {//两个协议
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(0).getName());
                                    intent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            // The second link opens entry 1 with its own name and URL, in the same
                            // web page screen as the first.
                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(1).getName());
                                    intent.putExtra("url", protocols.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        // The confirm listener reads selectedProduct and vip at the moment it is
                        // pressed, not when it is set, so it acts on the latest values of those
                        // fields.
                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                protocolDialog.dismiss();
                                // Example: with is_vip 1 and a stored vip of "0", the purchase
                                // dialog opens; with vip "1", or no stored vip (null, which
                                // "0".equals rejects), the product opens instead.
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vip)) {//去购买VIP
                                    // A fresh layout on each showing, so the listeners set below
                                    // attach to the views that are displayed.
                                    View dialogView = View.inflate(ListActivity.this, R.layout.item_vip_dialog, null);
                                    vipDialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面

                                    final ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                                    ImageView ivBtn = dialogView.findViewById(R.id.iv_btn);

                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            vipDialog.dismiss();
                                        }
                                    });

                                    ivBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The buy button opens the purchase screen and closes
                                            // the dialog; the product itself is not opened on this
                                            // path.
                                            openActivity(BuyVIPActivity.class);
                                            vipDialog.dismiss();
                                        }
                                    });

                                    // Full width, content height, centred; applied to the cached
                                    // window right before show.
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    // The report comes before navigation. parseInt throws
                                    // NumberFormatException for a null or non-numeric product id
                                    // or category id, such as "12a", so neither call runs in that
                                    // case.
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categoryId), selectedProduct.getPname());
                                    // Hands product_type, the id parsed again, the token, the
                                    // product URL and the name to PageNavigator.
                                    PageNavigator.navigate(selectedProduct.getProduct_type(),
                                            Integer.parseInt(selectedProduct.getProduct_id()),
                                            token,
                                            selectedProduct.getProduct_url(),
                                            selectedProduct.getPname());
                                }
                            }
                        });
                        // Touching outside closes the dialog without confirming, so neither the
                        // VIP check nor navigation runs.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    } else {
                        //没有协议，直接跳转
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vip)) {//去购买VIP
                            // Without agreements, the VIP gate runs at once; this block matches
                            // the one inside the confirm listener.
                            View dialogView = View.inflate(ListActivity.this, R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面

                            final ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                            ImageView ivBtn = dialogView.findViewById(R.id.iv_btn);

                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vipDialog.dismiss();
                                }
                            });

                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });

                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // The same report-then-open sequence as after confirming, reached here
                            // with no dialog in between.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categoryId), selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(),
                                    Integer.parseInt(selectedProduct.getProduct_id()),
                                    token,
                                    selectedProduct.getProduct_url(),
                                    selectedProduct.getPname());
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the category's products and puts either the rows or the empty view in place; it is
     * the only path that fills the list, used for the first load and for each pull-to-refresh.
     */
    private void loadProducts() {
        Map<String, String> params = new HashMap();
        // String concatenation turns a null categoryId into the text "null" rather than a null map
        // value.
        params.put("category_id", "" + categoryId);
        params.put("token", token);
        // The token goes both into the form fields and, as a separate argument, to postRequest.
        ApiClient.postRequest("https://api.service.example/v3/index/productlist", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Clearing the spinner here is what ends a pull-to-refresh; on the first load the
                // spinner was never started, so the call has no visible effect.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int statusCode, String message) {
                // On failure, the error layout becomes the empty view and the server's message is
                // toasted; rows already in the adapter are not removed here.
                adapter.setEmptyView(errorView);
                showToast(message);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                Gson gson = new Gson();
                // The JSONObject is turned back into text and parsed again by Gson into TodayBean.
                TodayBean todayBean = gson.fromJson(String.valueOf(json), TodayBean.class);
                // Any code other than 200 changes nothing on screen.
                if (todayBean.getCode() == 200) {
                    List<TodayBean.DataBean> data = todayBean.getData();
                    // An empty list sets emptyView; a non-empty list replaces all rows through
                    // setNewData.
                    if (data.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    }else {
                        adapter.setNewData(data);
                    }
                }
            }
        });
    }

    /**
     * Back arrow; its click is wired up by the view binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the login launched by a tap (request code 1) and only when that login
        // reports success; a cancelled login leaves the tap undone.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vip = SpUtils.getString("vip");
            // Replays the tap flow for the row stored before login: the agreement dialog if the
            // product has any, otherwise the VIP gate or the direct jump.
            List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
            if (protocols != null && !protocols.isEmpty()) {
                protocolDialog.setProtocolUrl(protocols.get(0).getUrl());//协议url
                // One entry gives a single named link that opens entry 0.
                if (protocols.size() == 1) {//一个协议
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                } else if (protocols.size() == 2) {//两个协议
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    // With two entries, the second link opens entry 1.
                    protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent = new Intent(ListActivity.this, WebviewActivity.class);
                            intent.putExtra("name", protocols.get(1).getName());
                            intent.putExtra("url", protocols.get(1).getUrl());
                            startActivity(intent);
                        }
                    });
                }
                // As in the tap handler, confirm dismisses the dialog first and then chooses
                // between the purchase dialog and the product.
                protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        protocolDialog.dismiss();
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vip)) {//去购买VIP
                            View dialogView = View.inflate(ListActivity.this, R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面

                            final ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                            ImageView ivBtn = dialogView.findViewById(R.id.iv_btn);

                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vipDialog.dismiss();
                                }
                            });

                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });

                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // Uses the token just read from storage, so the report and the
                            // navigation carry the new login.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categoryId), selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(),
                                    Integer.parseInt(selectedProduct.getProduct_id()),
                                    token,
                                    selectedProduct.getProduct_url(),
                                    selectedProduct.getPname());
                        }
                    }
                });
                // Touching outside closes the dialog here too, and the product is then neither
                // reported nor opened.
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            } else {
                //没有协议，直接跳转
                if (selectedProduct.getIs_vip() == 1 && "0".equals(vip)) {//去购买VIP
                    // No agreements: the VIP gate runs straight away with the freshly read vip
                    // flag.
                    View dialogView = View.inflate(ListActivity.this, R.layout.item_vip_dialog, null);
                    vipDialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面

                    final ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                    ImageView ivBtn = dialogView.findViewById(R.id.iv_btn);

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            vipDialog.dismiss();
                        }
                    });

                    ivBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(BuyVIPActivity.class);
                            vipDialog.dismiss();
                        }
                    });

                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    vipDialog.show();
                } else {
                    // parseInt throws for a null or non-numeric id here as well, before either
                    // call runs.
                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categoryId), selectedProduct.getPname());
                    PageNavigator.navigate(selectedProduct.getProduct_type(),
                            Integer.parseInt(selectedProduct.getProduct_id()),
                            token,
                            selectedProduct.getProduct_url(),
                            selectedProduct.getPname());
                }
            }
        }
    }
}
