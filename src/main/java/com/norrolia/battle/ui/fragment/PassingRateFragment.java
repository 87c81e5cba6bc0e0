/*
 * Shows a filtered list of loan products and sends a tapped product to its page, to an agreement
 * dialog, to a VIP prompt or to a login screen. Creating the view binds the views, registers with
 * EventBus, reads the stored token and vip flag, builds the list and starts the first fetch. Later
 * fetches come from swipe-to-refresh, onResume, a sticky DateEvent or the reset button, and each
 * one sends the four filter fields. A tap stores the product in data. Without a token the tap
 * starts the login screen with request code 1, and onActivityResult then replays the same choice
 * for that stored product. All VIP prompts share one Dialog and its window.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.DateEvent;
import com.norrolia.battle.bean.MoneyEvent;
import com.norrolia.battle.bean.SortBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.SortAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PassingRateFragment extends BaseFragment {

    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView. Calling its unbind clears
     * the bound view fields and the reset button's listener.
     */
    Unbinder unbinder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_emtry)
    LinearLayout llEmtry;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    private SortAdapter adapter;
    /**
     * Inflated once in initDialog and not attached to any parent. It becomes the adapter's empty
     * view only when a fetch reports an error.
     */
    private View errorView;

    /**
     * One Dialog is reused for every VIP prompt. Each prompt replaces its content view with a
     * freshly inflated layout and new listeners, so only one prompt can be on screen at a time.
     */
    private Dialog dialog;
    private int pageSize = 6;
    /**
     * Cached from dialog in initDialog. Each prompt centres it and sizes it to full width and
     * wrapped height just before show().
     */
    private Window dialogWindow;
    /**
     * Read in initDialog, and again when a login returns. Other changes to the stored "vip" and
     * "token" values are not seen by this fragment instance.
     */
    private String vipStatus;
    /**
     * The product last tapped. It is kept as a field so that onActivityResult, which runs after a
     * login started by that tap, can act on the same product.
     */
    private SortBean.DataBean data;
    /**
     * The four filter bounds start empty, are replaced by onGetDate and cleared by the reset
     * button. Every loadProducts call sends them unchanged as form fields.
     */
    private String maxMoney = "";//最大值
    private String minMoney = "";//最小值
    private String maxDate = "";//最大值
    private String minDate = "";//最小值
    /**
     * A null or empty token is what the click handler treats as not logged in. It is refreshed
     * from SpUtils after a successful login.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.fg_passingrate;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen first: initDialog and setupRecyclerView use rvToday, and
        // setupListeners uses srlRefresh.
        unbinder = ButterKnife.bind(this, view);
        // Both subscribers are sticky, so a DateEvent that was already posted is delivered during
        // this call. That delivery comes before initDialog has read the token and before the
        // adapter exists.
        EventBus.getDefault().register(this);

        // The order matters. initDialog reads the token that setupRecyclerView's first fetch
        // sends, and setupListeners attaches to the adapter that setupRecyclerView creates.
        initDialog();
        setupRecyclerView();

        setupListeners();
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the login start in the click handler. A cancelled or failed login
        // does nothing, so the tapped product is not opened.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipStatus = SpUtils.getString("vip");
            // Repeats the click handler's decision for the product stored in data, now using the
            // freshly read token and vip flag.
            List<SortBean.DataBean.ProtocolBean> protocol = this.data.getProtocol();
            if (protocol == null || protocol.isEmpty()) {
                // A product marked is_vip 1 shown to a user whose stored flag is "0" gets the VIP
                // prompt instead of opening. Every other combination records the click and
                // navigates.
                if (this.data.getIs_vip() == 1 && "0".equals(vipStatus)) {
                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                    dialog.setContentView(contentView);
                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                    ImageView iv_btn = contentView.findViewById(R.id.iv_btn);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    iv_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the purchase screen and then closes the prompt. Closing with
                            // iv_close leaves the product unopened.
                            openActivity(BuyVIPActivity.class);
                            dialog.dismiss();
                        }
                    });

                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                } else {
                    //上传点击产品
                    ApiClient.uploadProduct(token, Integer.parseInt(this.data.getProduct_id()), 99, this.data.getPname());
                    //跳转到具体产品
                    PageNavigator.navigate(this.data.getProduct_type(), Integer.parseInt(this.data.getProduct_id()), token,this.data.getProduct_url(),this.data.getPname());
                }
            } else {
                // With at least one agreement, the product opens only after the user confirms this
                // dialog.
                ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
                // The first agreement's url is always set. Names and link handlers are wired only
                // for lists of exactly one or two. A longer list still shows the dialog with the
                // url and the confirm button.
                protocolDialog.setProtocolUrl(protocol.get(0).getUrl());
                if (protocol.size() == 1) {
                    // Names are wrapped in 《》 title marks. Each link opens WebviewActivity with
                    // that agreement's name and url as extras.
                    protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocol.get(0).getName());
                            intent.putExtra("url", protocol.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                } else if (protocol.size() == 2) {
                    protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                    protocolDialog.setSecondProtocolName("《" + protocol.get(1).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocol.get(0).getName());
                            intent.putExtra("url", protocol.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocol.get(1).getName());
                            intent.putExtra("url", protocol.get(1).getUrl());
                            startActivity(intent);
                        }
                    });
                }

                // Confirming runs the same VIP check as the no-agreement path. The agreement
                // dialog is dismissed in both outcomes.
                protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (PassingRateFragment.this.data.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            dialog.setContentView(contentView);
                            ImageView iv_close = contentView.findViewById(R.id.iv_close);
                            ImageView iv_btn = contentView.findViewById(R.id.iv_btn);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            iv_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openActivity(BuyVIPActivity.class);
                                    dialog.dismiss();
                                }
                            });
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } else {
                            ApiClient.uploadProduct(token, Integer.parseInt(PassingRateFragment.this.data.getProduct_id()), 99, PassingRateFragment.this.data.getPname());

                            //跳转到具体产品
                            PageNavigator.navigate(PassingRateFragment.this.data.getProduct_type(), Integer.parseInt(PassingRateFragment.this.data.getProduct_id()), token,PassingRateFragment.this.data.getProduct_url(),PassingRateFragment.this.data.getPname());
                        }
                        protocolDialog.dismiss();

                    }
                });
                // Touching outside closes the dialog without confirming, so nothing is uploaded or
                // opened.
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }


        }
    }

    /**
     * Posts the filter form with order_type fixed at "3". The token goes both as a form field and
     * as a separate argument to postRequest. The callbacks update the list views.
     */
    private void loadProducts(String maxMoney, String minMoney, String maxDate, String minDate) {
        Map<String, String> uploadData = new HashMap<>();
        uploadData.put("token", token);
        uploadData.put("order_type","3");
        uploadData.put("max_money", maxMoney);
        uploadData.put("min_money", minMoney);
        uploadData.put("max_date", maxDate);
        uploadData.put("min_date", minDate);
        ApiClient.postRequest("https://api.lending.example/v3/loan/productlist", uploadData, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Stops the swipe-refresh spinner whichever way the request ended.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the adapter's empty view changes. The llEmtry and llData
                // visibility keeps its last state.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int code, JSONObject object) {
                // Parses the response text into SortBean. Only a code of 200 changes the views, so
                // any other code leaves the current list shown.
                SortBean bean = new Gson().fromJson(String.valueOf(object), SortBean.class);
                if (bean.getCode() == 200) {
                    List<SortBean.DataBean> data = bean.getData();
                    // An empty product list shows llEmtry and hides llData. A non-empty list
                    // replaces the adapter's whole data set; it does not append.
                    if (data.isEmpty()) {
                        llEmtry.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    } else {
                        llEmtry.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                     adapter.setNewData(data);
                    }
                }

            }
        });
    }

    /**
     * Builds the shared prompt dialog and reads the stored login state once for this fragment
     * instance.
     */
    private void initDialog() {
        dialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = dialog.getWindow();
        vipStatus = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        // The list's parent is passed only so the inflated view gets matching layout params. With
        // attach set to false, the view is not added to that parent.
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvToday.getParent(), false);
    }


    private void setupRecyclerView() {
        rvToday.setNestedScrollingEnabled(false);
        rvToday.addItemDecoration(new SpaceItemDecoration(3));
        rvToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. The first successful fetch fills it through setNewData.
        adapter = new SortAdapter(R.layout.item_borrowmoney, null);
        rvToday.setAdapter(adapter);
        // Fetches with the current filters. These are empty unless a sticky DateEvent already set
        // them during registration.
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }

    private void setupListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe keeps the current filters and simply fetches again.
                loadProducts(maxMoney, minMoney, maxDate, minDate);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, hence the qualified access.
                // The position indexes the list last set by setNewData.
                data = PassingRateFragment.this.adapter.getData().get(position);
                final List<SortBean.DataBean.ProtocolBean> protocol = data.getProtocol();
                //判断有没有登陆
                if (!TextUtils.isEmpty(token)) {
                    // A null or empty protocol list means the product has no agreements. The
                    // product page or VIP prompt follows at once.
                    if (protocol == null || protocol.isEmpty()) {
                        // Same VIP rule as in onActivityResult: is_vip 1 with a stored flag of "0"
                        // shows the prompt.
                        if (data.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            dialog.setContentView(contentView);
                            ImageView iv_close = contentView.findViewById(R.id.iv_close);
                            ImageView iv_btn = contentView.findViewById(R.id.iv_btn);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            iv_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openActivity(BuyVIPActivity.class);
                                    dialog.dismiss();
                                }
                            });

                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } else {
                            //上传点击产品
                            ApiClient.uploadProduct(token, Integer.parseInt(data.getProduct_id()), 99, data.getPname());
                            //跳转到具体产品
                            PageNavigator.navigate(data.getProduct_type(), Integer.parseInt(data.getProduct_id()), token,data.getProduct_url(),data.getPname());
                        }
                    } else {
                        //更具协议数量弹出协议dialog
                        final ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
                        // Same rule as in onActivityResult: the first url is always set, and names
                        // and links are wired only for one or two agreements.
                        protocolDialog.setProtocolUrl(protocol.get(0).getUrl());
                        if (protocol.size() == 1) {
                            protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocol.size() == 2) {
                            protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            protocolDialog.setSecondProtocolName("《" + protocol.get(1).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(1).getName());
                                    intent.putExtra("url", protocol.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }

                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Reads the data field when confirm is pressed, which is the
                                // product tapped to open this dialog.
                                if (data.getIs_vip() == 1 && "0".equals(vipStatus)) {
                                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                    dialog.setContentView(contentView);
                                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                                    ImageView iv_btn = contentView.findViewById(R.id.iv_btn);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    iv_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openActivity(BuyVIPActivity.class);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(data.getProduct_id()), 99, data.getPname());

                                    //跳转到具体产品
                                    PageNavigator.navigate(data.getProduct_type(), Integer.parseInt(data.getProduct_id()), token,data.getProduct_url(),data.getPname());
                                }

                                protocolDialog.dismiss();

                            }
                        });
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    }


                } else {
                    //没登陆前往登陆
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    // The result arrives in onActivityResult with request code 1, which then
                    // continues with the product stored in data.
                    startActivityForResult(intent, 1);
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView. It keeps sticky or later
        // events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the latest sticky DateEvent on the main thread, including one posted before
     * registration. The four bounds it stores are kept for every later refresh, resume and
     * tap-triggered fetch until the reset button clears them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetDate(DateEvent event) {
            maxDate = event.getMaxDate();
            minDate = event.getMinDate();
            maxMoney = event.getMaxMoney();
            minMoney = event.getMinMoney();
            Log.e("TAGg", maxMoney + "---" + minMoney + "----" + maxDate + "-----" + minDate);
            loadProducts(maxMoney, minMoney, maxDate, minDate);

    }

    /**
     * Subscribes to MoneyEvent but takes no action. The money bounds reach this fragment only
     * through DateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMoney(MoneyEvent event) {
    }

    /**
     * Clears all four bounds and fetches the unfiltered list. Later refreshes and resumes then
     * stay unfiltered until another DateEvent arrives.
     */
    @OnClick(R.id.tv_rest)
    public void onViewClicked() {
        maxDate = "";
        minDate = "";
        maxMoney = "";
        minMoney = "";
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the fragment resumes, for example on return from login, from a
        // product page or from the VIP screen, with whatever filters are current.
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }
}
