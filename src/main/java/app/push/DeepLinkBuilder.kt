/*
 * Bundles three strategy objects, received through the constructor and kept as private read-only
 * properties.
 */
package app.push

import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import params.AppAndUserParamsStrategy

class DeepLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriPart,
)
