/*
 * Callback for reacting when a FeedItem is clicked.
 */
package com.quatalor.mathsformulas;

public interface OnItemClickListener {

	public abstract void onItemClick(FeedItem item);
}
