/*
 * Produces an arithmetic captcha. generateExpression builds a digit, an operator word and a second
 * digit, and stores the correct answer in result. createImage calls it, then paints each character
 * of that expression on a 300 by 90 bitmap at randomly advancing positions, with random colour,
 * boldness and skew, and finishes with three random noise lines. A caller takes the shared
 * instance, shows createImage's bitmap and compares the user's answer with getResult. The builder
 * is shared by randomColor and generateExpression, and x, y, expression and result are
 * per-instance state.
 */
package com.norrolia.battle.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Description:验证码生成器
 */

public class CaptchaGenerator {

    /**
     * Each index equals its digit's value, so generateExpression uses the index i directly as the
     * first operand.
     */
    private static final String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Splitting on whitespace gives three operators at indices 0, 1 and 2, which
     * generateExpression treats as addition, subtraction and multiplication.
     */
    private static final String[] operators = "加 减 乘以".split("\\s");
    /**
     * Created lazily on first use, without synchronization.
     */
    private static CaptchaGenerator instance;
    private StringBuilder builder = new StringBuilder();
    private Random random = new Random();
    private String expression;
    private int result;
    /**
     * x accumulates across the characters of one image and is reset by createImage.
     */
    private int x, y;// text coordinate


    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    /**
     * 绘制干扰线
     *
     * @param canvas
     */
    private void drawNoiseLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        // Both endpoints fall anywhere inside the 300 by 90 bitmap.
        int x1 = random.nextInt(300);
        int y1 = random.nextInt(90);
        int x2 = random.nextInt(300);
        int y2 = random.nextInt(90);
        paint.setStrokeWidth(1f);
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * 为生成的图片文字设置效果
     *
     * @param paint 用于对输出的字符设置颜色,效果等样式
     */
    private void applyTextStyle(Paint paint) {
        // 设置颜色
        int color = randomColor();
        paint.setColor(color);
        // 字体加粗
        paint.setFakeBoldText(random.nextBoolean());

        // nextInt(11)/10f gives 0.0 to 1.0 in steps of 0.1. With the random sign, the skew lies
        // between -1.0 and 1.0.
        float skewX = random.nextInt(11) / 10f;
        skewX = random.nextBoolean() ? skewX : -skewX;
        // 设置字符串倾斜度
        paint.setTextSkewX(skewX);
    }

    /**
     * 使用Math.random()也可以实现
     *
     * @return 随机的RGB颜色
     */
    private int randomColor() {
        // 随机颜色
        builder.delete(0, builder.length());
        for (int i = 0; i < 3; i++) {// rgb表示颜色(red,green,blue)
            // nextInt(255) yields 0 to 254, so no channel reaches 255. A single hex digit is
            // zero-padded, so 10 becomes "0a", keeping six digits for parseColor.
            int b = random.nextInt(255);
            String hexStr = Integer.toHexString(b);
            if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
            }
            builder.append(hexStr);
        }
        return Color.parseColor("#" + builder.toString());
    }

    private void advanceCursor() {
        // Each character moves 40 to 69 pixels right. At the minimum step, four characters land at
        // x 40, 80, 120 and 160.
        x += (20 + random.nextInt(30)) + 20;
        // The baseline jumps between 65 and 77, so characters sit at uneven heights.
        y = 65 + random.nextInt(13);// 拖长y,增加干扰
    }

    public Bitmap createImage() {
        // 初始化
        x = 0;
        y = 0;
        Bitmap bitmap = Bitmap.createBitmap(300, 90, Bitmap.Config.ARGB_8888);// ARGB功能显示图片中的alpha
        Canvas canvas = new Canvas(bitmap);
        // The expression is regenerated per image, so result always matches the picture just
        // drawn.
        expression = generateExpression();
        // 设置背景色
        canvas.drawColor(Color.rgb(223, 223, 223));
        Paint paint = new Paint();
        paint.setTextSize(60);
        // 逐个绘制字符
        for (int i = 0; i < expression.length(); i++) {
            applyTextStyle(paint);
            advanceCursor();
            canvas.drawText(String.valueOf(expression.charAt(i)), x, y, paint);
        }
        // 绘制干扰线
        for (int i = 0; i < 3; i++) {
            drawNoiseLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();

        return bitmap;
    }

    public String getExpression() {
        return expression;
    }

    public int getResult() {
        return result;
    }

    public String generateExpression() {
        builder.delete(0, builder.length());
        int res;
        // Example: i=7 with j=1 draws k from 0 to 7, so "7减3" gives 4 and subtraction is never
        // negative. Addition tops out at 18 and multiplication at 81.
        int i = random.nextInt(digits.length);
        builder.append(digits[i]);
        int j = random.nextInt(operators.length);
        builder.append(operators[j]);
        if (1 == j) {// 减法
            int k = random.nextInt(i + 1);
            builder.append(digits[k]);
            res = i - k;
        } else {// 加法,乘法
            int k = random.nextInt(digits.length);
            builder.append(digits[k]);
            if (0 == j) {
                res = i + k;
            } else {
                res = i * k;
            }
        }
        // Stored together with the returned text, so getResult answers the most recent expression.
        result = res;
        return builder.toString();
    }

}
