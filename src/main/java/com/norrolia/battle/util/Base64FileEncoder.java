/*
 * Reads a file's contents with a single read and returns them Base64-encoded. It returns null for
 * an empty or null path, a missing file or a read error.
 */
package com.norrolia.battle.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description:Base64 file encoder
 */

public class Base64FileEncoder {

    /**
     * 将文件内容转成base64字符串返回
     */
    public static String readFileAsBase64(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return null;
        InputStream inputStream = null;
        try {
            byte[] buffer;
            inputStream = new FileInputStream(filePath);
            try {
                // The buffer is sized by available() and filled by one read call.
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                // Base64.DEFAULT wraps lines and ends the output with a newline, so 3 input bytes
                // become 4 characters plus "\n".
                return Base64.encodeToString(buffer, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream after a return or a read error. A failed close is only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
