/*
 * Loads the relationship labels and any saved contacts in onCreate, then fills the two
 * relationship pickers from those labels and the name and phone rows from the address book. On
 * save, each chosen label name is turned back into its id before posting. The labels, id maps and
 * token are shared state: the load fills them, and the pickers and the save read them. Every
 * server or network error shows a toast and keeps the screen open.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.RelationBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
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
 * 联系人认证: a family contact and a close contact, each a relationship picked from the server's
 * list and a name and phone picked from the address book. Saving returns RESULT_OK.
 */
public class ContactActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate. The phone fields are declared as TextView, so only
     * getText and setText are relied on.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.et_family_phone)
    TextView etFamilyPhone;
    @BindView(R.id.tv_intimacy_name)
    TextView tvIntimacyName;
    @BindView(R.id.et_intimacy_phone)
    TextView etIntimacyPhone;
    @BindView(R.id.tv_intimacy)
    TextView tvIntimacy;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Request codes of the address book pick for the family and the close contact.
     */
    private final int familyRequestCode = 1;
    /**
     * Compared in onActivityResult to route the picked contact; any other request code is ignored
     * there.
     */
    private final int intimacyRequestCode = 2;

    /**
     * Read once in initData and sent with both requests.
     */
    private String token;
    /**
     * Label names in server order, used as the picker items.
     */
    private ArrayList<String> familyLabels;
    private ArrayList<String> intimacyLabels;
    /**
     * Keyed by display name, as in BasicActivity.
     */
    private Map<String, String> familyIdMap;
    /**
     * Name-to-id lookups used by submitRelationInfo. With duplicate names the later id wins, while
     * the picker still lists both.
     */
    private Map<String, String> intimacyIdMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must come before initData, which writes to tvName.
        ButterKnife.bind(this);
        initData();
        // Returns at once; the labels and saved values arrive later on the main thread.
        loadRelationInfo();
    }

    private void initData() {
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    private void loadRelationInfo() {
        Map<String, String> params = new HashMap<>();
        // ApiClient adds a token field too; this entry replaces it with the same value.
        params.put("token", token);
        ApiClient.postRequest("https://api.service.example/v3/personcenter/relationinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // The JSONObject is turned back into text so Gson can map it onto RelationBean.
                RelationBean relationBean = new Gson().fromJson(String.valueOf(response), RelationBean.class);
                // The body's own code. Any other value leaves the lists and maps null and shows
                // nothing.
                if (relationBean.getCode() == 200) {
                    RelationBean.DataBean data = relationBean.getData();
                    List<RelationBean.DataBean.LabelsBean> family_labels = data.getFamily_labels();
                    List<RelationBean.DataBean.LabelsBean> intimacy_labels = data.getIntimacy_labels();
                    familyLabels = new ArrayList<>();
                    intimacyLabels = new ArrayList<>();
                    familyIdMap = new HashMap<>();
                    intimacyIdMap = new HashMap<>();
                    for (int i = 0; i < family_labels.size(); i++) {
                        familyIdMap.put(family_labels.get(i).getName(), family_labels.get(i).getId());
                        familyLabels.add(family_labels.get(i).getName());
                    }
                    for (int i = 0; i < intimacy_labels.size(); i++) {
                        intimacyIdMap.put(intimacy_labels.get(i).getName(), intimacy_labels.get(i).getId());
                        intimacyLabels.add(intimacy_labels.get(i).getName());
                    }
                    // Saved contacts are shown again; the relationship comes back as its name.
                    RelationBean.DataBean.UserInfoBean user_info = data.getUser_info();
                    if (DataValidator.isNotEmpty(user_info)) {
                        // Relationship rows show the name, not the id, so the save can map them
                        // back through the id maps as long as that name is still in the label
                        // list.
                        tvFamily.setText(user_info.getFamily_relation_str());
                        tvFamilyName.setText(user_info.getFamily_name());
                        etFamilyPhone.setText(user_info.getFamily_phone());
                        tvIntimacy.setText(user_info.getIntimacy_relation_str());
                        tvIntimacyName.setText(user_info.getIntimacy_name());
                        etIntimacyPhone.setText(user_info.getIntimacy_phone());
                    }
                }
            }
        });
    }

    private void submitRelationInfo() {
        String family = tvFamily.getText().toString();
        String familyName = tvFamilyName.getText().toString();
        String familyPhone = etFamilyPhone.getText().toString();
        String intimacy = tvIntimacy.getText().toString();
        String intimacyName = tvIntimacyName.getText().toString();
        String intimacyPhone = etIntimacyPhone.getText().toString();
        // All six must be non-empty, whether typed or picked; a single blank stops the save with a
        // toast.
        if (TextUtils.isEmpty(family) || TextUtils.isEmpty(familyName) || TextUtils.isEmpty(familyPhone)
                || TextUtils.isEmpty(intimacy) || TextUtils.isEmpty(intimacyName) || TextUtils.isEmpty(intimacyPhone)) {
            showToast("请完善信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Looks up the id by the shown name. A name missing from the map gives null, which
        // ApiClient sends as an empty value.
        params.put("family_relation", familyIdMap.get(family));
        params.put("family_name", familyName);
        params.put("family_phone", familyPhone);
        params.put("intimacy_relation", intimacyIdMap.get(intimacy));
        params.put("intimacy_name", intimacyName);
        params.put("intimacy_phone", intimacyPhone);
        ApiClient.postRequest("https://api.service.example/v3/personcenter/updaterelationinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                try {
                    // A body without code, or a failure without error_message, throws
                    // JSONException; that is only printed, and the user sees nothing.
                    if (response.getInt("code") == 200) {
                        // Set before finish so the caller receives it.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(response.getString("error_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a one-column picker over labels; the picked name goes into target.
     */
    private void showRelationPicker(List<String> labels, final TextView target) {
        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker(this, labels);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index is ignored; only the shown name is stored, and the save later maps it
                // back to an id.
                target.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Lets the user choose one phone entry from the address book.
     */
    private void pickContact(int requestCode) {
        // Picking from the phone table returns a URI for one phone row, which the query in
        // onActivityResult reads.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the fields as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The projection fixes the columns: index 0 is the display name and index 1 the number.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        // An empty cursor sets nothing but still reaches close.
        if (cursor.moveToFirst()) {
            String name = cursor.getString(0);
            String phone = cursor.getString(1);
            // A pick overwrites any saved name and phone for that slot; the relationship stays as
            // chosen.
            if (requestCode == familyRequestCode) {
                tvFamilyName.setText(name);
                etFamilyPhone.setText(phone);
            } else if (requestCode == intimacyRequestCode) {
                tvIntimacyName.setText(name);
                etIntimacyPhone.setText(phone);
            }
        }
        cursor.close();
    }

    /**
     * One handler for all six ids. ButterKnife.bind wires them, and a missing id makes the bind
     * fail.
     */
    @OnClick({R.id.tv_btn, R.id.iv_back, R.id.ll_family, R.id.ll_name, R.id.ll_intimacy, R.id.ll_intimacy_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                submitRelationInfo();
                break;
            case R.id.ll_family:
                // familyLabels stays null until relationinfo returns 200.
                showRelationPicker(familyLabels, tvFamily);
                break;
            case R.id.ll_intimacy:
                showRelationPicker(intimacyLabels, tvIntimacy);
                break;
            // The name rows open the address book, and the phone is filled from the same pick.
            case R.id.ll_name:
                pickContact(familyRequestCode);
                break;
            case R.id.ll_intimacy_name:
                pickContact(intimacyRequestCode);
                break;
        }
    }
}
