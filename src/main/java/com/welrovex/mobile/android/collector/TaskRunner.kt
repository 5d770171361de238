package com.welrovex.mobile.android.collector

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * This generic utility class makes it easier to execute tasks concurrently using Java's ExecutorService and Futures
 * It also provides callbacks for the success and failure of a task
 */
internal class TaskRunner(private val executor: ExecutorService) {
  /**
   * Entries are never removed here, so a tag can be submitted only once per runner. The map is not
   * synchronized.
   */
  val futures = HashMap<String, Future<*>>()

  fun <T : Any?> submit(
    tag: String,
    task: Callable<T>,
    onSuccess: (result: T?) -> Unit,
    onFailure: (e: java.lang.Exception) -> Unit
  ) {
    //if we are already running a task with this tag don't execute another
    if (futures[tag] != null) return

    // The task runs on the executor thread, so both callbacks run there too, never on the caller's
    // thread.
    val s = executor.submit {
      runTask(task, onSuccess, onFailure)
    }

    //store the future so we can know if a task with this tag has been submitted
    futures[tag] = s
  }

  internal companion object {
    /**
     * Catches only Exception. Errors still propagate, and then neither callback runs.
     */
    fun <T : Any?> runTask(
      task: Callable<T>,
      onSuccess: (result: T?) -> Unit,
      onFailure: (e: java.lang.Exception) -> Unit
    ) {
      try {
        //execute the task and hand its result to the success callback
        val taskResult = task.call()
        onSuccess(taskResult)
      } catch (e: Exception) {
        onFailure(e)
      }
    }
  }
}
