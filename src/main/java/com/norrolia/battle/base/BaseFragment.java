/*
 * Fragment base: onCreateView inflates the layout id the subclass returns, and openActivity and
 * showToast work as in BaseActivity.
 */
package com.norrolia.battle.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.battle.util.ToastUtil;

/**
 * Base of the app's fragments: inflates the layout the subclass names; the subclass binds it.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Starts clz with no extras.
     */
    public void openActivity(Class<?> clz) {
        // Call this only while the fragment is attached, because getActivity() is null otherwise
        // and building the Intent fails.
        startActivity(new Intent(getActivity(), clz));
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
