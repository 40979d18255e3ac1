// Stand-in for the photo-editor SDK's thread pool: a plain ThreadPoolExecutor.
package com.aviary.android.feather.common.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool extends ThreadPoolExecutor {
	public ThreadPool(int core, int max) {
		super(core, max, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}
}
