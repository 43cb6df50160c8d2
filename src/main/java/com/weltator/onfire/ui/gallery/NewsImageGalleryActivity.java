/*
 * Full-screen image pager with two modes, chosen in onCreate from an intent flag. In album mode,
 * an ImageGallery read from JSON drives the pages, and the comment and share controls are hidden.
 * Otherwise a parcelled Article is shown and refreshed by a detail request, and each page updates
 * its title, intro, index and comment count. The news and album fields are the shared state read
 * by the adapters, page listeners and the share and save paths. Saving runs after a
 * storage-permission grant: it fetches the current page's encoded bytes through Fresco, writes
 * them under a Pictures folder, asks the media scanner to index the file and reports the outcome
 * with toasts posted to the UI thread.
 */
package com.weltator.onfire.ui.gallery;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.model.AdItem;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ArticleResponse;
import com.weltator.onfire.model.ImageGallery;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.IconTextView;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferInputStream;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import me.relex.photodraweeview.OnPhotoTapListener;
import retrofit2.Call;

public class NewsImageGalleryActivity extends BaseActivity implements OnPhotoTapListener {

  @Bind(R.id.tv_donwload)
  TextView mTvDonwload;
  @Bind(R.id.tv_index)
  TextView mTvIndex;
  @Bind(R.id.tv_comment)
  TextView mTvComment;
  @Bind(R.id.bottom_bar)
  RelativeLayout mBottomBar;
  @Bind(R.id.viewpager)
  NoExceptionViewPager mViewpager;
  @Bind(R.id.iv_divider)
  ImageView mIvDivider;
  @Bind(R.id.tv_title)
  TextView mTvTitle;
  @Bind(R.id.tv_content)
  TextView mTvContent;
  @Bind(R.id.layout_text)
  LinearLayout mLayoutText;
  @Bind(R.id.menu_left)
  IconTextView mMenuLeft;
  @Bind(R.id.menu_right)
  IconTextView mMenuRight;
  @Bind(R.id.layout_fake_toolbar)
  RelativeLayout mLayoutFakeToolbar;

  /**
   * Set only in article mode and stays null in album mode; it is replaced by the fetched detail
   * when that request succeeds.
   */
  private Article news;
  /**
   * Set only in album mode; saveImage checks news first and falls back to this.
   */
  private ImageGallery album;
  private ViewPager pager;
  /**
   * Created lazily by getInterstitialAd and reused for later loads.
   */
  private InterstitialAD interstitialAd;

  @Inject
  ApiService apiService;
  @Inject
  Gson gson;

  /**
   * Kept so onDestroy can cancel it; stays null in album mode.
   */
  private Call<ArticleResponse> detailCall;
  private ShareDialog shareHelper;

  /**
   * One thread shared by every instance, so save requests are written one after another in the
   * order they arrive.
   */
  static final Executor DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_image_gallery);
    // Binding must come before either setup path, because both write to the bound views; injection
    // must come before the Gson and ApiService use just below.
    ButterKnife.bind(this);
    AppComponentProvider.getComponent().inject(this);
    if (getIntent().getBooleanExtra("is_article_album", false)) {
      String params = getIntent().getStringExtra("params");
      // The params extra holds an ImageGallery as JSON; its index picks the first page shown.
      album = gson.fromJson(params, ImageGallery.class);
      setupAlbum(album);
    } else {
      news = getIntent().getParcelableExtra("news");
      detailCall = apiService.getArticleDetail(news.articleId);
      detailCall.enqueue(new ApiCallback<ArticleResponse>() {
        @Override
        public void handleResponse(ApiResponse<ArticleResponse> response) {
          if (response.isSuccessful()) {
            news = response.getData().data;
          }
          // Called whether or not the response succeeded, so an unsuccessful response still shows
          // the article from the intent.
          setupNewsPager();
        }
      });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null in album mode, where no request was made.
    if (detailCall != null) {
      detailCall.cancel();
    }
  }

  @OnClick(R.id.tv_comment)
  void onCommentClick() {
    // Reachable only in article mode, because setupAlbum hides this view and album mode leaves
    // news null.
    IntentRouter.openComments(this, news.articleId);
  }

  private void setupAlbum(final ImageGallery album) {
    mTvComment.setVisibility(View.GONE);
    mMenuRight.setVisibility(View.GONE);
    // This is the same view that is bound to mViewpager, so the setCurrentItem on mViewpager below
    // moves this pager.
    pager = (ViewPager) findViewById(R.id.viewpager);
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int pos) {
        return NewsImageFragment.newInstance(album.urls.get(pos));
      }

      @Override
      public int getCount() {
        return album.urls.size();
      }
    });
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Positions are 0-based and the label is 1-based: position 2 with 5 URLs shows "3/5".
        mTvIndex.setText(position + 1 + "/" + album.urls.size());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    mTvIndex.setText(album.index + 1 + "/" + album.urls.size());
    // Opens on album.index, the same page the label above names.
    mViewpager.setCurrentItem(album.index);
  }

  private void setupNewsPager() {
    pager = (ViewPager) findViewById(R.id.viewpager);
    pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Fires when the next page is the last one: with 5 images, selecting position 3 loads an
        // ad, and no other position does.
        if (position + 1 == news.images.size() - 1) {
          loadInterstitialAd();
        }
        showPage(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Fills the texts for the first page, which is shown without any swipe having happened.
    showPage(0);
  }

  private void showPage(int position) {
    // Positions come from ImagePagerAdapter, whose count is news.images.size(), so the index stays
    // in range.
    AdItem item = news.images.get(position);
    mTvIndex.setText(position + 1 + "/" + news.images.size());
    mTvTitle.setText(item.title);
    mTvContent.setText(item.intro);

    // A total of 12 shows "12" before the label; a total of zero or less shows the label alone.
    if (news.commentTotal > 0) {
      mTvComment.setText(news.commentTotal + "评论");
    } else {
      mTvComment.setText("评论");
    }
  }

  /**
   * Reads the news field on every call instead of keeping a copy, so it serves the article stored
   * by the detail response.
   */
  class ImagePagerAdapter extends FragmentPagerAdapter {

    public ImagePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int pos) {
      return NewsImageFragment.newInstance(news.images.get(pos).url);
    }

    @Override
    public int getCount() {
      return news.images.size();
    }

  }

  @OnClick(R.id.menu_left)
  void onMenuLeftClick() {
    finish();
  }

  @OnClick(R.id.menu_right)
  void onMenuRightClick() {
    // Created on the first share and then kept, so onActivityResult forwards results to this same
    // dialog.
    if (shareHelper == null) {
      shareHelper = new ShareDialog(this);
    }
    // The article id fills %s in the shared link.
    String url = String.format("http://article.gallery.example/detail/%s?__from=app", news.articleId);
    shareHelper.show(news, url, false, "news");
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    // Only the text panel's visibility decides the direction, and the toolbar always follows it,
    // so the two show and hide together.
    if (mLayoutText.getVisibility() == View.VISIBLE) {
      Animation menuOutAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_bottom_out);
      // The animation is attached before the visibility change so that the change plays it.
      this.mLayoutText.setAnimation(menuOutAnimation);
      this.mLayoutText.setVisibility(View.GONE);

      Animation out = AnimationUtils.loadAnimation(this, R.anim.titlebar_top_out);
      this.mLayoutFakeToolbar.setAnimation(out);
      this.mLayoutFakeToolbar.setVisibility(View.GONE);

    } else {
      Animation menuInAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_bottom_in);
      this.mLayoutText.setAnimation(menuInAnimation);
      this.mLayoutText.setVisibility(View.VISIBLE);

      Animation in = AnimationUtils.loadAnimation(this, R.anim.titlebar_top_in);
      mLayoutFakeToolbar.setAnimation(in);
      mLayoutFakeToolbar.setVisibility(View.VISIBLE);
    }
  }

  //下载图片
  @OnClick(R.id.tv_donwload)
  void onDownLoadClick() {
    // saveImage runs only after the write-storage grant; a denial does nothing.
    requestPermissions("需要外部存储权限", new PermissionCallback() {
      @Override
      public void onGranted() {
        saveImage();
      }

      @Override
      public void onDenied() {

      }
    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  private void saveImage() {
    // Stays null when neither source is set or the lookup throws, and a null or empty url skips
    // the download below.
    String url = null;
    try {
      if (news != null) {
        url = news.images.get(mViewpager.getCurrentItem()).url;
      } else if (album != null) {
        url = album.urls.get(mViewpager.getCurrentItem());
      }
    } catch (Exception e) {
      // A current item outside the list ends up here and is logged instead of propagating.
      Logger.logException(e);
    }
    if (!TextUtils.isEmpty(url)) {
      final Uri uri = Uri.parse(url);
      ImageRequest downloadRequest = ImageRequestBuilder.newBuilderWithSource(uri).setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
          .build();
      ImagePipeline imagePipeline = Fresco.getImagePipeline();
      // Fetches the encoded bytes rather than a decoded bitmap, so the file receives the image
      // data as fetched.
      DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(downloadRequest, this);

      // Callbacks run on a shared single-thread executor off the UI thread. That is why every toast
      // goes through showToast.
      dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
        @Override
        protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
          // Only the finished result is written; intermediate results are ignored.
          if (dataSource.isFinished()) {
            CloseableReference<PooledByteBuffer> result = dataSource.getResult();
            if (result != null) {
              FileOutputStream out = null;
              PooledByteBufferInputStream pooledByteStreams = new PooledByteBufferInputStream(result.get());
              try {
                com.facebook.imageformat.ImageFormatChecker.getImageFormat(pooledByteStreams);
                String str;
                // A mounted card uses its root plus /Pictures/; otherwise the path is the public
                // Pictures directory with a further /Pictures/ appended.
                if (Environment.getExternalStorageState().equals("mounted")
                    && !Environment.getExternalStorageState().equals("mounted_ro")) {
                  str = Environment.getExternalStorageDirectory() + "/Pictures/";
                } else {
                  str = Environment.getExternalStoragePublicDirectory(
                      Environment.DIRECTORY_PICTURES) + "/Pictures/";
                }
                File maiDir = new File(str);
                // If the directory cannot be created, opening the stream below throws and the
                // catch reports the failure.
                if (!maiDir.exists()) {
                  maiDir.mkdirs();
                }
                String fileName;
                if (uri != null) {
                  // The extension is the text from the last path segment's last '.' onward. For
                  // example, ".../img/a.png" gives ".png". A segment with no '.' gives ".jpg".
                  String lastSegment = uri.getLastPathSegment();
                  int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
                  String end = dot >= 0 ? lastSegment.substring(dot) : ".jpg";
                  // The base name comes from ScreenUtils.getFileNameWithoutExtension applied to
                  // the full URI string.
                  fileName = ScreenUtils.getFileNameWithoutExtension(uri.toString()) + end;
                } else {
                  // Fallback name: the current time in whole seconds.
                  fileName = System.currentTimeMillis() / 1000 + ".jpg";
                }

                String filePath = str + fileName;
                File singleImageFile = new File(filePath);
                // An existing file with the same name is deleted, so saving the same picture twice
                // overwrites it.
                if (singleImageFile.exists()) {
                  singleImageFile.delete();
                }
                out = new FileOutputStream(singleImageFile);
                //写入数据
                byte[] buffer = new byte[1024];
                int len;
                // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
                while ((len = pooledByteStreams.read(buffer)) != -1) {
                  out.write(buffer, 0, len);
                }

                // Runs only after the copy completes, so the scanner indexes the full file.
                scanFile(singleImageFile.getPath()); //扫描更新媒体库;
                showToast("图片已经保存到" + singleImageFile.getPath());
              } catch (Exception e) {
                Logger.logException(e);
                showToast("图片保存失败");
              } finally {
                try {
                  if (out != null) {
                    out.close();
                  }
                  pooledByteStreams.close();
                } catch (IOException e) {
                  Logger.logException(e);
                  showToast("图片保存失败");
                }
                // Closes the input stream quietly as well, which covers the case where out.close
                // above threw before the stream was closed.
                com.facebook.common.internal.Closeables.closeQuietly(pooledByteStreams);
                // Releases the pipeline's reference to the pooled buffer on every path once a
                // result was obtained.
                CloseableReference.closeSafely(result);
              }
            }
          }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
          // Reached when the fetch itself fails, before any file is opened.
          showToast("图片保存失败");
        }
      }, DOWNLOAD_EXECUTOR);
    }
  }

  private void showToast(String message) {
    // Wraps the message with NewsImageRunnable.create and posts it with runOnUiThread, so code on
    // the download thread can report results.
    runOnUiThread(NewsImageRunnable.create(this, message));
  }

  /**
   * Package-visible so the posted runnable can call it; showToast makes sure it runs on the UI
   * thread.
   */
  final void displayToast(String message) {
    ToastUtils.showToastMessage(this, message);
  }

  private void scanFile(String pathName) {
    // Before KitKat, a media-mounted broadcast carrying the file URI triggers a rescan; from
    // KitKat on, the scanner is asked to scan this single path, with the callback from
    // MediaScanListener.getInstance().
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + pathName)));
    } else {
      MediaScannerConnection.scanFile(this, new String[]{pathName}, null,
          MediaScanListener.getInstance());
    }
  }

  /**
   * Does nothing; the scan result is not used.
   */
  static void onScanCompleted(String path, Uri uri) {
    //扫描更新媒体库完成
  }

  private InterstitialAD getInterstitialAd() {
    if (interstitialAd == null) {
      // Created at most once per activity instance.
      interstitialAd = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POSITION_ID");
    }
    return interstitialAd;
  }

  private void loadInterstitialAd() {
    // A listener is set each time a load starts: an ad is shown as soon as it arrives, and a
    // missing ad is only logged with its error code.
    getInterstitialAd().setADListener(new AbstractInterstitialADListener() {
      @Override
      public void onNoAD(int arg0) {
        Logger.event("pull", "LoadInterstitialAd Fail:" + arg0);
      }

      @Override
      public void onADReceive() {
        Logger.event("pull", "onADReceive");
        interstitialAd.show();
      }
    });
    // interstitialAd is non-null here, because getInterstitialAd above created it.
    interstitialAd.loadAD();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are forwarded only once the share dialog exists, that is, after a share was opened.
    if (shareHelper != null) {
      shareHelper.onActivityResult(requestCode, resultCode, data);
    }
  }
}
