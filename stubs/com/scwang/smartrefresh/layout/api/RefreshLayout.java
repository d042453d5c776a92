/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout: the
 * layout handed to the refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here; the library's declares finishRefresh, finishLoadmore and more.
 */
public interface RefreshLayout {
}
