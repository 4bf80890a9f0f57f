// Stand-in for the Flutter engine (Dart's side of the app) and the FlutterActivity that hosts it.
package io.flutter.embedding

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ca.c_2
import ca.j_2
import ca.k
import io.flutter.plugin.platform.g_2

open class FlutterActivity : Activity(), LifecycleOwner {
    lateinit var engine: FlutterEngine
    override val lifecycle = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.currentState = Lifecycle.State.RESUMED
        engine = FlutterEngine(this)
        setContentView(engine.root)
        configureFlutterEngine(engine)
    }

    override fun onDestroy() {
        lifecycle.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }

    /**
     * Empty here; Flutter's own FlutterActivity registers the app's generated plugins by default.
     */
    open fun configureFlutterEngine(engine: FlutterEngine) {}
}

class FlutterEngine(private val activity: Activity) : c_2 {
    val root = FrameLayout(activity)

    /** The calls the platform sent to Dart, in order. */
    val received = mutableListOf<j_2>()
    private val factories = mutableMapOf<String, g_2>()
    private val handlers = mutableMapOf<String, k.c_2?>()
    private var nextViewId = 0

    fun registerViewFactory(viewType: String, factory: g_2) {
        factories[viewType] = factory
    }

    fun createView(viewType: String, args: Any?): View {
        val view = factories.getValue(viewType).b(activity, nextViewId++, args).getView()
        root.addView(view)
        return view
    }

    /** Dart calls the platform; returns the handler's answer. */
    fun invokeMethod(channel: String, method: String, arguments: Any?): Any? {
        var answer: Any? = null
        handlers[channel]!!.e(j_2(method, arguments), object : k.d_2 {
            override fun a(result: Any?) {
                answer = result
            }
        })
        return answer
    }

    override fun setHandler(channel: String, handler: k.c_2?) {
        handlers[channel] = handler
    }

    override fun send(channel: String, method: String, arguments: Any?) {
        // Only records the call; nothing runs on Dart's side, so no reply ever comes back.
        received += j_2(method, arguments)
    }
}
