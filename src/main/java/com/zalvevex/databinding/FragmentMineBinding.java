/*
 * Holds final references to the views of the user profile screen: an ImageView, a LinearLayout
 * container and twelve TextViews for the account and menu entries. A subclass locates all fourteen
 * and passes them to the protected constructor. That constructor initialises ViewDataBinding
 * first, then assigns each field once, so the references stay fixed for the binding's lifetime.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {

    public final ImageView ivHead;
    public final LinearLayout llUserInfoContainer;
    public final TextView tvAboutSystem;
    public final TextView tvBuyVip;
    public final TextView tvExit;
    public final TextView tvFavorite;
    public final TextView tvFeedback;
    public final TextView tvLogout;
    public final TextView tvPrivacy;
    public final TextView tvSetting;
    public final TextView tvShare;
    public final TextView tvUserAgreement;
    public final TextView tvUserType;
    public final TextView tvUsername;

    /**
     * Twelve of the fourteen parameters are TextViews, so only argument position decides which
     * field receives which view. A reordered call compiles but, for example, could attach a logout
     * handler to the wrong menu entry.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
        , LinearLayout llUserInfoContainer
        , TextView tvAboutSystem
        , TextView tvBuyVip
        , TextView tvExit
        , TextView tvFavorite
        , TextView tvFeedback
        , TextView tvLogout
        , TextView tvPrivacy
        , TextView tvSetting
        , TextView tvShare
        , TextView tvUserAgreement
        , TextView tvUserType
        , TextView tvUsername
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.llUserInfoContainer = llUserInfoContainer;
        this.tvAboutSystem = tvAboutSystem;
        this.tvBuyVip = tvBuyVip;
        this.tvExit = tvExit;
        this.tvFavorite = tvFavorite;
        this.tvFeedback = tvFeedback;
        this.tvLogout = tvLogout;
        this.tvPrivacy = tvPrivacy;
        this.tvSetting = tvSetting;
        this.tvShare = tvShare;
        this.tvUserAgreement = tvUserAgreement;
        this.tvUserType = tvUserType;
        this.tvUsername = tvUsername;
    }
}
