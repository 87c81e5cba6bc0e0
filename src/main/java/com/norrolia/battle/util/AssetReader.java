/*
 * Reads a text asset into one string, closing the stream through try-with-resources.
 */
package com.norrolia.battle.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAssetText(Context context, String filename) {
        StringBuilder builder = new StringBuilder();
        AssetManager assets = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(filename)))) {

            // read line by line until end of file
            String mLine;
            // readLine strips line terminators and nothing re-adds them, so a file holding "a\nb"
            // comes back as "ab".
            while ((mLine = reader.readLine()) != null) {
                builder.append(mLine);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the text read so far is returned instead
            // of throwing; it may be empty.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
