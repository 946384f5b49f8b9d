/*
 * Wraps another provider so that it reports the given message as a USER-type error.
 */
package app.errors2

import app.screen.UserErrorType

class MessageDataProvider(source:ProductProvider, message:String) : WrappedErrorProvider(source, errorType = UserErrorType.USER,message=message)
