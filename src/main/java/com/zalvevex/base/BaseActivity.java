/*
 * Base activity that inflates a subclass layout, binds it with data binding, and sets up shared
 * window, dialog, toast and navigation behaviour before handing over to initView. onCreate runs in
 * a fixed order: window transitions, full-screen mode, content and binding, disposables, optional
 * ad control, toolbar, then initView. When the gray theme is on, onCreateView swaps the window's
 * content frame for a desaturating layout. Back presses first pop the fragment back stack, which
 * is where routeLine places a single reused route fragment over the content. onDestroy disposes
 * subscriptions, ads, that fragment's map and the progress dialog.
 */
package com.zalvevex.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.zalvevex.R;
import com.zalvevex.fragment.MapRouteFragment;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.utils.PreferenceUtils;
import com.yingyongduoduo.ad.ADControl;
import com.yingyongduoduo.ad.config.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity  implements DataListener {
    /**
     * Binding for the layout root inflated in onCreate; subclasses can use it from initView
     * onward.
     */
    public V viewBinding;
    /**
     * Each activity keeps its own dialog. hideProgress() dismisses and clears it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate, then disposed and set to null in onDestroy.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Only created when isUserADControl returns true; null otherwise.
     */
    public ADControl adControl;
    /**
     * Created by the first routeLine call and reused by later ones until onDestroy releases its
     * map.
     */
    private MapRouteFragment mapRouteFragment;

    /**
     * Transition codes compared with the value returned by setTransitionType; NOT_TRANS turns
     * window transitions off.
     */
    public int SLIDE_TRANS = 1;
    public int FADE_TRANS = 2;

    public int EXPLODE_TRANS = 3;
    public int NOT_TRANS = -1;
    private int transitionType = SLIDE_TRANS;//转场动画类型

    /**
     * Subclasses override this to choose a transition. Its value replaces the field's slide
     * default, so by default every activity fades.
     */
    public int setTransitionType() {
        return FADE_TRANS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before the window gets any content, so this whole
        // block runs before super.onCreate and setContentView.
        transitionType = setTransitionType();
        if (NOT_TRANS != transitionType && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            //设置Activity进入和退出的过渡动画
            Transition transition;
            // Any code other than NOT_TRANS and the three known ones falls back to the slide
            // transition.
            if (transitionType == SLIDE_TRANS) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
            } else if (transitionType == FADE_TRANS) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.fade);
            } else if (EXPLODE_TRANS == transitionType) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.explode);
            } else {
                //默认效果
                transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
            }
            // The same transition is used for exit, enter and reenter, so returning to this
            // activity plays it too.
            getWindow().setExitTransition(transition);
            getWindow().setEnterTransition(transition);
            getWindow().setReenterTransition(transition);
        }
        super.onCreate(savedInstanceState);
        if(isFullScreen()) {
            // On API 28 and later the window draws into the short-edge display cutout. Older
            // versions drop the title and set the full-screen flag instead, both before
            // setContentView below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }else{
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Inflated without a parent and passed to setContentView; bind then attaches the binding
        // to that same root.
        View view = LayoutInflater.from(this).inflate(layoutId(), null);
        setContentView(view);
        viewBinding = DataBindingUtil.bind(view);
        compositeDisposable = new CompositeDisposable();

        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }

        if(isUserADControl()) {
            adControl = new ADControl();
        }
        // When the layout has a view with id toolbar, it becomes the action bar with an empty
        // default title. Its navigation icon goes through onBackPressed, so fragment back-stack
        // popping applies.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if(toolbar != null) {
            setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener((v) -> {
                onBackPressed();
            });
        }
        // Called last so the binding, disposables, ad control and toolbar are ready when
        // subclasses set up their views.
        initView();
    }

    /**是否灰色主题*/
    private boolean isGrayTheme(){
        return AppConfig.isGrayTheme();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Only the FrameLayout whose id attribute resolves to android:id/content is replaced, so
        // the whole window content is drawn through GrayFrameLayout in grayscale.
        if(isGrayTheme()){
            try {
                if("FrameLayout" .equals(name)){
                    int count = attrs.getAttributeCount();
                    for (int i = 0; i < count; i++) {
                        String attrName = attrs.getAttributeName(i);
                        String attrValue = attrs.getAttributeValue(i);
                        if (attrName.equals("id")) {
                            // The raw attribute value is a reference: "@" followed by a decimal
                            // id. Dropping the first character leaves the number that
                            // getResourceName resolves.
                            int id = Integer.parseInt(attrValue.substring(1));
                            String idVal = getResources().getResourceName(id);
                            if("android:id/content".equals(idVal)){
                                return new GrayFrameLayout(context, attrs);
                            }
                        }
                    }
                }
            }catch (Exception e){
                // A non-numeric value or an unknown id lands here, and inflation falls through to
                // the default view.
                e.printStackTrace();
            }

        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Subclasses return true to get the full-screen window setup in onCreate.
     */
    public boolean isFullScreen(){return false;}


    protected abstract int layoutId();

    /**
     * Subclasses return true to have onCreate create an ADControl.
     */
    public boolean isUserADControl() {
        return false;
    }

    /**
     * 初始化页面
     */
    protected abstract void initView();


    public void setCenterTitle(String title){
        TextView txtTitle = findViewById(R.id.centerTitle);
        if(txtTitle != null){
            txtTitle.setText(title);
        }
    }

    public void setTitleBackground(int resId){
        Toolbar toolbar = findViewById(R.id.toolbar);
        if(toolbar != null){
            toolbar.setBackgroundResource(resId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compositeDisposable != null){
            // dispose cancels every subscription still held; the field is then nulled so the check
            // skips it on any later pass.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }

        // Releases the route fragment's map; the reference is dropped whether or not the fragment
        // was ever created.
        if(mapRouteFragment != null){
            mapRouteFragment.releaseMap();
        }
        mapRouteFragment = null;
        // Also clears the dialog reference.
        hideProgress();
    }

    @Override
    public void onMessage(String message) {
        hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The code is ignored; only the message goes through onMessage, which hides the dialog and
     * shows a toast.
     */
    public void onResult(int code, String msg) {
        onMessage(msg);
    }

    @Override
    public void onNoData(String msg) {
        hideProgress();
    }

    @Override
    public void onShowData(String message) {
        hideProgress();
    }

    public void close() {
        finish();
    }


    /**
     * The bundle is optional. With finish true this activity closes right after starting the
     * target, so it leaves the back stack.
     */
    protected void openActivity(Class<?> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Returns null when there is no intent or the intent carries no extras.
     */
    public Bundle getExtras(){
        if(getIntent() != null){
            return getIntent().getExtras();
        }
        return null;
    }

    public void showProgress() {
        // A dialog already showing is dismissed before the new one replaces it.
        hideProgress();
        // A new dialog is built on each call. Touching outside does not cancel it, but the back
        // key still can.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Nulls the field even when the dialog was not showing, so repeated calls do nothing after the
     * first.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * A button is added only for a non-null listener; with both null, the dialog shows just the
     * title and message.
     */
    protected void showAlertDialog(String title, String message,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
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


    /**
     * Returns false after popping one fragment back-stack entry, so that back press is used up
     * there. Example: with the route fragment on the stack, the first back press removes it and
     * the second finishes the activity.
     */
    public boolean canBack(){
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        if(backStackEntryCount > 0){
            getSupportFragmentManager().popBackStack();
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {

        if(canBack())
            super.onBackPressed();

    }

    /**
     * 打开起点到终点的路线页面
     */
    public void routeLine(PoiBean start, PoiBean end){
        routeLine(null, start, end);
    }

    /**
     * 打开起点到终点的路线页面，未指定出行方式时使用已保存的方式
     */
    public void routeLine(NavigationType navigationType, PoiBean start, PoiBean end){
        // An explicit type wins. Null falls back to the saved routeType preference (default 0),
        // matched against the DRIVE, BUS and WALK codes; any other value gives DRIVE.
        NavigationType type = navigationType;
        if(type == null) {
            int routeType = (int) PreferenceUtils.get("routeType", 0);
            if (routeType == NavigationType.DRIVE.getInt()) {
                type = NavigationType.DRIVE;
            } else if (routeType == NavigationType.BUS.getInt()) {
                type = NavigationType.BUS;
            } else if (routeType == NavigationType.WALK.getInt()) {
                type = NavigationType.WALK;
            } else {
                type = NavigationType.DRIVE;
            }
        }

        // Arguments go under the keys start, end and type.
        Bundle bundle = new Bundle();
        bundle.putParcelable("start", start);
        bundle.putParcelable("end", end);
        bundle.putSerializable("type", type);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first call sets arguments on a new instance. Later calls reuse the same fragment and
        // pass the new arguments through loadArguments instead.
        if(mapRouteFragment == null){
            mapRouteFragment = MapRouteFragment.newInstance();
            mapRouteFragment.setArguments(bundle);
        }else{
            mapRouteFragment.loadArguments(bundle);
        }
        // If the fragment is not yet added, it is placed over the window's content view and
        // recorded on the back stack, so back removes it. If it is already added, it is just
        // shown.
        if(!mapRouteFragment.isAdded()){
            transaction.add(android.R.id.content, mapRouteFragment).addToBackStack("mapRouteFragment");
        }else{
            transaction.show(mapRouteFragment);
        }
        // commitAllowingStateLoss lets this run after the activity state is saved, at the cost of
        // losing the transaction if that state is later restored.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }
}
