/*
 * Shows the products of one category in a pull-to-refresh RecyclerView and routes a tap on a
 * product to its next screen. loadData fetches the product list and, separately, the category
 * header, whose third entry feeds the analytics uploads. A tap runs a fixed chain. Without a token
 * the user is sent to VerificationActivity, and onActivityResult then replays the chain for the
 * stored dataBean. If the product has protocols, a ProtocolDialog must be confirmed first. A
 * VIP-only product opens the shared VIP dialog for a user whose vip flag is "0". Otherwise the tap
 * is reported and PageNavigator opens the product. The token and vip flag are read from SpUtils
 * and cached in fields.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.HomeHeadBean;
import com.norrolia.battle.bean.TodayBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.TodayLoanAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The host activity must implement IntCallback. The loan button and item taps are the fragment's
 * only ways out to other screens.
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    Unbinder unbinder;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Placeholders handed to the adapter: emptyView when a successful list comes back empty,
     * errorView when the list request fails.
     */
    private View emptyView, errorView;
    /**
     * Null until onResume copies it from SpUtils. An empty or null value sends item taps to
     * verification instead of the product.
     */
    private String token;
    private TodayLoanAdapter adapter;
    /**
     * One Dialog reused for every VIP prompt. Each prompt swaps in a fresh content view and binds
     * both buttons again.
     */
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * A value of "0", together with a product's is_vip of 1, triggers the VIP prompt. It is
     * reloaded after verification succeeds.
     */
    private String vipStatus;
    private Boolean cacheFlag;
    /**
     * Sent as category_id. It stays at the int default of 0 unless the stored index is "2", which
     * sets it to 8.
     */
    private int category;
    /**
     * The item from the last tap, kept so onActivityResult can continue with it after
     * verification.
     */
    private TodayBean.DataBean dataBean;
    /**
     * Set by the firsthalf response and null until then, which keeps uploadProduct from being
     * called. Element 2 is read, so the list needs at least three entries.
     */
    private List<HomeHeadBean.DataBean.ProductCategoryBean> categories;
    /**
     * The host activity, cast in onAttach.
     */
    private IntCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.fg_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to run before the helpers below, because they use rvNews and srfresh.
        unbinder = ButterKnife.bind(this, view);
        // initDialogs sets category before setupRecyclerView loads data with it.
        initDialogs();
        setupRecyclerView();
        setupListeners();
        return view;
    }

    private void initDialogs() {
        dialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = dialog.getWindow();
        vipStatus = SpUtils.getString("vip");
        cacheFlag = SpUtils.getBoolean("false");
        // An index of "2" selects category 8 and starts a load right away. setupRecyclerView then
        // loads the same category again.
        if ("2".equals(SpUtils.getString("index")) ) {
            category = 8;
            loadData(category);
        }
        // Inflated against rvNews's parent so they get layout params, but not attached. The
        // adapter shows them only when a callback hands them over.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvNews.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvNews.getParent(), false);
    }

    private void setupRecyclerView() {
        // Turns off the RecyclerView's own nested scrolling. The layout also has a
        // NestedScrollView, bound to nestedScrollView.
        rvNews.setNestedScrollingEnabled(false);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNews.addItemDecoration(new SpaceItemDecoration(3));
        // Starts with no data; setNewData in loadData fills it.
        adapter = new TodayLoanAdapter(R.layout.item_borrowmoney, null);
        rvNews.setAdapter(adapter);
        // On first creation onResume has not run yet, so this request goes out while token is
        // still null.
        loadData(category);
    }

    /**
     * Sends two independent requests: the product list for this category and the header data that
     * fills categories. Neither waits for the other.
     */
    private void loadData(int category) {
        Map<String, String> map = new HashMap<String, String>();
        // Sent as a string, so category 8 becomes "8".
        map.put("category_id", "" + category);
        ApiClient.postRequest("https://api.service.example/v3/index/productlist", map, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Both requests clear the refresh spinner in onFinish, so the spinner stops as
                // soon as the first of them ends.
                srfresh.setRefreshing(false);
            }

            @Override
            public void onError(int what, String errorMsg) {
                // Shows errorView as the adapter's empty view.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int what, JSONObject response) {

                Gson gson = new Gson();
                // Gson maps the JSON text onto TodayBean. Any code other than 200 leaves the
                // adapter as it was.
                TodayBean todayBean = gson.fromJson(String.valueOf(response), TodayBean.class);
                if (todayBean.getCode() == 200) {
                    List<TodayBean.DataBean> list = todayBean.getData();
                    if (list.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        // Replaces the whole list, so a refresh does not append to the earlier
                        // items.
                        adapter.setNewData(list);

                    }
                }
            }
        });

        ApiClient.postRequest("https://api.service.example/v3/index/firsthalf", new HashMap<String, String>(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srfresh.setRefreshing(false);
            }

            // A failed header request is ignored, and categories keeps whatever the last success
            // stored.
            @Override
            public void onError(int what, String errorMsg) {
            }

            @Override
            public void onSuccess(int what, JSONObject response) {
                Gson gson = new Gson();
                HomeHeadBean homeHeadBean = gson.fromJson(String.valueOf(response), HomeHeadBean.class);
                if (homeHeadBean.getCode() == 200) {
                    HomeHeadBean.DataBean data = homeHeadBean.getData();
                    categories = data.getProduct_category();
                    // Reports the category at index 2. Its id must parse as an int.
                    ApiClient.uploadCategory(token, Integer.parseInt(categories.get(2).getId()), categories.get(2).getName());
                }

            }
        });
    }

    private void setupListeners() {
        // Pull-to-refresh reloads the current category, which sends both requests again.
        srfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(category);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read through the fragment's adapter field and stored in dataBean, so the
                // verification round trip can resume with the same item.
                dataBean = NewsFragment.this.adapter.getData().get(position);
                final List<TodayBean.DataBean.ProtocolBean> protocol = dataBean.getProtocol();
                // A missing token sends the user to verification instead of acting on the tap.
                if (!TextUtils.isEmpty(token)) {
                    if (protocol == null || protocol.isEmpty()) {
                        // The VIP prompt appears only when is_vip is 1 and vipStatus is "0". Any
                        // other combination goes straight on to the product.
                        if (dataBean.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            // Replaces whatever an earlier prompt put into the shared dialog,
                            // which is why both listeners are bound again here.
                            dialog.setContentView(contentView);
                            ImageView ivClose = contentView.findViewById(R.id.iv_close);
                            ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The purchase screen opens before the prompt is dismissed.
                                    openActivity(BuyVIPActivity.class);
                                    dialog.dismiss();
                                }
                            });
                            // Centred and full width, with the height fitted to the content.
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } else {
                            // The product id has to parse as an int. The report uses categories
                            // element 2, so it is sent only once firsthalf has succeeded.
                            if (categories != null) {
                                ApiClient.uploadProduct(token, Integer.parseInt(dataBean.getProduct_id()), Integer.parseInt(categories.get(2).getId()), dataBean.getPname());
                            }
                            // PageNavigator picks the screen from product_type. The url and name
                            // are passed along with the parsed id and the token.
                            PageNavigator.navigate(dataBean.getProduct_type(), Integer.parseInt(dataBean.getProduct_id()), token, dataBean.getProduct_url(), dataBean.getPname());
                        }

                    } else {
                        // The protocols must be accepted first. Reporting and navigation happen in
                        // the confirm handler below.
                        final ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
                        // The first protocol's url is set whatever the list size.
                        protocolDialog.setProtocolUrl(protocol.get(0).getUrl());
                        // Only lists of one or two entries get names and link handlers. A larger
                        // list shows the dialog with just the url set.
                        if (protocol.size() == 1) {
                            protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {

                                    // Opens the protocol text in WebviewActivity, with its name
                                    // and url as extras.
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocol.size() == 2) {
                            // Names are wrapped in 《》 title marks, so a name Terms shows as
                            // 《Terms》.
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

                            // The second link opens entry 1, while the first link opens entry 0.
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
                                // The same VIP check as for a tap without protocols, run only
                                // after the user confirms.
                                if (dataBean.getIs_vip() == 1 && "0".equals(vipStatus)) {

                                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                    dialog.setContentView(contentView);
                                    ImageView ivClose = contentView.findViewById(R.id.iv_close);
                                    ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ivBtn.setOnClickListener(new View.OnClickListener() {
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
                                    if (categories != null) {
                                        ApiClient.uploadProduct(token, Integer.parseInt(dataBean.getProduct_id()), Integer.parseInt(categories.get(2).getId()), dataBean.getPname());
                                    }
                                    PageNavigator.navigate(dataBean.getProduct_type(), Integer.parseInt(dataBean.getProduct_id()), token, dataBean.getProduct_url(), dataBean.getPname());
                                }
                                // The protocol dialog closes after either branch, including when
                                // the VIP prompt opens over it.
                                protocolDialog.dismiss();
                            }
                        });

                        // Tapping outside dismisses the dialog without confirming, so nothing is
                        // reported or opened.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    // Request code 1 is matched in onActivityResult, which resumes the tap.
                    startActivityForResult(intent, 1);
                }

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from verification: continue with the product that was tapped
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipStatus = SpUtils.getString("vip");
            // Repeats the tap chain from setupListeners for the stored dataBean. The token check
            // is skipped because verification has just succeeded.
            final List<TodayBean.DataBean.ProtocolBean> protocol = dataBean.getProtocol();
            if (protocol == null || protocol.isEmpty()) {
                // Uses the vipStatus reloaded above, so a login that stored a flag other than "0"
                // skips the prompt.
                if (dataBean.getIs_vip() == 1 && "0".equals(vipStatus)) {

                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                    dialog.setContentView(contentView);
                    ImageView ivClose = contentView.findViewById(R.id.iv_close);
                    ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ivBtn.setOnClickListener(new View.OnClickListener() {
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
                    if (categories != null) {
                        ApiClient.uploadProduct(token, Integer.parseInt(dataBean.getProduct_id()), Integer.parseInt(categories.get(2).getId()), dataBean.getPname());
                    }
                    PageNavigator.navigate(dataBean.getProduct_type(), Integer.parseInt(dataBean.getProduct_id()), token, dataBean.getProduct_url(), dataBean.getPname());
                }

            } else {
                // The same protocol dialog as for a direct tap, built anew for this item.
                final ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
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
                        // Reads vipStatus when the user confirms, so the check uses the value
                        // loaded after verification.
                        if (dataBean.getIs_vip() == 1 && "0".equals(vipStatus)) {

                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            dialog.setContentView(contentView);
                            ImageView ivClose = contentView.findViewById(R.id.iv_close);

                            ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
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
                            if (categories != null) {
                                ApiClient.uploadProduct(token, Integer.parseInt(dataBean.getProduct_id()), Integer.parseInt(categories.get(2).getId()), dataBean.getPname());
                            }
                            PageNavigator.navigate(dataBean.getProduct_type(), Integer.parseInt(dataBean.getProduct_id()), token, dataBean.getProduct_url(), dataBean.getPname());
                        }
                        protocolDialog.dismiss();
                    }
                });

                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IntCallback; otherwise this cast throws
        // ClassCastException.
        callback = (IntCallback) context;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_loan)
    public void onViewClicked() {
        // Passes the value 1 to the host through IntCallback. What happens next is decided by the
        // host.
        callback.onResult(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again from SpUtils each time onResume() runs, after the base behaviour.
        // Requests made earlier use whatever value the field held then.
        token = SpUtils.getString("token");
    }

}
