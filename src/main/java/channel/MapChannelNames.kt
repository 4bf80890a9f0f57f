/*
 * Keeps the channel and method names in one place, so every caller builds the same strings.
 */
package channel

object MapChannelNames {
    object Channel {
        /** The method channel's name, also the map's platform-view type. */
        fun channelName() = "app.map/location_map"

        /** Flutter asks for the last location. */
        fun requestMethod() = "requestLocation"

        /** The map tells Flutter the picked position. */
        fun notifyMethod() = "notifyLocation"
    }
}
