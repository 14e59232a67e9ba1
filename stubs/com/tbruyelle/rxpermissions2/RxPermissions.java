/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): runtime permissions as RxJava 2
 * Observables. request(...) emits one Boolean, true only when every permission asked for is
 * granted: those already granted (ContextCompat.checkSelfPermission) are not asked again, the
 * others are asked from the system through a headless fragment of the activity, and the answer is
 * the system's result for them.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.AsyncSubject;

/**
 * The headless fragment is found or added on each request, not once in the constructor as in
 * RxPermissions 0.9, and a permission revoked by policy is asked for like any other rather than
 * answered false.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                return requestNow(permissions);
            }
        });
    }

    private Observable<Boolean> requestNow(String[] permissions) {
        // Thrown inside defer, this reaches the subscriber as an error, whereas RxPermissions
        // throws from request itself.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        final AsyncSubject<Boolean> result = AsyncSubject.create();
        final String[] ask = missing.toArray(new String[0]);
        if (mActivity instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) mActivity;
            try {
                getSupportFragment(activity).ask(ask, result);
            } catch (IllegalStateException busy) {
                // asked while the activity's fragments are being added (a fragment asking from
                // onCreateView): the headless fragment joins once that transaction is over
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getSupportFragment(activity).ask(ask, result);
                    }
                });
            }
        } else {
            getFrameworkFragment().ask(ask, result);
        }
        return result;
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getSupportFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @SuppressWarnings("deprecation")
    private RxPermissionsFrameworkFragment getFrameworkFragment() {
        android.app.FragmentManager manager = mActivity.getFragmentManager();
        RxPermissionsFrameworkFragment fragment = (RxPermissionsFrameworkFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFrameworkFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
