// Stand-in for coreprogress' ProgressUIListener: download progress callbacks, delivered on the main thread by HTTPCaller.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {

    public void onUIProgressStart(long totalBytes) {
    }

    /** percent is 0..1, speed in bytes per second. */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
