/*
 * Connects BuyProductResultActivity's six annotated view fields to its layout and hooks up the
 * close control. bind finds each required id, failing with the quoted description if the id is
 * absent, casts the view to the field's type and stores it on the target. unbind clears the same
 * six fields.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BuyProductResultActivity$$ViewBinder<T extends BuyProductResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        target.mTvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.tv_result_title, "field 'mTvResultTitle'");
        target.mTvResultTitle = finder.castView(view, R.id.tv_result_title, "field 'mTvResultTitle'");
        view = finder.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
        target.mLayoutHeader = finder.castView(view, R.id.layout_header, "field 'mLayoutHeader'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, R.id.product_share, "field 'mTvShare'");
        target.mTvShare = finder.castView(view, R.id.product_share, "field 'mTvShare'");
        // The close view gets only a listener and no field, which is why its description names
        // just the method and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_close, "method 'onCloseClick'");
        // Debouncing drops a second tap that arrives while the first is still being handled, so
        // one quick burst of taps runs onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvHeaderTitle = null;
        target.mTvResultTitle = null;
        target.mLayoutHeader = null;
        target.mIvIcon = null;
        target.mTvTip = null;
        target.mTvShare = null;
    }
}
