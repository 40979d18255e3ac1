/*
 * Holds a single static int count, shared across the package and starting at zero.
 */
package com.braverix.love.photo.frames;

public final class Counter {
	
	static int count=0;

}
