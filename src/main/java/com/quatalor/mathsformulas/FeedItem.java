package com.quatalor.mathsformulas;

/**
 * An item handed to OnItemClickListener.
 */
public class FeedItem {
}
