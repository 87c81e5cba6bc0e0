/*
 * Collects a feedback form of one of four types, lets the user pick up to five images, uploads
 * each image to remote storage and then posts the form with the storage keys it gets back.
 * onCreate binds the views, builds the picker and the image grid, and asks the server for the
 * upload token that uploadImage needs later. A submit tap checks the fields for the current type,
 * clears imageKeys, and either posts at once or starts one upload per selected image. Each
 * successful upload adds its key, and submitWhenAllUploaded posts once the key count equals the
 * selection count. feedbackType is set by the tab handlers and is also sent as the "type" field.
 */
package com.norrolia.battle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.app.App;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.bean.FeedBackBean;
import com.norrolia.battle.customview.FullyGridLayoutManager;
import com.norrolia.battle.util.AppInfo;
import com.norrolia.battle.util.AppLogger;
import com.norrolia.battle.util.DeviceUtil;
import com.norrolia.battle.util.NetworkUtil;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.ToastUtil;
import com.norrolia.battle.ui.adapter.ImagePickerAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.feedback_product)
    TextView feedbackProduct;
    @BindView(R.id.feedback_loan)
    TextView feedbackLoan;
    @BindView(R.id.feedback_withhold)
    TextView feedbackWithhold;
    @BindView(R.id.feedback_audit)
    TextView feedbackAudit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.feedback_name)
    EditText feedbackName;
    @BindView(R.id.feedback_money)
    EditText feedbackMoney;
    @BindView(R.id.feedback_phone)
    EditText feedbackPhone;

    /**
     * Hidden while type 1 is selected and shown for types 2 to 4. This matches the extra required
     * fields those types check on submit.
     */
    @BindView(R.id.feedback_productaudit)
    LinearLayout feedbackProductaudit;
    @BindView(R.id.feedback_text)
    EditText feedbackText;

    private String userToken;
    private String phone;
    private String productName;//产品名字
    private String amount;// 借款金额
    /**
     * Filled in asynchronously by loadUploadToken. Until that reply succeeds it stays null, and
     * uploadImage passes whatever value it holds at that moment.
     */
    private String uploadToken;
    private String channel; // 渠道号
    /**
     * Overwritten by every successful upload completion. It is only logged and then appended to
     * imageKeys.
     */
    private String uploadKey; // 上传后获取的图片key
    /**
     * Cleared at each submit tap. Its size is compared with selectedMedia's size to decide when to
     * post.
     */
    private List<String> imageKeys; // 全部上传完后的key值集合
    private KProgressHUD progressHud;
    private int themeStyle;
    /**
     * Not assigned anywhere in this class, so both keep the default 0 when passed to
     * withAspectRatio.
     */
    private int aspectX, aspectY;
    /**
     * Caps both the picker selection and the adapter's count. submitFeedback builds the img field
     * for at most five keys.
     */
    private int maxSelectNum = 5;
    /**
     * Passed to the picker as the preselection and to the adapter as its data. onActivityResult
     * replaces it with a new list and hands that list to the adapter again, so both keep the same
     * reference.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private ImagePickerAdapter imageAdapter;
    private ImagePickerAdapter.AddPictureListener galleryListener;
    private int mimeType = PictureMimeType.ofImage(); // 选择或预览的资源类型

    /**
     * Doubles as the 1-based position of the selected tab in tabViews, which resetTabColors relies
     * on.
     */
    private int feedbackType = 1;// 1为产品反馈，2为借款问题，3为扣费问题，4为审核问题


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.feedback_apply)
    TextView feedbackApply;

    /**
     * The order must match feedbackType: position i-1 holds the tab for type i.
     */
    private List<TextView> tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must run before initViews, because initViews reads tvName and recycler.
        ButterKnife.bind(this);

        initViews();
        initTabs();
        // Starts the token request early so the token is likely present by the time the user taps
        // submit.
        loadUploadToken();
    }

    private void initTabs() {
        tabViews = new ArrayList<>();
        tabViews.add(feedbackProduct);
        tabViews.add(feedbackLoan);
        tabViews.add(feedbackWithhold);
        tabViews.add(feedbackAudit);
    }

    /**
     * 初始化视图和相关数据
     */
    private void initViews() {
        channel = WalleChannelReader.getChannel(getApplicationContext());
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        tvName.setText("问题反馈");
        userToken = SpUtils.getString("token");
        imageKeys = new ArrayList<>();
        // The lambda reads themeStyle, maxSelectNum and selectedMedia when it runs, not when it is
        // created. This is why setting themeStyle on the lines below still takes effect. Request
        // code 188 must match the case in onActivityResult, and passing selectedMedia preselects
        // earlier picks.
        galleryListener = () -> PictureSelector.create(FeedBackActivity.this)
                .openGallery(mimeType)
                .theme(themeStyle)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(aspectX, aspectY)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(188);
        themeStyle = R.style.picture_default_style;
        progressHud = KProgressHUD.create(FeedBackActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        // Four columns, the same as imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        imageAdapter = new ImagePickerAdapter(FeedBackActivity.this, galleryListener);
        imageAdapter.setMedias(selectedMedia);
        imageAdapter.setMaxCount(maxSelectNum);
        recycler.setAdapter(imageAdapter);
        // position indexes selectedMedia directly. The size guard stops get() from running on an
        // empty selection. pictureToVideo picks the previewer: 1 image, 2 video, 3 audio.
        imageAdapter.setItemClickListener((position, v) -> {
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case 2:
                        // 预览视频
                        PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                        break;
                    case 1:
                        // preview image
                        PictureSelector.create(FeedBackActivity.this).themeStyle(themeStyle).openExternalPreview(position, selectedMedia);
                        break;
                }
            }
        });
        // If write storage permission is granted, the picker's cache directory is deleted. If it
        // is refused, a toast is shown. The raw Observer receives an Object, which onNext casts to
        // Boolean.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(FeedBackActivity.this);
                        } else {
                            Toast.makeText(FeedBackActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object granted) {
                        onPermissionResult((Boolean) granted);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave selectedMedia and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMedias(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Sends the saved login token and keeps data.token from the reply. Errors and malformed JSON
     * are ignored, so uploadToken keeps its previous value, which is null on first load.
     */
    private void loadUploadToken() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", userToken);
        ApiClient.postRequest("https://backend.example/v2/quick/qiniutoken", paramsMap, userToken, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                try {
                    JSONObject object = response.getJSONObject("data");
                    uploadToken = object.getString("token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each tab case returns early when its type is already selected, so re-tapping the current tab
     * does nothing. Otherwise it greys the other tabs, highlights itself and toggles
     * feedbackProductaudit.
     */
    @OnClick({R.id.iv_back, R.id.feedback_product, R.id.feedback_loan, R.id.feedback_withhold, R.id.feedback_audit, R.id.feedback_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.feedback_product:
                if (feedbackType == 1) {
                    return;
                }
                feedbackType = 1;
                resetTabColors(feedbackType);
                feedbackProduct.setTextColor(getResources().getColor(R.color.color_white));
                feedbackProduct.setBackground(getResources().getDrawable(R.drawable.feedback_selector));
                feedbackProductaudit.setVisibility(View.GONE);
                break;
            case R.id.feedback_loan:
                if (feedbackType == 2) {
                    return;
                }
                feedbackType = 2;
                resetTabColors(feedbackType);
                feedbackLoan.setTextColor(getResources().getColor(R.color.color_white));
                feedbackLoan.setBackground(getResources().getDrawable(R.drawable.feedback_selector));
                feedbackProductaudit.setVisibility(View.VISIBLE);
                break;
            case R.id.feedback_withhold:
                if (feedbackType == 3) {
                    return;
                }
                feedbackType = 3;
                resetTabColors(feedbackType);
                feedbackWithhold.setTextColor(getResources().getColor(R.color.color_white));
                feedbackWithhold.setBackground(getResources().getDrawable(R.drawable.feedback_selector));
                feedbackProductaudit.setVisibility(View.VISIBLE);
                break;
            case R.id.feedback_audit:
                if (feedbackType == 4) {
                    return;
                }
                feedbackType = 4;
                resetTabColors(feedbackType);
                feedbackAudit.setTextColor(getResources().getColor(R.color.color_white));
                feedbackAudit.setBackground(getResources().getDrawable(R.drawable.feedback_selector));
                feedbackProductaudit.setVisibility(View.VISIBLE);
                break;
            case R.id.feedback_apply:
                // A network type of 0 is treated as offline: a toast is shown and nothing is
                // uploaded or posted.
                int type = NetworkUtil.getNetworkType(this);
                String question = feedbackText.getText().toString();
                // Stored in fields rather than locals, because submitFeedback reads them later,
                // possibly from an upload callback.
                productName = feedbackName.getText().toString();
                amount = feedbackMoney.getText().toString();
                phone = feedbackPhone.getText().toString();
                // Each tap starts a new round, so keys of an earlier round are not sent again.
                imageKeys.clear();
                if (type == 0) {
                   ToastUtil.show("网络异常");
                } else {
                    // Type 1 needs only the question. Other types check product name, amount,
                    // phone and question in that order, and only the first empty one is reported.
                    if (feedbackType == 1) {
                        if (TextUtils.isEmpty(question)) {
                            Toast.makeText(FeedBackActivity.this, "反馈意见内容不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // An adapter count of exactly 1 goes straight to the post with the
                            // empty key list that was just cleared.
                            if (imageAdapter.getItemCount() == 1) {
                                submitFeedback(imageKeys, question);
                            } else {
                                // The isShowing guard avoids showing the HUD twice when an earlier
                                // round left it up.
                                if (!progressHud.isShowing()) {
                                    progressHud.show();
                                }

                                // All uploads start together. Each completion adds a key, and the
                                // post happens when the key count reaches the image count.
                                for (int i = 0; i < selectedMedia.size(); i++) {
                                    uploadImage(selectedMedia.get(i).getPath(), question);
                                }
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(productName)) {
                            Toast.makeText(FeedBackActivity.this, "请填写产品名称", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(amount)) {
                            Toast.makeText(FeedBackActivity.this, "请填写涉及金额", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(phone)) {
                            Toast.makeText(FeedBackActivity.this, "请填写联系电话", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(question)) {
                            Toast.makeText(FeedBackActivity.this, "反馈意见内容不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (imageAdapter.getItemCount() == 1) {
                                submitFeedback(imageKeys, question);
                            } else {
                                if (!progressHud.isShowing()) {
                                    progressHud.show();
                                }

                                for (int i = 0; i < selectedMedia.size(); i++) {
                                    uploadImage(selectedMedia.get(i).getPath(), question);
                                }
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * index is 1-based. For example, index 3 greys list positions 0, 1 and 3 (product, loan,
     * audit) and leaves position 2 (withhold) for the caller to highlight.
     */
    private void resetTabColors(int index) {
        for (int i = 1; i <= tabViews.size(); i++) {
            if (i != index) {
                tabViews.get(i - 1).setTextColor(getResources().getColor(R.color.color_999));
                tabViews.get(i - 1).setBackground(getResources().getDrawable(R.drawable.feedback_unselector));
            }
        }
    }


    /**
     * Passes null as the key and reads the stored key from the response JSON. A failed upload only
     * dismisses the HUD. Its key never arrives, so the count never reaches the selection size and
     * this round posts nothing. A missing "key" field also adds nothing.
     */
    private void uploadImage(String photoPath, String question) {
        App.getStorageManager().put(photoPath, null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        uploadKey = response.getString("key");
                        AppLogger.error("=====" + uploadKey);
                        imageKeys.add(uploadKey);
                        submitWhenAllUploaded(imageKeys, question);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (progressHud.isShowing()) {
                        progressHud.dismiss();
                    }

                }
            }
        }, null);
    }

    /**
     * Compares collected keys with selected images, so the post fires
     * only on the completion that makes them equal.
     */
    private void submitWhenAllUploaded(List<String> imageKeys, String question) {
        // 所有图片上传完毕后才提交
        if (imageKeys.size() == selectedMedia.size()) {
            // Example: with 3 images selected, the first two completions leave the size at 1 and
            // then 2 and do nothing. The third makes it 3 and posts.
            submitFeedback(imageKeys, question);
        }
    }

    /**
     * Reads productName, amount, phone and feedbackType from fields, so it posts whatever they
     * held when the last submit tap ran.
     */
    private void submitFeedback(List<String> imageKeys, String question) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", userToken);
        paramsMap.put("content", question);
        paramsMap.put("product_name", productName);
        paramsMap.put("amount", amount);
        paramsMap.put("phone", phone);
        paramsMap.put("channel", channel);
        paramsMap.put("version", AppInfo.getVersionName());
        paramsMap.put("model", DeviceUtil.getModel());
        paramsMap.put("type", String.valueOf(feedbackType));
        // 日志中不输出登录token
        Map<String, String> logParams = new HashMap<>(paramsMap);
        logParams.remove("token");
        AppLogger.error("参数" + logParams.toString());
        // 添加图片数据，最多五张
        if (imageKeys.size() == 1) {
            String img = imageKeys.get(0);
            paramsMap.put("img", img);
        }
        else if (imageKeys.size() == 2) {
            paramsMap.put("img", imageKeys.get(0));
            String img = TextUtils.join(",", imageKeys);
            paramsMap.put("img", img);
        }
        else if (imageKeys.size() == 3) {
            paramsMap.put("img", imageKeys.get(0));
            paramsMap.put("img", imageKeys.get(1));
            String img = TextUtils.join(",", imageKeys);
            paramsMap.put("img", img);
        }
        else if (imageKeys.size() == 4) {
            paramsMap.put("img", imageKeys.get(0));
            paramsMap.put("img", imageKeys.get(1));
            paramsMap.put("img", imageKeys.get(2));
            String img = TextUtils.join(",", imageKeys);
            paramsMap.put("img", img);
        }
        else if (imageKeys.size() == 5) {
            paramsMap.put("img", imageKeys.get(0));
            paramsMap.put("img", imageKeys.get(1));
            paramsMap.put("img", imageKeys.get(2));
            paramsMap.put("img", imageKeys.get(3));
            String img = TextUtils.join(",", imageKeys);
            paramsMap.put("img", img);
        }

        // onFinish dismisses the HUD whatever the outcome. Only an error_code of 0 in the reply
        // closes the screen. Any other code leaves the form open with the fields kept.
        ApiClient.postRequest("https://backend.example/v3/personcenter/addfeedback", paramsMap, userToken, new ApiCallback() {
            @Override
            public void onFinish() {
                progressHud.dismiss();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
              showToast(errorMessage);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                FeedBackBean feedBackBean = gson.fromJson(String.valueOf(response), FeedBackBean.class);
                if (feedBackBean.getError_code() == 0) {
                    progressHud.dismiss();
                    finish();

                }
            }
        });
    }
}
