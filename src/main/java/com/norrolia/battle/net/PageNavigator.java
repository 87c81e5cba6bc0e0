/*
 * Chooses between the native details screen and the web view by the product type string, then
 * starts the intent through ActivityLauncher with the application context as the class's package.
 * Only the extras for the chosen branch are set.
 */
package com.norrolia.battle.net;

import android.content.Intent;

import com.norrolia.battle.app.App;
import com.norrolia.battle.ui.activity.DetailsActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.util.ActivityLauncher;

/**
 * Opens a product the way ActionRouter's product branch does. Callers make the VIP check and the
 * click statistics themselves.
 */
public class PageNavigator {

    /**
     * Product type "1" opens DetailsActivity with "id" and "token"; any other type opens the
     * product url in WebviewActivity with "name" and "url".
     */
    public static void navigate(String productType, int productId, String token, Object productUrl, String name) {
        Intent intent = new Intent();
        // Compared as a string, so a null type takes the web branch; a null productUrl is passed
        // on as the text "null".
        if ("1".equals(productType)) {
            intent.putExtra("id", String.valueOf(productId));
            intent.putExtra("token", token);
            intent.setClass(App.getAppContext(), DetailsActivity.class);
        } else {
            intent.putExtra("name", name);
            intent.putExtra("url", String.valueOf(productUrl));
            intent.setClass(App.getAppContext(), WebviewActivity.class);
        }
        ActivityLauncher.startIntent(intent);
    }
}
