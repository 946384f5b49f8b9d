package app.tracking2

import app.AppInfo

/**
 * Gives the app's data to tracking.
 */
interface AppDataProvider {
    suspend fun getAppData(): AppInfo
}
