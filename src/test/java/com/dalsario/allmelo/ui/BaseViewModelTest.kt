/*
 * Checks BaseViewModel.runAsync with Single and Completable sources. Work must run off the main
 * thread, and the success or error callback must run on it. Clearing the view model must drop a
 * result that is not yet delivered. The work uses real background threads, so results are awaited
 * by idling the main looper repeatedly rather than once.
 */
package com.dalsario.allmelo.ui

import android.os.Looper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewModelTest {

    /**
     * An empty subclass is enough here, since runAsync and onCleared come from BaseViewModel.
     */
    private val viewModel = object : BaseViewModel() {}

    /** Idles the main looper until the work done on the io thread has posted its result back. */
    private fun awaitMain(done: () -> Boolean) {
        // The loop gives up after five seconds, so a callback that never arrives fails the
        // following assertion instead of hanging the run.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun singleWorksOffTheMainThreadAndDeliversOnIt() {
        var workThread: Thread? = null
        var result: String? = null
        var resultThread: Thread? = null
        // The error callback fails the test if the Single errors.
        viewModel.runAsync(Single.fromCallable { workThread = Thread.currentThread(); "done" }, {
            result = it
            resultThread = Thread.currentThread()
        }, { throw AssertionError(it) })

        awaitMain { result != null }
        assertEquals("done", result)
        assertSame(Looper.getMainLooper().thread, resultThread)
        assert(workThread !== Looper.getMainLooper().thread)
    }

    @Test
    fun completableErrorReachesOnErrorOnTheMainThread() {
        var error: Throwable? = null
        var errorThread: Thread? = null
        var completed = false
        // Completable success carries no value, so doOnSuccess only marks completion; after an
        // error it must not run.
        viewModel.runAsync(Completable.fromAction { throw IllegalStateException("disk full") },
            doOnSuccess = { completed = true },
            doOnError = { error = it; errorThread = Thread.currentThread() })

        awaitMain { error != null }
        assertEquals("disk full", error?.message)
        assertSame(Looper.getMainLooper().thread, errorThread)
        assertEquals(false, completed)
    }

    @Test
    fun clearedViewModelGetsNoCallback() {
        val workDone = CountDownLatch(1)
        var result: String? = null
        // The latch opens once the value has been handed on from the io thread. The main looper
        // has not been idled, so delivery is still pending when onCleared runs.
        viewModel.runAsync(Single.fromCallable { "late" }.doAfterSuccess { workDone.countDown() }, { result = it })
        workDone.await(5, TimeUnit.SECONDS)

        // onCleared comes before the looper drain, so the queued delivery is expected to find
        // nothing to call and result stays null.
        viewModel.onCleared()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(result)
    }
}
