// Stand-in for the photo-editor engine's initialization exception.
package com.aviary.android.feather.headless;

public class b extends Exception {
	public b(String message) {
		super(message);
	}
}
