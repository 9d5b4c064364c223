/*
 * Holds final, public references to nine views of one layout: two Buttons, two TextViews, three
 * EditTexts, a RecyclerView and a Toolbar. The protected constructor assigns each one once, from
 * views a subclass locates.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDashangBinding extends ViewDataBinding {

    public final Button btAliyPay;
    public final Button btWechatPay;
    public final TextView centerTitle;
    public final EditText etNickName;
    public final EditText etOtherMoney;
    public final EditText etRemark;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvMessage;

    /**
     * Parameters are alphabetical by field name. With three EditTexts in a row (etNickName,
     * etOtherMoney, etRemark), a swapped argument compiles yet binds the wrong input box.
     */
    protected ActivityDashangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btAliyPay
        , Button btWechatPay
        , TextView centerTitle
        , EditText etNickName
        , EditText etOtherMoney
        , EditText etRemark
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView tvMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAliyPay = btAliyPay;
        this.btWechatPay = btWechatPay;
        this.centerTitle = centerTitle;
        this.etNickName = etNickName;
        this.etOtherMoney = etOtherMoney;
        this.etRemark = etRemark;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }
}
