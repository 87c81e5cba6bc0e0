/*
 * Equal-installment loan math, with yearRate as a decimal annual rate spread evenly over the
 * months. monthlyPayment computes P·r(1+r)^n/((1+r)^n−1). monthlyInterest gives month i's interest
 * as P·r((1+r)^n−(1+r)^(i−1))/((1+r)^n−1). monthlyPrincipal subtracts each month's interest from
 * the installment, and totalInterest sums the interest values. Maps are keyed by month, 1 to
 * months. Terms are computed in double before becoming BigDecimal, and ROUND_DOWN truncates toward
 * zero.
 */
package com.norrolia.battle.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FinanceCalculator {
    /**
     * @param yearRate 年利率
     * @param months   以月为单位
     * @return 月供
     */
    public static double monthlyPayment(double amount, double yearRate, int months) {
        // yearRate 0 or months 0 makes the divisor zero, and the BigDecimal divide then throws
        // ArithmeticException.
        double monthlyRate = yearRate / 12;
        BigDecimal temp = new BigDecimal(monthlyRate * Math.pow(1 + monthlyRate, months));
        BigDecimal principal = new BigDecimal(amount);
        BigDecimal divisor = new BigDecimal(Math.pow(1 + monthlyRate, months) - 1);
        // Example: 1200 at 0.12 over 12 months gives r=0.01 and 1.01^12≈1.126825, so
        // 12·1.126825/0.126825≈106.618, truncated to 106.61.
        return principal.multiply(temp).divide(divisor, 2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static Map<Integer, BigDecimal> monthlyInterest(double amount, double yearRate, int months) {
        Map<Integer, BigDecimal> schedule = new HashMap<>();
        double monthlyRate = yearRate / 12;
        // Covers months 1 through months inclusive.
        for (int i = 1; i < months + 1; i++) {
            BigDecimal temp1 = new BigDecimal(amount).multiply(new BigDecimal(monthlyRate));
            BigDecimal temp2 = new BigDecimal(Math.pow(1 + monthlyRate, months)).subtract(new BigDecimal(Math.pow(1 + monthlyRate, i - 1)));
            BigDecimal divisor = new BigDecimal(Math.pow(1 + monthlyRate, months) - 1);
            // Divides to 6 places and then truncates to 2. In the example, month 1 gives
            // 12·0.126825/0.126825 = 12.00.
            schedule.put(i, temp1.multiply(temp2).divide(divisor, 6, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN));
        }
        return schedule;
    }

    public static Map<Integer, BigDecimal> monthlyPrincipal(double amount, double yearRate, int months) {
        double monthlyRate = yearRate / 12;
        BigDecimal temp1 = new BigDecimal(monthlyRate * Math.pow(1 + monthlyRate, months));
        BigDecimal temp2 = new BigDecimal(amount).multiply(temp1);
        BigDecimal divisor = new BigDecimal(Math.pow(1 + monthlyRate, months) - 1);
        // The same truncated installment as monthlyPayment, so principal plus interest matches it
        // each month, e.g. 106.61 − 12.00 = 94.61 for month 1.
        BigDecimal installment = temp2.divide(divisor, 2, BigDecimal.ROUND_DOWN);
        Map<Integer, BigDecimal> schedule = monthlyInterest(amount, yearRate, months);
        Map<Integer, BigDecimal> principalSchedule = new HashMap<>();
        Iterator<Map.Entry<Integer, BigDecimal>> iterator = schedule.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, BigDecimal> tempEntry = iterator.next();
            int key = tempEntry.getKey();
            BigDecimal value = tempEntry.getValue();
            // HashMap iteration is not in month order; the key carries the month.
            principalSchedule.put(key, installment.subtract(value));
        }
        return principalSchedule;
    }

    public static double totalInterest(double amount, double yearRate, int months) {
        BigDecimal total = new BigDecimal(0);
        Map<Integer, BigDecimal> schedule = monthlyInterest(amount, yearRate, months);
        Iterator<Map.Entry<Integer, BigDecimal>> iterator = schedule.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, BigDecimal> tempEntry = iterator.next();
            BigDecimal value = tempEntry.getValue();
            // Adds the already-truncated monthly values, so the sum can fall up to a cent per
            // month below the untruncated total.
            total = total.add(value);
        }
        return total.doubleValue();
    }
}
