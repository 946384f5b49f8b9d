/*
 * Builds deep-link strings for the exampleapp scheme. buildUrl assembles one from a path plus
 * query parameters through a Uri.Builder, while every other function returns a fixed string, some
 * with one caller value placed into the query.
 */
package app.navigation

import android.net.Uri
import app.webview.chooser.QueryParamsPart

suspend fun buildUrl(path: String, params: Map<String, String>): String {
    val builder = Uri.Builder().scheme("exampleapp").authority("game").path(path)
    // The parameters are added to the same builder in place, so build() has to run after this call
    // to include them.
    QueryParamsPart(params).apply(builder)
    return builder.build().toString()
}

fun getBranchesUrl(): String =
    "exampleapp://branches/"

fun getHomeUrl(): String =
    "exampleapp://home/"

fun getLoginUrl(): String =
    "exampleapp://login/"

fun getNotificationSettingsUrl(): String =
    "exampleapp://settings/notifications"

fun getLobbyUrl(): String =
    "exampleapp://lobby/"

fun getHeatLevelHelpUrl(): String =
    "exampleapp://board/help/heatlevel"

/**
 * type is inserted into the query text exactly as given, without any encoding.
 */
fun getR6HelpUrl(
    type: String
): String = "exampleapp://board/help/r6?subgame=$type"

fun getStatisticsUrl(
    type: String
) = "exampleapp://statistics/dialog?statisticsType=$type"

fun getSubscriptionHelpUrl(): String =
    "exampleapp://draw/help/subscription"

fun getSubscriptionDialogUrl(name: String): String =
    "exampleapp://subscription/dialog?name=$name"

fun getCylalixUrl(): String =
    "exampleapp://cylalix/"
