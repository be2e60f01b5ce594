package unnamed

import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.fragments.addon.AddonFragment
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.div.core.expression.variables.GlobalVariableController
import com.yandex.div.data.Variable
import com.yandex.div.internal.Log

class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /*
    Типы аргумента в зависимости от kind:

    0: функция для выполнения;
    1: список, из которого берётся последний индекс;
    2: путь к файлу;
    3: задача SendBeaconWorkerImpl;
    остальные: массив переменных.

    */
    override fun run() {
        // The casts are unchecked, so a target or argument of the wrong type for this kind fails
        // at run time with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as BillingManager).whenConnected(argument as Function1<Any?, Unit>)
            // Posts the last index of the list, so an empty list posts -1.
            1 -> (target as TabCollidersViewModel).mutableScrollToPointPosition.postValue(
                Event((argument as List<Int>).lastIndex)
            )
            2 ->
                with(target as AddonFragment) {
                    // requireContext and requireActivity throw if the fragment is detached when
                    // this runs.
                    val intent = EditorActivity.getLaunchIntent(requireContext(), argument as String, false, editorLaunchExtra)

                    (requireActivity() as? MainActivity)?.editorActivityLauncher?.launch(intent)
                }
            3 ->
                with(target as SendBeaconWorkerImpl) {
                    val job = argument as com.yandex.android.beacon.c
                    val worker = d.b

                    // The finally block runs even if the work throws, so the job is still released
                    // and finished.
                    try {
                        d.b()
                    } finally {
                        // Only the worker that still owns this job finishes it
                        if (worker.e.compareAndSet(job, null)) {
                            // The flag is compared with false, so the job finishes with giveUp
                            // false only when it is false; any other value gives up.
                            val giveUp = if (worker.f == false) {
                                Log.d("SendBeaconWorker", "Finishing job")
                                false
                            } else {
                                Log.d("SendBeaconWorker", "Giving up in the end")
                                true
                            }
                            job.a.finish(giveUp)
                        }
                    }
                }
            else -> (target as GlobalVariableController).a(*(argument as Array<Variable>))
        }
    }
}
