// Stand-in for Flutter's channel types: the binary messenger, a method call, a method channel and a codec.
package ca

interface c_2 {
    fun setHandler(channel: String, handler: k.c_2?)
    fun send(channel: String, method: String, arguments: Any?)
}

class j_2(@JvmField val a: String, @JvmField val b: Any?)

class k(private val messenger: ca.c_2, private val name: String) {
    fun e(handler: c_2?) = messenger.setHandler(name, handler)

    /**
     * Passes arguments unencoded; Flutter's MethodChannel encodes them with its codec first.
     */
    fun c(method: String, arguments: Any?) = messenger.send(name, method, arguments)

    interface c_2 {
        fun e(call: j_2, result: d_2)
    }

    interface d_2 {
        fun a(result: Any?)
    }
}

class r_2 private constructor() {
    companion object {
        val a = r_2()
    }
}
