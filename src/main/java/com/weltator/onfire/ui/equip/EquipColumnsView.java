/*
 * A FrameLayout that inflates the equip-columns layout into itself and exposes the web bridge and
 * WebView of the mall view it contains. Every constructor chains to the three-argument one, which
 * inflates the layout, binds the views and then asks the app component to inject the fields.
 */
package com.weltator.onfire.ui.equip;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.component.AppComponentProvider;

public class EquipColumnsView extends FrameLayout {
  ApiService appComponent;
  @Bind(R.id.mall_container)
  YouzanMallView mMallContainer;

  public EquipColumnsView(Context context) {
    this(context, null);
  }

  public EquipColumnsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EquipColumnsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    AfterInflate();
  }

  /**
   * Inflation must come before ButterKnife.bind, since bind looks up mall_container among the
   * inflated children; getBridge and getWebView rely on that binding.
   */
  private void AfterInflate() {
    inflate(getContext(), R.layout.layout_equip_columns, this);
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);
  }

  public com.mall.sdk.WebViewHelper getBridge() {
    return mMallContainer.getBridge();
  }

  public WebView getWebView() {
    return mMallContainer.getWebViwe();
  }

}
