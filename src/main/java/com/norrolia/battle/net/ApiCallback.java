package com.norrolia.battle.net;

import org.json.JSONObject;

/**
 * Result of an ApiClient request; every method is called on the main thread.
 */
public interface ApiCallback {

    /**
     * The server answered HTTP 200 with a JSON body. Whether the request succeeded is told by
     * the body's own code, which the caller checks.
     */
    void onSuccess(int code, JSONObject body);

    /**
     * The request failed: no connection, an HTTP error or a body that is not JSON. msg can be
     * shown to the user.
     */
    void onError(int code, String msg);

    /**
     * Called after onSuccess or onError.
     */
    void onFinish();
}
