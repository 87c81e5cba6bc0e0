/*
 * Shows a loan form where a seek bar sets the amount in steps of 1000 and a horizontal list picks
 * a term of 3, 6 or 9 months. Each change rewrites the amount or term label and then recomputes
 * the monthly payment from the text of those labels. The labels are the shared state:
 * calculateRefund and fillRepaymentSchedule parse the digits of the amount and match the term text
 * exactly, so both labels must be set before either method runs. A click on the details row opens
 * a bottom dialog; its views are looked up first and then filled with a schedule for each period,
 * dated from today's year, month and day. Submitting opens ApplySuccessActivity.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.CompletedBean;
import com.norrolia.battle.ui.adapter.CompletedAdapter;
import com.norrolia.battle.ui.adapter.LoanListAdapter;
import com.norrolia.battle.util.FinanceCalculator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_loan_time)
    TextView tvLoanTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.audit_seekbar)
    SeekBar auditSeekbar;
    @BindView(R.id.rv_loan)
    RecyclerView rvLoan;
    /**
     * Created in setupLoanTerms, which must run before setupListeners attaches the item click
     * listener to it.
     */
    private LoanListAdapter loanTimeAdapter;
    /**
     * Term labels shown in rvLoan; the same strings are copied into tvLoanTime and matched word
     * for word by calculateRefund and fillRepaymentSchedule, so changing a label means changing
     * those matches too.
     */
    private ArrayList<String> loanTerms;
    /**
     * These three views belong to the details dialog and stay null until showRefundDetails looks
     * them up; fillRepaymentSchedule writes into them, so it must not run before that.
     */
    private TextView tvMonthPrincipal;
    private TextView tvInterest;
    private RecyclerView rvCompleted;
    /**
     * Today's date parts, set by initRefundDate; month runs 1 to 12, and the schedule adds the
     * period number to it.
     */
    private Integer year;
    private Integer month;
    private Integer day;
    private String name;
    private int defaultIndex = 1;
    private int selectedTermIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // The first amount follows the bar's starting progress by the same rule as the listener
        // below, 1000 + progress*1000, so progress 2 gives 3000.
        int progress = auditSeekbar.getProgress();
        int val = 1000 + (progress * 1000);
        tvLoanMoney.setText(val + "");

        // Reads today's date first, so year, month and day exist before any schedule is built.
        initRefundDate();

        // Must come after the amount text above is set, because it ends by calling
        // calculateRefund, which parses that text.
        setupLoanTerms();

        // Runs after setupLoanTerms because it registers a listener on loanTimeAdapter, which is
        // created there.
        setupListeners();
    }


    private void setupLoanTerms() {
        loanTerms = new ArrayList<>();
        loanTerms.add("3个月");
        loanTerms.add("6个月");
        loanTerms.add("9个月");
        // The adapter gets the same list, so its rows show exactly these labels.
        loanTimeAdapter = new LoanListAdapter(LoanActivity.this, loanTerms);
        rvLoan.setLayoutManager(new LinearLayoutManager(LoanActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvLoan.setAdapter(loanTimeAdapter);
        // Starts on the first term, 3 months, so the first payment shown is for that term.
        loanTimeAdapter.setSelectedPosition(0);
        selectedTermIndex = loanTimeAdapter.getSelectedPosition();
        tvLoanTime.setText(loanTerms.get(loanTimeAdapter.getSelectedPosition()));
        calculateRefund();//计算还款额
    }

    /**
     * Recomputes the monthly payment shown in tvRefund from the current amount and term labels, at
     * a fixed annual rate of 0.1095. A term label that matches none of the branches leaves
     * tvRefund unchanged.
     */
    private void calculateRefund() {
        ArrayList<String> loanMoney = new ArrayList<>();
        double refundMoney = 0.00;
        double yearRate = 0.1095;//年利率
        String month = tvLoanTime.getText().toString();
        // Takes the first run of digits in the amount text, so "3000" gives 3000.0; m.group()
        // throws IllegalStateException when find() found no digits, so the text must always hold a
        // number.
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(tvLoanMoney.getText().toString());
        m.find();
        double value = Double.valueOf(m.group());
        // Each branch passes its month count to FinanceCalculator; the texts here must equal the
        // labels in loanTerms exactly, or no branch runs.
        if (month.equals("3个月")) {
            double interest = FinanceCalculator.totalInterest(value, yearRate, 3);
            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 3);
            refundMoney = monthlyPayment;
            // The payment is shown as the raw double's string, with no rounding step here.
            tvRefund.setText(refundMoney + "");
        } else if (month.equals("6个月")) {
            double interest = FinanceCalculator.totalInterest(value, yearRate, 6);
            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 6);
            refundMoney = monthlyPayment;
            tvRefund.setText(refundMoney + "");
        } else if (month.equals("9个月")) {
            double interest = FinanceCalculator.totalInterest(value, yearRate, 9);
            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 9);
            refundMoney = monthlyPayment;
            tvRefund.setText(refundMoney + "");
        } else if (month.equals("1年")) {
            double interest = FinanceCalculator.totalInterest(value, yearRate, 12);
            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 12);
            refundMoney = monthlyPayment;
            tvRefund.setText(refundMoney + "");
        }
    }

    private void setupListeners() {

        auditSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as in onCreate: progress 0 gives 1000 and progress 5 gives 6000;
                // the payment is recomputed on every change, whether it comes from the user or
                // not.
                int val = 1000 + (progress * 1000);
                tvLoanMoney.setText(val + "");
                calculateRefund();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        loanTimeAdapter.setItemClickListener(new LoanListAdapter.LoanItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After the adapter stores the new highlight, the selected row and the rows on
                // each side are redrawn, so a highlighted row next to it can lose its highlight.
                loanTimeAdapter.setSelectedPosition(position);
                int selected = loanTimeAdapter.getSelectedPosition();
                loanTimeAdapter.notifyItemChanged(selected);
                loanTimeAdapter.notifyItemChanged(selected + 1);
                // Skips the left neighbour at position 0, where selected - 1 would be -1.
                if (selected >= 1)
                    loanTimeAdapter.notifyItemChanged(selected - 1);
                // calculateRefund reads this label, so it has to be set before the payment is
                // recomputed.
                tvLoanTime.setText(loanTerms.get(position));
                calculateRefund();
            }
        });
    }

    /**
     * Formats today as yyyy-MM-dd in the default time zone and cuts it at fixed offsets:
     * characters 0 to 3 are the year, 5 to 6 the month (01 to 12, parsed as 1 to 12) and 8 to 9
     * the day. These offsets depend on that exact pattern.
     */
    private void initRefundDate() {
        // Date 为获取当前的系统时间

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        year = Integer.valueOf(timestamp.substring(0, 4));
        month = Integer.valueOf(timestamp.substring(5, 7));
        day = Integer.valueOf(timestamp.substring(8, 10));
        // The payment day shown is today's day of the month.
        tvRefundTime.setText("每月" + day + "日");
    }

    /**
     * Builds a bottom dialog for the repayment schedule. The dialog's views are stored in fields
     * before fillRepaymentSchedule is called, because that method writes into them.
     */
    private void showRefundDetails() {
        Dialog dialog = new Dialog(this, R.style.Dialog_Msg);
        View dialogView = View.inflate(this, R.layout.item_pop_men, null);
        dialog.setContentView(dialogView);
        ImageView ivRefundDetails = dialogView.findViewById(R.id.iv_refund_details);
        tvMonthPrincipal = dialogView.findViewById(R.id.tv_month_principal);
        tvInterest = dialogView.findViewById(R.id.tv_interest);
        ivRefundDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is captured by the inner class, so it must stay effectively final.
                dialog.dismiss();
            }
        });
        rvCompleted = dialogView.findViewById(R.id.rv_completed);
        fillRepaymentSchedule();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Popupwindow);
        // The window is full width and a fixed 1000 pixels high, anchored to the bottom and using
        // the Popupwindow animation style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
        dialog.show();
    }

    /**
     * Builds one row per period for the term in tvLoanTime. Every period but the last pays the
     * monthly payment, and the last pays what remains, so the rows add up to principal plus total
     * interest. The interest and principal parts come from FinanceCalculator's per-month maps,
     * ordered by value. A term label with no branch leaves the dialog's list and texts unset.
     */
    private void fillRepaymentSchedule() {
        double yearRate = 0.1095;//年利率
        double totalRefund = 0.00;
        double averagePerMonth = 0.00;
        double imperfection;
        String term = tvLoanTime.getText().toString();
        ArrayList<CompletedBean> list = new ArrayList<>();
        Pattern p = Pattern.compile("\\d+");
        Matcher mtch = p.matcher(tvLoanMoney.getText().toString());
        mtch.find();
        // Uses the same digit parse as calculateRefund, so the amount text must contain digits.
        double value = Double.valueOf(mtch.group());

        if (term.equals("3个月")) {
            double interest = FinanceCalculator.totalInterest(value, yearRate, 3);
            tvInterest.setText(interest + "");
            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 3);
            averagePerMonth = monthlyPayment;
            // The total owed is the principal plus the total interest.
            totalRefund = value + interest;
            // The last of 3 payments is what is left after 2 equal ones: a total of 3100.00 and a
            // monthly payment of 1033.33 leave 1033.34, so any rounding in the monthly figure
            // lands in the final row.
            imperfection = totalRefund - 2 * averagePerMonth;
            // Rounds half-up to two decimals, so a remainder such as 1033.3400000001 becomes
            // 1033.34.
            imperfection = new BigDecimal(imperfection).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(value, yearRate, 3);
            // The entries are copied so they can be sorted by value; the map's keys play no part
            // in the order.
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestByMonth.entrySet());
            final List<String> interests = new ArrayList<>();
            // monthlyInterest's values are each period's interest part, which falls every
            // period, so ordering them largest first puts interests in period order.
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o2.getValue().compareTo(o1.getValue()));
                }
            });
            // Values become strings through BigDecimal's toString in sorted order, so index 0 is
            // the first period.
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                String monthInterest = String.valueOf(entry.getValue());
                interests.add(monthInterest);
            }

            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(value, yearRate, 3);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalByMonth.entrySet());
            final List<String> principals = new ArrayList<>();
            // monthlyPrincipal's values are the principal parts, which rise every period, so
            // smallest first puts principals in period order.
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o1.getValue().compareTo(o2.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                String monthPrincipal = String.valueOf(entry.getValue());
                // Each pass overwrites the text, so it ends showing the last period's principal
                // part, the largest.
                tvMonthPrincipal.setText(monthPrincipal);
                principals.add(monthPrincipal);
            }
            // Each row falls on today's day number in month + 1, month + 2 and so on, passed
            // without wrapping, so month 11 plus 3 gives 14. Both lists need at least 3 entries,
            // or get throws IndexOutOfBoundsException.
            list.add(new CompletedBean("首期", String.valueOf(averagePerMonth), interests.get(0), principals.get(0), year, month + 1, day));
            list.add(new CompletedBean("2期", String.valueOf(averagePerMonth), interests.get(1), principals.get(1), year, month + 2, day));
            list.add(new CompletedBean("3期", String.valueOf(imperfection), interests.get(2), principals.get(2), year, month + 3, day));
            // A new adapter is set on every call, replacing any earlier list in rvCompleted.
            LinearLayoutManager linear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter completed = new CompletedAdapter(LoanActivity.this, list);
            rvCompleted.setLayoutManager(linear);
            rvCompleted.setAdapter(completed);


        } else if (term.equals("6个月")) {
            // Same steps as the 3 month branch with 6 periods, so 5 equal payments come before the
            // final remainder.
            double interest = FinanceCalculator.totalInterest(value, yearRate, 6);
            tvInterest.setText(interest + "");

            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 6);
            averagePerMonth = monthlyPayment;
            totalRefund = value + interest;
            imperfection = totalRefund - 5 * averagePerMonth;
            imperfection = new BigDecimal(imperfection).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(value, yearRate, 6);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestByMonth.entrySet());
            final List<String> interests = new ArrayList<>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o2.getValue().compareTo(o1.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                String monthInterest = String.valueOf(entry.getValue());
                interests.add(monthInterest);
            }

            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(value, yearRate, 6);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalByMonth.entrySet());
            final List<String> principals = new ArrayList<>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o1.getValue().compareTo(o2.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                String monthPrincipal = String.valueOf(entry.getValue());
                tvMonthPrincipal.setText(monthPrincipal);
                principals.add(monthPrincipal);
            }
            // Rows 首期 to 5期 carry the equal payment and 6期 carries the remainder; both lists need
            // 6 entries.
            list.add(new CompletedBean("首期", String.valueOf(averagePerMonth), interests.get(0), principals.get(0), year, month + 1, day));
            list.add(new CompletedBean("2期", String.valueOf(averagePerMonth), interests.get(1), principals.get(1), year, month + 2, day));
            list.add(new CompletedBean("3期", String.valueOf(averagePerMonth), interests.get(2), principals.get(2), year, month + 3, day));
            list.add(new CompletedBean("4期", String.valueOf(averagePerMonth), interests.get(3), principals.get(3), year, month + 4, day));
            list.add(new CompletedBean("5期", String.valueOf(averagePerMonth), interests.get(4), principals.get(4), year, month + 5, day));
            list.add(new CompletedBean("6期", String.valueOf(imperfection), interests.get(5), principals.get(5), year, month + 6, day));
            LinearLayoutManager linear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter completed = new CompletedAdapter(LoanActivity.this, list);
            rvCompleted.setLayoutManager(linear);
            rvCompleted.setAdapter(completed);

        } else if (term.equals("9个月")) {
            // With 9 periods, 8 equal payments are followed by the remainder in 9期; both lists
            // need 9 entries.
            double interest = FinanceCalculator.totalInterest(value, yearRate, 9);
            tvInterest.setText(interest + "");

            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 9);
            averagePerMonth = monthlyPayment;
            totalRefund = value + interest;
            imperfection = totalRefund - 8 * averagePerMonth;
            imperfection = new BigDecimal(imperfection).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(value, yearRate, 9);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestByMonth.entrySet());
            final List<String> interests = new ArrayList<>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o2.getValue().compareTo(o1.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                String monthInterest = String.valueOf(entry.getValue());
                interests.add(monthInterest);
            }

            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(value, yearRate, 9);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalByMonth.entrySet());
            final List<String> principals = new ArrayList<>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o1.getValue().compareTo(o2.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                String monthPrincipal = String.valueOf(entry.getValue());
                tvMonthPrincipal.setText(monthPrincipal);
                principals.add(monthPrincipal);
            }
            // The due months run from month + 1 to month + 9, with the same unwrapped month
            // arithmetic as the 3 month branch.
            list.add(new CompletedBean("首期", String.valueOf(averagePerMonth), interests.get(0), principals.get(0), year, month + 1, day));
            list.add(new CompletedBean("2期", String.valueOf(averagePerMonth), interests.get(1), principals.get(1), year, month + 2, day));
            list.add(new CompletedBean("3期", String.valueOf(averagePerMonth), interests.get(2), principals.get(2), year, month + 3, day));
            list.add(new CompletedBean("4期", String.valueOf(averagePerMonth), interests.get(3), principals.get(3), year, month + 4, day));
            list.add(new CompletedBean("5期", String.valueOf(averagePerMonth), interests.get(4), principals.get(4), year, month + 5, day));
            list.add(new CompletedBean("6期", String.valueOf(averagePerMonth), interests.get(5), principals.get(5), year, month + 6, day));
            list.add(new CompletedBean("7期", String.valueOf(averagePerMonth), interests.get(6), principals.get(6), year, month + 7, day));
            list.add(new CompletedBean("8期", String.valueOf(averagePerMonth), interests.get(7), principals.get(7), year, month + 8, day));
            list.add(new CompletedBean("9期", String.valueOf(imperfection), interests.get(8), principals.get(8), year, month + 9, day));
            LinearLayoutManager linear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter completed = new CompletedAdapter(LoanActivity.this, list);
            rvCompleted.setLayoutManager(linear);
            rvCompleted.setAdapter(completed);

        } else if (term.equals("1年")) {
            // This branch handles the 1年 label with 12 periods: 11 equal payments, then the
            // remainder in 12期.
            double interest = FinanceCalculator.totalInterest(value, yearRate, 12);
            tvInterest.setText(interest + "");

            double monthlyPayment = FinanceCalculator.monthlyPayment(value, yearRate, 12);
            averagePerMonth = monthlyPayment;
            totalRefund = value + interest;
            imperfection = totalRefund - 11 * averagePerMonth;
            imperfection = new BigDecimal(imperfection).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestByMonth = FinanceCalculator.monthlyInterest(value, yearRate, 12);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestByMonth.entrySet());
            final List<String> interests = new ArrayList<>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o2.getValue().compareTo(o1.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                String monthInterest = String.valueOf(entry.getValue());
                interests.add(monthInterest);
            }

            Map<Integer, BigDecimal> principalByMonth = FinanceCalculator.monthlyPrincipal(value, yearRate, 12);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalByMonth.entrySet());
            final List<String> principals = new ArrayList<>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return (o1.getValue().compareTo(o2.getValue()));
                }
            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                String monthPrincipal = String.valueOf(entry.getValue());
                tvMonthPrincipal.setText(monthPrincipal);
                principals.add(monthPrincipal);
            }
            // Both lists need 12 entries, and the due months reach month + 12.
            list.add(new CompletedBean("首期", String.valueOf(averagePerMonth), interests.get(0), principals.get(0), year, month + 1, day));
            list.add(new CompletedBean("2期", String.valueOf(averagePerMonth), interests.get(1), principals.get(1), year, month + 2, day));
            list.add(new CompletedBean("3期", String.valueOf(averagePerMonth), interests.get(2), principals.get(2), year, month + 3, day));
            list.add(new CompletedBean("4期", String.valueOf(averagePerMonth), interests.get(3), principals.get(3), year, month + 4, day));
            list.add(new CompletedBean("5期", String.valueOf(averagePerMonth), interests.get(4), principals.get(4), year, month + 5, day));
            list.add(new CompletedBean("6期", String.valueOf(averagePerMonth), interests.get(5), principals.get(5), year, month + 6, day));
            list.add(new CompletedBean("7期", String.valueOf(averagePerMonth), interests.get(6), principals.get(6), year, month + 7, day));
            list.add(new CompletedBean("8期", String.valueOf(averagePerMonth), interests.get(7), principals.get(7), year, month + 8, day));
            list.add(new CompletedBean("9期", String.valueOf(averagePerMonth), interests.get(8), principals.get(8), year, month + 9, day));
            list.add(new CompletedBean("10期", String.valueOf(averagePerMonth), interests.get(9), principals.get(9), year, month + 10, day));
            list.add(new CompletedBean("11期", String.valueOf(averagePerMonth), interests.get(10), principals.get(10), year, month + 11, day));
            list.add(new CompletedBean("12期", String.valueOf(imperfection), interests.get(11), principals.get(11), year, month + 12, day));
            LinearLayoutManager linear = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter completed = new CompletedAdapter(LoanActivity.this, list);
            rvCompleted.setLayoutManager(linear);
            rvCompleted.setAdapter(completed);


        }
    }

    /**
     * One handler for three views wired in LoanActivity_ViewBinding: back closes the screen, the
     * details row opens the schedule dialog, and submit opens ApplySuccessActivity with the extra
     * "id" set to "2".
     */
    @OnClick({R.id.iv_back, R.id.ll_refund_details, R.id.tv_submit})
    public void onViewClicked(View view) {
        Dialog dialog = new Dialog(this, R.style.Dialog_Msg);
        Window window = dialog.getWindow();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_refund_details:
                showRefundDetails();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(LoanActivity.this, ApplySuccessActivity.class);
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
        }
    }

}
