package resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Runs block on each value the live data holds or receives while observed for owner. */
fun <T> LiveData<T>.onObserve(owner: LifecycleOwner, block: T.() -> Unit) = observe(owner) { it.block() }
