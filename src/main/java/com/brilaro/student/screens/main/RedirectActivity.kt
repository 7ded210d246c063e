/*
 * Forwards every launching intent to MainActivity: onCreate shows an empty Space view and hands
 * its own intent to onNewIntent, which copies the data URI and extras into a new MainActivity
 * intent, starts it and finishes this activity. Both paths write a debug line through Logger2 when
 * its level is 3 or lower.
 */
package com.brilaro.student.screens.main

import android.content.Intent
import android.os.Bundle
import android.widget.Space
import base.BaseActivity
import app.log.Logger2
import java.io.File

class RedirectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Space(this))
        // The first launch goes through the same forwarding path as later deliveries.
        onNewIntent(intent)
        // writes an empty line to the log when the level allows it
        if (Logger2.level <= 3) {
            val channel = Logger2.target()
            val logLocation: File? = Logger2.logFile
            val line = Logger2.format(channel.method, "")
            if (line != null) {
                Logger2.d(channel.tag, line)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // logs the incoming intent when the level allows it
        if (Logger2.level <= 3) {
            val channel = Logger2.target()
            val logLocation: File? = Logger2.logFile
            val line = Logger2.format(channel.method, "data: ${intent.data}, flags: ${intent.flags}")
            if (line != null) {
                Logger2.d(channel.tag, line)
            }
        }

        val redirectIntent = Intent(this, MainActivity::class.java)
            .apply {
                data = intent.data
                // Only extras and data are carried over; the incoming flags are logged but not
                // copied.
                putExtras(intent)
            }
        startActivity(redirectIntent)
        finish()
    }
}
