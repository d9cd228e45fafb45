/*
 * WebView that overlays a thin horizontal progress bar at its top edge while pages load. Its own
 * WebChromeClient feeds load progress to the bar, and scroll callbacks move the bar to the current
 * scroll offset so it stays in view.
 */
package com.rensafen.aider.other.extension.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rensafen.aider.R;

public class ProgressWebView extends WebView {
    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 6 pixels high. WebView is an AbsoluteLayout, so addView converts these params
        // into AbsoluteLayout params at x=0, y=0, which is the type onScrollChanged casts to.
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_web_progress_bar));
        mProgressBar.setIndeterminate(false);

        addView(mProgressBar);
        // A client set later by a caller replaces this one, and the bar then stops updating.
        setWebChromeClient(new WebChromeClient());
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, matching the bar's default maximum; 100 hides the bar,
            // and a later smaller value, e.g. 10 when a new page starts, shows it again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                if (mProgressBar.getVisibility() == GONE)
                    mProgressBar.setVisibility(VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onScrollChanged(final int left, final int top, final int oldLeft, final int oldTop) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
        // Children scroll with the content, so placing the bar at the scroll offset, e.g. y=300
        // after scrolling 300 pixels down, keeps it at the visible top.
        lp.x = left;
        lp.y = top;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }
}
