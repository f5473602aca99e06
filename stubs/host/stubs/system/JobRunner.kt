// Stand-in for the system's job scheduler under Robolectric (whose shadow keeps a job but drops its
// work): runs a JobIntentService's enqueued work as Android does, by creating the service and handing
// the work intent to onHandleWork on a worker thread. Used with @Config(shadows = [JobRunner::class]).
// Not app code.
package stubs.system

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.JobIntentService
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class JobRunner : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(job.service.className) as Class<Service>
        val intent = work.intent
        Handler(Looper.getMainLooper()).post {
            val controller = Robolectric.buildService(type).create()
            val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            handle.isAccessible = true
            Thread({
                handle.invoke(controller.get(), intent)
                Handler(Looper.getMainLooper()).post { controller.destroy() }
            }, "job-${job.id}").start()
        }
        // Always RESULT_SUCCESS; the system's scheduler may answer RESULT_FAILURE.
        return JobScheduler.RESULT_SUCCESS
    }
}
