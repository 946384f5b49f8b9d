// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// the type of the configuration's key-fetching strategy (the app always leaves it null).
package io.getlime.security.powerauth.sdk

interface IFetchKeysStrategy
