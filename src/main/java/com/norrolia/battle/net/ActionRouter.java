/*
 * Turns a tapped bottom icon, ad banner or banner product into an analytics report plus a screen
 * launch. Each public open method forwards to the private launch overload for the same bean type.
 * That overload reads url_type and branches: "1" opens a web page, "2" a list, "3" runs the
 * product flow, "4" the VIP screen, "5" to "7" a check screen with a fixed id, and anything else
 * does nothing. In the product flow, a product that carries protocols first shows a consent
 * dialog, and routing waits for its confirm callback; a VIP-only product seen with vip status "0"
 * gets an upgrade prompt instead of navigation. The class keeps no fields, so every call builds
 * its own Intent and dialogs and nothing carries over between taps.
 */
package com.norrolia.battle.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.BankBannerBean;
import com.norrolia.battle.bean.CenterBean;
import com.norrolia.battle.bean.HomeHeadBean;
import com.norrolia.battle.bean.RelievedBean;
import com.norrolia.battle.bean.ScreenBean;
import com.norrolia.battle.bean.ToolBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.ui.activity.BlackDetectionActivity;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.ListActivity;
import com.norrolia.battle.ui.activity.VipActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.util.ActivityLauncher;

import java.util.List;

// Routes a tapped icon or banner to its screen by url_type; VIP-only products show an upgrade prompt to non-VIP users.
public class ActionRouter {

    /**
     * Entry point for icons backed by CenterBean data. It only forwards, so every rule of the
     * matching private overload applies. In particular, product must be non-empty whenever the
     * icon's url_type is "1" or "3", because both paths read its first entry.
     */
    public static void openCenterIcon(CenterBean.DataBean.BottomIconBean bottomIconBean, FragmentActivity activity, List<CenterBean.DataBean.BottomProductBean> product, String token, String vip) {
        launchCenterIcon(bottomIconBean, activity, product, token, vip);
    }

    /**
     * HomeHeadBean version of the same entry point. Overload resolution picks the private method
     * from the bean's nested types, so each of the five icon entries reaches its own launch body
     * and never a shared one.
     */
    public static void openCenterIcon(HomeHeadBean.DataBean.BottomIconBean bottomIconBean, FragmentActivity activity, List<HomeHeadBean.DataBean.BottomProductBean> product, String token, String vip) {
        launchCenterIcon(bottomIconBean, activity, product, token, vip);
    }

    /**
     * RelievedBean version. The vip argument is compared only against the text "0" further down,
     * so any other value, null included, passes the VIP gate as if the user were a member.
     */
    public static void openCenterIcon(RelievedBean.DataBean.BottomIconBean bottomIconBean, FragmentActivity activity, List<RelievedBean.DataBean.BottomProductBean> product, String token, String vip) {
        launchCenterIcon(bottomIconBean, activity, product, token, vip);
    }

    /**
     * ScreenBean version. The activity must be able to host a Dialog, since the private method
     * constructs one from it before it even looks at url_type.
     */
    public static void openCenterIcon(ScreenBean.DataBean.BottomIconBean bottomIconBean, FragmentActivity activity, List<ScreenBean.DataBean.BottomProductBean> product, String token, String vip) {
        launchCenterIcon(bottomIconBean, activity, product, token, vip);
    }

    /**
     * ToolBean version. Like the others it returns nothing, so a caller cannot tell whether a
     * screen was opened, a dialog was shown or the tap was ignored.
     */
    public static void openCenterIcon(ToolBean.DataBean.BottomIconBean bottomIconBean, FragmentActivity activity, List<ToolBean.DataBean.BottomProductBean> product, String token, String vip) {
        launchCenterIcon(bottomIconBean, activity, product, token, vip);
    }

    /**
     * Entry point for ad banners. Unlike the icon entries, it takes the routing fields as separate
     * strings instead of reading them from a bean, and adInfoBean supplies the category id and
     * name that the reports send.
     */
    public static void openAdBanner(String url_type, String id, String name, String url, List<BankBannerBean.DataBean.AdProductBean> products, String token, String vipStatus, Activity activity, BankBannerBean.DataBean.AdInfoBean adInfoBean) {
        launchAdBanner(url_type, id, name, url, products, token, vipStatus, activity, adInfoBean);
    }

    /**
     * Entry point for banner products. index selects the banner in bannerProductBeans whose id and
     * name are reported. products separately supplies the product data for the url_type "3" flow,
     * so the two lists are read independently.
     */
    public static void openBannerProduct(String url_type, String id, String name, String url, List<CenterBean.DataBean.BannerProductBean.ProductListBean> products, String token, String vipStatus, FragmentActivity activity, List<CenterBean.DataBean.BannerProductBean> bannerProductBeans, int index) {
        launchBannerProduct(url_type, id, name, url, products, token, vipStatus, activity, bannerProductBeans, index);
    }

    /**
     * Routes one CenterBean icon. Every category report in this overload sends the fixed id 15
     * with the icon's name instead of parsing the icon's id. The icon id is therefore parsed only
     * as the second argument of a product report. Detail products are gated on VIP status; web
     * products are not.
     */
    private static void launchCenterIcon(CenterBean.DataBean.BottomIconBean bottomIcon, FragmentActivity activity, List<CenterBean.DataBean.BottomProductBean> sessionProducts, String token, String vipStatus) {
        // Filled by whichever branch matches and started once at the bottom. Branches that return
        // early, or hand routing to a dialog callback, never reach that shared launch.
        Intent intent = new Intent();
        String url_type = bottomIcon.getUrl_type();
        String id = bottomIcon.getId();
        String name = bottomIcon.getName();
        String url = bottomIcon.getUrl();
        // Built on every tap whatever the url_type, though only the product branch fills and shows
        // it. It and its window are final so the anonymous click listeners below can capture them.
        final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
        final Window window = mDialog.getWindow();
        // Web link: reports the first session product and the icon, then opens the icon's url.
        // sessionProducts must be non-empty, and both the product id and the icon id must be
        // decimal integers, or get or parseInt throws before any screen opens.
        if ("1".equals(url_type)) {
            ApiClient.uploadProduct(token, Integer.parseInt(sessionProducts.get(0).getProduct_id()), Integer.parseInt(id), sessionProducts.get(0).getPname());
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            // The "name" and "url" extras are the pair that every WebviewActivity route in this
            // class sends: the icon link, the protocol pages and the web products.
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // The consent dialog is constructed even when there are no protocols, but only the
            // protocol path configures and shows it.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<CenterBean.DataBean.BottomProductBean.ProtocolBean> protocols = sessionProducts.get(0).getProtocol();
            String product_type = sessionProducts.get(0).getProduct_type();
            // String.valueOf turns the url into text, so a null url becomes the text "null" and
            // product_url itself is never null.
            String product_url = String.valueOf(sessionProducts.get(0).getProduct_url());
            String product_name = sessionProducts.get(0).getPname();
            String product_id = sessionProducts.get(0).getProduct_id();
            // A null or empty protocol list skips the consent step and routes at once; any other
            // list holds the entry that get(0) on the next line reads.
            if (protocols != null && !protocols.isEmpty()) {
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // One protocol fills only the first name and click handler, and two fill both. For
                // three or more, this code sets only the shared protocol url and no names or click
                // handlers.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Opening a protocol launches its page in WebviewActivity; this
                            // handler does not dismiss the consent dialog itself.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // The second handler reads index 1, which exists because this block runs only
                    // for lists of exactly two.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // The confirm callback runs after the method has returned, so it starts the
                // captured intent itself instead of relying on the shared launch at the end.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Detail products (type "1") are gated. is_vip 1 with vipStatus "0" shows
                        // the upgrade prompt; any other pair opens DetailsActivity, for example
                        // is_vip 1 with "1", or is_vip 0 with "0".
                        if ("1".equals(product_type)) {
                            if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                // The prompt layout is inflated with no parent and set into the
                                // pre-built mDialog. Its close image only dismisses; its button
                                // opens BuyVIPActivity first and then dismisses.
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Gravity and size are applied to the window after the content is
                                // attached, making the prompt full width, as tall as its content
                                // and centered.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // This confirmed detail route reports only the product, not the
                                // category, before passing the product id and the token as extras.
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("id", String.valueOf(product_id));
                                intent.putExtra("token", token);
                                intent.setClass(App.getAppContext(), DetailsActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        } else {
                            // Any product_type other than "1", null included, is treated as a web
                            // product. It opens product_url titled with the product name, with no
                            // VIP check in this overload.
                            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("name", product_name);
                            intent.putExtra("url", product_url);
                            intent.setClass(App.getAppContext(), WebviewActivity.class);
                            ActivityLauncher.startIntent(intent);
                        }
                        // The consent dialog closes after every confirm outcome, including when
                        // the upgrade prompt has just replaced navigation.
                        dialog.dismiss();
                    }
                });
                // Tapping outside closes the consent dialog without routing or reporting anything.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Returning here keeps the shared launch below from starting the still-empty
                // intent; from now on routing happens only if confirm is pressed.
                return;
            } else {
                // No protocols: the same type and VIP rules run immediately, but this path fills
                // the intent and falls through to the shared launch instead of starting it itself.
                if ("1".equals(product_type)) {
                    if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // The upgrade prompt replaces navigation, so the method leaves before the
                        // shared launch.
                        return;
                    } else {
                        // Unlike the confirmed detail route, this one reports both the category
                        // and the product.
                        ApiClient.uploadCategory(token, 15, bottomIcon.getName());
                        ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                        intent.putExtra("id", String.valueOf(product_id));
                        intent.putExtra("token", token);
                        intent.setClass(App.getAppContext(), DetailsActivity.class);
                    }
                } else {
                    // Web product without protocols: reports category and product, then sets up
                    // the web page for the shared launch, again with no VIP check.
                    ApiClient.uploadCategory(token, 15, bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen: reports the category only and sends no extras.
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // The three check routes differ only in a fixed title and id: url_type "5" sends id
            // "1", "6" sends "3" and "7" sends "2", so the id does not follow url_type order.
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, 15, bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Any other url_type, null included, reports nothing and opens nothing. The
            // comparisons call equals on the literals, so null does not throw.
            return;
        }
        // Single launch point for every branch that built an intent without returning.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes one HomeHeadBean icon. Each category report parses the icon's own id, so that id must
     * be a decimal integer on every reporting route. The VIP gate sits on web products; detail
     * products open without it.
     */
    private static void launchCenterIcon(HomeHeadBean.DataBean.BottomIconBean bottomIcon, FragmentActivity activity, List<HomeHeadBean.DataBean.BottomProductBean> sessionProducts, String token, String vipStatus) {
        Intent intent = new Intent();
        String url_type = bottomIcon.getUrl_type();
        String id = bottomIcon.getId();
        String name = bottomIcon.getName();
        String url = bottomIcon.getUrl();
        // Built up front on every call; only the web-product path of the product flow fills and
        // shows it.
        final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
        final Window window = mDialog.getWindow();
        // Web link: reports the first session product and then the icon's category before opening
        // the icon's url; sessionProducts must be non-empty.
        if ("1".equals(url_type)) {
            ApiClient.uploadProduct(token, Integer.parseInt(sessionProducts.get(0).getProduct_id()), Integer.parseInt(id), sessionProducts.get(0).getPname());
            // The icon id is parsed twice in this branch, once as the product report's second
            // argument and once as the category id.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()),bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            // List link: reports the category and passes the icon name and id to ListActivity.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow built from the first session product; the consent dialog decides
            // whether routing happens now or on confirm.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<HomeHeadBean.DataBean.BottomProductBean.ProtocolBean> protocols = sessionProducts.get(0).getProtocol();
            String product_type = sessionProducts.get(0).getProduct_type();
            // A null product url becomes the text "null" through String.valueOf.
            String product_url = String.valueOf(sessionProducts.get(0).getProduct_url());
            String product_name = sessionProducts.get(0).getPname();
            String product_id = sessionProducts.get(0).getProduct_id();
            // Only a non-empty list gets here; get(0) on the next line depends on it.
            if (protocols != null && !protocols.isEmpty()) {
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // One protocol sets only the first name and handler; two set both. Longer lists
                // get only the shared url from this code.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // The protocol page opens in WebviewActivity with the protocol's own
                            // name and url; the consent dialog is not dismissed here.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // Reads index 1, which is in range because this block runs only for two
                    // protocols.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // On confirm, a detail product (type "1") reports category and product and opens
                // DetailsActivity with no VIP check in this overload.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if ("1".equals(product_type)) {
                            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("id", String.valueOf(product_id));
                            intent.putExtra("token", token);
                            intent.setClass(App.getAppContext(), DetailsActivity.class);
                            ActivityLauncher.startIntent(intent);
                        } else {
                            // Only web products are gated here: is_vip 1 with vipStatus "0" shows
                            // the upgrade prompt. For example, is_vip 1 with vipStatus "2" passes
                            // and opens the web page.
                            if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // The prompt window is centered, full width and as tall as its
                                // content.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // An ungated web product reports category and product, then starts
                                // the page from inside the callback.
                                ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("name", product_name);
                                intent.putExtra("url", product_url);
                                intent.setClass(App.getAppContext(), WebviewActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        }
                        // Closes the consent dialog whatever the outcome above.
                        dialog.dismiss();
                    }
                });
                // An outside tap dismisses the consent dialog and skips routing entirely.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Leaves before the shared launch, since the confirm callback now owns navigation.
                return;
            } else {
                // No protocols: detail products go straight to DetailsActivity after both reports,
                // with no VIP check.
                if ("1".equals(product_type)) {
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("id", String.valueOf(product_id));
                    intent.putExtra("token", token);
                    intent.setClass(App.getAppContext(), DetailsActivity.class);
                } else {
                    // Web products hit the gate first; only a blocked tap returns, and every other
                    // tap falls through to the reports below.
                    if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // The prompt replaces navigation, so nothing else is reported or launched.
                        return;
                    }
                    // Reached only when the gate did not trigger; reports both and prepares the
                    // web page for the shared launch.
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen: reports the icon's category and opens VipActivity without extras.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Check screens: "5" sends id "1", "6" sends "3" and "7" sends "2", each with its own
            // fixed title.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()),bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Unknown or null url_type ends the call with no report and no launch.
            return;
        }
        // Starts the intent prepared by the branch above.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes one RelievedBean icon. It gates detail products and lets web products through, and
     * each category report parses the icon's own id. Here the confirmed detail route reports the
     * category as well as the product.
     */
    private static void launchCenterIcon(RelievedBean.DataBean.BottomIconBean bottomIcon, FragmentActivity activity, List<RelievedBean.DataBean.BottomProductBean> sessionProducts, String token, String vipStatus) {
        Intent intent = new Intent();
        String url_type = bottomIcon.getUrl_type();
        String id = bottomIcon.getId();
        String name = bottomIcon.getName();
        String url = bottomIcon.getUrl();
        // Created for every tap but only used by the product flow's upgrade prompt.
        final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
        final Window window = mDialog.getWindow();
        // Web link: both reports, then the icon's url; needs a non-empty sessionProducts and a
        // numeric icon id.
        if ("1".equals(url_type)) {
            ApiClient.uploadProduct(token, Integer.parseInt(sessionProducts.get(0).getProduct_id()), Integer.parseInt(id), sessionProducts.get(0).getPname());
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            // List link: category report only, then ListActivity with the icon's name and id.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow: consent first when protocols exist, otherwise immediate routing; all
            // product data comes from sessionProducts' first entry.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<RelievedBean.DataBean.BottomProductBean.ProtocolBean> protocols = sessionProducts.get(0).getProtocol();
            String product_type = sessionProducts.get(0).getProduct_type();
            // String.valueOf gives the text "null" for a missing url, so product_url is never
            // null.
            String product_url = String.valueOf(sessionProducts.get(0).getProduct_url());
            String product_name = sessionProducts.get(0).getPname();
            String product_id = sessionProducts.get(0).getProduct_id();
            // A null or empty list routes immediately.
            if (protocols != null && !protocols.isEmpty()) {
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // Exactly one or two protocols get names and click handlers; longer lists get only
                // the shared url.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Shows the first protocol's page; the consent dialog is left open by
                            // this handler.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // Second protocol handler; index 1 is safe because the list has exactly two
                    // entries here.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // Runs after the method has returned, so each route inside starts the captured
                // intent itself.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if ("1".equals(product_type)) {
                            // Gate for detail products: is_vip 1 together with vipStatus "0" shows
                            // the prompt. Any other combination reports both and opens
                            // DetailsActivity.
                            if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Sizes and centers the prompt window after its content is set.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // Confirmed detail route: category and product are both reported,
                                // then the product id and token go to DetailsActivity.
                                ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("id", String.valueOf(product_id));
                                intent.putExtra("token", token);
                                intent.setClass(App.getAppContext(), DetailsActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        } else {
                            // Web products skip the VIP check and open product_url with the
                            // product name as title.
                            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("name", product_name);
                            intent.putExtra("url", product_url);
                            intent.setClass(App.getAppContext(), WebviewActivity.class);
                            ActivityLauncher.startIntent(intent);
                        }
                        // The consent dialog is closed after each confirm outcome.
                        dialog.dismiss();
                    }
                });
                // An outside tap closes the consent dialog and nothing is routed.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Prevents the shared launch from firing with an empty intent while the dialog is
                // pending.
                return;
            } else {
                // No protocols: routing is decided now and, unless the prompt appears, finishes
                // through the shared launch.
                if ("1".equals(product_type)) {
                    if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // A blocked detail product shows the prompt and returns, so no report is
                        // sent.
                        return;
                    } else {
                        // An allowed detail product reports category and product and prepares
                        // DetailsActivity.
                        ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                        ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                        intent.putExtra("id", String.valueOf(product_id));
                        intent.putExtra("token", token);
                        intent.setClass(App.getAppContext(), DetailsActivity.class);
                    }
                } else {
                    // Web product without protocols: both reports, then the web page, with no
                    // gate.
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen after a category report; no extras are sent.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Check screens carry fixed ids: "5" maps to "1", "6" to "3" and "7" to "2".
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Unrecognised url_type: no report, no launch.
            return;
        }
        // Launches whatever the chosen branch prepared.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes one ScreenBean icon with web products gated on VIP status and detail products not.
     * Here the confirmed detail route reports only the product, while the immediate detail route
     * reports both the category and the product.
     */
    private static void launchCenterIcon(ScreenBean.DataBean.BottomIconBean bottomIcon, FragmentActivity activity, List<ScreenBean.DataBean.BottomProductBean> sessionProducts, String token, String vipStatus) {
        Intent intent = new Intent();
        String url_type = bottomIcon.getUrl_type();
        String id = bottomIcon.getId();
        String name = bottomIcon.getName();
        String url = bottomIcon.getUrl();
        // Built for every tap; only the web-product gate inside the product flow uses it.
        final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
        final Window window = mDialog.getWindow();
        // Web link: reports the first session product and the icon's category; both ids must parse
        // as integers.
        if ("1".equals(url_type)) {
            ApiClient.uploadProduct(token, Integer.parseInt(sessionProducts.get(0).getProduct_id()), Integer.parseInt(id), sessionProducts.get(0).getPname());
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            // List link: reports the category and hands the icon id to ListActivity as text.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow driven by the first session product; sessionProducts must be non-empty.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<ScreenBean.DataBean.BottomProductBean.ProtocolBean> protocols = sessionProducts.get(0).getProtocol();
            String product_type = sessionProducts.get(0).getProduct_type();
            // A null url becomes the text "null" here.
            String product_url = String.valueOf(sessionProducts.get(0).getProduct_url());
            String product_name = sessionProducts.get(0).getPname();
            String product_id = sessionProducts.get(0).getProduct_id();
            // The consent dialog appears only for a non-null, non-empty protocol list. Otherwise
            // the routing below runs straight away without waiting for input.
            if (protocols != null && !protocols.isEmpty()) {
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // One protocol yields one name and handler and two yield two. For longer lists
                // this code sets only the shared url.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Opens the first protocol's page without this handler closing the
                            // consent dialog.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                    // Index 1 is valid because this handler is registered only for a two-entry
                    // list.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // Confirm routes the product after the method has already returned, starting the
                // captured intent from inside the callback.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A detail product opens DetailsActivity on confirm with no VIP check;
                        // only the product is reported on this route.
                        if ("1".equals(product_type)) {
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("id", String.valueOf(product_id));
                            intent.putExtra("token", token);
                            intent.setClass(App.getAppContext(), DetailsActivity.class);
                            ActivityLauncher.startIntent(intent);
                        } else {
                            // Web products are gated: is_vip 1 with vipStatus "0" shows the prompt
                            // instead of the page.
                            if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Centers the prompt and makes it full width and as tall as its
                                // content.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // An allowed web product reports category and product, then opens
                                // product_url.
                                ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("name", product_name);
                                intent.putExtra("url", product_url);
                                intent.setClass(App.getAppContext(), WebviewActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        }
                        // The consent dialog closes after any confirm outcome.
                        dialog.dismiss();
                    }
                });
                // Tapping outside closes the consent dialog with no routing.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Keeps the empty intent from reaching the shared launch.
                return;
            } else {
                // No protocols: a detail product reports both and goes to DetailsActivity ungated.
                if ("1".equals(product_type)) {
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("id", String.valueOf(product_id));
                    intent.putExtra("token", token);
                    intent.setClass(App.getAppContext(), DetailsActivity.class);
                } else {
                    // A web product is checked against the gate first; if the check passes,
                    // execution falls through to the reports below.
                    if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // A blocked web product ends here with only the prompt on screen.
                        return;
                    }
                    // Prepares the web page after both reports, for the shared launch below.
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen after a category report.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Fixed check ids: "5" gives "1", "6" gives "3", "7" gives "2".
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Other url_types are ignored entirely.
            return;
        }
        // Starts the intent the matching branch prepared.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes one ToolBean icon. Detail products are gated on VIP status, web products open without
     * a check, and every category report parses the icon's own id.
     */
    private static void launchCenterIcon(ToolBean.DataBean.BottomIconBean bottomIcon, FragmentActivity activity, List<ToolBean.DataBean.BottomProductBean> sessionProducts, String token, String vipStatus) {
        Intent intent = new Intent();
        String url_type = bottomIcon.getUrl_type();
        String id = bottomIcon.getId();
        String name = bottomIcon.getName();
        String url = bottomIcon.getUrl();
        // Created on every call; only the detail-product gate shows it.
        final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
        final Window window = mDialog.getWindow();
        // Web link: product and category reports, then the icon's url; sessionProducts must hold
        // at least one entry.
        if ("1".equals(url_type)) {
            ApiClient.uploadProduct(token, Integer.parseInt(sessionProducts.get(0).getProduct_id()), Integer.parseInt(id), sessionProducts.get(0).getPname());
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            // List link: category report, then ListActivity with the icon name and the id as text.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow built from sessionProducts' first entry; consent comes first when
            // protocols exist.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<ToolBean.DataBean.BottomProductBean.ProtocolBean> protocols = sessionProducts.get(0).getProtocol();
            String product_type = sessionProducts.get(0).getProduct_type();
            // String.valueOf makes a null url the text "null".
            String product_url = String.valueOf(sessionProducts.get(0).getProduct_url());
            String product_name = sessionProducts.get(0).getPname();
            String product_id = sessionProducts.get(0).getProduct_id();
            // Only a non-null, non-empty protocol list brings up the consent dialog; any other
            // value lets the routing below run immediately.
            if (protocols != null && !protocols.isEmpty()) {
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // Names and click handlers are wired for one or two protocols only; longer lists
                // get just the shared url.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Opens the first protocol's page; the consent dialog stays as it is.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // Uses index 1, which exists because this branch handles exactly two
                    // protocols.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // Confirm fires after the method has returned, so navigation starts from inside
                // the callback.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if ("1".equals(product_type)) {
                            // Detail gate: is_vip 1 with vipStatus "0" shows the upgrade prompt.
                            // For example, is_vip 0 with vipStatus "0" passes and opens
                            // DetailsActivity.
                            if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Full width, content height and centered placement for the
                                // prompt.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // Allowed detail product: both reports, then DetailsActivity with
                                // id and token.
                                ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("id", String.valueOf(product_id));
                                intent.putExtra("token", token);
                                intent.setClass(App.getAppContext(), DetailsActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        } else {
                            // Web products open product_url after both reports, with no gate.
                            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("name", product_name);
                            intent.putExtra("url", product_url);
                            intent.setClass(App.getAppContext(), WebviewActivity.class);
                            ActivityLauncher.startIntent(intent);
                        }
                        // The consent dialog is dismissed after every confirm outcome.
                        dialog.dismiss();
                    }
                });
                // Outside taps close the consent dialog without routing.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Returns so that only the confirm callback can navigate.
                return;
            } else {
                // No protocols: the detail gate runs first; a passing tap falls through to the
                // reports below.
                if ("1".equals(product_type)) {
                    if (sessionProducts.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // The prompt replaces navigation and ends the call.
                        return;
                    }
                    // Reached when the gate passes: both reports, then DetailsActivity prepared
                    // for the shared launch.
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("id", String.valueOf(product_id));
                    intent.putExtra("token", token);
                    intent.setClass(App.getAppContext(), DetailsActivity.class);
                } else {
                    // Web product without protocols: both reports and the web page, ungated.
                    ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen after a category report, with no extras.
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Check screens: "5" sends id "1", "6" sends "3", "7" sends "2".
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bottomIcon.getId()), bottomIcon.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Any other url_type returns with nothing done.
            return;
        }
        // Launches the intent built above.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes an ad banner tap. The category report always sends adInfoBean's id and name, passed
     * on without parsing. Detail products are gated on VIP status; web products are not.
     */
    private static void launchAdBanner(String url_type, String id, String name, String url, List<BankBannerBean.DataBean.AdProductBean> products, String token, String vipStatus, Activity activity, BankBannerBean.DataBean.AdInfoBean adInfoBean) {
        Intent intent = new Intent();
        if ("1".equals(url_type)) {
            // The product id is turned into text and then parsed, so its text form must be a
            // decimal integer. products must be non-empty, and the banner id must be numeric too.
            ApiClient.uploadProduct(token, Integer.parseInt(String.valueOf(products.get(0).getProduct_id())), Integer.parseInt(id), products.get(0).getPname());
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        } else if ("2".equals(url_type)) {
            // List link: category report, then ListActivity with the banner name and id.
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow read from products' first entry.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<BankBannerBean.DataBean.AdProductBean.ProtocolBean> protocols = products.get(0).getProtocol();
            // product_type and product_id go through String.valueOf, so the "1" comparison and the
            // later parseInt both see each value's text form.
            String product_type = String.valueOf(products.get(0).getProduct_type());
            String product_url = String.valueOf(products.get(0).getProduct_url());
            String product_name = products.get(0).getPname();
            String product_id = String.valueOf(products.get(0).getProduct_id());
            // Here the upgrade dialog is created only inside the product branch, so the other
            // url_types build no dialog.
            final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
            final Window window = mDialog.getWindow();
            // A null or empty protocol list routes at once; any other list has the entry get(0)
            // below reads.
            if (protocols != null && !protocols.isEmpty()) {
                // Consent dialog path; routing is deferred to confirm.
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // One or two protocols get names and click handlers; longer lists get only the
                // shared url.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Opens the first protocol's page; this handler leaves the consent
                            // dialog open.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // Index 1 is in range because this branch covers exactly two protocols.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // Runs after the method has returned, so it starts the captured intent itself.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if ("1".equals(product_type)) {
                            // Detail gate: is_vip 1 with vipStatus "0" shows the prompt; other
                            // pairs open DetailsActivity.
                            if (products.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Centers the prompt at full width and content height.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // This confirmed detail route reports only the product before
                                // opening DetailsActivity.
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("id", String.valueOf(product_id));
                                intent.putExtra("token", token);
                                intent.setClass(App.getAppContext(), DetailsActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        } else {
                            // Web products report category and product and open product_url
                            // without a VIP check.
                            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
                            ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                            intent.putExtra("name", product_name);
                            intent.putExtra("url", product_url);
                            intent.setClass(App.getAppContext(), WebviewActivity.class);
                            ActivityLauncher.startIntent(intent);
                        }
                        // Closes the consent dialog after any outcome.
                        dialog.dismiss();
                    }
                });
                // An outside tap dismisses the consent dialog without routing.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Stops the empty intent from reaching the shared launch.
                return;
            } else {
                // No protocols: the detail gate runs immediately.
                if ("1".equals(product_type)) {
                    if (products.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // A blocked detail product only shows the prompt.
                        return;
                    } else {
                        // An allowed detail product reports both the category and the product,
                        // unlike the confirmed route.
                        ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
                        ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                        intent.putExtra("id", String.valueOf(product_id));
                        intent.putExtra("token", token);
                        intent.setClass(App.getAppContext(), DetailsActivity.class);
                    }
                } else {
                    // Web product without protocols: both reports, then the page, ungated.
                    ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
                    ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                    intent.putExtra("name", product_name);
                    intent.putExtra("url", product_url);
                    intent.setClass(App.getAppContext(), WebviewActivity.class);
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen after the banner's category report.
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Fixed check ids: "5" gives "1", "6" gives "3", "7" gives "2".
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, adInfoBean.getId(), adInfoBean.getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Unknown url_type: no report and no launch.
            return;
        }
        // Starts the intent prepared above.
        ActivityLauncher.startIntent(intent);
    }

    /**
     * Routes a banner product tap. Category reports use the banner at index in bannerProductBeans,
     * so index must be in range on every route that reports. Product data for the type-3 flow
     * comes from the first entry of products. Web routes here also need a non-empty url before
     * anything is reported or launched.
     */
    private static void launchBannerProduct(String url_type, String id, String name, String url, List<CenterBean.DataBean.BannerProductBean.ProductListBean> products, String token, String vipStatus, FragmentActivity activity, List<CenterBean.DataBean.BannerProductBean> bannerProductBeans, int index) {
        Intent intent = new Intent();
        if ("1".equals(url_type)) {
            // Web link: a null or empty url returns at once with nothing reported. For example,
            // url "" ends the call here even though url_type is "1".
            if (!TextUtils.isEmpty(url)) {
                // Reports the banner's own product id and name, not a session product's, together
                // with the banner's category.
                ApiClient.uploadProduct(token, Integer.parseInt(bannerProductBeans.get(index).getProduct_id()), Integer.parseInt(id), bannerProductBeans.get(index).getProduct_name());
                ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                intent.setClass(App.getAppContext(), WebviewActivity.class);
            } else {
                return;
            }
        } else if ("2".equals(url_type)) {
            // List link: reports the indexed banner's category, then opens ListActivity with the
            // name and id.
            ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
            intent.putExtra("name", name);
            intent.putExtra("id", String.valueOf(id));
            intent.setClass(App.getAppContext(), ListActivity.class);
        } else if ("3".equals(url_type)) {
            // Product flow: reads the first entry of products, which must be non-empty.
            ProtocolDialog dialog = new ProtocolDialog(activity);
            List<CenterBean.DataBean.BannerProductBean.ProductListBean.ProtocolBean> protocols = products.get(0).getProtocol();
            String product_type = products.get(0).getProduct_type();
            // A missing product url stays null, so the isEmpty checks below stop it as well.
            String product_url = products.get(0).getProduct_url() == null ? null : String.valueOf(products.get(0).getProduct_url());
            String product_name = products.get(0).getPname();
            String product_id = products.get(0).getProduct_id();
            // The upgrade dialog exists only inside this branch.
            final Dialog mDialog = new Dialog(activity, R.style.Dialog_Msg);
            final Window window = mDialog.getWindow();
            // A null or empty protocol list routes immediately.
            if (protocols != null && !protocols.isEmpty()) {
                // Consent path; navigation waits for confirm.
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // Names and handlers are set for one or two protocols; longer lists receive only
                // the shared url.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            // Opens the first protocol's page; this handler does not close the
                            // consent dialog.
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(0).getName());
                            intent1.putExtra("url", protocols.get(0).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });

                    // Index 1 exists because the list has exactly two protocols here.
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent1 = new Intent(App.getAppContext(), WebviewActivity.class);
                            intent1.putExtra("name", protocols.get(1).getName());
                            intent1.putExtra("url", protocols.get(1).getUrl());
                            ActivityLauncher.startIntent(intent1);
                        }
                    });
                }

                // Runs after the method has returned, so each route starts the captured intent
                // itself.
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if ("1".equals(product_type)) {
                            // Detail gate: is_vip 1 with vipStatus "0" shows the prompt; otherwise
                            // the details screen opens.
                            if (products.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                                View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                                mDialog.setContentView(view);
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                ImageView iv_btn = view.findViewById(R.id.iv_btn);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });
                                iv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityLauncher.startActivity(BuyVIPActivity.class);
                                        mDialog.dismiss();
                                    }
                                });
                                // Centers the prompt at full width and content height.
                                window.setGravity(Gravity.CENTER);
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mDialog.show();
                            } else {
                                // Allowed detail product: reports the banner's category and the
                                // product, then opens DetailsActivity with id and token.
                                ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("id", String.valueOf(product_id));
                                intent.putExtra("token", token);
                                intent.setClass(App.getAppContext(), DetailsActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        } else {
                            // A web product with a null or empty url does nothing on confirm
                            // except close the consent dialog; nothing is reported.
                            if (!TextUtils.isEmpty(product_url)) {
                                ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
                                ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                                intent.putExtra("name", product_name);
                                intent.putExtra("url", product_url);
                                intent.setClass(App.getAppContext(), WebviewActivity.class);
                                ActivityLauncher.startIntent(intent);
                            }
                        }
                        dialog.dismiss();
                    }
                });
                // Tapping outside closes the consent dialog with no routing.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Leaves so that only confirm can start navigation.
                return;
            } else {
                // No protocols: the detail gate runs immediately.
                if ("1".equals(product_type)) {
                    if (products.get(0).getIs_vip() == 1 && "0".equals(vipStatus)) {
                        View view = View.inflate(activity, R.layout.item_vip_dialog, null);
                        mDialog.setContentView(view);
                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        ImageView iv_btn = view.findViewById(R.id.iv_btn);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        iv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityLauncher.startActivity(BuyVIPActivity.class);
                                mDialog.dismiss();
                            }
                        });
                        window.setGravity(Gravity.CENTER);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // A blocked detail product shows only the prompt.
                        return;
                    } else {
                        // An allowed detail product reports both and prepares DetailsActivity for
                        // the shared launch.
                        ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
                        ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                        intent.putExtra("id", String.valueOf(product_id));
                        intent.putExtra("token", token);
                        intent.setClass(App.getAppContext(), DetailsActivity.class);
                    }
                } else {
                    // Web product without protocols: opened only when product_url has text; a null
                    // or empty url returns silently.
                    if (!TextUtils.isEmpty(product_url)) {
                        ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
                        ApiClient.uploadProduct(token, Integer.parseInt(product_id), Integer.parseInt(id), product_name);
                        intent.putExtra("name", product_name);
                        intent.putExtra("url", product_url);
                        intent.setClass(App.getAppContext(), WebviewActivity.class);
                    } else {
                        return;
                    }
                }
            }
        } else if ("4".equals(url_type)) {
            // VIP screen after the banner's category report.
            ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
            intent.setClass(App.getAppContext(), VipActivity.class);
        } else if ("5".equals(url_type)) {
            // Fixed check ids: "5" gives "1", "6" gives "3", "7" gives "2".
            ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "黑名单检测");
            intent.putExtra("id", "1");
        } else if ("6".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "运营商检测");
            intent.putExtra("id", "3");
        } else if ("7".equals(url_type)) {
            ApiClient.uploadCategory(token, Integer.parseInt(bannerProductBeans.get(index).getId()), bannerProductBeans.get(index).getName());
            intent.setClass(App.getAppContext(), BlackDetectionActivity.class);
            intent.putExtra("name", "联系人检测");
            intent.putExtra("id", "2");
        } else {
            // Unknown url_type ends the call without touching either list.
            return;
        }
        // Starts the intent the matching branch prepared.
        ActivityLauncher.startIntent(intent);
    }
}
