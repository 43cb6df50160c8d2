/*
 * ButterKnife binder for EquipGridAdapter.ViewHolder. bind looks up four views by id in the source
 * and casts each to its field's type, and unbind clears those fields again. The holder's widgets
 * are usable only between the two calls.
 */
package com.weltator.onfire.ui.equip;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EquipGridAdapter$ViewHolder$$ViewBinder<T extends EquipGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout; the quoted field
        // text names the field in that error. castView then checks the view's type.
        target.mIvColumnItemThumb = finder.castView((View) finder.findRequiredView(source, R.id.iv_column_item_thumb, "field 'mIvColumnItemThumb'"), R.id.iv_column_item_thumb, "field 'mIvColumnItemThumb'");
        target.mCardEquipColumnItem = finder.castView((View) finder.findRequiredView(source, R.id.card_equip_column_item, "field 'mCardEquipColumnItem'"), R.id.card_equip_column_item, "field 'mCardEquipColumnItem'");
        target.mTvColumnItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_item_title, "field 'mTvColumnItemTitle'"), R.id.tv_column_item_title, "field 'mTvColumnItemTitle'");
        target.mLayoutColumnItemContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_column_item_content, "field 'mLayoutColumnItemContent'"), R.id.layout_column_item_content, "field 'mLayoutColumnItemContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once they are unbound.
        target.mIvColumnItemThumb = null;
        target.mCardEquipColumnItem = null;
        target.mTvColumnItemTitle = null;
        target.mLayoutColumnItemContent = null;
    }
}
