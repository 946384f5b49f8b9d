/*
 * Empty package-private abstract base type with no members or behavior.
 */
package app.user2;

abstract class UserBase {
}
