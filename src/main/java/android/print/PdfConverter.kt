package android.print

import android.content.Context
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

/**
 * Writes HTML to a PDF file through a WebView's print adapter. It sits in android.print because
 * the layout and write callbacks have package-private constructors. The file is written
 * asynchronously, once the page has loaded.
 */
object PdfConverter {
    // Held so the WebView is not collected before the page is written
    private var webView: WebView? = null

    fun getInstance() = this

    fun convert(context: Context?, html: String, file: File) {
        val web = WebView(context!!)
        webView = web
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val adapter = view.createPrintDocumentAdapter(file.name)
                val attributes = PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build()
                adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
                    override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE or
                                ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE)
                        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                            override fun onWriteFinished(pages: Array<PageRange>) {
                                fd.close()
                                webView = null
                            }
                        })
                    }
                }, null)
            }
        }
        web.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
    }
}
