/*
 * Binds the download view of XisaiAppDownloadActivity: it finds the view under the given root and
 * sends its clicks to the activity's OnClick. unbind detaches the listener and drops the
 * references, and a second unbind throws because target is already null.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class XisaiAppDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XisaiAppDownloadActivity target;

  private View downloadTvView;

  public XisaiAppDownloadActivity_ViewBinding(XisaiAppDownloadActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XisaiAppDownloadActivity_ViewBinding(final XisaiAppDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.downloadTv, "method 'OnClick'");
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    downloadTvView.setOnClickListener(null);
    downloadTvView = null;

    super.unbind();
  }
}
