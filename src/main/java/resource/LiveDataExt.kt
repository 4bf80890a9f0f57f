package resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.l_2

/** Runs block on each value the live data holds or receives while observed for owner. */
fun <T> LiveData<T>.onObserve(owner: l_2, block: T.() -> Unit) = observe(owner) { it.block() }
