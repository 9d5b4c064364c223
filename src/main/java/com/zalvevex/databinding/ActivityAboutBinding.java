/*
 * Gives screen code typed, public handles on seven views of one layout, so each view is reached
 * through a field rather than a lookup by id. A subclass finds the views and hands them to the
 * protected constructor, which stores each one once in a final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final TextView centerTitle;
    public final ImageView ivLogo;
    public final Toolbar toolbar;
    public final TextView tvAppName;
    public final TextView tvKefu;
    public final TextView tvVersion;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView centerTitle
        , ImageView ivLogo
        , Toolbar toolbar
        , TextView tvAppName
        , TextView tvKefu
        , TextView tvVersion
        ) {
        // Must run before any field is set; ViewDataBinding takes the component, the root and the
        // observable field count here.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.centerTitle = centerTitle;
        this.ivLogo = ivLogo;
        this.toolbar = toolbar;
        this.tvAppName = tvAppName;
        this.tvKefu = tvKefu;
        this.tvVersion = tvVersion;
    }
}
