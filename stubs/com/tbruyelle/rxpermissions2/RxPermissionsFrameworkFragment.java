/*
 * Part of the RxPermissions 0.9 stand-in: the headless fragment for an activity that is not a
 * FragmentActivity (android.app.Fragment), asking the system for permissions and handing each
 * answer to the request waiting for it.
 */
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import io.reactivex.subjects.AsyncSubject;

@SuppressWarnings("deprecation")
public class RxPermissionsFrameworkFragment extends android.app.Fragment {
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void ask(String[] permissions, AsyncSubject<Boolean> result) {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 255 + 1;
        pending.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        result.onNext(RxPermissionsFragment.allGranted(grantResults));
        result.onComplete();
    }
}
