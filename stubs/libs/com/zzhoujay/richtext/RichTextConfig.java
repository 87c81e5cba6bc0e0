// Stand-in for RichText 3.0.x (com.zzhoujay.richtext.RichTextConfig, the builder RichText.from returns).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Renders HTML into a TextView as styled text. Images are not loaded, so the image sizing options
 * change nothing.
 */
public class RichTextConfig {

    private final String source;

    RichTextConfig(String source) {
        this.source = source;
    }

    public RichTextConfig resetSize(boolean resetSize) {
        return this;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source));
    }
}
