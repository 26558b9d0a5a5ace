package com.syrivan.skitudelibrary.apputils

/**
 * Events posted on the EventBus about the uploads in progress.
 */
class UploadEvents {
    /** The number of uploads running; 0 when the queue is empty. */
    class SendThreadPoolSize(val threadPoolSize: Int)
}
