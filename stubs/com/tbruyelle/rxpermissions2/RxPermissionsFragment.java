/*
 * Part of the RxPermissions 0.9 stand-in: the headless (androidx) fragment that asks the system
 * for permissions and hands each answer to the request waiting for it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void ask(String[] permissions, AsyncSubject<Boolean> result) {
        int requestCode = nextRequestCode;
        // Codes cycle from 1 to 255, one per waiting request, where RxPermissions uses one fixed
        // code.
        nextRequestCode = nextRequestCode % 255 + 1;
        pending.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AsyncSubject<Boolean> result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        result.onNext(allGranted(grantResults));
        result.onComplete();
    }

    static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
