/*
 * Exercises the basic, work, credit, property and social profile forms against the stub server.
 * Each save test fills a form through choose and type, taps tv_btn and waits for the activity to
 * finish. It then starts a fresh instance and waits for the stored values to come back. The
 * refusal tests follow the submit button's clickability as fields change, since that is how these
 * forms show whether a save is allowed. The waiting tests check that picker rows do nothing while
 * their label lists have not arrived, either because the server is held or because requests cannot
 * reach it.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.view.View;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: basic, work, credit, property and email/QQ/WeChat information, each opened from the
 * checklist (settings → 认证中心), filled through its pickers, saved, and shown again.
 */
public class ProfileFormsTest extends StubServerTestBase {

    @Test
    public void basicInfoIsSavedAndShownAgain() throws Exception {
        signIn("13900200001");
        // Reaching the form through next(openChecklist(), ...) also proves that the checklist row
        // opens it.
        BasicActivity basic = next(openChecklist(), R.id.ll_basic, BasicActivity.class);
        assertEquals("基本信息", text(basic, R.id.tv_name));
        // One value picks from a single list; three values pick province, city and county in turn.
        choose(basic, R.id.ll_marital, "已婚");
        choose(basic, R.id.ll_education, "本科");
        choose(basic, R.id.ll_address, "广东省", "深圳市", "南山区");
        type(basic, R.id.et_address, "科技园路8号");
        click(basic.findViewById(R.id.tv_btn));
        // Finishing is the sign of a successful save, because a refused save leaves the activity
        // open.
        waitFor(basic::isFinishing);

        // This is a new instance, so whatever it shows can only have come from what the server
        // stored.
        BasicActivity again = start(BasicActivity.class, new Intent());
        // Marital status is the signal that the stored values have been loaded; the remaining
        // fields are read without waiting.
        waitFor(() -> "已婚".equals(text(again, R.id.tv_marital)));
        assertEquals("本科", text(again, R.id.tv_education));
        assertEquals("广东省-深圳市-南山区", text(again, R.id.tv_address));
        assertEquals("科技园路8号", text(again, R.id.et_address));
        // A complete form that has been reloaded can be submitted straight away.
        assertTrue(again.findViewById(R.id.tv_btn).isClickable());
    }

    @Test
    public void basicInfoRefusesUnpickedChoicesAndAShortAddress() throws Exception {
        signIn("13900200002");
        BasicActivity basic = start(BasicActivity.class, new Intent());
        View submit = basic.findViewById(R.id.tv_btn);
        type(basic, R.id.et_address, "科技园路8号");
        // Address text alone is not enough, because marital status, education and region must all
        // be picked.
        assertFalse(submit.isClickable());
        choose(basic, R.id.ll_marital, "未婚");
        choose(basic, R.id.ll_education, "大专");
        assertFalse(submit.isClickable());
        choose(basic, R.id.ll_address, "北京市", "北京市", "东城区");
        assertTrue(submit.isClickable());
        // The detail address has a length floor: two characters are refused and three are
        // accepted.
        type(basic, R.id.et_address, "东城");
        assertFalse(submit.isClickable());
        type(basic, R.id.et_address, "东城区");
        assertTrue(submit.isClickable());
    }

    @Test
    public void basicInfoTakesACityWithoutCounties() throws Exception {
        signIn("13904000003");
        BasicActivity basic = start(BasicActivity.class, new Intent());
        choose(basic, R.id.ll_marital, "未婚");
        choose(basic, R.id.ll_education, "大专");
        // Only two levels are given, because this city offers no county list, and the picker
        // accepts it without one.
        choose(basic, R.id.ll_address, "广东省", "东莞市");
        type(basic, R.id.et_address, "南城路2号");
        // The missing county still leaves its trailing separator in the label.
        assertEquals("广东省-东莞市-", text(basic, R.id.tv_address));
        click(basic.findViewById(R.id.tv_btn));
        // An address without a county still saves.
        waitFor(basic::isFinishing);
    }

    @Test
    public void pickersWaitForTheirLabels() throws Exception {
        signIn("13904000004");
        // While the test holds the server, it answers nothing.
        synchronized (server) {
            // Built inside the lock, so the label requests are sent but not answered before the
            // taps below.
            BasicActivity basic = Robolectric.buildActivity(BasicActivity.class, new Intent()).setup().get();
            click(basic.findViewById(R.id.ll_marital));
            click(basic.findViewById(R.id.ll_education));
            CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, new Intent()).setup().get();
            click(credit.findViewById(R.id.ll_credit_case));
        }
        // No picker opened, so the pickers stay shut until their label lists exist.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void workInfoIsSavedAndShownAgain() throws Exception {
        signIn("13900200003");
        WorkActivity work = next(openChecklist(), R.id.ll_work, WorkActivity.class);
        choose(work, R.id.ll_profession, "上班族");
        choose(work, R.id.ll_security, "有社保");
        choose(work, R.id.ll_reserved, "无公积金");
        type(work, R.id.et_companyName, "星河科技");
        choose(work, R.id.ll_workCity, "浙江省", "杭州市", "西湖区");
        // For 上班族 the monthly income row applies, and it must be picked.
        choose(work, R.id.ll_monthMoney, "8000以上");
        choose(work, R.id.ll_incom, "银行代发");
        choose(work, R.id.ll_age, "3年以上");
        click(work.findViewById(R.id.tv_btn));
        waitFor(work::isFinishing);

        WorkActivity again = start(WorkActivity.class, new Intent());
        waitFor(() -> "上班族".equals(text(again, R.id.tv_profession)));
        assertEquals("星河科技", text(again, R.id.et_companyName));
        assertEquals("浙江省-杭州市-西湖区", text(again, R.id.tv_workCity));
        assertEquals("8000以上", text(again, R.id.tv_monthMoney));
        assertEquals("银行代发", text(again, R.id.tv_income));
        assertEquals("3年以上", text(again, R.id.tv_age));
        assertEquals("无公积金", text(again, R.id.tv_reserved));
        // The water row stays hidden for this profession even after a reload.
        assertEquals(View.GONE, again.findViewById(R.id.ll_water).getVisibility());
        assertTrue(again.findViewById(R.id.tv_btn).isClickable());
    }

    @Test
    public void workInfoRowsAndRefusalFollowTheProfession() throws Exception {
        String token = signIn("13900200004");
        WorkActivity work = start(WorkActivity.class, new Intent());
        View submit = work.findViewById(R.id.tv_btn);
        // 自由职业者 hides the company name and shows monthly income.
        choose(work, R.id.ll_profession, "自由职业者");
        assertEquals(View.GONE, work.findViewById(R.id.ll_companyName).getVisibility());
        assertEquals(View.VISIBLE, work.findViewById(R.id.ll_monthMoney).getVisibility());
        choose(work, R.id.ll_security, "无社保");
        choose(work, R.id.ll_reserved, "无公积金");
        choose(work, R.id.ll_workCity, "北京市", "北京市", "朝阳区");
        // Monthly income is still unpicked, so the form is refused.
        assertFalse(submit.isClickable());
        choose(work, R.id.ll_monthMoney, "3000以下");
        assertTrue(submit.isClickable());

        // Switching to 企业法人 swaps rows: company name and water appear and monthly income hides.
        // The new rows are then required, so water, time and age are picked below.
        choose(work, R.id.ll_profession, "企业法人");
        assertEquals(View.VISIBLE, work.findViewById(R.id.ll_companyName).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.ll_monthMoney).getVisibility());
        assertEquals(View.VISIBLE, work.findViewById(R.id.ll_water).getVisibility());
        choose(work, R.id.ll_water, "10万以上");
        choose(work, R.id.ll_time, "1年以上");
        choose(work, R.id.ll_age, "1-3年");
        // A one-character company name is refused and a two-character one is accepted.
        type(work, R.id.et_companyName, "星");
        assertFalse(submit.isClickable());
        type(work, R.id.et_companyName, "星河");
        assertTrue(submit.isClickable());
        // the work city goes out as region ids, as for every other profession
        click(submit);
        waitFor(work::isFinishing);
        // Reads back what the server stored by posting the token. The province and county ids come
        // from the region picked while the profession was 自由职业者, so the choice survived the
        // switch.
        JSONObject saved = post("/v3/personcenter/workinfo", "token=" + token).getJSONObject("data").getJSONObject("user_info");
        assertEquals("110000", saved.getString("work_province"));
        assertEquals("110105", saved.getString("work_county"));
    }

    @Test
    public void creditInfoIsSavedAndShownAgain() throws Exception {
        signIn("13900200005");
        CreditActivity credit = next(openChecklist(), R.id.ll_credit, CreditActivity.class);
        // Each 有 needs its amount typed into the matching field.
        choose(credit, R.id.ll_sesame_credit, "有");
        type(credit, R.id.et_sesame, "720");
        choose(credit, R.id.ll_particle, "无");
        choose(credit, R.id.ll_credit_limit, "有");
        type(credit, R.id.et_credit_limit, "20000");
        choose(credit, R.id.ll_credit_case, "少量逾期");
        click(credit.findViewById(R.id.tv_btn));
        waitFor(credit::isFinishing);

        CreditActivity again = start(CreditActivity.class, new Intent());
        waitFor(() -> "少量逾期".equals(text(again, R.id.tv_credit_case)));
        assertEquals("有", text(again, R.id.tv_sesame_credit));
        assertEquals("720", text(again, R.id.et_sesame));
        assertEquals("无", text(again, R.id.tv_particle));
        // With 无 the particle amount row is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.ll_particle_input).getVisibility());
        assertEquals("20000", text(again, R.id.et_credit_limit));
    }

    @Test
    public void creditInfoNeedsAnAmountForEveryYes() throws Exception {
        signIn("13900200006");
        CreditActivity credit = start(CreditActivity.class, new Intent());
        View submit = credit.findViewById(R.id.tv_btn);
        // Sesame is 有, particle is 无 and the credit limit is not yet chosen.
        choose(credit, R.id.ll_credit_case, "信用良好");
        choose(credit, R.id.ll_sesame_credit, "有");
        choose(credit, R.id.ll_particle, "无");
        assertFalse(submit.isClickable());
        // Still refused, because sesame is 有 and its score field is empty.
        choose(credit, R.id.ll_credit_limit, "无");
        assertFalse(submit.isClickable());
        // Whitespace counts as empty.
        type(credit, R.id.et_sesame, "  ");
        assertFalse(submit.isClickable());
        type(credit, R.id.et_sesame, "650");
        assertTrue(submit.isClickable());
        // Turning particle to 有 requires its own amount, so the form is refused again.
        choose(credit, R.id.ll_particle, "有");
        assertFalse(submit.isClickable());
        choose(credit, R.id.ll_particle, "无");
        assertTrue(submit.isClickable());
    }

    @Test
    public void propertyInfoIsSavedAndShownAgain() throws Exception {
        signIn("13900200007");
        PropertyActivity property = next(openChecklist(), R.id.ll_property, PropertyActivity.class);
        // The house type and assessment rows apply only after 有房产 is picked here.
        choose(property, R.id.ll_house, "有房产");
        choose(property, R.id.ll_house_type, "自建房");
        choose(property, R.id.ll_house_assessment, "100万以上");
        choose(property, R.id.ll_car, "有车产");
        choose(property, R.id.ll_car_value, "10万以上");
        choose(property, R.id.ll_guarantee, "无保单");
        click(property.findViewById(R.id.tv_btn));
        waitFor(property::isFinishing);

        PropertyActivity again = start(PropertyActivity.class, new Intent());
        waitFor(() -> "有房产".equals(text(again, R.id.tv_house)));
        assertEquals("自建房", text(again, R.id.tv_house_type));
        assertEquals("100万以上", text(again, R.id.tv_house_assessment));
        assertEquals("10万以上", text(again, R.id.tv_car_value));
        assertEquals("无保单", text(again, R.id.tv_guarantee));
        // With 无保单 the guarantee value row is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.ll_guarantee_value).getVisibility());
    }

    @Test
    public void propertyInfoNeedsSubValuesUnlessNone() throws Exception {
        signIn("13900200008");
        PropertyActivity property = start(PropertyActivity.class, new Intent());
        View submit = property.findViewById(R.id.tv_btn);
        choose(property, R.id.ll_house, "有房产");
        choose(property, R.id.ll_car, "无车产");
        choose(property, R.id.ll_guarantee, "无保单");
        // 有房产 shows the house type row, and 无车产 hides the car value row.
        assertEquals(View.VISIBLE, property.findViewById(R.id.ll_house_type).getVisibility());
        assertEquals(View.GONE, property.findViewById(R.id.ll_car_value).getVisibility());
        choose(property, R.id.ll_house_type, "商品房");
        // The house type alone is not enough, because the assessment is also required.
        assertFalse(submit.isClickable());
        choose(property, R.id.ll_house_assessment, "100万以下");
        assertTrue(submit.isClickable());
        // 有保单 requires a guarantee value, so submit is refused again.
        choose(property, R.id.ll_guarantee, "有保单");
        assertFalse(submit.isClickable());
        choose(property, R.id.ll_guarantee, "无保单");
        // 无房产 hides the house rows and drops their requirement, so the form becomes complete.
        choose(property, R.id.ll_house, "无房产");
        assertEquals(View.GONE, property.findViewById(R.id.ll_house_type).getVisibility());
        assertTrue(submit.isClickable());
    }

    @Test
    public void rowsWaitForTheirLabels() throws Exception {
        signIn("13900200011");
        // Set after signIn, so sign-in still reaches the stub server while the screens' label
        // requests below cannot.
        System.setProperty("api.base", "http://127.0.0.1:1");
        PropertyActivity property = start(PropertyActivity.class, new Intent());
        click(property.findViewById(R.id.ll_house));
        // The tap leaves the placeholder in place, because no picker opened and nothing was
        // chosen.
        assertEquals("请选择", text(property, R.id.tv_house));
        WorkActivity work = start(WorkActivity.class, new Intent());
        click(work.findViewById(R.id.ll_profession));
        assertEquals("请选择", text(work, R.id.tv_profession));
    }

    @Test
    public void socialInfoIsSavedAndShownAgain() throws Exception {
        signIn("13900200009");
        SocialActivity social = next(openChecklist(), R.id.ll_social, SocialActivity.class);
        type(social, R.id.et_email, "lei@example.cn");
        type(social, R.id.et_standby_email, "lei2@example.cn");
        type(social, R.id.et_qqnum, "10001");
        type(social, R.id.et_wxnum, "lei_wx");
        click(social.findViewById(R.id.tv_btn));
        waitFor(social::isFinishing);

        SocialActivity again = start(SocialActivity.class, new Intent());
        waitFor(() -> "lei@example.cn".equals(text(again, R.id.et_email)));
        assertEquals("lei2@example.cn", text(again, R.id.et_standby_email));
        assertEquals("10001", text(again, R.id.et_qqnum));
        assertEquals("lei_wx", text(again, R.id.et_wxnum));
    }

    @Test
    public void socialInfoRefusesMissingFields() throws Exception {
        signIn("13900200010");
        SocialActivity social = start(SocialActivity.class, new Intent());
        View submit = social.findViewById(R.id.tv_btn);
        type(social, R.id.et_email, "lei@example.cn");
        type(social, R.id.et_wxnum, "lei_wx");
        // Without QQ the form is still refused; the standby email plays no part in clickability.
        assertFalse(submit.isClickable());
        type(social, R.id.et_qqnum, "10001");
        assertTrue(submit.isClickable());
        // The standby email is checked only on submit.
        click(submit);
        // The refusal shows a toast and the activity stays open.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(social.isFinishing());
    }
}
