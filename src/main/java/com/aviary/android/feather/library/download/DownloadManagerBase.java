/*
 * Owns a thread pool, created in the constructor next to a main-looper Handler, and shuts the pool
 * down when dispose is called.
 */
package com.aviary.android.feather.library.download;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.aviary.android.feather.common.threading.ThreadPool;

public class DownloadManagerBase {

    boolean disposed;

    /* thread pool to handle runnables */
    private ThreadPool threadPool;

    public DownloadManagerBase( final Context context ) {

        new Handler( context.getMainLooper() );
        threadPool = new ThreadPool( 3, 10 );
    }

    public void dispose() {
        Log.i( "DownloadManager", "dispose" );

        // The pool is shut down only on the first call, so later dispose calls just log;
        // subclasses read the package-visible flag to skip work once disposed.
        if ( !disposed ) {
            threadPool.shutdown();
        }
        disposed = true;
    }
}
