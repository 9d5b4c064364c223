/*
 * Base fragment that inflates and binds its layout once and keeps that root view across view
 * recreations. It also provides dialogs, toasts, activity launching and a location permission
 * flow. onCreateView runs initView only on first inflation; later it just detaches the cached view
 * from its old parent. The permission flow goes from an alert dialog to an explanatory window plus
 * an RxPermissions request, then to handleResult, which reports to the callback and may open app
 * settings after repeated denials. onDestroyView hides the progress dialog, destroys ads and
 * clears subscriptions without disposing the composite.
 */
package com.zalvevex.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zalvevex.R;
import com.zalvevex.dialog.PermissionWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yingyongduoduo.ad.ADControl;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements DataListener {

    /**
     * Only read by hasState, which treats any non-zero value as set.
     */
    public int state = 0;
    public V viewBinding;
    /**
     * Kept after onDestroyView, so a return from the back stack reuses the same view and binding.
     */
    private View rootView;
    public ADControl adControl;
    public CompositeDisposable compositeDisposable;
    public boolean hasState() {
        return this.state != 0;
    }
    private static final String[] locationPermissions = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Becomes true on the first denial; from then on a denial may open app settings.
     */
    private boolean hasRequestedPermission = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates with the host activity as context, binds, optionally creates ads
        // and runs initView. Any later call returns the cached view after removing it from its
        // previous parent, since a view can have only one parent.
        if (this.rootView == null) {
            rootView = inflateView(layoutId(), container, getActivity());
            if(isUserADControl()) {
                adControl = new ADControl();
            }

            initView();
        } else {
            ViewGroup vg = (ViewGroup) rootView.getParent();
            if (vg != null) {
                vg.removeView(rootView);
            }
        }
        return rootView;
    }

    public abstract int layoutId();

    public boolean isUserADControl() {
        return false;
    }

    protected View inflateView(@LayoutRes int layoutId, @Nullable ViewGroup container, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(layoutId, container, false);
        return bindView(view);
    }

    protected View bindView(View view) {
        // A null view leaves viewBinding unchanged and returns null.
        if (view == null) {
            return null;
        }
        viewBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 初始化数据
     */
    protected abstract void initView();

    /**
     * onDestroyView clears the composite, so a view recreated from the back stack can add to it
     * again.
     */
    public void addDisposable(Disposable disposable){
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The composite is cleared, not disposed, so addDisposable keeps working for a recreated
        // view; a pending permission request subscription is cancelled here too.
        hideProgress();

        if (adControl != null) {
            adControl.destroy();
        }

        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
    }

    /**
     * 判断是否有定位权限
     */
    public boolean hasLocationPermission() {
        // Checks only coarse location, so a grant of coarse location alone returns true.
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }

    private PermissionWindow permissionWindow;
    /**
     * 申请定位权限
     */
    public void requestLocationPermission(PermissionCallback callback) {
        // The positive button shows the explanatory window and then requests both location
        // permissions. The negative button reports false to the callback without asking the
        // system.
        showAlertDialog("权限申请", getString(R.string.location__permisstion_tips), (dialog, which) -> {
            permissionWindow = new PermissionWindow(getActivity());
            permissionWindow.setTitleText("位置权限申请");
            permissionWindow.setContentText(getString(R.string.location__permisstion_tips));
            permissionWindow.showWindow();

            RxPermissions rxPermissions = new RxPermissions(BaseFragment.this);
            // RxPermissions emits a single Boolean for several permissions, true only when all are
            // granted. The subscription is tracked so onDestroyView cancels it.
            Disposable disposable = rxPermissions.request(locationPermissions)
                    .subscribe(result -> handleResult(callback, result));
            addDisposable(disposable);
        }, (dialog, which) -> callbackDenied(callback, dialog, which));
    }

    /**
     * The window is dismissed on every result, and the callback gets the result.
     */
    private void handleResult(PermissionCallback callback, Boolean granted) {
        if(permissionWindow != null){
            permissionWindow.dismiss();
        }
        if (granted) {
            if (callback != null)
                callback.onResult(true);
        } else {
            if (callback != null)
                callback.onResult(false);
            // Example: the first denial only sets the flag. On a later denial, if the system no
            // longer shows a rationale (as after the user chose not to be asked again), the app
            // settings page opens. The callback has already received false either way.
            if (!hasRequestedPermission) {
                hasRequestedPermission = true;
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    openAppSettings(requireActivity());
                } else {
                    hasRequestedPermission = true;
                }
            }
        }
    }

    private static void callbackDenied(PermissionCallback callback, DialogInterface dialog, int which) {
        if (callback != null)
            callback.onResult(false);
    }

    /**
     * Receives true only when every requested permission was granted.
     */
    public interface PermissionCallback {
        /**
         * 回调
         */
        void onResult(boolean granted);
    }

    /**
     * Opens this app's details page in system settings as a new task. If no activity can handle
     * it, a toast asks the user to go there themselves.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            requireActivity().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireActivity(), "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message) {
        hideProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onNoData(String message) {
        hideProgress();
    }

    @Override
    public void onShowData(String message) {
        hideProgress();
    }


    private ProgressDialog progressDialog;

    public void showProgress() {
        showProgressDialog(false);
    }

    /**
     * The dialog is built once per fragment from the root view's context, so rootView must already
     * exist. cancelable takes effect only on that first build; later calls reuse the dialog as it
     * is.
     */
    public void showProgressDialog(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(rootView.getContext());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage("请稍候...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses the dialog but keeps the instance for reuse by the next showProgressDialog.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * With finish true, the host activity is finished, not just this fragment.
     */
    protected void openActivity(Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(requireActivity(), clazz);
        if (Objects.nonNull(bundle)) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            requireActivity().finish();
        }
    }

    /**
     * Uses the host activity as context, so the fragment must be attached; buttons appear only for
     * non-null listeners.
     */
    protected void showAlertDialog(String title, String message,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        if (positiveListener != null) {
            alertDialogBuilder.setPositiveButton("确定", positiveListener);
        }
        if (negativeListener != null) {
            alertDialogBuilder.setNegativeButton("取消", negativeListener);
        }
        alertDialogBuilder.create().show();
    }
}
