// Stand-in for RxPermissions: asks for runtime permissions through a headless fragment and emits
// whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final Context context;

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        context = fragment.requireContext();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            // An empty permissions array skips this loop and emits true, unlike RxPermissions,
            // which throws IllegalArgumentException when no permission is given.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return requester().request(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private PermissionsFragment requester() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> subject;

        Observable<Boolean> request(String[] permissions) {
            subject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> done = subject;
            subject = null;
            done.onNext(granted);
            done.onComplete();
        }
    }
}
