/*
 * Holds a public, non-final log tag string for create-syndicate.
 */
package app.syndicate2;

public abstract class CreateSyndicateLogTag {
    public static String TAG = "Hh.h";
}
