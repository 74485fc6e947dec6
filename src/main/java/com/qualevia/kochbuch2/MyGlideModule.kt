/*
 * Lets Glide load pictures from a Firebase StorageReference. registerComponents adds a factory
 * whose StorageLoader turns each reference into LoadData keyed by the reference's path. That
 * LoadData's fetcher asks storage for the file's stream and hands it to Glide, or passes on the
 * failure. Glide calls cleanup after decoding, which closes the stream the fetcher kept.
 */
package com.qualevia.kochbuch2

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * Glide's annotation processor builds GlideApp from this module. It lets Glide load a
 * StorageReference: the stored file's stream is handed to Glide, and a missing file fails the load.
 */
@GlideModule
class MyGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append registers the factory for StorageReference models that yield an InputStream;
        // teardown has nothing to release, because the loader holds no state.
        registry.append(StorageReference::class.java, InputStream::class.java, object : ModelLoaderFactory<StorageReference, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory) = StorageLoader()
            override fun teardown() {}
        })
    }

    private class StorageLoader : ModelLoader<StorageReference, InputStream> {
        override fun handles(model: StorageReference) = true

        /**
         * The cache key is the storage path, so two references to the same file share one cached
         * picture, and a file replaced under the same path is served from the cache.
         */
        override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model.path), object : DataFetcher<InputStream> {
                // Kept so cleanup can close it; it stays null when the download failed or has not
                // yet answered.
                var stream: InputStream? = null

                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                    model.stream.addOnSuccessListener {
                        stream = it.stream
                        callback.onDataReady(stream)
                    }.addOnFailureListener { callback.onLoadFailed(it) }
                }

                override fun cleanup() {
                    stream?.close()
                }

                // cancel does nothing, so a started download runs on and still calls the callback.
                override fun cancel() {}
                override fun getDataClass() = InputStream::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
    }
}
