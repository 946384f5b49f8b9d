/*
 * Callback type that takes an OnlineDrawTypeFragment; HiltFragmentBase.inject casts its component
 * to this type.
 */
package app.hilt;

public interface ComponentInjectorHolder {
	void setInjector(OnlineDrawTypeFragment injector);
}
