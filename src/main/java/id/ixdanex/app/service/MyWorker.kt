package id.ixdanex.app.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import id.ixdanex.app.util.Log

/**
 * WorkManager worker for background jobs
 */
class MyWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    /**
     * Always reports success, so WorkManager never retries this job.
     */
    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    companion object {
        private const val TAG = "MyWorker"
    }
}
