/*
 * Subclasses UnityPlayerNativeActivity and adds or overrides no behavior of its own.
 */
package com.bravafen.jjhall;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
	
}
