// Stand-in for RichText 3.0.x (com.zzhoujay.richtext.RichText).
package com.zzhoujay.richtext;

public class RichText {

    /**
     * Starts rendering the HTML source into a TextView; see RichTextConfig.
     */
    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }
}
