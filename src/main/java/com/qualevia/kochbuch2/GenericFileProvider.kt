/*
 * Subclasses FileProvider without adding anything, so all its behavior is inherited.
 */
package com.qualevia.kochbuch2

import androidx.core.content.FileProvider

class GenericFileProvider:FileProvider() {
}
