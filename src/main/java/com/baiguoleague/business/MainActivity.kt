/*
 * Hosts Flutter and registers the map view factory, given the engine and this activity, before any
 * map view can be created.
 */
package com.baiguoleague.business

import app.map.MapViewFactory
import channel.MapChannelNames
import io.flutter.embedding.FlutterActivity
import io.flutter.embedding.FlutterEngine

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(engine: FlutterEngine) {
        engine.registerViewFactory(MapChannelNames.Channel.channelName(), MapViewFactory(engine, this))
    }
}
