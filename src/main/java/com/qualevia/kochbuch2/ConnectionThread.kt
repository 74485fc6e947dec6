package com.qualevia.kochbuch2

import java.io.IOException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

abstract class ConnectionThread(url: String) : IonReturn {

    private var doc: Document? = null

    /**
     * Loading starts as soon as the object is built. onReturn runs on the background thread, not
     * the UI thread.
     */
    init {
        object : Thread() {
            override fun run() {
                try {
                    doc = Jsoup.connect(url).get()
                } catch (e: IOException) {
                    // a failed load leaves doc null and is reported through onFailed
                    onFailed()
                }
                if (doc != null) {
                    onReturn(doc!!)
                }
            }
        }.start()
    }

    /** Runs on the background thread when the page cannot be loaded. */
    open fun onFailed() {}
}
