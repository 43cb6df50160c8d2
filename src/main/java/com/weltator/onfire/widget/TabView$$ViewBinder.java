/*
 * Butter Knife binder for TabView. bind looks up the custom_tabs and layout_content views in the
 * source, failing if either is missing, and casts them into the target's mTabs and mLayoutContent
 * fields. unbind clears both fields.
 */
package com.weltator.onfire.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class TabView$$ViewBinder<T extends TabView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.custom_tabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.custom_tabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTabs = null;
        target.mLayoutContent = null;
    }
}
