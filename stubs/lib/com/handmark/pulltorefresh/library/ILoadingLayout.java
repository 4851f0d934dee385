// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): the labels of the pull header and footer.
package com.handmark.pulltorefresh.library;

/**
 * The library's interface also has setLastUpdatedLabel and setLoadingDrawable; this stub lacks
 * them.
 */
public interface ILoadingLayout {
	void setPullLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);
}
