/*
 * Common error fields shared by response models, so callers can inspect failures uniformly.
 */
package cz.garrimex.lansaro.model.response

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

interface ErrorResponse {
    val errorCode: Int?
    val errorMessage: String?
    val errorAdditionalInfo: ErrorAdditionalInfo?
}
