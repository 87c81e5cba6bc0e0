/*
 * Shows the result of a loan application from values saved through SpUtils and, when the result
 * panel is tapped, a bottom-sheet repayment schedule. loadPassInfo runs once from onCreate. When
 * both stored flags are true it fills the panel and sets term and the start date fields; otherwise
 * it hides the panel and shows an error image. Taps on that panel are the only path into
 * showCompletedDialog and buildCompletedList, which read term, the start date and the amount text,
 * so they run only after those fields are set. FinanceCalculator supplies the amounts; this class
 * orders them and builds one CompletedBean per month.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.CompletedBean;
import com.norrolia.battle.util.FinanceCalculator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.ui.adapter.CompletedAdapter;
import com.norrolia.battle.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The bound view fields must not be private, because PassActivity_ViewBinding assigns them
 * directly from the same package when ButterKnife.bind runs in onCreate.
 */
public class PassActivity extends BaseActivity {

    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.pass_img)
    ImageView passImg;
    @BindView(R.id.pass_name)
    TextView passName;
    @BindView(R.id.pass_desc)
    TextView passDesc;
    @BindView(R.id.pass_money)
    TextView passMoney;
    @BindView(R.id.pass_time)
    TextView passTime;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Lives in the dialog's own inflated layout rather than the activity layout, so it is found
     * with findViewById in showCompletedDialog instead of being bound, and it is reassigned each
     * time the dialog opens.
     */
    private RecyclerView rvCompleted;

    //借款期限
    private String term;

    /**
     * Year, month and day parsed from the stored yyyy-MM-dd string; buildCompletedList uses them
     * for each period's due date. They stay null when loadPassInfo takes the error branch.
     */
    private Integer startYear;
    private Integer startMonth;
    private Integer startDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to come after setContentView, because it looks up views in the
        // inflated layout, and before loadPassInfo, which writes to those views.
        setContentView(R.layout.activity_pass);
        //绑定注解
        ButterKnife.bind(this);

        //加载申请结果信息
        loadPassInfo();
    }

    private void loadPassInfo() {
        //判断用户是否申请成功
        Boolean success = SpUtils.getBoolean("success");
        Boolean auth = SpUtils.getBoolean("false");
        // Both flags must be true. The error branch leaves term and the three start date fields
        // null, and it also hides the panel whose tap would read them.
        if (auth && success) {
            //从本地数据中读取是否通过的相关金额，属性，等等
            String img = SpUtils.getString("img");
            String money = SpUtils.getString("money");
            term = SpUtils.getString("time");
            String name = SpUtils.getString("name");
            String desc = SpUtils.getString("desc");
            //日期格式 yyyy-MM-dd
            String date = SpUtils.getString("data");
            // Uses fixed offsets into yyyy-MM-dd: characters 0–3 are the year, 5–6 the month and
            // 8–9 the day, so a month field of "07" becomes 7. A shorter string throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            startYear = Integer.valueOf(date.substring(0, 4));
            startMonth = Integer.valueOf(date.substring(5, 7));
            startDay = Integer.valueOf(date.substring(8, 10));
            //注入数据
            passName.setText(name);
            passDesc.setText(desc);
            // The amount is shown with a 万元 suffix. buildCompletedList later parses this text
            // back, so its leading digits must remain the amount in units of 10,000.
            passMoney.setText(money + "万元");
            passTime.setText(term);
            // Glide loads the stored image URL with the application context and rounds its corners
            // with a 14-pixel radius.
            Glide.with(App.getAppContext())
                    .load(img)
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(14)))
                    .into(passImg);
        } else {
            //隐藏通过信息，显示错误图
            llPass.setVisibility(View.GONE);
            // Hiding ll_pass also removes the only way to open the schedule, so the dialog is
            // never built with an unset term or date.
            ivError.setVisibility(View.VISIBLE);
        }
        // The title comes from the launching Intent in both branches. A missing extra gives null,
        // which the TextView shows as empty.
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
    }

    //显示还款计划弹窗
    private void showCompletedDialog() {
        // A new Dialog is built on every tap, so the schedule is recomputed each time from the
        // current panel text.
        final Dialog dialog = new Dialog(this, R.style.Dialog_Msg);
        View view = View.inflate(this, R.layout.item_pop_men, null);
        //设置弹出窗体的布局
        dialog.setContentView(view);
        // Pinned to the bottom at full width and content height, with its own animation style, so
        // the window behaves as a bottom sheet.
        Window window = dialog.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Popupwindow);
        // 设置窗口大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // rvCompleted must be assigned before buildCompletedList runs, because that method sets
        // its layout manager and adapter. The rows appear after the dialog is already showing.
        rvCompleted = view.findViewById(R.id.rv_completed);
        //设置显示数据
        buildCompletedList();
    }

    //绑定适配器
    private void buildCompletedList() {
        // Builds the schedule from the amount text and the term. For each of the three known terms
        // it adds one row per month; any other term returns early.
        final String money = passMoney.getText().toString();

        List<CompletedBean> completedBean = new ArrayList<>();
        // Only the first run of digits counts: "5万元" gives principal 5 × 10000 = 50000.0, and
        // "2.5万元" reads as 2. If the text has no digits, find() fails and group() throws
        // IllegalStateException.
        Matcher matcher = Pattern.compile("\\d+").matcher(money);
        matcher.find();
        double principal = Double.valueOf(matcher.group()) * 10000;

        RecyclerView.LayoutManager layoutManager;
        CompletedAdapter adapter;

        // term must match one of the three labels exactly, as the raw stored string.
        if (term.equals("3个月")) {
            //1，首先获取月还款期数额
            final int months = 3;
            //每月固定还款额度
            double monthlyPayment = FinanceCalculator.monthlyPayment(principal, 0.15, months);
            //计算最后一期还款额
            double lastFixedPayment = principal + months * principal * 0.0003 - (2 * monthlyPayment);
            //确保不会出现浮点数精度问题，使用该函数转换
            lastFixedPayment = new BigDecimal(lastFixedPayment).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            //2，计算月固定还款本金和利息
            //利息
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(principal, 0.15, months);
            // The map keys are ignored. Periods get interest amounts by value, largest first, so
            // row i shows the i-th largest interest.
            Set<Map.Entry<Integer, BigDecimal>> entriesPayment = interestByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> listPayment = new ArrayList<Map.Entry<Integer, BigDecimal>>(entriesPayment);
            List<String> interests = new ArrayList<>();
            //按值降序，值大的靠前
            Collections.sort(listPayment, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    // Comparing o2 to o1 reverses the natural BigDecimal order, so the list runs
                    // from the largest value to the smallest.
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : listPayment) {
                // Each value is turned into text with BigDecimal.toString, keeping the scale
                // FinanceCalculator gave it.
                interests.add(String.valueOf(entry.getValue()));
            }
            //还款本金
            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(principal, 0.15, months);
            Set<Map.Entry<Integer, BigDecimal>> entries = principalByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> list = new ArrayList<Map.Entry<Integer, BigDecimal>>(entries);
            List<String> principals = new ArrayList<>();
            // Principal is sorted the other way, smallest first, so row i pairs the i-th largest
            // interest with the i-th smallest principal. Both maps need at least months entries,
            // or get(i) throws IndexOutOfBoundsException.
            Collections.sort(list, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    // Comparing o1 to o2 keeps the natural order, smallest first.
                    return (o1.getValue()).compareTo(o2.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : list) {
                principals.add(String.valueOf(entry.getValue()));
            }
            //3，生成每期账单
            completedBean.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0),
                    startYear, startMonth + 1, startDay));
            // Period n is dated startYear, startMonth + n, startDay, with no month wrap done here;
            // a start month of 11 gives months 12, 13 and 14.
            completedBean.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1),
                    startYear, startMonth + 2, startDay));
            // The last row absorbs the remainder, so the three rows total principal + 3 ×
            // principal × 0.0003. For 50000 that total is 50045, and the last row is 50045 minus
            // the two fixed payments, rounded half-up to cents.
            completedBean.add(new CompletedBean("3期", String.valueOf(lastFixedPayment), interests.get(2), principals.get(2),
                    startYear, startMonth + 3, startDay));
            // A vertical, non-reversed list; the layout manager and adapter are attached after the
            // branch.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new CompletedAdapter(this, completedBean);
        } else if (term.equals("6个月")) {
            //1，首先获取月还款期数额
            final int months = 6;
            //每月固定还款额度
            double monthlyPayment = FinanceCalculator.monthlyPayment(principal, 0.15, months);
            //计算最后一期还款额
            double lastFixedPayment = principal + months * principal * 0.0003 - ((months - 1) * monthlyPayment);
            //确保不会出现浮点数精度问题，使用该函数转换
            lastFixedPayment = new BigDecimal(lastFixedPayment).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            //2，计算月固定还款本金和利息
            //利息
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(principal, 0.15, months);
            // Same pairing as the 3-month branch: interest largest first, principal smallest
            // first.
            Set<Map.Entry<Integer, BigDecimal>> entriesPayment = interestByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> listPayment = new ArrayList<Map.Entry<Integer, BigDecimal>>(entriesPayment);
            List<String> interests = new ArrayList<>();
            //按值降序，值大的靠前
            Collections.sort(listPayment, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    // Descending order, as in the 3-month branch.
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : listPayment) {
                interests.add(String.valueOf(entry.getValue()));
            }
            //还款本金
            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(principal, 0.15, months);
            Set<Map.Entry<Integer, BigDecimal>> entries = principalByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> list = new ArrayList<Map.Entry<Integer, BigDecimal>>(entries);
            List<String> principals = new ArrayList<>();
            Collections.sort(list, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    // Ascending order; with six months, both maps must supply at least six entries
                    // for get(0) through get(5).
                    return (o1.getValue()).compareTo(o2.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : list) {
                principals.add(String.valueOf(entry.getValue()));
            }
            //3，生成每期账单
            completedBean.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0),
                    startYear, startMonth + 1, startDay));
            // Rows 2 to 5 repeat the fixed monthly payment; only the date offset and the list
            // index change.
            completedBean.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1),
                    startYear, startMonth + 2, startDay));
            completedBean.add(new CompletedBean("3期", String.valueOf(monthlyPayment), interests.get(2), principals.get(2),
                    startYear, startMonth + 3, startDay));
            completedBean.add(new CompletedBean("4期", String.valueOf(monthlyPayment), interests.get(3), principals.get(3),
                    startYear, startMonth + 4, startDay));
            completedBean.add(new CompletedBean("5期", String.valueOf(monthlyPayment), interests.get(4), principals.get(4),
                    startYear, startMonth + 5, startDay));
            // Same remainder rule with five fixed payments: for 50000 the six rows total 50000 + 6
            // × 50000 × 0.0003 = 50090, and this row holds what the first five leave.
            completedBean.add(new CompletedBean("6期", String.valueOf(lastFixedPayment), interests.get(5), principals.get(5),
                    startYear, startMonth + 6, startDay));
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new CompletedAdapter(this, completedBean);
        } else if (term.equals("1年")) {
            //1，首先获取月还款期数额
            final int months = 12;
            //每月固定还款额度
            double monthlyPayment = FinanceCalculator.monthlyPayment(principal, 0.15, months);
            //计算最后一期还款额
            double lastFixedPayment = principal + months * principal * 0.012499999999999999 - ((months - 1) * monthlyPayment);
            //确保不会出现浮点数精度问题，使用该函数转换
            lastFixedPayment = new BigDecimal(lastFixedPayment).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            //2，计算月固定还款本金和利息
            //利息
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(principal, 0.15, months);
            // Same pairing as the shorter terms, but both maps must supply twelve entries for
            // get(0) through get(11).
            Set<Map.Entry<Integer, BigDecimal>> entriesPayment = interestByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> listPayment = new ArrayList<Map.Entry<Integer, BigDecimal>>(entriesPayment);
            List<String> interests = new ArrayList<>();
            //按值降序，值大的靠前
            Collections.sort(listPayment, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o2.getValue()).compareTo(o1.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : listPayment) {
                interests.add(String.valueOf(entry.getValue()));
            }
            //还款本金
            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(principal, 0.15, months);
            Set<Map.Entry<Integer, BigDecimal>> entries = principalByMonth.entrySet();
            List<Map.Entry<Integer, BigDecimal>> list = new ArrayList<Map.Entry<Integer, BigDecimal>>(entries);
            List<String> principals = new ArrayList<>();
            Collections.sort(list, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o1.getValue()).compareTo(o2.getValue());
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : list) {
                principals.add(String.valueOf(entry.getValue()));
            }
            //3，生成每期账单
            completedBean.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0),
                    startYear, startMonth + 1, startDay));
            completedBean.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1),
                    startYear, startMonth + 2, startDay));
            completedBean.add(new CompletedBean("3期", String.valueOf(monthlyPayment), interests.get(2), principals.get(2),
                    startYear, startMonth + 3, startDay));
            completedBean.add(new CompletedBean("4期", String.valueOf(monthlyPayment), interests.get(3), principals.get(3),
                    startYear, startMonth + 4, startDay));
            completedBean.add(new CompletedBean("5期", String.valueOf(monthlyPayment), interests.get(4), principals.get(4),
                    startYear, startMonth + 5, startDay));
            completedBean.add(new CompletedBean("6期", String.valueOf(monthlyPayment), interests.get(5), principals.get(5),
                    startYear, startMonth + 6, startDay));
            completedBean.add(new CompletedBean("7期", String.valueOf(monthlyPayment), interests.get(6), principals.get(6),
                    startYear, startMonth + 7, startDay));
            completedBean.add(new CompletedBean("8期", String.valueOf(monthlyPayment), interests.get(7), principals.get(7),
                    startYear, startMonth + 8, startDay));
            completedBean.add(new CompletedBean("9期", String.valueOf(monthlyPayment), interests.get(8), principals.get(8),
                    startYear, startMonth + 9, startDay));
            completedBean.add(new CompletedBean("10期", String.valueOf(monthlyPayment), interests.get(9), principals.get(9),
                    startYear, startMonth + 10, startDay));
            completedBean.add(new CompletedBean("11期", String.valueOf(monthlyPayment), interests.get(10), principals.get(10),
                    startYear, startMonth + 11, startDay));
            // The last row again takes the remainder, here using the factor 0.012499999999999999
            // per month after eleven fixed payments. For 50000 the total is 50000 + 12 × 50000 ×
            // 0.012499999999999999, about 57500.
            completedBean.add(new CompletedBean("12期", String.valueOf(lastFixedPayment), interests.get(11), principals.get(11),
                    startYear, startMonth + 12, startDay));
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new CompletedAdapter(this, completedBean);
        } else {
            // An unknown term leaves rvCompleted without a layout manager or adapter, so the
            // dialog opens with an empty list.
            return;
        }
        // Reached only after one of the three branches has assigned both locals; the early return
        // is what lets the compiler treat them as definitely assigned here.
        rvCompleted.setLayoutManager(layoutManager);
        rvCompleted.setAdapter(adapter);
    }

    /**
     * PassActivity_ViewBinding routes taps on both ids to this method, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.ll_pass, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pass:
                //显示还款计划弹框
                showCompletedDialog();
                break;
            default:
                break;
        }
    }
}
