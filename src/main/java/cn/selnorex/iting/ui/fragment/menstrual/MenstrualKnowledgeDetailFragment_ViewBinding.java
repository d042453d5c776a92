/*
 * Attaches the title view, content text view, WebView and progress bar of the knowledge detail
 * layout to MenstrualKnowledgeDetailFragment's fields, and detaches them on unbind.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CustomTextView;
import cn.selnorex.iting.view.TabTitleView;

public class MenstrualKnowledgeDetailFragment_ViewBinding implements Unbinder {
  private MenstrualKnowledgeDetailFragment target;

  public MenstrualKnowledgeDetailFragment_ViewBinding(MenstrualKnowledgeDetailFragment target,
      View source) {
    this.target = target;

    // These lookups must all succeed before the fragment can use its fields; any missing or
    // mistyped view throws IllegalStateException here.
    target.mTabTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTabTitleView'", TabTitleView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", CustomTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MenstrualKnowledgeDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any second unbind hit the exception above.
    this.target = null;

    target.mTabTitleView = null;
    target.mTvContent = null;
    target.mWebView = null;
    // After this, the fragment's WebView callbacks see a null progress bar, which they check for.
    target.mPageLoadingProgressBar=null;
  }
}
