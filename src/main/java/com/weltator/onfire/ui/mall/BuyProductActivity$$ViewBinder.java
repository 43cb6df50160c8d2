/*
 * Connects BuyProductActivity's annotated view fields to the views in its layout and wires the
 * submit button. bind looks up each id with findRequiredView, which fails with the quoted
 * description if the id is absent. It then casts the view to the field's type with castView and
 * stores it on the target. unbind sets the same eight fields back to null. bind must run after the
 * activity's content view is set, because it searches that hierarchy.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class BuyProductActivity$$ViewBinder<T extends BuyProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_addr, "field 'mEtAddr'");
        target.mEtAddr = finder.castView(view, R.id.et_addr, "field 'mEtAddr'");
        // The button is stored as a field and also given a click listener, so its description
        // names both for the failure message.
        view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onSubmitClick'");
        target.mBtnComment = finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being handled, so a fast double tap on submit calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = finder.findRequiredView(source, R.id.buy_product_reduce, "field 'mTextReduceText'");
        target.mTextReduceText = finder.castView(view, R.id.buy_product_reduce, "field 'mTextReduceText'");
        view = finder.findRequiredView(source, R.id.buy_product_plus, "field 'mTextPlusText'");
        target.mTextPlusText = finder.castView(view, R.id.buy_product_plus, "field 'mTextPlusText'");
        view = finder.findRequiredView(source, R.id.buy_product_count_edit, "field 'mCountEdit'");
        target.mCountEdit = finder.castView(view, R.id.buy_product_count_edit, "field 'mCountEdit'");
        view = finder.findRequiredView(source, R.id.buy_product_price_count, "field 'mPriceCountText'");
        target.mPriceCountText = finder.castView(view, R.id.buy_product_price_count, "field 'mPriceCountText'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the listener set on the button stays on the
        // view itself.
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtAddr = null;
        target.mBtnComment = null;
        target.mTextReduceText = null;
        target.mTextPlusText = null;
        target.mCountEdit = null;
        target.mPriceCountText = null;
    }
}
