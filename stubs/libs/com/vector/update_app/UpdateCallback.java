// Stand-in for update_app's (com.vector.update_app) UpdateCallback: the app turns the server's answer into an
// UpdateAppBean and is told before and after the update check runs.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    public void onBefore() {
    }

    public void onAfter() {
    }
}
