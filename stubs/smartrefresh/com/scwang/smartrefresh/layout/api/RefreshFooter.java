/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.x, not served):
 * the 1.x name of a load-more footer, handing on to the served 3.0.0-alpha kernel's footer interface
 * (boolean setNoMoreData(boolean)).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
