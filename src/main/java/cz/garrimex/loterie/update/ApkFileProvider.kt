/*
 * Subclasses FileProvider unchanged, adding nothing beyond FileProvider's own behaviour.
 */
package cz.garrimex.loterie.update

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider()
