/*
 * Holds the create-syndicate screen tag, the same string as its log tag.
 */
package app.syndicate2;

public abstract class CreateSyndicateScreenTag {
    public static String TAG = "Hh.h";
}
