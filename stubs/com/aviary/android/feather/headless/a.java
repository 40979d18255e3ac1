// Stand-in for the photo-editor engine's execution exception.
package com.aviary.android.feather.headless;

public class a extends Exception {
	public a(String message) {
		super(message);
	}
}
