/*
 * Lets a caller ask an implementer for its current tab index as an int.
 */
package com.talvotra.xkr.app.listener;

public interface TabPageIndicatorCurrentItemListener {
	
	public int getCurrent();
}
