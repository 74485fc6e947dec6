package com.qualevia.kochbuch2

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Counts down the H, M and S extras once a second and reports to MainClass's timer bar. Every
 * broadcast has the action TIMER_UPDATE; its extra holds the time left, TIMER_END or
 * TIMER_FORCE_END.
 */
class TimerClass : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var left = 0

    private val tick = object : Runnable {
        override fun run() {
            if (left == 0) {
                send(TIMER_END)
                stopSelf()
            } else {
                send(Extensions.buildTimerString(left / 3600, left % 3600 / 60, left % 60))
                left--
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(tick)
        // The stop button sends TIMER_END: the countdown ends and the bar is hidden.
        if (intent?.action == TIMER_END) {
            send(TIMER_FORCE_END)
            stopSelf()
        } else {
            left = intent!!.getIntExtra("H", 0) * 3600 + intent.getIntExtra("M", 0) * 60 + intent.getIntExtra("S", 0)
            tick.run()
        }
        return START_NOT_STICKY
    }

    private fun send(text: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(TIMER_UPDATE).putExtra(TIMER_UPDATE, text))
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
