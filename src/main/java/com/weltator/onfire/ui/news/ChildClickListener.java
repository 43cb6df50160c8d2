/*
 * Links one article row to its click handling. The adapter builds one instance per bound child
 * view and stores the adapter, the list's parent ViewGroup and the article in it. Each click sends
 * all three to NewsListAdapter2.onChildClick.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.NewsResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ChildClickListener implements View.OnClickListener {
    private final NewsListAdapter2 adapter;
    private final ViewGroup group;
    private final NewsResponse.NewsArticle child;

    private ChildClickListener(NewsListAdapter2 adapter, ViewGroup group, NewsResponse.NewsArticle child) {
        this.adapter = adapter;
        this.group = group;
        this.child = child;
    }

    public static android.view.View.OnClickListener create(final NewsListAdapter2 adapter, final ViewGroup group, final NewsResponse.NewsArticle child) {
        return new ChildClickListener(adapter, group, child);
    }

    @Override @Instrumented public void onClick(final android.view.View view) {
        // VdsAgent gets the listener and view before the adapter acts on the click.
        VdsAgent.onClick(this, view);
        adapter.onChildClick(group, child, view);
    }
}
