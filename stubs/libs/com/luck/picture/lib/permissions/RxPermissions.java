// Stand-in for PictureSelector's (com.luck.picture.lib.permissions) RxPermissions: asks for runtime permissions
// through a headless fragment and emits once whether all of them were granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        // The request starts as soon as request is called, while RxPermissions waits until the
        // Observable is subscribed. Only subscribers present when the user answers get the result.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.result = PublishSubject.create();
        activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commit();
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PublishSubject<Boolean> result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
