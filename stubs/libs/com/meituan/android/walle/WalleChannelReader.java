// Stand-in for Walle's (com.meituan.android.walle) channel reader: reads the channel that Walle writes into the
// APK Signing Block (id 0x71777777, a JSON object with a "channel" key) of the app's own apk. An apk without
// such a block, or no apk file at all (as under a test host), gives null.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: its signature, searched back over a possible archive comment.
            long eocd = -1;
            for (long pos = apk.length() - 22; pos >= 0 && pos >= apk.length() - 22 - 0xFFFF; pos--) {
                apk.seek(pos);
                if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            apk.seek(eocd + 16);
            long centralDir = Integer.reverseBytes(apk.readInt()) & 0xFFFFFFFFL;
            // The signing block ends right before the central directory with its size and magic.
            byte[] footer = new byte[24];
            apk.seek(centralDir - 24);
            apk.readFully(footer);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
            byte[] pairs = new byte[(int) (blockSize - 24)];
            apk.seek(centralDir - blockSize);
            apk.readFully(pairs);
            ByteBuffer buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() >= 12) {
                int length = (int) buffer.getLong();
                int id = buffer.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    String json = new String(pairs, buffer.position(), length - 4, StandardCharsets.UTF_8);
                    return new JSONObject(json).optString("channel", null);
                }
                buffer.position(buffer.position() + length - 4);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
