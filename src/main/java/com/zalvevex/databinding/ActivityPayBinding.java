/*
 * Holds final references to eight views of one layout: two Buttons, a CheckBox, an EditText, an
 * ImageView, a RecyclerView, a Toolbar and a TextView. A concrete subclass finds each view and
 * passes it to the constructor, and the fields never change afterwards.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPayBinding extends ViewDataBinding {

    public final Button btAliyPay;
    public final Button btWechatPay;
    public final CheckBox cbAgree;
    public final EditText etInput;
    public final ImageView ivBack;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;
    public final TextView tvVipAgreement;

    /**
     * Parameters are in alphabetical field order, so btAliyPay comes first even though its view is
     * the last one mapped by id in the subclass.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btAliyPay
        , Button btWechatPay
        , CheckBox cbAgree
        , EditText etInput
        , ImageView ivBack
        , RecyclerView rvProduct
        , Toolbar toolbar
        , TextView tvVipAgreement
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAliyPay = btAliyPay;
        this.btWechatPay = btWechatPay;
        this.cbAgree = cbAgree;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.rvProduct = rvProduct;
        this.toolbar = toolbar;
        this.tvVipAgreement = tvVipAgreement;
    }
}
