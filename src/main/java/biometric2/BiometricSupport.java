package biometric2;

/**
 * An empty abstract class with no members, so it holds no state or behaviour.
 */
public abstract class BiometricSupport {
}
