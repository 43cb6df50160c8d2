/*
 * Attaches the four views of a guess-note row holder by id: the image, name, date and status
 * image. Each is looked up as a required view and cast to its field's type, so a recycled row
 * reuses them without any lookup. Unbind sets every field back to null.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuessNoteAdapter$ViewHolder$$ViewBinder<T extends GuessNoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guess_note_goods_image, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.guess_note_goods_image, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.guess_note_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.guess_note_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.guess_note_goods_date, "field 'goodsDate'");
    target.goodsDate = finder.castView(view, R.id.guess_note_goods_date, "field 'goodsDate'");
    view = finder.findRequiredView(source, R.id.guess_note_goods_status, "field 'goodsStatusImage'");
    target.goodsStatusImage = finder.castView(view, R.id.guess_note_goods_status, "field 'goodsStatusImage'");
  }

  /**
   * Clearing the fields means the holder no longer keeps the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.goodsDate = null;
    target.goodsStatusImage = null;
  }
}
