/*
 * Declares one suspending call, provide, that answers with a Boolean.
 */
package app.di

interface ComponentProvider {
    suspend fun provide(): Boolean
}
