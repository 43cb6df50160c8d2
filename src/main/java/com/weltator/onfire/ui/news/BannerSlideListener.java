/*
 * Turns a slider click into a call to BaseNewsListAdapter.BannerViewHolder.openBanner. It passes
 * the banner list, the slide's index and the slide view that were captured when the listener was
 * created, so each slide needs its own listener.
 */
package com.weltator.onfire.ui.news;

import java.util.List;

final class BannerSlideListener implements com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener {
  private final List banners;
  private final int position;
  private final com.daimajia.slider.library.SliderTypes.DraweeTextSliderView slide;

  private BannerSlideListener(List banners, int position, com.daimajia.slider.library.SliderTypes.DraweeTextSliderView slide) {
    this.banners = banners;
    this.position = position;
    this.slide = slide;
  }

  public static com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener create(List banners, int position,
      com.daimajia.slider.library.SliderTypes.DraweeTextSliderView slide) {
    return new BannerSlideListener(banners, position, slide);
  }

  /**
   * The slider argument is ignored; the captured list, position and slide decide which banner
   * opens.
   */
  @Override public void onSliderClick(com.daimajia.slider.library.SliderTypes.BaseSliderView slider) {
    BaseNewsListAdapter.BannerViewHolder.openBanner(banners, position, slide);
  }
}
