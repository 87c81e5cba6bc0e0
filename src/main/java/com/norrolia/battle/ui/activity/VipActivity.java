/*
 * Shows a membership page. On creation it reads the cached vip flag, token and phone, shows the
 * phone, and fires two requests: one fills the product list, the other refreshes the membership
 * text, the date and the vip flag. A swipe refresh repeats both requests. Tapping a product is
 * blocked while the vip flag is "0". Otherwise it logs the product and navigates at once, or first
 * shows a protocol dialog when the product lists protocols. The three check labels open
 * BlackDetectionActivity with a name and id, and the more row returns RESULT_OK to the caller.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.GetVipBean;
import com.norrolia.battle.bean.VipListBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.VipListAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.norrolia.battle.util.StatusBarHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VipActivity extends BaseActivity {

	/**
	 * Membership flag kept as a string, where "0" blocks product taps. It is seeded from
	 * preferences in initData and overwritten by the second request in loadVipData.
	 */
	private String vip;
	private VipListAdapter vipAdapter;
	private String token;
	/**
	 * Last tapped product. The dialog's confirm listener reads this field, not a captured copy, so
	 * it uses whatever product is stored when confirm is pressed.
	 */
	private VipListBean.DataBean selectedProduct;
	private String phone;

	@BindView(R.id.rv_vip_botoom)
	RecyclerView rvVipBotoom;
	@BindView(R.id.srl_refresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.tv_info)
	TextView tvInfo;
	@BindView(R.id.tv_vip_desc)
	TextView tvVipDesc;
	@BindView(R.id.tv_vip_time)
	TextView tvVipTime;
	@BindView(R.id.tv_blacklist)
	TextView tvBlacklist;
	@BindView(R.id.tv_contacts)
	TextView tvContacts;
	@BindView(R.id.tv_phones)
	TextView tvPhones;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must be bound before initData writes tvInfo, and initRecyclerView
		// must create vipAdapter before initListeners attaches its item listener.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip2);
		ButterKnife.bind(this);
		StatusBarHelper.setTranslucentStatus(this);
		initData();
		initRecyclerView();
		initListeners();
	}

	@OnClick({R.id.iv_back, R.id.tv_blacklist, R.id.tv_contacts, R.id.tv_phones, R.id.ll_more})
	public void onViewClicked(View view) {
		// The intent is built for every case but only started for the three check labels. For
		// ll_more it becomes the result data, and for iv_back it is discarded.
		Intent intent = new Intent(VipActivity.this, BlackDetectionActivity.class);
		String id;
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_blacklist:
				intent.putExtra("name", "黑名单检测");
				// Each label passes its own id ("1", "2" or "3") along with a display name under
				// "name".
				id = "1";
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			case R.id.tv_contacts:
				intent.putExtra("name", "联系人检测");
				id = "2";
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			case R.id.tv_phones:
				intent.putExtra("name", "运营商检测");
				id = "3";
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			case R.id.ll_more:
				// Goes back to the caller with RESULT_OK and "num" = "1" instead of opening a new
				// screen.
				intent.putExtra("num", "1");
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}

	private void initData() {
		vip = SpUtils.getString("vip");
		token = SpUtils.getString("token");
		phone = SpUtils.getString("phone");
		tvInfo.setText(phone);
		// Reports the page visit with the constant 100 and a fixed category label; the result is
		// not used.
		ApiClient.uploadCategory(token, 100, "会员专属");
	}

	private void initRecyclerView() {
		// With nested scrolling off, the list moves with its parent container instead of scrolling
		// on its own.
		rvVipBotoom.setNestedScrollingEnabled(false);
		rvVipBotoom.addItemDecoration(new SpaceItemDecoration(3));
		rvVipBotoom.setLayoutManager(new LinearLayoutManager(this));
		// The adapter starts with null data, and loadVipData fills it later through setNewData.
		vipAdapter = new VipListAdapter(R.layout.item_borrowmoney, null);
		rvVipBotoom.setAdapter(vipAdapter);
		loadVipData();
	}

	private void initListeners() {
		// 下拉刷新
		srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadVipData();
			}
		});
		vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes the adapter's current data, which each successful refresh
				// replaces.
				selectedProduct = vipAdapter.getData().get(position);
				final List<VipListBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
				// Checks the cached flag, so if the vip request has not yet returned, the
				// preference value decides.
				if ("0".equals(vip)) {
					// 先购买会员
					showToast("请购买VIP");
				} else {
					// 检测协议
					if (protocols == null || protocols.isEmpty()) {
						// With no protocols, the upload and navigation run at once. These are the
						// same two calls the dialog's confirm button makes.
						ApiClient.uploadProduct(token, selectedProduct.getId(), 100, selectedProduct.getPname());
						PageNavigator.navigate(String.valueOf(selectedProduct.getProduct_type()),
								selectedProduct.getId(),
								token,
								selectedProduct.getProduct_url(),
								selectedProduct.getPname());
					} else {
						// 显示协议对话框
						final ProtocolDialog dialog = new ProtocolDialog(VipActivity.this);
						// The dialog's protocol URL always comes from the first entry, whatever
						// the list size.
						dialog.setProtocolUrl(protocols.get(0).getUrl());
						// Only lists of size 1 or 2 get protocol names and click listeners set
						// here. Longer lists still show the dialog and its confirm button.
						if (protocols.size() == 1) {
							// Each name is wrapped in book-title brackets, so a name X shows as
							// 《X》.
							dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
							dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
								@Override
								public void onProtocolClick() {
									// Opens the first protocol in WebviewActivity, which reads
									// "name" for its title and "url" for the page.
									Intent intent = new Intent(VipActivity.this, WebviewActivity.class);
									intent.putExtra("name", protocols.get(0).getName());
									intent.putExtra("url", protocols.get(0).getUrl());
									startActivity(intent);
								}
							});
						} else if (protocols.size() == 2) {
							dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
							dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
							dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
								@Override
								public void onProtocolClick() {
									Intent intent = new Intent(VipActivity.this, WebviewActivity.class);
									intent.putExtra("name", protocols.get(0).getName());
									intent.putExtra("url", protocols.get(0).getUrl());
									startActivity(intent);
								}
							});
							// The second link opens entry 1 in the same way.
							dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
								@Override
								public void onSecondProtocolClick() {
									Intent intent = new Intent(VipActivity.this, WebviewActivity.class);
									intent.putExtra("name", protocols.get(1).getName());
									intent.putExtra("url", protocols.get(1).getUrl());
									startActivity(intent);
								}
							});
						}
						dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
							@Override
							public void onConfirm() {
								// 确定
								ApiClient.uploadProduct(token, selectedProduct.getId(), 100, selectedProduct.getPname());
								PageNavigator.navigate(String.valueOf(selectedProduct.getProduct_type()),
										selectedProduct.getId(),
										token,
										selectedProduct.getProduct_url(),
										selectedProduct.getPname());
								// The dialog closes only after the upload and navigation calls
								// have been made.
								dialog.dismiss();
							}
						});
						// Tapping outside closes the dialog without confirming, so nothing is
						// uploaded or opened.
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}

				}
			}
		});
	}

	/**
	 * Fires two independent requests. Each onFinish stops the refresh spinner, so it stops when
	 * the first of them finishes.
	 */
	private void loadVipData() {
		// 请求数据
		ApiClient.postRequest("https://api.lender.example/v3/personcenter/vipproduct", new HashMap<String, String>(), token, new ApiCallback() {
			@Override
			public void onFinish() {
				srlRefresh.setRefreshing(false);
			}

			@Override
			public void onError(int code, String message) {
				showToast(message);
			}

			@Override
			public void onSuccess(int code, JSONObject response) {
				// Turns the JSONObject back into text and parses it with Gson. A code other than
				// 200 leaves the current list as it is.
				VipListBean vipListBean = new Gson().fromJson(String.valueOf(response), VipListBean.class);
				if (vipListBean.getCode() == 200) {
					List<VipListBean.DataBean> list = vipListBean.getData();
					// setNewData replaces the whole list, so a refresh does not append duplicates.
					vipAdapter.setNewData(list);
				}
			}
		});
		// 请求尊贵信息
		Map<String, String> params = new HashMap<>();
		// The token is sent both as a query parameter and through the call's token argument.
		params.put("token", token);
		ApiClient.getRequest("https://api.lender.example/v3/uc/vip", params, token, new ApiCallback() {
			@Override
			public void onFinish() {
				srlRefresh.setRefreshing(false);
			}

			// Failures are ignored, leaving the cached vip flag and the labels unchanged.
			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onSuccess(int code, JSONObject response) {
				GetVipBean getVipBean = new Gson().fromJson(String.valueOf(response), GetVipBean.class);
				if (getVipBean.getCode() == 200) {
					GetVipBean.DataBean vipBean = getVipBean.getData();
					// Writing both the field and the preference means the next tap and the next
					// visit to this page use the new value.
					vip = vipBean.getVip();
					SpUtils.put("vip", vip);
					tvVipDesc.setText(vipBean.getText());
					tvVipTime.setText(vipBean.getDate());
				}
			}
		});
	}


}
